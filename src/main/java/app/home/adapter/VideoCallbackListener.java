/*
 * Handles the end of playback for one video card, made on each full bind with that bind's holder,
 * entry and player. For burn entries that are still bound, it copies the pre-burned flag into the
 * burn-checked flag. It then has the adapter rebind the position so the blur takes effect and
 * broadcasts a final full-progress event.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.RenderVideoPlayer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MediaEntry;

import j0.SimpleVideoCallback;

public class VideoCallbackListener extends SimpleVideoCallback {
    public final BaseViewHolder holder;
    public final MediaEntry item;
    public final RenderVideoPlayer player;
    public final HomeCardAdapter.VideoCardProvider videoProvider;

    public VideoCallbackListener(HomeCardAdapter.VideoCardProvider videoProvider, BaseViewHolder holder, MediaEntry item, RenderVideoPlayer player) {
        super(0);
        this.videoProvider = videoProvider;
        this.holder = holder;
        this.item = item;
        this.player = player;
    }

    @Override
    public void onVideoFinished(String url, Object... objects) {
        // The position is NO_POSITION once the holder is unbound, and then nothing happens.
        int findPosition = holder.getBindingAdapterPosition();
        if (findPosition != RecyclerView.NO_POSITION && item.isBurn()) {
            // Can only set burn-checked to true; it is never cleared here.
            if (item.isPreBurned()) {
                item.setCheckBurned(item.isPreBurned());
            }
            // Posted to the player's queue so the rebind runs after this callback returns; it
            // carries no payload, so the full convert runs.
            player.post(() -> {
                if (videoProvider.getAdapter() != null) {
                    videoProvider.getAdapter().notifyItemChanged(findPosition);
                }
            });

            // Reports 100 of 100, marking the video complete, and reads the position again rather
            // than reusing findPosition.
            videoProvider.progressHolder.setProgress(holder.getBindingAdapterPosition(), 100L, 100L);
            EventBus.sendEventGlobal(videoProvider.progressHolder);
        }
    }
}
