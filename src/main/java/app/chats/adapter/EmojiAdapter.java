/*
 * Binds each QuickComment to a row that shows its emoji, with 3dp margins on both sides, widened
 * to 6dp on the outer edge of the first and last items.
 */
package app.chats.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.QuickComment;
import com.calvodor.nayo.lib.util.DisplayUtils;

import java.util.List;

/**
 * 表情adapter
 */
public class EmojiAdapter extends BaseQuickAdapter<QuickComment, BaseViewHolder> {

    public EmojiAdapter(@Nullable List<QuickComment> data) {
        super(R.layout.item_box_task_emoji_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QuickComment info) {
        holder.setText(R.id.tvEmoji, info.getEmoji());
        // Margins are set on every bind because row views are reused, and a view last bound at
        // position 0 would otherwise keep its 6dp start. With five items, position 0 gets 6dp
        // start and 3dp end, and position 4 gets 3dp start and 6dp end. A single item gets 6dp on
        // both sides.
        int marginEnd = DisplayUtils.dpToPx(getContext(), 3.0F);
        int marginStart = marginEnd;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        if (bindingAdapterPosition == 0) {
            marginStart = DisplayUtils.dpToPx(getContext(), 6.0F);
        }
        if (bindingAdapterPosition == getData().size() - 1) {
            marginEnd = DisplayUtils.dpToPx(getContext(), 6.0F);
        }
        // Margins are applied only when the item's layout params support them; otherwise the view
        // keeps its own.
        if (holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMarginEnd(marginEnd);
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMarginStart(marginStart);
        }
    }
}
