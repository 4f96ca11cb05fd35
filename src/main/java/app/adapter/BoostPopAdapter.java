/*
 * Binds boost products to popup cells, each showing a times count, a per-unit price and an
 * optional discount label. The cell whose position equals selectedPosition gets the pink outline
 * and all others the grey one. Callers change the highlight through setSelectedPosition, which
 * redraws every row.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.PurchasePopInfo;
import com.calvodor.nayo.lib.util.SpanTextBuilder;

import decoding.DecoderHolder;

import java.util.List;

/**
 * boost 商品popwindow Adapter
 */
public class BoostPopAdapter extends BaseQuickAdapter<PurchasePopInfo.ProductsBean, BaseViewHolder> {

    public final float itemScale = 1.23f;

    public BoostPopAdapter(@Nullable List<PurchasePopInfo.ProductsBean> data) {
        super(R.layout.item_pop_buy_boost, data);
    }

    /**
     * Starts at 0, so the first cell is highlighted until a caller picks another.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, PurchasePopInfo.ProductsBean item) {
        // Compared with selectedPosition below to choose this cell's outline.
        int adapterPosition = holder.getAdapterPosition();
        ConstraintLayout ctlRoot = holder.getView(R.id.ctl_buy_pop_root);
        ConstraintLayout ctlCircle = holder.getView(R.id.iv_pop_chat_product);
        TextView tvTitle = holder.getView(R.id.tv_pop_chat_name);
        TextView tvCircleTitle = holder.getView(R.id.tv_pop_chat_amount);
        TextView tvProductDesc = holder.getView(R.id.tv_pop_chat_productdesc);
        TextView tvSelectProductDesc = holder.getView(R.id.tv_pop_boost_des_select);
        if (item != null) {
            String name = item.getDiscountDesc();
            String times = item.getTimes() + "";
            // A null or empty discount text hides the label with GONE, so it takes no space in the
            // cell.
            if (!TextUtils.isEmpty(name)) {
                tvSelectProductDesc.setVisibility(View.VISIBLE);
                tvSelectProductDesc.setText(name);
            } else {
                tvSelectProductDesc.setVisibility(View.GONE);
            }
            if (selectedPosition == adapterPosition) {
                ctlRoot.setBackgroundResource(R.drawable.shape_rect_pink_line);
            } else {
                ctlRoot.setBackgroundResource(R.drawable.shape_rect_line_dd);
            }
            tvTitle.setText(times);
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            // Integer division truncates the per-unit price: a sale price of "500" over 3 times
            // shows 166. The sale price must parse as an int and times must be nonzero, or this
            // line throws.
            spanTextBuilder.appendSize(Integer.parseInt(item.getSalePrice()) / item.getTimes() + "", 18);
            // The unit text follows the number at default size, after the number's larger size of
            // 18.
            spanTextBuilder.append(DecoderHolder.decoder.decode(new byte[]{58}, new byte[]{})
                    + this.getContext().getString(R.string.count));
            tvProductDesc.setTextColor(getContext().getResources().getColor(R.color.theme_gray9));
            tvProductDesc.setText(spanTextBuilder.builder);
            tvCircleTitle.setTextColor(getContext().getResources().getColor(R.color.theme_gray6));
            tvCircleTitle.setText(getContext().getString(R.string.boosts));
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The full refresh is needed so both the old and the new highlighted cells rebind and swap
     * outlines.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
