/*
 * Handles taps on items in the avatar list of the user card that HomeFragment shows, reading its
 * currentBean and calling into its presenter and dialogs. An exchange tap on a spicy-box avatar
 * starts HomeFragment's permission check for that box. A peek tap on a spicy-box avatar goes one
 * of three ways. With retries left, it reports and unlocks directly. During registration, it shows
 * a toast. Otherwise it reports and opens the purchase dialog.
 */
package app.usercard;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaEntry;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.dialog.PurchaseDialog2;

import app.main2.NayoApplication;

import decoding.StringDecoder;

import decoding.DecoderHolder;

public class AvatarClickListener extends ItemClickThrottleListener {
/**
 * Owning fragment; its currentBean, boxPresenter and loading state are read and driven from here
 * on each click.
 */
public final HomeFragment homeFragment;

   public AvatarClickListener(final HomeFragment homeFragment) {
      this.homeFragment = homeFragment;
   }

   //处理用户头像列表的点击项（秘密盒子兑换、偷看）
   @Override
   public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
      //处理交易
      //若用户点击了交易按钮，且currentBean不为空，且avatars列表不为空，且avatars列表的大小大于当前点击的索引，且索引>=0
      //    则获取对应的MediaEntry，若为spicyBox，则交给HomeFragment处理
      if (view.getId() == R.id.tv_exchange_box) {
         // The bounds checks guard the get below, so a stale position such as -1, or 3 in a
         // three-item list, is silently ignored.
         if (homeFragment.currentBean != null && CollectionUtils2.isNotEmpty(homeFragment.currentBean.getAvatars()) && homeFragment.currentBean.getAvatars().size() > position && position >= 0) {
            MediaEntry bean = homeFragment.currentBean.getAvatars().get(position);
            if (bean.isSpicyBox()) {
               HomeFragment.startPermissionCheck(homeFragment, homeFragment.currentBean.getAccountId(), bean.getImageUrl(), bean.getSpicyBoxId());
            }
         }
      }
      //处理Leak
      //若用户点击了Leak按钮，且currentBean不为空，且avatars列表不为空，且avatars列表的大小大于当前点击的索引，且索引>=0
      //   若为spicyBox，则分3种情况
      //      若剩余次数>0，则上报埋点并直接请求解锁
      //      若isRegistering为true，则Toast提示
      //      否则上报埋点并弹出购买对话框
      else if (view.getId() == R.id.tv_box_peek && homeFragment.currentBean != null && CollectionUtils2.isNotEmpty(homeFragment.currentBean.getAvatars()) && homeFragment.currentBean.getAvatars().size() > position && position >= 0) {
         MediaEntry bean = homeFragment.currentBean.getAvatars().get(position);
         if (bean.isSpicyBox()) {
            // 还有剩余次数，直接请求解锁
            if (NayoApplication.getInstance().getRetryCount() > 0) {
               // The report is sent and the spinner shown before the unlock request starts, so the
               // loading state covers the whole request.
               ActionHelper.report(DecoderHolder.messages.decode(new byte[0], new byte[0]), null, null, null);
               homeFragment.showLoading();
               homeFragment.boxPresenter.requestUnlock(bean.getSpicyBoxId());
               return;
            }
            // Checked only after the retry count, so a user with retries left still unlocks while
            // registering.
            if (NayoApplication.isRegistering) {
               ToastUtils.showToast(homeFragment.getContext(), DecoderHolder.messages.decode(new byte[0], new byte[0]), 0);
               return;
            }

            // 埋点和弹出购买弹窗
            StringDecoder decoder = DecoderHolder.messages;
            ActionHelper.report(decoder.decode(new byte[0], new byte[0]), null, null, null);
            // The dialog's callback takes the chosen box id and calls requestBoxUnlock, a
            // different presenter path from the requestUnlock used when retries remain.
            PurchaseDialog2.showDialog(homeFragment.getChildFragmentManager(), decoder.decode(new byte[0], new byte[0]), bean.getSpicyBoxId(), (boxId, extra) -> homeFragment.boxPresenter.requestBoxUnlock(boxId));

         }
      }

   }
}
