package com.calvodor.nayo.lib.model;

/** One dialog waiting in the dialog queue: its kind and the data it shows. */
public class DialogItem {
    public enum DialogType {
        CUSTOM, MARQUEE, INTIMACY_UPGRADE, TASK, TASK_REPLY, ANIM_MP4_GIFT, ANIM_PAG_GIFT
    }

    private final DialogType type;
    private final Object data;

    public DialogItem(DialogType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public DialogType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
