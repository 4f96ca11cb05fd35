/*
 * Renders tags as horizontal chips, each with an icon on the left. The chip's background, and for
 * one type its text color, depends on which contact type name the tag's sub content holds. Tags
 * with no contact type fall back to the same-check flag, and then to an outlined style.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.lib.model.TagItem;

import java.util.List;

public class HorizontalTagAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {

    public HorizontalTagAdapter(List<TagItem> datas) {
        super(R.layout.item_user_horizontal_tag, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, TagItem item) {
        TextView tvContent =  helper.getView(R.id.tv_content);
        // The icon resource goes in the start position; the 0s for top, end and bottom mean no
        // drawable there.
        tvContent.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        tvContent.setText(item.getTagName());
        // The color is reset to the default on every bind because only the Instagram branch
        // changes it; without this reset, a recycled chip could keep white text.
        tvContent.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_222222));

        // The enum name is the receiver, so a null sub content simply fails to match. Contact
        // types are checked before isCheckSame, so a phone tag gets its own background whatever
        // that flag holds.
        if (ContactType.PHONE.name().equals(item.getSubContent())){
            tvContent.setBackgroundResource(R.drawable.shape_c4fff1d_30r);
        }else if (ContactType.INSTAGRAM.name().equals(item.getSubContent())){
            tvContent.setBackgroundResource(R.drawable.shape_111_30r);
            tvContent.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }else if (ContactType.SNAPCHAT.name().equals(item.getSubContent())){
            tvContent.setBackgroundResource(R.drawable.shape_fefb5f_30r);
        }else if (item.isCheckSame()){
            tvContent.setBackgroundResource(R.drawable.shape_c4fff1d_30r);
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_ccc_line_60r);
        }
    }
}
