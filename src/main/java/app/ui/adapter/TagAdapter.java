/*
 * Binds each TagItem into item_user_tag: the icon goes at the start of the text, the tag name is
 * the text, and the background marks shared tags. The background is set in both branches, so a
 * recycled row never keeps the highlight of an earlier item.
 */
package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.TagItem;

import java.util.List;

/** Tags on a user card; tags I share with the user stand out when showSameTip is on. */
public class TagAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {
    public final boolean showSameTip;

    public TagAdapter(List<TagItem> data, boolean showSameTip) {
        super(R.layout.item_user_tag, data);
        this.showSameTip = showSameTip;
    }

    @Override
    public void convert(BaseViewHolder helper, TagItem item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        tvContent.setText(item.getTagName());
        // Both conditions must hold; with showSameTip off, a shared tag still gets the plain
        // outline.
        if (showSameTip && item.isCheckSame()) {
            tvContent.setBackgroundResource(R.drawable.shape_c4fff1d_30r);
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_ccc_line_60r);
        }
    }
}
