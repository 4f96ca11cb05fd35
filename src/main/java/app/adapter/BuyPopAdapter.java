/*
 * Binds chat products to popup cells showing a times count, a per-unit price and an optional
 * discount label. Which cell is highlighted comes from each item's isChecked flag, not from
 * selectedPosition. Both branches of convert lay out the same texts and differ only in outline and
 * in the order the discount label is set.
 */
package app.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.VipPopup;
import com.calvodor.nayo.lib.util.SpanTextBuilder;

import decoding.DecoderHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * chat 商品popwindow Adapter
 */
public class BuyPopAdapter extends BaseQuickAdapter<VipPopup.ProductsBean, BaseViewHolder> {
    public final float itemScale = 1.2f;

    public BuyPopAdapter(@Nullable List<VipPopup.ProductsBean> data) {
        super(R.layout.item_pop_buy_chat, data);
    }

    /**
     * Stored and returned by the accessors below; convert does not read it.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, VipPopup.ProductsBean item) {
        holder.getAdapterPosition();
        ConstraintLayout ctlRoot = holder.getView(R.id.ctl_buy_pop_root);
        ConstraintLayout ctlCircle = holder.getView(R.id.iv_pop_chat_product);
        TextView tvDissount = holder.getView(R.id.tv_pop_chat_activitydesc);
        TextView tvTitle = holder.getView(R.id.tv_pop_chat_name);
        TextView tvCircleTitle = holder.getView(R.id.tv_pop_chat_amount);
        TextView tvProductDesc = holder.getView(R.id.tv_pop_chat_productdesc);
        TextView tvSelectProductDesc = holder.getView(R.id.tv_pop_boost_des_select);
        if (item != null) {
            String name = item.getDiscountDesc();
            String desc = item.getSalePrice();
            int num = item.getTimes();
            // The sale price must be an integer string, and getTimes must be nonzero for the
            // modulo and division below.
            int price = Integer.parseInt(desc);
            // A checked item gets the pink outline; unchecked items get the grey one in the else
            // branch.
            if (item.isChecked()) {
                ctlRoot.setBackground(getContext().getResources().getDrawable(R.drawable.shape_rect_pink_line));
                // tvDissount stays INVISIBLE in every case, so it keeps its layout space while its
                // text is only set when a discount exists.
                if (!TextUtils.isEmpty(name)) {
                    tvDissount.setVisibility(View.INVISIBLE);
                    tvDissount.setText(name);
                    tvSelectProductDesc.setVisibility(View.VISIBLE);
                    tvSelectProductDesc.setText(name);
                } else {
                    tvDissount.setVisibility(View.INVISIBLE);
                    tvSelectProductDesc.setVisibility(View.GONE);
                }
                SpannableString spannableString = new SpannableString(num + "");
                tvTitle.setText(spannableString);
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                // An exact division prints a whole number: price 600 over 6 times shows 100.
                if (price % num == 0){
                    spanTextBuilder.append(price / num+ "");
                    spanTextBuilder.appendSize(DecoderHolder.decoder.decode(new byte[]{-43}, new byte[]{})
                            + this.getContext().getString(R.string.count), 12);
                    tvProductDesc.setText(spanTextBuilder.builder);
                } else {
                    // Otherwise the quotient is rounded half up to one decimal: 500 over 3 gives
                    // 166.666…, shown as 166.7, and 10 over 4 gives 2.5. Both operands pass
                    // through Double.toString, so 500 becomes "500.0" before the division.
                    spanTextBuilder.append(new BigDecimal(Double.toString(price))
                            .divide(new BigDecimal(Double.toString(num)),1, RoundingMode.HALF_UP).doubleValue()+ "");

                    spanTextBuilder.appendSize(DecoderHolder.decoder.decode(new byte[]{27}, new byte[]{})
                            + this.getContext().getString(R.string.count), 12);
                    tvProductDesc.setText(spanTextBuilder.builder);
                }
                tvCircleTitle.setText(getContext().getString(R.string.chats));
            } else {
                // The selected-description label is hidden first, then shown again below if a
                // discount text exists, so unchecked items with a discount still show it.
                tvSelectProductDesc.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(name)) {
                    tvDissount.setVisibility(View.INVISIBLE);
                    tvDissount.setText(name);
                    tvSelectProductDesc.setVisibility(View.VISIBLE);
                    tvSelectProductDesc.setText(name);
                } else {
                    tvDissount.setVisibility(View.INVISIBLE);
                }
                ctlRoot.setBackground(getContext().getResources().getDrawable(R.drawable.shape_rect_line_dd));
                SpannableString spannableString = new SpannableString(num + "");
                tvTitle.setText(spannableString);
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                if (price % num == 0){
                    spanTextBuilder.append(price / num+ "");
                    spanTextBuilder.appendSize(DecoderHolder.decoder.decode(new byte[]{-122}, new byte[]{})
                            + this.getContext().getString(R.string.count), 12);
                    tvProductDesc.setText(spanTextBuilder.builder);
                } else {
                    // Same half-up rounding to one decimal as the checked branch: 7 over 3 gives
                    // 2.3.
                    spanTextBuilder.append(new BigDecimal(Double.toString(price))
                            .divide(new BigDecimal(Double.toString(num)),1,BigDecimal.ROUND_HALF_UP).doubleValue()+ "");

                    spanTextBuilder.appendSize(DecoderHolder.decoder.decode(new byte[]{72}, new byte[]{})
                            + this.getContext().getString(R.string.count), 12);
                    tvProductDesc.setText(spanTextBuilder.builder);
                }

                tvCircleTitle.setText(getContext().getString(R.string.chats));
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row after storing the value, though the outlines follow isChecked rather than
     * this field.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        this.selectedPosition = mSelectedPosition;
        notifyDataSetChanged();
    }
}
