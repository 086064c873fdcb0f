// Stand-in for Aria's com.arialyy.aria.core.AriaManager (Aria is not on Maven Central): keeps the download tasks
// (saved as JSON in the app's files dir, so they survive restarts), queues them by the configured limit and
// delivers callbacks to registered listeners on the main thread.
package com.arialyy.aria.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.config.DownloadConfig;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AriaManager {
    /** Events passed to {@link #changed}; each maps to one DownloadTaskListener method. */
    public static final int WAIT = 0, PRE = 1, TASK_PRE = 2, RESUME = 3, START = 4, STOP = 5, CANCEL = 6, FAIL = 7,
            COMPLETE = 8, RUNNING = 9, NO_BREAK_POINT = 10;
    private static final String TAG = "Aria";
    private static AriaManager instance;

    private final Context context;
    private final File store;
    private final DownloadConfig config = new DownloadConfig(this);
    private final List<DownloadTask> tasks = new ArrayList<>();
    private final ArrayDeque<DownloadTask> waiting = new ArrayDeque<>();
    private final List<DownloadTaskListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long lastId;

    static synchronized AriaManager init(Context c) {
        Context app = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        if (instance == null || instance.context != app) instance = new AriaManager(app);
        return instance;
    }

    /** The manager made by an earlier Aria.init / Aria.download(context). */
    public static synchronized AriaManager getInstance() {
        if (instance == null) throw new IllegalStateException("Aria has no context yet: call Aria.init(context) first");
        return instance;
    }

    private AriaManager(Context app) {
        context = app;
        store = new File(app.getFilesDir(), "aria_tasks.json");
        load();
        if (app instanceof Application) ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityDestroyed(Activity a) { listeners.remove(a); } // as Aria: no callbacks into dead activities
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }

    public DownloadConfig getDownloadConfig() {
        return config;
    }

    public void register(DownloadTaskListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public synchronized List<AbsEntity> entities() {
        List<AbsEntity> list = new ArrayList<>();
        for (DownloadTask t : tasks) list.add(t.getEntity());
        return list;
    }

    public synchronized DownloadTask find(long id) {
        for (DownloadTask t : tasks) if (t.getEntity().getId() == id) return t;
        return null;
    }

    public synchronized DownloadTask find(String url) {
        for (DownloadTask t : tasks) if (t.getEntity().getUrl().equals(url)) return t;
        return null;
    }

    /** Adds a task for url saved at path (a known url keeps its own path) and starts or queues it; -1 on error. */
    public synchronized long create(String url, String path, boolean force) {
        DownloadTask t = find(url);
        if (t == null) {
            if (path == null) {
                Log.e(TAG, "no file path for " + url);
                return -1;
            }
            for (DownloadTask other : new ArrayList<>(tasks)) {
                if (!path.equals(other.getEntity().getFilePath())) continue;
                if (!force) {
                    Log.e(TAG, path + " belongs to another task");
                    return -1;
                }
                cancel(other, false);
            }
            File file = new File(path);
            if (file.exists() && !(force && file.delete())) {
                Log.e(TAG, path + " already exists");
                return -1;
            }
            DownloadEntity e = new DownloadEntity(url, path);
            e.setId(++lastId);
            t = new DownloadTask(this, e);
            tasks.add(t);
            save();
        }
        start(t, false);
        return t.getEntity().getId();
    }

    /** Starts the task, or queues it (state 3) when the limit is reached, unless now is true. */
    public synchronized void start(DownloadTask t, boolean now) {
        DownloadEntity e = t.getEntity();
        if (active(e) || !tasks.contains(t)) return;
        if (!now && running() >= config.getMaxTaskNum()) {
            if (e.getState() != AbsEntity.STATE_WAIT) {
                waiting.add(t);
                e.setState(AbsEntity.STATE_WAIT);
                changed(t, WAIT, null);
            }
            return;
        }
        waiting.remove(t);
        e.setSpeed(0);
        e.setState(AbsEntity.STATE_PRE);
        changed(t, PRE, null);
        t.start();
    }

    public synchronized void stop(DownloadTask t) {
        DownloadEntity e = t.getEntity();
        if (!waiting.remove(t) && !active(e)) return;
        t.halt();
        e.setSpeed(0);
        e.setState(AbsEntity.STATE_STOP);
        changed(t, STOP, null);
    }

    public synchronized void cancel(DownloadTask t, boolean removeFile) {
        if (!tasks.remove(t)) return;
        waiting.remove(t);
        t.halt();
        DownloadEntity e = t.getEntity();
        if (removeFile) new File(e.getFilePath()).delete();
        e.setSpeed(0);
        e.setState(AbsEntity.STATE_CANCEL);
        changed(t, CANCEL, null);
    }

    public synchronized void resumeAll() {
        for (DownloadTask t : new ArrayList<>(tasks)) if (t.getEntity().getState() != AbsEntity.STATE_COMPLETE) start(t, false);
    }

    /** Waiting tasks go first, so stopping a running one does not start a waiting one. */
    public synchronized void stopAll() {
        for (DownloadTask t : new ArrayList<>(waiting)) stop(t);
        for (DownloadTask t : new ArrayList<>(tasks)) stop(t);
    }

    public synchronized void removeAll(boolean removeFile) {
        for (DownloadTask t : new ArrayList<>(waiting)) cancel(t, removeFile);
        for (DownloadTask t : new ArrayList<>(tasks)) cancel(t, removeFile);
    }

    /** Starts waiting tasks while fewer than the limit run. */
    public synchronized void schedule() {
        while (!waiting.isEmpty() && running() < config.getMaxTaskNum()) start(waiting.poll(), true);
    }

    /** A task's state changed (caller holds this lock): save, tell the listeners, fill freed slots. */
    public synchronized void changed(DownloadTask t, int event, Exception ex) {
        if (event != RUNNING) save();
        main.post(() -> {
            for (DownloadTaskListener l : listeners) {
                switch (event) {
                    case WAIT: l.onWait(t); break;
                    case PRE: l.onPre(t); break;
                    case TASK_PRE: l.onTaskPre(t); break;
                    case RESUME: l.onTaskResume(t); break;
                    case START: l.onTaskStart(t); break;
                    case STOP: l.onTaskStop(t); break;
                    case CANCEL: l.onTaskCancel(t); break;
                    case FAIL: l.onTaskFail(t, ex); break;
                    case COMPLETE: l.onTaskComplete(t); break;
                    case RUNNING: l.onTaskRunning(t); break;
                    case NO_BREAK_POINT: l.onNoSupportBreakPoint(t); break;
                }
            }
        });
        if (!active(t.getEntity()) && t.getEntity().getState() != AbsEntity.STATE_WAIT) schedule();
    }

    private static boolean active(AbsEntity e) {
        int s = e.getState();
        return s == AbsEntity.STATE_RUNNING || s == AbsEntity.STATE_PRE || s == AbsEntity.STATE_POST_PRE;
    }

    private int running() {
        int n = 0;
        for (DownloadTask t : tasks) if (active(t.getEntity())) n++;
        return n;
    }

    private void save() {
        try {
            JSONArray a = new JSONArray();
            for (DownloadTask t : tasks) {
                DownloadEntity e = t.getEntity();
                a.put(new JSONObject().put("id", e.getId()).put("url", e.getUrl()).put("path", e.getFilePath())
                        .put("state", e.getState()).put("size", e.getFileSize()).put("progress", e.getCurrentProgress()));
            }
            File tmp = new File(store.getPath() + ".tmp");
            Files.write(tmp.toPath(), a.toString().getBytes(StandardCharsets.UTF_8));
            if (!tmp.renameTo(store)) Log.e(TAG, "cannot write " + store);
        } catch (Exception e) {
            Log.e(TAG, "cannot save tasks", e);
        }
    }

    /** Reads the saved tasks; those that were running or waiting when the process ended come back stopped. */
    private void load() {
        if (!store.exists()) return;
        try {
            JSONArray a = new JSONArray(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                DownloadEntity e = new DownloadEntity(o.getString("url"), o.getString("path"));
                e.setId(o.getLong("id"));
                int state = o.getInt("state");
                e.setState(state >= AbsEntity.STATE_WAIT ? AbsEntity.STATE_STOP : state);
                e.setFileSize(o.getLong("size"));
                e.setCurrentProgress(state == AbsEntity.STATE_COMPLETE ? o.getLong("progress") : new File(e.getFilePath()).length());
                lastId = Math.max(lastId, e.getId());
                tasks.add(new DownloadTask(this, e));
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + store, e);
        }
    }
}
