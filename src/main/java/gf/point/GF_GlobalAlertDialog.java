/*
 * Shows modal message boxes built on AlertDialog.Builder. The Info, Warning and Error helpers each
 * choose a title and a drawable icon, then pass through to one shared builder method, while BoxAsk
 * builds its own two-button question dialog. The one-argument variants forward a null listener,
 * and the builder replaces it with a handler that only cancels the dialog.
 */
package gf.point;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GF_GlobalAlertDialog {

	public static void GFAlertBox(Context con, int iconid, String title,
			String text, DialogInterface.OnClickListener OKlistener) {

		AlertDialog.Builder _dialog = new AlertDialog.Builder(con);

		_dialog.setTitle(title);
		_dialog.setMessage(text);

		// Not cancelable, so the back key does not close the box and the user has to press its
		// button.
		_dialog.setCancelable(false);

		if (OKlistener != null)
			_dialog.setPositiveButton("Ok", OKlistener);
		else
			_dialog.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

		AlertDialog alertDialog = _dialog.create();
		alertDialog.setIcon(iconid);
		alertDialog.show();
	}

	public static void BoxInfo(Context con, String text) {
		GF_GlobalAlertDialog.BoxInfo2(con, text, null);

	}
	public static void BoxInfo2(Context con, String text,
			DialogInterface.OnClickListener OKlistener) {

		// Info and Warning use the same icon and differ only in their title text.
		int iconid = R.drawable.alerticon;
		GF_GlobalAlertDialog.GFAlertBox(con, iconid, "Info", text, OKlistener);
	}

	public static void BoxWarning(Context con, String text) {
		GF_GlobalAlertDialog.BoxWarning2(con, text, null);
	}
	public static void BoxWarning2(Context con, String text,
			DialogInterface.OnClickListener OKlistener) {

		int iconid = R.drawable.alerticon;
		GF_GlobalAlertDialog.GFAlertBox(con, iconid, "Warning", text, OKlistener);
	}

	public static void BoxError(Context con, String text) {
		GF_GlobalAlertDialog.BoxError2(con, text, null);
	}
	public static void BoxError2(Context con, String text,
			DialogInterface.OnClickListener OKlistener) {

		int iconid = R.drawable.erroricon;
		GF_GlobalAlertDialog.GFAlertBox(con, iconid, "Error", text, OKlistener);
	}

	public static void BoxAsk(Context con, String text,
			DialogInterface.OnClickListener YESlistener,
			DialogInterface.OnClickListener NOlistener) {

		// This one listener is the fallback for either button whenever the caller passes null, so
		// that button just cancels.
		DialogInterface.OnClickListener Nonelistener = new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		};

		AlertDialog.Builder _dialog = new AlertDialog.Builder(con);

		_dialog.setTitle("GF-Akuntansi 2008");
		_dialog.setMessage(text);

		_dialog.setCancelable(false);

		// Passing null for both listeners gives a question whose two buttons both only close it,
		// so the caller never learns which one was pressed.
		if (YESlistener != null)
			_dialog.setPositiveButton(con.getResources()
					.getString(R.string.b_ya), YESlistener);
		else
			_dialog.setPositiveButton(con.getResources()
					.getString(R.string.b_ya), Nonelistener);

		if (NOlistener != null)
			_dialog.setNegativeButton(con.getResources().getString(
					R.string.b_tidak), NOlistener);
		else
			_dialog.setNegativeButton(con.getResources().getString(
					R.string.b_tidak), Nonelistener);

		AlertDialog alertDialog = _dialog.create();
		alertDialog.setIcon(R.drawable.askicon);
		alertDialog.show();
	}

}
