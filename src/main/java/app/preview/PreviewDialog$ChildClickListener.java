/*
 * Handles taps on the exchange and peek buttons inside preview pages, which reach it after
 * ItemClickThrottleListener's throttling. An exchange tap needs both a profile and an item, and
 * passes the account id, image url and box id to requestAndShowExchange. A peek tap goes down one
 * of three paths. With a positive app-wide retry count, it logs and starts the unlock through
 * presenter4.checkAccount. With NayoApplication.isRegistering set, it only shows a toast.
 * Otherwise it opens PurchaseDialog2, whose result reloads the account info.
 */
package app.preview;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.dialog.PurchaseDialog2;
import app.main2.NayoApplication;
import decoding.Strings;

public class PreviewDialog$ChildClickListener extends ItemClickThrottleListener {
    public final PreviewDialog dialog;

    public PreviewDialog$ChildClickListener(final PreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onThrottledItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View v, final int position) {
        // getItemOrNull gives null for a position outside the list, so both branches check item
        // before using it.
        MediaItem item = dialog.adapter.getItemOrNull(position);
        if (v.getId() == R.id.tv_exchange_box) {
            if (dialog.cardBean != null && item != null) {
                dialog.requestAndShowExchange(dialog.cardBean.getAccountId(), item.getImageUrl(), item.getSpicyBoxId());
            }
        } else if (v.getId() == R.id.tv_box_peek) {
            if (item != null) {
                final int retryCount = NayoApplication.getInstance().getRetryCount();
                // This count is filled in PreviewDialog.onPeekQuotaLoaded and lowered by one in
                // onBoxUnlocked, so a peek starts only while at least one remains.
                if (retryCount > 0) {

                    ActionHelper.logEvent(Strings.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
                    dialog.showLoading();
                    dialog.presenter4.checkAccount(item.getSpicyBoxId());
                } else if (NayoApplication.isRegistering) {
                    ToastUtils.showToast(dialog.getContext(), Strings.CIPHER.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                } else {

                    ActionHelper.logEvent(Strings.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);

                    PurchaseDialog2.showDialog(dialog.getChildFragmentManager(), Strings.CIPHER.decode(new byte[]{}, new byte[]{}), item.getSpicyBoxId(), (accountId, boxId1) -> {
                        dialog.presenter4.loadAccountInfo(accountId);
                    });
                }
            }
        }
    }
}
