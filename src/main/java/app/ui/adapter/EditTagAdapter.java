/*
 * Binds selectable tags into a list in which each item's own type picks its row layout.
 * getDefItemViewType reads the type from the data, and onCreateDefViewHolder inflates a title row
 * for type 1 and the normal tag row for any other type. convert then fills whichever row was built
 * with the tag name and selected state.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.model.SelectableTag;

import java.util.List;

public class EditTagAdapter extends BaseQuickAdapter<SelectableTag, BaseViewHolder> {

    public EditTagAdapter(@Nullable List<SelectableTag> data) {
        super(R.layout.item_edit_user_tag_normal, data);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Throws if position is outside the data list; the value returned here is the viewType
        // that onCreateDefViewHolder receives.
        return getData().get(position).getType();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SelectableTag editTagBean) {
        TextView tvItemContent = baseViewHolder.getView(R.id.tv_item_content);
        // Both the selected state and the text are written on every bind, so a recycled row never
        // keeps the previous tag's selection.
        tvItemContent.setSelected(editTagBean.isSelect());
        tvItemContent.setText(editTagBean.getTagName());
    }

    @Override
    public @NonNull BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default holder is built before the type check, so for type 1 it is created and then
        // dropped in favour of the title row.
        BaseViewHolder defViewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_user_tag_title, parent, false);
            return new BaseViewHolder(itemView);
        }
        return defViewHolder;
    }
}
