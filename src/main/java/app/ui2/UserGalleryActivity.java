/*
 * Shows the user's photos in a three-column grid, where they can add media through a picker,
 * preview photos and reorder them by dragging, and sends the resulting URL order to the presenter.
 * initData runs loadTips through AccountPresenter2. onUserPhotosLoaded rebuilds photos and appends
 * an add tile when there is room. Picker results go to PhotoPresenter uploads, and onUploadResult
 * then asks for a reload. Reload requests from events, preview returns and uploads all pass
 * through refreshSubject, which lets at most one through per second. photos is shared with the
 * adapter and with GalleryDragCallback, which change it in place.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.model.UserPhotosInfo;
import com.calvodor.nayo.utils.AvatarStatusUtils;

import app.ui.adapter.GalleryImageAdapter;
import app.binding.UserGalleryBinding;
import app.preview.PreviewActivity;
import app.preview.ImageAuditInfo;
import app.dialog.PushNoticeDialog;
import dialog.SpicyPickerDialog;
import app.callback.ResultListener;
import app.media.upload.PhotoPresenter;
import app.media.upload.AccountPresenter2;
import app.event.ImageEvent;
import app.event.ConstantEvent;
import app.config3.StringTable;

import decoding.DecoderHolder;
import rx.SchedulerProvider;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import listener.SingleClickListener;

import app.contract.PhotoView2;
import app.contract.PhotoAddCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserGalleryActivity extends BaseActivity<AccountPresenter2> implements PhotoAddCallback, PhotoView2 {
    public GalleryImageAdapter photoAdapter;
    public UserGalleryBinding binding;
    public TextView submitButton;
    /**
     * Backing list of the adapter, which is built from this same instance. When the list is not
     * full, its last entry is the add tile.
     */
    public final ArrayList<MediaItem2> photos = new ArrayList<>();
    public PhotoPresenter mediaUploader;
    /**
     * Cap on entries. The click handler checks index 99 because it is the last slot under this
     * cap.
     */
    public final int maxPhotos = 100;
    /**
     * Collects reload requests so that bursts collapse into a single loadTips call.
     */
    public final PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    @Override
    public void addPhotos(List<MediaItem2> data) {
        if (CollectionUtils2.isNotEmpty(data)) {
            // Inserts just before the last entry, which is the add tile, or at 0 when the list is
            // empty. For example, [a,b,c,+] plus [d] inserts at index 3 and gives [a,b,c,d,+].
            photos.addAll(Math.max(photos.size() - 1, 0), data);
            photoAdapter.notifyDataSetChanged();
            // New photos are submitted right away, so the server order includes them.
            submitPhotoUrls();
        }
    }

    @Override
    public View createContentView() {
        binding = UserGalleryBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mediaUploader = new PhotoPresenter(this);
        submitButton = binding.tvUpload;
        RecyclerView list = binding.rvList;
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Makes the list one dp wider than the screen.
        params.width = getResources().getDisplayMetrics().widthPixels + DisplayUtils.dpToPx(this, 1f);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new GalleryImageAdapter(photos);
        list.setAdapter(photoAdapter);
        View footer = getLayoutInflater().inflate(R.layout.footer_user_gallery_tips, list, false);
        photoAdapter.addFooterView(footer);
        photoAdapter.setFooterWithEmptyEnable(true);
        binding.tvBack.setOnClickListener(v -> finish());

        GalleryDragCallback dragCallback = new GalleryDragCallback(this, photoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(list);

        // Tapping the add tile opens the picker. Tapping any other tile opens a preview of every
        // photo that is not the add tile, and the adapter position is passed through unchanged.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaItem2 item = photoAdapter.getItemOrNull(position);
            if (item != null) {
                if (TextUtils.equals(item.getUrl(), MediaItem2.TAG_ADD)) {
                    openMediaPicker();
                } else {
                    ArrayList<ImageAuditInfo> imgs = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        MediaItem2 curr = photos.get(i);
                        String url = curr.getUrl();
                        if (!TextUtils.equals(url, MediaItem2.TAG_ADD)) {
                            ImageAuditInfo auditInfo = new ImageAuditInfo();
                            auditInfo.setImageUrl(url);
                            auditInfo.setAuditStatus(curr.getAuditStatus());
                            imgs.add(auditInfo);
                        }
                    }

                    if (!imgs.isEmpty()) {
                        // Request code 30 is matched in onActivityResult to trigger a reload.
                        PreviewActivity.startForResult(this, imgs, position, 30);
                    }
                }
            }
        });

        binding.tvUpload.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // The short-circuit avoids reading index 99 while the list has fewer than 100
                // entries. At exactly 100 entries the picker opens only if slot 99 is the add
                // tile, which means 99 real photos.
                if (photos.size() < maxPhotos || TextUtils.equals(photos.get(99).getUrl(), MediaItem2.TAG_ADD)) {
                    openMediaPicker();
                }
            }
        });
    }

    @Override
    public void showToast(String toast) {}

    @Override
    public void initData() {
        // throttleLast emits the latest request in each one-second window, and AutoDispose ends
        // the subscription at ON_DESTROY. Results are handled on the main thread because loadTips
        // drives the presenter and the UI.
        refreshSubject.throttleLast(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(@Nullable Boolean aBoolean) {
                        loadTips();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@Nullable Throwable e) {

                    }
                });

        // Both event handlers only push into refreshSubject and never reload directly, so they
        // share its throttle.
        EventBus.registerEventActivity(this, new EventHandler<ImageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ImageEvent event) {
                refreshSubject.onNext(true);
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<ConstantEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ConstantEvent event) {
                refreshSubject.onNext(true);
            }
        });

        // The first load is called directly instead of through refreshSubject, so it does not wait
        // for the throttle window.
        showLoading();
        loadTips();
    }

    public final void loadTips() {
        // Reads a stored value and passes it to the presenter's loadAccount.
        String devId = KeyValueStore.getDefaultInstance().getString(StringTable.photo_audit_tips);
        presenter.loadAccount(devId);
    }

    @Override
    public AccountPresenter2 createPresenter() {
        return new AccountPresenter2(this);
    }

    /**
     * The return depends only on the current size of photos, add tile included, so every item in
     * one picker result gets the same answer. For example, it returns true at 100 entries and
     * false at 101.
     */
    public final boolean canAddMedia(int mediaType, MediaItem item) {
        MediaItem2 media = new MediaItem2(item.getPath());

        if (mediaType == 1) {
            media.setThumbPath(item.getThumbnailPath());
        }

        media.setBurn(item.isBurn());
        return photos.size() <= maxPhotos;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 30) {
            refreshSubject.onNext(true);
        }
    }

    public final void openMediaPicker() {
        SpicyPickerDialog dialog = SpicyPickerDialog.create(false, true);
        dialog.title = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(int type, List<MediaItem> result) {
                // For type 1 only the first accepted item is uploaded, through uploadFile. Every
                // other type sends all accepted items through uploadFiles.
                ArrayList<MediaItem> mediaItems = new ArrayList<>();
                for (MediaItem item : result) {
                    if (canAddMedia(type, item)) {
                        mediaItems.add(item);
                    }
                }

                if (!mediaItems.isEmpty()) {
                    if (type == 1) {
                        MediaItem item = mediaItems.get(0);
                        uploadSingleMedia(item);
                    } else {
                        uploadMedia(mediaItems);
                    }
                }
            }
        };
        dialog.show(getSupportFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void uploadMedia(List<MediaItem> mediaItems) {
        // Shows a loading dialog that cannot be cancelled while the upload is in progress.
        LoadingDialog.showWithCancelable(this, false);
        mediaUploader.uploadFiles(mediaItems);
    }

    /**
     * Joins the URLs of every entry except the add tile, each followed by a separator, and sends
     * them through the presenter as one parameter.
     */
    public final void submitPhotoUrls() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();

        for (MediaItem2 item : photos) {
            if (!TextUtils.equals(item.getUrl(), MediaItem2.TAG_ADD)) {
                sb.append(item.getUrl()).append(DecoderHolder.decoder.decode(new byte[]{-20}, new byte[]{}));
            }
        }

        // When there are no real photos, nothing is sent. Otherwise deleteCharAt removes the final
        // character appended after the last URL.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            LoadingDialog.showWithCancelable(this, false);
            presenter.fetchWithParams(params);
        }
    }

    public final void uploadSingleMedia(MediaItem result) {
        LoadingDialog.showWithCancelable(this, false);
        mediaUploader.uploadFile(result);
    }

    @Override
    public void onUploadResult(int code, UnlockPhotoPopBean unlockPhotoPopBean, Throwable throwable) {
        // A popup appears only when there is popup content. A reload is then requested whatever
        // the code or throwable.
        if ((unlockPhotoPopBean != null) && !TextUtils.isEmpty(unlockPhotoPopBean.getPopContent())) {
            PushNoticeDialog.show(getSupportFragmentManager(), new NotifyMessage.Builder()
                    .setNotify(R.mipmap.icon_notify_photo_auth, unlockPhotoPopBean.getPopContent())
                    .build());
        }
        refreshSubject.onNext(true);
    }

    @Override
    public void onUserInfo(UserProfile2 data) {}

    @Override
    public void onUserPhotosLoaded(UserPhotosInfo data) {
        // A null result or an empty photo list leaves the current photos and grid as they are.
        if ((data != null) && CollectionUtils2.isNotEmpty(data.getUserPhotoList())) {
            photos.clear();

            for (int i = 0; i < data.getUserPhotoList().size(); i++) {
                UserPhotosInfo.UserPhoto userPhoto = data.getUserPhotoList().get(i);
                // Only the first photo's status is stored under the header key. One particular
                // status value is saved as REJECT, and any other status is saved as it is.
                if (i == 0) {
                    if (TextUtils.equals(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), userPhoto.getStatus())) {
                        KeyValueStore.getDefaultInstance().putString(StringTable.mine_header_status_key, AvatarVerifyStatus.REJECT.name());
                    } else {
                        KeyValueStore.getDefaultInstance().putString(StringTable.mine_header_status_key, userPhoto.getStatus());
                    }
                }
                MediaItem2 item = new MediaItem2(userPhoto.getImgUrl());
                item.setAuditStatus(AvatarStatusUtils.statusCodeOf(userPhoto.getStatus()));
                // The burn flag comes from whether the image URL contains a marker string.
                item.setBurn(userPhoto.getImgUrl().contains(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
                photos.add(item);
            }

            // With 100 photos the button is disabled and no add tile is added. With 99 photos the
            // add tile makes 100 entries, which the upload click check relies on.
            submitButton.setEnabled(photos.size() < maxPhotos);
            if (photos.size() < maxPhotos) {
                photos.add(MediaItem2.ofAdd());
            }

            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPopupContent(UnlockPhotoPopBean unlockPhotoPopBean) {
        if ((unlockPhotoPopBean != null) && !TextUtils.isEmpty(unlockPhotoPopBean.getPopContent())) {
            PushNoticeDialog.show(getSupportFragmentManager(), new NotifyMessage.Builder()
                    .setNotify(R.mipmap.icon_notify_photo_auth, unlockPhotoPopBean.getPopContent())
                    .build());
        }
    }
}
