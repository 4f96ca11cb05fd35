package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;

import java.util.List;

/** My personal tags on the profile editor; the last item opens the tag picker. */
public class PersonalLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalLabelAdapter(List<String> data) {
        super(R.layout.item_edit_user_label, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_content, item);
    }
}
