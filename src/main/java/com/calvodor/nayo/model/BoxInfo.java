/*
 * Serializable holder that pairs a box identifier string with an int flag, read and written only
 * through plain accessors.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class BoxInfo implements Serializable{
	private String boxId;
	private int flag;
	public String getBoxId() {
		return boxId;
	}
	public int getFlag() {
		return flag;
	}
	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	
}
