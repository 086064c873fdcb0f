// Stand-in for Aria's com.arialyy.aria.core.download.DownloadEntity (Aria is not on Maven Central): one HTTP download.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;

import java.io.File;

/**
 * Holds a url and a file path; the url is the key, and the task type is fixed at 1.
 */
public class DownloadEntity extends AbsEntity {
    private final String url;
    private volatile String filePath;

    public DownloadEntity(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() { return url; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileName() { return new File(filePath).getName(); }
    @Override public String getKey() { return url; }
    @Override public int getTaskType() { return 1; }
}
