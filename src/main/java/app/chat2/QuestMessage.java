/*
 * Groups a log id, a quest id and an IM message into one mutable, serializable value with plain
 * getters and setters; nothing is validated, so any field may be null.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public class QuestMessage implements Serializable {
    private String logId;
    private IMMessage message;
    private String questId;

    public String getLogId() {
        return this.logId;
    }

    public IMMessage getMessage() {
        return this.message;
    }

    public String getQuestId() {
        return this.questId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public QuestMessage() {
    }

    /**
     * Arguments come in the order logId, questId, message, which differs from the field order.
     */
    public QuestMessage(String logId, String questId, IMMessage message) {
        this.logId = logId;
        this.questId = questId;
        this.message = message;
    }
}
