/*
 * Shows a mixed list of ListItem rows, where each item's getType picks its provider: type 0 draws
 * a like-count header and type 1 draws an interested user. Each provider reads a nested bean from
 * the item and skips binding when that bean is missing. Both providers blur the image with a
 * radius-20 BlurTransformation unless the bean's isCheckVisited is true, in which case the image
 * loads plainly.
 */
package app.chats.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.model.ListItem;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 兴趣adapter
 */
public class InterestAdapter extends BaseProviderMultiAdapter<ListItem> {

    public InterestAdapter(List<ListItem> data) {
        super(data);
        addItemProvider(new LikeHeaderProvider(0));
        addItemProvider(new InterestUserProvider(0));
    }

    @Override
    public int getItemType(@NonNull List<? extends ListItem> data, int position) {
        // The returned type must equal a provider's getItemViewType (0 or 1) for that provider to
        // draw the row.
        return data.get(position).getType();
    }

    public static class LikeHeaderProvider extends BaseItemProvider<ListItem> {

        public LikeHeaderProvider() {
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_interest_like_header;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ListItem likeBean) {
            // A null item or like bean leaves the views untouched, so a reused row keeps whatever
            // it showed last.
            if (likeBean == null || likeBean.getLikeBean() == null) {
                return;
            }
            String count = likeBean.getLikeBean().getNum();
            // Counts above 99 are replaced by a fixed text decoded from bytes. A count that is not
            // an integer, including null, makes parseInt throw; the exception is logged and the
            // count is shown as it came.
            try {
                if (Integer.parseInt(count) > 99) {
                    byte[] bs = {24, -111, 100};
                    count = codec.StringDecoder.INSTANCE.decode(bs, new byte[]{33, -88, 79, 127, 28, -23, 54, 32});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.setText(R.id.tv_num, count);
            holder.setText(R.id.tv_name, likeBean.getLikeBean().getText());
            ImageView imageView = holder.getView(R.id.iv_avatar);
            if (likeBean.getLikeBean().isCheckVisited()) {
                imageloader.ImageLoader.loadImage(imageView, likeBean.getLikeBean().getImgUrl(), 0, 0);
            } else {
                imageloader.ImageLoader.loadWithTransformation(imageView, likeBean.getLikeBean().getImgUrl(), new BlurTransformation(20));
            }
        }

        public LikeHeaderProvider(int i) {
        }
    }

    public static class InterestUserProvider extends BaseItemProvider<ListItem> {

        public InterestUserProvider() {
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_chat_interest_user;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ListItem bean) {
            if (bean == null || bean.getInterestsBean() == null) {
                return;
            }
            ImageView imgAvatar = holder.getView(R.id.iv_avatar);
            TextView tvName = holder.getView(R.id.tv_nick);
            tvName.setText(bean.getInterestsBean().getNickName());
            // Both branches pass R.mipmap.ic_avatar_default to the loader; only the unchecked
            // branch adds the blur.
            if (bean.getInterestsBean().isCheckVisited()) {
                imageloader.ImageLoader.loadImage(imgAvatar, bean.getInterestsBean().getAvatarGif(), R.mipmap.ic_avatar_default, 0);
            } else {
                imageloader.ImageLoader.loadWithPlaceholderTransformation(imgAvatar, bean.getInterestsBean().getAvatarGif(), R.mipmap.ic_avatar_default, new BlurTransformation(20));
            }
            // The red marker and the auth badge stay hidden unless isRedFlag or
            // isRealPersonAuthStatus is true. Both are set on every bind, which clears state left
            // in a reused row.
            holder.setGone(R.id.iv_red, !bean.getInterestsBean().isRedFlag())
                    .setGone(R.id.iv_auth, !bean.getInterestsBean().isRealPersonAuthStatus());
        }

        public InterestUserProvider(int i) {
        }
    }
}
