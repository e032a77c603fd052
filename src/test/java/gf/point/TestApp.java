/*
 * Gathers the steps that the tests and RunApp share: a PointServer on a free port, launching
 * MainActivity, waiting out its tasks, and filling the setup and settings dialogs. Nearly every
 * step ends with settle(), since the app's work shows a progress dialog and reports back through
 * the main looper.
 */
package gf.point;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the tests and the start: the point server's stand-in, and the app as a user runs it. */
public class TestApp {

	public static HttpServer startServer() throws IOException {
		// Port 0 lets the system choose; the data file path is relative to the working directory.
		return PointServer.start(0, "stubs/pointdata.txt");
	}

	public static String location(HttpServer server) {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** Starts MainActivity as the launcher does and lets its tasks finish. */
	public static ActivityController<MainActivity> start() throws InterruptedException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() takes the activity through create, start, post-create, resume and visible.
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, launcher).setup();
		settle();
		return app;
	}

	/** Runs the main looper until no task's progress dialog shows any more. */
	public static void settle() throws InterruptedException {
		// Gives up after 10 seconds with an AssertionError, so a task that never ends fails the
		// test instead of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// idle() runs only what is already queued; work on other threads posts its result
			// later, hence the 10 ms sleep before looking again.
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = false;
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				busy |= dialog instanceof ProgressDialog && dialog.isShowing();
			if (!busy) return;
			Thread.sleep(10);
		}
		throw new AssertionError("the app's tasks did not finish");
	}

	/** Types into the open customer setup dialog and presses Save. */
	public static void setup(Dialog dialog, String location, String pin, String code) throws InterruptedException {
		((EditText) dialog.findViewById(R.id.sp_lokasi)).setText(location);
		((EditText) dialog.findViewById(R.id.sp_admpin)).setText(pin);
		((EditText) dialog.findViewById(R.id.sp_pelkd)).setText(code);
		dialog.findViewById(R.id.sp_simpan_bt).performClick();
		settle();
	}

	/** Opens the settings from the menu, picks a language (0 Indonesian, 1 English) and presses Save. */
	public static Dialog settings(MainActivity activity, int language) {
		shadowOf(activity).clickMenuItem(R.id.menu_gfkonfig);
		Dialog settings = ShadowDialog.getLatestDialog();
		((Spinner) settings.findViewById(R.id.konf_bhs_sp)).setSelection(language);
		// A Spinner selection is announced through the looper, so idling first lets the listener
		// record the language before Save is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		settings.findViewById(R.id.konf_simpan).performClick();
		// Save opens a confirmation that is left for the caller to answer; nothing is settled
		// here.
		return settings;
	}

	/** The texts of a view and its children, joined by " | ": a table row's cells. */
	public static String texts(View view) {
		// A TextView gives its text, a group gives its children's texts in order, and any other
		// view gives an empty string; a row of five TextViews gives "a | b | c | d | e".
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts.append(i == 0 ? "" : " | ").append(texts(((ViewGroup) view).getChildAt(i)));
		return texts.toString();
	}

}
