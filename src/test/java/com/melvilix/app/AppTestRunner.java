package com.melvilix.app;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner, but at the end of each test it first waits (up to 30 s) until no thread of the app or of its
 * downloader is still at work. What a test started (a page's loading thread, a login, a download) then ends inside
 * that test: it posts nothing into the next test's start and does not reach the next test's storage, which Robolectric
 * sets up again only when the next test begins. Threads that only sleep between steps (the carousels, which run for
 * good) do not count.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
		// The wait is bounded: a thread still working after 30 s is left running and the test ends
		// anyway.
		long end = System.currentTimeMillis() + 30000;
		try {
			while (busy() && System.currentTimeMillis() < end) Thread.sleep(50);
		} catch (InterruptedException e) {
			// Keeps the interrupt flag and still runs Robolectric's teardown.
			Thread.currentThread().interrupt();
		}
		super.afterTest(method, bootstrappedMethod);
	}

	static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			StackTraceElement[] st = t.getValue();
			// Skipped: the runner's own thread, stackless threads, and threads whose top frame is
			// Thread.sleep. A thread blocked anywhere else still counts as busy.
			if (t.getKey() == Thread.currentThread() || st.length == 0 || st[0].getClassName().equals("java.lang.Thread") && st[0].getMethodName().equals("sleep")) continue;
			for (StackTraceElement e : st) {
				String c = e.getClassName();
				// && binds tighter than ||: any downloader frame, or any app frame outside the
				// stub package, marks the thread busy.
				if (c.startsWith("com.arialyy.") || c.startsWith("com.melvilix.app.") && !c.startsWith("com.melvilix.app.stub.")) return true;
			}
		}
		return false;
	}
}
