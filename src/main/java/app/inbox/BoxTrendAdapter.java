/*
 * Binds a horizontal strip of MediaItem2 thumbnails, showing each item's like count, video tag
 * and, for boosted items, a PAG animation chosen from the box type. The list may hold fewer items
 * than totalCount, in which case the last cell shows the remaining count instead of likes. Corner
 * rounding and margins depend on whether the cell is first or last, so each bind resets them
 * before applying the edge cases.
 */
package app.inbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.MediaItem2;

import java.util.List;
import java.util.Locale;

import decoding.DecoderHolder;
import image.ImageLoader;
import org.libpag.PAGImageView;

public class BoxTrendAdapter extends BaseQuickAdapter<MediaItem2, BaseViewHolder> {

    /**
     * Full number of entries in the box; can be larger than the bound list, which drives the
     * remainder label.
     */
    public int totalCount;
    /**
     * May be null; then no box type is matched for boosted items.
     */
    public BoxInfo boxInfo;

    public BoxTrendAdapter(@Nullable List<MediaItem2> data, BoxInfo boxInfo, int totalCount) {
        super(R.layout.adapter_item_my_box_trend_small, data);
        this.totalCount = totalCount;
        this.boxInfo = boxInfo;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MediaItem2 item) {
        final TextView totalCountTv = baseViewHolder.getView(R.id.tv_total_count);

        final TextView likeNumTv = baseViewHolder.getView(R.id.tv_like_num);
        likeNumTv.setText(String.valueOf(item.getLikeNum()));
        // Reset to the default background first so a recycled holder that was liked does not keep
        // the highlighted one.
        likeNumTv.setBackgroundResource(R.drawable.shape_black_4r);
        if (item.isLiked()){
            likeNumTv.setBackgroundResource(R.drawable.shape_brand6_4r);
        }

        int position = baseViewHolder.getBindingAdapterPosition();
        // The last item shows how many more entries there are instead of its like count
        if (getData().size()<totalCount&&(position==getData().size()-1)){
            // The decoded format string receives that single integer; Locale.ENGLISH keeps digit
            // formatting independent of the device locale.
            totalCountTv.setText(String.format(Locale.ENGLISH,DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}),totalCount-getData().size()));
            totalCountTv.setVisibility(View.VISIBLE);
            likeNumTv.setVisibility(View.GONE);
        }else {
            likeNumTv.setVisibility(View.VISIBLE);
            totalCountTv.setVisibility(View.GONE);
        }

        final ShapeableImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();

        int radius = DisplayUtils.dpToPx(getContext(),8f);
        int end = DisplayUtils.dpToPx(getContext(),1f);
        // All corners start square so rounding from an earlier position does not linger on a
        // recycled view.
        builder.setAllCornerSizes(0f);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) baseViewHolder.itemView.getLayoutParams();
        // Margins are reset for the same reason before the first and last cases override them.
        params.setMarginStart(0);
        params.setMarginEnd(end);

        if (position == 0){
            builder.setBottomLeftCornerSize(radius);
            builder.setTopLeftCornerSize(radius);
            // The first cell rounds its left side and gets a start margin of twice the radius,
            // 16dp.
            params.setMarginStart(2*radius);
        }

        // With a single item both this block and the first one apply, rounding all four corners.
        if (position == getData().size()-1){
            builder.setTopRightCornerSize(radius);
            builder.setBottomRightCornerSize(radius);
            params.setMarginEnd(2*radius);
        }

        // Reassigning the params makes the margin changes take effect on the item view.
        baseViewHolder.itemView.setLayoutParams(params);

        ivImage.setShapeAppearanceModel(builder.build());
        ImageLoader.load(ivImage,item.getShowUrl(), 0, 0);

        View ivVideoTag = baseViewHolder.getView(R.id.iv_video_tag);
        if (item.isVideUrl()) {
            ivVideoTag.setVisibility(View.VISIBLE);
        }else {
            ivVideoTag.setVisibility(View.GONE);
        }

        // The tag container is hidden for items that are not boosted.
        baseViewHolder.setGone(R.id.flTags,!item.isBoost());
        if (item.isBoost()){
            PAGImageView pagTag = baseViewHolder.getView(R.id.pagTag);
            // Stays empty when boxInfo is null or none of the three box types match.
            String boxType = "";
            if(boxInfo != null){
                if(boxInfo.isAlbumBox()){
                    boxType = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                }else if(boxInfo.isSpicyBox()){
                    boxType = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                }else if(boxInfo.isChallengeBox()){
                    boxType = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                }
            }
            pagTag.setPath(boxType);
            pagTag.setRepeatCount(0);
            pagTag.play();
        }
    }
}
