/*
 * Binds gift tiles for a send panel. A tile is either a "more" button or a gift with its image,
 * name and a price label whose coin word is singular or plural. Gifts flagged as strong get
 * endless pulsing animations on the highlight image and the tile container. Each AnimatorSet is
 * stored as a view tag under view_quick_gift_tag and also added to animatorSets. The tag lets
 * per-row cancellation find the set when a row is recycled or detached, and the list lets
 * cancelAllAnimations stop every set the adapter started.
 */
package app.adapter2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.PulseInterpolator;
import decoding.DecoderHolder;
import decoding.StringDecoder;
import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftSendAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    /**
     * This flag only records whether a send happened; nothing in the adapter reads it.
     */
    public boolean hadSend = false;
    /**
     * The list holds every AnimatorSet started by this adapter. Sets are removed by
     * cancelAnimation or by cancelAllAnimations, which cancels all of them and clears the list.
     */
    public final List<AnimatorSet> animatorSets = new ArrayList<>();

    public GiftSendAdapter(@Nullable List<GiftItem> data) {
        super(R.layout.item_gift_send_layout,data);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // The same three ids are cancelled on recycle and on detach, so an off-screen row does not
        // keep running an infinite animation.
        cancelAnimation(holder ,R.id.cl_item_gift_send);
        cancelAnimation(holder , R.id.iv_item_gift_send_reange);
        cancelAnimation(holder , R.id.iv_item_gift_send_reange2);
    }

    public final void startPulseAnimation(ImageView view) {
        StringDecoder decoder = DecoderHolder.decoder;
        // The three animators target properties named by decoded strings. The first two share the
        // 0.98 → 1 → 1 → 0.98 keyframes, and the third runs 1 → 0.8 → 0.3 → 0.
        final ValueAnimator firstAnimator = ObjectAnimator.ofFloat(view,
                decoder.decode(new byte[]{}, new byte[]{}), 0.98f, 1f, 1f, 0.98f);
        final ValueAnimator secondAnimator = ObjectAnimator.ofFloat(view,
                decoder.decode(new byte[]{}, new byte[]{}), 0.98f, 1f, 1f, 0.98f);
        final ValueAnimator thirdAnimator = ObjectAnimator.ofFloat(view,
                decoder.decode(new byte[]{}, new byte[]{}), 1f, 0.8f, 0.3f, 0f);
        thirdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        // The tag is set before starting, so cancelAnimation can find this set from the view
        // alone.
        view.setTag(R.id.view_quick_gift_tag, animatorSet);
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        // The AnimatorSet duration of 5000 ms is applied to each child, and each child repeats
        // indefinitely.
        animatorSet.setDuration(5000);
        animatorSet.setInterpolator(new PulseInterpolator(0));
        animatorSet.start();
        animatorSets.add(animatorSet);
    }

    public final void cancelAnimation(BaseViewHolder holder, @IdRes int id){
        // getViewOrNull is used because a row layout may lack one of the ids; a missing view is
        // skipped.
        View view = holder.getViewOrNull(id);
        if (view != null && view.getTag(R.id.view_quick_gift_tag) instanceof AnimatorSet) {
            AnimatorSet animatorSet = (AnimatorSet) view.getTag(R.id.view_quick_gift_tag);
            animatorSet.cancel();
            // Removing the set from the list keeps animatorSets from holding sets that are already
            // cancelled.
            animatorSets.remove(animatorSet);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GiftItem item) {
        ImageView ivGift = helper.getView(R.id.iv_item_gift_send_img);
        TextView tvName = helper.getView(R.id.tv_item_gift_send_name);
        TextView tvPrice = helper.getView(R.id.tv_item_gift_send_value);
        TextView ivGiftMore = helper.getView(R.id.tv_item_gift_send_more);
        ConstraintLayout clContainer = helper.getView(R.id.cl_item_gift_send);
        ImageView ivStrong = helper.getView(R.id.iv_item_gift_send_reange);

        // The "more" tile hides the name and price with INVISIBLE, so they keep their layout
        // space, and it shows a fixed gift-box image instead of a remote one.
        if (item.isMoreButtonBean()) {
            tvName.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.INVISIBLE);
            ivGiftMore.setVisibility(View.VISIBLE);
            ivGift.setImageResource(R.mipmap.ic_gift_box);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            ivGiftMore.setVisibility(View.INVISIBLE);
            ImageLoader.loadInto(ivGift, AppUtils.getGiftImageUrl(item),0,0);
        }
        tvName.setText(item.getName());
        if (item.isCheckBag()) {
            tvPrice.setText(R.string.free_gift);
        } else {
            StringBuilder str = new StringBuilder();
            str.append(item.getCoinAmount());
            str.append(" ");
            try {
                // A parsed amount above 1 takes the plural string, and 1 or below takes the
                // singular. For example, "1" gives coin, "2.5" gives coins and "0.5" gives coin. A
                // value that cannot be parsed, such as null or "abc", throws, and the catch falls
                // back to the plural.
                if (Double.parseDouble(item.getCoinAmount()) > 1) {
                    str.append(getContext().getString(R.string.coins));
                } else {
                    str.append(getContext().getString(R.string.coin));
                }
            } catch (Exception e) {
                str.append(getContext().getString(R.string.coins));
            }

            tvPrice.setText(str);
        }
        // A missing or unparsable strong flag counts as false, because false is the default passed
        // to parseBoolean.
        if (ParseUtils.parseBoolean(item.getCheckStrong(), false)) {
            ivStrong.setVisibility(View.VISIBLE);
            startPulseAnimation(ivStrong);

            StringDecoder decoder = DecoderHolder.decoder;
            final ValueAnimator firstAnimator = ObjectAnimator.ofFloat(clContainer,
                    decoder.decode(new byte[]{}, new byte[]{}), 0.98f, 1f, 1f, 0.98f);
            final ValueAnimator secondAnimator = ObjectAnimator.ofFloat(clContainer,
                    decoder.decode(new byte[]{}, new byte[]{}), 0.98f, 1f, 1f, 0.98f);
            firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
            secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
            AnimatorSet animatorSet = new AnimatorSet();
            // The container's set uses the same tag key as the highlight image, so cancelAnimation
            // handles both in the same way.
            clContainer.setTag(R.id.view_quick_gift_tag, animatorSet);
            animatorSet.playTogether(firstAnimator, secondAnimator);
            animatorSet.setDuration(5000);
            animatorSet.setInterpolator(new PulseInterpolator(0));
            animatorSet.start();
            animatorSets.add(animatorSet);
        } else {
            ivStrong.setVisibility(View.GONE);
        }
    }

    public boolean isHadSend() {
        return hadSend;
    }

    public void setHadSend(boolean hadSend) {
        this.hadSend = hadSend;
    }

    /**
     * Null entries are skipped, and the list is cleared afterwards even though the view tags still
     * reference the cancelled sets.
     */
    public void cancelAllAnimations() {
        for (AnimatorSet animatorSet : animatorSets) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }
        animatorSets.clear();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        cancelAnimation(holder ,R.id.cl_item_gift_send);
        cancelAnimation(holder , R.id.iv_item_gift_send_reange);
        cancelAnimation(holder , R.id.iv_item_gift_send_reange2);
    }
}
