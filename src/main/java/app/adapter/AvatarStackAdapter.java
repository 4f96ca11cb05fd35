/*
 * Shows a row of avatar images from a list of URL strings, loading each into its item view and
 * raising earlier items above later ones so the avatars overlap as a stack.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;

import image.ImageLoader;

import java.util.List;

/**
 * 消息通知的头像列表适配器(堆叠)
 */
public class AvatarStackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AvatarStackAdapter(@Nullable List<String> data) {
        super(R.layout.item_msg_notify_user_head, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String bean) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);

        // Elevation drops by one per position: item 0 gets 10 and item 3 gets 7, so each avatar is
        // drawn over the one after it; from position 11 on the value goes below zero.
        ViewCompat.setElevation(holder.itemView, 10 - holder.getBindingAdapterPosition());
        ivAvatar.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(ivAvatar, bean, 0,  0);
    }
}
