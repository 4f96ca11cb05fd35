/*
 * Shows a post's photos and videos in a full-screen pager that can be swiped away, with per-item
 * buttons to peek, unlock with a gift, exchange media, say hi or open a task. The static entry
 * points put a PreviewArgs into the host activity's ImageViewModel and then show the dialog.
 * onViewCreated observes that model, and DataObserver fills the shared items list, passes the post
 * to the adapter and selects the starting page. PreviewProvider blurs locked images, starts or
 * releases the video player, and shows or hides the action views based on cardBean and each item's
 * unlock flag. Unlock results from presenters, network calls and global events all end in
 * markUnlocked, while peek quota is kept in static fields of the application class.
 */
package app.boxpreview;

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
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.DecodedAppender;
import app.ui.GestureView;
import app.ui.RenderVideoPlayer;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.PeekQuota;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxPlayBanner;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import com.calvodor.nayo.utils.ActionHelper;

import app.main2.NayoApplication;

import app.binding.PreviewBoxBinding;

import app.preview.ImageViewModel;

import app.contract.AccountView2;
import app.contract.SpicyBoxView;

import dialog.SpicyPickerDialog;
import app.dialog.PurchaseDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.media.upload.AccountPresenter;
import app.media.upload.UploadPresenter;

import app.event.AccountLinkEvent;
import app.event.BoxIdEvent;
import app.event.RefreshEvent2;
import app.event.TaskEvent;

import app.base.BaseDialogFragment;

import app.callback.ResultListener;

import api.ApiClient;

import app.http.ApiResponse;

import rx.SchedulerProvider;

import image.ImageLoader;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import app.config3.StringTable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Full-screen preview image
 */
public class BoxPreviewDialog extends BaseDialogFragment<BasePresenter>
        implements Handler.Callback, AccountView2, SpicyBoxView {

    /**
     * Public tag produced by the shared decoder; startPreview passes its own separately decoded
     * tag to show, not this constant.
     */
    public static final String TAG = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in inflateView; onViewCreated, refreshCounter and DataObserver all read it, so they
     * rely on inflateView having run first.
     */
    private PreviewBoxBinding binding;

    /**
     * Handed to PreviewAdapter as its data and refilled by DataObserver; changes here (replacing
     * entries, flipping unlock flags) are each followed by a notify call on the adapter so the
     * pager redraws.
     */
    private final List<MediaPhoto> items = new ArrayList<>();

    /**
     * Main-looper handler created in onViewCreated; it only carries the delayed auto-peek
     * runnable, which onDestroyView clears.
     */
    private Handler handler;

    /**
     * Copied from PreviewArgs; when it equals a decoded constant, DataObserver schedules an
     * automatic peek on the starting item.
     */
    private String action;

    private PreviewAdapter adapter;
    private ImageViewModel viewModel;
    /**
     * Mutated copy of the pager background, so the swipe fade in onSwiping changes only this
     * dialog's drawable and not state shared with other views.
     */
    private Drawable backgroundDrawable;
    /**
     * Post whose media is shown; it stays null for show2 and showUrls, so every use checks it
     * first.
     */
    private MediaPost cardBean;
    /**
     * Origin marker from PreviewArgs; the play_with_her click compares it to a decoded constant to
     * choose between posting a TaskEvent and opening the task screen.
     */
    private String from;

    /**
     * Starts with account id 0; DataObserver sets the post author's account id when user info is
     * present.
     */
    private final AccountLinkEvent exposureTracker =
            new AccountLinkEvent(0);

    /**
     * Opens the preview without a post, so every blur, unlock and action condition that needs
     * cardBean falls back to its null branch.
     */
    public static void show2(Context context, ArrayList<MediaPhoto> photos, int currentIndex) {
        showWithBean(context, photos, currentIndex, null);
    }

    public static void showWithBean(Context context, ArrayList<MediaPhoto> photos, int currentIndex, MediaPost cardInfoBean) {
        startPreview(context, photos, currentIndex, cardInfoBean, null, null);
    }

    /**
     * Like open below, this is only another name for showWithBean with the same arguments.
     */
    public static void show(Context context, ArrayList<MediaPhoto> photos, int currentIndex, MediaPost cardInfoBean) {
        showWithBean(context, photos, currentIndex, cardInfoBean);
    }

    public static void open(Context context, ArrayList<MediaPhoto> photos, int currentIndex, MediaPost cardInfoBean) {
        showWithBean(context, photos, currentIndex, cardInfoBean);
    }

    /**
     * Same as showWithBean, but also passes an action string that can trigger the automatic peek
     * in DataObserver.
     */
    public static void showWithAction(Context context, ArrayList<MediaPhoto> photos, int currentIndex, MediaPost cardInfoBean, String action) {
        startPreview(context, photos, currentIndex, cardInfoBean, action, null);
    }

    /**
     * Does nothing unless context is an AppCompatActivity. Arguments travel through the
     * activity-scoped ImageViewModel rather than a Bundle, and the dialog later fetches the same
     * model through getActivity(), so both sides must share that activity.
     */
    public static void startPreview(Context context, ArrayList<MediaPhoto> photos, int currentIndex, MediaPost cardInfoBean, String action, String from) {
        if (context instanceof AppCompatActivity) {
            PreviewArgs info = new PreviewArgs(photos, currentIndex, cardInfoBean, action, from);
            ImageViewModel model = new ViewModelProvider(((ViewModelStoreOwner) context))
                    .get(ImageViewModel.class);
            // Set before the dialog is shown, so the observer registered in onViewCreated receives
            // this value once it becomes active.
            model.setResult(info);
            BaseDialogFragment<BasePresenter> dialog = new BoxPreviewDialog();
            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(),
                    DecoderHolder.decoder.decode(new byte[]{86, -18}, new byte[]{}));
        }
    }

    /**
     * Wraps each URL in a MediaPhoto that has only its url set; an empty list opens nothing.
     */
    public static void showUrls(Context context, List<String> urls, int currentIndex) {
        if (CollectionUtils2.isNotEmpty(urls)) {
            ArrayList<MediaPhoto> photos = new ArrayList<>();
            for (String url : urls) {
                MediaPhoto photo = new MediaPhoto();
                photo.setUrl(url);
                photos.add(photo);
            }
            showWithBean(context, photos, currentIndex, null);
        }
    }

    /**
     * Every message is reported as handled. The only traffic on this handler is the postDelayed
     * runnable in DataObserver, and posted runnables run directly without reaching this method.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            default:
                break;
        }
        return true;
    }

    /**
     * Registers both presenters with the base class through addPresenter and returns null as the
     * main presenter. peekPresenter handles peek quota and checks, boxPresenter handles media
     * upload.
     */
    @Override
    public BasePresenter createPresenter() {
        peekPresenter = new AccountPresenter((MvpView) this);
        addPresenter(peekPresenter);
        boxPresenter = new UploadPresenter((MvpView) this);
        addPresenter(boxPresenter);
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Draws edge to edge, which is why onViewCreated pads the title bar by the system-bar
        // inset. The -1 layout values mean MATCH_PARENT, and dimming is cleared because the pager
        // paints its own background, which swipes fade out.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setLayout(-1, -1);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        this.setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the returned root becomes the fragment's view.
        this.binding = PreviewBoxBinding.inflate(this.getLayoutInflater(), null, false);
        return this.binding.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending auto-peek so it cannot call onPeekClicked after the view has been
        // destroyed.
        if (null != this.handler) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity there is no ViewModel to read the preview arguments from, so the
        // dialog closes immediately.
        if (getActivity() == null) {
            this.dismissAllowingStateLoss();
            return;
        }

        this.handler = new Handler(Looper.getMainLooper(), this);
        this.viewModel = new ViewModelProvider(getActivity()).get(ImageViewModel.class);
        // Bound to the view lifecycle, so delivery starts only once the view is started, after
        // this method has created the adapter that DataObserver uses. It also stops when the view
        // is destroyed.
        this.viewModel.getUrlData().observe(getViewLifecycleOwner(), new DataObserver(this));

        this.binding.titleLayout.titleRoot.setBackgroundColor(0xFF000000);
        this.binding.titleLayout.backButton.setOnClickListener(
                view1 -> BoxPreviewDialog.this.dismissAllowingStateLoss()
        );
        TextViewCompat.setCompoundDrawableTintList(
                this.binding.titleLayout.backButton, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white))
        );
        TextViewCompat.setTextAppearance(
                this.binding.titleLayout.titleText, R.style.text_style_font_weight_600
        );
        this.binding.titleLayout.titleText.setTextColor(Color.WHITE);
        this.backgroundDrawable = this.binding.pager.getBackground().mutate();
        this.binding.pager.setBackground(this.backgroundDrawable);
        // cardBean is normally still null here; DataObserver supplies the real post later through
        // updateCardBean before it notifies the adapter.
        this.adapter = new PreviewAdapter(this.items, this.cardBean);
        this.binding.pager.setAdapter(this.adapter);
        // ViewPager2's first child is its internal RecyclerView; turning off over-scroll removes
        // the edge glow at the first and last pages.
        if (this.binding.pager.getChildAt(0) != null) {
            this.binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        this.binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshCounter(position);
            }
        });

        this.binding.mnGestureView.setOnSwipeListener(new GestureView.SwipeListener() {
            @Override
            public void onSwipeDismiss() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onSwiping(float percentage, float alpha) {
                // Swipe callbacks can arrive while the activity is being torn down, so nothing is
                // drawn then.
                if (null == getActivity() || getActivity().isDestroyed()) {
                    return;
                }
                if (null != backgroundDrawable) {
                    // the background stays hidden until the swipe is fully back
                    if (alpha < 1.0F) {
                        alpha = 0.0F;
                    }
                    // Because of the clamp above, the value is either 0 or 255. For example, alpha
                    // 0.6 becomes 0 and gives a transparent background with a hidden title, while
                    // alpha 1.0 gives 255.
                    backgroundDrawable.setAlpha((int) (255.0F * alpha));
                    binding.titleLayout.titleRoot.setAlpha(alpha);
                }
            }

            @Override
            public void onSwipeCancel() {
            }
        });
        // Only views whose ids PreviewAdapter registered with addChildClickViewIds reach this
        // listener, and rapid repeat taps are throttled.
        this.adapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position can be stale after a data change; a missing item ends the click.
                MediaPhoto photo = BoxPreviewDialog.this.adapter.getItemOrNull(position);
                if (null == photo) {
                    return;
                }

                if (view.getId() == R.id.tv_box_peek) {
                    onPeekClicked(photo);
                } else if (view.getId() == R.id.play_with_her) {
                    // The button is meaningful only for a task box that has both the author detail
                    // and task info, since both ids are read below.
                    if (null == cardBean
                            || !cardBean.isTaskBox()
                            || cardBean.getDetail() == null
                            || cardBean.getTaskInfo() == null) {
                        return;
                    }

                    // When from matches a decoded constant, the task is announced through a global
                    // TaskEvent carrying the author's account id and the task id; otherwise the
                    // task screen is opened directly. In both cases the dialog closes.
                    if (TextUtils.equals(from, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                        EventBus.sendEventGlobal(
                                new TaskEvent(cardBean.getDetail().getAccountId(), cardBean.getTaskInfo().getId())
                        );
                        dismissAllowingStateLoss();
                    } else {
                        ChatNavigator.openTask(
                                getContext(),
                                cardBean.getDetail().getAccountId(),
                                cardBean.getTaskInfo().getId()
                        );
                        dismissAllowingStateLoss();
                    }
                } else if (view.getId() == R.id.tv_exchange_box) {
                    if (null == cardBean) {
                        return;
                    }

                    // The exchange action depends on the box type: spicy boxes first need a
                    // storage or media permission, album boxes open PelnoVelActivity, and
                    // challenge boxes open the camera with the task description or an empty
                    // string. bindMedia hides this button for task and gift-unlock boxes.
                    if (cardBean.isSpicyBox()) {
                        ensureStoragePermission(cardBean.getDetail().getAccountId(), photo.getUrl(), photo.getPhotoId());
                    } else if (cardBean.isAlbumBox()) {
                        PelnoVelActivity.open(getContext(), cardBean.getDetail().getAccountId(), photo.getPhotoId(), photo.getUrl());
                    } else if (cardBean.isChallengeBox()) {
                        ChallengeCameraActivity.start(
                                getContext(),
                                null,
                                cardBean.getDetail().getAccountId(),
                                photo.getPhotoId(),
                                cardBean.getTaskInfo() != null ? cardBean.getTaskInfo().getDesc() : "",
                                photo.getUrl()
                        );
                    }
                } else if (view.getId() == R.id.tv_say_hi) {
                    // Opens a chat with the post author with an empty initial text, then closes
                    // the preview.
                    if (cardBean != null && cardBean.getUserInfo() != null) {
                        ChatNavigator.openChat(getContext(), cardBean.getUserInfo().getAccountId(), "");
                        dismissAllowingStateLoss();
                    }
                } else if (view.getId() == R.id.tv_gift_unlock) {
                    // Gift unlock runs only for gift-unlock posts; the loading indicator is shown
                    // before requestUnlock sends the form request.
                    if (null != cardBean && cardBean.isGiftUnlock()) {
                        showLoading();
                        requestUnlock();
                    }
                }
            }
        });

        // Captured once, before the listener runs, so repeated inset dispatches add the inset to
        // the original padding instead of stacking. For example, base 8 px and top inset 24 px
        // always give 32 px.
        int basePaddingTop = binding.titleLayout.titleRoot.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, (v, insets) -> {
            Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);

            // Title bar height is the fixed dimension plus the top inset, so the bar grows under
            // the status bar rather than being covered by it.
            binding.titleLayout.titleRoot.getLayoutParams().height =
                    getResources().getDimensionPixelSize(R.dimen.title_bar_height) + systemBarInsets.top;
            binding.titleLayout.titleRoot.setPadding(binding.titleLayout.titleRoot.getPaddingLeft(), basePaddingTop + systemBarInsets.top,
                    binding.titleLayout.titleRoot.getPaddingRight(), binding.titleLayout.titleRoot.getPaddingBottom()
            );

            // Insets are returned unconsumed, so child views can still read them.
            return insets;
        });

        this.initData();
    }

    private void initData() {
        // A RefreshEvent2 triggers a full rebind without payload, so convert reruns and picks up
        // current app-wide peek values and unlock flags.
        EventBus.registerEvent(this,
                new EventHandler<RefreshEvent2>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(RefreshEvent2 event) {
                        // Skips the notify when there is nothing to rebind.
                        if (!items.isEmpty()) {
                            adapter.notifyItemRangeChanged(0, items.size());
                        }
                    }
                });

        EventBus.registerEvent(this, new EventHandler<BoxIdEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxIdEvent event) {
                // Events without a box id are ignored, since markUnlocked matches items by id.
                if (null == event || null == event.getBoxId()) {
                    return;
                }

                markUnlocked(event.getBoxId());
            }
        });
    }

    /**
     * Sets the unlock flag on each item whose photo id equals boxId, but only when the post is a
     * spicy, album, task or challenge box. It then rebinds every item with a decoded payload, so
     * PreviewProvider does a partial rebind instead of a full convert. The notify happens even
     * when no item matched.
     */
    private void markUnlocked(String boxId) {
        for (MediaPhoto item : items) {
            if (null != this.cardBean && (this.cardBean.isSpicyBox()
                    || this.cardBean.isAlbumBox()
                    || this.cardBean.isTaskBox()
                    || cardBean.isChallengeBox())
                    && TextUtils.equals(item.getPhotoId(), boxId)) {
                item.setUnlock(true);
            }
        }
        this.adapter.notifyItemRangeChanged(0, items.size(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three cases. With remaining peek count the action is tracked and the photo is checked
     * through peekPresenter. If the application's isRegistering flag is set (filled from
     * isBuyUnlimitedPeek), a toast is shown. Otherwise a purchase dialog opens, and its callback
     * passes the returned account id to peekPresenter.loadAccountInfo.
     */
    private void onPeekClicked(MediaPhoto photo) {
        if (null == photo || null == cardBean) {
            return;
        }

        // The retry count works as the peek quota: onPeekQuotaLoaded sets it to peekTimes plus
        // unlimitedPeekTimes, and onUnlockSuccess lowers it by one.
        if (NayoApplication.getInstance().getRetryCount() > 0) {
            ActionHelper.track(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
            showLoading();
            peekPresenter.checkAccount(photo.getPhotoId());
        } else if (NayoApplication.isRegistering) {
            ToastUtils.showToast(getContext(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0);
        } else {
            StringDecoder decoder = DecoderHolder.decoder;
            ActionHelper.track(decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
            PurchaseDialog2.showDialog(
                    getChildFragmentManager(),
                    decoder.decode(new byte[]{}, new byte[]{}),
                    photo.getPhotoId(),
                    ((accountId, model) -> peekPresenter.loadAccountInfo(accountId))
            );
        }
    }

    /**
     * Formats the title with a decoded pattern, a 1-based page number and the total. For example,
     * position 2 with 5 items passes 3 and 5.
     */
    private void refreshCounter(int position) {
        this.binding.titleLayout.titleText.setText(
                String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                        position + 1,
                        items.size()
                )
        );
    }

    /**
     * Single provider for every page; it binds item_preview_all_box_image. cardBean may be null,
     * and each condition falls back accordingly.
     */
    public static class PreviewProvider extends BaseItemProvider<MediaPhoto> {
        private MediaPost cardBean;

        public PreviewProvider(MediaPost cardBean) {
            this.cardBean = cardBean;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MediaPhoto item) {
            // A full bind covers the media and action views, then the header title, subtitle and
            // icon, then the peek button.
            bindMedia(item, baseViewHolder);
            ImageView iconImage = baseViewHolder.getView(R.id.iv_box_type);
            ImageView playImage = baseViewHolder.getView(R.id.iv_btn_play_image);
            // The spicy icon is the default; album and challenge boxes replace it, while task
            // boxes load a remote icon in the branch below instead of using a resource.
            int res = R.mipmap.icon_my_box_spicy;
            String title = "";
            String subTitle = "";
            // The title starts as the topic class name; a task box with task info overrides it
            // with the task name.
            if (this.cardBean != null) {
                if (this.cardBean.getTopicClazz() != null) {
                    title = this.cardBean.getTopicClazz().getName();
                }
                if (this.cardBean.isAlbumBox()) {
                    res = R.mipmap.icon_my_box_album;
                    subTitle = "";
                } else if (this.cardBean.isChallengeBox()) {
                    res = R.mipmap.icon_my_box_challenge;
                    subTitle = this.cardBean.getTaskInfo() == null ? "" : this.cardBean.getTaskInfo().getDesc();
                } else if (this.cardBean.isTaskBox()) {
                    if (this.cardBean.getTaskInfo() != null) {
                        title = this.cardBean.getTaskInfo().getName();
                        subTitle = this.cardBean.getTaskInfo().getDesc();
                    }
                }
            }

            baseViewHolder.setText(R.id.tv_box_name, title);
            baseViewHolder.setText(R.id.tv_box_sub_content, subTitle);
            // The subtitle is visible only for challenge and task boxes; album boxes and null
            // posts hide it.
            baseViewHolder.setGone(
                    R.id.tv_box_sub_content,
                    this.cardBean == null || (!cardBean.isChallengeBox() && !cardBean.isTaskBox())
            );

            // For task boxes both the type icon and the play button icon come from the task icon
            // URL. The play label is a decoded prefix followed by one of two decoded suffixes, and
            // the second suffix is used when the author's sex equals SexType.MALE's name.
            if (this.cardBean != null && this.cardBean.isTaskBox()) {
                if (this.cardBean.getTaskInfo() != null) {
                    ImageLoader.load(iconImage, this.cardBean.getTaskInfo().getIcon(), 0, 0);
                    ImageLoader.load(playImage, this.cardBean.getTaskInfo().getIcon(), 0, 0);
                }

                StringDecoder decoder = DecoderHolder.decoder;
                String his = decoder.decode(new byte[]{}, new byte[]{});
                if (this.cardBean.getUserInfo() != null
                        && TextUtils.equals(this.cardBean.getUserInfo().getSex(), SexType.MALE.name())) {
                    his = decoder.decode(new byte[]{}, new byte[]{});
                }

                baseViewHolder.setText(R.id.tv_play_text, decoder.decode(new byte[]{}, new byte[]{}).concat(his));
            } else {
                iconImage.setImageResource(res);
            }

            bindPeekButton(baseViewHolder, item);
        }

        /**
         * Partial rebind driven by payload strings. The first decoded payload refreshes the media
         * and peek button and starts a video that is not already playing. The second refreshes
         * only the peek button. Other payloads do nothing here beyond the super call.
         */
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MediaPhoto item, @NonNull List<?> payloads) {
            super.convert(baseViewHolder, item, payloads);
            StringDecoder decoder = DecoderHolder.decoder;
            if (payloads.contains(decoder.decode(new byte[]{}, new byte[]{}))) {
                bindMedia(item, baseViewHolder);
                bindPeekButton(baseViewHolder, item);
                if (item.isVideoByEnd()) {
                    RenderVideoPlayer videoPlayer = baseViewHolder.getView(R.id.videoPlayer);
                    if (!videoPlayer.isInPlayingState()) {
                        videoPlayer.startPlayLogic();
                    }
                }
            } else if (payloads.contains(decoder.decode(new byte[]{}, new byte[]{}))) {
                bindPeekButton(baseViewHolder, item);
            }
        }

        /**
         * Locked items of a post that needs unlocking load through a BlurTransformation with
         * radius 25 and sampling 12; otherwise the transformation is null and the image loads
         * sharp.
         */
        public final void bindMedia(MediaPhoto item, BaseViewHolder baseViewHolder) {
            ImageView image = baseViewHolder.getView(R.id.ivImage);
            BlurTransformation transformation = null;
            if (!item.isUnlock() && null != cardBean && cardBean.isNeedUnlocked()) {
                transformation = new BlurTransformation(25, 12);
            }
            ImageLoader.loadWithTransform(image, item.getShowUrl(), transformation);

            RenderVideoPlayer videoPlayer = baseViewHolder.getView(R.id.videoPlayer);
            if (item.isVideoByEnd()) {
                // The player replaces the image only when the item is unlocked or the post needs
                // no unlocking. With a null post, a locked video therefore stays as an image and
                // the player is released.
                if (item.isUnlock() || (null != cardBean && !cardBean.isNeedUnlocked())) {

                    image.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    // Configures a looping player without touch controls, thumbnail or visible
                    // back button, tagged with this row's position. setUpLazy hands it the URL,
                    // and playback is started by startPlayLogic in onViewAttachedToWindow or the
                    // payload path.
                    videoPlayer.setPlayPosition(baseViewHolder.getBindingAdapterPosition());
                    videoPlayer.setPlayTag(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    videoPlayer.setNeedOrientationUtils(false);//Do not look for horizontal screen
                    videoPlayer.getBackButton().setAlpha(0);
                    videoPlayer.setIsTouchWiget(false);
                    videoPlayer.getThumbImageViewLayout().setVisibility(View.GONE);
                    videoPlayer.setLooping(true);
                    videoPlayer.setStartAfterPrepared(true);
                    videoPlayer.setUpLazy(item.getVideoUrl(), true, null, null, "");
                } else {
                    image.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.GONE);
                    // 释放播放器资源
                    videoPlayer.release();
                }
            } else {
                image.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                // 释放播放器资源
                videoPlayer.release();
            }

            // The spicy box panel disappears once the item is unlocked or when the post belongs to
            // the viewer.
            baseViewHolder.setGone(
                    R.id.ll_spicy_box,
                    (item.isUnlock() || (null != cardBean && cardBean.isMe()))
            );
            // Because && binds tighter than ||, say hi is hidden when the item is still locked
            // behind an unlock, or for any task box or own post. For example, an unlocked item of
            // someone else's spicy box shows it.
            baseViewHolder.setGone(
                    R.id.tv_say_hi,
                    !item.isUnlock() && null != cardBean && cardBean.isNeedUnlocked()
                            || (null != cardBean && (cardBean.isTaskBox() || cardBean.isMe()))
            );
            // The play button appears only for task boxes whose item is unlocked or needs no
            // unlocking; a null post always hides it.
            baseViewHolder.setGone(
                    R.id.play_with_her,
                    !((item.isUnlock() || null == cardBean || !cardBean.isNeedUnlocked())
                            && null != cardBean && cardBean.isTaskBox())
            );
            // Exchange is hidden for task and gift-unlock boxes; with a null post it stays
            // visible, but the click handler ignores it then.
            baseViewHolder.setGone(
                    R.id.tv_exchange_box,
                    null != cardBean && (cardBean.isTaskBox() || cardBean.isGiftUnlock())
            );
            // The gift-unlock panel is shown only for gift-unlock posts whose item is still
            // locked.
            baseViewHolder.setGone(
                    R.id.fl_gift_unlock,
                    null == cardBean || !cardBean.isGiftUnlock() || item.isUnlock()
            );
            // Fills the gift panel only when it can be visible and the post is not the viewer's
            // own. The count is the detail's unlock number in a decoded format, and the image
            // loads only when gift info exists.
            if (null != cardBean && !cardBean.isMe() && !item.isUnlock() && cardBean.isGiftUnlock()) {
                baseViewHolder.setText(R.id.tv_gift_num,
                        String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                                cardBean.getDetail().getUnlockNum()));
                ImageView giftImage = baseViewHolder.getView(R.id.iv_gift_image);
                if (cardBean.getGiftInfo() != null) {
                    ImageLoader.load(giftImage, AppUtils.getGiftImageUrl(cardBean.getGiftInfo()), 0, 0);
                }
            }
            if (null != cardBean) {
                // The exchange tag is hidden when the post has no exchange title or is a task box;
                // its text is set either way.
                baseViewHolder.setGone(R.id.tv_exchange_tag,
                        TextUtils.isEmpty(cardBean.getExchangeUnlockTitle()) || cardBean.isTaskBox())
                        .setText(R.id.tv_exchange_tag, cardBean.getExchangeUnlockTitle());
                baseViewHolder.setText(R.id.tv_say_hi, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Gift-unlock posts hide both peek views and skip the rest. Otherwise the label is the
         * take_a_peek string, and when the app-wide count is positive it gets a decoded separator,
         * the count and a decoded suffix from DecodedAppender. For example, a count of 3 puts 3
         * between the two decoded parts.
         */
        public final void bindPeekButton(BaseViewHolder baseViewHolder, MediaPhoto item) {
            if (null != cardBean && cardBean.isGiftUnlock()) {
                baseViewHolder.setGone(R.id.tv_box_peek, true)
                        .setGone(R.id.tv_peek_tag, true);
                return;
            }

            String peek = getContext().getString(R.string.take_a_peek);
            int count = NayoApplication.getInstance().getRetryCount();
            if (count > 0) {
                StringDecoder decoder = DecoderHolder.decoder;
                StringBuilder builder = new StringBuilder(peek)
                        .append(decoder.decode(new byte[]{-98, -61}, new byte[]{}))
                        .append(count);
                peek = DecodedAppender.appendDecoded(decoder, new byte[]{}, new byte[]{}, builder);
            }
            baseViewHolder.setText(R.id.tv_box_peek, peek);

            // The tag text comes from the app-wide value set in onPeekQuotaLoaded; when it is
            // empty, the tag view is hidden.
            String peekTag = NayoApplication.defaultText;
            boolean isPeekTagGone = peekTag == null || TextUtils.isEmpty(peekTag);

            baseViewHolder.setGone(R.id.tv_peek_tag, isPeekTagGone)
                    .setText(R.id.tv_peek_tag, NayoApplication.defaultText);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_all_box_image;
        }

        @Override
        public int getItemViewType() {
            // Every item uses type 0, which matches getItemType in PreviewAdapter and the single
            // registered provider.
            return 0;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // An invalid position yields no item, and the method returns early.
            int position = holder.getBindingAdapterPosition();
            if (null == this.getAdapter()) {
                return;
            }

            MediaPhoto media = this.getAdapter().getItemOrNull(position);
            if (media == null) {
                return;
            }

            // Only items flagged unlocked auto-start when their page attaches. A video shown
            // because its post needs no unlocking is not started by this hook.
            if (media.isUnlock() && media.isVideoByEnd()) {
                RenderVideoPlayer videoPlayer = holder.getView(R.id.videoPlayer);
                videoPlayer.startPlayLogic();
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            int position = holder.getBindingAdapterPosition();
            if (null == this.getAdapter()) {
                return;
            }

            MediaPhoto media = this.getAdapter().getItemOrNull(position);
            if (media == null) {
                return;
            }

            // Releases a playing player when its page leaves the window, so off-screen pages do
            // not keep playing.
            if (media.isUnlock() && media.isVideoByEnd()) {
                RenderVideoPlayer videoPlayer = holder.getView(R.id.videoPlayer);
                if (videoPlayer.isInPlayingState()) {
                    videoPlayer.release();
                }
            }
        }

        /**
         * Affects only later binds; DataObserver calls notifyDataSetChanged after updateCardBean
         * so existing pages pick up the new post.
         */
        public void setCardBean(MediaPost cardBean) {
            this.cardBean = cardBean;
        }
    }

    public static class PreviewAdapter extends BaseProviderMultiAdapter<MediaPhoto> {
        public PreviewAdapter(List<MediaPhoto> data, MediaPost cardBean) {
            super(data);
            // These ids are the only child views whose clicks reach the listener set in
            // onViewCreated.
            this.addChildClickViewIds(R.id.tv_exchange_box, R.id.tv_gift_unlock, R.id.tv_box_peek, R.id.tv_say_hi, R.id.play_with_her);
            this.addItemProvider(new PreviewProvider(cardBean));
        }

        public void updateCardBean(MediaPost cardBean) {
            // The provider is looked up by view type 0, the only type this adapter returns.
            BaseItemProvider<MediaPhoto> provider = this.getItemProvider(0);
            if (provider instanceof PreviewProvider) {
                ((PreviewProvider) provider).setCardBean(cardBean);
            }
        }

        @Override
        public int getItemType(@NonNull List<? extends MediaPhoto> data, int position) {
            return 0;
        }
    }

    /**
     * Both presenters are created in createPresenter; boxPresenter uploads exchange media, and
     * peekPresenter loads quota, checks boxes and reloads the account.
     */
    private UploadPresenter boxPresenter;
    private AccountPresenter peekPresenter;

    /**
     * Static class holding an explicit dialog reference; it applies each PreviewArgs value to the
     * dialog's fields, list, adapter and pager.
     */
    private static class DataObserver implements Observer<PreviewArgs> {
        private final BoxPreviewDialog dialog;

        private DataObserver(final BoxPreviewDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onChanged(PreviewArgs args) {
            // A missing value or missing photo list means there is nothing to show, so the dialog
            // closes.
            if (null == args || null == args.getUrls()) {
                this.dialog.dismissAllowingStateLoss();
                return;
            }

            this.dialog.cardBean = args.getBean();
            if (this.dialog.cardBean != null && dialog.cardBean.getUserInfo() != null) {
                dialog.exposureTracker.setAccountId(dialog.cardBean.getUserInfo().getAccountId());
            }

            this.dialog.action = args.getAction();
            this.dialog.from = args.getFrom();
            // The list is replaced as a whole; an empty photo list leaves the pager empty while
            // the dialog stays open.
            this.dialog.items.clear();
            ArrayList<MediaPhoto> photos = args.getUrls();
            if (CollectionUtils2.isNotEmpty(photos)) {
                this.dialog.items.addAll(photos);
            }
            // The provider receives the new post before the notify, so the rebind already uses the
            // new unlock and button rules.
            this.dialog.adapter.updateCardBean(this.dialog.cardBean);
            this.dialog.adapter.notifyDataSetChanged();

            final int currentIndex = args.getPosition();

            // Jumps to the starting page without animation, then sets the counter directly because
            // the page callback may not fire for the initial page.
            this.dialog.binding.pager.setCurrentItem(currentIndex, false);
            this.dialog.refreshCounter(currentIndex);

            // Automatic peek runs only for the matching action and non-gift-unlock posts, and only
            // for a valid index. It goes through the handler so that onDestroyView cancels it if
            // the dialog closes within the 300 ms delay.
            if (TextUtils.equals(this.dialog.action, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                if (null == this.dialog.cardBean || !this.dialog.cardBean.isGiftUnlock()) {
                    if (currentIndex >= 0 && currentIndex < this.dialog.items.size()) {
                        this.dialog.handler.postDelayed(() -> {
                            MediaPhoto photo =
                                    this.dialog.items.get(currentIndex);
                            this.dialog.onPeekClicked(photo);

                        }, 300L);
                    }
                }
            }
        }
    }

    /**
     * Builds form parameters: spicy type and exposure token from KeyValueStore (only when
     * non-empty), target id and unlock number from the detail, and the detail id as box id. The
     * request runs on the io scheduler, its result arrives on the main thread, and it is disposed
     * on ON_DESTROY.
     */
    private void requestUnlock() {
        String boxId = this.cardBean.getDetail().getId();
        HashMap<String, String> params = new HashMap<>();
        String spicyType = KeyValueStore.getDefaultInstance().getString(StringTable.SPICY_TYPE_KEY);
        String exposureToken = KeyValueStore.getDefaultInstance().getString(StringTable.EXPOSURE_TOKEN_KEY);

        if (!TextUtils.isEmpty(spicyType)) {
            params.put(StringTable.SPICY_TYPE_PARAM, spicyType);
        }
        if (!TextUtils.isEmpty(exposureToken)) {
            params.put(StringTable.EXPOSURE_TOKEN_PARAM, exposureToken);
        }
        if (null != this.cardBean.getDetail()) {
            StringDecoder decoder = DecoderHolder.decoder;
            params.put(decoder.decode(new byte[]{}, new byte[]{}), this.cardBean.getDetail().getTargetId());
            params.put(decoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.cardBean.getDetail().getUnlockNum()));
        }
        params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), boxId);

        ApiClient.getDefaultInstance()
                .submit(ApiClient.createFormBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(BoxPreviewDialog.this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                        // On success the items are marked locally, then a global BoxIdEvent tells
                        // other BoxIdEvent handlers that this box is open.
                        markUnlocked(boxId);
                        EventBus.sendEventGlobal(new BoxIdEvent(boxId));
                    }

                });
    }

    /**
     * The permission name is decoded, with a different decoded name used from API 33 (TIRAMISU)
     * on. If it is already granted, the picker opens directly; otherwise it is requested, and a
     * denial shows AppUtils' dialog of type 1.
     */
    private void ensureStoragePermission(String accountId, String url, String boxId) {
        String permission = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        }
        if (PermissionHelper.hasPermissions(getContext(), permission)) {
            showAccountSelector(accountId, url, boxId);
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(permission)
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showAccountSelector(accountId, url, boxId);
                        } else {
                            AppUtils.showFragmentDialog(this, 1);
                        }
                    });
        }
    }

    /**
     * Returns early when the activity is gone or finishing. The picker allows one item; on a
     * non-empty result the first item is uploaded with the author's account id, the original URL,
     * the picker type and the box id. Cancel and empty results do nothing.
     */
    private void showAccountSelector(String accountId, String url, String boxId) {
        if (null == getActivity() || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        SpicyPickerDialog dialog1 = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog1.chooseListener = new ResultListener() {
            @Override
            public void onResult(int type, List<MediaItem> data) {
                if (CollectionUtils2.isNotEmpty(data)) {
                    MediaItem uploadImageModel = data.get(0);
                    showLoading();
                    boxPresenter.uploadMedia(accountId, url, type, uploadImageModel, boxId);
                }
            }

            @Override
            public void onCancel() {
            }
        };
        dialog1.show(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPeekQuotaLoaded(PeekQuota peekQuotaModel, String boxId) {
        // Quota is the sum of both counts; for example, 2 peeks plus 1 unlimited peek stores 3.
        // The unlimited flag and tag title go into application statics read by onPeekClicked and
        // bindPeekButton.
        int times = peekQuotaModel.getPeekTimes();
        int times2 = peekQuotaModel.getUnlimitedPeekTimes();
        int count = times + times2;
        NayoApplication.isRegistering = peekQuotaModel.isBuyUnlimitedPeek();
        NayoApplication.instance.setRetryCount(count);
        NayoApplication.defaultText = peekQuotaModel.getTakePeekTitle();

        if (CollectionUtils2.isNotEmpty(items)) {
            // Rebinds the peek buttons with a payload so their labels show the new count and tag.
            adapter.notifyItemRangeChanged(0, items.size(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        // When the quota response comes with a box id, that box is marked open and checked again
        // through peekPresenter.
        if (!TextUtils.isEmpty(boxId)) {
            markUnlocked(boxId);
            showLoading();
            peekPresenter.checkAccount(boxId);
        }
    }

    @Override
    public void onGiftBannerLoaded(BoxPlayBanner box) {

    }

    @Override
    public void onBoxInfoLoaded(BoxInfo model, String boxId) {
        // Marks the box locally and broadcasts a BoxIdEvent so other screens update too.
        markUnlocked(boxId);
        EventBus.sendEventGlobal(new BoxIdEvent(boxId));
    }

    @Override
    public void onAccountSelected(String origin, String url, String boxId) {

    }

    @Override
    public void onUnlockSuccess(String boxId) {
        // Lowers the app-wide peek count by one, for example 3 to 2, before marking and
        // broadcasting the box and asking peekPresenter.loadAccount.
        int count = NayoApplication.getInstance().getRetryCount() - 1;
        NayoApplication.instance.setRetryCount(count);
        markUnlocked(boxId);
        EventBus.sendEventGlobal(new BoxIdEvent(boxId));
        peekPresenter.loadAccount();
    }

    @Override
    public void onUnlockFailed(String boxId) {

    }
}
