/*
 * Handles throttled taps on gift grid cells by moving the checked marker to the tapped gift,
 * redrawing the old and new cells with a payload, and then recording the tapped id and asking the
 * fragment to send it. It reads and writes the fragment's shared gifts list and adapter directly,
 * so it can only run after the fragment's initView has built them.
 */
package com.calvodor.nayo.ui.chats.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.utils.ItemClickDebounceListener;

import kotlin.collections.CollectionsKt;

import decoding.StaticFields;

public class GiftItemClickListener extends ItemClickDebounceListener {
    public final GiftPanelFragment2 fragment;

    public GiftItemClickListener(final GiftPanelFragment2 fragment, long throttleMs) {
        super(throttleMs);
        this.fragment = fragment;
    }


    @Override
    public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // getItemOrNull returns null for a position outside the current list, so a late click that
        // arrives after the list was replaced does nothing.
        GiftItem bean = fragment.adapter.getItemOrNull(position);
        if (bean != null) {
            // Reselection runs only for a gift whose checked value differs from the decoded
            // marker; tapping a gift that already carries it skips straight to recording and
            // sending.
            if(!TextUtils.equals(bean.getChecked(), StaticFields.DECODER.decode(new byte[]{}, new byte[]{}))) {
                // Selection is locked while a combo is running
                if (CollectionsKt.any(fragment.gifts, e -> e.isCombo())) {
                    return;
                }
                // The previously marked index is taken before the loop rewrites every checked
                // value; -1 means nothing was marked, and then no cell refresh is issued below.
                int currentIndex = CollectionsKt.indexOfFirst(fragment.gifts, e -> TextUtils.equals(e.getChecked(), StaticFields.DECODER.decode(new byte[]{}, new byte[]{}))) ;

                for (GiftItem d : fragment.gifts) {
                    if (TextUtils.equals(d.getId(), bean.getId())) {
                        d.setChecked(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                    } else {
                        d.setChecked(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (currentIndex > -1) {
                    fragment.gifts.get(currentIndex).setChecked(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                    fragment.adapter.notifyItemChanged(currentIndex, StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                    bean.setChecked(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                    fragment.adapter.notifyItemChanged(position, StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Remembered so that the fragment's list observer can put the mark back on this gift
            // after the list reloads.
            fragment.checkedId = bean.getId();
            fragment.sendGift(bean, false);
        }
    }
}
