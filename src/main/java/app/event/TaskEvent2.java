/*
 * Event carrying a task identifier. The no-argument constructor leaves taskId null until it is set
 * through the field or setTaskId.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;

public class TaskEvent2 extends TimedEvent {

    /**
     * Shared by all instances and returned from getEventType.
     */
    public static final String TYPE_KEY = codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public String taskId;

    public TaskEvent2() {
    }

    public TaskEvent2(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getEventType() {
        return TYPE_KEY;
    }

}
