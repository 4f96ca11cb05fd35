/*
 * Binds a profile's posts as thumbnail cells. Each cell shows the first photo of its post, blurred
 * while locked, marks videos, and shows a type badge. The fourth cell also becomes a "more" entry
 * when the threshold given to setMoreThreshold is above 4.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.TopicItem;
import com.calvodor.nayo.lib.util.CollectionUtils2;

import image.ImageLoader;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class TrendAdapter extends BaseQuickAdapter<TopicItem, BaseViewHolder> {

    /**
     * -1 by default, which keeps the "more" marker hidden until a threshold above 4 is set.
     */
    public int moreThreshold = -1;

    public TrendAdapter() {
        super(R.layout.adapter_item_home_trend);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicItem item) {
        ImageView ivTrendBackground = helper.getView(R.id.iv_home_trend_img);
        ImageView ivTrendType = helper.getView(R.id.iv_home_trend_type);
        ImageView ivTrendVideoTag = helper.getView(R.id.iv_trend_video_tag);
        // The video tag and the overlay alpha are reset on every bind, so a recycled cell never
        // keeps the previous post's state.
        ivTrendVideoTag.setVisibility(View.GONE);

        var trendViewOverlay = helper.getView(R.id.trend_cover);
        trendViewOverlay.setAlpha(0.05f);

        if (CollectionUtils2.isNotEmpty(item.getPhotoList())) {
            MediaPhoto mediaPhoto = item.getPhotoList().get(0);

            if (mediaPhoto.isVideoByEnd()) {
                //视频
                ivTrendVideoTag.setVisibility(View.VISIBLE);
            }

            // 没解锁，显示模糊背景,否则显示原始图片
            BlurTransformation blurTransformation = null;
            if (!mediaPhoto.isUnlock() && item.isNeedUnlocked()) {
                // Blur radius 25 with sampling 3; it is applied only when the photo is still
                // locked and the post needs unlocking, so either flag alone leaves the image
                // sharp.
                blurTransformation = new BlurTransformation(25, 3);
            }
            ImageLoader.loadImage(ivTrendBackground, mediaPhoto.getUrl(), blurTransformation);

            // 大于 4 张显示“更多”
            View trendViewMore = helper.getView(R.id.trend_view_more);
            int position = helper.getBindingAdapterPosition();
            // Position 3 is the fourth cell. With a threshold of 6 that cell shows "more", and
            // with a threshold of 4 or less no cell does.
            if (moreThreshold > 4 && position == 3) {
                if (mediaPhoto.isUnlock()) { // 解锁增加额外半透背景
                    trendViewOverlay.setAlpha(0.7f);
                }
                trendViewMore.setVisibility(View.VISIBLE);
            } else {
                trendViewMore.setVisibility(View.GONE);
            }
        }

        // 有 Icon 优先显示
        if (item.getIcon() != null) {
            // A non-null icon wins over the box flags. The returns make the checks below
            // exclusive, tried in the order spicy, album, challenge.
            ImageLoader.loadIcon(ivTrendType, item.getIcon(), 0, 0);
            return;
        }

        if (item.isSpicyBox()) {
            ivTrendType.setImageResource(R.mipmap.icon_inbox_spicy_small);
            return;
        }

        if (item.isAlbumBox()) {
            ivTrendType.setImageResource(R.mipmap.icon_inbox_album_small);
            return;
        }

        if (item.isChallengeBox()) {
            ivTrendType.setImageResource(R.mipmap.icon_inbox_challenge_small);
            return;
        }
    }

    // > 4 才显示 “更多” 标线
    public void setMoreThreshold(int threshold) {
        // Does not rebind any cells; the value affects only cells bound after it is set.
        moreThreshold = threshold;
    }
}
