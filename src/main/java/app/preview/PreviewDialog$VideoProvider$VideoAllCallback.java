/*
 * Player callback bound to one video page. It captures the provider, holder, item and player when
 * the page is bound, so the completion handler can reach them after playback ends.
 */
package app.preview;

import decoding.Strings;
import app.ui.RenderVideoPlayer;
import j0.SimpleVideoCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MediaItem;

public class PreviewDialog$VideoProvider$VideoAllCallback extends SimpleVideoCallback {
    public final PreviewDialog.VideoProvider provider;
    public final BaseViewHolder helper;
    public final MediaItem item;
    public final RenderVideoPlayer videoView;

    public PreviewDialog$VideoProvider$VideoAllCallback(final PreviewDialog.VideoProvider provider, final BaseViewHolder helper,
            final MediaItem item, final RenderVideoPlayer videoView) {
        super(0);
        this.provider = provider;
        this.helper = helper;
        this.item = item;
        this.videoView = videoView;
    }

    // When a burn video finishes, it is marked burned and a final progress event is sent.
    @Override
    public void onAutoComplete(final String url, final Object... objects) {
        // The position is read when playback ends, not when the page is bound. A value of -1 means
        // the holder is no longer bound, so no rebind or event is sent.
        final int itemPosition = helper.getBindingAdapterPosition();
        if (itemPosition == -1) return;
        if (item.isBurn()) {
            if (provider.cardBean != null) {
                // preBurned is set only after the server accepts markBurned's report. A video
                // therefore turns to the burned state here only if that report succeeded.
                if (item.isPreBurned()) {
                    item.setCheckBurned(item.isPreBurned());
                }
                // The rebind is queued on the player view rather than run inside the callback, so
                // it happens after the callback returns.
                videoView.post(() -> {
                    if (provider.getAdapter() != null) {
                        provider.getAdapter().notifyItemChanged(itemPosition);
                    }
                });
                // Sending 100 of 100 makes duration equal position, which is the case
                // PreviewDialog's VideoPlayEvent handler uses to hide the burn timer.
                provider.videoEvent.setProgress(itemPosition, 100L, 100L);
                if (provider.cardBean != null) {
                    provider.videoEvent.setAccountId(provider.cardBean.getAccountId());
                }
                provider.videoEvent.setUrl(item.getImageUrl());
                provider.videoEvent.setFrom(Strings.CIPHER.decode(new byte[]{}, new byte[]{}));
                EventBus.sendEventGlobal(provider.videoEvent);
            }
        }
    }
}
