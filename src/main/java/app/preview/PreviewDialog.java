/*
 * Full-screen dialog that pages through media items with ViewPager2, drawing each item with an
 * image, video or locked spicy box provider. Its input travels through an ImageViewModel shared
 * with the host activity: openWithBean stores the params there before showing, and onViewCreated
 * observes them, refills items and selects the start page. Burn items are reported to the server
 * when shown and counted down, images through the Handler and videos through VideoPlayEvent
 * progress, then marked burned so that rebinding blurs them. AccountPresenter and UploadPresenter
 * drive peek quotas, box unlocks and exchanges, while global EventBus events keep other screens in
 * step.
 */
package app.preview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseDialogFragment;
import app.binding.PreviewOtherBinding;
import app.callback.ResultListener;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.contract.AccountView2;
import app.contract.SpicyBoxView;
import app.dialog.BottomDialog;
import dialog.SpicyPickerDialog;
import app.event.BoxIdEvent;
import app.event.PhotoUnlockEvent;
import app.event.RefreshEvent2;
import app.event.VideoPlayEvent;
import app.http.ApiResponse;
import image.ImageLoader;
import app.main2.NayoApplication;
import app.media.MediaWatcher;
import app.media.upload.AccountPresenter;
import app.media.upload.UploadPresenter;
import rx.SchedulerProvider;
import decoding.Strings;
import app.ui.DecodedAppender;
import app.ui.GestureView;
import app.ui.RenderVideoPlayer;
import j0.VideoProgressListener;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import api.ApiClient;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.LockInfo;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxPlayBanner;
import com.calvodor.nayo.model.PeekQuota;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PreviewDialog extends BaseDialogFragment<BasePresenter> implements Handler.Callback, SpicyBoxView, AccountView2 {
    /**
     * The global GSY player is paused, resumed or released by this dialog only when its current
     * play tag equals this value.
     */
    public static final String videoTag = Strings.CIPHER.decode(new byte[]{}, new byte[]{});
    /**
     * The single list backing PreviewAdapter. It is changed in place with clear and addAll, never
     * replaced, so the adapter keeps seeing the same list.
     */
    public final List<MediaItem> items = new ArrayList<>();
    public PreviewAdapter adapter;
    public PreviewOtherBinding binding;
    /**
     * Null when opened through open or openFromUrls. Burn timing, markBurned and lock blurring all
     * need it to be non-null.
     */
    public UserProfile3 cardBean;
    public ImageViewModel viewModel;
    public AccountPresenter presenter4;
    public Drawable background;
    /**
     * Reused for every burn report. Its account id is set when data arrives, and its url is set on
     * each successful markBurned.
     */
    public final VideoPlayEvent burnEvent = new VideoPlayEvent(0);
    public UploadPresenter unlockPresenter;
    public Handler handler;
    /**
     * Seconds left on the image burn timer. handleMessage lowers it by one after each tick.
     */
    public int countdown;

    /**
     * Several items can share one box id, so every match is marked as cover before all pages are
     * rebound. SpicyBoxProvider then loads a covered item without blur and hides its overlay.
     */
    private void coverSpicyBox(String spicyBoxId) {
        for (MediaItem item : items) {
            if (item.isSpicyBox() && TextUtils.equals(item.getSpicyBoxId(), spicyBoxId)) {
                item.setCover(true);
            }
        }
        adapter.notifyItemRangeChanged(0, items.size());
    }

    /**
     * Picks one of two permission strings depending on whether the device runs API 33 or later. It
     * opens the picker at once when that permission is already held. Otherwise it asks through
     * RxPermissions, with the subscription disposed at ON_DESTROY.
     */
    void requestAndShowExchange(String accountId, String imageUrl, String originSpicyBoxId) {

        String readPermissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermissions = Strings.CIPHER.decode(new byte[]{}, new byte[]{});
        } else {
            readPermissions = Strings.CIPHER.decode(new byte[]{}, new byte[]{});
        }
        if (PermissionHelper.hasPermissions(getContext(), readPermissions)) {
            showExchangeDialog(accountId, imageUrl, originSpicyBoxId);
            return;
        }

        new RxPermissions(this)
                .request(readPermissions)
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    if (granted) {
                        showExchangeDialog(accountId, imageUrl, originSpicyBoxId);
                    } else {
                        // A denial shows the app's fragment dialog of kind 1 instead of the
                        // picker.
                        AppUtils.showFragmentDialog(this, 1);
                    }
                });
    }

    private void showExchangeDialog(String accountId, String imageUrl, String originSpicyBoxId) {
        // The permission result arrives asynchronously, so the activity may be gone by now, and
        // showing on the child fragment manager would then fail.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing())
            return;
        SpicyPickerDialog dialog = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(int type, List<com.calvodor.nayo.model.MediaItem> data) {
                // An empty selection does nothing. Otherwise only the first picked item is
                // uploaded, along with the account, the image and the box being exchanged.
                if (CollectionUtils2.isNotEmpty(data)) {
                    com.calvodor.nayo.model.MediaItem selectedMedia = data.get(0);
                    showLoading();
                    unlockPresenter.uploadMedia(
                            accountId,
                            imageUrl,
                            type,
                            selectedMedia,
                            originSpicyBoxId
                    );
                }
            }
        };
        dialog.show(getChildFragmentManager(), Strings.CIPHER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onExchangeDone(String accountId, String imageUrl, String newSpicyBoxId) {
    }

    @Override
    public void onBoxInfoLoaded(BoxInfo boxInfo, String oldSpicyBoxId) {
        // Covers the box locally first, then broadcasts its id so other screens holding the same
        // box can update.
        coverSpicyBox(oldSpicyBoxId);

        EventBus.sendEventGlobal(new BoxIdEvent(oldSpicyBoxId));
    }

    @Override
    public void onBannerLoaded(BoxPlayBanner data) {

    }

    @Override
    public void onPeekQuotaLoaded(PeekQuota peekQuota, String spicyBoxId) {
        int peekTimes = peekQuota.getPeekTimes();
        int unlimitedPeekTimes = peekQuota.getUnlimitedPeekTimes();
        NayoApplication.isRegistering = peekQuota.isBuyUnlimitedPeek();
        // The shared retry count is the sum of both quotas, for example 2 unlimited plus 3 normal
        // gives 5. The peek button shows this number.
        NayoApplication.instance.setRetryCount(unlimitedPeekTimes + peekTimes);
        NayoApplication.defaultText = peekQuota.getTakePeekTitle();
        if (CollectionUtils2.isNotEmpty(items)) {
            // A payload rebind lets SpicyBoxProvider redraw only the peek text, without reloading
            // images.
            adapter.notifyItemRangeChanged(0, items.size(), Strings.CIPHER.decode(new byte[]{}, new byte[]{}));
        }
        // A non-empty id continues a pending peek for that box: the box is covered and its account
        // check is started.
        if (!TextUtils.isEmpty(spicyBoxId)) {
            coverSpicyBox(spicyBoxId);
            showLoading();
            presenter4.checkAccount(spicyBoxId);
        }
    }

    @Override
    public void onBoxUnlocked(String spicyBoxId) {
        int retryCount = NayoApplication.getInstance().getRetryCount();
        // One unlock uses one retry, for example 5 becomes 4. ChildClickListener starts an unlock
        // only while the count is above zero.
        NayoApplication.instance.setRetryCount(retryCount - 1);
        coverSpicyBox(spicyBoxId);

        EventBus.sendEventGlobal(new BoxIdEvent(spicyBoxId));

        // Reloads the account so the quota and the rest of the view reflect the unlock.
        presenter4.loadAccount();
    }

    @Override
    public void onBoxCancelled(String spicyBoxId) {

    }

    // Burn timer for images: ticks once a second, at zero the current item is marked burned.
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Trace with countdown 2: the ticks show 2, 1 and 0 one second apart. At 0 the timer is
        // hidden and the current page is marked burned, and countdown ends at -1, after which no
        // message is scheduled.
        if (msg.what == 0) {
            binding.tvBurnTimer.setText(String.valueOf(countdown));
            if (countdown > 0) {
                handler.sendEmptyMessageDelayed(0, 1000);
            } else if (countdown == 0) {
                binding.tvBurnTimer.setVisibility(View.GONE);
                final int currentItem = binding.pager.getCurrentItem();
                // The page being viewed when the timer expires is the one burned. updatePage
                // removes pending ticks on every page change, so this is normally the page that
                // started the timer.
                items.get(currentItem).setCheckBurned(true);
                adapter.notifyItemChanged(currentItem);
            }
            countdown--;
        }
        // Returning true marks every message as handled here.
        return true;
    }

    /**
     * Registers the three providers under view types 0, 1 and 2, matching getItemType. It also
     * registers both buttons as child click views so ChildClickListener receives their taps.
     */
    public static class PreviewAdapter extends BaseProviderMultiAdapter<MediaItem> {

        public PreviewAdapter(final List<MediaItem> list, final UserProfile3 cardBean) {
            super(list);
            addChildClickViewIds(R.id.tv_exchange_box, R.id.tv_box_peek);
            addItemProvider(new ImageProvider(cardBean));
            addItemProvider(new VideoProvider(cardBean));
            addItemProvider(new SpicyBoxProvider(cardBean));
        }

        /**
         * Providers are looked up by view type. The profile is pushed to each one, since their
         * constructors only saw the value present when the adapter was created.
         */
        public void setCardBean(final UserProfile3 cardBean) {
            final BaseItemProvider<MediaItem> imageProvider = getItemProvider(0);
            if (imageProvider instanceof BasePreviewProvider) {
                ((BasePreviewProvider) imageProvider).setCardBean(cardBean);
            }
            final BaseItemProvider<MediaItem> videoProvider = getItemProvider(1);
            if (videoProvider instanceof BasePreviewProvider) {
                ((BasePreviewProvider) videoProvider).setCardBean(cardBean);
            }
            final BaseItemProvider<MediaItem> boxProvider = getItemProvider(2);
            if (boxProvider instanceof BasePreviewProvider) {
                ((BasePreviewProvider) boxProvider).setCardBean(cardBean);
            }
        }

        @Override
        public int getItemType(@NonNull final List<? extends MediaItem> list, final int i) {
            MediaItem mediaItem = list.get(i);
            // The spicy box check comes first. Otherwise, an image url containing the decoded
            // marker is treated as a video, and VideoProvider splits the url on a marker to find
            // the playable part.
            if (mediaItem.isSpicyBox()) {
                return 2;
            } else if (mediaItem.getImageUrl().contains(Strings.CIPHER.decode(new byte[]{}, new byte[]{}))) {
                return 1;
            }
            return 0;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull final BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() == 1) {
                RenderVideoPlayer videoPlayer = holder.getViewOrNull(R.id.videoView);
                int itemPosition = holder.getBindingAdapterPosition();
                final MediaItem item = getItemOrNull(itemPosition);
                // Autoplay starts only for pages that are neither burned nor locked, matching
                // bindVideoState, which hides the player in those cases.
                if (item != null && !item.isCheckBurned() && item.getLock() == null) {
                    if (videoPlayer != null) {
                        videoPlayer.startPlayLogic();
                    }
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull final BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder.getItemViewType() == 1) {
                RenderVideoPlayer videoPlayer = holder.getViewOrNull(R.id.videoView);
                // Releasing on detach stops a page scrolled off screen from playing on.
                if (videoPlayer != null && videoPlayer.isInPlayingState()) {
                    videoPlayer.release();
                }
            }
        }
    }

    private void updatePage(int index) {
        // The title shows a one-based page number over the total, for example index 0 of 3 items
        // gives 1 and 3.
        binding.titleLayout.titleText.setText(String.format(Locale.ENGLISH, Strings.CIPHER.decode(new byte[]{}, new byte[]{}), index + 1, items.size()));
        binding.tvBurnTimer.setVisibility(View.GONE);
        binding.tvBurnTimer.setText("");
        // The timer is cleared before this bounds check, so an out-of-range index still leaves no
        // stale countdown.
        if (index >= items.size() || index < 0) return;
        final MediaItem mediaItem = items.get(index);
        // The burn flow runs only for an unburned, unlocked burn item, and only when a profile is
        // present.
        if (mediaItem.isBurn() && !mediaItem.isCheckBurned() && mediaItem.getLock() == null && cardBean != null) {
            binding.tvBurnTimer.setVisibility(View.VISIBLE);
            handler.removeMessages(0);
            // Images count 5 or 2 seconds depending on a stored flag. Videos get no tick here,
            // because their remaining time comes from progress events.
            if (!mediaItem.isVideo()) {
                if (KeyValueStore.getDefaultInstance().getBoolean(StringTable.textB)) {
                    countdown = 5;
                } else {
                    countdown = 2;
                }
                handler.sendEmptyMessage(0);
            }

            // The screenshot watcher stays registered only while a burn item is on screen, and the
            // else branch unregisters it.
            if (getActivity() != null)
                MediaWatcher.instance.register(getActivity().getApplicationContext(), screenShotStatus -> handleCallback(screenShotStatus));

            markBurned(mediaItem);
        } else {
            handler.removeMessages(0);
            MediaWatcher.instance.unregister();
        }

        // Neighbours whose burn the server has accepted, but which are not yet marked burned, are
        // marked when the user moves to an adjacent page. Their rebind is delayed by 100 ms rather
        // than run inside the page-change callback.
        if (index > 0) {
            final MediaItem itemLeft = items.get(index - 1);
            if (itemLeft.isBurn() && itemLeft.isPreBurned() && itemLeft.isPreBurned() != itemLeft.isCheckBurned()) {
                itemLeft.setCheckBurned(true);
                binding.pager.postDelayed(() -> adapter.notifyItemChanged(index - 1), 100);
            }
        }

        if (index < items.size() - 1) {
            MediaItem itemRight = items.get(index + 1);
            if (itemRight.isBurn() && itemRight.isPreBurned() && itemRight.isPreBurned() != itemRight.isCheckBurned()) {
                itemRight.setCheckBurned(true);
                binding.pager.postDelayed(() -> adapter.notifyItemChanged(index + 1), 100);
            }
        }
    }

    public static class ImageProvider extends BasePreviewProvider {

        public ImageProvider(UserProfile3 cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_image;
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public void convert(@NonNull final BaseViewHolder holder, final MediaItem item) {
            bindImageState(item, holder);
            holder.getView(R.id.tv_card_lock_btn).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    if (item.getLock() != null) {
                        ChatNavigator.openUrl(ImageProvider.this.getContext(), item.getLock().getGotoUrl(), false);
                    }
                }
            });
        }

        private void bindImageState(MediaItem item, @NonNull final BaseViewHolder helper) {
            final ImageView view = helper.getView(R.id.ivImage);
            LockInfo lockInfo = item.getLock();
            BlurTransformation blurTransformation = null;
            // An item is blurred when it is locked and the profile's avatar lock is non-zero, or
            // when it is already burned. The burned overlay is visible exactly when blur is
            // applied.
            if ((lockInfo != null && cardBean != null && cardBean.getAvatarLock() != 0) || item.isCheckBurned()) {
                // Takes a blur radius of 25 and a downsampling factor of 12, the same values every
                // provider here uses.
                blurTransformation = new BlurTransformation(25, 12);
            }
            helper.setGone(R.id.cl_burned, blurTransformation == null);
            helper.setGone(R.id.tv_card_burn, !item.isCheckBurned());
            helper.setGone(R.id.tv_card_lock_sub, lockInfo == null);
            helper.setGone(R.id.tv_card_lock_btn, lockInfo == null);
            // The lock icon stays hidden for burn items even when they carry a lock.
            helper.setGone(R.id.ivLocked, lockInfo == null || item.isBurn());
            if (lockInfo != null) {
                helper.setText(R.id.tv_card_lock_sub, lockInfo.getText());
                helper.setText(R.id.tv_card_lock_btn, lockInfo.getBtnName());
            }
            ImageLoader.load(
                    view,
                    item.getImageUrl(),
                    blurTransformation
            );
        }
    }

    public static class VideoProvider extends BasePreviewProvider {
        /**
         * One event instance per provider, reused for every progress send and by VideoAllCallback
         * on completion.
         */
        public final VideoPlayEvent videoEvent = new VideoPlayEvent(0);

        public VideoProvider(UserProfile3 cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_video;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull final BaseViewHolder helper, final MediaItem item) {
            String imgUrl = item.getImageUrl();
            String videoUrl = "";
            // The playable url is the part before the marker. Without a marker, videoUrl stays
            // empty.
            if (imgUrl != null && imgUrl.contains(Strings.CIPHER.decode(new byte[]{}, new byte[]{}))) {
                String[] split = imgUrl.split(Strings.CIPHER.decode(new byte[]{}, new byte[]{}));
                videoUrl = split[0];
            }
            RenderVideoPlayer videoView = helper.getView(R.id.videoView);
            videoView.setPlayPosition(helper.getBindingAdapterPosition());
            videoView.setPlayTag(Strings.CIPHER.decode(new byte[]{}, new byte[]{}));
            bindVideoState(videoView, item, helper);
            videoView.setNeedOrientationUtils(false);
            videoView.getBackButton().setAlpha(0);
            videoView.setIsTouchWiget(false);
            videoView.getThumbImageViewLayout().setVisibility(View.GONE);
            // Burn videos with a profile do not loop, so reaching the end fires onAutoComplete
            // instead of restarting playback.
            videoView.setLooping(!item.isBurn() || cardBean == null);
            videoView.setStartAfterPrepared(true);
            // Lazy setup only prepares the source; onViewAttachedToWindow starts playback.
            videoView.setUpLazy(videoUrl, true, null, null, "");
            videoView.setGSYVideoProgressListener(new VideoProgressListener() {
                @Override
                public void onProgress(final long progress, final long secProgress, final long currentPosition, final long duration) {

                    // Only burn items with a profile publish progress. PreviewDialog turns the
                    // difference between duration and position into the seconds shown on the
                    // timer.
                    if (item.isBurn()) {
                        if (cardBean != null) {
                            videoEvent.setProgress(helper.getBindingAdapterPosition(), currentPosition, duration);
                            if (cardBean != null) {
                                videoEvent.setAccountId(cardBean.getAccountId());
                            }
                            videoEvent.setUrl(item.getImageUrl());
                            videoEvent.setFrom(Strings.CIPHER.decode(new byte[]{}, new byte[]{}));
                            EventBus.sendEventGlobal(videoEvent);
                        }
                    }
                }
            });

            videoView.setVideoAllCallBack(new PreviewDialog$VideoProvider$VideoAllCallback(this, helper, item, videoView));

            helper.getView(R.id.tv_card_lock_btn).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    if (item.getLock() != null) {
                        ChatNavigator.openUrl(VideoProvider.this.getContext(), item.getLock().getGotoUrl(), false);
                    }
                }
            });
        }

        private void bindVideoState(RenderVideoPlayer videoView, MediaItem item, @NonNull final BaseViewHolder helper) {
            if (videoView == null) return;
            final ImageView view = helper.getView(R.id.cover);
            LockInfo lockInfo = item.getLock();
            BlurTransformation blurTransformation = null;
            // A burned or blocked video hides the player and its start button and shows a blurred
            // cover loaded from the show-image url instead.
            if (item.isCheckBurned() || (lockInfo != null && cardBean != null && cardBean.getAvatarLock() != 0)) {
                if (videoView.getStartButton() != null) {
                    videoView.getStartButton().setVisibility(View.GONE);
                    videoView.getStartButton().setAlpha(0f);
                }
                blurTransformation = new BlurTransformation(25, 12);
                view.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
            } else {
                if (videoView.getStartButton() != null) {
                    videoView.getStartButton().setVisibility(View.VISIBLE);
                    videoView.getStartButton().setAlpha(1f);
                }
                view.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.cl_burned, blurTransformation == null);
            helper.setGone(R.id.tv_card_burn, !item.isCheckBurned());
            helper.setGone(R.id.tv_card_lock_sub, lockInfo == null);
            helper.setGone(R.id.tv_card_lock_btn, lockInfo == null);

            helper.setGone(R.id.ivLocked, lockInfo == null || item.isBurn());
            if (lockInfo != null) {
                helper.setText(R.id.tv_card_lock_sub, lockInfo.getText());
                helper.setText(R.id.tv_card_lock_btn, lockInfo.getBtnName());
            }
            ImageLoader.load(
                    view,
                    item.getShowImageUrl(),
                    blurTransformation
            );
        }
    }

    public static class SpicyBoxProvider extends BasePreviewProvider {
        public SpicyBoxProvider(UserProfile3 cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_spicy_box_image;
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public void convert(@NonNull final BaseViewHolder helper, final MediaItem item) {
            bindImage(item, helper);
            bindPeekText(helper, item);
        }

        /**
         * When the payloads contain the decoded tag, only the peek text is redrawn and the image
         * load is skipped.
         */
        @Override
        public void convert(@NonNull final BaseViewHolder helper, final MediaItem item, @NonNull final List<?> payloads) {
            super.convert(helper, item, payloads);
            if (payloads.contains(Strings.CIPHER.decode(new byte[]{}, new byte[]{}))) {
                bindPeekText(helper, item);
            }
        }

        private void bindImage(MediaItem item, @NonNull BaseViewHolder helper) {
            final ImageView iv = helper.getView(R.id.ivImage);
            BlurTransformation transformation = null;
            // Uncovered boxes are blurred, and the box overlay is shown only while the item is not
            // a cover.
            if (!item.isCover()) {
                transformation = new BlurTransformation(25, 12);
            }

            ImageLoader.load(
                    iv,
                    item.getImageUrl(),
                    transformation
            );
            helper.setGone(R.id.ll_spicy_box, item.isCover());
        }

        private void bindPeekText(@NonNull BaseViewHolder helper, MediaItem item) {
            String desc = getContext().getString(R.string.take_a_peek);
            final int retryCount = NayoApplication.getInstance().getRetryCount();
            // With a positive count, the number is appended after a separator, for example a count
            // of 3 gives the label, the separator and "3". The result is then passed through
            // appendDecoded.
            if (retryCount > 0) {
                StringBuilder builder = new StringBuilder(desc);
                builder.append(Strings.CIPHER.decode(new byte[]{-110, 22}, new byte[]{})).append(retryCount);
                desc = DecodedAppender.appendDecoded(Strings.CIPHER, new byte[]{}, new byte[]{}, builder);
            }
            helper.setText(R.id.tv_box_peek, desc);
            // The tag line is hidden when the app-wide title is null or empty.
            helper.setGone(R.id.tv_peek_tag, NayoApplication.defaultText == null || TextUtils.isEmpty(NayoApplication.defaultText));
            helper.setText(R.id.tv_peek_tag, NayoApplication.defaultText);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Both presenters take this dialog as their view. presenter4 and unlockPresenter must be
        // assigned before any click, quota callback or exchange uses them.
        addPresenter(presenter4 = new AccountPresenter(this));
        addPresenter(unlockPresenter = new UploadPresenter(this));
        return null;
    }

    public abstract static class BasePreviewProvider extends BaseItemProvider<MediaItem> {
        public UserProfile3 cardBean;

        public void setCardBean(final UserProfile3 cardBean) {
            this.cardBean = cardBean;
        }
    }

    private void initData() {
        // Burn video progress updates the timer only for the page being viewed. The remaining
        // seconds are rounded up, for example duration 10000 ms and position 7500 ms give 2.5,
        // which becomes 3.
        EventBus.registerEvent(this, new EventHandler<VideoPlayEvent>() {
            @Override
            public String getEventType() {
                return Strings.CIPHER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final VideoPlayEvent event) {
                if (event == null) return;
                if (TextUtils.equals(event.getFrom(), Strings.CIPHER.decode(new byte[]{}, new byte[]{}))) {
                    if (binding.pager.getCurrentItem() == event.getPosition()) {
                        int time = (int) Math.ceil((event.getDuration() - event.getCurrentPosition()) / 1000d);
                        binding.tvBurnTimer.setText(String.valueOf(time));
                        // Equal duration and position, as sent by VideoAllCallback on completion,
                        // hide the timer.
                        if (event.getDuration() == event.getCurrentPosition()) {
                            binding.tvBurnTimer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<RefreshEvent2>() {
            @Override
            public String getEventType() {
                return Strings.CIPHER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final RefreshEvent2 event) {
                // A refresh rebinds every page without changing the data.
                if (!items.isEmpty()) {
                    adapter.notifyItemRangeChanged(0, items.size());
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<PhotoUnlockEvent>() {
            @Override
            public String getEventType() {
                return Strings.CIPHER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final PhotoUnlockEvent event) {
                if (event != null && event.isNeedUnlockPhoto()) {
                    for (MediaItem mediaItem : items) {
                        // Unlocking photos clears locks only on non-burn items. Burn items keep
                        // their lock, so they stay outside the autoplay and burn flows.
                        if (!mediaItem.isBurn() && mediaItem.getLock() != null) {

                            mediaItem.setLock(null);
                        }
                    }
                    if (!items.isEmpty()) {
                        adapter.notifyItemRangeChanged(0, items.size());
                    }
                }
            }
        });
    }

    public static void open(Context context, ArrayList<MediaItem> items, int position) {
        openWithBean(context, items, position, null);
    }

    /**
     * Parameters go through an activity-scoped ImageViewModel rather than fragment arguments.
     * onViewCreated reads the same instance from the same activity.
     */
    public static void openWithBean(Context context, ArrayList<MediaItem> items, int position, UserProfile3 cardBean) {
        if (context instanceof AppCompatActivity) {
            ImageViewParams params = new ImageViewParams(
                    items,
                    position,
                    cardBean
            );
            ImageViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(ImageViewModel.class);
            viewModel.setParams(params);
            BaseDialogFragment<BasePresenter> dialog = new PreviewDialog();
            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), Strings.CIPHER.decode(new byte[]{-93, 57}, new byte[]{}));
            return;
        }
        // Any other context: nothing is shown.
        Strings.CIPHER.decode(new byte[]{}, new byte[]{});
        Strings.CIPHER.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each url becomes a bare MediaItem with no profile, so no burn or lock handling applies. A
     * null or empty list opens nothing.
     */
    public static void openFromUrls(Context context, List<String> imageUrls, int position) {
        if (CollectionUtils2.isNotEmpty(imageUrls)) {
            ArrayList<MediaItem> items = new ArrayList<>();
            for (String imageUrl : imageUrls) {
                MediaItem item = new MediaItem();
                item.setImageUrl(imageUrl);
                items.add(item);
            }
            openWithBean(context, items, position, null);
        }
    }

    // Reports the viewed burn item to the server and marks it as pre-burned.
    private void markBurned(final MediaItem mediaItem) {
        // Without a profile there is no account to report against, so nothing is sent.
        if (cardBean == null) return;
        HashMap<String, String> data = new HashMap<>();
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String consumerId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // The token and consumer id are added only when stored and non-empty. The account id is
        // always sent, and the image url only when present.
        if (!TextUtils.isEmpty(token)) {
            data.put(StringTable.text16, token);
        }
        if (!TextUtils.isEmpty(consumerId)) {
            data.put(StringTable.text17, consumerId);
        }
        data.put(Strings.CIPHER.decode(new byte[]{}, new byte[]{}), cardBean.getAccountId());
        if (!TextUtils.isEmpty(mediaItem.getImageUrl())) {
            data.put(Strings.CIPHER.decode(new byte[]{}, new byte[]{}), mediaItem.getImageUrl());
        }

        final RequestBody body = ApiClient.createFormBody(data);

        ApiClient.getDefaultInstance().postBurnStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(final ApiResponse<JsonElement> response) {
                        // Only pre-burned is set here. The item becomes checkBurned later, when
                        // its image timer expires, its video completes, or the user moves to a
                        // neighbouring page.
                        mediaItem.setPreBurned(true);
                        burnEvent.setUrl(mediaItem.getImageUrl());
                        EventBus.sendEventGlobal(burnEvent);
                    }
                });
    }

    private void handleCallback(final boolean screenShotStatus) {

        ActionHelper.logEvent(Strings.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
        // Shows BottomDialog after a screenshot during a burn view, unless the activity is already
        // destroyed.
        if (getActivity() == null || getActivity().isDestroyed()) return;
        BottomDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void setupWindow(@NonNull final Dialog dialog, @NonNull final Window window) {
        super.setupWindow(dialog, window);
        // Fills the screen, clears the dim behind the dialog, and centres the window before the
        // status bar appearance is applied.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PreviewOtherBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared player is released only when this dialog's tag is playing. Clearing the
        // handler stops pending burn ticks from touching a destroyed binding.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), videoTag) && GSYVideoManager.instance().isPlaying()) {
            if (GSYVideoManager.instance().getPlayer() != null) {
                GSYVideoManager.instance().getPlayer().release();
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), videoTag) && GSYVideoManager.instance().isPlaying()) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), videoTag)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The handler must exist before the observer runs, because updatePage uses it.
        viewModel = new ViewModelProvider(getActivity()).get(ImageViewModel.class);
        handler = new Handler(Looper.getMainLooper(), this);

        // LiveData delivers only once the view lifecycle is started, which is after onViewCreated
        // returns, so adapter is already set when onChanged runs.
        viewModel.getResultData().observe(getViewLifecycleOwner(), new Observer<ImageViewParams>() {
            @Override
            public void onChanged(final ImageViewParams data) {
                // Missing params or a missing url list close the dialog, since there is nothing to
                // page through.
                if (data == null || data.getUrls() == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                cardBean = data.getBean();
                if (cardBean != null) {
                    burnEvent.setAccountId(cardBean.getAccountId());
                }
                items.clear();
                ArrayList<MediaItem> initialItems = data.getUrls();
                if (CollectionUtils2.isNotEmpty(initialItems)) {
                    items.addAll(initialItems);
                }
                // The profile is pushed to the providers before the rebind, so the first bind
                // already sees it.
                adapter.setCardBean(cardBean);
                adapter.notifyDataSetChanged();
                int position = data.getPosition();
                binding.pager.setCurrentItem(position, false);
                // updatePage is also called directly, so the title, timer and burn report follow
                // the start page.
                updatePage(position);
            }
        });

        binding.titleLayout.root.setBackgroundColor(Color.BLACK);
        binding.titleLayout.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
        TextViewCompat.setCompoundDrawableTintList(
                binding.titleLayout.closeButton,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        TextViewCompat.setTextAppearance(binding.titleLayout.titleText, R.style.text_style_font_weight_600);
        binding.titleLayout.titleText.setTextColor(Color.WHITE);
        // mutate gives the pager its own drawable, so the alpha changes during a swipe do not
        // affect other users of the same background.
        background = binding.pager.getBackground().mutate();
        binding.pager.setBackground(background);
        adapter = new PreviewAdapter(items, cardBean);
        binding.pager.setAdapter(adapter);
        // ViewPager2's first child is its internal RecyclerView, and disabling its overscroll
        // removes the edge glow.
        if (binding.pager.getChildAt(0) != null) {
            binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                updatePage(position);
            }
        });

        binding.mnGestureView.setOnSwipeListener(new GestureView.SwipeListener() {
            @Override
            public void onSwipeCancel() {

            }

            @Override
            public void onSwipeDismiss() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onSwipeProgress(float scale, float alpha) {
                if (getActivity() == null || getActivity().isDestroyed()) return;
                if (background != null) {
                    // Any alpha below 1 becomes 0, so the background, title and timer are either
                    // fully shown or hidden, for example 0.8 becomes 0.
                    if (alpha < 1) {
                        alpha = 0f;
                    }
                    background.setAlpha((int) (255 * alpha));
                    binding.titleLayout.root.setAlpha(alpha);

                    if (binding.tvBurnTimer.getVisibility() == View.VISIBLE) {

                        binding.tvBurnTimer.setAlpha(alpha);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new PreviewDialog$ChildClickListener(this));

        // The base padding and margin are captured once, so each insets pass adds the inset to the
        // original values instead of stacking on earlier results.
        final int initThisPaddingTop = binding.titleLayout.root.getPaddingTop();
        final int initThisMarginTop = ((ViewGroup.MarginLayoutParams) binding.tvBurnTimer.getLayoutParams()).topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull final View v, @NonNull final WindowInsetsCompat insets) {

                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.titleLayout.root.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.title_bar_height) + systemBarInsets.top;
                binding.titleLayout.root.setPadding(
                        binding.titleLayout.root.getPaddingLeft(),
                        initThisPaddingTop + systemBarInsets.top,
                        binding.titleLayout.root.getPaddingRight(),
                        binding.titleLayout.root.getPaddingBottom());
                ((ViewGroup.MarginLayoutParams) binding.tvBurnTimer.getLayoutParams()).topMargin = systemBarInsets.top + initThisMarginTop;
                return insets;
            }
        });
        // Event handlers are registered last, after the binding and adapter they touch exist.
        initData();
    }

    // Pushes the title bar and the burn timer below the status bar (MarginInsetsListener's target).
    public static void applyWindowInsets(PreviewDialog dialog, int paddingTop, int marginTop, View v, WindowInsetsCompat insets) {
        // With a top inset of 24 px and a base padding of 8, the title padding becomes 32. The
        // title height grows by the same 24 over the title bar dimension.
        Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
        View titleRoot = dialog.binding.titleLayout.root;
        titleRoot.getLayoutParams().height = dialog.getResources().getDimensionPixelSize(R.dimen.title_bar_height) + systemBarInsets.top;
        titleRoot.setPadding(titleRoot.getPaddingLeft(), paddingTop + systemBarInsets.top, titleRoot.getPaddingRight(), titleRoot.getPaddingBottom());
        ((ViewGroup.MarginLayoutParams) dialog.binding.tvBurnTimer.getLayoutParams()).topMargin = systemBarInsets.top + marginTop;
    }
}
