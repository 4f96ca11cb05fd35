/*
 * Binds inbox media posts into list rows: each row shows the poster's name and age, the post text,
 * unlock or system-tip info, task or challenge box details, action buttons, a photo grid of up to
 * four images with play icons on videos, and a like counter. A full bind runs convert, which fills
 * the header and box sections, picks which buttons show from ownership and photo lock state, then
 * calls updatePhotoGrid and updateLikeView last. A partial bind with a matching payload calls only
 * updateLikeView, so a like change does not reload images or rebuild the grid.
 */
package app.inbox;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.StringUtils2;
import com.calvodor.nayo.utils.AppUtils;

import java.util.List;
import java.util.Locale;

import decoding.StringDecoder;
import decoding.DecoderHolder;
import image.ImageLoader;
import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

/**
 * Adapter over MediaPost rows using one item layout; rows are recycled, so every bind resets any
 * view it may have changed on an earlier post.
 */
public class InboxInfoAdapter2 extends BaseQuickAdapter<MediaPost, BaseViewHolder> {

    /**
     * Registering these child ids makes the base adapter route their clicks to its child click
     * listener instead of the row click.
     */
    public InboxInfoAdapter2(@Nullable List<MediaPost> data) {
        super(R.layout.adapter_item_inbox_info, data);
        addChildClickViewIds(R.id.iv_avatar, R.id.iv_more_action, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.tv_say_hi, R.id.ll_like, R.id.fl_btn, R.id.play_with_her);
    }


    /**
     * Fills the four-slot photo grid; it first removes play icons added on an earlier bind, hides
     * all slots, then loads photos and shows slots by count.
     */
    private void updatePhotoGrid(BaseViewHolder helper, MediaPost bean) {
        if (bean == null || bean.getDetail() == null) {
            return;
        }

        // 获取包含所有图片的容器
        ConstraintLayout clImagesContainer = helper.getView(R.id.cl_images_container);

        // 获取所有 ImageView
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        ImageView iv4 = helper.getView(R.id.iv4);

        // 1. 清理上一次动态添加的视频播放图标
        for (int i = clImagesContainer.getChildCount() - 1; i >= 0; i--) {
            View child = clImagesContainer.getChildAt(i);
            if (child != null && (child.getTag() != null) && child.getTag().toString().equals(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                if (child instanceof ImageView) {
                    clImagesContainer.removeView(child);
                }
            }
        }

        // 2. 隐藏所有图片，稍后根据列表大小决定显示哪些
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);

        // With no photos the grid stays fully hidden, and any old play icons are already gone.
        if (!CollectionUtils2.isNotEmpty(bean.getPhotoList())) {
            return;
        }

        int size = bean.getPhotoList().size();
        // Play icons are 32dp square, converted to pixels for the layout params.
        int tagSize = DisplayUtils.dpToPx(getContext(), 32.0F);

        ImageView[] imageViews = new ImageView[]{iv1, iv2, iv3, iv4};

        // Only the first four photos are shown; any others in the list are ignored.
        for (int i = 0; i < Math.min(size, 4); i++) {
            MediaPhoto photo = bean.getPhotoList().get(i);
            BlurTransformation blurTransformation = null;
            // Blur only applies to a locked photo on someone else's post that still needs
            // unlocking; own posts are never blurred.
            if (!photo.isUnlock() && !bean.isMe() && bean.isNeedUnlocked()) {
                blurTransformation = new BlurTransformation(25, 3);
            }

            ImageView imageView;
            // With exactly three photos the third goes to iv4, matching the visibility below where
            // iv1, iv2 and iv4 show and iv3 stays hidden.
            if (size == 3 && i == 2) {
                imageView = imageViews[3];
            } else {
                imageView = imageViews[i];
            }
            ImageLoader.loadWithTransform(imageView, photo.getShowUrl(), blurTransformation);

            // 为视频缩略图添加播放图标
            if (photo.isVideoByEnd()) {
                // 1. 创建一个新的 ImageView 作为播放图标
                ImageView playIcon = new ImageView(getContext());

                // 2. 创建布局参数，用于约束播放图标的位置
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(tagSize, tagSize);

                // 3. 设置约束，让播放图标位于对应图片的中心
                params.startToStart = imageView.getId();
                params.endToEnd = imageView.getId();
                params.topToTop = imageView.getId();
                params.bottomToBottom = imageView.getId();

                // 4. 将布局参数应用到播放图标
                playIcon.setLayoutParams(params);

                // 5. 设置播放图标的资源和标签
                playIcon.setImageResource(R.mipmap.icon_edit_video_tag);
                // This tag is what the cleanup loop matches on the next bind to find and remove
                // the icon.
                playIcon.setTag(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));

                // 6. 将播放图标添加到容器中
                clImagesContainer.addView(playIcon);
            }
        }

        // 3. 根据图片数量设置 ImageView 的可见性
        if (size == 1) {
            iv1.setVisibility(View.VISIBLE);
        } else if (size == 2) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
        } else if (size == 3) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
        } else if (size >= 4) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used as the predicate for the any check in convert; returns true when the photo is not
     * unlocked.
     */
    public static Boolean isLocked(@NonNull MediaPhoto photo) {
        return !photo.isUnlock();
    }

    /**
     * Shows the like icon and count in the liked or unliked style; also the only work done for a
     * like payload.
     */
    private void updateLikeView(BaseViewHolder helper, MediaPost bean) {
        if (null == bean || null == bean.getDetail()) {
            return;
        }

        ImageView ivTrendLike = helper.getView(R.id.iv_trend_like);
        ivTrendLike.setVisibility(View.VISIBLE);
        if (bean.isLiked()) {
            ivTrendLike.setImageResource(R.mipmap.icon_trend_like_s);
            helper.setTextColorRes(R.id.tv_like, R.color.color_ff1d53);
        } else {
            ivTrendLike.setImageResource(R.drawable.icon_like_white_n);
            helper.setTextColorRes(R.id.tv_like, R.color.white);
        }
        // The pagLike view is always hidden here.
        helper.setGone(R.id.pagLike, true);
        helper.setText(R.id.tv_like, StringUtils2.formatCount(bean.getDetail().getLikeNum()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MediaPost bean) {
        // Posts without detail are hidden rather than bound, so later steps can call getDetail
        // without null checks.
        if (bean == null || bean.getDetail() == null) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        if (bean.getUserInfo() != null) {
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            ImageLoader.load(ivAvatar, bean.getUserInfo().getAvatarGif(), 0, 0);

            StringBuilder nickBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getUserInfo().getNickName())) {
                nickBuilder.append(bean.getUserInfo().getNickName());
            }
            if (!TextUtils.isEmpty(bean.getUserInfo().getAge())) {
                if (nickBuilder.length() > 0) {
                    // The separator is added only when a nickname is already present, so an age on
                    // its own has no leading separator.
                    nickBuilder.append(DecoderHolder.DECODER.decode(new byte[]{102, -119}, new byte[]{}));
                }
                nickBuilder.append(bean.getUserInfo().getAge());
            }

            helper.setText(R.id.tv_nick, nickBuilder.toString())
                    .setText(R.id.tv_distance, bean.getUserInfo().getDistance());
        }

        helper.setText(R.id.tv_box_content, bean.getDetail().getContent())
                .setGone(R.id.tv_box_content, TextUtils.isEmpty(bean.getDetail().getContent()))
                .setGone(R.id.view_online, bean.isOnline())
                .setGone(R.id.tv_text_tag, TextUtils.isEmpty(bean.getShowForYou()))
                .setText(R.id.tv_text_tag, bean.getShowForYou())
                .setGone(R.id.iv_auth, bean.getUserInfo() == null || !TextUtils.equals(bean.getUserInfo().getRealPersonStatus(), VideoVerifyStatus.PASS.name()));

        TextView tvSubContent = helper.getView(R.id.tv_sub_content);
        View llUnlockInfo = helper.getView(R.id.ll_unlock_info);
        // Unlock info is shown only on the user's own posts that have an unlock type; otherwise
        // system tips show if present, else both views are hidden.
        if (bean.getDetail().getUnlockType() != null && bean.isMe()) {
            tvSubContent.setVisibility(View.GONE);
            llUnlockInfo.setVisibility(View.VISIBLE);
            ImageView ivUnlockImg = helper.getView(R.id.iv_unlock_img);
            TextView tvUnlockGiftNum = helper.getView(R.id.tv_unlock_gift_num);
            TextView tvUnlockContent = helper.getView(R.id.tv_unlock_content);
            // Clears any tint left from an earlier bind, since the gift branch loads an image that
            // must not be tinted.
            ivUnlockImg.setImageTintList(null);
            tvUnlockGiftNum.setVisibility(View.GONE);
            StringDecoder decoder = DecoderHolder.DECODER;
            String content = decoder.decode(new byte[]{}, new byte[]{});
            if (bean.isExchangeUnlock()) {
                ivUnlockImg.setImageResource(R.mipmap.icon_exchange_unlock);
                ivUnlockImg.setImageTintList(ColorStateList.valueOf(Color.parseColor(decoder.decode(new byte[]{}, new byte[]{}))));
                content = decoder.decode(new byte[]{}, new byte[]{});
            } else if (bean.isGiftUnlock()) {
                if (bean.getGiftInfo() != null) {
                    ImageLoader.load(ivUnlockImg, AppUtils.getGiftImageUrl(bean.getGiftInfo()), 0, 0);
                }
                tvUnlockGiftNum.setVisibility(View.VISIBLE);
                // The English locale keeps the unlock count's digits in the same form on every
                // device.
                tvUnlockGiftNum.setText(String.format(Locale.ENGLISH, decoder.decode(new byte[]{}, new byte[]{}), bean.getDetail().getUnlockNum()));
                content = decoder.decode(new byte[]{}, new byte[]{});
            } else {
                ivUnlockImg.setImageResource(R.mipmap.icon_no_unlock_limit);
                ivUnlockImg.setImageTintList(ColorStateList.valueOf(Color.parseColor(decoder.decode(new byte[]{}, new byte[]{}))));
            }
            tvUnlockContent.setText(content);
        } else if (!TextUtils.isEmpty(bean.getSystemTips())) {
            tvSubContent.setVisibility(View.VISIBLE);
            llUnlockInfo.setVisibility(View.GONE);
            tvSubContent.setText(bean.getSystemTips());
        } else {
            tvSubContent.setVisibility(View.GONE);
            llUnlockInfo.setVisibility(View.GONE);
        }



        ImageView ivPlayImage = helper.getView(R.id.iv_btn_play_image);

        View ll_task_tags = helper.getView(R.id.ll_task_tags);
        View ll_task = helper.getView(R.id.ll_task);
        // Both task views start hidden each bind so a recycled row from a task or challenge post
        // does not keep them.
        ll_task_tags.setVisibility(View.GONE);
        ll_task.setVisibility(View.GONE);

        if (bean.isTaskBox() && null != bean.getTaskInfo()) {
            // 显示小任务部分
            ImageLoader.load(ivPlayImage, bean.getTaskInfo().getIcon(), 0, 0);
            ll_task_tags.setVisibility(View.VISIBLE);
            ll_task.setVisibility(View.VISIBLE);

            helper.setGone(R.id.iv_box_tag, true);
            // 设置盒子标签
            StringDecoder decoder = DecoderHolder.DECODER;
            helper.setText(R.id.tv_tag_title, decoder.decode(new byte[]{}, new byte[]{}));
            ImageLoader.load(((ImageView) helper.getView(R.id.iv_task_tag_img)), bean.getTaskInfo().getIcon(), 0, 0);

            // 设置任务名称
            TextView tvTaskName = helper.getView(R.id.tv_task_name);
            String taskName = bean.getTaskInfo().getName();
            String surname = "";
            if (!TextUtils.isEmpty(taskName) && taskName.toLowerCase(Locale.ENGLISH).endsWith(decoder.decode(new byte[]{}, new byte[]{}))) {
                int imgIndex = taskName.length();
                // Keeps the name without its last five characters, upper-cased; for a 12-character
                // name this gives the first 7 characters, and names not ending with the decoded
                // suffix leave the text empty.
                surname = taskName.toUpperCase(Locale.ENGLISH).substring(0, imgIndex - 5);
            }
            tvTaskName.setText(surname);

            if (null != bean.getTaskInfo()) {
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                spanTextBuilder.appendSize(decoder.decode(new byte[]{}, new byte[]{}), 12);
                spanTextBuilder.append("    ");
                if (null != bean.getTaskInfo()) {
                    spanTextBuilder.append(bean.getTaskInfo().getDesc());
                }
                helper.setText(R.id.tv_task_content, spanTextBuilder.builder);
            }

            // 设置按钮文字
            if (bean.isTaskBox()) {
                // The decoded default is replaced only when the poster's sex equals the MALE name,
                // then appended to the button text.
                String who = decoder.decode(new byte[]{}, new byte[]{});
                if (bean.getUserInfo() != null) {
                    String userGender = bean.getUserInfo().getSex();
                    if (TextUtils.equals(userGender, SexType.MALE.name())) {
                        who = decoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                helper.setText(R.id.tv_play_text, decoder.decode(new byte[]{}, new byte[]{}).concat(who));
            }

        } else if (bean.isChallengeBox()) {
            ll_task.setVisibility(View.VISIBLE);
            StringDecoder decoder = DecoderHolder.DECODER;
            helper.setText(R.id.tv_tag_title, decoder.decode(new byte[]{}, new byte[]{}));
            if (null != bean.getTaskInfo()) {
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                spanTextBuilder.appendSize(decoder.decode(new byte[]{}, new byte[]{}), 12);
                spanTextBuilder.append("    ");
                if (null != bean.getTaskInfo()) {
                    spanTextBuilder.append(bean.getTaskInfo().getDesc());
                }
                helper.setText(R.id.tv_task_content, spanTextBuilder.builder);
            }

            // 清空盒子标签图片
            helper.setImageResource(R.id.iv_box_tag, 0);
            helper.setGone(R.id.iv_box_tag, false);

        } else {
            // 清空盒子标签图片
            helper.setImageResource(R.id.iv_box_tag, 0);
            helper.setGone(R.id.iv_box_tag, false);
        }


        // Despite the name, this is true when at least one photo is locked, and false when the
        // list is empty or null.
        boolean allLocked = false;
        if (CollectionUtils2.isNotEmpty(bean.getPhotoList())) {
            allLocked = CollectionsKt.any(bean.getPhotoList(), InboxInfoAdapter2::isLocked);
        }

        // Own posts hide all reply buttons and show the more-action icon; on other posts with a
        // locked photo only fl_btn and the cover show; otherwise a task box shows play_with_her
        // and any other post shows tv_say_hi.
        helper.setGone(R.id.tv_say_hi, bean.isMe() || allLocked || bean.isTaskBox())
                .setGone(R.id.play_with_her, bean.isMe() || allLocked || !bean.isTaskBox())
                .setGone(R.id.fl_btn, bean.isMe() || !allLocked)
                .setGone(R.id.view_cover, bean.isMe() || !allLocked)
                .setGone(R.id.iv_more_action, !bean.isMe());


        // Runs after the visibility setup above; both helpers repeat the detail check, which
        // convert has already passed.
        updatePhotoGrid(helper, bean);
        updateLikeView(helper, bean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaPost item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);

        // Only a payload matching the decoded marker triggers the like refresh; other payloads
        // update nothing here.
        if (payloads.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            updateLikeView(holder, item);
        }
    }
}
