// Stand-in for i.runlibrary.app.sj (missing runtime library): intent extras, picked-image paths and list-row data.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

public class sj {
	private final Activity a;

	public sj(Activity a) {
		this.a = a;
	}

	/** The list row containing v (nearest tagged row). */
	public lb lb(View v) {
		for (Object p = v; p instanceof View; p = ((View) p).getParent())
			if (((View) p).getTag() instanceof lb) return (lb) ((View) p).getTag();
		return null;
	}

	/** An extra set by gj.tz, as a string; null if missing. */
	public String hqtz(String key) {
		Intent i = a.getIntent();
		return i == null ? null : i.getStringExtra(key);
	}

	/** File path of an image picked with xt.gn().xcxz(); null when none. */
	public String hquri(Intent data) {
		Uri u = data == null ? null : data.getData();
		if (u == null) return null;
		if ("file".equals(u.getScheme())) return u.getPath();
		try (Cursor c = a.getContentResolver().query(u, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
			return c != null && c.moveToFirst() ? c.getString(0) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** The data of one list row, as added with UserAdapter.j(ids, values). */
	public static class lb {
		private final int pos;
		private final int[] ids;
		private final Object[] vals;

		public lb(int pos, int[] ids, Object[] vals) {
			this.pos = pos;
			this.ids = ids;
			this.vals = vals;
		}

		public Object lbcfsj(int id) {
			for (int k = 0; k < ids.length; k++)
				if (ids[k] == id) return vals[k];
			return null;
		}

		public int lbcfwz() {
			return pos;
		}
	}
}
