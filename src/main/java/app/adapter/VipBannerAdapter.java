/*
 * Binds banner entries to VIP page cells, filling a title and content text and loading the banner
 * image with a placeholder drawable.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ChatPageConfig;

import image.ImageLoader;

import java.util.List;

/**
 * vip页面 banner Adapter
 */
public class VipBannerAdapter extends BaseQuickAdapter<ChatPageConfig.BannersBean, BaseViewHolder> {
    public VipBannerAdapter(@Nullable List<ChatPageConfig.BannersBean> data) {
        super(R.layout.view_vip_page_banner, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatPageConfig.BannersBean item) {
        // The bound item must be non-null; its name and text are read without a check.
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_content, item.getText());
        ImageView imageView = holder.getView(R.id.iv_image);
        // The placeholder is fetched on every bind and shown in the image view while the URL
        // loads.
        Drawable holderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.banner_loading_holder);
        ImageLoader.loadWithPlaceholder(imageView,  item.getUrl(), holderDrawable);
    }
}
