// Stand-in for i.runlibrary.app.xt (missing runtime library): status bar, clipboard, time, permissions, gallery picker.
package i.runlibrary.app;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Date;

public class xt {
	private final Activity a;

	public xt(Activity a) {
		this.a = a;
	}

	public Pm pm() {
		return new Pm();
	}

	public Qx qxgl() {
		return new Qx();
	}

	public Gn gn() {
		return new Gn();
	}

	/** Copies text to the clipboard. */
	public void jqbxr(Object text) {
		((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", String.valueOf(text)));
	}

	/** Current time; the only kind used is 4 = epoch milliseconds. */
	public String sj(int kind) {
		return String.valueOf(System.currentTimeMillis());
	}

	/** Current date through a java.util.Formatter pattern. */
	public String sj(String fmt) {
		return String.format(fmt, new Date());
	}

	/** Screen. */
	public class Pm {
		/** Status bar colour ("#AARRGGBB", '#' optional); mode 0 light icons, 1 dark icons. */
		public void ztl(String color, int mode) {
			Window w = a.getWindow();
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
			View d = w.getDecorView();
			int f = d.getSystemUiVisibility();
			d.setSystemUiVisibility(mode == 1 ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/** Permissions. */
	public class Qx {
		public boolean qx(String permission) {
			return a.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		}

		/** Requests read and write access to external storage. */
		public void qqqx() {
			a.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}

	/** Features. */
	public class Gn {
		/** Opens the gallery picker; the result comes to onActivityResult. */
		public void xcxz() {
			a.startActivityForResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 1);
		}
	}
}
