/*
 * Binds each message's quick-comment wrapper to a row that shows the first comment's emoji and the
 * avatars of up to two commenters. Avatar URLs come first from an optional IChatUserInfoHandler
 * set through setUserInfoHandler, then from MessageHelper's chat cache, and Glide loads them.
 */
package app.chats.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.calvodor.nayo.R;

import java.util.List;

public class QuickCommentAdapter extends BaseQuickAdapter<QuickCommentOptionWrapper, BaseViewHolder> {
    /**
     * May be null, in which case every avatar comes from the chat cache.
     */
    public IChatUserInfoHandler userInfoHandler;

    public QuickCommentAdapter(List<QuickCommentOptionWrapper> data) {
        super(R.layout.item_box_page_quick_comment, data);
    }


    public void setUserInfoHandler(IChatUserInfoHandler userInfoHandler) {
        this.userInfoHandler = userInfoHandler;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, QuickCommentOptionWrapper quickCommentOptionWrapper) {
        List<QuickCommentOption> quickCommentList = quickCommentOptionWrapper.getQuickCommentList();
        if (quickCommentList == null || quickCommentList.isEmpty()) {
            baseViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        baseViewHolder.itemView.setVisibility(View.VISIBLE);
        // The row shows only the first comment's ext as its emoji, even if later comments carry
        // different ones.
        String emoji = quickCommentList.get(0).getExt();
        baseViewHolder.setText(R.id.tvEmoji, emoji);
        ImageView ivAvatarLeft = baseViewHolder.getView(R.id.ivAvatarLeft);
        ImageView ivAvatarRight = baseViewHolder.getView(R.id.ivAvatarRight);
        // The left avatar is hidden again on each bind, so a reused row that had two commenters
        // does not keep the old second avatar.
        ivAvatarLeft.setVisibility(View.GONE);
        ivAvatarRight.setVisibility(View.VISIBLE);
        // The first commenter always fills the right avatar. A null from the handler falls through
        // to the cache lookup.
        String account1 = quickCommentList.get(0).getFromAccount();
        String avatar1 = userInfoHandler != null ? userInfoHandler.getUserAvatar(account1) : null;
        if (avatar1 == null) {
            avatar1 = MessageHelper.getChatCacheAvatar(account1);
        }
        com.bumptech.glide.Glide.with(ivAvatarRight).load(avatar1).into(ivAvatarRight);
        // A second commenter fills the left avatar. Comments after the second are not drawn.
        if (quickCommentList.size() > 1) {
            ivAvatarLeft.setVisibility(View.VISIBLE);
            //多个人点击的
            String account2 = quickCommentList.get(1).getFromAccount();
            String avatar2 = userInfoHandler != null ? userInfoHandler.getUserAvatar(account2) : null;
            if (avatar2 == null) {
                avatar2 = MessageHelper.getChatCacheAvatar(account2);
            }
            com.bumptech.glide.Glide.with(ivAvatarLeft).load(avatar2).into(ivAvatarLeft);
        }
    }
}
