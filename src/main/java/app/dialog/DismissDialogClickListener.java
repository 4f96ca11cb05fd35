package app.dialog;

import android.view.View;

/**
 * 底部弹窗点击关闭
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomNoticeDialog owner;

    public DismissDialogClickListener(final BottomNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.dismissAllowingStateLoss();
    }
}
