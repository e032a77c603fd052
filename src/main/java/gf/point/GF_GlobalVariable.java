/*
 * Holds app-wide state in static fields: two SharedPreferences files, the values cached from them,
 * and the text of the last JSON file read. InitialPreferences has to run first, because it opens
 * both preference files and stores defaults for any missing key. GetPrefData then copies the
 * stored strings into the SV_ fields. File_WriteRead saves or loads a named .json file in the
 * app's folder on external storage and leaves loaded text in s_JSONObj. The other helpers check
 * connectivity and write debug output.
 */
package gf.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class GF_GlobalVariable {

	public static boolean NewOpenApps = true;
	public static File FilePath = new File("");
	
	/**
	 * Reset to empty at the start of every File_WriteRead call, so it holds file text only after a
	 * successful read.
	 */
	public static String s_JSONObj = "";

	//----------------------------------------------------------- preferences
	public static SharedPreferences s_pref_konfig;
	public static SharedPreferences s_pref_init;
	
	public static final String PREF_KONFIG = "Konfigurasi";
	public static final String PREF_INIT = "Initial";
	
	public static final String PK_BAHASA = "BAHASA";

	public static final String PI_NAMAPERUSAHAAN = "NAMA_PERUSAHAAN";
	public static final String PI_LOKASI = "LOKASI";
	public static final String PI_PKODE = "KODE";
	public static final String PI_PNAMA = "NAMA";
	public static final String PI_PALAMAT = "ALAMAT";
	public static final String PI_LASTUP = "LAST_UPDATE";
	
	public static String SV_NMPERUS = "";
	public static String SV_LOKASI = "";
	public static String SV_KODE = "";
	public static String SV_NAMA = "";
	public static String SV_ALAMAT = "";
	/**
	 * Used only until GetPrefData runs. Once InitialPreferences has stored an empty string for
	 * LAST_UPDATE, GetPrefData replaces this value with that empty string.
	 */
	public static String SV_LASTUP = "0000-00-00 00:00:00";
	//-----------------------------------------------------------

	public static void InitialPreferences(Context con) {
		s_pref_konfig = con.getSharedPreferences(PREF_KONFIG,Context.MODE_PRIVATE);
		s_pref_init = con.getSharedPreferences(PREF_INIT,Context.MODE_PRIVATE);
		
		SharedPreferences.Editor Editor_konfig = s_pref_konfig.edit();
		// Only missing keys get a default, so stored values survive repeated calls; the language
		// setting starts at 0.
		if (!s_pref_konfig.contains(PK_BAHASA))
			Editor_konfig.putInt(PK_BAHASA, 0); 
		Editor_konfig.commit();

		SharedPreferences.Editor Editor_init = s_pref_init.edit();
		if (!s_pref_init.contains(PI_NAMAPERUSAHAAN))
			Editor_init.putString(PI_NAMAPERUSAHAAN, ""); 
		if (!s_pref_init.contains(PI_LOKASI))
			Editor_init.putString(PI_LOKASI, ""); 
		if (!s_pref_init.contains(PI_PKODE))
			Editor_init.putString(PI_PKODE, ""); 
		if (!s_pref_init.contains(PI_PNAMA))
			Editor_init.putString(PI_PNAMA, ""); 
		if (!s_pref_init.contains(PI_PALAMAT))
			Editor_init.putString(PI_PALAMAT, ""); 
		if (!s_pref_init.contains(PI_LASTUP))
			Editor_init.putString(PI_LASTUP, ""); 
		Editor_init.commit();
	}
	
	public static void GetPrefData() {
		// s_pref_init is null until InitialPreferences has run, and calling this method before
		// then throws NullPointerException.
		if (s_pref_init.contains(PI_NAMAPERUSAHAAN)) 
			SV_NMPERUS = s_pref_init.getString(PI_NAMAPERUSAHAAN, "");
		if (s_pref_init.contains(PI_LOKASI)) 
			SV_LOKASI = s_pref_init.getString(PI_LOKASI, "");
		if (s_pref_init.contains(PI_PKODE)) 
			SV_KODE = s_pref_init.getString(PI_PKODE, "");
		if (s_pref_init.contains(PI_PNAMA)) 
			SV_NAMA = s_pref_init.getString(PI_PNAMA, "");
		if (s_pref_init.contains(PI_PALAMAT)) 
			SV_ALAMAT = s_pref_init.getString(PI_PALAMAT, "");
		if (s_pref_init.contains(PI_LASTUP)) 
			SV_LASTUP = s_pref_init.getString(PI_LASTUP, "");
	}
	
	/** Returns false when the statement could not be written; reads always return true. */
	public static boolean File_WriteRead(final Context con, boolean lwrite, String s_response, String FileName) {
		try {
			s_JSONObj = "";
			// The folder is created whenever it is missing. Reading a file that was never written
			// therefore reaches the inner catch, which swallows the error and leaves s_JSONObj
			// empty.
			String FolderLocation = "Android/data/" + con.getPackageName() + "/laporan";        
			File myDir = new File(Environment.getExternalStorageDirectory().toString(), FolderLocation);
			if (!myDir.exists()) 
				myDir.mkdirs();

			File sd = Environment.getExternalStorageDirectory();
			// FileName is given without an extension, so a name "a" becomes
			// Android/data/<package>/laporan/a.json under the external storage root.
			String s_FilePath = FolderLocation + "/" + FileName + ".json";
			File FilePath = new File(sd, s_FilePath);

			if (lwrite == true) {
				if (sd.canWrite()) {  		  			
					// Any existing file is deleted first, and FileWriter then creates a new one
					// that holds only s_response.
					if (FilePath.exists()) 
						FilePath.delete();

					FileWriter file = new FileWriter(FilePath);
					try {            
						file.write(s_response);
					} catch (IOException e) { e.printStackTrace(); return false; } 
					finally {
						// The finally block flushes and closes even after a failed write, whose
						// catch has already chosen false as the result. If closing itself throws,
						// the outer catch also returns false.
						file.flush();
						file.close();
					}
				} else {
					// Writes run in a background task, so the toast is shown on the main thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() { public void run() {
						Toast.makeText(con, "SDCard not writable, backup aborted.", Toast.LENGTH_SHORT).show(); } });
					return false;
				}
			} else {
				try {
					FileInputStream fIn = new FileInputStream(FilePath);
					BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
					String aDataRow = "";
					String aBuffer = "";
					while ((aDataRow = myReader.readLine()) != null) 
						aBuffer += aDataRow + "\n";
					s_JSONObj = aBuffer;
					myReader.close();
				} catch (Exception e) {}
			}
		} catch (IOException e) { e.printStackTrace(); return false; }
		return true;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static boolean isNetworkConnected(Context con) {
		ConnectivityManager connMgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// False both when no network is active and when the active one is not connected.
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void LogCat(String s_msg) {
		// All messages share the tag "Response: " at debug level, so they can be filtered together
		// in logcat.
		Log.d("Response: ", s_msg);
	}
	
	public static void SystemOut(String s_msg) {
		System.out.println(s_msg);
	}

}
