// Stand-in for Aria's com.arialyy.aria.core.download.target.HttpNormalTarget (Aria is not on Maven Central):
// controls an existing task by id; unknown ids do nothing.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.task.DownloadTask;

public class HttpNormalTarget {
    private final AriaManager manager;
    private final long taskId;

    public HttpNormalTarget(AriaManager manager, long taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    public void stop() {
        DownloadTask t = manager.find(taskId);
        if (t != null) manager.stop(t);
    }

    /** Continues from the bytes on disk; newStart true starts at once even when the running limit is reached. */
    public void resume(boolean newStart) {
        DownloadTask t = manager.find(taskId);
        if (t != null) manager.start(t, newStart);
    }

    /** Removes the task (and its file when removeFile is true). */
    public void cancel(boolean removeFile) {
        DownloadTask t = manager.find(taskId);
        if (t != null) manager.cancel(t, removeFile);
    }
}
