// Stand-in for Aria's com.arialyy.aria.core.config.DownloadConfig (Aria is not on Maven Central):
// how many downloads run at once (Aria's default is 2).
package com.arialyy.aria.core.config;

import com.arialyy.aria.core.AriaManager;

public class DownloadConfig {
    private final AriaManager manager;
    private volatile int maxTaskNum = 2;

    public DownloadConfig(AriaManager manager) {
        this.manager = manager;
    }

    public int getMaxTaskNum() { return maxTaskNum; }

    /** Later starts respect the new limit; if it grew, waiting tasks start now. */
    public DownloadConfig setMaxTaskNum(int maxTaskNum) {
        this.maxTaskNum = Math.max(1, maxTaskNum);
        manager.schedule();
        return this;
    }
}
