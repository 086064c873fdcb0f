// Stand-in for Aria's com.arialyy.aria.core.common.AbsEntity (Aria is not on Maven Central): the state of one task.
package com.arialyy.aria.core.common;

public abstract class AbsEntity {
    /** Task states, as Aria numbers them. */
    public static final int STATE_OTHER = -1, STATE_FAIL = 0, STATE_COMPLETE = 1, STATE_STOP = 2, STATE_WAIT = 3,
            STATE_RUNNING = 4, STATE_PRE = 5, STATE_POST_PRE = 6, STATE_CANCEL = 7;

    private volatile long id = -1;
    private volatile int state = STATE_OTHER;
    private volatile long fileSize, currentProgress, speed;

    /** Task id; negative while the task has not been created. */
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    /** Total bytes, 0 while unknown. */
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    /** Bytes downloaded so far. */
    public long getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(long currentProgress) { this.currentProgress = currentProgress; }
    /** Bytes per second over the last tick. */
    public long getSpeed() { return speed; }
    public void setSpeed(long speed) { this.speed = speed; }

    public abstract String getKey();
    /** 1 http, 2 http group, 3 ftp, 4 ftp dir, 7 m3u8. */
    public abstract int getTaskType();
}
