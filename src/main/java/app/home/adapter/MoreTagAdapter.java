/*
 * Shows each tag as text with a left icon taken directly from the tag's own icon resource id,
 * rather than from a lookup by name.
 */
package app.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.TagIcon;

public class MoreTagAdapter extends BaseQuickAdapter<TagIcon, BaseViewHolder> {

    public MoreTagAdapter() {
        super(R.layout.adapter_item_home_more_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TagIcon item) {
        TextView tvTagContent = helper.getViewOrNull(R.id.tv_tag_content);
        if (tvTagContent == null) {
            return;
        }

        tvTagContent.setText(item.getTagName());
        // Intrinsic bounds size the icon from the drawable itself; an id of 0 leaves the left side
        // without an icon.
        tvTagContent.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
    }
}
