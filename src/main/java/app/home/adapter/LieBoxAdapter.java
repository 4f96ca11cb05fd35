/*
 * Lists the candidate words of a profile's lie box and highlights the word that was chosen. A row
 * is highlighted only when a card has been set, that card records a chosen word, and the row's
 * text equals the chosen word's text. The card's found-lie flag then picks one of two tag styles
 * and labels.
 */
package app.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.model.UserProfile3;

import decoding.DecoderHolder;

import java.util.List;

public class LieBoxAdapter extends BaseQuickAdapter<LieWord, BaseViewHolder> {

    /**
     * Null until setCardBean is called; with no card, every row uses the plain style.
     */
    public UserProfile3 cardBean;

    public LieBoxAdapter(@Nullable List<LieWord> data) {
        super(R.layout.adapter_item_home_lie_box_content, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LieWord item) {
        holder.setText(R.id.tv_item_lie_box_content, item.getWord());

        // These defaults are applied on every bind, so a recycled row that was highlighted returns
        // to the plain style.
        int itemBgRes = R.drawable.shape_20white_line_12r;
        int itemTextColor = R.color.white;
        int tagTextColor = R.color.white;
        // A background resource of 0 removes the tag's background, which is what unhighlighted
        // rows get.
        int tagBgRes = 0;
        String tagText = "";
        boolean isShowTag = false;

        // Matching is by word text, so two entries with the same text would both be highlighted.
        if (cardBean != null && cardBean.isChooseLieWord() && TextUtils.equals(item.getWord(), cardBean.getSelectLieBoxWord().getWord())) {
            isShowTag = true;
            if (cardBean.isFoundLie()) {
                itemBgRes = R.drawable.shape_ffd901_12r;
                itemTextColor = R.color.black;

                tagTextColor = R.color.white;
                tagBgRes = R.drawable.shape_lie_tag_bg;
                tagText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            } else {
                itemBgRes = R.drawable.shape_20white_bg_white_line_12r;

                tagTextColor = R.color.black;
                tagBgRes = R.drawable.shape_truth_tag_bg;
                tagText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }
        }

        holder.setText(R.id.tv_lie_box_content_tag, tagText);
        // setGone hides the tag rather than making it invisible, so an unhighlighted row leaves no
        // space for it.
        holder.setGone(R.id.tv_lie_box_content_tag, !isShowTag);

        holder.setTextColorRes(R.id.tv_lie_box_content_tag, tagTextColor);
        holder.setTextColorRes(R.id.tv_item_lie_box_content, itemTextColor);

        holder.setBackgroundResource(R.id.tv_lie_box_content_tag, tagBgRes);
        holder.setBackgroundResource(R.id.fl_lie_box_root, itemBgRes);
    }

    /**
     * Only stores the card; rows already on screen keep their old styling until they are bound
     * again.
     */
    public void setCardBean(UserProfile3 cardBean) {
        this.cardBean = cardBean;
    }
}
