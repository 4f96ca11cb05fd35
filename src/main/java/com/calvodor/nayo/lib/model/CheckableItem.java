package com.calvodor.nayo.lib.model;

/** An item of a choice list that can be checked (filtered by app.dialog.CheckedFilter). */
public interface CheckableItem {
    boolean isChecked();
}
