/*
 * Closes its VipProductDialog on click with dismissAllowingStateLoss, so a click after state is
 * saved does not throw.
 */
package app.dialog;

import android.view.View;

/**
 * VIP 商品弹窗点击关闭
 */
public final class DismissFragmentClickListener implements View.OnClickListener {
    public final VipProductDialog owner;

    public DismissFragmentClickListener(final VipProductDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.dismissAllowingStateLoss();
    }
}
