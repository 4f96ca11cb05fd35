/*
 * Click listener that hides the forward confirmation dialog it holds, so any view it is set on
 * closes that dialog.
 */
package com.netease.yunxin.kit.chatkit.ui.dialog;

import android.view.View;

public final class ForwardConfirmDismissListener implements View.OnClickListener {
    public final ChatMessageForwardConfirmDialog dialog;

    public ForwardConfirmDismissListener(ChatMessageForwardConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.hide();
    }
}
