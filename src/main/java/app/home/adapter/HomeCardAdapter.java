/*
 * Feeds a RecyclerView list of media entries into three card layouts (image, video and spicy box),
 * choosing one per entry in getItemType, whose numbers must match each provider's getItemViewType.
 * Each provider binds the whole card in its two-argument convert. For a partial refresh it checks
 * the payload list for particular keys and redoes only the matching part. Blurring of images and
 * thumbnails follows the entry's lock and burn flags together with the profile passed in at
 * construction. Video cards play through the player, broadcast progress on the global event bus
 * and pass end-of-video handling to VideoCallbackListener.
 */
package app.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.DecodedAppender;
import app.ui.RenderVideoPlayer;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MediaEntry;
import com.calvodor.nayo.lib.model.UserProfile3;

import app.main2.NayoApplication;
import image.ImageLoader;
import decoding.DecoderHolder;
import j0.VideoProgressListener;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.event.VideoPlayEvent;

//卡片适配器
public class HomeCardAdapter extends BaseProviderMultiAdapter<MediaEntry> {
    /**
     * Payload keys that can be passed with notifyItemChanged; the providers decode their keys
     * inline rather than reading these fields.
     */
    public static final String PAYLOAD_PLAY_START = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_IMAGE_REFRESH = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_BURN_STATE = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_RELEASE = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_RESUME = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_COVER = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_PEEK = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_LOCK = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Each provider keeps its own reference to the profile it was given at construction, so
     * reassigning this field does not reach them.
     */
    public UserProfile3 card;

    /**
     * Registering the peek and exchange ids makes taps on those child views reach the adapter's
     * child click listener; the three providers are added once, here.
     */
    public HomeCardAdapter(@Nullable List<MediaEntry> data, UserProfile3 card) {
        super(data);
        this.card = card;
        addChildClickViewIds(R.id.tv_box_peek, R.id.tv_exchange_box);
        addItemProvider(new ImageCardProvider(card));
        addItemProvider(new VideoCardProvider(card));
        addItemProvider(new SpicyBoxProvider(card));
    }

    @Override
    public int getItemType(@NonNull List<? extends MediaEntry> data, int position) {
        MediaEntry bpm = data.get(position);
        if (bpm.isSpicyBox()) {
            return 2;
        } else {
            return bpm.isVideo() ? 1 : 0;
        }
    }

    public static class ImageCardProvider extends BaseItemProvider<MediaEntry> {
        public UserProfile3 card;

        public ImageCardProvider(UserProfile3 homeBean) {
            this.card = homeBean;
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_item_home_card_image;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaEntry item) {
            loadImage(item, helper);
        }

        /**
         * Only reloads the image when the payload list holds one of two keys; any other payload
         * leaves the card unchanged.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaEntry item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                    || payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                loadImage(item, helper);
            }
        }

        /**
         * Because && binds tighter than ||, the image is blurred when the entry is burn-checked,
         * or when it has a lock and the profile is non-null with a nonzero avatar lock. For
         * example, a locked entry with avatar lock 0 that is not burned loads sharp, while a
         * burned entry is blurred even with a null profile.
         */
        public final void loadImage(MediaEntry item, BaseViewHolder helper) {
            ShapeableImageView iv = helper.getView(R.id.ivImage);
            ImageLoader.load(iv, item.getImageUrl(), item.getLock() != null && card != null && card.getAvatarLock() != 0 || item.isCheckBurned() ? new BlurTransformation(25, 3) : null);
        }
    }

    public static class VideoCardProvider extends BaseItemProvider<MediaEntry> {
        /**
         * One event object is reused for every progress report from every card bound by this
         * provider; its position and progress are overwritten before each send.
         */
        public final VideoPlayEvent progressHolder = new VideoPlayEvent(0);
        public UserProfile3 card;

        public VideoCardProvider(UserProfile3 homeBean) {
            this.card = homeBean;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_item_home_card_video;
        }

        /**
         * Each payload key is tested on its own, so a list holding several keys runs several steps
         * in this order: start, release, resume or start, then release and thumbnail reload.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaEntry item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            RenderVideoPlayer player = helper.getViewOrNull(R.id.card_player);
            if (item != null && player != null) {
                if (item.isCheckBurned() || item.getLock() != null) {
                    player.getStartButton().setAlpha(0);
                } else {
                    player.getStartButton().setAlpha(1);
                }
                // Starts playback only for an unlocked, unburned entry whose player is not already
                // playing.
                if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) && !item.isCheckBurned() && item.getLock() == null && !player.isInPlayingState()) {
                    player.startPlayLogic();
                }
                if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) && player.isInPlayingState()) {
                    player.release();
                }
                // A paused player resumes from where it stopped; one that is neither paused nor
                // playing starts from the beginning.
                if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})) && !item.isCheckBurned() && item.getLock() == null) {
                    if (player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                        player.onVideoResume();
                    } else if (!player.isInPlayingState()) {
                        player.startPlayLogic();
                    }
                }
                // A playing video is released first so that the reloaded thumbnail, with its blur
                // rule, shows over a stopped player; loadThumbnail runs after the alpha step
                // above, so its start button setting wins.
                if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        || payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    if (player.isInPlayingState()) {
                        player.release();
                    }
                    loadThumbnail(player, item, helper);
                }
            }
        }


        /**
         * A fresh thumbnail ImageView is installed on each full bind, before loadThumbnail, which
         * returns without loading when the player has no ImageView thumbnail.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaEntry item) {
            RenderVideoPlayer player = (RenderVideoPlayer) helper.getView(R.id.card_player);

            // 设置缩略图
            ImageView thumbIv = new ImageView(getContext());
            thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            player.setThumbImageView(thumbIv);

            loadThumbnail(player, item, helper);

            // 设置播放参数
            player.setPlayPosition(helper.getBindingAdapterPosition());
            // The tag is the decoded prefix followed by the binding position at bind time, e.g.
            // position 3 gives the prefix plus "3".
            player.setPlayTag(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + helper.getBindingAdapterPosition());
            player.setNeedOrientationUtils(false);
            player.setIsTouchWiget(false);
            player.getBackButton().setAlpha(0);

            player.getThumbImageViewLayout().setVisibility(android.view.View.VISIBLE);
            // Burn entries play once; all others loop.
            player.setLooping(!item.isBurn());
            player.setStartAfterPrepared(true);
            // Sets the URL up lazily with caching on; together with start-after-prepared, playback
            // begins as soon as a start call has prepared the source.
            player.setUpLazy(item.getVideoUrl(), true, null, null, "");
            player.setGSYVideoProgressListener(new VideoProgressListener() {
                @Override
                public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                    // Reads the binding position on each callback instead of capturing it, so a
                    // card that has moved reports its current position.
                    progressHolder.setProgress(helper.getBindingAdapterPosition(), currentPosition, duration);
                    EventBus.sendEventGlobal(progressHolder);
                }
            });
            player.setVideoAllCallBack(new VideoCallbackListener(this, helper, item, player));
        }


        // 加载缩略图
        public final void loadThumbnail(RenderVideoPlayer player, MediaEntry item, BaseViewHolder baseViewHolder) {
            // Returns with nothing loaded for a null player or a thumbnail that is not an
            // ImageView.
            if (player == null || !(player.getThumbImageView() instanceof ImageView)) {
                return;
            }
            ImageView thumbIv = (ImageView) player.getThumbImageView();

            // Same blur rule as the image card, but with a blur radius of 25 and a sampling of 5
            // instead of 3.
            boolean showBlur = (item.isCheckBurned() || item.getLock() != null && card != null && card.getAvatarLock() != 0);
            BlurTransformation transformation = showBlur
                    ? new BlurTransformation(25, 5)
                    : null; // null 代表不应用任何变换

            // Start button visibility and alpha follow the blur flag, so a blurred thumbnail never
            // shows a play button.
            if (showBlur) {
                // **隐藏播放按钮**
                if (player.getStartButton() != null) {
                    player.getStartButton().setVisibility(View.GONE);
                    player.getStartButton().setAlpha(0);
                }
            } else {
                // **显示播放按钮**
                if (player.getStartButton() != null) {
                    player.getStartButton().setVisibility(View.VISIBLE);
                    player.getStartButton().setAlpha(1);
                }
            }
            // Loads the display image URL, which is not the plain image URL used by the image
            // card.
            ImageLoader.load(thumbIv, item.getShowImageUrl(), transformation);
        }
    }


    /**
     * Binds the spicy box card: a cover overlay and tag that swap with the entry's cover flag, and
     * a peek label.
     */
    public static class SpicyBoxProvider extends BaseItemProvider<MediaEntry> {
        public UserProfile3 card;

        public SpicyBoxProvider(UserProfile3 card) {
            this.card = card;
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_home_card_spicy_box_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaEntry item) {
            bindCover(helper, item);
            bindPeek(helper, item);
        }

        /**
         * Peek and cover each have their own payload key, so either can be refreshed alone.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaEntry item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                bindPeek(helper, item);
            }
            if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                bindCover(helper, item);
            }
        }

        /**
         * For a cover entry the overlay is hidden and the tag shown over a sharp image; otherwise
         * the overlay shows, the tag hides and the image is blurred. setGone with true hides the
         * view.
         */
        public final void bindCover(BaseViewHolder helper, MediaEntry item) {
            ImageView iv = helper.getView(R.id.ivImage);
            if (!item.isCover()) {
                helper.setGone(R.id.ll_spicy_box_cover, false);
                helper.setGone(R.id.iv_card_spicy_box_tag, true);
                ImageLoader.load(iv, item.getImageUrl(), new BlurTransformation(25, 5));
            } else {
                helper.setGone(R.id.ll_spicy_box_cover, true);
                helper.setGone(R.id.iv_card_spicy_box_tag, false);
                ImageLoader.load(iv, item.getImageUrl(), null);
            }
        }

        public final void bindPeek(BaseViewHolder helper, MediaEntry item) {
            // Label text starts from the string resource; the retry count is read from the
            // application instance on every bind.
            String text = getContext().getString(R.string.take_a_peek);
            int count = NayoApplication.getInstance().getRetryCount();
            // For a count above zero, the base text, a decoded separator and the count go through
            // the appender, whose result becomes the label; zero or a negative count leaves the
            // plain resource text.
            if (count > 0) {
                StringBuilder builder = new StringBuilder(text);
                builder.append(DecoderHolder.Messages.decode(new byte[]{61, -97}, new byte[]{})).append(count);
                text = DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, builder);
            }
            helper.setText(R.id.tv_box_peek, text);

            // The tag is shown only when the default text is non-empty; the text is set even when
            // the tag is hidden.
            boolean hasPeekTest = NayoApplication.defaultText != null && !TextUtils.isEmpty(NayoApplication.defaultText);
            helper.setGone(R.id.tv_peek_tag, !hasPeekTest);
            helper.setText(R.id.tv_peek_tag, NayoApplication.defaultText);
        }
    }


}
