// Stand-in for Aria's com.arialyy.aria.core.download.DownloadGroupEntity (Aria is not on Maven Central).
// Only the getters the app reads; this stand-in never creates group tasks.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;

import java.util.List;

public class DownloadGroupEntity extends AbsEntity {
    private final String alias;
    private final List<String> urls;

    public DownloadGroupEntity(String alias, List<String> urls) {
        this.alias = alias;
        this.urls = urls;
    }

    public String getAlias() { return alias; }
    public List<String> getUrls() { return urls; }
    @Override public String getKey() { return alias; }
    @Override public int getTaskType() { return 2; }
}
