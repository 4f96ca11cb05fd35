/*
 * Parameters for stopping a generating AI stream message: an operation type, plus replacement text
 * for the update operation. They can be built through the constructors, the setters or the nested
 * Builder. None of these paths validates; callers check the result with isValid.
 */
package com.netease.nimlib.sdk.msg.params;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStopOpType;

import java.io.Serializable;

/**
 * 消息生成类消息停止时的参数
 */
public class ObveVelAIStreamStopParams implements Serializable {

    /**
     * 停止操作类型
     */
    private NIMMessageAIStreamStopOpType operationType;

    /**
     * 更新文本，当operationType为NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE时必传
     */
    private String updateContent;

    /**
     * Leaves both fields null, so isValid returns false until setOperationType is called.
     */
    private ObveVelAIStreamStopParams() {
    }

    /**
     * 获取停止操作类型
     */
    public NIMMessageAIStreamStopOpType getOperationType() {
        return operationType;
    }


    /**
     * 获取更新文本
     */
    public String getUpdateContent() {
        return updateContent;
    }

    /**
     * Returns false when no operation type is set. For NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE it
     * returns true only if updateContent is non-empty, so both null and "" give false. Every other
     * operation type returns true, whatever updateContent holds.
     */
    public boolean isValid() {
        if (operationType == null) {
            return false;
        }
        boolean isValid = true;
        // The null check above is required because switching on a null enum throws
        // NullPointerException. Only the update case is listed, so every other constant keeps the
        // initial true.
        switch (operationType) {
            case NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE:
                isValid = !TextUtils.isEmpty(updateContent);
                break;
        }
        return isValid;
    }

    /**
     * 设置停止操作类型
     */
    public void setOperationType(NIMMessageAIStreamStopOpType operationType) {
        // Setters do not re-validate; call isValid after changing either field.
        this.operationType = operationType;
    }

    /**
     * 设置更新文本
     */
    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    @Override
    public String toString() {
        // Prints updateContent in full; a null value prints as updateContent=null.
        return "ObveVelAIStreamStopParams{" +
                "operationType=" + operationType +
                ", updateContent=" + updateContent +
                '}';
    }

    /**
     * Leaves updateContent null. That is valid for stop operations other than update, but an
     * update built this way fails isValid until setUpdateContent supplies text.
     */
    public ObveVelAIStreamStopParams(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public ObveVelAIStreamStopParams(NIMMessageAIStreamStopOpType operationType, String updateContent) {
        this.operationType = operationType;
        this.updateContent = updateContent;
    }

    /**
     * The operation type is fixed when the Builder is created, while the update text is optional.
     * Each build call creates a new params object from the current values.
     */
    public static class Builder {

        private final NIMMessageAIStreamStopOpType operationType;

        private String updateContent;

        public Builder(NIMMessageAIStreamStopOpType operationType) {
            this.operationType = operationType;
        }

        /**
         * Does not call isValid, so an update operation with no text can still be built.
         */
        public ObveVelAIStreamStopParams build() {
            return new ObveVelAIStreamStopParams(operationType, updateContent);
        }

        /**
         * Returns this for chaining, e.g. new
         * Builder(NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE).updateContent("text").build().
         */
        public Builder updateContent(String updateContent) {
            this.updateContent = updateContent;
            return this;
        }
    }
}
