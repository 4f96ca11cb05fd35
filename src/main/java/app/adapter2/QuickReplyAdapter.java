/*
 * Binds each quick-reply string into an item_chat_quick_msg_text row, sets the text into
 * tv_item_content and picks the row's left margin from its adapter position, so only the leading
 * item gets extra space before it.
 */
package app.adapter2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.util.DisplayUtils;

import java.util.List;

public class QuickReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuickReplyAdapter(@Nullable List<String> data) {
        super(R.layout.item_chat_quick_msg_text,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String entity) {
        // The bound position decides the margin, so the same holder can get a different margin
        // each time it is recycled.
        int position = baseViewHolder.getBindingAdapterPosition();
        // Every item after the first uses 4dp, converted to pixels for the current display.
        int spaceW = DisplayUtils.dpToPx(getContext(), 4f);
        int start = spaceW;
        // The first item gets a wider left margin
        if (position == 0) {
          start = DisplayUtils.dpToPx(getContext(), 10f);
        }
        // The cast requires the parent to supply margin layout params; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) baseViewHolder.itemView.getLayoutParams();
        params.leftMargin = start;
        baseViewHolder.setText(R.id.tv_item_content,entity);
    }
}
