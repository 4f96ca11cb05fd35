/*
 * Handles debounced taps on gift cells: it moves the checked mark within the fragment's gift list,
 * records checkedGiftId, and dispatches the tapped gift with isClick false. It reads and writes
 * the fragment's public fields and adapter directly instead of keeping its own state.
 */
package com.calvodor.nayo.ui.chats.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import decoding.DecoderHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.utils.ItemClickDebounceListener;

import kotlin.collections.CollectionsKt;

public class ThrottledItemClickListener extends ItemClickDebounceListener {

    public final GiftPagerFragment fragment;

    public ThrottledItemClickListener(GiftPagerFragment fragment, long debounceDelayMs) {
        super(debounceDelayMs);
        this.fragment = fragment;
    }

    /**
     * Compares the gift's checked string with a decoded value using TextUtils.equals, so a null
     * checked value only matches a null expected value.
     */
    public static Boolean isCheckedGift(GiftItem item) {
        String checked = item.getChecked();
        String expected = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
        return TextUtils.equals(checked, expected);
    }

    @Override
    public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // getItemOrNull returns null for a position outside the list, and such taps are ignored.
        final GiftItem item = fragment.giftAdapter.getItemOrNull(position);
        if (item != null) {

            // The selection is changed only when the tapped gift is not already marked; an
            // already-checked gift skips straight to recording and dispatch.
            if (!TextUtils.equals(item.getChecked(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                // While any gift matches ComboGiftPredicate, a tap on an unchecked gift returns
                // early, without recording checkedGiftId or dispatching.
                if (CollectionsKt.any(fragment.gifts, new ComboGiftPredicate(0))) {
                    return;
                }
                // The index is taken before the loop rewrites the checked values, because the loop
                // would change the item the mapper looks for.
                final int index = CollectionsKt.indexOfFirst(fragment.gifts, new GiftIdMapper(0));
                for (GiftItem giftVo : fragment.gifts) {
                    if (TextUtils.equals(giftVo.getId(), item.getId())) {
                        giftVo.setChecked(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                    } else {
                        giftVo.setChecked(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The per-item payload notifications are sent only when the mapper found a gift.
                if (index > -1) {
                    fragment.gifts.get(index).setChecked(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                    fragment.giftAdapter.notifyItemChanged(index, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));

                    item.setChecked(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                    fragment.giftAdapter.notifyItemChanged(position, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                }
            }
            fragment.checkedGiftId = item.getId();
            // Passing false lets dispatchGift send a torrent gift into the combo path instead of
            // sending it directly.
            GiftPagerFragment.dispatchGiftStatic(fragment, item, false);
        }
    }

}
