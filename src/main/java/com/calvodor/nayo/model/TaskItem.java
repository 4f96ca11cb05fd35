/*
 * Serializable description of a task: its name, description, icon and price as strings, a list of
 * sub-tasks and optional extra display settings. The two nested classes hold the sub-task entries
 * and the extra settings. Each member is a plain accessor, and the fields are declared next to
 * their accessors.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

public class TaskItem implements Serializable {
    private String task;
    private String taskDesc;
    private String icon;
    private String price;

    /**
     * Returns the stored list itself, which is null until setSubTaskList is called.
     */
    public List<NySubTaskInfo> getSubTaskList() {
        return subTaskList;
    }

    public void setSubTaskList(List<NySubTaskInfo> subTaskList) {
        this.subTaskList = subTaskList;
    }

    private List<NySubTaskInfo> subTaskList;

    public NyTaskExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(NyTaskExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    private NyTaskExtraInfo extraInfo;

    /**
     * Extra display settings for a task. At present it holds only whether a "maybe later" button
     * is shown, which is false by default.
     */
    public static class NyTaskExtraInfo implements Serializable{
        private boolean showMaybeLaterBtn;

        public boolean isShowMaybeLaterBtn() {
            return showMaybeLaterBtn;
        }

        public void setShowMaybeLaterBtn(boolean showMaybeLaterBtn) {
            this.showMaybeLaterBtn = showMaybeLaterBtn;
        }
    }



    /**
     * One entry in a task's sub-task list, giving the sub-task's type and task id as plain
     * strings.
     */
    public static class NySubTaskInfo implements Serializable{
        private String type;
        private String taskId;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public TaskItem() {
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getTask() {
        return task;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }
}
