/*
 * Binds visitor entries to list rows and runs each row's animations: a breathing pulse on the
 * activity dot, a wave behind it, flying hearts and a scrolling impression text. convert fills
 * text, visibility, avatar, chat icon and dot color on each bind. onViewAttachedToWindow starts
 * the animations for the row's bean, and onViewRecycled and onViewDetachedFromWindow stop them
 * again. animatingViews is shared by these callbacks and by startBreathing and stopBreathing,
 * which restart or clear every tracked dot at once.
 */
package app.seeme;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.HeartFlyView;
import app.ui.MarqueeTextView;
import app.ui.WaveView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.model.VisitedPageData;
import com.calvodor.nayo.lib.util.DisplayUtils;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SeeMeAdapter extends BaseQuickAdapter<VisitedPageData.DetailsBean, BaseViewHolder> {

    /**
     * Activity-dot views given a breathing animation on attach; each is removed on detach, on
     * recycle, or when an attached row's bean is not activeType 3.
     */
    public final List<View> animatingViews  = new ArrayList<>();

    public SeeMeAdapter(@Nullable List<VisitedPageData.DetailsBean> data) {
        super(R.layout.item_chat_see_me_layout, data);



        // Lets the base adapter's child-click listener receive taps on the chat button.
        addChildClickViewIds(R.id.iv_item_see_me_chat);
    }

    /**
     * Builds one infinitely repeating Animation and starts it on every tracked dot, so they share
     * a single instance and pulse in step; does nothing without a context.
     */
    public void startBreathing() {
        if (this.getContext()==null) return;
        Animation breathAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.breathanim);
        breathAnimation.setRepeatCount(Animation.INFINITE);
        for (View view : animatingViews) {
            if (view != null) {
                view.startAnimation(breathAnimation);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VisitedPageData.DetailsBean bean) {

        // Subtracts headers so that parity follows the data index: with one header, adapter
        // position 3 gives 2, which is even, so only a 0.5dp right margin is set. A position of -1
        // gives an odd remainder in Java and takes the left-margin branch.
        final int realPosition = helper.getBindingAdapterPosition() - getHeaderLayoutCount();

        int leftMargin = 0;
        int rightMargin = 0;
        if (realPosition % 2 == 0) {
            rightMargin = DisplayUtils.dpToPx(getContext(), 0.5f);
        } else {
            leftMargin = DisplayUtils.dpToPx(getContext(), 0.5f);
        }

        // Margins can only be set on MarginLayoutParams; other layout params are left as they are.
        if (helper.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).leftMargin = leftMargin;
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).rightMargin = rightMargin;
        }

        // Non-empty visitedText goes to tv_item_see_me_prise unless showTextType is 2, and to
        // tv_friend_impression unless showTextType is set to something other than 2. When
        // showTextType is null, both views show it. The super icon is always hidden, and the auth
        // badge shows only when authStatusEnum equals the PASS name.
        helper.setText(R.id.tv_item_see_me_nick, bean.getNickName())
                .setText(R.id.tv_item_see_me_prise, bean.getVisitedText())
                .setGone(R.id.tv_item_see_me_prise, TextUtils.isEmpty(bean.getVisitedText()) || (bean.getShowTextType() != null && bean.getShowTextType() == 2))
                .setGone(R.id.tv_friend_impression, TextUtils.isEmpty(bean.getVisitedText()) || (bean.getShowTextType() != null && bean.getShowTextType() != 2))
                .setText(R.id.tv_friend_impression, bean.getVisitedText())
                .setGone(R.id.img_item_see_me_super, true)
                .setText(R.id.tv_item_see_me_desc, bean.getActiveTime())
                .setGone(R.id.img_item_see_me_auth, !TextUtils.equals(bean.getAuthStatusEnum(), VideoVerifyStatus.PASS.name()))
                .setGone(R.id.ll_active_info, TextUtils.isEmpty(bean.getActiveTime()));

        // Starts the marquee only when it is stopped, so a rebind does not restart a scroll
        // already running.
        if (bean.getShowTextType() != null && bean.getShowTextType() == 2) {
            final MarqueeTextView marqueeTextView = helper.getView(R.id.tv_friend_impression);
            if (marqueeTextView.isStopped()) {
                marqueeTextView.startMarquee();
            }
        }

        final ImageView iv_item_see_me_chat = helper.getView(R.id.iv_item_see_me_chat);

        ImageView iv_item_see_me_avatar = helper.getView(R.id.iv_item_see_me_avatar);
        String headImg = bean.getHeadImg();
        // Unvisited entries get a blurred avatar, using BlurTransformation with radius 25 and
        // sampling 3.
        if (bean.isCheckVisited()) {
            ImageLoader.loadImage(
                    iv_item_see_me_avatar,
                    headImg, 0,0);
        } else { ImageLoader.loadWithTransformation(iv_item_see_me_avatar, headImg,
                    new BlurTransformation(25,3));
        }
        if (bean.isCheckStrong()) {
            iv_item_see_me_chat.setImageResource(R.mipmap.icon_home_hi);
        } else {
            iv_item_see_me_chat.setImageResource(R.mipmap.icon_say_hi_white1);
        }
        int activeType = bean.getActiveType();
        ImageView iv_item_see_me_achive = helper.getView(R.id.iv_item_see_me_achive);
        WaveView waveView = helper.getView(R.id.wave_item_see_me_active);
        // Holder views are reused, so the wave is reset to hidden and stopped before the branches;
        // only activeType 3 starts it again here.
        waveView.setVisibility(View.GONE);
        waveView.stopWave(); // STOP WAVEVIEW ANIMATION

        // An empty activeTime hides the dot whatever the type. Types 3 and 2 show it green, 1 gray
        // and 0 hide it. Any other value leaves the dot as the holder's previous binding set it.
        if (TextUtils.isEmpty(bean.getActiveTime())) {
            iv_item_see_me_achive.setVisibility(View.GONE);
        } else if (activeType == 3) {
            iv_item_see_me_achive.setVisibility(View.VISIBLE);
            iv_item_see_me_achive.setImageResource(R.color.theme_green);
            waveView.setVisibility(View.VISIBLE);
            waveView.startWave();
        } else if (activeType == 2) {
            iv_item_see_me_achive.setVisibility(View.VISIBLE);
            iv_item_see_me_achive.setImageResource(R.color.theme_green);
        } else if (activeType == 1) {
            // 渲染成灰色
            iv_item_see_me_achive.setVisibility(View.VISIBLE);
            iv_item_see_me_achive.setImageResource(R.color.theme_gray6);
        } else if (activeType == 0) {
            iv_item_see_me_achive.setVisibility(View.GONE);
        }

    }



    /**
     * Views are fetched before super is called; then the dot leaves animatingViews and loses its
     * animation, and the hearts, wave and marquee are stopped, the same steps as on detach.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        ImageView achieveView = holder.getViewOrNull(R.id.iv_item_see_me_achive);
        HeartFlyView flyView = holder.getViewOrNull(R.id.fly_fg_recent_heart);
        super.onViewRecycled(holder);

        if (achieveView != null) {
            animatingViews.remove(achieveView);
            if (achieveView.getAnimation() != null) {
                achieveView.clearAnimation();
            }

        }

        if (flyView != null) {
            flyView.cancelPendingHearts();
        }

        WaveView waveView = holder.getViewOrNull(R.id.wave_item_see_me_active);
        if (waveView != null) {
            waveView.stopWave(); // STOP WAVEVIEW ANIMATION
        }

        MarqueeTextView tv_friend_impression = holder.getViewOrNull(R.id.tv_friend_impression);
        if (tv_friend_impression != null && !tv_friend_impression.isStopped()) {
            tv_friend_impression.stopScroll();
        }


    }

    /**
     * Clears the animations but keeps the views in animatingViews, so a later startBreathing can
     * start them again.
     */
    public void stopBreathing() {

        for (View view : animatingViews) {
            if (view != null && view.getAnimation() != null) {
                view.clearAnimation();
            }
        }

    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Header, footer and empty rows are skipped; only data rows are looked up and animated.
        if (holder.getItemViewType() == BaseQuickAdapter.HEADER_VIEW
                || holder.getItemViewType() == BaseQuickAdapter.FOOTER_VIEW
                || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) return;

            WaveView waveView = holder.getView(R.id.wave_item_see_me_active);
            ImageView achieveView = holder.getView(R.id.iv_item_see_me_achive);


            HeartFlyView flyView = holder.getView(R.id.fly_fg_recent_heart);
            // Each attach loads its own Animation instance, unlike the shared one in
            // startBreathing.
            Animation breathAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.breathanim);
            breathAnimation.setRepeatCount(Animation.INFINITE);

            List<VisitedPageData.DetailsBean> data = getData();
            int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
            // Returns without starting anything when the position, after headers are subtracted,
            // falls outside the data list.
            if (data == null || data.isEmpty() || layoutPosition <= -1 || layoutPosition >= data.size()) return;

            VisitedPageData.DetailsBean preBean = data.get(layoutPosition);
            // activeType 3 colors the wave green, starts it, tracks the dot and starts its
            // breathing. Otherwise the wave is hidden and stopped and the dot is untracked and
            // cleared.
            if (preBean.getActiveType() == 3) {
                waveView.setVisibility(View.VISIBLE);
                waveView.setColor(ContextCompat.getColor(getContext(), R.color.theme_green));
                waveView.startWave();
                animatingViews.add(achieveView);
                achieveView.startAnimation(breathAnimation);

            } else {
                waveView.setVisibility(View.GONE);
                waveView.stopWave();// STOP WAVEVIEW ANIMATION

                Animation preAnimation = achieveView.getAnimation();
                animatingViews.remove(achieveView);
                if (preAnimation != null) {
                    achieveView.clearAnimation();
                }
            }

             // The heart interval is set to 500 before flying starts. The else branch only cancels
             // pending hearts and leaves the view's visibility unchanged.
             if (preBean.isCheckStrong()) {
                flyView.setVisibility(View.VISIBLE);
                flyView.setIntervalDuration(500L);
                flyView.startFlying(true);
            } else {
                flyView.cancelPendingHearts();
            }

              // Detach stops the marquee, so it is started here again for rows with showTextType
              // 2.
              if (preBean.getShowTextType() != null && preBean.getShowTextType() == 2) {
                final MarqueeTextView marqueeTextView = holder.getView(R.id.tv_friend_impression);
                if (marqueeTextView.isStopped()) {
                    marqueeTextView.startMarquee();
                }
            }

    }

    /**
     * Mirrors onViewRecycled: a detached row keeps no tracked dot, running wave, pending hearts or
     * scrolling text.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        ImageView achieveView = holder.getViewOrNull(R.id.iv_item_see_me_achive);
        HeartFlyView flyView = holder.getViewOrNull(R.id.fly_fg_recent_heart);
        super.onViewDetachedFromWindow(holder);

        if (achieveView != null) {
            animatingViews.remove(achieveView);
            if (achieveView.getAnimation() != null) {
                achieveView.clearAnimation();
            }
        }

        if (flyView != null) {
            flyView.cancelPendingHearts();
        }

        WaveView waveView = holder.getViewOrNull(R.id.wave_item_see_me_active);
        if (waveView != null) {
            waveView.stopWave(); // STOP WAVEVIEW ANIMATION
        }

        MarqueeTextView tv_friend_impression = holder.getViewOrNull(R.id.tv_friend_impression);
        if (tv_friend_impression != null && !tv_friend_impression.isStopped()) {
            tv_friend_impression.stopScroll();
        }


    }
}
