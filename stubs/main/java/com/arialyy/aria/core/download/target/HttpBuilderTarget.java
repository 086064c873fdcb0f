// Stand-in for Aria's com.arialyy.aria.core.download.target.HttpBuilderTarget (Aria is not on Maven Central):
// creates an HTTP download task.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.AriaManager;

public class HttpBuilderTarget {
    private final AriaManager manager;
    private final String url;
    private String filePath;
    private boolean force;

    public HttpBuilderTarget(AriaManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    /** Full path of the file; force lets it replace an existing file or another task's file. */
    public HttpBuilderTarget setFilePath(String filePath, boolean force) {
        this.filePath = filePath;
        this.force = force;
        return this;
    }

    /** Saves the task and starts it (or queues it); a url already known keeps its task. Returns the id, -1 on error. */
    public long create() {
        return manager.create(url, filePath, force);
    }
}
