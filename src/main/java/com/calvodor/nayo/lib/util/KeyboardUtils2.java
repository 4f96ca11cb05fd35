/*
 * Shows or hides the soft keyboard through the InputMethodManager looked up from the given
 * context. Each method does nothing when an argument is null. hideKeyboard uses the window token
 * of the activity's focused view; hideKeyboardFromView uses the given view's token.
 */
package com.calvodor.nayo.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.bootstrap.TextPairHelper;

public class KeyboardUtils2 {

    public static void showKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(TextPairHelper.encodePair("", ""));
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            // 得到当前焦点的View, 获取焦点的View才能弹出/隐藏输入法
            View currentFocus = activity.getCurrentFocus();
            // With no focused view there is no token to hide against, so nothing happens.
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(TextPairHelper.encodePair("", ""));
                // HIDE_NOT_ALWAYS leaves a keyboard that the user explicitly forced open.
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void hideKeyboardFromView(Context context, View view) {
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(TextPairHelper.encodePair("", ""));
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
