// Stand-in for Aria's com.arialyy.aria.core.task.DownloadTask (Aria is not on Maven Central): one HTTP download,
// run on a background thread; resumes from the bytes already on disk with a Range request.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    private final AriaManager manager;
    private final DownloadEntity entity;
    private Run run; // the current run; guarded by the manager's lock

    public DownloadTask(AriaManager manager, DownloadEntity entity) {
        this.manager = manager;
        this.entity = entity;
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    /** Starts a new run on its own thread; it waits for the previous run's thread to end first. Caller holds the manager's lock. */
    public void start() {
        run = new Run(run);
        run.thread = new Thread(run, "Aria-" + entity.getId());
        run.thread.start();
    }

    /** Ends the current run; it stops without reporting anything more. Caller holds the manager's lock. */
    public void halt() {
        if (run == null) return;
        run.halted = true;
        HttpURLConnection c = run.conn;
        if (c != null) c.disconnect();
    }

    private class Run implements Runnable {
        final Run previous;
        Thread thread;
        volatile boolean halted;
        volatile HttpURLConnection conn;

        Run(Run previous) {
            this.previous = previous;
        }

        /** Sets the state and tells the listeners, unless this run was halted or replaced. */
        boolean report(int state, int event, Exception e) {
            synchronized (manager) {
                if (halted || run != this) return false;
                entity.setState(state);
                manager.changed(DownloadTask.this, event, e);
                return true;
            }
        }

        @Override
        public void run() {
            if (previous != null) {
                try {
                    previous.thread.join();
                } catch (InterruptedException ignored) {
                }
            }
            File file = new File(entity.getFilePath());
            try {
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                long have = file.length();
                boolean resumed = have > 0;
                URL url = new URL(entity.getUrl());
                HttpURLConnection c;
                int code;
                for (int hops = 0; ; hops++) { // followed by hand so http <-> https redirects work too
                    c = (HttpURLConnection) url.openConnection();
                    conn = c;
                    if (halted) return;
                    c.setInstanceFollowRedirects(false);
                    c.setConnectTimeout(20000);
                    c.setReadTimeout(20000);
                    c.setRequestProperty("Connection", "close"); // a halt drops the socket: a kept-alive one is first drained to its end, at the server's pace
                    if (have > 0) c.setRequestProperty("Range", "bytes=" + have + "-");
                    code = c.getResponseCode();
                    String location = c.getHeaderField("Location");
                    if (code < 300 || code > 399 || location == null || hops == 10) break;
                    c.disconnect();
                    url = new URL(url, location);
                }
                if (code == 416 && have > 0 && have == entity.getFileSize()) { // already whole
                    entity.setCurrentProgress(have);
                    report(AbsEntity.STATE_COMPLETE, AriaManager.COMPLETE, null);
                    return;
                }
                if (code == 200 && have > 0) { // the server ignored the Range: start over
                    if (!report(entity.getState(), AriaManager.NO_BREAK_POINT, null)) return;
                    have = 0;
                } else if (code != 200 && code != 206) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                long length = c.getContentLengthLong();
                entity.setFileSize(length < 0 ? 0 : have + length);
                entity.setCurrentProgress(have);
                if (!report(AbsEntity.STATE_POST_PRE, AriaManager.TASK_PRE, null)) return;
                if (!report(AbsEntity.STATE_RUNNING, resumed ? AriaManager.RESUME : AriaManager.START, null)) return;
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
                    byte[] buf = new byte[64 * 1024];
                    long tickAt = System.nanoTime(), tickBytes = have;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        if (halted) return;
                        out.write(buf, 0, n);
                        have += n;
                        entity.setCurrentProgress(have);
                        long now = System.nanoTime();
                        if (now - tickAt >= 1_000_000_000L) {
                            entity.setSpeed((have - tickBytes) * 1_000_000_000L / (now - tickAt));
                            tickAt = now;
                            tickBytes = have;
                            report(AbsEntity.STATE_RUNNING, AriaManager.RUNNING, null);
                        }
                    }
                }
                if (length >= 0 && have < entity.getFileSize()) throw new IOException("connection closed early: " + url);
                entity.setFileSize(have);
                entity.setSpeed(0);
                report(AbsEntity.STATE_COMPLETE, AriaManager.COMPLETE, null);
            } catch (Exception e) {
                entity.setSpeed(0);
                report(AbsEntity.STATE_FAIL, AriaManager.FAIL, e);
            } finally {
                HttpURLConnection c = conn;
                if (c != null) c.disconnect();
            }
        }
    }
}
