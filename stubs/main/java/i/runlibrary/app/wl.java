// Stand-in for i.runlibrary.app.wl (missing runtime library): HTTP requests, multipart upload, opening addresses.
// Routing contract: with system property melvilix.proxy=host:port every URI goes through that HTTP proxy and https:// becomes http://.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class wl {
	private static final String PROXY = System.getProperty("melvilix.proxy");

	static {
		if (PROXY != null) {
			int c = PROXY.lastIndexOf(':');
			final Proxy p = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(PROXY.substring(0, c), Integer.parseInt(PROXY.substring(c + 1))));
			ProxySelector.setDefault(new ProxySelector() {
				public List<Proxy> select(URI uri) {
					return Collections.singletonList(p);
				}

				public void connectFailed(URI uri, SocketAddress sa, IOException e) {
				}
			});
		}
	}

	private final Activity a;

	public wl(Activity a) {
		this.a = a;
	}

	private static String url(Object u) {
		String s = String.valueOf(u).trim();
		StringBuilder b = new StringBuilder();
		for (byte x : s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) b.append(x < 0 || x == ' ' ? String.format("%%%02X", x & 0xff) : String.valueOf((char) x));
		s = b.toString(); // non-ASCII and spaces percent-encoded as UTF-8, as Android's own HTTP stack sends them
		return PROXY != null && s.startsWith("https://") ? "http://" + s.substring(8) : s;
	}

	public String hq(Object url) {
		return hq(url, "utf-8");
	}

	public String hq(Object url, String charset) {
		return hq(url, null, charset, null, true, null, 20000, 20000, null);
	}

	/** POST of "k=v" entries joined with "&". */
	public String hq(Object url, String[] post, String charset) {
		return hq(url, (Object) post, charset, null, true, null, 20000, 20000, null);
	}

	public String hq(Object url, String charset, String cookie, boolean follow) {
		return hq(url, null, charset, cookie, follow, null, 20000, 20000, null);
	}

	/** Full form: post is String[] (entries joined with "&"), a body string, or null/"" for GET; headers "A=B||C=D"; null on failure. */
	public String hq(Object url, Object post, String charset, String cookie, boolean follow, String headers, int connectMs, int readMs, Object unused) {
		String body = post instanceof String[] ? String.join("&", (String[]) post) : post == null || "".equals(post) ? null : String.valueOf(post);
		try {
			String u = url(url);
			for (int hop = 0; ; hop++) {
				HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
				c.setInstanceFollowRedirects(false);
				c.setConnectTimeout(connectMs);
				c.setReadTimeout(readMs);
				if (cookie != null) c.setRequestProperty("Cookie", cookie);
				headers(c, headers);
				if (body != null) {
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream o = c.getOutputStream()) {
						o.write(body.getBytes(charset));
					}
				}
				int code = c.getResponseCode();
				String loc = c.getHeaderField("Location");
				if (follow && code / 100 == 3 && loc != null && hop < 10) {
					u = url(new URL(new URL(u), loc));
					if (code != 307 && code != 308) body = null;
					continue;
				}
				return read(c, charset);
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** Multipart upload: fields "k=v"; files a path or "partName\npath" (part "file" by default). */
	public String scwj(String url, String[] fields, String[] files, String charset, String headers) {
		String bd = "----wl" + System.nanoTime();
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url(url)).openConnection();
			c.setDoOutput(true);
			headers(c, headers);
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + bd);
			try (OutputStream o = c.getOutputStream()) {
				for (int i = 0; fields != null && i < fields.length; i++) {
					int e = fields[i].indexOf('=');
					o.write(("--" + bd + "\r\nContent-Disposition: form-data; name=\"" + fields[i].substring(0, e) + "\"\r\n\r\n" + fields[i].substring(e + 1) + "\r\n").getBytes(charset));
				}
				for (int i = 0; files != null && i < files.length; i++) {
					int n = files[i].indexOf('\n');
					String part = n < 0 ? "file" : files[i].substring(0, n);
					File f = new File(files[i].substring(n + 1));
					o.write(("--" + bd + "\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(charset));
					try (InputStream in = new FileInputStream(f)) {
						copy(in, o);
					}
					o.write("\r\n".getBytes(charset));
				}
				o.write(("--" + bd + "--\r\n").getBytes(charset));
			}
			return read(c, charset);
		} catch (Exception e) {
			return null;
		}
	}

	/** Opens the address in the system browser. */
	public void fw(Object url) {
		try {
			a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url).trim())));
		} catch (RuntimeException e) {
			android.util.Log.i("wl", "fw: " + e);
		}
	}

	private static void headers(HttpURLConnection c, String headers) {
		if (headers == null) return;
		for (String h : headers.split("\\|\\|")) {
			int e = h.indexOf('=');
			if (e > 0) c.setRequestProperty(h.substring(0, e).trim(), h.substring(e + 1));
		}
	}

	private static String read(HttpURLConnection c, String charset) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			copy(in, b);
		}
		return b.toString(charset);
	}

	private static void copy(InputStream in, OutputStream o) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
	}
}
