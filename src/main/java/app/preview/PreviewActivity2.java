/*
 * Shows a list of media items from the launching Intent (images, videos and spicy boxes) as
 * full-screen pages, with swipe-to-dismiss, a page counter in the title and a countdown for
 * burn-after-viewing items. initView reads the items and an optional profile, builds a
 * PreviewAdapter whose three item providers each bind one kind of page, and sends every page
 * change through showPage. For a burn item, showPage posts a form request with requestUnlockBurn
 * and starts the timer. Images count down through handleMessage on a main-looper Handler; videos
 * update the timer from progress events that VideoProvider posts on the event bus. Presenter
 * callbacks update the app-wide peek retry count, mark matching spicy boxes as covered and rebind
 * the pages.
 */
package app.preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.DecodedAppender;
import app.ui.GestureView;
import app.ui.RenderVideoPlayer;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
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

import app.main2.NayoApplication;

import app.binding.PreviewOtherBinding;

import app.dialog.BottomDialog;
import dialog.SpicyPickerDialog;

import app.callback.ResultListener;

import app.http.ApiResponse;

import app.media.MediaWatcher;

import app.media.upload.AccountPresenter;
import app.media.upload.UploadPresenter;

import app.event.AccountLinkEvent;
import app.event.BoxIdEvent;
import app.event.RefreshEvent2;
import app.event.VideoPlayEvent;

import api.ApiClient;

import image.ImageLoader;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import listener.SingleClickListener;

import contract.AccountView2;
import contract.SpicyBoxView;

import j0.SimpleVideoCallback;
import j0.VideoProgressListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.RequestBody;

import app.config3.StringTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements Handler.Callback so the burn countdown runs through its own Handler, and the two view
 * contracts so the account and upload presenters can report their results back to this screen.
 */
public class PreviewActivity2 extends BaseActivity<BasePresenter> implements Handler.Callback, AccountView2, SpicyBoxView {
    /**
     * The Intent extra keys are decoded once, when the class loads. startWithCard writes these
     * same keys and initView reads them back, so the writer and the reader always agree.
     */
    public static final String urlsKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String positionKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String cardBeanKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    /**
     * The lifecycle methods compare this value with the global video manager's current play tag,
     * so they pause, resume or release the player only when the tags are equal.
     */
    public static final String videoPlayTag = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public PreviewOtherBinding binding;
    public AccountPresenter presenter3;
    /**
     * Holds the pager's mutated background drawable. The swipe listener fades it and ignores
     * swipes while it is null.
     */
    public Drawable titleBackground;
    public final List<MediaItem> urls = new ArrayList<>();
    /**
     * One event object is reused for every successful burn request. Its account id is set once in
     * initView from the profile, and its url is replaced on each success.
     */
    public final AccountLinkEvent accountEvent = new AccountLinkEvent(0);
    /**
     * Optional profile from the Intent. When it is null, requestUnlockBurn does nothing, the
     * exchange button click is ignored, and lock blur is never applied.
     */
    public UserProfile3 cardBean;
    public UploadPresenter boxPresenter;
    public Handler handler;
    public PreviewAdapter adapter;
    /**
     * Seconds left on the image burn timer. handleMessage shows the value and then decrements it
     * once per tick, so it ends at -1 after the item is marked burned.
     */
    public int burnCountdown;

    @Override
    public BasePresenter createPresenter() {
        // Both presenters are registered with the base activity, and the method returns null
        // instead of either one. The rest of the class calls presenter3 and boxPresenter directly.
        addPresenter(presenter3 = new AccountPresenter(this));
        addPresenter(boxPresenter = new UploadPresenter(this));
        return null;
    }

    @Override
    public View createContentView() {
        binding = PreviewOtherBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The Handler is bound to the main looper with this activity as its callback, so every
        // countdown tick in handleMessage runs on the UI thread and can touch views.
        handler = new Handler(getMainLooper(), this);
        // Without the media list extra there is nothing to show, so the else branch finishes the
        // activity straight away.
        if (getIntent() != null && getIntent().hasExtra(PreviewActivity2.urlsKey)) {
            if (getIntent().hasExtra(PreviewActivity2.cardBeanKey)) {
                cardBean = (UserProfile3) getIntent().getSerializableExtra(PreviewActivity2.cardBeanKey);
                if (cardBean != null) {
                    accountEvent.setAccountId(cardBean.getAccountId());
                }
            }
            binding.titleLayout.root.setBackgroundColor(Color.BLACK);
            binding.titleLayout.tvBack.setOnClickListener(v -> finish());
            TextViewCompat.setCompoundDrawableTintList(binding.titleLayout.tvBack, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            TextViewCompat.setTextAppearance(binding.titleLayout.tvTitle, R.style.text_style_font_weight_600);
            binding.titleLayout.tvTitle.setTextColor(Color.WHITE);
            // mutate() gives this drawable its own state, so the alpha changes made while swiping
            // do not leak into other views that use the same background resource.
            titleBackground = binding.pager.getBackground().mutate();
            binding.pager.setBackground(titleBackground);
            urls.clear();
            // An unchecked cast of the Serializable extra. Its items are copied into urls, and
            // urls is what the adapter receives as its data; an empty or missing list leaves urls
            // empty.
            List<MediaItem> temp = (List<MediaItem>) getIntent().getSerializableExtra(PreviewActivity2.urlsKey);
            if (CollectionUtils2.isNotEmpty(temp)) {
                urls.addAll(temp);
            }
            adapter = new PreviewAdapter(urls, cardBean);
            binding.pager.setAdapter(adapter);
            // Child 0 of a ViewPager2 is its internal RecyclerView. Turning off over-scroll on it
            // removes the edge effect at the first and last pages. The null check covers the case
            // where that child is not there yet.
            if (binding.pager.getChildAt(0) != null) {
                binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    showPage(position);
                }
            });
            binding.mnGestureView.setOnSwipeListener(new GestureView.SwipeListener() {
                @Override
                public void onSwipeProgress(float alpha, float totalProgress) {
                    if (isDestroyed() || titleBackground == null) {
                        return;
                    }
                    // Alpha is 0 below full progress and follows the progress only from 1.0
                    // upward. For example, progress 0.6 gives 0 and progress 1.0 gives 255, for
                    // both the pager background and the title bar.
                    titleBackground.setAlpha((int) (255 * (totalProgress < 1.0F ? 0.0F : totalProgress)));
                    binding.titleLayout.root.setAlpha(totalProgress < 1.0F ? 0F : totalProgress);
                    // The timer is faded only while it is showing, so a hidden timer keeps its
                    // alpha untouched.
                    if (binding.tvBurnTimer.getVisibility() == View.VISIBLE) {
                        binding.tvBurnTimer.setAlpha(totalProgress < 1.0F ? 0F : totalProgress);
                    }
                }

                @Override
                public void onSwipeDismiss() {
                    finish();
                }

                @Override
                public void onSwipeEnd() {
                }
            });
            // The listener reads items and presenters back from this activity, so it must be set
            // after the adapter exists.
            adapter.setOnItemChildClickListener(new PreviewChildClickListener(this));
            // The title bar's top padding and the timer's top margin are captured once, before any
            // insets arrive. Each inset pass then adds the status bar height to these base values
            // instead of adding it again on top of the previous result.
            int paddingBottom = binding.titleLayout.root.getPaddingTop();
            int paddingTop = ((ViewGroup.MarginLayoutParams) binding.tvBurnTimer.getLayoutParams()).topMargin;
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(),
                    (view, compat) -> applyStatusBarInsets(paddingBottom, paddingTop, view, compat));
            // The position defaults to 0. showPage is also called directly so the first page is
            // set up even if the pager reports no page change for it.
            int position = getIntent().getIntExtra(PreviewActivity2.positionKey, 0);
            binding.pager.setCurrentItem(position, false);
            showPage(position);
        } else {
            finish();
        }
    }

    // Pushes the title bar and the burn timer below the status bar.
    WindowInsetsCompat applyStatusBarInsets(int titlePaddingTop, int timerTopMargin, View view, WindowInsetsCompat compat) {
        Insets insets = compat.getInsets(WindowInsetsCompat.Type.statusBars());
        binding.titleLayout.root.getLayoutParams().height = getResources()
                .getDimensionPixelSize(R.dimen.title_bar_height) + insets.top;
        View titleRoot = binding.titleLayout.root;
        titleRoot.setPadding(titleRoot.getPaddingLeft(), titlePaddingTop + insets.top,
                binding.titleLayout.root.getPaddingRight(),
                binding.titleLayout.root.getPaddingBottom());
        ((ViewGroup.MarginLayoutParams) binding.tvBurnTimer.getLayoutParams()).topMargin = insets.top + timerTopMargin;
        return compat;
    }

    /**
     * The title receives a 1-based counter: position 2 of 5 items passes 3 and 5 to the format.
     * The timer is hidden and cleared first, and it is shown again only for a burn item that is
     * not yet burned and not locked.
     */
    private void showPage(final int position) {
        binding.titleLayout.tvTitle.setText(String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), position + 1, urls.size()));
        binding.tvBurnTimer.setVisibility(View.GONE);
        binding.tvBurnTimer.setText("");
        // The bounds check makes an empty list, or an out-of-range position from the Intent,
        // update only the title.
        if (position < urls.size() && position >= 0) {
            MediaItem media = urls.get(position);
            if (media.isBurn() && !media.isCheckBurned() && media.getLock() == null) {
                binding.tvBurnTimer.setVisibility(View.VISIBLE);
                // Drops any tick left over from the previous page before a new count starts.
                handler.removeMessages(0);
                if (!media.isVideo()) {
                    // Images count from 5 when the stored flag is true and from 2 otherwise.
                    // Videos get no Handler countdown; their timer text comes from the
                    // VideoPlayEvent handler in initData.
                    burnCountdown = KeyValueStore.getDefaultInstance().getBoolean(StringTable.text10) ? 5 : 2;
                    handler.sendEmptyMessage(0);
                }
                // The watcher is registered on every burn page and unregistered on any other page.
                // Its callback logs an event and shows the bottom dialog.
                MediaWatcher.instance.register(getApplicationContext(), isOpened -> showDialog(this, isOpened));
                requestUnlockBurn(media);
            } else {
                handler.removeMessages(0);
                MediaWatcher.instance.unregister();
            }
            // A neighbouring burn item whose server request already succeeded (pre-burned) but
            // that is not yet shown as burned gets marked burned. It is then rebound 100 ms later,
            // so the page the user just left becomes blurred. With pre-burned true, the inequality
            // check simply means check-burned is still false.
            if (position > 0) {
                MediaItem lastMedia = urls.get(position - 1);
                if (lastMedia.isBurn() && lastMedia.isPreBurned() && lastMedia.isPreBurned() != lastMedia.isCheckBurned()) {
                    lastMedia.setCheckBurned(true);
                    binding.pager.postDelayed(() -> adapter.notifyItemChanged(position - 1), 100);
                }
            }
            // The same check is made for the next page, for the case where the user swiped
            // backwards.
            if (position < urls.size() - 1) {
                MediaItem lastMedia = urls.get(position + 1);
                if (lastMedia.isBurn() && lastMedia.isPreBurned() && lastMedia.isPreBurned() != lastMedia.isCheckBurned()) {
                    lastMedia.setCheckBurned(true);
                    binding.pager.postDelayed(() -> adapter.notifyItemChanged(position + 1), 100);
                }
            }
        }
    }

    /**
     * Each tick shows the current value. While the value is above zero the next tick is scheduled
     * one second later; at zero the timer is hidden and the current page is marked burned.
     * Starting from 2, the text shows 2, 1, 0 over two seconds, burnCountdown ends at -1, and no
     * further message is sent. Every message returns true.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            binding.tvBurnTimer.setText(String.valueOf(burnCountdown));
            if (burnCountdown > 0) {
                handler.sendEmptyMessageDelayed(0, 1000L);
            } else if (burnCountdown == 0) {
                binding.tvBurnTimer.setVisibility(View.GONE);
                // Uses the page that is current when the count reaches zero. A page change in
                // between would already have reset the count through showPage.
                int pos = binding.pager.getCurrentItem();
                urls.get(pos).setCheckBurned(true);
                adapter.notifyItemChanged(pos);
            }
            burnCountdown--;
        }
        return true;
    }

    @Override
    public void initData() {
        // Listens for video progress events. Only events with the expected source that concern the
        // page now showing update the timer text.
        EventBus.registerEventActivity(this, new EventHandler<VideoPlayEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final VideoPlayEvent event) {
                if (event == null) {
                    return;
                }
                if (TextUtils.equals(event.getFrom(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    if (binding.pager.getCurrentItem() == event.getPosition()) {
                        // Remaining seconds are rounded up from milliseconds; for example,
                        // duration 10000 at position 8200 gives ceil(1.8) = 2.
                        int countdown = (int) Math.ceil((event.getDuration() - event.getCurrentPosition()) / 1000.0);
                        binding.tvBurnTimer.setText(String.valueOf(countdown));
                        // The timer is hidden only when position equals duration exactly.
                        // VideoProvider's completion callback reports this as 100 of 100.
                        if (event.getDuration() == event.getCurrentPosition()) {
                            binding.tvBurnTimer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Any refresh event rebinds every page, so lock and burn state is drawn again from the
        // items.
        EventBus.registerEventActivity(this, new EventHandler<RefreshEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(RefreshEvent2 refreshEvent) {
                // An empty list skips the notify, so no zero-length range change is issued.
                if (!urls.isEmpty()) {
                    adapter.notifyItemRangeChanged(0, urls.size());
                }
            }
        });
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }


    @Override
    public void onDestroy() {
        // The shared player is released only while it carries this screen's tag and is still
        // playing. Pending handler ticks are dropped so handleMessage cannot touch views after the
        // screen is destroyed.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), videoPlayTag) && GSYVideoManager.instance().isPlaying()) {
            if (GSYVideoManager.instance().getPlayer() != null) {
                GSYVideoManager.instance().getPlayer().release();
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a playing video that carries this tag. onResume resumes whenever the tag
        // matches, whether or not it was playing.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), videoPlayTag) && GSYVideoManager.instance().isPlaying()) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), videoPlayTag)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onBannerLoaded(BoxPlayBanner banner) {
    }

    @Override
    public void onBoxInfo(BoxInfo boxInfo, String playBoxId) {
        markSpicyBoxCovered(playBoxId);
        EventBus.sendEventGlobal(new BoxIdEvent(playBoxId));
    }

    @Override
    public void onExchangeSuccess(String url, String tplId, String playBoxId) {

    }

    /**
     * The total retry count is free peeks plus unlimited peeks; for example, 2 + 3 gives 5. It is
     * stored on the application class, along with the unlimited-purchase flag and the tag text, so
     * bindPeekText and the peek click can read them. Pages are then rebound with a payload, and
     * SpicyBoxProvider redraws only the peek text when the payload matches the value it expects.
     */
    @Override
    public void onPeekQuotaLoaded(PeekQuota peekQuota, String boxId) {
        int defaultTimes = peekQuota.getPeekTimes();
        int unlimitedTimes = peekQuota.getUnlimitedPeekTimes();
        int allRetryCount = defaultTimes + unlimitedTimes;
        boolean unlimitedPeek = peekQuota.isBuyUnlimitedPeek();
        NayoApplication.isRegistering=unlimitedPeek;
        NayoApplication.instance.setRetryCount(allRetryCount);
        NayoApplication.defaultText=peekQuota.getTakePeekTitle();
        if (CollectionUtils2.isNotEmpty(urls)){
            adapter.notifyItemRangeChanged(0,urls.size(),DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty box id only refreshes the labels. Otherwise the box is covered and an account
        // check starts behind a loading indicator.
        if (!TextUtils.isEmpty(boxId)){
            markSpicyBoxCovered(boxId);
            showLoading();
            presenter3.checkAccount(boxId);
        }
    }

    @Override
    public void onUnlockSuccess(String boxId) {
        int retryCount=NayoApplication.getInstance().getRetryCount();
        NayoApplication.instance.setRetryCount(retryCount-1);
        markSpicyBoxCovered(boxId);
        EventBus.sendEventGlobal(new BoxIdEvent(boxId));
        presenter3.loadAccount();
    }

    /**
     * A multi-type adapter: getItemType returns 2 for spicy boxes, 1 when the image url contains a
     * marker string, and 0 otherwise. Each provider reports the same number from getItemViewType,
     * which is how a page finds its layout.
     */
    public static class PreviewAdapter extends BaseProviderMultiAdapter<MediaItem> {

        public PreviewAdapter(List<MediaItem> results, UserProfile3 cardBean) {
            super(results);
            // Clicks on these two child views reach PreviewChildClickListener.
            addChildClickViewIds(R.id.tv_exchange_box, R.id.tv_box_peek);
            addItemProvider(new ImageProvider(cardBean));
            addItemProvider(new VideoProvider(cardBean));
            addItemProvider(new SpicyBoxProvider(cardBean));
        }

        @Override
        public int getItemType(@NonNull List<? extends MediaItem> data, int position) {
            MediaItem mediaItem = data.get(position);
            if (mediaItem.isSpicyBox()) {
                return 2;
            }
            // The same marker check is what VideoProvider uses to split out the playable url.
            return mediaItem.getImageUrl().contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})) ? 1 : 0;
        }

        /**
         * A video starts when its page is attached, unless it is already burned or locked.
         * Detaching releases a player that is still playing, so off-screen pages do not keep
         * playing.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() == 1) {
                RenderVideoPlayer videoPlayer = holder.getViewOrNull(R.id.videoView);
                // getItemOrNull yields null for a holder that has no valid position, and the null
                // check below then skips playback.
                MediaItem item = getItemOrNull(holder.getBindingAdapterPosition());
                if (item != null && !item.isCheckBurned() && item.getLock() == null && videoPlayer != null) {
                    videoPlayer.startPlayLogic();
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder.getItemViewType() == 1) {
                RenderVideoPlayer videoPlayer = holder.getViewOrNull(R.id.videoView);
                if (videoPlayer != null && videoPlayer.isInPlayingState()) {
                    videoPlayer.release();
                }
            }
        }
    }

    /**
     * Binds image pages. The profile decides whether locked items are blurred.
     */
    public static class ImageProvider extends BaseItemProvider<MediaItem> {
        public UserProfile3 cardBean;

        public ImageProvider(UserProfile3 cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_image;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaItem item) {
            bindLockState(item, helper);
            helper.getView(R.id.tv_card_lock_btn).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The lock is checked again at click time, so a page bound while locked does
                    // nothing if its item has been unlocked since.
                    if (item.getLock() != null) {
                        ChatNavigator.navigate(ImageProvider.this.getContext(), item.getLock().getGotoUrl(), false);
                    }
                }
            });
        }

        /**
         * Blur applies when the item is locked and the profile has a non-zero avatar lock, or when
         * the item is already burned. The burned overlay shows exactly when blur applies, the burn
         * label only for burned items, and the lock text and button for any locked item, even when
         * no profile is set and nothing is blurred.
         */
        public final void bindLockState(MediaItem item, BaseViewHolder helper) {
            ImageView image = helper.getView(R.id.ivImage);
            LockInfo lockInfo = item.getLock();
            // In this transformation library the arguments are the blur radius 25 and the
            // downsampling factor 12.
            BlurTransformation blurTransformation = ((lockInfo != null && cardBean != null && cardBean.getAvatarLock() != 0) || item.isCheckBurned()) ? new BlurTransformation(25, 12) : null;
            helper.setGone(R.id.cl_burned, blurTransformation == null);
            helper.setGone(R.id.tv_card_burn, !item.isCheckBurned());
            helper.setGone(R.id.tv_card_lock_sub, lockInfo == null);
            helper.setGone(R.id.tv_card_lock_btn, lockInfo == null);
            if (lockInfo != null) {
                helper.setText(R.id.tv_card_lock_sub, lockInfo.getText());
                helper.setText(R.id.tv_card_lock_btn, lockInfo.getBtnName());
            }
            ImageLoader.load(image, item.getImageUrl(), blurTransformation);
        }
    }

    /**
     * Binds video pages. A single VideoPlayEvent instance is reused for every progress and
     * completion post from this provider.
     */
    public static class VideoProvider extends BaseItemProvider<MediaItem> {
        public final VideoPlayEvent videoEvent = new VideoPlayEvent(0);
        public UserProfile3 cardBean;


        public VideoProvider(UserProfile3 cardBean) {
            this.cardBean = cardBean;

        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_video;
        }

        @Override
        public void convert(@NonNull final BaseViewHolder helper, final MediaItem item) {
            // The playable url is the part of the image url before the first occurrence of a
            // marker, which split treats as a regular expression. When the marker is missing or
            // the url is null, the url stays empty.
            String imgUrl = item.getImageUrl();
            String url = "";
            if (imgUrl != null && imgUrl.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                url = imgUrl.split(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))[0];
            }
            RenderVideoPlayer player = helper.getView(R.id.videoView);
            // Stores the page position on the player and tags the player, so the global video
            // manager can identify it.
            player.setPlayPosition(helper.getBindingAdapterPosition());
            player.setPlayTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            bindLock(player, item, helper);
            player.setNeedOrientationUtils(false);
            player.getBackButton().setAlpha(0);
            player.setIsTouchWiget(false);
            player.getThumbImageViewLayout().setVisibility(View.GONE);
            // Burn videos play once, so that completion can mark them burned; all other videos
            // loop.
            player.setLooping(!item.isBurn());
            player.setStartAfterPrepared(true);
            // Setup is lazy and starts once the video is prepared. Playback itself is triggered
            // from PreviewAdapter.onViewAttachedToWindow.
            player.setUpLazy(url, true, null, null, "");
            player.setGSYVideoProgressListener(new VideoProgressListener() {
                @Override
                public void onProgress(long percent, long secondaryProgress, long currentTime, long duration) {
                    // Progress is broadcast only for burn items. The activity's event handler
                    // turns it into the remaining seconds on the timer.
                    if (item.isBurn()) {
                        videoEvent.setProgress(helper.getBindingAdapterPosition(), currentTime, duration);
                        videoEvent.setAccountId(cardBean.getAccountId());
                        videoEvent.setUrl(item.getImageUrl());
                        videoEvent.setFrom(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.sendEventGlobal(videoEvent);
                    }
                }
            });
            player.setVideoAllCallBack(new SimpleVideoCallback(0) {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    // Runs only while the holder still has a position. The item becomes burned
                    // only if its server request already succeeded; otherwise the page is just
                    // rebound. The notify is posted to the player, so it runs after this callback
                    // returns.
                    final int pos = helper.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && item.isBurn()) {
                        if (item.isPreBurned()) {
                            item.setCheckBurned(item.isPreBurned());
                        }
                        player.post(() -> {
                            if (VideoProvider.this.getAdapter() != null) {
                                VideoProvider.this.getAdapter().notifyItemChanged(pos);
                            }
                        });
                        // Sends position equal to duration, which makes the activity hide the
                        // timer.
                        videoEvent.setProgress(pos, 100, 100);
                        videoEvent.setAccountId(cardBean.getAccountId());
                        videoEvent.setUrl(item.getImageUrl());
                        videoEvent.setFrom(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        EventBus.sendEventGlobal(videoEvent);
                    }
                }
            });
            helper.getView(R.id.tv_card_lock_btn).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (item.getLock() != null) {
                        ChatNavigator.navigate(VideoProvider.this.getContext(), item.getLock().getGotoUrl(), false);
                    }
                }
            });
        }

        /**
         * A null player leaves the page unbound. When the page is blurred, the player and its
         * start button are hidden and the blurred cover is shown in their place; otherwise the
         * cover is hidden and the player is shown. The cover loads getShowImageUrl, not the image
         * url.
         */
        public final void bindLock(final RenderVideoPlayer player, final MediaItem item, BaseViewHolder helper) {
            if (player == null) {
                return;
            }
            ImageView image = helper.getView(R.id.cover);
            LockInfo lockInfo = item.getLock();
            boolean isBurned = item.isCheckBurned();
            BlurTransformation blurTransformation = (lockInfo != null && cardBean != null && cardBean.getAvatarLock() != 0) || isBurned ? new BlurTransformation(25, 12) : null;
            if (blurTransformation != null) {
                if (player.getStartButton() != null) {
                    player.getStartButton().setVisibility(View.GONE);
                    player.getStartButton().setAlpha(0.0F);
                }
                image.setVisibility(View.VISIBLE);
                player.setVisibility(View.GONE);
            } else {
                if (player.getStartButton() != null) {
                    player.getStartButton().setVisibility(View.VISIBLE);
                    player.getStartButton().setAlpha(1.0F);
                }
                image.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.cl_burned, blurTransformation == null);
            helper.setGone(R.id.tv_card_burn, !item.isCheckBurned());
            helper.setGone(R.id.tv_card_lock_sub, lockInfo == null);
            helper.setGone(R.id.tv_card_lock_btn, lockInfo == null);
            if (lockInfo != null) {
                helper.setText(R.id.tv_card_lock_sub, lockInfo.getText());
                helper.setText(R.id.tv_card_lock_btn, lockInfo.getBtnName());
            }
            ImageLoader.load(image, item.getShowImageUrl(), blurTransformation);
        }
    }

    /**
     * Binds spicy box pages. Their blur depends only on whether the box has been covered.
     */
    public static class SpicyBoxProvider extends BaseItemProvider<MediaItem> {
        public UserProfile3 cardBean;

        public SpicyBoxProvider(UserProfile3 cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_spicy_box_image;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaItem item) {
            bindImage(item, helper);
            bindPeekText(helper, item);
        }

        /**
         * The peek text is redrawn only when the payload list contains the expected value, so the
         * image is not reloaded by the label refresh that onPeekQuotaLoaded sends.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaItem item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            if (payloads.contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                bindPeekText(helper, item);
            }
        }

        private void bindImage(MediaItem item, BaseViewHolder helper) {
            ImageView image = helper.getView(R.id.ivImage);
            // An uncovered box is blurred and shows the box panel. Once markSpicyBoxCovered has
            // covered it, the image is clear and the panel is hidden.
            BlurTransformation blurTransformation = item.isCover() ? null : new BlurTransformation(25, 12);
            ImageLoader.load(image, item.getImageUrl(), blurTransformation);
            helper.setGone(R.id.ll_spicy_box, item.isCover());
        }

        /**
         * With a positive retry count, the label is the peek text followed by a separator, the
         * count and a decoded suffix; for example, a count of 3 places 3 after the separator. A
         * count of 0 or less gives the plain text. The tag view is hidden when the app-wide tag
         * text is empty.
         */
        public final void bindPeekText(BaseViewHolder helper, MediaItem item) {
            String text = getContext().getString(R.string.take_a_peek);
            int retryCount = NayoApplication.getInstance().getRetryCount();
            if (retryCount > 0) {
                StringBuilder builder = new StringBuilder(text)
                        .append(DecoderHolder.decoder.decode(new byte[]{99, -66}, new byte[]{})).append(retryCount);
                text = DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[]{}, new byte[]{}, builder);
            }
            helper.setText(R.id.tv_box_peek, text);
            boolean hasTips = !TextUtils.isEmpty(NayoApplication.defaultText);
            helper.setGone(R.id.tv_peek_tag, !hasTips);
            helper.setText(R.id.tv_peek_tag,NayoApplication.defaultText);
        }
    }

    /**
     * The list is an ArrayList so it can be stored as a Serializable extra, and initView reads it
     * back with a cast. The profile extra is added only when a profile is given.
     */
    public static void startWithCard(Context context, ArrayList<MediaItem> urls, int position, UserProfile3 cardBean) {
        Intent intent = new Intent(context, PreviewActivity2.class);
        intent.putExtra(PreviewActivity2.urlsKey, urls);
        intent.putExtra(PreviewActivity2.positionKey, position);
        if (cardBean != null) {
            intent.putExtra(PreviewActivity2.cardBeanKey, cardBean);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<MediaItem> urls, int position) {
        startWithCard(context, urls, position, null);
    }

    /**
     * Wraps each string as a MediaItem that has only its image url set. When the list is empty,
     * nothing is started.
     */
    public static void startWithUrls(Context context, List<String> urls, int position) {
        if (CollectionUtils2.isNotEmpty(urls)) {
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            MediaItem mediaItem;
            for (String s : urls) {
                mediaItem = new MediaItem();
                mediaItem.setImageUrl(s);
                mediaItems.add(mediaItem);
            }

            startWithCard(context, mediaItems, position, null);
        }
    }

    /**
     * The event is always logged, but the bottom dialog is shown only while the activity is not
     * destroyed.
     */
    private static void showDialog(PreviewActivity2 activity, boolean isOpened) {
        ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
        if (!activity.isDestroyed()) {
            BottomDialog.showDialog(activity.getSupportFragmentManager());
        }
    }


    /**
     * Builds a form from two stored values (each added only when non-empty), the profile's account
     * id, and the item's image url when present. The form is posted on the io scheduler, the reply
     * is handled on the main thread, and the call is disposed at ON_DESTROY. On success the item
     * is flagged pre-burned, which is the state showPage's neighbour check and the video
     * completion callback look for, and accountEvent is broadcast with the item's url.
     */
    public final void requestUnlockBurn(final MediaItem item) {
        if (cardBean == null) {
            return;
        }
        final HashMap<String, String> requestParams = new HashMap<>();
        String textb = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String textc = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if (!TextUtils.isEmpty(textb)) {
            requestParams.put(StringTable.text16, textb);
        }
        if (!TextUtils.isEmpty(textc)) {
            requestParams.put(StringTable.text17, textc);
        }
        requestParams.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), cardBean.getAccountId());
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            requestParams.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), item.getImageUrl());
        }
        RequestBody body = ApiClient.createFormBody(requestParams);
        ApiClient.getDefaultInstance().postBody(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        item.setPreBurned(true);
                        accountEvent.setUrl(item.getImageUrl());
                        EventBus.sendEventGlobal(accountEvent);
                    }
                });
    }

    /**
     * From Android 13 (TIRAMISU) upward a different permission string is checked. If it is already
     * held, the picker opens at once; otherwise it is requested, and a refusal shows a dialog
     * instead.
     */
    public final void checkPermissionAndOpen(final String accountId, String url, final String playBoxId) {
        String permission = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        }
        if (PermissionHelper.hasPermissions(this, permission)) {
            showPickerDialog(accountId, url, playBoxId);
            return;
        }
        new RxPermissions(this)
                .request(permission)
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    if (granted) {
                        showPickerDialog(accountId, url, playBoxId);
                    } else {
                        AppUtils.showCancelableDialog(PreviewActivity2.this, 1);
                    }
                });
    }

    /**
     * Covers every spicy box whose id matches, duplicates included, then rebinds all pages. A null
     * id matches only items whose id is also null, because TextUtils.equals treats two nulls as
     * equal.
     */
    public final void markSpicyBoxCovered(String boxId) {
        for (MediaItem item : urls) {
            if (item.isSpicyBox() && TextUtils.equals(item.getSpicyBoxId(), boxId)) {
                item.setCover(true);
            }
        }
        adapter.notifyItemRangeChanged(0, urls.size());
    }

    /**
     * Returns early while the activity is finishing or destroyed, so no dialog is shown on a
     * closing screen.
     */
    public final void showPickerDialog(String accountId, String url, String playBoxId) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        SpicyPickerDialog dialog = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onResult(int type, List<com.calvodor.nayo.model.MediaItem> results) {
                if (CollectionUtils2.isNotEmpty(results)) {
                    com.calvodor.nayo.model.MediaItem mediaItem = results.get(0);
                    showLoading();
                    boxPresenter.uploadMedia(accountId, url, type, mediaItem, playBoxId);
                }
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show(getSupportFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPeekQuotaUploaded(String result) {
    }
}
