/*
 * Renders profile tags as text chips and adds a small left icon when the tag's icon name matches
 * one of a fixed set of decoded keys. Every chip gets the same background. The icon is chosen
 * again on each bind, so a recycled chip never keeps a previous tag's icon.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.TagIcon;
import com.calvodor.nayo.lib.util.DisplayUtils;

import decoding.DecoderHolder;

public class HomeFlowTagAdapter extends BaseQuickAdapter<TagIcon, BaseViewHolder> {

    public HomeFlowTagAdapter() {
        super(R.layout.adapter_item_home_flow_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TagIcon item) {
        TextView tvTagContent = helper.getViewOrNull(R.id.tv_tag_content);
        if (tvTagContent == null) {
            return;
        }
        tvTagContent.setText(item.getTagName());

        int bgRes = R.drawable.shape_20white_30r;

        // Zero means no icon; it stays zero when no key matches the icon name.
        int leftTagIcon = 0;
        // Keys are tried in order and the first match wins, so each icon name maps to at most one
        // icon.
        if (TextUtils.equals(item.getIconName(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            leftTagIcon = R.mipmap.ic_constellation_tag_white;
        } else if (TextUtils.equals(item.getIconName(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            leftTagIcon = R.mipmap.ic_weight_white;
        } else if (TextUtils.equals(item.getIconName(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            leftTagIcon = R.mipmap.ic_height_white;
        } else if (TextUtils.equals(item.getIconName(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            leftTagIcon = R.mipmap.icon_home_ins_tag_small;
        } else if (TextUtils.equals(item.getIconName(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            leftTagIcon = R.mipmap.icon_contact_snapchat;
        } else if (TextUtils.equals(item.getIconName(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            leftTagIcon = R.mipmap.icon_contact_phone_small;
        }

        Drawable drawable = null;
        if (leftTagIcon != 0) {
            // setBounds is needed because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, uses the bounds already set on the drawable; here that is a 16dp square
            // converted to pixels.
            drawable = ContextCompat.getDrawable(getContext(), leftTagIcon);
            if (drawable != null) {
                int size = DisplayUtils.dpToPx(getContext(), 16.0f);
                drawable.setBounds(0, 0, size, size);
            }
        }

        // Called even with a null drawable, so a recycled chip loses any icon from its previous
        // tag.
        tvTagContent.setCompoundDrawables(drawable, null, null, null);
        tvTagContent.setBackgroundResource(bgRes);
    }
}
