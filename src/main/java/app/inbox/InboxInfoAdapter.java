/*
 * Binds MediaPost items into inbox rows through BaseQuickAdapter view holders. A full bind in
 * convert hides rows that have no detail, then fills the author line, tags, the unlock or
 * system-tip line, the box or task header and the lock-dependent buttons, and ends with
 * updatePhotoGrid and updateLikeView. A payload bind whose list holds one marker value reruns only
 * updateLikeView, so a like change avoids a full rebind. Holders are recycled between posts, so
 * many views are reset before being set, and the photo grid removes the video badges it added on
 * the previous bind before adding new ones.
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
import com.calvodor.nayo.lib.model.UnlockType;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.StringUtils2;
import com.calvodor.nayo.utils.AppUtils;

import image.ImageLoader;
import decoding.DecoderHolder;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

import org.libpag.PAGImageView;

public class InboxInfoAdapter extends BaseQuickAdapter<MediaPost, BaseViewHolder> {

    /**
     * Every row inflates the same item layout; the list may be null.
     */
    public InboxInfoAdapter(@Nullable List<MediaPost> data) {
        super(R.layout.adapter_item_inbox_info, data);
        // Registers these child views so taps on them reach the adapter's child click listener; a
        // view missing from this list gets no child click callback.
        addChildClickViewIds(R.id.iv_avatar, R.id.iv_more_action, R.id.fl_gift_btn, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.tv_say_hi, R.id.ll_like, R.id.fl_btn, R.id.play_with_her);
    }

    public static Boolean isPhotoLocked(MediaPhoto photo) {
        return !photo.isUnlock();
    }

    public static Boolean isPhotoNotUnlocked(MediaPhoto photo) {
        return !photo.isUnlock();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaPost mediaPost, @NonNull List<?> payloads) {
        super.convert(holder, mediaPost, payloads);
        if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            updateLikeView(holder, mediaPost);
        }
    }

    /**
     * Resets the like area to the unliked look first, because a recycled holder may still show
     * another post's liked state. It then applies the liked icon and colour and the formatted
     * count. With a null item or detail it stops after the reset.
     */
    public final void updateLikeView(BaseViewHolder helper, MediaPost item) {
        ImageView ivTrendLike = helper.getView(R.id.iv_trend_like);
        ivTrendLike.setImageResource(R.drawable.icon_like_white_n);
        helper.setTextColorRes(R.id.tv_like, R.color.white);
        helper.setGone(R.id.pagLike, true);
        // Returning here leaves the icon's visibility as the previous bind left it, since it is
        // only set to visible below.
        if (item == null || item.getDetail() == null) {
            return;
        }
        ivTrendLike.setVisibility(View.VISIBLE);
        if (item.isLiked()) {
            ivTrendLike.setImageResource(R.mipmap.icon_trend_like_s);
            helper.setTextColorRes(R.id.tv_like, R.color.color_ff1d53);
        }
        if (item.getDetail() != null) {
            helper.setText(R.id.tv_like, StringUtils2.formatCount(item.getDetail().getLikeNum()));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaPost mediaPost) {
        // A post without detail collapses its whole row. Everything after this point assumes the
        // detail is not null. The visible branch is needed because a recycled holder may have been
        // hidden by an earlier post.
        if (mediaPost.getDetail() == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        if (mediaPost.getUserInfo() != null) {
            ImageLoader.load(ivAvatar, mediaPost.getUserInfo().getAvatarGif(), 0, 0);
            // Nickname and age are joined by a decoded separator only when both are present, so a
            // lone age or a lone nickname shows without it.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(mediaPost.getUserInfo().getNickName())) {
                builder.append(mediaPost.getUserInfo().getNickName());
            }
            if (!TextUtils.isEmpty(mediaPost.getUserInfo().getAge())) {
                if (builder.length() > 0) {
                    builder.append(DecoderHolder.decoder.decode(new byte[]{47, -10}, new byte[]{}));
                }
                builder.append(mediaPost.getUserInfo().getAge());
            }
            holder
                    .setText(R.id.tv_nick, builder.toString())
                    .setText(R.id.tv_distance, mediaPost.getUserInfo().getDistance());
        }

        // The two "for you" tags are mutually exclusive: the plain tag shows on other users' posts
        // and the self tag on the user's own, and both need non-empty text. The auth badge shows
        // only when the real-person status equals the PASS name.
        holder
                .setText(R.id.tv_box_content, mediaPost.getDetail().getContent())
                .setGone(R.id.tv_box_content, TextUtils.isEmpty(mediaPost.getDetail().getContent()))
                .setGone(R.id.view_online, mediaPost.isOnline())
                .setGone(R.id.tv_text_tag, TextUtils.isEmpty(mediaPost.getShowForYou()) || mediaPost.isMe())
                .setGone(R.id.tv_text_self_tag, TextUtils.isEmpty(mediaPost.getShowForYou()) || !mediaPost.isMe())
                .setText(R.id.tv_text_tag, mediaPost.getShowForYou())
                .setText(R.id.tv_text_self_tag, mediaPost.getShowForYou())
                .setGone(R.id.iv_auth, mediaPost.getUserInfo() == null || !TextUtils.equals(mediaPost.getUserInfo().getRealPersonStatus(), VideoVerifyStatus.PASS.name()));

        TextView tvSubContent = holder.getView(R.id.tv_sub_content);
        View llUnlockInfo = holder.getView(R.id.ll_unlock_info);
        // An own post with an unlock type shows the unlock panel in place of the sub-content line.
        // Otherwise a non-empty system tip takes that line, and if there is no tip both are
        // hidden.
        if (mediaPost.getDetail().getUnlockType() != null && mediaPost.isMe()) {
            tvSubContent.setVisibility(View.GONE);
            llUnlockInfo.setVisibility(View.VISIBLE);
            ImageView ivUnLockImg = holder.getView(R.id.iv_unlock_img);
            TextView tvUnlockGiftNum = holder.getView(R.id.tv_unlock_gift_num);
            TextView tvUnlockContent = holder.getView(R.id.tv_unlock_content);
            // Clearing the tint and hiding the gift count first stops a tint or count from an
            // earlier bind on this holder from carrying over into a branch that does not set them.
            ivUnLockImg.setImageTintList(null);
            tvUnlockGiftNum.setVisibility(View.GONE);
            String content = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            if (TextUtils.equals(mediaPost.getDetail().getUnlockType(), UnlockType.EXCHANGE.name())) {
                ivUnLockImg.setImageResource(R.mipmap.icon_exchange_unlock);
                ivUnLockImg.setImageTintList(ColorStateList.valueOf(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))));
                content = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(mediaPost.getDetail().getUnlockType(), UnlockType.GIFT.name())) {
                if (mediaPost.getGiftInfo() != null) {
                    ImageLoader.load(ivUnLockImg, AppUtils.getGiftImageUrl(mediaPost.getGiftInfo()), 0, 0);
                }
                tvUnlockGiftNum.setVisibility(View.VISIBLE);
                // The gift branch shows the required unlock count next to the gift image,
                // formatted with the English locale so digits stay ASCII.
                String format = String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), mediaPost.getDetail().getUnlockNum());
                tvUnlockGiftNum.setText(format);
                content = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            } else {
                ivUnLockImg.setImageResource(R.mipmap.icon_no_unlock_limit);
                ivUnLockImg.setImageTintList(ColorStateList.valueOf(Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))));
            }

            tvUnlockContent.setText(content);
        } else if (!TextUtils.isEmpty(mediaPost.getSystemTips())) {
            tvSubContent.setVisibility(View.VISIBLE);
            llUnlockInfo.setVisibility(View.GONE);
            tvSubContent.setText(mediaPost.getSystemTips());
        } else {
            tvSubContent.setVisibility(View.GONE);
            llUnlockInfo.setVisibility(View.GONE);
        }

        View llTaskTags = holder.getView(R.id.ll_task_tags);
        View llTask = holder.getView(R.id.ll_task);
        TextView tvTagTitle = holder.getView(R.id.tv_tag_title);
        // Both task areas start hidden each bind. The task-box branch shows both, and the
        // challenge path below shows only the task area.
        llTaskTags.setVisibility(View.GONE);
        llTask.setVisibility(View.GONE);
        if (mediaPost.isTaskBox() && mediaPost.getTaskInfo() != null) {
            tvTagTitle.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            llTaskTags.setVisibility(View.VISIBLE);
            llTask.setVisibility(View.VISIBLE);
            holder.setGone(R.id.iv_box_tag, true);
            ImageLoader.load(holder.getView(R.id.iv_task_tag_img), mediaPost.getTaskInfo().getIcon(), 0, 0);
            TextView tvTaskName = holder.getView(R.id.tv_task_name);
            String name = mediaPost.getTaskInfo().getName();
            String taskName = "";
            if (!TextUtils.isEmpty(name)) {
                // Only names with the expected suffix are shown, upper-cased and without that suffix
                if (name.toLowerCase(Locale.ENGLISH).endsWith(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    // The cut uses the original name's length, so the last five characters are
                    // dropped: a nine-character name yields its first four, upper-cased.
                    taskName = name.toUpperCase(Locale.ENGLISH).substring(0, name.length() - 5);
                }
            }
            tvTaskName.setText(taskName);
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            // Task content is a decoded label at size 12, four spaces, then the task description.
            spanTextBuilder.appendSize(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 12);
            spanTextBuilder.append("    ");
            if (mediaPost.getTaskInfo() != null) {
                spanTextBuilder.append(mediaPost.getTaskInfo().getDesc());
            }
            holder.setText(R.id.tv_task_content, spanTextBuilder.builder);

            if (mediaPost.isTaskBox()) {
                String suffix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                // Only a MALE author switches to the alternate suffix; a null user info or any
                // other sex keeps the first one.
                if (mediaPost.getUserInfo() != null && TextUtils.equals(mediaPost.getUserInfo().getSex(), SexType.MALE.name())) {
                    suffix = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                }
                holder.setText(R.id.tv_play_text, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(suffix));
            }

        } else {
            // The tag icon and animation path depend on boost state and box kind, checked in the
            // order spicy, album, challenge, so the first matching kind wins. Only boosted posts
            // get an animation path. If no kind matches, icTag stays 0 and the tag image gets
            // resource 0.
            int icTag = 0;
            String resId = "";
            if (mediaPost.isBoost()) {
                if (mediaPost.isSpicyBox()) {
                    icTag = R.mipmap.icon_inbox_spicy_tag_boost;
                    resId = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                } else if (mediaPost.isAlbumBox()) {
                    icTag = R.mipmap.icon_inbox_album_tag_boost;
                    resId = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                } else if (mediaPost.isChallengeBox()) {
                    icTag = R.mipmap.icon_inbox_challenge_tag_boost;
                    resId = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                if (mediaPost.isSpicyBox()) {
                    icTag = R.mipmap.icon_inbox_spicy_tag;
                } else if (mediaPost.isAlbumBox()) {
                    icTag = R.mipmap.icon_inbox_album_tag;
                } else if (mediaPost.isChallengeBox()) {
                    icTag = R.mipmap.icon_inbox_challenge_tag;
                }
            }
            PAGImageView mPagView = holder.getView(R.id.pag_box_tag);
            // With no path the animation view is hidden, so non-boosted posts show only the static
            // tag icon.
            if (TextUtils.isEmpty(resId)) {
                mPagView.setVisibility(View.GONE);
            } else {
                mPagView.setVisibility(View.VISIBLE);
                mPagView.setPath(resId);
                mPagView.setRepeatCount(0);
                mPagView.play();
            }
            holder.setImageResource(R.id.iv_box_tag, icTag);
            holder.setGone(R.id.iv_box_tag, false);
            // Challenge boxes reuse the task area with the same label-plus-description content,
            // but the task tag strip stays hidden.
            if (mediaPost.isChallengeBox()) {
                tvTagTitle.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                llTask.setVisibility(View.VISIBLE);
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                spanTextBuilder.appendSize(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 12);
                spanTextBuilder.append("    ");
                if (mediaPost.getTaskInfo() != null) {
                    spanTextBuilder.append(mediaPost.getTaskInfo().getDesc());
                }
                holder.setText(R.id.tv_task_content, spanTextBuilder.builder);
            }
        }

        List<MediaPhoto> photoList = mediaPost.getPhotoList();
        // With an EXCHANGE or GIFT unlock type, the post counts as locked when it has photos and
        // BoxInfoMapperOne matches any of them. Any other unlock type is never locked. With no
        // unlock type the BoxInfoMapperTwo check decides.
        boolean isLock;
        if (mediaPost.getDetail().getUnlockType() != null) {
            if (TextUtils.equals(mediaPost.getDetail().getUnlockType(), UnlockType.EXCHANGE.name()) || TextUtils.equals(mediaPost.getDetail().getUnlockType(), UnlockType.GIFT.name())) {
                isLock = CollectionUtils2.isNotEmpty(mediaPost.getPhotoList()) && CollectionsKt.any(photoList, new BoxInfoMapperOne(0));
            } else {
                isLock = false;
            }
        } else {
            isLock = CollectionsKt.any(photoList, new BoxInfoMapperTwo(0));
        }

        // Own posts hide every action except possibly the more button. For others, an unlocked
        // normal post shows say-hi, an unlocked task box shows play-with-her, and a locked post
        // shows fl_btn and the cover. The gift button also needs the GIFT unlock type. Example:
        // someone else's locked GIFT post shows fl_btn, the cover and the gift button, and hides
        // say-hi and play-with-her.
        holder
                .setGone(R.id.tv_say_hi, mediaPost.isMe() || isLock || mediaPost.isTaskBox())
                .setGone(R.id.play_with_her, mediaPost.isMe() || isLock || !mediaPost.isTaskBox())
                .setGone(R.id.fl_btn, mediaPost.isMe() || !isLock)
                .setGone(R.id.view_cover, mediaPost.isMe() || !isLock)
                .setGone(R.id.fl_gift_btn, mediaPost.isMe() || !isLock || mediaPost.getDetail().getUnlockType() == null || !TextUtils.equals(mediaPost.getDetail().getUnlockType(), UnlockType.GIFT.name()))
                .setGone(R.id.iv_more_action, !(mediaPost.isMe() || (mediaPost.getUserInfo() != null && mediaPost.getUserInfo().isCanImpeach())));
        // The gift count and image inside the gift button are filled only when that button can be
        // visible, that is for another user's locked GIFT post.
        if (!mediaPost.isMe() && isLock) {
            if ((mediaPost.getDetail().getUnlockType() != null
                    && TextUtils.equals(mediaPost.getDetail().getUnlockType(), UnlockType.GIFT.name()))) {
                holder.setText(R.id.tv_gift_num, String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), mediaPost.getDetail().getUnlockNum()));
                ImageView imageView = holder.getView(R.id.iv_gift_image);
                if (mediaPost.getGiftInfo() != null) {
                    ImageLoader.load(imageView, AppUtils.getGiftImageUrl(mediaPost.getGiftInfo()), 0, 0);
                }
            }
        }
        // The grid and like views run last, and both guard their own null detail.
        updatePhotoGrid(holder, mediaPost);
        updateLikeView(holder, mediaPost);
    }

    /**
     * Lays out up to four thumbnails in fixed slots. Photos the viewer has not unlocked are
     * blurred, and video thumbnails get a 32dp badge view added to the container, tagged so the
     * next bind can find and remove it.
     */
    public final void updatePhotoGrid(BaseViewHolder helper, MediaPost inboxBean) {
        if (inboxBean == null || inboxBean.getDetail() == null) return;
        ConstraintLayout container = helper.getView(R.id.cl_images_container);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        ImageView iv4 = helper.getView(R.id.iv4);

        // Remove the video badges added by an earlier bind
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child == null || child.getTag() == null) continue;
            String tag = child.getTag().toString();
            if (tag.equals(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})) && (child instanceof ImageView)) {
                container.removeView(child);
            }
        }

        // All slots start hidden, so a post with no photos returns with an empty grid.
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        if (!CollectionUtils2.isNotEmpty(inboxBean.getPhotoList())) return;
        int imageCount = inboxBean.getPhotoList().size();
        int size = DisplayUtils.dpToPx(getContext(), 32.0F);
        ImageView[] views = new ImageView[]{iv1, iv2, iv3, iv4};
        for (int i = 0; i < Math.min(imageCount, 4); i++) {
            MediaPhoto mediaPhotoBean = inboxBean.getPhotoList().get(i);
            BlurTransformation transform = null;
            // Blur applies only when the photo is not unlocked, the post is not the user's own,
            // and the post needs unlocking. BlurTransformation takes a radius of 25 and
            // downsamples by 3.
            if (!mediaPhotoBean.isUnlock() && !inboxBean.isMe() && inboxBean.isNeedUnlocked()) {
                transform = new BlurTransformation(25, 3);
            }
            ImageView imageView = views[i];
            // With three photos the third one takes the fourth slot
            if (imageCount == 3 && i == 2) {
                imageView = views[3];
            }
            ImageLoader.loadWithTransform(imageView, mediaPhotoBean.getShowUrl(), transform);
            if (mediaPhotoBean.isVideoByEnd()) {
                ImageView ivTag = new ImageView(getContext());
                // Constraining all four sides to the thumbnail centres the badge over it.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
                params.startToStart = imageView.getId();
                params.endToEnd = imageView.getId();
                params.topToTop = imageView.getId();
                params.bottomToBottom = imageView.getId();
                ivTag.setLayoutParams(params);
                ivTag.setImageResource(R.mipmap.icon_edit_video_tag);
                // Without this tag the cleanup loop at the top would not remove the badge, and
                // badges would pile up across binds.
                ivTag.setTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                container.addView(ivTag);
            }
        }

        if (imageCount == 1) {
            iv1.setVisibility(View.VISIBLE);
        } else if (imageCount == 2) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
        } else if (imageCount == 3) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
        } else if (imageCount >= 4) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
        }
    }
}
