/*
 * Refreshes one RecyclerView row whenever a PAG animation ends, by asking the adapter to rebind
 * the item at itemPosition with a payload for a partial update. The caller must set the position
 * with setItemPosition first; while it stays -1 nothing is refreshed. The activity is held weakly
 * so this listener does not keep it alive, and the notify runs on its UI thread.
 */
package com.calvodor.nayo.utils;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import decoding.DecoderHolder;

import java.lang.ref.WeakReference;

import org.libpag.PAGImageView;

public class PagItemRefreshListener implements PAGImageView.PAGImageViewListener {

    public WeakReference<Activity> activityRef;
    public RecyclerView.Adapter<?> adapter;
    public int itemPosition = -1;

    public PagItemRefreshListener(Activity act, RecyclerView.Adapter<?> adapter) {
        this.activityRef = new WeakReference<>(act);
        this.adapter = adapter;
    }

    public static void refreshItem(PagItemRefreshListener listener) {
        // The payload is produced by DecoderHolder.Messages.decode, which the holder can check to
        // do a partial rebind.
        listener.adapter.notifyItemChanged(listener.itemPosition, DecoderHolder.Messages.decode(new byte[]{16, -80, -120, -33, 71, 53, 20, 3, 15, -89}, new byte[]{68, -30, -51, -111, 3, 106, 88, 74}));
    }

    public void setItemPosition(int position) {
        itemPosition = position;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    @Override
    public void onAnimationStart(PAGImageView view) {

    }

    @Override
    public void onAnimationCancel(PAGImageView view) {

    }

    @Override
    public void onAnimationEnd(PAGImageView view) {
        // Skips when the position is unset or past the end, e.g. position 5 with only 5 items.
        if (adapter != null && itemPosition > -1 && adapter.getItemCount() > itemPosition) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().runOnUiThread(() -> {
                    refreshItem(this);
                });
            }
        }
    }

    @Override
    public void onAnimationRepeat(PAGImageView view) {

    }

    @Override
    public void onAnimationUpdate(PAGImageView view) {

    }
}
