/*
 * Drives the app as TestApp's tests do, but reports instead of asserting. Each step prints the
 * action bar title, then the topmost open dialog or else the main layout, then the latest toast.
 * The optional steps are chosen by system properties and run in a fixed order: setup, languages,
 * About. Then the activity's window and any open dialog are drawn into one PNG.
 */
package gf.point;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app as the launcher does, prints what is on screen and saves a screenshot to
 * target/screen.png. With -Dsetup=LOCATION,PIN,CODE it fills in the customer setup dialog when
 * it shows, presses Save and prints the screen again. -Dlanguage=1,0 switches the language in
 * the menu's settings (0 Indonesian, 1 English) in turn, answering Yes; -Dabout opens About.
 * Run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		ActivityController<MainActivity> app = TestApp.start();
		print(app.get());

		String setting = System.getProperty("setup");
		Dialog dialog = openDialog();
		// Setup values are typed only if the dialog open at that moment is the customer setup,
		// recognised by its sp_lokasi field.
		if (setting != null && dialog != null && dialog.findViewById(R.id.sp_lokasi) != null) {
			// A limit of -1 keeps empty fields, so a trailing empty code still yields s[2]; the
			// PIN itself is never printed.
			String[] s = setting.split(",", -1);
			System.out.println("-- typing " + s[0] + ", PIN, " + s[2] + " and pressing Save");
			TestApp.setup(dialog, s[0], s[1], s[2]);
			print(app.get());
		}

		String languages = System.getProperty("language", "");
		// An empty property yields no steps, where split would give one empty string for parseInt
		// to reject.
		for (String language : languages.isEmpty() ? new String[0] : languages.split(",")) {
			System.out.println("-- menu: settings, language " + language + ", Save, Yes");
			TestApp.settings(app.get(), Integer.parseInt(language));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TestApp.settle();
			print(app.get());
		}
		if (System.getProperty("about") != null) {
			System.out.println("-- menu: about");
			shadowOf(app.get()).clickMenuItem(R.id.menu_gfabout);
			TestApp.settle();
			print(app.get());
		}

		MainActivity activity = app.get();

		View screen = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes draw() paint real pixels; the bitmap takes the decor view's
		// laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		dialog = openDialog();
		if (dialog != null) {
			View box = dialog.getWindow().getDecorView();
			// The dialog is drawn centred on the screen: for a 320 wide screen and a 280 wide box,
			// the canvas moves 20 to the right.
			canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		// The path is relative to the working directory, which under Maven is the project folder.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("-- screenshot: " + png.getPath());
	}

	private static void print(MainActivity activity) {
		System.out.println("== " + activity.getActionBar().getTitle() + " ==");
		Dialog dialog = openDialog();
		if (dialog != null) {
			System.out.println("[dialog]");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		else
			print(activity.findViewById(R.id.mainLL), "  ");
		System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
	}

	// The dialog shown last of those still open.
	private static Dialog openDialog() {
		Dialog open = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing()) open = dialog;
		return open;
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) return;
		// AdapterView is tested before ViewGroup because its children are only the rows laid out;
		// every adapter item is printed instead, one line each.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				System.out.println(indent + "| " + TestApp.texts(list.getAdapter().getView(i, null, list)));
		}
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
		}
		else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + ((TextView) view).getText());
	}

}
