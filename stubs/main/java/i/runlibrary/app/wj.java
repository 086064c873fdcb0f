// Stand-in for i.runlibrary.app.wj (missing runtime library): text files (relative paths under external storage, "@name" = asset).
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class wj {
	private final Activity a;

	public wj(Activity a) {
		this.a = a;
	}

	private static File f(String path) {
		return path.startsWith("/") ? new File(path) : new File(Environment.getExternalStorageDirectory(), path);
	}

	/** Writes text, creating parent folders. */
	public void xrwb(String path, Object text) {
		xrwb(path, text, "utf-8");
	}

	public void xrwb(String path, Object text, String charset) {
		File f = f(path);
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write(String.valueOf(text).getBytes(charset));
		} catch (IOException e) {
			android.util.Log.i("wj", "xrwb " + path + ": " + e);
		}
	}

	/** Reads text; null if missing. */
	public String dqwb(String path) {
		try (InputStream in = path.startsWith("@") ? a.getAssets().open(path.substring(1)) : new FileInputStream(f(path))) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
			return b.toString("utf-8");
		} catch (IOException e) {
			return null;
		}
	}

	public boolean cz(String path) {
		return f(path).exists();
	}

	public void sc(String path) {
		f(path).delete();
	}

	/** Opens the file with the system handler for its type. */
	public void dk(String path) {
		File f = f(path);
		String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
		Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
		a.startActivity(i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
	}
}
