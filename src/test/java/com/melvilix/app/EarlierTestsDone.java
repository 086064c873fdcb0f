package com.melvilix.app;

import java.util.Map;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Run by surefire after each test: waits (up to 30 s) until no thread of the app or of its downloader is still at work,
 * so that what a test started (a page's loading thread, a download) posts nothing into the next test's start.
 * Threads that only sleep between steps (the carousels, which run for good) do not count.
 */
public class EarlierTestsDone extends RunListener {
	@Override
	public void testFinished(Description d) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (busy() && System.currentTimeMillis() < end) Thread.sleep(50);
	}

	static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			StackTraceElement[] st = t.getValue();
			if (t.getKey() == Thread.currentThread() || st.length == 0 || st[0].getClassName().equals("java.lang.Thread") && st[0].getMethodName().equals("sleep")) continue;
			for (StackTraceElement e : st) {
				String c = e.getClassName();
				if (c.startsWith("com.arialyy.") || c.startsWith("com.melvilix.app.") && !c.startsWith("com.melvilix.app.stub.")) return true;
			}
		}
		return false;
	}
}
