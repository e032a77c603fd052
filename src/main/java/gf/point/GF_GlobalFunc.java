/*
 * Static helpers; the one here switches the context's Resources to the language stored in
 * GF_GlobalVariable.s_pref_konfig, which must already be loaded.
 */
package gf.point;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class GF_GlobalFunc {

	/**
	 * Applies the stored language (BAHASA: 0 Indonesian, 1 English, the order of kf_listbahasa)
	 * to the context's resources, so what is loaded from them next comes in that language.
	 */
	public static void CekBahasa(Context con) {
		int bahasa = GF_GlobalVariable.s_pref_konfig.getInt(GF_GlobalVariable.PK_BAHASA, 0);
		// Any stored value other than 1, including a missing key, gives Indonesian.
		Locale locale = new Locale(bahasa == 1 ? "en" : "in");

		Resources res = con.getResources();
		Configuration config = res.getConfiguration();
		config.setLocale(locale);
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

}
