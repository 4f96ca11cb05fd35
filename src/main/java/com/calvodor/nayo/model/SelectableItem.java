/*
 * Serializable pair of a display name and a selected flag. The flag is false unless the
 * two-argument constructor or setSelect sets it.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class SelectableItem implements Serializable {

	private boolean select;
	private String name;

	/**
	 * Leaves name null and select false.
	 */
	public SelectableItem() {
	}

	/**
	 * select keeps its default of false.
	 */
	public SelectableItem(String name) {
		this.name = name;
	}
	
	public SelectableItem(String name, boolean select) {
		this.name = name;
		this.select = select;
	}

	public String getName() {
		return name;
	}

	public boolean isSelect() {
		return select;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
