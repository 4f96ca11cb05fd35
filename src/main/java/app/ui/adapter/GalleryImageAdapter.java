/*
 * Shows a grid of gallery media in which an item whose URL equals MediaItem2.TAG_ADD is drawn as
 * an add slot, and any other item is drawn as an image with optional video and burn badges. Full
 * binds and partial binds carrying STATE_PAYLOAD both go through updateAuditState, so the audit
 * badge can be refreshed without reloading the image. onCreateDefViewHolder works out itemWidth
 * and itemSpacing once for a three-column layout. isAddItem lets callers tell add slots and header
 * or footer rows apart from real media.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.util.DisplayUtils;

import java.util.List;

public class GalleryImageAdapter extends BaseQuickAdapter<MediaItem2, BaseViewHolder> {

    /**
     * Payload marker: when a partial bind's payloads contain it, only the audit badge is
     * refreshed.
     */
    public static final String STATE_PAYLOAD = strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    /**
     * Stays 0 until the first view holder is created, then holds one cell's width in pixels.
     */
    public int itemWidth;
    public int itemSpacing;

    public GalleryImageAdapter(@Nullable List<MediaItem2> data) {
        super(R.layout.item_user_gallery_img, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaItem2 item) {
        strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        helper.getLayoutPosition();
        // The add slot hides the image, video and burn views and shows only the add frame.
        if (TextUtils.equals(item.getUrl(), MediaItem2.TAG_ADD)) {
            helper.setVisible(R.id.flAdd, true)
                    .setGone(R.id.ivImage, true)
                    .setGone(R.id.ivVideo, true)
                    .setGone(R.id.ivBurn, true);
        } else {
            strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            item.isVideo();
            item.getUrl();
            // setGone with the negated flags shows the video and burn badges only when the item is
            // a video or is burned.
            helper.setGone(R.id.flAdd, true)
                    .setGone(R.id.ivVideo, !item.isVideo())
                    .setGone(R.id.ivBurn, !item.isBurn())
                    .setVisible(R.id.ivImage, true);
            image.ImageLoader.loadImage(helper.getView(R.id.ivImage), item.getShowUrl(), R.drawable.shape_f4f4f4, 0);

        }

        // Runs on every full bind so the badge always matches the item, including being reset to
        // hidden for add slots.
        updateAuditState(helper, item);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaItem2 item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Partial binds leave every other view as it was; only the STATE_PAYLOAD marker triggers
        // work here.
        if (payloads.contains(STATE_PAYLOAD)) {
            updateAuditState(holder, item);
        }
    }

    private void updateAuditState(BaseViewHolder holder, MediaItem2 item) {
        AppCompatImageView ivState = holder.getView(R.id.ivStatus);
        // Hidden first so a recycled holder drops the badge from its previous item; status 1 and
        // status 2 each pick an icon, and any other status leaves it hidden.
        ivState.setVisibility(View.GONE);
        if (!TextUtils.equals(item.getUrl(), item.TAG_ADD)) {
            if (item.getAuditStatus() == 1) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_photo_state2);
            } else if (item.getAuditStatus() == 2) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_photo_error_tag);
            }
        }
    }

    @Override
    public @NonNull BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Sizing runs once, on the first holder created, because itemWidth is no longer 0
        // afterwards.
        if (itemWidth == 0) {
            itemSpacing = DisplayUtils.dpToPx(parent.getContext(), 8);
            int totalWidth = DisplayUtils.getScreenWidth(parent.getContext());
            int padding = DisplayUtils.dpToPx(parent.getContext(), 12) * 2;
            // Three columns with three spacings and 12 dp of padding on each side; for example, a
            // 1080 px screen at 3x density gives spacing 24 and padding 72, so (1080 - 72 - 72) /
            // 3 = 312 px.
            itemWidth = (totalWidth - padding - itemSpacing * 3) / 3;

        }
        return baseViewHolder;
    }


    public boolean isAddItem(int position) {
        // header and footer view types are treated like the add slot
        if (getItemViewType(position) == 268435729 || getItemViewType(position) == 268436275 || position < 0) {
            // Negative positions also return true here, just like add slots, so callers get true
            // rather than a lookup.
            return true;
        }

        MediaItem2 item = getItem(position);
        // Compares against the same TAG_ADD constant that convert uses to decide whether to draw
        // the add slot.
        return item != null && TextUtils.equals(item.TAG_ADD, item.getUrl());
    }
}
