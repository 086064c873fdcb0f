// Stand-in for Aria's com.arialyy.aria.core.download.DownloadReceiver (Aria is not on Maven Central):
// what Aria.download(obj) returns; HTTP downloads only.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.download.target.HttpNormalTarget;

import java.util.List;

public class DownloadReceiver {
    private final AriaManager manager;
    private final Object target;

    public DownloadReceiver(AriaManager manager, Object target) {
        this.manager = manager;
        this.target = target;
    }

    /** The caller receives task callbacks on the main thread if it is a DownloadTaskListener. */
    public void register() {
        if (target instanceof DownloadTaskListener) manager.register((DownloadTaskListener) target);
    }

    /** Every saved task, in creation order. */
    public List<AbsEntity> getTotalTaskList() {
        return manager.entities();
    }

    public boolean taskExists(String url) {
        return manager.find(url) != null;
    }

    public void resumeAllTask() {
        manager.resumeAll();
    }

    public void stopAllTask() {
        manager.stopAll();
    }

    public void removeAllTask(boolean removeFile) {
        manager.removeAll(removeFile);
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(manager, url);
    }

    public HttpNormalTarget load(long taskId) {
        return new HttpNormalTarget(manager, taskId);
    }

    /** Group and FTP tasks are never created here, so these controls act on whatever task has the id (if any). */
    public HttpNormalTarget loadGroup(long taskId) {
        return new HttpNormalTarget(manager, taskId);
    }

    public HttpNormalTarget loadFtp(long taskId) {
        return new HttpNormalTarget(manager, taskId);
    }

    public HttpNormalTarget loadFtpDir(long taskId) {
        return new HttpNormalTarget(manager, taskId);
    }

    public Unsupported loadGroup(List<String> urls) {
        return new Unsupported("group");
    }

    public Unsupported loadFtp(String url) {
        return new Unsupported("FTP");
    }

    /** Group and FTP downloads are not part of this stand-in. */
    public static class Unsupported {
        private final String kind;

        Unsupported(String kind) {
            this.kind = kind;
        }

        public long create() {
            throw new UnsupportedOperationException(kind + " downloads are not supported by this Aria stand-in");
        }
    }
}
