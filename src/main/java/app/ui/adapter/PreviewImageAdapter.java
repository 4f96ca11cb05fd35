/*
 * Shows a read-only grid of MediaItem photos and blurs items that are spicy boxes (unless they are
 * the cover), burned, or locked. Each cell also shows burn, lock, video and spicy box markers.
 * When photoCount is above 6, position 5 becomes a half-cover with the number of extra photos, and
 * the bind stops there. Audit badges, taken from AvatarStatusUtils.avatarCodeOf, appear only when
 * the adapter was built in preview mode.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.utils.AvatarStatusUtils;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PreviewImageAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    /**
     * Set through setPhotoCount, which also rebinds position 5.
     */
    public int photoCount = 0;
    public boolean preview;

    public PreviewImageAdapter(@Nullable List<MediaItem> data) {
        // Defaults to non-preview mode, so no audit badges are shown.
        this(data, false);
    }

    public PreviewImageAdapter(@Nullable List<MediaItem> data, boolean isPreview) {
        super(R.layout.item_image_user_avatar_layout, data);
        this.preview = isPreview;
        addChildClickViewIds(R.id.halfCover);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MediaItem item) {
        ImageView ivPhoto = baseViewHolder.getView(R.id.iv_item_image_edit_photo);

        TextView ivBurn = baseViewHolder.getView(R.id.ivBurn);
        TextView videoTag = baseViewHolder.getView(R.id.video_tag);
        TextView halfCover = baseViewHolder.getView(R.id.halfCover);
        View llSpicyBox = baseViewHolder.getView(R.id.ll_spicy_box);
        View tvLocked = baseViewHolder.getView(R.id.tvLocked);


        int position = baseViewHolder.getBindingAdapterPosition();

        ivPhoto.setVisibility(View.VISIBLE);
        llSpicyBox.setVisibility(View.GONE);


        BlurTransformation blur = null;
        // && binds tighter than ||, so this reads (spicy box and not cover) or burned or locked;
        // blur stays null, meaning no transformation, for any other item.
        if (item.isSpicyBox() && !item.isCover() || item.isBurn() || item.getLock() != null) {
            blur = new BlurTransformation(25, 4);

        }

        image.ImageLoader.loadTransformedImage(ivPhoto,item.getShowImageUrl()
                , R.drawable.shape_f4f4f4, blur);


        // A lock overrides the burn and video markers, so a locked item shows only the lock label.
        if (item.isBurn() && item.getLock() == null) {
            ivBurn.setVisibility(View.VISIBLE);
        } else {
            ivBurn.setVisibility(View.GONE);
        }

        if (item.getLock() == null) {
            tvLocked.setVisibility(View.GONE);
        } else {
            tvLocked.setVisibility(View.VISIBLE);
        }

        AppCompatImageView ivState = baseViewHolder.getView(R.id.ivStatus);
        // Hidden on every bind and shown again only by the preview block below, so recycled cells
        // never keep an old badge.
        ivState.setVisibility(View.GONE);

        // 超出6个的显示 半透明蒙层
        if (photoCount > 6 && position == 5) {
            videoTag.setVisibility(View.GONE);
            ivBurn.setVisibility(View.GONE);
            tvLocked.setVisibility(View.GONE);
            halfCover.setVisibility(View.VISIBLE);
            halfCover.setText(String.format(Locale.getDefault(), strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), photoCount - 6));
            // The early return skips the preview block, so the half-covered cell never shows an
            // audit badge; it shows photoCount minus 6, for example 2 for 8 photos.
            return;
        } else {
            halfCover.setVisibility(View.GONE);
            // The text is cleared because the same view is also shown for spicy box items, which
            // would otherwise display a stale count from a recycled cell.
            halfCover.setText("");
            if (item.isSpicyBox()) {
                // A spicy box item shows the half-cover view with empty text, together with the
                // spicy box layout.
                halfCover.setVisibility(View.VISIBLE);
                llSpicyBox.setVisibility(View.VISIBLE);
            }

            if (item.isVideo() && item.getLock() == null) {
                videoTag.setVisibility(View.VISIBLE);
            } else {
                videoTag.setVisibility(View.GONE);
            }
        }


        if (preview) {
            // Code 1 and code 2 each pick an icon; any other code leaves the badge hidden.
            int code = AvatarStatusUtils.avatarCodeOf(item);
            if (code == 1) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_photo_state2);
            } else if (code == 2) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_photo_error_tag);
            }
        }


    }


    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        // Rebinds only position 5, the one cell whose content depends on the count, and only when
        // that cell exists.
        if (photoCount > 6 && getData().size() >= 6) {
            notifyItemChanged(5);
        }
    }

}
