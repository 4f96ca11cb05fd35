/*
 * Handles throttled clicks on a preview page's peek and exchange buttons. A peek click either
 * spends a retry on an account check, shows a toast when the unlimited flag is set, or opens a
 * purchase dialog. An exchange click goes through the activity's permission check to the media
 * picker.
 */
package app.preview;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.main2.NayoApplication;

import app.dialog.PurchaseDialog2;

import decoding.DecoderHolder;

class PreviewChildClickListener extends ItemClickThrottleListener {
    private final PreviewActivity2 activity;

    PreviewChildClickListener(final PreviewActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is looked up in the activity's adapter, and a null item makes both branches do
        // nothing.
        MediaItem item = activity.adapter.getItemOrNull(position);
        if (view.getId() == R.id.tv_box_peek) {
            if (item != null) {
                int retryCount=NayoApplication.getInstance().getRetryCount();
                // Any positive app-wide retry count goes straight to the account check, ahead of
                // the unlimited and purchase paths.
                if (retryCount>0){
                    ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
                    activity.showLoading();
                    activity.presenter3.checkAccount(item.getSpicyBoxId());
                    return;
                }
                if (NayoApplication.isRegistering){
                    ToastUtils.showToast(activity,DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),0);
                    return;
                }
                ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
                // Only the url from the purchase callback is passed on, to load the account info.
                PurchaseDialog2.showDialog(activity.getSupportFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), item.getSpicyBoxId(), (url, text) -> {
                    activity.presenter3.loadAccountInfo(url);
                });
            }
        } else if (view.getId() == R.id.tv_exchange_box) {
            // Exchange needs both a profile and an item.
            if (activity.cardBean != null && item != null) {
                activity.checkPermissionAndOpen(activity.cardBean.getAccountId(), item.getImageUrl(), item.getSpicyBoxId());
            }
        }
    }
}
