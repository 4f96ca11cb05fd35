/*
 * Click listener that hides the forward selection dialog passed to it, so any view it is set on
 * closes that dialog.
 */
package com.netease.yunxin.kit.chatkit.ui.dialog;

import android.view.View;

public final class ForwardSelectDismissListener implements View.OnClickListener {
    public final ChatBaseForwardSelectDialog dialog;

    public ForwardSelectDismissListener(ChatBaseForwardSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.hide();
    }
}
