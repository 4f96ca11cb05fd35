/*
 * Binds each profile card to a horizontal image pager whose inner adapter is built from that
 * profile's avatar list, so page index i shows avatars.get(i). Full binds rebuild the inner
 * adapter. Only the card at adapter position 0 gets the shared page-change callback and the
 * left/right tap navigation, and other cards have their tap listener cleared. Partial binds
 * receive payload keys and do not rebuild anything. Instead they forward a refresh to the inner
 * adapter, either for the page currently shown or for every avatar page.
 */
package app.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.PagerFrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaEntry;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.util.CollectionUtils2;

import decoding.DecoderHolder;

import java.util.List;

public class HomeCardAdapter2 extends BaseQuickAdapter<UserProfile3, BaseViewHolder> {

    /**
     * Compared only against the first payload of a partial bind; a match reapplies the position-0
     * callback and tap binding without rebuilding the pager.
     */
    public final static String pagePayload = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public final static String refreshPayload = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    /**
     * Supplied by the owner and shared by every bound card; if it were registered on several
     * pagers, each of them would report its page changes to it.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public HomeCardAdapter2(@Nullable List<UserProfile3> data, ViewPager2.OnPageChangeCallback pageChangeCallback) {
        super(R.layout.adapter_home_card_item, data);
        this.pageChangeCallback = pageChangeCallback;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserProfile3 item) {
        PagerFrameLayout pager = helper.getViewOrNull(R.id.pager);
        if (pager == null) {
            return;
        }
        // Keeps one page on each side of the current one created and laid out.
        pager.setOffscreenPageLimit(1);

        // A new inner adapter is created on every full bind, so a recycled card view never shows a
        // previous profile's avatars.
        var homeImagePager = new HomeCardAdapter(item.getAvatars(), item);
        pager.setAdapter(homeImagePager);
        // Clicks on child views inside an avatar page reach the same child-click listener that is
        // set on this adapter.
        homeImagePager.setOnItemChildClickListener(getOnItemChildClickListener());

        // 禁用内部 RecyclerView 的越界滚动效果
        View v = pager.getChildAt(0);
        if (v instanceof RecyclerView) {
            v.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Removing the callback first stops a recycled view that used to sit at position 0 from
        // reporting page changes, and keeps a re-bound position 0 from holding it twice.
        pager.getPager().unregisterOnPageChangeCallback(pageChangeCallback);

        // 只给第一个 Item 绑定翻页回调和点击监听
        if (helper.getBindingAdapterPosition() == 0) {
            pager.getPager().registerOnPageChangeCallback(pageChangeCallback);
            bindImagePager(pager, item);
        } else {
            // The tap listener captures the profile it was bound with, so clearing it stops a
            // recycled view from navigating by another profile's avatar count.
            pager.setOnImageClickListener(null);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserProfile3 item, @NonNull List<?> payloads) {
        // Only the first payload is checked here, while the blocks below search the whole list;
        // each block is a separate if, so one call can run several of them.
        if (TextUtils.equals(pagePayload, payloads.get(0).toString())) {
            // 原理跟 convert 一样
            PagerFrameLayout pager = holder.getViewOrNull(R.id.pager);
            if (pager != null) {
                // Position is read at bind time, so a card that has moved to or from the top is
                // re-evaluated without recreating its pager.
                if (holder.getBindingAdapterPosition() == 0) {
                    pager.getPager().registerOnPageChangeCallback(pageChangeCallback);
                    bindImagePager(pager, item);
                } else {
                    pager.setOnImageClickListener(null);
                }
            }
        }
        //单独处理图片更新
        if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            PagerFrameLayout pager = holder.getViewOrNull(R.id.pager);
            if (pager != null && item != null) {
                // The page index is also the avatar index because the inner adapter was built from
                // this same list; on the third page currentItem is 2 and avatars.get(2) is
                // checked.
                int currentItem = pager.getCurrentItem();
                if (CollectionUtils2.isNotEmpty(item.getAvatars())) {
                    MediaEntry imageEntity = item.getAvatars().get(currentItem);
                    // Only a video avatar that is not marked burn is refreshed; photos and burn
                    // entries are left unchanged.
                    if (imageEntity.isVideo()) {
                        if (!imageEntity.isBurn()) {
                            if (pager.getPager().getAdapter() != null) {
                                pager.getPager().getAdapter().notifyItemChanged(currentItem, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }
        }

        if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            PagerFrameLayout pager = holder.getViewOrNull(R.id.pager);
            if (pager != null && item != null && CollectionUtils2.isNotEmpty(item.getAvatars())) {
                if (pager.getPager().getAdapter() != null) {
                    // Refreshes every avatar page from 0 up to size, exclusive, and passes a
                    // payload key on to the inner adapter; with 4 avatars that is positions 0 to
                    // 3.
                    pager.getPager().getAdapter().notifyItemRangeChanged(0, item.getAvatars().size(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            PagerFrameLayout pager = holder.getViewOrNull(R.id.pager);
            if (pager != null && item != null && CollectionUtils2.isNotEmpty(item.getAvatars())) {
                if (pager.getPager().getAdapter() != null) {
                    // Same full-range refresh as above, triggered by a different payload key and
                    // forwarding its own key.
                    pager.getPager().getAdapter().notifyItemRangeChanged(0, item.getAvatars().size(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            PagerFrameLayout pager = holder.getViewOrNull(R.id.pager);
            if (pager != null && item != null) {
                int currentItem = pager.getCurrentItem();
                if (CollectionUtils2.isNotEmpty(item.getAvatars())) {
                    MediaEntry mediaEntry = item.getAvatars().get(currentItem);
                    // Here the current page is refreshed only when its avatar reports
                    // isCheckBurned, whatever its media type.
                    if (mediaEntry.isCheckBurned()) {
                        if (pager.getPager().getAdapter() != null) {
                            pager.getPager().getAdapter().notifyItemChanged(currentItem, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }

        if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            PagerFrameLayout pager = holder.getViewOrNull(R.id.pager);
            if (pager != null && item != null && CollectionUtils2.isNotEmpty(item.getAvatars())) {
                if (pager.getPager().getAdapter() != null) {
                    pager.getPager().getAdapter().notifyItemRangeChanged(0, item.getAvatars().size(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * The listener captures both the pager and this item, so it has to be cleared when the view is
     * bound at another position, as both convert methods do.
     */
    public final void bindImagePager(PagerFrameLayout pager, final UserProfile3 item) {
        pager.setOnImageClickListener(new PagerFrameLayout.TapListener() {
            @Override
            public void onLeftTap() {
                int currentItem = pager.getCurrentItem();
                // A left tap on the first page does nothing; navigation does not wrap around to
                // the last image.
                if (currentItem > 0) {
                    pager.moveToItem((currentItem - 1), true);
                }
            }

            @Override
            public void onRightTap() {
                int currentItem = pager.getCurrentItem();
                // A right tap stops at the last avatar: with 3 avatars the limit is 2, so from
                // page 2 nothing moves.
                if (currentItem < item.getAvatars().size() - 1) {
                    pager.moveToItem((currentItem + 1), true);
                }
            }

            @Override
            public void onBottomTap() {

            }
        });
    }
}
