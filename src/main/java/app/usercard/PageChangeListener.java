/*
 * Drives HomeFragment's swipeable card pager as a queue, where page 0 is always the head of
 * homeList. While page 0 is dragged, the top overlays fade out. Once the pager settles past page
 * 0, the consumed head card is removed, so the next card becomes page 0 and more data loads when
 * few cards remain. onPageSelected then rebinds the fragment to whatever card is now at the head.
 */
package app.usercard;

import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import app.presenter3.NearbyPresenter;

import com.calvodor.nayo.lib.model.UserProfile3;

import decoding.StringDecoder;

import decoding.DecoderHolder;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
   public final HomeFragment homeFragment;
   /**
    * Position from the previous scroll callback; -1 means no callback has arrived yet, which keeps
    * the very first event from removing a card.
    */
   public int lastPosition = -1;

   public PageChangeListener(final HomeFragment homeFragment) {
      this.homeFragment = homeFragment;
   }

   /**
    * Drops the head card and tells the adapter about the removal. It then sends a payload change
    * to the new head for a partial rebind. A head without a UserLock triggers a detail fetch.
    */
   public static void removeHeadItem(PageChangeListener listener) {
      if (!listener.homeFragment.homeList.isEmpty()) {
         UserProfile3 bean = listener.homeFragment.homeList.remove(0);  // 移除首个元素，更新列表和适配器
         listener.homeFragment.avatarAdapter.notifyItemRemoved(0);
         if (!listener.homeFragment.homeList.isEmpty()) {   //更新新的第0位元素
            listener.homeFragment.avatarAdapter.notifyItemChanged(0, DecoderHolder.messages.decode(new byte[0], new byte[0]));
         }
         if (bean.getUserLock() == null) {   //如果UserLock为空，则强制刷新
            ((NearbyPresenter)listener.homeFragment.presenter).fetchAccountDetail(bean);
         }
         // Example: with six cards, removing the head leaves five and nothing loads; at the next
         // removal four remain and fetchHomeData runs.
         if (listener.homeFragment.homeList.size() <= 4) {   //如果剩余数据<=4条，则加载更多数据
            listener.homeFragment.fetchHomeData();
         }

      }
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      String tag = this.homeFragment.tag;
      StringDecoder decoder = DecoderHolder.messages;
      decoder.decode(new byte[0], new byte[0]);
      decoder.decode(new byte[0], new byte[0]);
      decoder.decode(new byte[0], new byte[0]);
      //第一个Item滑动时，Home Fragment中的布局同步隐藏
      if (position == 0 && position == this.lastPosition) {
         if (this.homeFragment.binding.clTop.getVisibility() == 0) {
            this.homeFragment.binding.clTop.setAlpha(1.0F - positionOffset);
         }

         if (this.homeFragment.binding.flRecTag.getVisibility() == 0) {
            this.homeFragment.binding.flRecTag.setAlpha(1.0F - positionOffset);
         }

         if (this.homeFragment.binding.llIndicators.getVisibility() == 0) {
            this.homeFragment.binding.llIndicators.setAlpha(1.0F - positionOffset);
         }
      }
      //位置大于0且页面已切换时，移除第0个元素
      if (position > 0 && this.lastPosition != -1 && this.lastPosition != position) {
         this.homeFragment.binding.cardPager.post(() -> {
            PageChangeListener.removeHeadItem(this);
         });
      }
      this.lastPosition = position;
   }
   //首个元素与当前绑定的用户不一致时重新绑定
   @Override
   public void onPageSelected(int position) {
      super.onPageSelected(position);
      if (!this.homeFragment.homeList.isEmpty()) {
         UserProfile3 bean = this.homeFragment.homeList.get(0);
         // Rebinds when nothing is bound yet or the head's account id differs, so repeated
         // selections of the same card do not rebind it.
         if (this.homeFragment.currentBean == null || bean != null && !TextUtils.equals(bean.getAccountId(), this.homeFragment.currentBean.getAccountId())) {
            this.homeFragment.bindHomeBean(bean);
         }
      }
   }


}
