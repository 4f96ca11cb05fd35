/*
 * Lists the words of a lie box and marks the one that matches the card's selected word. The marked
 * word is styled one way when the card reports the lie as found and another way when it does not.
 * Every other word keeps the default selector background and shows no tag.
 */
package app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.model.UserProfile3;

import java.util.List;

public class LieBoxAdapter extends BaseQuickAdapter<LieWord, BaseViewHolder> {

    /**
     * Read on every bind, so replacing it takes effect on the next rebind; when it is null, no
     * word is tagged.
     */
    public UserProfile3 card;

    public LieBoxAdapter(@Nullable List<LieWord> data, UserProfile3 card) {
        super(R.layout.adapter_item_user_home_lie_box_content, data);
        this.card = card;
        // Taps on the word text reach the child click listener rather than counting as item
        // clicks.
        addChildClickViewIds(R.id.tv_item_lie_box_content);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, LieWord item) {
        baseViewHolder.setText(R.id.tv_item_lie_box_content, item.getWord());

        // These defaults apply to untagged words; the tag view is still written below, so a
        // recycled row loses any earlier tag.
        int backgroundResource = R.drawable.selector_user_home_lie_box_content_bg;
        int textColorRes = R.color.theme_222222;

        int shape_truth_tag_bg = 0;
        int contentTextColor = R.color.white;;
        String tagNameText = "";
        boolean tag = false;
        // The order of checks matters: card is checked for null before any call on it, and
        // isChooseLieWord is checked before getSelectWord is read.
        if (card != null && card.isChooseLieWord() && TextUtils.equals(item.getWord(), card.getSelectWord().getWord())) {
            tag = true;
        }

        if (tag) {
            // The found branch keeps the default content text color and uses white tag text; the
            // other branch also recolors the content text and uses black tag text.
            if (card.isFoundLie()) {
                backgroundResource = R.drawable.shape_ffd901_12r;
                shape_truth_tag_bg = R.drawable.shape_lie_tag_bg;
                tagNameText = strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                contentTextColor = R.color.white;
            } else {
                backgroundResource = R.drawable.shape_brand6_line_12r;
                shape_truth_tag_bg = R.drawable.shape_truth_tag_bg;
                tagNameText = strings.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                textColorRes = R.color.theme_brand6;
                contentTextColor = R.color.black;
            }
        }

        // 设置tag显示
        baseViewHolder.setText(R.id.tv_lie_box_content_tag, tagNameText);
        // Hides the tag for untagged words; its text, color and background are still written so a
        // hidden, recycled view is reset.
        baseViewHolder.setGone(R.id.tv_lie_box_content_tag, !tag);
        baseViewHolder.setTextColorRes(R.id.tv_lie_box_content_tag, contentTextColor);
        baseViewHolder.setTextColorRes(R.id.tv_item_lie_box_content, textColorRes);
        // Untagged rows pass resource 0 here, which removes the tag background.
        baseViewHolder.setBackgroundResource(R.id.tv_lie_box_content_tag, shape_truth_tag_bg);
        baseViewHolder.setBackgroundResource(R.id.fl_lie_box_root, backgroundResource);


    }
}
