/*
 * Caches screen figures in static fields and locks or unlocks an activity's orientation. dpi_value
 * and the pixel sizes stay 0 until their Get methods have run. Rotation_OnOff either releases the
 * orientation or pins the activity to the one it is showing now. To choose between the normal and
 * reverse constants, it reads both the configuration and the display's rotation.
 */
package gf.point;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

public class GF_GlobalDisplay {

	public static double dpi_value = 0;
	public static double screen_width_pixel = 0;
	public static double screen_height_pixel = 0;

	/**
	 * The density scale as a fraction at every density: 320 dpi gives 2, 240 gives 1.5 and 120
	 * gives 0.75.
	 */
	public static void Get_Reso_dpi(Context con) {
		DisplayMetrics metrics = con.getResources().getDisplayMetrics();

		int densityDPI = metrics.densityDpi;

		// Dividing by the double 160.0 keeps the fraction, so a density of 213 gives 1.33125
		// rather than the 1 that integer division would give.
		dpi_value = densityDPI / 160.0;
	}

	public static void Get_Display_WidthHeight_Pixel(Context con) {
		// The Context has to be an Activity, or this cast throws ClassCastException.
		Display display = ((Activity) con).getWindowManager()
				.getDefaultDisplay();
		screen_width_pixel = display.getWidth();
		screen_height_pixel = display.getHeight();
	}

	public static void Rotation_OnOff(Activity act, boolean lenable) {
		if (lenable == true) 
			act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		else {
			int settingrot = act.getResources().getConfiguration().orientation;
			int rot = act.getWindowManager().getDefaultDisplay().getOrientation();
			int SCREEN_ORIENTATION_REVERSE_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			int SCREEN_ORIENTATION_REVERSE_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			// The reverse orientation constants exist only from SDK 9, so older versions fall back
			// to plain landscape and portrait.
			if (Build.VERSION.SDK_INT <= 8) {
				SCREEN_ORIENTATION_REVERSE_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				SCREEN_ORIENTATION_REVERSE_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}

			// Rotations 0 and 90 lock to the plain constant and 180 and 270 to the reverse one.
			// For example, a landscape configuration at ROTATION_270 requests reverse landscape,
			// or plain landscape on SDK 8 and below. When the configuration is neither portrait
			// nor landscape, no orientation is requested.
			switch (rot) {
			case Surface.ROTATION_0: //naturalorientation mobile
			case Surface.ROTATION_90: //1 90derajat
				if (settingrot == Configuration.ORIENTATION_PORTRAIT) 
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);                	
				else if (settingrot == Configuration.ORIENTATION_LANDSCAPE) 
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);                	
				break;
			case Surface.ROTATION_180:
			case Surface.ROTATION_270:
				if (settingrot == Configuration.ORIENTATION_PORTRAIT) 
					act.setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_PORTRAIT);                	
				else 
					if (settingrot == Configuration.ORIENTATION_LANDSCAPE) 
						act.setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				break;
			}
		}
	}

}
