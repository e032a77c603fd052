package gf.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of MainActivity, started as the launcher does, against the point server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startWithoutCustomerOpensSetupUnderActionBarAndBackCloses() throws Exception {
		MainActivity activity = TestApp.start().get();

		assertTrue(activity.getActionBar().isShowing());
		assertTrue(activity.findViewById(R.id.mainLL).isShown());
		assertEquals("", GF_GlobalVariable.s_pref_init.getString(GF_GlobalVariable.PI_PKODE, null));
		Dialog setup = ShadowDialog.getLatestDialog();
		assertTrue(setup.isShowing());
		assertTrue(setup.findViewById(R.id.sp_lokasi).isShown());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

}
