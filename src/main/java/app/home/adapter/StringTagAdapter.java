/*
 * Shows plain string tags as chips, reusing the flow-tag layout and its background but with no
 * icon lookup, so each string is displayed exactly as given.
 */
package app.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;

public class StringTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringTagAdapter() {
        super(R.layout.adapter_item_home_flow_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvTagContent = helper.getViewOrNull(R.id.tv_tag_content);

        if (tvTagContent == null) {
            return;
        }

        tvTagContent.setText(item);

        // Uses the same background resource as the icon-capable flow tag chips, so both kinds of
        // chip look alike.
        tvTagContent.setBackgroundResource(R.drawable.shape_20white_30r);
    }
}
