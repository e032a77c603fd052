/*
 * Loads stored settings, fetches point records for a stored code from a server by HTTP POST, saves
 * the reply through GF_GlobalVariable.File_WriteRead, then reads it back and fills header text and
 * three list views. Three AsyncTasks chain on the UI thread: GetPointRincian fetches,
 * ShowList_PointRincian displays, and GetInit_Pelang backs a setup dialog shown when location or
 * code is empty, then restarts the fetch. The tasks share the pDialog, JSONObj and listdata
 * fields, so they are run one after another. The options menu opens a language setting dialog and
 * an about box.
 */
package gf.point;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses lint API-level warnings for calls in this class such as getActionBar and recreate.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity implements View.OnClickListener {

	private TextView tv_nmperusahaan,tv_kode,tv_nama,tv_sisapoin,tv_lastupdate;
	private ListView list,list_Header,list_weight;
	private ProgressDialog pDialog;
	private HorizontalScrollView ll_rincian;

	/**
	 * Kept in fields so listeners created inside the dialogs can dismiss them later.
	 */
	private Dialog gf_dialog,dl_initsetpelang;

	/**
	 * Name under which the reply is written and read back through File_WriteRead; GetPointRincian
	 * and ShowList_PointRincian must pass the same value.
	 */
	private String s_laporan = "pointrincian";
	
	/**
	 * Spinner position of the chosen language, saved under PK_BAHASA; a change made without saving
	 * stays in memory until the next open reloads it, if the key exists.
	 */
	private int sp_bhs_pos = 0;
	/**
	 * Shared by all three tasks; each overwrites it with the JSON it parses.
	 */
	private JSONObject JSONObj = null;
	/**
	 * Rebuilt empty in ShowList_PointRincian.onPreExecute, filled on its worker thread and read on
	 * the UI thread only in onPostExecute.
	 */
	private ArrayList<Ob_PointRincian> listdata = null;
	
	/**
	 * Preferences and CekBahasa run before setContentView so their effect is in place when the
	 * layout inflates; the fetch starts last, after every view field is bound, because its
	 * callbacks write to those views.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        GF_GlobalVariable.InitialPreferences(MainActivity.this);
        GF_GlobalVariable.GetPrefData();
        GF_GlobalDisplay.Get_Reso_dpi(MainActivity.this);
        GF_GlobalDisplay.Get_Display_WidthHeight_Pixel(MainActivity.this);
        GF_GlobalFunc.CekBahasa(MainActivity.this);
        
        setContentView(R.layout.main);
        ActionBar actionBar = getActionBar();
        actionBar.show();
        
        getOverflowMenu();
        
        tv_nmperusahaan	= (TextView)findViewById(R.id.namaperusahaan);
        tv_kode			= (TextView)findViewById(R.id.pel_kode);
        tv_nama			= (TextView)findViewById(R.id.pel_nama);
        tv_sisapoin		= (TextView)findViewById(R.id.pel_sisapoint);
        tv_lastupdate	= (TextView)findViewById(R.id.pointlastupdate);
        ll_rincian		= (HorizontalScrollView)findViewById(R.id.listpoint_ll);
        list_Header		= (ListView)findViewById(R.id.listpoint_lv0);
        list			= (ListView)findViewById(R.id.listpoint_lv1);
        list_weight		= (ListView)findViewById(R.id.listpoint_lv2);
        
        new GetPointRincian().execute();
    }

	@Override
	public void onClick(View v) {

		switch(v.getId()){

		}
	}

	// Menu bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mainmenu, menu);
		return true;
	}

	/**
	 * Returns true for the two handled items; other ids go to the framework's default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean var = true;
		switch (item.getItemId()){

		case R.id.menu_gfkonfig:
			OpenKonfigurasi(this);
			break;

		case R.id.menu_gfabout:
			AppAbout();
			break;

		default:
			var = super.onOptionsItemSelected(item);
			break;
		}
		return var;
	}
	// Akhir - Menu bar

	private void OpenKonfigurasi(final Context context){

		hideSoftKeyboard();
		gf_dialog = new Dialog(context);
		gf_dialog.getWindow().setTitleColor(R.drawable.c_dialogbox_body);
		gf_dialog.getWindow().setBackgroundDrawableResource(R.drawable.c_dialogbox_title);
		gf_dialog.setContentView(R.layout.konfigurasi);
		gf_dialog.setCancelable(false);
		gf_dialog.setTitle(getResources().getString(R.string.dlg_konfig));

		final Spinner k_bahasa_sp = (Spinner)gf_dialog.findViewById(R.id.konf_bhs_sp);

		// Preloads the saved position when one exists; otherwise the field keeps its in-memory
		// value, 0 on first use.
		if (GF_GlobalVariable.s_pref_konfig.contains(GF_GlobalVariable.PK_BAHASA))
		{
			sp_bhs_pos	=	GF_GlobalVariable.s_pref_konfig.getInt(GF_GlobalVariable.PK_BAHASA,0);
		}
		k_bahasa_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				sp_bhs_pos = pos;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The listener is attached first, so if it fires for this position it only writes the same
		// value back.
		k_bahasa_sp.setSelection(sp_bhs_pos);

		Button cDialog_Simpan =(Button)gf_dialog.findViewById(R.id.konf_simpan);
		Button cDialog_Tutup =(Button)gf_dialog.findViewById(R.id.konf_tutup);

		cDialog_Simpan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Passed as the positive listener to BoxAsk; only this path writes PK_BAHASA.
				DialogInterface.OnClickListener YESlistener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						SharedPreferences.Editor editor = GF_GlobalVariable.s_pref_konfig.edit();

						editor.putInt(GF_GlobalVariable.PK_BAHASA, sp_bhs_pos);

						// commit writes synchronously, so the value is stored before recreate()
						// restarts the activity.
						editor.commit(); 
						Toast.makeText(context, getResources().getString(R.string.m_SimpanKonfigurasi), Toast.LENGTH_LONG).show();
						gf_dialog.dismiss();

						GF_GlobalFunc.CekBahasa(context);
						// recreate() rebuilds the activity, rerunning onCreate and so the whole
						// fetch under the new setting.
						recreate();
					}};

				GF_GlobalAlertDialog.BoxAsk(context, getResources().getString(R.string.m_SimpanKonfigurasitsb),YESlistener,null);
			}});

		cDialog_Tutup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gf_dialog.dismiss();
			}});

		gf_dialog.show();
	}
	
	/**
	 * Joins the app name, version and further resource strings with newlines into one message.
	 */
	private void AppAbout(){
		GF_GlobalAlertDialog.GFAlertBox(this, R.drawable.ic_launcher,
				getResources().getString(R.string.gfakun), 
				getResources().getString(R.string.app_name)+" ver. "+getResources().getString(R.string.app_versionname)+"\n"+getResources().getString(R.string.copyright)+"\n"+getResources().getString(R.string.gfakun)+"\n"+getResources().getString(R.string.website)+"\n"+getResources().getString(R.string.email),
				null);
	}

	/**
	 * Asks for location, admin PIN and code; the PIN is not prefilled and may be blank, while an
	 * empty location or code only shows a toast and keeps the dialog open.
	 */
	private void InitCheckPelang(){

		dl_initsetpelang = new Dialog(MainActivity.this);
		dl_initsetpelang.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dl_initsetpelang.setContentView(R.layout.init_setpel);
		dl_initsetpelang.setCancelable(false);

		final EditText lokasi_et	= (EditText)dl_initsetpelang.findViewById(R.id.sp_lokasi);
		final EditText admpin_et	= (EditText)dl_initsetpelang.findViewById(R.id.sp_admpin);
		final EditText pelkd_et		= (EditText)dl_initsetpelang.findViewById(R.id.sp_pelkd);
		Button simpan_bt			= (Button)dl_initsetpelang.findViewById(R.id.sp_simpan_bt);
		Button tutup_bt				= (Button)dl_initsetpelang.findViewById(R.id.sp_tutup_bt);

		// Refreshes preference values so the fields show the latest saved location and code.
		GF_GlobalVariable.GetPrefData();

		lokasi_et.setText(GF_GlobalVariable.SV_LOKASI);
		pelkd_et.setText(GF_GlobalVariable.SV_KODE);

		simpan_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lokasi_et.getText().toString().length() <=0)
				{
					Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_lokasiblmisi),Toast.LENGTH_SHORT).show();
				}
				else if (pelkd_et.getText().toString().length() <=0)
				{
					Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_pelkdblmisi),Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The emptiness checks above run on untrimmed text; trimming happens only
					// here.
					new GetInit_Pelang(lokasi_et.getText().toString().trim(),admpin_et.getText().toString().trim(),pelkd_et.getText().toString().trim()).execute();
				}
			}
		});

		tutup_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dl_initsetpelang.dismiss();
				// Closing the setup dialog ends the activity as well.
				MainActivity.this.finish();
			}
		});

		dl_initsetpelang.show();
	}

	/**
	 * Sends the entered PIN and code to the server and, on a JSON reply, stores NP, the location,
	 * KD and NM in s_pref_init. The outcome travels through the s_return and lkoneksi fields; the
	 * returned value is always null.
	 */
	private class GetInit_Pelang extends AsyncTask<String, Void, String>{

		String s_lokasi 	="";
		String s_pin		="";
		String s_kode		="";
		String s_return 	="";
		/**
		 * Stays false when no network is reported, which onPostExecute turns into the
		 * no-connection toast.
		 */
		boolean lkoneksi 	=false;

		private GetInit_Pelang(String slokasi,String spin,String skode) {
			this.s_lokasi = slokasi;
			this.s_pin = spin;
			this.s_kode = skode;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog 	= new ProgressDialog(MainActivity.this);
			pDialog.setCancelable(false);
			pDialog.setMessage(MainActivity.this.getResources().getString(R.string.t_loading));
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {

			if(GF_GlobalVariable.isNetworkConnected(MainActivity.this))
			{
				lkoneksi = true;

				HttpClient httpclient_LapPoint 	= new DefaultHttpClient();
				// The location is placed directly after the scheme, so it forms the host part of
				// the URL and may carry a port.
				HttpPost httpPost_LapPoint 		= new HttpPost("http://"+s_lokasi+"/androidphp/initialcheck.php");

				try {
					List<NameValuePair> GF_LapPoint = new ArrayList<NameValuePair>(2);
					GF_LapPoint.add(new BasicNameValuePair("PIN", s_pin));
					GF_LapPoint.add(new BasicNameValuePair("pelcode", s_kode));

					httpPost_LapPoint.setEntity(new UrlEncodedFormEntity(GF_LapPoint));
					HttpResponse response = httpclient_LapPoint.execute(httpPost_LapPoint);
					String response_string = EntityUtils.toString(response.getEntity());

					if((response_string != null)&&(!response_string.trim().equals("")))
					{
						// Bare replies 1 and 2 lead to the m_pinADMslh and m_pelkdslh toasts;
						// anything else must parse as JSON with NP, KD and NM keys.
						if((response_string.trim().equals("1"))|(response_string.trim().equals("2")))
						{
							s_return = response_string.trim();
						}
						else
						{
							try {
								JSONObj = new JSONObject(response_string);
								
								SharedPreferences.Editor editor = GF_GlobalVariable.s_pref_init.edit();
								editor.putString(GF_GlobalVariable.PI_NAMAPERUSAHAAN,	JSONObj.getString("NP"));
								// The location stored is the one typed in, while code and name
								// come from the reply's KD and NM.
								editor.putString(GF_GlobalVariable.PI_LOKASI,			s_lokasi);
								editor.putString(GF_GlobalVariable.PI_PKODE,			JSONObj.getString("KD"));
								editor.putString(GF_GlobalVariable.PI_PNAMA,			JSONObj.getString("NM"));
								editor.commit();

								// Set only after commit, so a missing key or bad JSON leaves
								// s_return empty and onPostExecute falls to the m_konekservergagal
								// toast.
								s_return = "0";
							} catch (JSONException e) {}
						}
					}
				} catch (ClientProtocolException e) {
				} catch (IOException e) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Dismissed first because the follow-up GetPointRincian puts its own dialog into
			// pDialog.
			if (pDialog.isShowing()) pDialog.dismiss();

			if(!lkoneksi){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_tdkadakoneksi),Toast.LENGTH_SHORT).show();
			}
			else if(s_return.equals("0")){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_berhasilkoneksi),Toast.LENGTH_SHORT).show();
				dl_initsetpelang.dismiss();
				// The restarted fetch calls GetPrefData again in its onPreExecute before reading
				// location and code.
				new GetPointRincian().execute();
			}
			else if(s_return.equals("1")){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_pinADMslh),Toast.LENGTH_SHORT).show();
			}
			else if(s_return.equals("2")){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_pelkdslh),Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_konekservergagal),Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Downloads the records for the stored code and saves the reply; onPostExecute then chooses
	 * between the setup dialog, showing the list, or an error toast from lkoneksi, lgetinit and
	 * s_return.
	 */
	private class GetPointRincian extends AsyncTask<String, Void, String>{

		boolean lrincian 	=false;
		boolean lsisa 		=false;
		String s_return 	="";
		boolean lkoneksi 	=false;
		/**
		 * Set false only when connected and location or code is empty, so offline the setup dialog
		 * is never offered.
		 */
		boolean lgetinit 	=true;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog 	= new ProgressDialog(MainActivity.this);
			pDialog.setCancelable(false);
			pDialog.setMessage(MainActivity.this.getResources().getString(R.string.t_loading));
			pDialog.show();

			// Refreshed on the UI thread so doInBackground reads current SV_LOKASI and SV_KODE.
			GF_GlobalVariable.GetPrefData();
		}

		@Override
		protected String doInBackground(String... urls) {
			if(GF_GlobalVariable.isNetworkConnected(MainActivity.this))
			{
				lkoneksi = true;

				// The single | evaluates both sides; either empty value routes to setup.
				if((GF_GlobalVariable.SV_LOKASI.equals(""))|(GF_GlobalVariable.SV_KODE.equals("")))
				{
					lgetinit = false;
				}
				else
				{
					HttpClient httpclient_LapPoint 	= new DefaultHttpClient();
					HttpPost httpPost_LapPoint 		= new HttpPost("http://"+GF_GlobalVariable.SV_LOKASI+"/androidphp/pointrincian.php");

					try {
						List<NameValuePair> GF_LapPoint = new ArrayList<NameValuePair>(2);
						GF_LapPoint.add(new BasicNameValuePair("pelcode", GF_GlobalVariable.SV_KODE));

						httpPost_LapPoint.setEntity(new UrlEncodedFormEntity(GF_LapPoint));
						HttpResponse response = httpclient_LapPoint.execute(httpPost_LapPoint);
						String response_string = EntityUtils.toString(response.getEntity());

						if((response_string != null)&&(!response_string.trim().equals("")))
						{
							// Replies containing these texts leave s_return empty, which ends in
							// the update-failed toast and a display of the stored copy.
							if((response_string.contains("Response Error"))|(response_string.contains("Object not found")))
							{

							}
							else if(response_string.trim().equals("2"))
							{
								s_return = response_string.trim();
							}
							else
							{
								try {
									// Parsing first means only valid JSON reaches File_WriteRead,
									// whose true result marks success.
									JSONObj = new JSONObject(response_string);
									System.out.println("JSONObj:"+JSONObj);

									lrincian = GF_GlobalVariable.File_WriteRead(MainActivity.this,true,response_string,s_laporan);

								} catch (JSONException e) {}

								if (lrincian) {
									s_return = "0";
									
									SharedPreferences.Editor editor = GF_GlobalVariable.s_pref_init.edit();
									// The update time is saved as local year-month-day
									// hour:minute:second only when the write succeeded.
									editor.putString(GF_GlobalVariable.PI_LASTUP,	new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
									editor.commit();
								}

							}
						}
					} catch (ClientProtocolException e) {
					} catch (IOException e) {
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (pDialog.isShowing()) pDialog.dismiss();

			if(!lkoneksi){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_tdkadakoneksi),Toast.LENGTH_SHORT).show();

				// Offline, the stored copy is still shown when location and code exist; otherwise
				// only the toast appears.
				if(((GF_GlobalVariable.SV_LOKASI.equals(""))|(GF_GlobalVariable.SV_KODE.equals("")))==false)
				{
					new ShowList_PointRincian().execute();
				}
			}
			else if(lgetinit==false)
			{
				InitCheckPelang();
			}
			else if(s_return.equals("0")){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_updatepointberhasil),Toast.LENGTH_SHORT).show();
				new ShowList_PointRincian().execute();
			}
			else if(s_return.equals("2")){
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_pelkdslh),Toast.LENGTH_SHORT).show();
			}
			else{
				// Any other outcome, such as an HTTP error or a failed write, still shows whatever
				// File_WriteRead reads back.
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_updatepointgagal),Toast.LENGTH_SHORT).show();
				new ShowList_PointRincian().execute();
			}
		}
	}
	
	/**
	 * Reads the stored reply back, turns each entry of its Recs array into an Ob_PointRincian, and
	 * fills the header text and the three lists.
	 */
	private class ShowList_PointRincian extends AsyncTask<String, Void, String>{

		/**
		 * Ends up holding the SISA of the last record: with records 100 then 80 the screen shows
		 * 80, and with none it stays 0.
		 */
		int isisapoint = 0;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog 	= new ProgressDialog(MainActivity.this);
			pDialog.setCancelable(false);
			pDialog.setMessage(MainActivity.this.getResources().getString(R.string.t_loading));
			pDialog.show();

			// Called with false before doInBackground parses GF_GlobalVariable.s_JSONObj, so this
			// call must come first.
			GF_GlobalVariable.File_WriteRead(MainActivity.this,false,"",s_laporan);

			listdata 	= new ArrayList<Ob_PointRincian>();
			GF_GlobalVariable.GetPrefData();
		}

		@Override
		protected String doInBackground(String... urls) {

			try {
				if(null != GF_GlobalVariable.s_JSONObj){
					JSONObj = new JSONObject(GF_GlobalVariable.s_JSONObj);
					JSONArray JSONArray1 = JSONObj.getJSONArray("Recs");

					for (int i=0; i<JSONArray1.length(); i++){
						// This local shadows the JSONObj field inside the loop.
						JSONObject JSONObj= JSONArray1.getJSONObject(i);
						Ob_PointRincian listItem 	= new Ob_PointRincian();
						listItem.TGL 				= JSONObj.getString("TGL");
						listItem.KET 				= JSONObj.getString("KET");
						listItem.DB					= JSONObj.getString("DB");
						listItem.CR 				= JSONObj.getString("CR");
						listItem.SISA 				= JSONObj.getString("SISA");
						// SISA is read both as text for the row and as an int for the balance; a
						// non-numeric SISA throws and ends the loop, keeping the rows already
						// added.
						isisapoint					= JSONObj.getInt("SISA");
						listdata.add(listItem);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}



			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (pDialog.isShowing()) pDialog.dismiss();

			tv_nmperusahaan.setText(GF_GlobalVariable.SV_NMPERUS);
			tv_kode			.setText(GF_GlobalVariable.SV_KODE);
			tv_nama			.setText(GF_GlobalVariable.SV_NAMA);
			tv_sisapoin		.setText(""+isisapoint);
			tv_lastupdate	.setText(GF_GlobalVariable.SV_LASTUP);
			
			// An empty list leaves ll_rincian as it is and shows the m_tdkadarecord toast.
			if(!listdata.isEmpty()){

				ll_rincian.setVisibility(View.VISIBLE);
				// All three views share one list; they differ only in the 0, 1 or 2 passed to
				// PointRincian_Adapter.
				list_Header.setAdapter(new PointRincian_Adapter(MainActivity.this,0,listdata));
				list		.setAdapter(new PointRincian_Adapter(MainActivity.this,1,listdata));
				list_weight	.setAdapter(new PointRincian_Adapter(MainActivity.this,2,listdata));
				
			}
			else{
				Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.m_tdkadarecord),Toast.LENGTH_SHORT).show();
			}

		}
	}
	
	@Override
	protected void onResume() {
		// Language is reapplied on every resume, using the application context.
		GF_GlobalFunc.CekBahasa(getApplicationContext());
		super.onResume();
	}

	@Override
	protected void onPause() {
		hideSoftKeyboard();
		super.onPause();
	}

	/**
	 * Back finishes the activity directly.
	 */
	@Override
	public void onBackPressed()  {
		MainActivity.this.finish();
	}

	/**
	 * Sets ViewConfiguration's private sHasPermanentMenuKey to false through reflection so the
	 * action bar shows its overflow button even on devices with a hardware menu key; any failure
	 * is only printed and the menu stays as the system decides.
	 */
	private void getOverflowMenu() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if(menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//---------- Software KeyBoard ----------//

	public void hideSoftKeyboard() {
		// Without a focused view there is no window token to pass, so nothing is done.
		if(getCurrentFocus()!=null) {
			InputMethodManager inpMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inpMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	public void hideSoftKeyboardfromDialog(Dialog dialog) {
		// Uses the dialog's own focused view, since the activity's focus does not cover a dialog
		// window.
		if(dialog!=null && dialog.getCurrentFocus()!=null) {
			InputMethodManager inpMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inpMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
		}
	}
	
	/**
	 * Requests the keyboard through the window's soft input mode rather than through a focused
	 * view.
	 */
	public void showSoftKeyboard() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	//---------- End - Software KeyBoard ----------//

	@Override
	public void finish() {
		super.finish();
	}
	
}
