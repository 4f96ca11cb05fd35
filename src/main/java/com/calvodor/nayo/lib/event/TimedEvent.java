/*
 * Base event that records its creation time in epoch milliseconds, which setTimestamp can
 * override, and declares an abstract type string.
 */
package com.calvodor.nayo.lib.event;

public abstract class TimedEvent {
    public long timestamp = System.currentTimeMillis();

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 事件类型
     * @return 事件类型
     */
    public abstract String getEventType();

}
