package com.calvodor.nayo.utils;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher whose subclasses override only what they need (mostly afterTextChanged). */
public abstract class SimpleTextWatcher implements TextWatcher {
    public SimpleTextWatcher(int ignored) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
