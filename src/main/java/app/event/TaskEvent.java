/*
 * Event that pairs an account id with a task id. The constructor sets both, setters can change
 * them, and getEventType returns EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class TaskEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public String accountId;
    public String taskId;
    /**
     * Argument order is accountId then taskId. Both are Strings stored as given, so swapping them
     * compiles silently.
     */
    public TaskEvent(String accountId, String taskId) {
        super();
        this.accountId = accountId;
        this.taskId = taskId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
