/*
 * Binds each box-task row: the task name, an icon loaded through ImageLoader, a current price and,
 * when the item has a discount, the original price struck through. Both price labels use the same
 * pattern. The number is appended to a StringBuilder and passed to DecodedAppender with
 * DecoderHolder's shared decoder, and a zero value is replaced by a decoded string.
 */
package app.adapter2;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.DecodedAppender;
import decoding.DecoderHolder;
import decoding.StringDecoder;
import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.BoxTaskItem;

import java.util.List;

public class BoxTaskAdapter extends BaseQuickAdapter<BoxTaskItem, BaseViewHolder> {
    public BoxTaskAdapter(@Nullable List<BoxTaskItem> data) {
        super(R.layout.adapter_item_box_task_info,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxTaskItem bean) {
        TextView oldPrice = helper.getView(R.id.tv_task_old_price);
        // Rows are recycled, so the old-price view is hidden first and shown again only when this
        // item has a discount.
        oldPrice.setVisibility(View.GONE);
        int price = bean.getPrice();
        String priceStr;
        // A non-null discount becomes the displayed price, and the original getPrice value moves
        // to the struck-through label.
        if (bean.getDiscountPrice() != null) {
            price = bean.getDiscountPrice();
            int originalPrice = bean.getPrice();
            StringDecoder decoder = DecoderHolder.decoder;
            priceStr = DecodedAppender.appendDecoded(decoder, new byte[]{}, new byte[]{},
                    new StringBuilder().append(originalPrice));
            if (originalPrice == 0) {
                priceStr = decoder.decode(new byte[]{}, new byte[]{});
            } else if (originalPrice < 2) {
                priceStr = DecodedAppender.appendDecoded(decoder, new byte[]{}, new byte[]{},
                        new StringBuilder().append(originalPrice));
            }

            oldPrice.setVisibility(View.VISIBLE);
            // The strike-through flag is ORed into the existing paint flags so that other flags
            // stay set.
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setText(priceStr);
        }

        StringDecoder decoder = DecoderHolder.decoder;
        priceStr = DecodedAppender.appendDecoded(decoder, new byte[]{}, new byte[]{},
                new StringBuilder().append(price));
        // Zero shows only a decoded string with no number. Values below 2, which includes 1 and
        // any negative value, are rebuilt through a second appendDecoded call.
        if (price == 0) {
            priceStr = decoder.decode(new byte[]{}, new byte[]{});
        } else if (price < 2) {
            priceStr = DecodedAppender.appendDecoded(decoder, new byte[]{}, new byte[]{},
                    new StringBuilder().append(price));
        }

        helper.setText(R.id.tv_task_price, priceStr);
        helper.setText(R.id.tv_task_name, bean.getName());

        ImageView iv = helper.getView(R.id.iv_task_icon);
        // Both size arguments are passed as 0 for the icon load.
        ImageLoader.loadInto(iv, bean.getIcon(), 0, 0);
    }
}
