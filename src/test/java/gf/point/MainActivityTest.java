/*
 * Runs MainActivity end to end against a PointServer started afresh for each test through TestApp,
 * asserting on toasts, shared preferences, the statement cache file and the list views. Customers
 * are put in place by writing the init preferences directly, as a finished setup would. The
 * statement test relies on its own order: the first good fetch writes the cache that the later
 * failure cases are expected to show.
 */
package gf.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs of MainActivity, started as the launcher does, against the point server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Started before and stopped after every test, on a port the system picks, so TestApp.location
	 * gives the address to type or store.
	 */
	private HttpServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void startWithoutCustomerOpensSetupUnderActionBarAndBackCloses() throws Exception {
		MainActivity activity = TestApp.start().get();

		assertTrue(activity.getActionBar().isShowing());
		assertTrue(activity.findViewById(R.id.mainLL).isShown());
		// With no customer yet, PI_PKODE is expected to hold an empty string rather than be
		// missing.
		assertEquals("", GF_GlobalVariable.s_pref_init.getString(GF_GlobalVariable.PI_PKODE, null));
		Dialog setup = ShadowDialog.getLatestDialog();
		assertTrue(setup.isShowing());
		assertTrue(setup.findViewById(R.id.sp_lokasi).isShown());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void customerSetupStoresCustomerOrTellsWhatIsWrong() throws Exception {
		MainActivity closed = TestApp.start().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.sp_tutup_bt).performClick();
		assertTrue(closed.isFinishing());

		MainActivity activity = TestApp.start().get();
		Dialog setup = ShadowDialog.getLatestDialog();
		String location = TestApp.location(server);

		// Empty location or code: a toast, and no task starts.
		TestApp.setup(setup, "", "1234", "P002");
		assertToast(R.string.m_lokasiblmisi);
		TestApp.setup(setup, location, "1234", "");
		assertToast(R.string.m_pelkdblmisi);
		// The same dialog is still the latest, so neither empty field opened another dialog.
		assertSame(setup, ShadowDialog.getLatestDialog());

		// The server answers 1 to a wrong PIN and 2 to an unknown code, and the app is expected to
		// turn these into two different toasts.
		TestApp.setup(setup, location, "9999", "P002");
		assertToast(R.string.m_pinADMslh);
		TestApp.setup(setup, location, "1234", "X99");
		assertToast(R.string.m_pelkdslh);
		// freePort() has already closed its socket, so nothing listens there and the connection
		// should fail; the stored KODE stays empty after all three failures.
		TestApp.setup(setup, "127.0.0.1:" + freePort(), "1234", "P002");
		assertToast(R.string.m_konekservergagal);
		assertTrue(setup.isShowing());
		assertEquals("", prefs().getString("KODE", null));

		// A good setup stores the company, location, code and name from the server's NP, KD and NM
		// fields, closes the dialog, and already shows a balance on the main screen.
		TestApp.setup(setup, location, "1234", "P002");
		assertTrue(ShadowToast.showedToast(context.getString(R.string.m_berhasilkoneksi)));
		assertFalse(setup.isShowing());
		SharedPreferences stored = prefs();
		assertEquals("Toko Sumber Rejeki", stored.getString("NAMA_PERUSAHAAN", null));
		assertEquals(location, stored.getString("LOKASI", null));
		assertEquals("P002", stored.getString("KODE", null));
		assertEquals("Siti Aminah", stored.getString("NAMA", null));
		assertEquals("50", text(activity, R.id.pel_sisapoint));
	}

	@Test
	public void statementIsShownFreshThenFromCache() throws Exception {
		// P003 is expected to come back with no entries, which gives the no-record toast and
		// leaves the balance at 0.
		store("P003", "Rina Kartika");
		MainActivity activity = TestApp.start().get();
		assertToast(R.string.m_tdkadarecord);
		assertEquals("0", text(activity, R.id.pel_sisapoint));

		// pointrincian.php answers 2 for a code it does not know, which the app reports with the
		// same wrong-code toast that setup uses.
		store("X99", "");
		TestApp.start();
		assertToast(R.string.m_pelkdslh);

		store("P001", "Budi Santoso");
		activity = TestApp.start().get();
		assertToast(R.string.m_updatepointberhasil);
		assertEquals("Toko Sumber Rejeki", text(activity, R.id.namaperusahaan));
		assertEquals("P001", text(activity, R.id.pel_kode));
		assertEquals("Budi Santoso", text(activity, R.id.pel_nama));
		assertTrue(text(activity, R.id.pointlastupdate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The fetched reply is cached on external storage; the later failure cases read their
		// table back from this file.
		File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/gf.point/laporan/pointrincian.json");
		assertTrue(new String(Files.readAllBytes(cache.toPath()), "UTF-8").contains("Belanja nota 1107"));
		assertTable(activity);

		// A reply that is no statement, such as the server's error page, or a cache that can't be
		// written: the failure toast, no new update time, and the cached statement kept.
		HttpServer broken = HttpServer.create(new InetSocketAddress(0), 0);
		broken.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<b>Fatal error</b>: no database".getBytes("UTF-8"));
			exchange.close();
		});
		broken.start();
		// LOKASI now points at the broken server, and a known update time is stored so the test
		// can see that it is left untouched.
		prefs().edit().putString("LOKASI", TestApp.location(broken)).putString(GF_GlobalVariable.PI_LASTUP, "2026-01-01 00:00:00").commit();
		activity = TestApp.start().get();
		// The broken server can stop here because start() has already settled until the fetch's
		// progress dialog closed.
		broken.stop(0);
		assertToast(R.string.m_updatepointgagal);
		assertEquals("2026-01-01 00:00:00", text(activity, R.id.pointlastupdate));
		assertTable(activity);

		// store() points LOKASI back at the working server, so this time the reply is good and
		// only writing the cache fails.
		store("P001", "Budi Santoso");
		File storage = Environment.getExternalStorageDirectory();
		// createTempFile makes a plain file, so a directory named sd beneath it cannot be created
		// and the cache write fails.
		ShadowEnvironment.setExternalStorageDirectory(new File(File.createTempFile("file", null), "sd").toPath());
		// Clearing earlier toasts makes showedToast look at this start only, where both the
		// failure toast and the storage message are expected.
		ShadowToast.reset();
		TestApp.start();
		assertTrue(ShadowToast.showedToast(context.getString(R.string.m_updatepointgagal)));
		assertTrue(ShadowToast.showedToast("SDCard not writable, backup aborted."));
		// External storage is put back so that the cache written earlier is found again.
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());

		// With the server down the fetch fails, yet the table is rebuilt from the cache.
		server.stop(0);
		assertTable(TestApp.start().get());
		assertToast(R.string.m_updatepointgagal);

		// With no active network, the app is expected to report missing connectivity and still
		// show the cached statement.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertTable(TestApp.start().get());
		assertToast(R.string.m_tdkadakoneksi);
	}

	@Test
	public void settingsSwitchLanguageOnYesOnly() throws Exception {
		store("P001", "Budi Santoso");
		ActivityController<MainActivity> app = TestApp.start();
		// The stored language defaults to 0, so the label starts in Indonesian.
		assertEquals("Kode", label(app.get()));

		// No keeps the stored language; Close shuts the dialog.
		Dialog settings = TestApp.settings(app.get(), 1);
		// TestApp.settings has pressed Save, which opens the confirmation; its negative button is
		// No.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(0, GF_GlobalVariable.s_pref_konfig.getInt("BAHASA", -1));
		settings.findViewById(R.id.konf_tutup).performClick();
		assertFalse(settings.isShowing());

		settings = TestApp.settings(app.get(), 1);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ya", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(R.drawable.askicon, shadowOf(ask).getIconId());
		// Yes stores BAHASA 1 and relabels the open screen at once, while the saved toast is still
		// in Indonesian.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.settle();
		assertEquals(1, GF_GlobalVariable.s_pref_konfig.getInt("BAHASA", -1));
		assertTrue(ShadowToast.showedToast("Pengaturan disimpan"));
		assertFalse(settings.isShowing());
		assertEquals("Code", label(app.get()));

		// The language holds when the app is started again.
		MainActivity again = TestApp.start().get();
		assertEquals("Code", label(again));
		// The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill, so its titles
		// can be read in the new language.
		Menu menu = new PopupMenu(again, again.findViewById(R.id.mainLL)).getMenu();
		again.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.menu_gfkonfig).getTitle());
		assertEquals("About", menu.findItem(R.id.menu_gfabout).getTitle());
		// The statement fetched on this start reports its success in English.
		assertEquals("Points updated", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheAppAndItsMaker() throws Exception {
		MainActivity activity = TestApp.start().get();
		shadowOf(activity).clickMenuItem(R.id.menu_gfabout);

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tim Poin Pelanggan", shadowOf(about).getTitle());
		assertEquals(R.drawable.ic_launcher, shadowOf(about).getIconId());
		assertEquals("Poin Pelanggan ver. 1.0\nHak cipta © 2026 Tim Poin Pelanggan\nTim Poin Pelanggan\nwww.example.com\ninfo@example.com",
				shadowOf(about).getMessage());
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The OK click's dismissal is posted to the looper, hence settle() before the check.
		TestApp.settle();
		assertFalse(about.isShowing());
	}

	// The label of the customer code on the main screen.
	private static String label(MainActivity activity) {
		// The cells of infopoint_ll are joined by " | ", and the first of them is the label of the
		// code.
		return TestApp.texts(activity.findViewById(R.id.infopoint_ll)).split(" \\| ")[0];
	}

	// P001's entries in date order, with the running balance, between header and filler rows.
	private void assertTable(MainActivity activity) {
		// Worked balance: 120 in gives 120, 100 out leaves 20, and 75 in on the last row ends at
		// 135, the same figure shown as the remaining points.
		assertEquals("135", text(activity, R.id.pel_sisapoint));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.listpoint_ll).getVisibility());
		ListView header = activity.findViewById(R.id.listpoint_lv0);
		ListView rows = activity.findViewById(R.id.listpoint_lv1);
		ListView filler = activity.findViewById(R.id.listpoint_lv2);
		assertEquals("Tanggal | Keterangan | Masuk | Keluar | Sisa", TestApp.texts(header.getAdapter().getView(0, null, header)));
		// Four rows are expected. The third is left unchecked, but since the last row adds 75 to
		// reach 135, it must bring the balance from 20 to 60.
		assertEquals(4, rows.getAdapter().getCount());
		assertEquals("2026-01-15 | Belanja nota 0981 | 120 | 0 | 120", TestApp.texts(rows.getAdapter().getView(0, null, rows)));
		assertEquals("2026-02-10 | Tukar voucher | 0 | 100 | 20", TestApp.texts(rows.getAdapter().getView(1, null, rows)));
		assertEquals("2026-04-20 | Belanja nota 1107 | 75 | 0 | 135", TestApp.texts(rows.getAdapter().getView(3, null, rows)));
		assertEquals(1, filler.getAdapter().getCount());
	}

	// A customer stored by an earlier setup.
	private void store(String code, String name) {
		// Writes the same keys a good setup stores, pointed at this test's server, so MainActivity
		// starts straight into fetching the statement.
		prefs().edit().putString("NAMA_PERUSAHAAN", "Toko Sumber Rejeki").putString("LOKASI", TestApp.location(server))
			.putString("KODE", code).putString("NAMA", name).commit();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(GF_GlobalVariable.PREF_INIT, 0);
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertToast(int message) {
		// Compares the latest toast only, so an earlier toast with the same text does not count.
		assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick a free port; the socket closes when the method returns,
		// leaving the port with nothing listening.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

}
