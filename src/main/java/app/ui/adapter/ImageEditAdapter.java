/*
 * Drives the editable photo grid, in which each MediaItem2 is drawn either as the add slot (URL
 * equal to TAG_ADD) or as a photo with delete, burn, video and audit badges. photoCount, set
 * through setPhotoCount, turns the cell at position 5 into a half-cover showing how many photos go
 * past six. convert and updateAuditState both read photoCount together with the holder's binding
 * position. Partial binds carrying STATE_PAYLOAD refresh only the audit badge, and taps on the
 * half-cover and delete views reach the child-click listener registered in the constructor.
 */
package app.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.utils.TouchAreaExpander;

import java.util.List;
import java.util.Locale;

public class ImageEditAdapter extends BaseQuickAdapter<MediaItem2, BaseViewHolder> {

    public static final String STATE_PAYLOAD = strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Total photo count, which may be larger than the number of items shown; only values above 6
     * change how position 5 is drawn.
     */
    public int photoCount = 0;

    public ImageEditAdapter(@Nullable List<MediaItem2> data) {
        super(R.layout.item_image_edit_layout, data);
        // Registering these ids sends taps on the half-cover and the delete icon to the adapter's
        // child click listener instead of treating them as item clicks.
        addChildClickViewIds(R.id.halfCover, R.id.iv_item_image_edit_delete);
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        // Rebinds only position 5, the one cell whose overlay depends on the count, and only when
        // that cell exists; for example, a count of 9 with 6 items shown rebinds it to show 3.
        if (photoCount > 6 && getData().size() >= 6) {
            notifyItemChanged(5);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MediaItem2 item) {


        ImageView ivItemImageEditPhoto = baseViewHolder.getView(R.id.iv_item_image_edit_photo);
        ImageView ivItemImageEditDelete = baseViewHolder.getView(R.id.iv_item_image_edit_delete);

        View ivItemImageEditAddBg = baseViewHolder.getView(R.id.iv_item_image_edit_add_bg);
        TextView ivBurn = baseViewHolder.getView(R.id.ivBurn);
        TextView videoTag = baseViewHolder.getView(R.id.video_tag);
        TextView halfCover = baseViewHolder.getView(R.id.halfCover);

        TextView tvAddTagContent = baseViewHolder.getView(R.id.tvAddTagContent);
        String text = item.getAddTag();
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        if (text != null) {
            // Holds the index of the first line break: text before it gets the size-20 bold span,
            // and the break plus the rest are appended plain. For example, "Add\nphoto" gives a
            // bold "Add" followed by "\nphoto".
            int width = text.indexOf("\n");
            if (width > -1) {
                spanTextBuilder.appendWithSpans(text.substring(0, width), 20, null, -1, Typeface.DEFAULT_BOLD);
                spanTextBuilder.append(text.substring(width));
            } else {
                spanTextBuilder.append(text);
            }

        }
        // Set even when the tag text is null, so a recycled view gets the empty builder instead of
        // keeping the old text.
        tvAddTagContent.setText(spanTextBuilder.builder);

        // Enlarges the delete icon's touch area by 5 dp; this runs on every bind.
        TouchAreaExpander.expandTouchArea(ivItemImageEditDelete, DisplayUtils.dpToPx(getContext(), 5));


        // Used for the cover check and the sixth-cell check; an unbound holder reports -1, which
        // matches neither.
        int position = baseViewHolder.getBindingAdapterPosition();
        //当前tag为添加
        if (TextUtils.equals(item.getUrl(), item.TAG_ADD)) {
            ivItemImageEditDelete.setVisibility(View.GONE);
            ivBurn.setVisibility(View.GONE);
            videoTag.setVisibility(View.GONE);
            halfCover.setVisibility(View.GONE);
            ivItemImageEditPhoto.setVisibility(View.GONE);
            ivItemImageEditAddBg.setVisibility(View.VISIBLE);
        } else {
            ivItemImageEditAddBg.setVisibility(View.GONE);
            ivItemImageEditPhoto.setVisibility(View.VISIBLE);
            image.ImageLoader.loadImage(ivItemImageEditPhoto, item.getShowUrl(), 0, 0);
            ivItemImageEditDelete.setVisibility(View.VISIBLE);

            // 封面位置不显示删除按钮
            if (position == 0 && getData().size() > 1 && TextUtils.equals(getData().get(1).getUrl(), MediaItem2.TAG_ADD)) {
                ivItemImageEditDelete.setVisibility(View.GONE);
            }

            if (item.isBurn()) {
                ivBurn.setVisibility(View.VISIBLE);
            } else {
                ivBurn.setVisibility(View.GONE);
            }

            // 超出6个的显示 半透明蒙层
            if (photoCount > 6 && position == 5) {
                videoTag.setVisibility(View.GONE);
                ivBurn.setVisibility(View.GONE);
                ivItemImageEditDelete.setVisibility(View.GONE);
                halfCover.setVisibility(View.VISIBLE);
                // The half-cover shows photoCount minus 6, for example 4 for 10 photos, while the
                // video, burn and delete views stay hidden so only the overlay shows.
                halfCover.setText(String.format(Locale.getDefault(), strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), photoCount - 6));

            } else {
                halfCover.setVisibility(View.GONE);
                if (item.isVideo()) {
                    videoTag.setVisibility(View.VISIBLE);
                } else {
                    videoTag.setVisibility(View.GONE);
                }

            }
        }
        // Runs on every full bind so the badge is reset for add slots and for the half-covered
        // cell.
        updateAuditState(baseViewHolder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaItem2 item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Partial binds leave the photo and other badges untouched; only the STATE_PAYLOAD marker
        // triggers work.
        if (payloads.contains(STATE_PAYLOAD)) {
            updateAuditState(holder, item);
        }
    }

    /**
     * Same status mapping as the gallery grid (1 and 2 each pick an icon), but the badge also
     * stays hidden on the half-covered cell at position 5 when photoCount is above 6.
     */
    public final void updateAuditState(BaseViewHolder holder, MediaItem2 item) {
        AppCompatImageView ivState = holder.getView(R.id.iv_state);
        ivState.setVisibility(View.GONE);
        int position = holder.getBindingAdapterPosition();
        if (!TextUtils.equals(item.getUrl(), item.TAG_ADD) && !(photoCount > 6 && position == 5)) {
            if (item.getAuditStatus() == 1) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_photo_state2);
            } else if (item.getAuditStatus() == 2) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_photo_error_tag);
            }
        }
    }

}
