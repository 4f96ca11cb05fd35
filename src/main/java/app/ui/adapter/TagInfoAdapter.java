/*
 * Binds each tag to a row with its name, its sub content text and an optional icon. The icon view
 * is made invisible, still taking its space, when the icon resource id is 0 or less.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.TagItem;

import java.util.List;

public class TagInfoAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {

    public TagInfoAdapter(@Nullable List<TagItem> data) {
        super(R.layout.item_user_tags_style2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TagItem tagDto) {
        // The image resource is set before the visibility check, so a 0 id clears the image as
        // well as hiding the view.
        baseViewHolder.setText(R.id.tv_info_content, tagDto.getTagName())
                .setText(R.id.tv_info_sub_content, tagDto.getSubContent())
                .setImageResource(R.id.iv_icon, tagDto.getIcon())
                .setVisible(R.id.iv_icon, tagDto.getIcon() > 0);
    }
}
