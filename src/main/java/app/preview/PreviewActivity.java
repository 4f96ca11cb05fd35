/*
 * Shows a full-screen, swipe-to-close pager of the user's photos and videos, where the user can
 * replace the current item or toggle a marker on its URL. start or startForResult passes a
 * serialized list and a start index, and initView copies that list into urls, the list the adapter
 * is built on. Replacing an item goes through a verification-status check, a media permission
 * request, a picker dialog and an upload; onImageUploaded then writes the new URL into the current
 * slot. saveUrls joins every URL into one presenter request, and onPopResponse refreshes the
 * current page afterwards. The pause, resume and destroy callbacks touch the shared
 * GSYVideoManager player only when its play tag equals PLAY_TAG.
 */
package app.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.GestureView;
import app.ui.RenderVideoPlayer;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.utils.AppUtils;

import image.ImageLoader;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;
import contract.PhotoView2;

import app.binding.PreviewBinding;

import dialog.SpicyPickerDialog;
import app.dialog.PushNoticeDialog;
import app.dialog.VerifyStatusDialog;

import app.callback.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.media.upload.PhotoPresenter;

import app.config3.StringTable;

public class PreviewActivity extends BaseActivity<PhotoPresenter> implements PhotoView2 {

    static {
        byte[] tagBytes = {};
        PLAY_TAG = DecoderHolder.DECODER.decode(tagBytes, new byte[]{});

        EXTRA_URLS = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

        EXTRA_POSITION = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This is compared with GSYVideoManager's current play tag, so this screen pauses, resumes or
     * releases only playback carrying this tag.
     */
    public static final String PLAY_TAG;
    public static final String EXTRA_URLS;
    public static final String EXTRA_POSITION;
    /**
     * This is a mutated copy of the pager background, and its alpha follows the swipe gesture.
     * mutate() gives it its own state, so the alpha change does not reach other drawables built
     * from the same resource.
     */
    public Drawable background;
    public PreviewBinding binding;
    /**
     * This list is handed to the adapter at construction. Replacing an entry and then notifying
     * the adapter redraws that page, and saveUrls sends the whole contents.
     */
    public final List<ImageAuditInfo> urls = new ArrayList<>();
    public PreviewAdapter adapter;

    @Override
    public View createContentView() {
        binding = PreviewBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void onMessage(@Nullable String event) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the URL extra there is nothing to page through, so the screen closes and returns
        // before touching the list or the pager.
        if (intent == null || !intent.hasExtra(EXTRA_URLS)) {
            finish();
            return;
        }

        binding.titleLayout.ivBack.setOnClickListener(v -> finish());

        // Tints the back icon white so it stands out on the black title bar set below.
        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.titleLayout.ivBack, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        binding.titleLayout.tvRight.setText(R.string.replace);
        binding.titleLayout.tvRight.setTextColor(Color.WHITE);
        binding.titleLayout.tvTitle.setTextColor(Color.WHITE);
        binding.titleLayout.rootView.setBackgroundResource(R.color.black);

        background = binding.pager.getBackground().mutate();
        // The mutated drawable has to be set back on the pager for swipe-driven alpha changes to
        // show.
        binding.pager.setBackground(background);

        binding.titleLayout.tvRight.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                int item = getBinding(PreviewActivity.this).pager.getCurrentItem();
                String verifyStatus = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_VIDEO_VERIFY_STATUS);
                // Page 0 is handled separately: when the stored video verification status is
                // MANUAL or INIT, the tap opens VerifyStatusDialog instead of the picker. For
                // example, on page 0 with status INIT the dialog shows and the method returns. On
                // page 2 the status is not checked and the permission flow starts.
                if (item == 0 && (VideoVerifyStatus.MANUAL.name().equals(verifyStatus) || VideoVerifyStatus.INIT.name().equals(verifyStatus))) {
                    UserAvatarStatus avatarStatus = new UserAvatarStatus();
                    avatarStatus.setActionType(0);
                    // This guard keeps get(0) from throwing when the list is empty; the dialog
                    // then has no avatar URL.
                    if (!urls.isEmpty()) {
                        avatarStatus.setAvatarGifAudit(urls.get(0).getImageUrl());
                    }
                    avatarStatus.setRealStatus(verifyStatus);
                    VerifyStatusDialog.show(getSupportFragmentManager(), avatarStatus);
                    return;
                }
                startPermissionRequest(PreviewActivity.this);
            }
        });
        binding.tvBurn.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                int item = getBinding(PreviewActivity.this).pager.getCurrentItem();
                // An empty list still leaves a current item of 0, so this bound check ignores taps
                // that have no entry to edit.
                if (item < 0 || item >= urls.size()) {
                    return;
                }
                ImageAuditInfo imageInfo = urls.get(item);
                String imgUrl = imageInfo.getImageUrl();

                // Toggles the decoded marker on the current URL. If the marker is present,
                // replaceAll removes every occurrence, treating the marker as a regular
                // expression; otherwise it is appended once. For example, "u" becomes "u" plus the
                // marker, and a second tap restores "u". The full list is then saved.
                if (imgUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    imageInfo.setImageUrl(imgUrl.replaceAll(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), ""));
                } else {
                    imageInfo.setImageUrl(imgUrl + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                }

                urls.set(item, imageInfo);
                saveUrls(urls);
            }
        });

        // The list is cleared first so it holds only the entries from this intent.
        urls.clear();
        // The cast is unchecked. A null or empty extra leaves urls empty.
        List<ImageAuditInfo> extra = (List<ImageAuditInfo>) getIntent().getSerializableExtra(EXTRA_URLS);
        if (CollectionUtils2.isNotEmpty(extra)) {
            urls.addAll(extra);
        }

        adapter = new PreviewAdapter(urls);
        binding.pager.setAdapter(adapter);
        if (binding.pager.getChildAt(0) != null) {
            // A ViewPager2's first child is its internal RecyclerView, so turning off overscroll
            // here removes the edge glow.
            binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each newly selected page refreshes the counter title and the marker button
                // state.
                onPageChanged(PreviewActivity.this, position);
            }
        });

        binding.mnGestureView.setOnSwipeListener(new GestureView.SwipeListener() {
            @Override
            public void onSwipeClose() {
                finish();
            }

            @Override
            public void onSwipe(float offsetY, float scale) {
                // Skips late gesture callbacks that arrive after destruction or before the
                // background exists.
                if (isDestroyed() || getBackground(PreviewActivity.this) == null) return;

                // Any scale below 1 becomes 0. For example, scale 0.9 gives background alpha 0,
                // while scale 1 gives 255 and fully opaque bars.
                if (scale < 1) {
                    scale = 0;
                }

                background.setAlpha((int) (255 * scale));
                binding.titleLayout.rootView.setAlpha(scale);
                binding.flBottom.setAlpha(scale);
            }

            @Override
            public void onSwipeRestore() {
                // Once a swipe is cancelled, the title bar and bottom bar return to full opacity.
                getBinding(PreviewActivity.this).titleLayout.rootView.setAlpha(1f);
                binding.flBottom.setAlpha(1f);
            }
        });
        // Extend the title bar under the status bar
        final int pTop = binding.titleLayout.rootView.getPaddingTop();
        // The original top padding is captured once, so each insets pass adds the status-bar
        // height to the same base instead of to padding that was already increased.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new TargetInsetsListener(this, pTop));

        // The position defaults to 0. The jump is made without animation, and updatePage is called
        // directly so the title and button state are set without relying on a page-change
        // callback.
        int pos = getIntent().getIntExtra(EXTRA_POSITION, 0);
        binding.pager.setCurrentItem(pos, false);
        updatePage(pos);
    }

    @Override
    public void initData() {

    }

    @Override
    @NonNull
    public PhotoPresenter createPresenter() {
        return new PhotoPresenter(this);
    }

    /**
     * An ArrayList is required because the list travels as a Serializable intent extra.
     */
    public static void start(Context context, ArrayList<ImageAuditInfo> images, int pos) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_URLS, images);
        intent.putExtra(EXTRA_POSITION, pos);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, but launched with a request code so the caller gets an activity
     * result.
     */
    public static void startForResult(Activity context, ArrayList<ImageAuditInfo> images, int pos, int requestCode) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_URLS, images);
        intent.putExtra(EXTRA_POSITION, pos);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        // Releases the player only when it carries this screen's tag and is playing, so playback
        // owned elsewhere is left running.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), PLAY_TAG)) {
            if (GSYVideoManager.instance().isPlaying()) {
                if (GSYVideoManager.instance().getPlayer() != null) {
                    GSYVideoManager.instance().getPlayer().release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses shared playback on leaving the screen, but only playback tagged for this screen.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), PLAY_TAG)) {
            if (GSYVideoManager.instance().isPlaying()) {
                GSYVideoManager.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), PLAY_TAG)) {
            // Resumes the tagged player whenever the screen returns, whether or not it was
            // playing.
            GSYVideoManager.onResume();
        }
    }

    public final void updatePage(int position) {
        // Formats the title with a 1-based index and the total. For example, position 2 in a list
        // of 5 passes 3 and 5 to the decoded format string.
        binding.titleLayout.tvTitle.setText(String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), position + 1, urls.size()));

        String imgUrl = urls.get(position).getImageUrl();
        // The burn button shows as selected when the current URL carries the marker, matching the
        // toggle in its click handler.
        binding.tvBurn.setSelected(imgUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
        if (position == 0) {
            binding.flBottom.setVisibility(View.GONE);
            return;
        }

        binding.flBottom.setVisibility(View.GONE);
    }

    /**
     * Appends every URL followed by a decoded separator, then deletes one trailing character. That
     * trim removes the separator only when the separator decodes to a single character. For URLs a
     * and b, the result is a, separator, b. An empty list adds no key, but fetchPhotoInfo is still
     * called with an empty map.
     */
    public final void saveUrls(List<ImageAuditInfo> images) {
        showLoading();

        HashMap<String, String> params = new HashMap<>();

        StringBuilder builder = new StringBuilder();
        for (ImageAuditInfo imageInfo : images) {
            builder.append(imageInfo.getImageUrl());
            byte[] separatorBytes = {16};
            builder.append(DecoderHolder.DECODER.decode(separatorBytes, new byte[]{}));
        }
        if (builder.length() > 0) {
            // Drop the trailing separator
            builder.deleteCharAt(builder.length() - 1);
            byte[] keyBytes = {};
            params.put(DecoderHolder.DECODER.decode(keyBytes, new byte[]{}), builder.toString());
        }

        presenter.fetchPhotoInfo(params);
    }

    @Override
    public void onPopResponse(UnlockPhotoPopBean resp) {
        // Re-reads the current entry after the server reply so the burn button matches its URL.
        // notifyItemChanged then rebinds that page, reloading a replaced or edited URL.
        int item = binding.pager.getCurrentItem();
        if (item < urls.size() && item >= 0) {
            ImageAuditInfo imageInfo = urls.get(item);
            String image = imageInfo.getImageUrl();
            binding.tvBurn.setSelected(image.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            adapter.notifyItemChanged(item);
        }
        // A notice dialog appears only when the reply carries non-empty pop content.
        if (resp != null && !TextUtils.isEmpty(resp.getPopContent())) {
            NotifyMessage notifyMessage = new NotifyMessage.Builder().setNotify(R.mipmap.icon_notify_photo_auth, resp.getPopContent()).build();
            PushNoticeDialog.show(getSupportFragmentManager(), notifyMessage);
        }
    }

    @Override
    public void onVerifyError(UserProfile2 backInfo) {
        // Do nothing here.
    }

    /**
     * The adapter chooses a provider per item: type 1, the video provider, when the URL contains a
     * decoded marker, and type 0, the image provider, otherwise. Attaching a video page starts its
     * player, and detaching releases it if it is still playing, so playback follows the page that
     * is on screen.
     */
    public static class PreviewAdapter extends BaseProviderMultiAdapter<ImageAuditInfo> {

        public PreviewAdapter(List<ImageAuditInfo> data) {
            super(data);
            addItemProvider(new ImagePreviewProvider());
            addItemProvider(new VideoPreviewProvider());
        }

        @Override
        public int getItemType(@NonNull List<? extends ImageAuditInfo> data, int position) {
            String url = data.get(position).getImageUrl();
            return url.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) ? 1 : 0;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() == 1) {
                final RenderVideoPlayer videoView = (RenderVideoPlayer) holder.getViewOrNull(R.id.videoView);
                if (videoView != null) {
                    videoView.startPlayLogic();
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder.getItemViewType() == 1) {
                final GSYVideoView videoView = (RenderVideoPlayer) holder.getViewOrNull(R.id.videoView);
                if (videoView != null) {
                    if (videoView.isInPlayingState()) {
                        videoView.release();
                    }
                }
            }
        }
    }

    public static class ImagePreviewProvider extends BaseItemProvider<ImageAuditInfo> {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_image;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ImageAuditInfo imageAuditInfo) {
            ImageLoader.load((PhotoView) baseViewHolder.getView(R.id.ivImage), imageAuditInfo.getImageUrl(), 0, 0);
            AppCompatImageView ivStatus = baseViewHolder.getView(R.id.ivStatus);
            ivStatus.setVisibility(View.GONE);
            if (imageAuditInfo.getAuditStatus() == 1) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.icon_photo_state2);
            } else if (imageAuditInfo.getAuditStatus() == 2) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.icon_photo_error_tag);
            }
        }

    }

    public static class VideoPreviewProvider extends BaseItemProvider<ImageAuditInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_preview_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ImageAuditInfo imageAuditInfo) {
            String imageUrl = imageAuditInfo.getImageUrl();
            String thumbnailUrl = imageUrl;
            String videoUrl = "";
            if (imageUrl != null) {
                if (imageUrl.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    String[] video = imageUrl.split(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    videoUrl = video[0];
                    if (video.length > 1) {
                        thumbnailUrl = video[1];
                    }
                }
            }

            AppCompatImageView ivStatus = baseViewHolder.getView(R.id.ivStatus);
            ivStatus.setVisibility(View.GONE);
            if (imageAuditInfo.getAuditStatus() == 1) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.icon_photo_state2);
            } else if (imageAuditInfo.getAuditStatus() == 2) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.icon_photo_error_tag);
            }

            RenderVideoPlayer videoView = baseViewHolder.getView(R.id.videoView);
            // A fresh ImageView is built on every bind to serve as the player's thumbnail.
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(thumbnail, thumbnailUrl, 0, 0);

            // The play position and tag identify this player to GSYVideoManager. setUpLazy only
            // records the URL, and playback starts when the adapter calls startPlayLogic on
            // attach.
            videoView.setPlayPosition(baseViewHolder.getBindingAdapterPosition());
            videoView.setPlayTag(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            videoView.setThumbImageView(thumbnail);
            videoView.setNeedOrientationUtils(false);
            videoView.setIsTouchWiget(false);
            videoView.getThumbImageViewLayout().setVisibility(View.VISIBLE);
            videoView.setLooping(true); // 循环播放
            videoView.setStartAfterPrepared(true);
            videoView.setUpLazy(videoUrl, true, null, null, "");
        }

    }

    /**
     * This static entry point lets the anonymous click listener reach the private permission flow.
     */
    public static void startPermissionRequest(PreviewActivity activity) {
        activity.requestPermission();
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        // One decoded permission name is chosen, and a different one replaces it on API 33
        // (TIRAMISU) and above. When the permission is already held, the picker opens at once.
        @SuppressLint("InlinedApi") String permission = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        }
        if (PermissionHelper.hasPermissions(this, permission)) {
            showSelectDialog();
        } else {
            @SuppressLint("RxSubscribeOnError") RxPermissions r = new RxPermissions(PreviewActivity.this);
            // The result is observed on the UI scheduler and disposed at ON_DESTROY, so a late
            // answer never reaches a destroyed activity. A denial shows AppUtils' cancelable
            // dialog with argument 1.
            r.request(permission)
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    if (granted) {
                        PreviewActivity.this.showSelectDialog();
                    } else {
                        AppUtils.showCancelableDialog(PreviewActivity.this, 1);
                    }
                });
        }
    }

    private void showSelectDialog() {
        int item = binding.pager.getCurrentItem();
        // The first two flags are opposite, depending on whether page 0 is current, and the last
        // argument limits the selection to 1.
        SpicyPickerDialog picDialog = SpicyPickerDialog.createWithMax(item == 0, item != 0, 1);
        picDialog.chooseListener = new ResultListener() {
            @Override
            public void onResult(int reqCode, List<MediaItem> selectList) {
                // An empty selection or a destroyed activity is ignored. Request code 1 uploads
                // the first item alone; any other code uploads the whole list.
                if (isDestroyed() || !CollectionUtils2.isNotEmpty(selectList)) return;

                if (reqCode == 1) {
                    MediaItem fileInfo = selectList.get(0);
                    onFileSelected(PreviewActivity.this, fileInfo);
                } else {
                    onFilesSelected(PreviewActivity.this, selectList);
                }
            }

            @Override
            public void onCancel() {}
        };
        picDialog.show(getSupportFragmentManager(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    public static void onFilesSelected(PreviewActivity activity, List<MediaItem> files) {
        activity.uploadFiles(files);
    }

    public static void onFileSelected(PreviewActivity activity, MediaItem fileInfo) {
        activity.uploadFile(fileInfo);
    }

    private void uploadFiles(List<MediaItem> files) {
        // The loading indicator is shown before the presenter upload begins.
        showLoading();
        presenter.uploadFiles(files);
    }

    private void uploadFile(MediaItem fileInfo) {
        showLoading();
        presenter.uploadFile(fileInfo);
    }

    @Override
    public void onImageUploaded(List<MediaItem2> list) {
        // Only the first uploaded item is used. It replaces the entry at the current page with
        // audit status 1 and never appends; an out-of-range position is ignored. For example, with
        // 3 URLs on page 1, entry 1 is replaced, the list stays at 3 and is saved.
        if (CollectionUtils2.isNotEmpty(list)) {
            MediaItem2 item = list.get(0);
            int pos = binding.pager.getCurrentItem();
            if (pos < urls.size() && pos >= 0) { // 只替换，不新增
                String url = item.getUrl();
                ImageAuditInfo info = new ImageAuditInfo();
                info.setImageUrl(url);
                info.setAuditStatus(1);
                urls.set(pos, info);
                saveUrls(urls);
            }
        }
    }

    public static void onUrlsChanged(PreviewActivity activity, List<ImageAuditInfo> images) {
        activity.saveUrls(images);
    }

    /**
     * The title bar height becomes the title_bar_height dimension plus the status-bar top inset,
     * and its top padding becomes pTop plus that inset. For example, a 72 px inset adds 72 to
     * both. The insets are returned unconsumed.
     */
    public static WindowInsetsCompat isFitsSystemWindowsFromInsets(PreviewActivity activity, int pTop, View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());

        // 设置 titleBar 高度
        ViewGroup.LayoutParams pParams = activity.binding.titleLayout.rootView.getLayoutParams();
        pParams.height = activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height) + systemBars.top;

        // 上部留白
        activity.binding.titleLayout.rootView.setPadding(activity.binding.titleLayout.rootView.getPaddingLeft(), pTop + systemBars.top, activity.binding.titleLayout.rootView.getPaddingRight(), activity.binding.titleLayout.rootView.getPaddingBottom());

        return insets;
    }

    /**
     * Returns the swipe-faded drawable, which is null until initView sets it; onSwipe checks it
     * for null.
     */
    public static Drawable getBackground(PreviewActivity activity) {
        return activity.background;
    }

    public static void onPageChanged(PreviewActivity activity, int position) {
        activity.updatePage(position);
    }

    /**
     * Returns the activity's own list, not a copy, so changes made through it reach the adapter's
     * list as well.
     */
    public static List<ImageAuditInfo> getUrls(PreviewActivity a) {
        return a.urls;
    }

    public static PreviewBinding getBinding(PreviewActivity a) {
        return a.binding;
    }
}
