/*
 * Shows at most one loading dialog at a time, tracked through a static weak reference. Every show
 * variant goes through showDialog, which returns the dialog already showing instead of creating
 * another. updateMessage edits the text of the live dialog. dismiss2 cancels the dialog and clears
 * the shared state.
 */
package com.calvodor.nayo.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.base.ErrorLogger;
import app.bootstrap.TextPairHelper;

import com.calvodor.nayo.lib.R;

import java.lang.ref.WeakReference;

public class LoadingDialog {
    /**
     * Weak, so it does not keep the dialog or its activity alive. get() can return null after
     * collection, so readers check it.
     */
    public static WeakReference<AlertDialog> dialogRef;
    /**
     * Message given to the last showDialog call. updateMessage does not change it; dismissal
     * clears it.
     */
    public static String message;

    public static AlertDialog show(Context context) {
        return showDialog(context, null, true, true);
    }

    public static AlertDialog showDialog(Context context, String message, boolean showBackground, boolean isCancelable) {
        try {
            // While a dialog is showing, a new call ignores its message and style arguments and
            // returns the existing dialog.
            if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
                return dialogRef.get();
            }

            // The context must be an Activity. Otherwise the cast throws, the catch logs it, and
            // the method returns whatever dialogRef holds.
            if (context == null || ((Activity) context).isDestroyed()) {
                return null;
            }

            LoadingDialog.message = message;

            View view = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
            LinearLayout loadingContainer = view.findViewById(R.id.ll_loading_container);
            ProgressBar imgFront = view.findViewById(R.id.img_front);
            TextView message_tv = view.findViewById(R.id.tv_loading_dir);

            // With a background, the text and spinner are white. Without one, the text uses
            // R.color.black26 and the spinner uses a parsed color.
            if (showBackground) {
                loadingContainer.setBackgroundResource(R.drawable.loading_dialog_background);
                message_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                loadingContainer.setBackground(null);
                message_tv.setTextColor(ContextCompat.getColor(context, R.color.black26));
            }

            if (!TextUtils.isEmpty(message)) {
                message_tv.setText(message);
                message_tv.setVisibility(View.VISIBLE);
            } else {
                message_tv.setVisibility(View.GONE);
            }

            imgFront.setIndeterminateTintList(showBackground ? ColorStateList.valueOf(Color.WHITE) : ColorStateList.valueOf(Color.parseColor(TextPairHelper.encodePair("", ""))));
            AlertDialog loadingDialog = new AlertDialog.Builder(context, R.style.MyCommonDialog).create();
            // Touching outside never closes the dialog. The back key cancels it only when
            // isCancelable is true.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(isCancelable);//external param

            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            String text = loadingDialog.toString();
            TextPairHelper.encodePair("", "");
            boolean isShowing = loadingDialog.isShowing();
            loadingDialog.show();
            // The inflated view replaces the dialog's content after show().
            loadingDialog.setContentView(view);


            // The reference is replaced only after a successful show. On an exception the previous
            // reference is kept, and the catch dismisses that dialog.
            dialogRef = new WeakReference<>(loadingDialog);

        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            if (dialogRef != null && dialogRef.get() != null) {
                dialogRef.get().dismiss();
            }
        }

        // Returns null when no dialog was ever created or it has been collected.
        return dialogRef != null ? dialogRef.get() : null;
    }

    public static boolean isDialogShowing() {
        try {
            // If the dialog was collected, get() is null and the exception is caught, so this
            // reports false.
            return dialogRef != null && dialogRef.get().isShowing();
        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            return false;
        }
    }

    public static AlertDialog showWithMessage(Context context, String message) {

        return showDialog(context, message, true, true);

    }

    public static void showCancelable(Context context, String message, boolean cancelable) {

        showDialog(context, message, true, cancelable);

    }

    public static void updateMessage(String message) {
        // Does nothing when no dialog is held. A message view hidden because the dialog opened
        // without text is made visible.
        if (dialogRef != null && dialogRef.get() != null) {
            AlertDialog dialog = dialogRef.get();
            View tvLoadingDir = dialog.findViewById(R.id.tv_loading_dir);
            if (tvLoadingDir instanceof TextView) {
                if (tvLoadingDir.getVisibility() != View.VISIBLE) {
                    tvLoadingDir.setVisibility(View.VISIBLE);
                }
                ((TextView) tvLoadingDir).setText(message);
            }

        }
    }

    /**
     * false gives the look without a background.
     */
    public static void showWithStyle(Context context, boolean isSetDefaultStyle) {
        showDialog(context, null, isSetDefaultStyle, true);
    }

    public static AlertDialog showWithCancelable(Context context, boolean cancelable) {
        return showDialog(context, null, true, cancelable);
    }

    public static void dismissDialog() {
        dismiss2();
    }

    public static void dismiss2() {
        try {
            if (dialogRef != null && dialogRef.get() != null) {
                // cancel() also runs any cancel listener before dismissing.
                dialogRef.get().cancel();
                dialogRef = null;
                message = null;
            }
        } catch (Exception e) {
            ErrorLogger.logErrors("", "", "", "", e);
            // State is cleared even on failure, so the next showDialog builds a fresh dialog.
            dialogRef = null;
            message = null;
        }
    }

    public static AlertDialog getDialog() {
        return dialogRef != null ? dialogRef.get() : null;
    }
}
