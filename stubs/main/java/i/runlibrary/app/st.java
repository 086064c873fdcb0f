// Stand-in for i.runlibrary.app.st (missing runtime library): finds views (in the host activity, or under a given root) and wraps them.
package i.runlibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import i.runlibrary.app.v.*;

public class st {
	private final Activity a;

	public st(Activity a) {
		this.a = a;
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T f(View root, int id) {
		return (T) (root != null ? root.findViewById(id) : a.findViewById(id));
	}

	public wb wb(int id) { return wb(null, id); }
	public wb wb(View root, int id) { return new wb(a, f(root, id)); }
	public kp kp(int id) { return kp(null, id); }
	public kp kp(View root, int id) { return new kp(a, f(root, id)); }
	public tx tx(int id) { return tx(null, id); }
	public tx tx(View root, int id) { return new tx(a, f(root, id)); }
	public xxbj xxbj(int id) { return xxbj(null, id); }
	public xxbj xxbj(View root, int id) { return new xxbj(a, f(root, id)); }
	public xdbj xdbj(View root, int id) { return new xdbj(a, f(root, id)); }
	public v7lb v7lb(int id) { return v7lb(null, id); }
	public v7lb v7lb(View root, int id) { return new v7lb(a, f(root, id)); }
	public llq llq(int id) { return llq(null, id); }
	public llq llq(View root, int id) { return new llq(a, f(root, id)); }
	public bjk bjk(int id) { return bjk(null, id); }
	public bjk bjk(View root, int id) { return new bjk(a, f(root, id)); }
	public an an(View root, int id) { return new an(a, f(root, id)); }
	public hdct hdct(int id) { return hdct(null, id); }
	public hdct hdct(View root, int id) { return new hdct(a, f(root, id)); }
	public jdt jdt(int id) { return new jdt(a, f(null, id)); }
	public rqxzq rqxzq(View root, int id) { return new rqxzq(a, f(root, id)); }
	public qtgd qtgd(int id) { return qtgd(null, id); }
	public qtgd qtgd(View root, int id) { return new qtgd(a, f(root, id)); }

	/** The raw view under root. */
	public View st(View root, int id) {
		return root.findViewById(id);
	}

	/** Confirm dialog: title, (unused), message, positive and negative button texts and listeners. */
	public void tc(String title, String icon, String msg, String yes, String no, DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
		AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(msg).setPositiveButton(yes, onYes).setNegativeButton(no, onNo);
		if (title != null && !title.isEmpty()) b.setTitle(title);
		b.show();
	}

	/** Short tip anchored to a view (Snackbar; a toast where the theme cannot host one); mode 0 short, else long. */
	public void tctx(int anchorId, String text, int mode) {
		try {
			Snackbar.make(a.findViewById(anchorId), text, mode == 0 ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG).show();
		} catch (RuntimeException e) {
			Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
		}
	}
}
