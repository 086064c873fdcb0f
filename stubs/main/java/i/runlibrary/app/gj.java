// Stand-in for i.runlibrary.app.gj (missing runtime library): threads, toasts, navigation and animations.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import java.lang.reflect.Array;

public class gj {
	private final Activity a;

	public gj(Activity a) {
		this.a = a;
	}

	/** Starts a background thread. */
	public void xc(Runnable r) {
		(r instanceof Thread ? (Thread) r : new Thread(r)).start();
	}

	/** Runs on the main thread. */
	public void jmxc(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public void ts(final Object text) {
		jmxc(new Runnable() {
			public void run() {
				Toast.makeText(a, String.valueOf(text), Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void tz(Object target) {
		tz(target, null, null);
	}

	/** Starts an activity given as a Class or a simple class name in the host's package; extras are stored as strings. */
	public void tz(Object target, String[] keys, Object values) {
		Class<?> c;
		try {
			c = target instanceof Class ? (Class<?>) target : Class.forName(a.getClass().getPackage().getName() + "." + target);
		} catch (ClassNotFoundException e) {
			sc("gj.tz: no activity " + target);
			return;
		}
		Intent i = new Intent(a, c);
		for (int k = 0; keys != null && k < keys.length; k++)
			i.putExtra(keys[k], String.valueOf(Array.get(values, k)));
		a.startActivity(i);
	}

	public void sc(Object text) {
		Log.i("gj", String.valueOf(text));
	}

	public void gb() {
		a.finish();
	}

	public void zt(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public Animationx dh() {
		return new Animationx();
	}

	/** Shows the home screen. */
	public void xszm() {
		a.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static class Animationx {
		public Animation an;

		/** Alpha fade from..to. */
		public Animationx jbtm(float from, float to) {
			an = new AlphaAnimation(from, to);
			return this;
		}

		/** Duration in ms. */
		public void cxsc(int ms) {
			an.setDuration(ms);
		}
	}
}
