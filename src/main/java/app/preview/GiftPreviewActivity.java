/*
 * Shows a full-screen, swipeable pager of gift-locked chat messages, either image or video,
 * keeping each one blurred behind a lock overlay until it is unlocked. The launcher puts the
 * message list and a start position in the intent, and initView copies the list into `messages`,
 * which the adapter then displays. Tapping a locked overlay sends coins through `presenter2`, and
 * the outcome comes back in handleResultCode. When an IMMessageEvent arrives with a matching uuid,
 * the entry is replaced and rebound through the payload path. Video playback is paused, resumed
 * and released through GSYVideoManager, but only when its play tag equals VIDEO_PLAY_TAG.
 */
package app.preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.viewpager2.widget.ViewPager2;

import app.ui.GestureView;
import app.ui.RenderVideoPlayer;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.ObveVel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.GiftUnlockPhotoAttachment;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.main2.NayoApplication;

import app.dialog.CoinRechargeDialog;

import app.chat.presenter.CoinTransferPresenter;

import app.event.IMMessageEvent;

import contract.CoinTransferView;

import image.ImageLoader;

import decoding.DecoderHolder;

import app.binding.PreviewGiftUnlockImageBinding;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

public class GiftPreviewActivity extends BaseActivity<BasePresenter> implements Handler.Callback, CoinTransferView {
    /**
     * The pause, resume and destroy hooks compare this constant with GSYVideoManager's current
     * play tag, so they only touch playback tagged with it.
     */
    public static final String VIDEO_PLAY_TAG = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * startPreviewWithCard writes the intent extras under these keys, and initView reads them
     * back.
     */
    public static final String EXTRA_URLS = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_POSITION = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_CARD = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    public GiftPreviewAdapter adapter;
    public Handler handler;
    public Drawable backgroundDrawable;

    /**
     * The adapter receives this same list instance, so in-place changes such as set() in the event
     * handler change the adapter's data; replacing the field with a new list would cut that link.
     */
    public final List<IMMessage> messages = new ArrayList<>();
    public PreviewGiftUnlockImageBinding binding;
    /**
     * Created and registered in createPresenter; its sendCoins call is how an unlock tap reaches
     * the coin transfer flow.
     */
    public CoinTransferPresenter presenter2;

    /**
     * View type 0 is what getItemType returns for any entry whose url lacks the video marker,
     * including non-gift attachments.
     */
    public static class ImageGiftProvider extends BaseItemProvider<IMMessage> {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_gift_unlock_image;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, IMMessage imMessage) {
            bindImage(imMessage, baseViewHolder);
        }

        /**
         * The payload path runs super first and rebinds the image only when the payload list holds
         * the decoded refresh key that initData's event handler passes to notifyItemChanged, so
         * the lock state updates without a full rebind.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, IMMessage item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            if (!payloads.isEmpty()) {
                if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    // 让 item 重新绑定图像逻辑
                    bindImage(item, helper);
                }
            }
        }

        /**
         * For a locked attachment this loads the full url through a BlurTransformation (radius 25,
         * sampling 12) and fills the lock overlay texts. For an unlocked one the transformation
         * stays null, so the plain image loads. Messages without a GiftUnlockPhotoAttachment leave
         * the views as they are.
         */
        public final void bindImage(IMMessage item, BaseViewHolder helper) {
            BlurTransformation blurTransformation = null;
            ImageView ivImage = helper.getView(R.id.ivImage);
            if (item.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                GiftUnlockPhotoAttachment giftUnlockPhotoAttachment = (GiftUnlockPhotoAttachment) item.getAttachment();
                boolean isUnlock = giftUnlockPhotoAttachment.isUnlock(item);
                if (!isUnlock) {
                    blurTransformation = new BlurTransformation(25, 12);
                    ImageView block = helper.getView(R.id.iv_lock_gift);
                    ImageLoader.loadImage(block, giftUnlockPhotoAttachment.getNormalUrl(), 0, 0);
                    // The count text is a decoded prefix followed by the send number.
                    helper.setText(R.id.tv_gift_count, DecoderHolder.Messages.decode(new byte[]{96}, new byte[]{}) + giftUnlockPhotoAttachment.getSendNumber());
                    helper.setText(R.id.tv_lock_tips, giftUnlockPhotoAttachment.getText());
                    helper.setText(R.id.tv_unlock_btn, giftUnlockPhotoAttachment.getButtonName());
                }
                // setGone with isUnlock hides the overlay and cover once unlocked and shows them
                // while locked.
                helper.setGone(R.id.cl_locked, isUnlock);
                helper.setGone(R.id.ivCover, isUnlock);
                ImageLoader.loadWithTransformation(ivImage, giftUnlockPhotoAttachment.getUrl(), blurTransformation);
            }
        }
    }

    /**
     * Chosen for view type 1, that is, when getItemType finds the decoded marker inside the
     * attachment url.
     */
    public static class VideoGiftProvider extends BaseItemProvider<IMMessage> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_gift_unlock_video;
        }

        /**
         * The player source is the part of the url before the first occurrence of the decoded
         * marker. A null url, or one without the marker, leaves appUrl empty. The play position is
         * the holder's binding adapter position. Looping is turned on only when the attachment is
         * already unlocked.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, IMMessage imMessage) {
            if (!(imMessage.getAttachment() instanceof GiftUnlockPhotoAttachment)) {
                return;
            }
            String url = ((GiftUnlockPhotoAttachment) imMessage.getAttachment()).getUrl();
            String appUrl = "";
            if (url != null && url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                appUrl = url.split(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))[0];
            }
            RenderVideoPlayer videoView = baseViewHolder.getView(R.id.videoView);
            videoView.setPlayPosition(baseViewHolder.getBindingAdapterPosition());
            videoView.setPlayTag(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            bindVideo(videoView, imMessage, baseViewHolder);
            videoView.setNeedOrientationUtils(false);
            videoView.getBackButton().setAlpha(0.0F);
            videoView.setIsTouchWiget(false);
            videoView.getThumbImageViewLayout().setVisibility(View.GONE);
            videoView.setLooping(((GiftUnlockPhotoAttachment) imMessage.getAttachment()).isUnlock(imMessage));
            videoView.setStartAfterPrepared(true);
            // setUpLazy only records the source here; loading begins when playback starts, and
            // setStartAfterPrepared makes it play as soon as it is prepared.
            videoView.setUpLazy(appUrl, true, null, null, "");
        }

        /**
         * Runs after the attachment changes state while the item is bound. It forces looping on,
         * rebinds the cover and overlay, and starts playback if the item is now unlocked and not
         * already playing. This lets an item that becomes unlocked on screen play without being
         * scrolled away and back.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, IMMessage item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            if (!payloads.isEmpty()) {
                if (payloads.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    // 让 item 重新绑定视频逻辑
                    RenderVideoPlayer videoView = helper.getView(R.id.videoView);
                    videoView.setLooping(true);
                    bindVideo(videoView, item, helper);
                    if (item.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                        GiftUnlockPhotoAttachment attachment = ((GiftUnlockPhotoAttachment) item.getAttachment());
                        if (attachment.isUnlock(item) && !videoView.isInPlayingState()) {
                            if (videoView.getStartButton() != null) {
                                videoView.getStartButton().setVisibility(View.GONE);
                            }
                            videoView.startPlayLogic();
                        }
                    }
                }
            }
        }

        /**
         * Locked items show the cover blurred (radius 25, sampling 4) and hide the player;
         * unlocked items show the player and hide the cover. The start button is hidden and made
         * transparent either way, so playback starts only through startPlayLogic calls. The
         * overlay views are filled in both states, and cl_locked visibility decides whether they
         * appear.
         */
        public final void bindVideo(RenderVideoPlayer videoView, IMMessage imMessage, BaseViewHolder baseViewHolder) {
            if (videoView == null) return;
            if (imMessage.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                GiftUnlockPhotoAttachment attachment = ((GiftUnlockPhotoAttachment) imMessage.getAttachment());
                ImageView ivCover = (ImageView) baseViewHolder.getView(R.id.cover);
                BlurTransformation blurTransformation = null;
                boolean isUnlock = attachment.isUnlock(imMessage);
                if (videoView.getStartButton() != null) {
                    videoView.getStartButton().setVisibility(View.GONE);
                    videoView.getStartButton().setAlpha(0);
                }

                if (!isUnlock) {
                    // 未解锁时模糊封面
                    blurTransformation = new BlurTransformation(25, 4);
                    ivCover.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                } else {
                    ivCover.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                }
                baseViewHolder.setGone(R.id.cl_locked, isUnlock);
                ImageView block = baseViewHolder.getView(R.id.iv_lock_gift);
                ImageLoader.loadImage(block, attachment.getNormalUrl(), 0, 0);
                // This prefix is decoded from a different byte than the one the image provider
                // uses, so the two count texts may differ.
                baseViewHolder.setText(R.id.tv_gift_count, DecoderHolder.Messages.decode(new byte[]{48}, new byte[]{}) + attachment.getSendNumber());
                baseViewHolder.setText(R.id.tv_lock_tips, attachment.getText());
                baseViewHolder.setText(R.id.tv_unlock_btn, attachment.getButtonName());

                ImageLoader.loadWithTransformation(ivCover, attachment.getThumbUrl(), blurTransformation);
            }
        }

    }

    /**
     * Registers cl_locked and tv_unlock_btn as child-click views so the activity's throttled
     * listener receives taps on them. It also adds one provider per view type.
     */
    public static class GiftPreviewAdapter extends BaseProviderMultiAdapter<IMMessage> {
        public GiftPreviewAdapter(List<IMMessage> list) {
            super(list);
            addChildClickViewIds(R.id.cl_locked, R.id.tv_unlock_btn);
            addItemProvider(new ImageGiftProvider());
            addItemProvider(new VideoGiftProvider());
        }

        /**
         * Returns 1 only for a gift attachment whose non-null url contains the decoded marker, and
         * 0 otherwise. Example: a url without the marker maps to 0 and goes to the image provider.
         */
        @Override
        public int getItemType(@NonNull List<? extends IMMessage> list, int i) {
            ObveVel entry = list.get(i);
            if (entry.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                String url = ((GiftUnlockPhotoAttachment) entry.getAttachment()).getUrl();
                if (url != null && url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    return 1;
                }
            }
            return 0;
        }

        /**
         * getItemOrNull may yield null, for example when the holder has no binding position, and
         * the null check then skips playback. A video starts only when the item's local extension
         * holds the decoded key with the decoded value.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            // 视频条目重新附着到窗口时，若本地扩展标记匹配则自动播放
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() == 1) {
                RenderVideoPlayer videoView = holder.getViewOrNull(R.id.videoView);
                ObveVel item = getItemOrNull(holder.getBindingAdapterPosition());
                if (item != null && item.getLocalExtension() != null && item.getLocalExtension().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        && DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(item.getLocalExtension().get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})))) {
                    if (videoView != null) {
                        videoView.startPlayLogic();
                    }
                }
            }
        }

        /**
         * Releases only a player that is currently playing; an idle player scrolled off screen is
         * left as is.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            // 当 item 滑出屏幕时，若正在播放则释放
            super.onViewDetachedFromWindow(holder);
            if (holder.getItemViewType() == 1) {
                RenderVideoPlayer videoView = holder.getViewOrNull(R.id.videoView);
                if (videoView != null && videoView.isInPlayingState()) {
                    videoView.release();
                }
            }
        }
    }

    /**
     * Passes a null card, so EXTRA_CARD is left out of the intent.
     */
    public static void startPreview(Context context, ArrayList<IMMessage> imageList, int position) {
        startPreviewWithCard(context, imageList, position, null);
    }

    /**
     * The list is stored as a Serializable extra and read back in initView with
     * getSerializableExtra. The position is read with a default of 0.
     */
    public static void startPreviewWithCard(Context context, ArrayList<IMMessage> imageList, int position, UserProfile3 cardBean) {
        Intent intent = new Intent(context, GiftPreviewActivity.class);
        intent.putExtra(EXTRA_URLS, imageList);
        intent.putExtra(EXTRA_POSITION, position);
        if (cardBean != null) {
            intent.putExtra(EXTRA_CARD, cardBean);
        }
        context.startActivity(intent);
    }

    /**
     * The coin transfer presenter goes through addPresenter, and the method returns null for the
     * base presenter slot. All coin calls in this activity use `presenter2`.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter2 = new CoinTransferPresenter((MvpView) this);
        addPresenter(presenter2);
        return null;
    }

    @Override
    public View createContentView() {
        binding = PreviewGiftUnlockImageBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The handler is created before the extra check, so onDestroy finds it even when the
        // activity finishes right away.
        handler = new Handler(getMainLooper(), this);
        // Without the list extra there is nothing to show, so the activity closes before any view
        // setup.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_URLS)) {
            finish();
            return;
        }
        binding.titleLayout.titleBar.setBackgroundColor(Color.BLACK);
        binding.titleLayout.backButton.setOnClickListener(v -> finish());
        TextViewCompat.setCompoundDrawableTintList(binding.titleLayout.backButton, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        TextViewCompat.setTextAppearance(binding.titleLayout.titleText, R.style.text_style_font_weight_600);
        binding.titleLayout.titleText.setTextColor(Color.WHITE);

        // 设置翻页背景
        backgroundDrawable = binding.pager.getBackground().mutate();
        binding.pager.setBackground(backgroundDrawable);

        messages.clear();
        List<IMMessage> catalogEntries = (List<IMMessage>) this.getIntent().getSerializableExtra(EXTRA_URLS);
        if (CollectionUtils2.isNotEmpty(catalogEntries)) {
            messages.addAll(catalogEntries);
        }
        // 创建适配器
        adapter = new GiftPreviewAdapter(messages);
        binding.pager.setAdapter(adapter);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll stops
        // the edge effect at the first and last pages.
        if (binding.pager.getChildAt(0) != null) {
            binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // 滑动翻页监听
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                resetTitle(position);
            }
        });
        binding.mnGestureView.setOnGestureListener(new GestureView.GestureListener() {
            // Swipe-to-close is allowed when the current index is out of range, when the entry is
            // not a gift attachment, or when it is unlocked. A locked gift blocks it, so a
            // vertical drag on the lock does not close the screen.
            @Override
            public boolean isSwipeEnabled() {
                int position = binding.pager.getCurrentItem();
                if (position < 0 || position >= messages.size()) {
                    return true;
                }
                IMMessage entry = messages.get(position);
                if (entry.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                    GiftUnlockPhotoAttachment attachment = (GiftUnlockPhotoAttachment) entry.getAttachment();
                    return attachment.isUnlock(entry);
                }
                return true;
            }
        });

        // 设置滑动关闭监听
        binding.mnGestureView.setOnSwipeListener(new GestureView.SwipeListener() {
            @Override
            public void onSwiping(float translationY, float progress) {
                if (isDestroyed() || backgroundDrawable == null) {
                    return;
                }
                // Any progress below 1 becomes 0. Example: progress 0.6 gives alpha 0 and a hidden
                // title bar, while progress 1 gives alpha 255.
                progress = progress < 1 ? 0 : progress;
                int alpha = (int) (255 * progress);
                backgroundDrawable.setAlpha(alpha);
                binding.titleLayout.titleBar.setAlpha(progress);
            }

            @Override
            public void onSwipeClosed() {
                finish();
            }

            @Override
            public void onSwipeReset() {

            }
        });

        // The 800 ms throttle collapses fast repeated taps into one click, so a burst of taps
        // sends a single coin request.
        adapter.setOnItemChildClickListener(new ItemClickThrottleListener(800L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.cl_locked || id == R.id.tv_unlock_btn) {
                    IMMessage entry = GiftPreviewActivity.this.adapter.getItemOrNull(position);
                    if (entry != null && entry.getAttachment() instanceof GiftUnlockPhotoAttachment) {
                        GiftUnlockPhotoAttachment attachment = (GiftUnlockPhotoAttachment) entry.getAttachment();
                        // An already unlocked entry needs no payment, so the tap is ignored.
                        if (attachment.isUnlock(entry)) {
                            return;
                        }
                        String giftId = attachment.getId();
                        int money = attachment.getCoinAmount();
                        int consume = attachment.getSendNumber();
                        String messageId = entry.getUuid();
                        // The loading indicator goes up before the request; the presenter reports
                        // the outcome with the message uuid through handleResultCode.
                        showLoading();

                        presenter2.sendCoins(entry.getSessionId(), giftId, money, consume, messageId);
                    }
                }
            }
        });

        // The original top padding is captured once, outside the listener, so each insets pass
        // adds the status bar height to that base instead of piling up. Example: padding 8 and a
        // status bar of 24 give 32 on every pass.
        int topPadding = binding.titleLayout.titleBar.getPaddingTop();
        // 标题栏高度与顶部内边距加上状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, windowInsets) -> {
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            // The bar grows by the status bar height, so the fixed title_bar_height still holds
            // the content below the status bar.
            binding.titleLayout.titleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.title_bar_height) + statusBars.top;
            View titleBar = binding.titleLayout.titleBar;
            titleBar.setPadding(titleBar.getPaddingLeft(), topPadding + statusBars.top,
                    binding.titleLayout.titleBar.getPaddingRight(),
                    binding.titleLayout.titleBar.getPaddingBottom());
            return windowInsets;
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The jump to the requested page is made without animation. resetTitle is then called
        // directly, so the title is set even if no page-change callback fires for this jump.
        binding.pager.setCurrentItem(position, false);
        resetTitle(position);
    }

    /**
     * The title is cleared for every position; the argument is not read.
     */
    private void resetTitle(int position) {
        binding.titleLayout.titleText.setText("");
    }

    /**
     * A second insets path: it sets the title bar's top margin to the system bars' top inset when
     * the layout params support margins.
     */
    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams layoutParams = binding.titleLayout.titleBar.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = systemBars.top;
            binding.titleLayout.titleBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {

        }
        return true;
    }

    @Override
    public void initData() {
        // The handler is registered against this activity. It finds the first entry with the event
        // message's uuid (indexOfFirst gives -1 when none match, and the event is then ignored),
        // replaces it, and notifies with the decoded payload so the providers take their payload
        // rebind path.
        EventBus.registerEventActivity(this, new EventHandler<IMMessageEvent>() {
            @Override
            public void onEvent(IMMessageEvent event) {
                if (event != null && event.getMessage() != null) {
                    int index = CollectionsKt.indexOfFirst(messages, imMessage -> TextUtils.equals(imMessage.getUuid(), event.getMessage().getUuid()));
                    if (index > -1) {
                        messages.set(index, event.getMessage());
                        adapter.notifyItemChanged(index, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Code 100 marks the message read on the application, but only when the id is non-empty and
     * the application is a NayoApplication. Code 112 opens CoinRechargeDialog. Other codes do
     * nothing.
     */
    @Override
    public void handleResultCode(int resultCode, String messageId) {
        switch (resultCode) {
            case 100:
                if (!TextUtils.isEmpty(messageId) && getApplication() instanceof NayoApplication) {
                    ((NayoApplication) getApplication()).markMessageRead(messageId);
                }
                break;
            case 112:
                CoinRechargeDialog.showWithTaskId(getSupportFragmentManager(), null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The shared player is released only if it is playing under this screen's tag, so playback
        // started elsewhere is untouched. Pending handler messages are cleared before
        // super.onDestroy.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), VIDEO_PLAY_TAG)
                && GSYVideoManager.instance().isPlaying()) {
            if (GSYVideoManager.instance().getPlayer() != null) {
                GSYVideoManager.instance().getPlayer().release();
            }
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing under this tag.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), VIDEO_PLAY_TAG)
                && GSYVideoManager.instance().isPlaying()) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes whenever the tag matches, whether or not playback was active before.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), VIDEO_PLAY_TAG)) {
            GSYVideoManager.onResume();
        }
    }

}
