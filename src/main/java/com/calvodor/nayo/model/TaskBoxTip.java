/*
 * Room entity stored in the task_box_tip table, holding one task tip with its texts, buttons,
 * related accounts, icon, link, read state and option. The fields marked @Ignore (descList, reward
 * and price) are not persisted, so they are empty on any row read back from the database.
 * getReward and getPrice turn those missing values into 0.
 */
package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "task_box_tip")
public class TaskBoxTip implements Serializable {
	@ColumnInfo
	@PrimaryKey(autoGenerate = true)
	private Long _id;
    @ColumnInfo(name = "text")
	private String text;
    @ColumnInfo(name = "task_id")
	private String taskId;
    @ColumnInfo(name = "task")
	private String task;
    @ColumnInfo(name = "button")
	private String button;
    @ColumnInfo(name = "vice_button")
	private String viceButton;
    @ColumnInfo(name = "from_account")
	private String fromAccount;
    @ColumnInfo(name = "account")
	private String account;
    @ColumnInfo(name = "other_account")
	private String otherAccount;
    @ColumnInfo(name = "to_account")
	private String toAccount;
    /**
     * Stored as an int rather than a boolean. A new tip starts at 0.
     */
    @ColumnInfo(name = "is_read")
	private int isRead = 0;
    @ColumnInfo(name = "option")
	private int option;
    @ColumnInfo(name = "tips")
	private String tips;
    @ColumnInfo(name = "icon")
	private String icon;
    @ColumnInfo(name = "goto_url")
	private String gotoUrl;
	/**
	 * Kept only in memory. Room does not save or load this list.
	 */
	@Ignore
    private List<String> descList;
    /**
     * Not persisted. Null means unset, and getReward reports that as 0.
     */
    @Ignore
	private Integer reward;
    @Ignore
	private Integer price;
	public String getAccount() {
		return account;
	}
	public String getButton() {
		return button;
	}
	public List<String> getDescList() {
		return descList;
	}
	public String getFromAccount() {
		return fromAccount;
	}
	public String getGotoUrl() {
		return gotoUrl;
	}
	public String getIcon() {
		return icon;
	}
	public int getIsRead() {
		return isRead;
	}
	public int getOption() {
		return option;
	}
	public String getOtherAccount() {
		return otherAccount;
	}
	
	/**
	 * Returns 0 for a null price, so callers can unbox the result without a null check. The result
	 * cannot tell "no price" apart from a price of 0.
	 */
	public Integer getPrice() {
		if (price == null) {
			return 0;
		}
		return price;
	}
	/**
	 * Same null-to-0 rule as getPrice. For example, a tip loaded from the database always reports
	 * a reward of 0 until setReward is called.
	 */
	public Integer getReward() {
		if (reward == null) {
			return 0;
		}
		return reward;
	}
	public String getTask() {
		return task;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getText() {
		return text;
	}
	public String getTips() {
		return tips;
	}
	public String getToAccount() {
		return toAccount;
	}
	public String getViceButton() {
		return viceButton;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setButton(String button) {
		this.button = button;
	}
	public void setDescList(List<String> descList) {
		this.descList = descList;
	}
	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}
	public void setGotoUrl(String gotoUrl) {
		this.gotoUrl = gotoUrl;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	public void setOption(int option) {
		this.option = option;
	}
	public void setOtherAccount(String otherAccount) {
		this.otherAccount = otherAccount;
	}
	public void setPrice(Integer price) {
		this.price = price;
	}
	/**
	 * Takes a primitive int, so a reward set here is never null. Only a tip that has not called
	 * this method reports the 0 default.
	 */
	public void setReward(int reward) {
		this.reward = reward;
	}
	public void setTask(String task) {
		this.task = task;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}
	public void setViceButton(String viceButton) {
		this.viceButton = viceButton;
	}

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
