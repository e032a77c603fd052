/*
 * Checks GF_GlobalDisplay's density and screen-size statics and its orientation lock, then the
 * GF_GlobalAlertDialog boxes, by driving each under Robolectric and reading the shadows of the
 * display and of the latest AlertDialog.
 */
package gf.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The display and alert helpers. */
@RunWith(RobolectricTestRunner.class)
public class GF_HelpersTest {

	@Test
	public void displayScaleSizeAndOrientationLock() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The expected dpi_value is Android's density scale for the qualifier: ldpi, 120 dpi over
		// the 160 dpi baseline, gives 0.75, and hdpi, 240 over 160, gives 1.5.
		RuntimeEnvironment.setQualifiers("ldpi");
		GF_GlobalDisplay.Get_Reso_dpi(context);
		assertEquals(0.75, GF_GlobalDisplay.dpi_value, 0);
		RuntimeEnvironment.setQualifiers("hdpi");
		GF_GlobalDisplay.Get_Reso_dpi(context);
		assertEquals(1.5, GF_GlobalDisplay.dpi_value, 0);

		// At mdpi one dp is one pixel, so the 320 by 470 dp screen should leave 320 and 470 in the
		// pixel statics once MainActivity has started.
		RuntimeEnvironment.setQualifiers("w320dp-h470dp-port-mdpi");
		MainActivity activity = TestApp.start().get();
		assertEquals(320, GF_GlobalDisplay.screen_width_pixel, 0);
		assertEquals(470, GF_GlobalDisplay.screen_height_pixel, 0);

		// With rotation off, the lock follows the display's current rotation: 0 gives portrait and
		// 180 gives reverse portrait. Turning rotation on clears the lock.
		GF_GlobalDisplay.Rotation_OnOff(activity, false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_180);
		GF_GlobalDisplay.Rotation_OnOff(activity, false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
		GF_GlobalDisplay.Rotation_OnOff(activity, true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}

	@Test
	public void alertBoxesShowTitleAndCloseOnTheirButtons() throws Exception {
		MainActivity activity = TestApp.start().get();
		String[] titles = { "Info", "Warning", "Error" };
		int[] icons = { R.drawable.alerticon, R.drawable.alerticon, R.drawable.erroricon };
		Runnable[] boxes = {
			() -> GF_GlobalAlertDialog.BoxInfo(activity, "teks"),
			() -> GF_GlobalAlertDialog.BoxWarning(activity, "teks"),
			() -> GF_GlobalAlertDialog.BoxError(activity, "teks") };
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].run();
			AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(titles[i], shadowOf(box).getTitle());
			assertEquals(icons[i], shadowOf(box).getIconId());
			assertEquals("Ok", box.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			// The button's dismissal is posted to the main looper, so settle() has to run before
			// isShowing() turns false.
			box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TestApp.settle();
			assertFalse(box.isShowing());
		}

		// A one-element array lets the lambdas set the flag, since a local they capture must be
		// effectively final.
		boolean[] yes = { false };
		GF_GlobalAlertDialog.BoxAsk(activity, "Lanjut?", (dialog, id) -> yes[0] = true, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.settle();
		assertTrue(yes[0]);

		yes[0] = false;
		// The negative listener is null, so No only closes the box; yes[0] staying false shows the
		// positive listener did not run.
		GF_GlobalAlertDialog.BoxAsk(activity, "Lanjut?", (dialog, id) -> yes[0] = true, null);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tidak", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestApp.settle();
		assertFalse(ask.isShowing());
		assertFalse(yes[0]);
	}

}
