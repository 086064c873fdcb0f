// Stand-in for i.runlibrary.app.zf (missing runtime library): string helpers and an org.json reader.
package i.runlibrary.app;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class zf {
	private static final Random R = new Random();

	private static String s(Object o) {
		return o == null || o == JSONObject.NULL ? null : String.valueOf(o);
	}

	/** Equal by string value; null (and JSON null) and the empty string are one empty value. */
	public boolean dy(Object a, Object b) {
		String x = s(a), y = s(b);
		return (x == null ? "" : x).equals(y == null ? "" : y);
	}

	/** Text between start and end (null start = from the beginning, null end = to the end); null when not found. */
	public String qc(Object text, String start, String end) {
		String t = s(text);
		if (t == null) return null;
		int i = 0;
		if (start != null) {
			i = t.indexOf(start);
			if (i < 0) return null;
			i += start.length();
		}
		if (end == null) return t.substring(i);
		int j = t.indexOf(end, i);
		return j < 0 ? null : t.substring(i, j);
	}

	public boolean cz(Object text, String sub) {
		String t = s(text);
		return t != null && sub != null && t.contains(sub);
	}

	/** Literal replace-all; a null or empty text to replace leaves the text as it is. */
	public String th(Object text, String from, String to) {
		String t = s(text);
		return t == null || from == null || from.isEmpty() ? t : t.replace(from, to);
	}

	/** Split on a literal separator. */
	public String[] fg(Object text, String sep) {
		String t = s(text);
		if (t == null) return new String[0];
		ArrayList<String> out = new ArrayList<>();
		int i = 0, j;
		while (!sep.isEmpty() && (j = t.indexOf(sep, i)) >= 0) {
			out.add(t.substring(i, j));
			i = j + sep.length();
		}
		out.add(t.substring(i));
		return out.toArray(new String[0]);
	}

	public boolean ckt(Object text, Object prefix) {
		String t = s(text), p = s(prefix);
		return t != null && p != null && t.startsWith(p);
	}

	public boolean cjw(Object text, Object suffix) {
		String t = s(text), p = s(suffix);
		return t != null && p != null && t.endsWith(p);
	}

	/** Random int in [min, max]. */
	public int sjs(int min, int max) {
		return min + R.nextInt(max - min + 1);
	}

	public String qctwkg(String text) {
		return text == null ? null : text.trim();
	}

	public json json(Object text) {
		return new json(text);
	}

	/** A parsed JSON object (empty when the input is not a JSON object) with one-level readers. */
	public static class json {
		public JSONObject json;

		json(Object text) {
			try {
				json = new JSONObject(String.valueOf(text));
			} catch (Exception e) {
				json = new JSONObject();
			}
		}

		/** One-level get: int or numeric-string keys index arrays; missing or JSON null gives null. */
		public Object hq(Object container, Object key) {
			Object v = null;
			try {
				if (container instanceof JSONArray) v = ((JSONArray) container).opt(Integer.parseInt(String.valueOf(key)));
				else if (container instanceof JSONObject) v = ((JSONObject) container).opt(String.valueOf(key));
			} catch (NumberFormatException e) {
				return null;
			}
			return v == JSONObject.NULL ? null : v;
		}

		public JSONArray dxlb(Object container, String key) {
			Object v = hq(container, key);
			return v instanceof JSONArray ? (JSONArray) v : null;
		}

		public JSONObject dx(JSONArray arr, int i) {
			return arr == null ? null : arr.optJSONObject(i);
		}

		public int cd(JSONArray arr) {
			return arr == null ? 0 : arr.length();
		}
	}
}
