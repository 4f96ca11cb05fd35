/*
 * Shows and edits the user's profile: a photo grid of INIT_PHOTO_COUNT slots in photoAdapter, with
 * overflow photos in newPhotos, tag chips, and rows that open separate editor screens. Loads go
 * through PhotoPresenter: reloadProfile fetches, onProfileInfoLoaded stores the profile and
 * renderProfile rewrites the grid, labels and colours. Picked images are uploaded, onPhotosLoaded
 * places them in empty slots or newPhotos, submitProfile sends the joined URL list, and
 * onSaveResponse either finishes or reloads. Resume and event-bus reload requests pass through
 * refreshSubject, which lets at most one through per second; the adapters exist only after
 * initView.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.DecodedAppender;
import app.ui.HeartGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.AvatarStatusUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.main2.NayoApplication;

import app.ui2.MainTabsActivity;
import app.ui2.ProfileEditActivity;
import app.ui2.SignatureEditActivity;
import app.ui2.TagSelectActivity;
import app.ui2.VideoVerifyActivity;
import app.ui2.UserGalleryActivity;

import app.binding.FragmentEditProfileBinding;

import app.preview.PreviewActivity;
import app.preview.ImageAuditInfo;

import contract.PhotoView2;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import dialog.SpicyPickerDialog;
import app.dialog.VerifyStatusDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.event.CloseEvent2;
import app.event.ConstantEvent;
import app.event.ImageEvent;
import app.event.InfoEvent;

import app.base.BaseFragment;

import app.ui.adapter.ImageEditAdapter;
import adapter.PersonalLabelAdapter;

import app.media.upload.PhotoPresenter;

import decoding.DecoderHolder;


import listener.SingleClickListener;

import listener.OnAdapterItemClickListener;

import rx.SchedulerProvider;

import constants.Constants;

/**
 * Description：编辑信息
 */
public class ProfileEditFragment extends BaseFragment<PhotoPresenter> implements PhotoView2 {
    /**
     * Last avatar list read from the profile in renderProfile; it decides the tip colour and the
     * upload limit.
     */
    public List<com.calvodor.nayo.lib.model.MediaItem> avatars;
    /**
     * Null until the first successful load and set back to null if a load returns null, so the
     * handlers below check it before use.
     */
    public UserProfile2 profile;
    public FragmentEditProfileBinding binding;
    public PersonalLabelAdapter labelAdapter;
    /**
     * Its data list is changed directly by this class and by PhotoDragCallback; an entry whose url
     * equals TAG_ADD counts as an empty slot.
     */
    public ImageEditAdapter photoAdapter;
    /**
     * Number of grid slots built in initPhotoGrid, and the avatar count at which the photo tip
     * turns to the complete colour.
     */
    public final int INIT_PHOTO_COUNT = 6;
    /**
     * Upload entry is disabled once the profile reports this many avatars or more.
     */
    public final int MAX_PHOTO_COUNT = 100;
    /**
     * 超出网格位数的照片
     */
    public final ArrayList<MediaItem2> newPhotos = new ArrayList<>();
    /**
     * 是否保存时finish
     */
    public boolean finishOnSave = false;

    public final List<String> personalLabels = new ArrayList<>();
    /**
     * Lets onResume tell the first resume apart from a return from the photo picker.
     */
    public boolean firstResume = true;

    /**
     * Every reload request is pushed here so that bursts collapse into one fetch.
     */
    public final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    @Override
    public void initView() {
        initPhotoGrid();

        // RxJava 节流
        refreshSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(@Nullable Boolean aBoolean) {
                        // Reached at most once per second: throttleFirst passes the first value
                        // and drops the rest in that window, so a resume plus a bus event 300 ms
                        // later cause one fetch. AutoDispose ends the subscription at ON_DESTROY.
                        reloadProfile();
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //个性标签
        binding.tagsList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        binding.tagsList.setItemAnimator(null);
        labelAdapter = new PersonalLabelAdapter(personalLabels);
        binding.tagsList.setAdapter(labelAdapter);
        // The chip list ends with a decoded entry appended in renderProfile; only a chip whose
        // text equals the decoded value opens the tag selector, and other chips ignore taps.
        labelAdapter.setOnItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击跳转编辑个性标签
                String label = labelAdapter.getItem(position);

                if (TextUtils.equals(label, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    Intent intent = new Intent(getContext(), TagSelectActivity.class);
                    intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), profile);
                    startActivity(intent);
                }
            }
        });

        //上传照片
        binding.uploadImgLabel.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                requestPermission();
            }
        });

        // Each info row calls openProfileEdit with its own index from 0 to 9, which is passed to
        // ProfileEditActivity as an extra along with the profile.
        binding.nickInput.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(0);
            }
        });

        binding.birthdayContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(1);
            }
        });

        binding.homeContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(2);
            }
        });

        binding.heightContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(3);
            }
        });

        binding.weightContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(4);
            }
        });

        binding.lookingForContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(5);
            }
        });

        binding.smokingContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(6);
            }
        });

        binding.drinkingContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(7);
            }
        });

        binding.childrenContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(8);
            }
        });

        binding.petsContainer.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                openProfileEdit(9);
            }
        });

        // The signature editor receives the current profile object as an extra.
        binding.friendSaidInput.setOnClickListener(new SingleClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getContext(), SignatureEditActivity.class);
                intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), profile);
                startActivity(intent);
            }

        });

        binding.userStateLayout.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), VideoVerifyActivity.class));
            }

        });

        // All three bus events only push into refreshSubject, so they share the one-per-second
        // reload throttle.
        EventBus.registerEvent(this, new EventHandler<ImageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ImageEvent event) {
                refreshSubject.onNext(true);
            }
        });

        EventBus.registerEvent(this, new EventHandler<CloseEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(CloseEvent2 event) {
                refreshSubject.onNext(true);
            }
        });

        EventBus.registerEvent(this, new EventHandler<ConstantEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ConstantEvent event) {
                refreshSubject.onNext(true);
            }
        });

        // The picker dialog is shown on this child fragment manager, and results arrive here for
        // as long as the view lifecycle lasts.
        getChildFragmentManager().setFragmentResultListener(
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                getViewLifecycleOwner(),
                (requestKey, bundle) -> onFragmentResult(requestKey, bundle));

        // The more-about-me section is hidden while the application feature flag is on and shown
        // otherwise.
        if (NayoApplication.getInstance().isFeatureEnabled()) {
            binding.moreAboutMeContainer.setVisibility(View.GONE);
        } else {
            binding.moreAboutMeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles one decoded request key. Type 1 uploads only the first picked item; any other type
     * uploads the whole list, and an empty list with type 1 uploads nothing.
     */
    private void onFragmentResult(String requestKey, Bundle bundle) {
        if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(requestKey)) {
            // A missing list key gives null, which skips the upload and the button update below.
            List<MediaItem> imageList = (List<MediaItem>) bundle
                    .getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            int type = bundle.getInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

            // The upload entry is enabled only while the counted photos stay within
            // MAX_PHOTO_COUNT.
            if (imageList != null) {
                binding.uploadImgLabel.setEnabled(
                        bundle.size() + newPhotos.size() + photoAdapter.getData().size() <= MAX_PHOTO_COUNT);

                if (type == 1) {
                    if (!imageList.isEmpty()) {
                        uploadSingleFile(imageList.get(0));
                    }
                } else {
                    uploadFiles(imageList);
                }
            }
        }
    }

    /**
     * The loading indicator is shown before the presenter starts the upload.
     */
    private void uploadFiles(List<MediaItem> imageList) {
        showLoading();
        presenter.uploadFiles(imageList);
    }

    private void uploadSingleFile(MediaItem mediaItem) {
        showLoading();
        presenter.uploadFile(mediaItem);
    }

    /**
     * 初始化图片列表
     */
    public final void initPhotoGrid() {
        // Builds the fixed number of placeholder slots; real photos later overwrite their url in
        // place instead of changing the list length.
        ArrayList<MediaItem2> tags = new ArrayList<>();
        for (int i = 0; i < INIT_PHOTO_COUNT; i++) {
            tags.add(MediaItem2.ofAdd());
        }
        photoAdapter = new ImageEditAdapter(tags);
        HeartGridLayoutManager layoutManager = new HeartGridLayoutManager();
        binding.photoList.setLayoutManager(layoutManager);
        binding.photoList.setAdapter(photoAdapter);
        binding.photoList.setItemAnimator(null);

        // 拖动相片
        final ItemTouchHelper.Callback callback = new PhotoDragCallback(this, photoAdapter);
        // The helper owns the touch handling, while PhotoDragCallback decides which moves are
        // allowed and saves the new order.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.photoList);

        photoAdapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaItem2 item = photoAdapter.getItem(position);
                // Tapping an empty slot starts the permission check and then the picker instead of
                // the preview.
                if (TextUtils.equals(item == null ? null : item.getUrl(), MediaItem2.TAG_ADD)) {
                    requestPermission();
                    return;
                }

                // Preview list holds grid photos without placeholders, then newPhotos. The tapped
                // position matches an index in this list while all real photos come before the
                // placeholders in the grid.
                ArrayList<ImageAuditInfo> list = new ArrayList<>();
                for (int i = 0; i < photoAdapter.getData().size(); i++) {
                    MediaItem2 mediaItem = photoAdapter.getData().get(i);
                    String url = mediaItem.getUrl();
                    if (!TextUtils.equals(url, MediaItem2.TAG_ADD)) {
                        ImageAuditInfo imageInfo = new ImageAuditInfo();
                        imageInfo.setImageUrl(url);
                        imageInfo.setAuditStatus(mediaItem.getAuditStatus());
                        list.add(imageInfo);
                    }
                }

                if (!newPhotos.isEmpty()) {
                    for (MediaItem2 mediaItem : newPhotos) {
                        ImageAuditInfo imageInfo = new ImageAuditInfo();
                        imageInfo.setImageUrl(mediaItem.getUrl());
                        imageInfo.setAuditStatus(mediaItem.getAuditStatus());
                        list.add(imageInfo);
                    }
                }

                // With no real photos there is nothing to preview, so the tap does nothing.
                if (!list.isEmpty()) {
                    PreviewActivity.start(getContext(), list, position);
                }
            }
        });

        photoAdapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItemOrNull returns null for a stale position, and a detached fragment has no
                // context, so both cases return early.
                MediaItem2 f = photoAdapter.getItemOrNull(position);
                if (f == null || getContext() == null) {
                    return;
                }

                // Deleting removes the photo and appends a placeholder; the halfCover child opens
                // the gallery screen instead.
                if (view.getId() == R.id.iv_item_image_edit_delete) {
                    List<MediaItem2> data = photoAdapter.getData();

                    // If slot 1 is empty, slot 0 holds the only real photo, so any delete is
                    // refused. Example: [A, add, add, add, add, add] keeps A.
                    if (data.size() > 1) {
                        // 至少保留一张真实照片
                        MediaItem2 temp = data.get(1);

                        if (temp.getUrl().equals(MediaItem2.TAG_ADD)) {
                            ToastUtils.showResToast(getContext(), R.string.at_least_one_real_photo_is_needed, Toast.LENGTH_SHORT);
                            return;
                        } else {
                            // 本人视频认证审核中或未认证时，头像位弹出认证弹窗
                            if (position == 0 && profile != null &&
                                    (VideoVerifyStatus.MANUAL.name().equals(profile.getRealPersonStatus())
                                            || VideoVerifyStatus.INIT.name().equals(profile.getRealPersonStatus()))) {
                                // Deleting slot 0 while the real-person status is MANUAL or INIT
                                // shows the verify dialog for the current slot-0 url and keeps the
                                // photo.
                                UserAvatarStatus userAvatarStatus = new UserAvatarStatus();
                                userAvatarStatus.setActionType(0);//验证弹窗
                                userAvatarStatus.setRealStatus(profile.getRealPersonStatus());
                                if (!data.isEmpty()) {
                                    userAvatarStatus.setAvatarGifAudit(data.get(0).getUrl());
                                }
                                VerifyStatusDialog.show(getChildFragmentManager(), userAvatarStatus);
                                return;
                            }
                            // 视频不能做头像
                            if ((temp.isVideo() || temp.isBurn())
                                    && position == 0) {
                                // Deleting slot 0 would move slot 1 into the avatar place, so a
                                // video or burn item there blocks the delete.
                                ToastUtils.showResToast(getContext(), R.string.invalid_profile_picture_type, Toast.LENGTH_SHORT);
                                return;
                            }
                        }
                    }

                    // Removing and then appending a placeholder keeps the list length fixed.
                    // Example: deleting index 2 of [A,B,C,add,add,add] gives
                    // [A,B,add,add,add,add].
                    data.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    data.add(MediaItem2.ofAdd());
                    photoAdapter.notifyItemInserted(data.size() - 1);
                    // After deleting slot 0 the next photo moves into it, and rebinding row 0
                    // redraws it as the new first photo.
                    if (position == 0) {
                        photoAdapter.notifyItemChanged(0); // 刷新后的第一张照
                    }
                    // The shortened list is sent straight away, so the deletion is saved without a
                    // separate save action.
                    submitProfile();
                } else if (view.getId() == R.id.halfCover) {
                    startActivity(new Intent(getContext(), UserGalleryActivity.class));
                }
            }
        });
    }

    private void requestPermission() {
        // Android 13 (TIRAMISU) and later ask for a different decoded permission name than older
        // versions.
        String permission = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        }

        // With the permission already granted, the picker opens without a request dialog.
        if (PermissionHelper.hasPermissions(getContext(), permission)) {
            openPhotoPicker();
        } else {
            // Denial opens AppUtils.showFragmentDialog with type 1 instead of the picker; the
            // request is disposed at ON_DESTROY.
            new RxPermissions(this)
                    .request(permission)
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe(granted -> {
                        if (granted) {
                            openPhotoPicker();
                        } else {
                            AppUtils.showFragmentDialog(this, 1);
                        }
                    });
        }
    }

    private void openPhotoPicker() {
        // Shown on the child fragment manager, the same manager whose result listener initView
        // registers.
        SpicyPickerDialog dialog = SpicyPickerDialog.create(false, true);
        dialog.title = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        dialog.show(getChildFragmentManager(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps getAvatarGiftStatus to a code and stores the matching AvatarVerifyStatus name: 0 gives
     * 1 (WATING), 1 gives 3 (PASS), 2 gives 2 (REJECT). Any other value, a false flag or a null
     * profile returns 0 and stores nothing.
     */
    public final int updateAvatarStatus(boolean bothNotEmpty) {
        int status = 0;
        if (bothNotEmpty && profile != null) {
            switch (profile.getAvatarGiftStatus()) {
                case 0:
                    // 审核中
                    status = 1;
                    KeyValueStore.getDefaultInstance().putString(Constants.KEY_AVATAR_VERIFY_TYPE, AvatarVerifyStatus.WATING.name());
                    break;
                case 1:
                    // 通过
                    status = 3;
                    KeyValueStore.getDefaultInstance().putString(Constants.KEY_AVATAR_VERIFY_TYPE, AvatarVerifyStatus.PASS.name());
                    break;
                case 2:
                    // 未通过
                    status = 2;
                    KeyValueStore.getDefaultInstance().putString(Constants.KEY_AVATAR_VERIFY_TYPE, AvatarVerifyStatus.REJECT.name());
                    break;
                default:
                    break;
            }
        }

        return status;
    }

    /**
     * 提交信息
     */
    public final void submitProfile() {
        // Fills a parameter map for fetchPhotoInfo: the signature only when it changed, and the
        // photo list only when at least one real url exists.
        HashMap<String, String> params = new HashMap<>();

        String sign = binding.friendSaidInput.getText().toString().trim();
        if (hasSignatureChanged()) {
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), sign);
        }

        List<MediaItem2> photoList = photoAdapter.getData();
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        photoList.size();
        // Joins the urls of grid photos and then newPhotos, each followed by a decoded separator.
        // Example: grid [A,B,add,…] and newPhotos [C] give A, B and C in that order.
        if (!photoList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0, l = photoList.size(); i < l; i++) {
                MediaItem2 mediaItem = photoList.get(i);
                if (!TextUtils.equals(mediaItem.getUrl(), MediaItem2.TAG_ADD)) {
                    sb.append(mediaItem.getUrl())
                      .append(DecoderHolder.Messages.decode(new byte[]{48}, new byte[]{}));
                }
            }

            int newPhotoSize = newPhotos.size();
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            for (int i = 0; i < newPhotoSize; i++) {
                MediaItem2 mediaItem = newPhotos.get(i);
                if (!TextUtils.equals(mediaItem.getUrl(), MediaItem2.TAG_ADD)) {
                    sb.append(mediaItem.getUrl())
                      .append(DecoderHolder.Messages.decode(new byte[]{-21}, new byte[]{}));
                }
            }

            // Drops the separator after the last url; when every slot is a placeholder no photo
            // key is sent.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);//去除最后的分隔符

                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(sb));
            }
        }

        // Loading is shown before the request; with both keys absent an empty map is sent.
        showLoading();
        presenter.fetchPhotoInfo(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public PhotoPresenter createPresenter() {
        return new PhotoPresenter(this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        binding = FragmentEditProfileBinding.inflate(layoutInflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the photo picker (processing flag set and not the first resume) only
        // clears the flag and skips the reload; every other resume, including the first, requests
        // a reload.
        if (SpicyPickerDialog.processing.get() && !firstResume) {
            SpicyPickerDialog.processing.set(false);
        } else {
            if (firstResume) {
                firstResume = false;
            }
            refreshSubject.onNext(true);
        }
    }

    public final boolean hasSignatureChanged() {
        String signature = binding.friendSaidInput.getText().toString().trim();
        // Empty trimmed text never counts as a change, so clearing the signature field sends no
        // signature key.
        return !TextUtils.isEmpty(signature) && profile != null &&
                !TextUtils.equals(signature, profile.getPersonalSignature());
    }

    public final void reloadProfile() {
        showLoading();
        presenter.fetchPhotoList();
    }

    /**
     * 保存事件
     */
    @Override
    public void onSaveResponse(UnlockPhotoPopBean unlockPhotoPopBean) {
        // Result OK is set in both cases so the calling screen sees a successful save.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            if (finishOnSave) {
                getActivity().finish();
            } else {
                // The InfoEvent goes out 50 ms later with the save response, and the profile is
                // fetched again to show the saved state.
                EventBus.sendEventDelay(new InfoEvent(unlockPhotoPopBean), 50);

                // 保存后重新拉取资料
                showLoading();
                presenter.fetchPhotoList();
            }
        }
    }

    @Override
    public void onPhotosLoaded(List<MediaItem2> list) {
        // 上传成功：先填入空位，没有空位时放入newPhotos
        if (CollectionUtils2.isNotEmpty(list)) {
            // Each upload fills the first slot whose url is TAG_ADD; when none is left, it goes to
            // newPhotos. Example: two empty slots and three uploads fill both slots and add one to
            // newPhotos.
            List<MediaItem2> mediaItemList = photoAdapter.getData();
            for (int i = 0, l = list.size(); i < l; i++) {
                MediaItem2 tempItem = list.get(i);
                boolean repeat = false;
                for (int j = 0, n = mediaItemList.size(); j < n; j++) {
                    if (TextUtils.equals(mediaItemList.get(j).getUrl(), MediaItem2.TAG_ADD)) {
                        mediaItemList.set(j, tempItem);
                        repeat = true;
                        break;
                    }
                }

                if (!repeat) {
                    newPhotos.add(tempItem);
                }
            }
            // The changed list is sent at once, so new uploads are saved without a separate step;
            // an empty or null list sends nothing.
            submitProfile();
        }
    }

    @Override
    public void onProfileLoadFailed(String msg) {
        // A failed load redraws from whatever profile is already held.
        renderProfile();
    }

    /**
     * 用户信息返回
     */
    @Override
    public void onProfileInfoLoaded(UserProfile2 userProfile) {
        // Assigned before the null check, so a null result clears the held profile and skips
        // rendering.
        profile = userProfile;
        if (userProfile == null) {
            return;
        }

        renderProfile();
    }

    public final void openProfileEdit(int position) {
        Intent intent = new Intent(getContext(), ProfileEditActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), profile);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), position);
        startActivity(intent);
    }

    /**
     * 渲染数据
     */
    public final void renderProfile() {
        // A detached fragment or a missing or destroyed activity returns before any view or
        // context is touched.
        if (isDetached() || getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        // 头像下相册中的标签
        if (photoAdapter != null && profile != null) {
            // The tag set is picked by face score: the first set needs a positive score at least
            // getFaceScoreHigh. Slot 0 gets the empty string and slots 1 to 5 a decoded tag, so
            // the grid must not have more than six entries.
            String[] tags;
            if ((profile.getFaceScore() >= profile.getFaceScoreHigh()) && profile.getFaceScore() > 0) {
                tags = new String[]{
                        "",
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
                };
            } else {
                tags = new String[]{
                        "",
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
                };
            }


            for (int index = 0; index < photoAdapter.getData().size(); index++) {
                photoAdapter.getData().get(index).setAddTag(tags[index]);
            }
            photoAdapter.notifyDataSetChanged();
        }

        // 先隐藏错误提示
        binding.photoError.setVisibility(View.GONE);

        if (profile != null) {
            // Only MainTabsActivity hosts get the title, built from a decoded format and the
            // integrity value with a decoded suffix.
            if (getActivity() instanceof MainTabsActivity) {
                ((MainTabsActivity) getActivity()).setToolbarTitle(String.format(Locale.ENGLISH,
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{},
                                new StringBuilder().append(profile.getIntegrity()))));
            }
            // 相片提示
            if (profile.getWarnDto() != null && !TextUtils.isEmpty(profile.getWarnDto().getMsg())) {
                // The photo warning shows only when the warning object has a non-empty message;
                // otherwise it stays hidden from the line above.
                binding.photoError.setVisibility(View.VISIBLE);
                binding.photoError.setText(profile.getWarnDto().getMsg());
            }

            // The returned code is not used here; the call stores the avatar verify status for
            // other screens.
            updateAvatarStatus(true);

            avatars = profile.getAvatars();
            // 照片数达到6张时显示完成色
            int completeColor = ContextCompat.getColor(getContext(), R.color.theme_brand6);
            // Example: 5 avatars keep theme_brand6, and 6 or more switch to theme_1e85ff.
            if (avatars != null && avatars.size() >= INIT_PHOTO_COUNT) {
                completeColor = ContextCompat.getColor(getContext(), R.color.theme_1e85ff);
            }
            SpanTextBuilder spanBuilder = new SpanTextBuilder();
            spanBuilder.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            binding.photoTips.setText(spanBuilder
                    .appendColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), completeColor)
                    .append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).getBuilder());

            // 相册
            List<MediaItem2> adapterList = photoAdapter.getData();

            // 全部设置为添加状态
            for (int z = 0; z < adapterList.size(); z++) {
                // Every slot is reset to TAG_ADD first, so slots past the current avatar count
                // show as empty after the refill.
                adapterList.get(z).setUrl(MediaItem2.TAG_ADD);
            }

            // 重新设置值
            if (CollectionUtils2.isNotEmpty(avatars)) {
                // newPhotos is rebuilt only when the profile has avatars; with none, the old
                // overflow list stays.
                newPhotos.clear();
                for (int i = 0, l = avatars.size(); i < l; i++) {
                    com.calvodor.nayo.lib.model.MediaItem tempImg = avatars.get(i);
                    // Avatars fill grid slots in order and the rest go to newPhotos. Example: 8
                    // avatars on 6 slots leave 2 in newPhotos.
                    if (i < adapterList.size()) {
                        MediaItem2 tempItem = adapterList.get(i);
                        String url = tempImg.getImageUrl();
                        // 赋值头像信息
                        tempItem.setAuditStatus(AvatarStatusUtils.avatarCodeOf(tempImg));
                        tempItem.setUrl(url);
                        tempItem.setBurn(tempImg.isBurn());
                    } else {
                        // Overflow items get a url and burn flag but no audit status, unlike the
                        // grid slots above.
                        MediaItem2 tempItem = new MediaItem2(tempImg.getImageUrl());
                        tempItem.setBurn(tempImg.isBurn());
                        newPhotos.add(tempItem);
                    }
                }
            }

            if (avatars != null) {
                // The adapter is told the real avatar count, which can differ from its fixed list
                // length.
                photoAdapter.setPhotoCount(avatars.size());
                // Reaching MAX_PHOTO_COUNT disables the upload entry; smaller counts leave its
                // state unchanged here.
                if (avatars.size() >= MAX_PHOTO_COUNT) {
                    binding.uploadImgLabel.setEnabled(false);
                }
            }

            // 刷新相册列表
            final int eleCount = photoAdapter.getData().size();
            // One range change covers every slot, because each one may have switched between photo
            // and placeholder.
            photoAdapter.notifyItemRangeChanged(0, eleCount);

            // 视频本人认证状态
            String verifyStatus = profile.getRealPersonStatus();
            //本人视频认证结果
            KeyValueStore.getDefaultInstance().putString(Constants.KEY_VIDEO_VERIFY_TYPE, verifyStatus);
            // The status is stored under KEY_VIDEO_VERIFY_TYPE before the label and the state row
            // are styled from it.
            setVerifyStatusText(binding.authPerLabel, verifyStatus);
            // Every branch shows the state row; only the decoded text differs for PASS, FAIL and
            // all other statuses.
            if (VideoVerifyStatus.PASS.name().equals(verifyStatus)) {
                binding.userStateLayout.setVisibility(View.VISIBLE);
                binding.userContentState.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            } else if (VideoVerifyStatus.FAIL.name().equals(verifyStatus)) {
                binding.userStateLayout.setVisibility(View.VISIBLE);
                binding.userContentState.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            } else {
                binding.userStateLayout.setVisibility(View.VISIBLE);
                binding.userContentState.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }

            //绑定用户昵称数据
            binding.nickInput.setText(profile.getNickName());

            //呢称
            KeyValueStore.getDefaultInstance().putString(Constants.KEY_USER_NICKNAME, profile.getNickName());

            //常驻地
            String homeProvince = profile.getHomeProvince();
            String homeCity = profile.getHomeCity();
            // The home label needs both province and city; if either is empty the label is
            // cleared.
            if (TextUtils.isEmpty(homeProvince) || TextUtils.isEmpty(homeCity)) {
                setTextOrHide(binding.homeLabel, null);
            } else {
                setTextOrHide(binding.homeLabel, homeProvince + " " + homeCity);
            }

            //生日
            setTextOrHide(binding.birthdayLabel, profile.getBirthday());

            //身高
            setTextOrHide(binding.heightLabel, profile.getHeight());

            //体重
            if (profile.getWeight() > 0) {
                // A positive weight is shown with a decoded suffix; zero or less clears the label.
                setTextOrHide(binding.weightLabel, DecodedAppender.appendDecoded(DecoderHolder.Messages,
                        new byte[]{-57, -98}, new byte[]{}, new StringBuilder().append(profile.getWeight())));
            } else {
                setTextOrHide(binding.weightLabel, null);
            }

            // Base info counts as complete only when nickname, birthday, province, city and height
            // are non-empty and weight is positive.
            setCompleteColor(binding.baseInfoPerLabel, !TextUtils.isEmpty(profile.getNickName()) && !TextUtils.isEmpty(profile.getBirthday())
                    && !TextUtils.isEmpty(homeProvince) && !TextUtils.isEmpty(homeCity)
                    && !TextUtils.isEmpty(profile.getHeight()) && profile.getWeight() > 0);

            //更多信息
            setTextOrHide(binding.lookingForLabel, profile.getLookingFor());
            setTextOrHide(binding.smokingLabel, profile.getSmoking());
            setTextOrHide(binding.drinkingLabel, profile.getDrinking());
            setTextOrHide(binding.childrenLabel, profile.getKids());
            setTextOrHide(binding.petsLabel, profile.getPets());

            // More info is complete only when all five fields shown above are non-empty.
            setCompleteColor(binding.moreInfoPerLabel, !TextUtils.isEmpty(profile.getLookingFor())
                    && !TextUtils.isEmpty(profile.getSmoking()) && !TextUtils.isEmpty(profile.getDrinking())
                    && !TextUtils.isEmpty(profile.getKids()) && !TextUtils.isEmpty(profile.getPets()));

            //个性签名
            binding.friendSaidInput.setText(profile.getPersonalSignature());

            setCompleteColor(binding.bioPerLabel, !TextUtils.isEmpty(profile.getPersonalSignature()));

            //个性标签
            List<String> labels = profile.getPersonalLabel();
            // Clearing first stops labels and the trailing decoded chip from piling up over
            // repeated renders.
            personalLabels.clear();
            if (CollectionUtils2.isNotEmpty(labels)) {
                personalLabels.addAll(labels);
            }

            // A decoded entry is always added last; it is the chip that initView's click handler
            // matches to open the tag selector.
            personalLabels.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

            labelAdapter.notifyDataSetChanged();

            // Completeness uses the profile's labels only, so the appended chip alone does not
            // count.
            setCompleteColor(binding.tagsPerLabel, CollectionUtils2.isNotEmpty(labels));
        }
    }

    /**
     * 设置完成百分比颜色
     */
    public final void setCompleteColor(TextView textView, boolean complete) {
        // The colour is theme_1e85ff when complete and theme_brand6 otherwise, matching the photo
        // tip colours.
        int color = R.color.theme_brand6;
        if (complete) {
            color = R.color.theme_1e85ff;
        }
        textView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * 将内容同时设置为tag和文本
     */
    public final void setTextOrHide(TextView textView, String string) {
        // The same value goes to the tag and the text, so null clears both.
        textView.setTag(string);
        textView.setText(string);
    }

    /**
     * 本人视频认认证结果
     */
    public final void setVerifyStatusText(TextView tv, String verifyStatus) {
        // Defaults are white text on the shape_1e85ff_30r background with a decoded text; PASS
        // switches to theme_222222 on shape_white_60r.
        int tvColor = R.color.white;
        int tvBackground = R.drawable.shape_1e85ff_30r;
        String text = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        if (VideoVerifyStatus.PASS.name().equals(verifyStatus)) {
            tvColor = R.color.theme_222222;
            tvBackground = R.drawable.shape_white_60r;
            text = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        } else if (VideoVerifyStatus.INIT.name().equals(verifyStatus) || VideoVerifyStatus.MANUAL.name().equals(verifyStatus)) {
            // INIT and MANUAL keep the default colours but use the verify_init string; any other
            // status keeps the default text.
            text = getString(R.string.verify_init);
        }
        tv.setTextColor(ContextCompat.getColor(getContext(), tvColor));
        tv.setBackgroundResource(tvBackground);
        tv.setText(text);
    }
}
