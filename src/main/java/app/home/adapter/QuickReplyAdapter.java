/*
 * Displays a list of preset reply phrases. Each row binds only the phrase's name into the single
 * text view of the quick-reply item layout and keeps no other per-item state.
 */
package app.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.PhraseItem;

import java.util.List;

public class QuickReplyAdapter extends BaseQuickAdapter<PhraseItem, BaseViewHolder> {

    public QuickReplyAdapter(@Nullable List<PhraseItem> data) {
        super(R.layout.item_quick_reply, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhraseItem item) {
        helper.setText(R.id.tv_item_name, item.getName());
    }
}
