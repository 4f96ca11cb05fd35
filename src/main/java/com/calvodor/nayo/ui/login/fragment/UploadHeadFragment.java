/*
 * Runs an avatar upload screen. After permission is granted, one picked image is size-checked,
 * sent as a multipart form through PhotoUploadPresenter, and the returned URL is passed to
 * updateProfile. The presenter then reports back through the UploadView callbacks, which swap the
 * upload panel for a success panel, list extra images, open MainActivity or offer a retry. A
 * second path picks up to five images and sends them with uploadFiles. The callbacks share
 * uploadedUrl, imagePath, selectedImages and one ButtonStateEvent, so uploadFile must run before
 * showHistory, and the multi-picker must fill selectedImages before showChatList lists them.
 */
package com.calvodor.nayo.ui.login.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.imagepicker.RedBookPresenter;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.DialogContent;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import app.main.MainActivity;
import app.main2.NayoApplication;
import app.binding.UploadHeadFragmentBinding;
import app.dialog.PopupDialog;
import app.dialog.PushNoticeDialog;
import app.dialog.BottomPopupDialog;
import app.auth.PhotoUploadPresenter;
import app.event.ButtonStateEvent;
import app.config3.StringTable;
import app.base.BaseFragment;
import app.view2.UploadView;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import picker.PickerBuilder;

import java.io.File;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.HttpException;

public class UploadHeadFragment extends BaseFragment<PhotoUploadPresenter> implements UploadView {
    /**
     * Assigned in inflateView, and every view access below goes through it, so it is only usable
     * between inflateView and the view's destruction.
     */
    public UploadHeadFragmentBinding binding;
    /**
     * A single instance that is mutated and re-sent: onFirstResume sets hideBtn and showHistory
     * later sets hideProgress. Because the object is reused, the second broadcast still carries
     * hideBtn as true.
     */
    public final ButtonStateEvent loadingState = new ButtonStateEvent(false);
    /**
     * Filled only by the multi-picker and cleared at the start of each completed pick. It is also
     * the list handed to ImageGridAdapter in showChatList and passed to presenter.uploadFiles.
     */
    public final ArrayList<MediaItem> selectedImages = new ArrayList<>();
    /**
     * Null or empty means no uploaded URL is pending. onFileUploaded sets it, uploadFile resets it
     * to "" before each new upload, and the tvUpload tap reads it to choose between picking a
     * photo and resending updateProfile.
     */
    public String uploadedUrl;
    /**
     * Local path of the last file passed to uploadFile. showHistory loads the head image from this
     * path rather than from the server URL, so it has to be set before that callback arrives.
     */
    public String imagePath;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Starts on the upload panel; showHistory is the only place that swaps to the success
        // panel.
        binding.svSuccess.setVisibility(View.GONE);
        binding.svUpload.setVisibility(View.VISIBLE);
        binding.tvUpload.setOnClickListener(new SingleClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                // With no URL stored, a tap starts the permission and single-pick flow. If an
                // upload already returned a URL, the tap resends updateProfile with that URL
                // instead of uploading the file again.
                if (TextUtils.isEmpty(uploadedUrl)) {
                    requestPhotoPermission();
                } else {
                    showLoadingDialog(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    presenter.updateProfile(uploadedUrl);
                }
            }
        });
        // Opens the multi-picker, through the same permission check, from the success panel's
        // female action row.
        binding.tvUploadMore.setOnClickListener(new PhotoPickClickListener(UploadHeadFragment.this));
        // One listener serves three buttons. Each tap logs an action, shows loading and asks the
        // presenter for user info, and the answer comes back in showMessage.
        SingleClickListener singleClickListener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.logAction(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null);
                showLoading();
                presenter.loadUserInfo();
            }
        };
        binding.tvStart.setOnClickListener(singleClickListener);
        binding.tvLater.setOnClickListener(singleClickListener);
        binding.tvContinue.setOnClickListener(singleClickListener);
    }

    @Override
    public void onFirstResume() {
        // Runs on the first resume only, so the global hideBtn signal is sent once when the screen
        // first appears.
        loadingState.setHideBtn(true);
        EventBus.sendEventGlobal(loadingState);
    }

    /**
     * Public so PhotoPickClickListener can call it once permission is granted. It returns silently
     * when the fragment has no activity, because the picker is started from that activity.
     */
    public final void openMultiPicker() {
        if (getActivity() == null) return;

        HashSet<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        mimeTypeSet.add(MimeType.BMP);
        mimeTypeSet.add(MimeType.WEBP);
        RedBookPresenter redBookPresenter = new RedBookPresenter(false);
        PickerBuilder pickerBuilder = new PickerBuilder(redBookPresenter);
        // Up to five images with a camera tile and four columns; JPEG, PNG, BMP and WEBP only,
        // with no editing or cropping and a 3:4 ratio.
        pickerBuilder.config.setMaxCount(5);
        pickerBuilder.config.setShowCamera(true);
        pickerBuilder.config.setColumnCount(4);
        pickerBuilder.setMimeTypes(mimeTypeSet);
        pickerBuilder.setEditable(false);
        pickerBuilder.setCrop(false);
        pickerBuilder.setAspectRatio(3, 4);
        pickerBuilder.start(getActivity(), new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A null result leaves selectedImages and the upload state untouched.
                        if (items != null) {
                            selectedImages.clear();
                            for (ImageItem item : items) {
                                String path = item.getPath();
                                // Uses the crop URL in place of the original path whenever the
                                // picker supplies a non-empty one.
                                if (!TextUtils.isEmpty(item.getCropUrl())) {
                                    path = item.getCropUrl();
                                }
                                MediaItem mediaItem = new MediaItem(path, item.width, item.height);
                                selectedImages.add(mediaItem);
                            }
                            showLoadingDialog(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            // Sends the whole list together with the current uploadedUrl, which
                            // may still be "" if no single upload has returned yet.
                            presenter.uploadFiles(selectedImages, uploadedUrl);
                        }
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Created with attachToParent false, because the fragment framework adds the returned root
        // view to the container itself.
        binding = UploadHeadFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    /**
     * Holds the running success-icon animation so a new run can cancel the old one and
     * onDestroyView can stop it.
     */
    public AnimatorSet animatorSet;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the animation so it does not keep driving binding.ivSuc after the view hierarchy
        // is gone.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void requestPhotoPermission() {
        // Same permission flow as PhotoPickClickListener, except that a grant opens the
        // single-image picker.
        PermissionHelper.requestPermissions(this).subscribe(granted -> {
            if (granted) {
                openSingleImagePicker();
            } else {
                AppUtils.showFragmentDialog(UploadHeadFragment.this, 1);
            }
        });
    }

    /**
     * Same picker settings as openMultiPicker, but with a maximum of one image, and the result
     * goes to onImagesPicked instead of straight to the presenter.
     */
    private void openSingleImagePicker() {
        if (getActivity() == null) return;

        HashSet<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        mimeTypeSet.add(MimeType.BMP);
        mimeTypeSet.add(MimeType.WEBP);
        RedBookPresenter redBookPresenter = new RedBookPresenter(false);
        PickerBuilder pickerBuilder = new PickerBuilder(redBookPresenter);
        pickerBuilder.config.setMaxCount(1);
        pickerBuilder.config.setShowCamera(true);
        pickerBuilder.config.setColumnCount(4);
        pickerBuilder.setMimeTypes(mimeTypeSet);
        pickerBuilder.setEditable(false);
        pickerBuilder.setCrop(false);
        pickerBuilder.setAspectRatio(3, 4);
        pickerBuilder.start(getActivity(), new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null) {
                            onImagesPicked(items);
                        }
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }

    @Override
    public PhotoUploadPresenter createPresenter() {
        // The presenter is given this fragment as its UploadView, so its results arrive in the
        // callbacks below.
        return new PhotoUploadPresenter(this);
    }

    @Override
    public void onFileUploaded(String url) {
        // The action is logged on every result; an empty URL is logged but does not trigger a
        // profile update.
        ActionHelper.logAction(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "", "");
        if (!TextUtils.isEmpty(url)) {
            uploadedUrl = url;
            // 图片上传成功后，调用更新接口
            showLoadingDialog(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            presenter.updateProfile(url);
        }
    }

    /**
     * Only the first item is used. The file size in bytes decides the route for female members.
     * For example, 20 KB is 20480, which is below 30 × 1024 = 30720, so the blurry dialog appears;
     * 40 KB goes straight to uploadFile with an extra key. Other members always upload with a null
     * key. File.length returns 0 for a missing file, so an unreadable path also counts as too
     * small.
     */
    private void onImagesPicked(ArrayList<ImageItem> selectList) {
        String path = selectList.get(0).getPath();
        if (!TextUtils.isEmpty(selectList.get(0).getCropUrl())) {
            path = selectList.get(0).getCropUrl();
        }
        // Stops before any dialog or upload if the fragment has already been detached from its
        // activity.
        if (this.isDetached()) return;

        long size = new File(path).length();
        if (TextUtils.equals(MemberInfo.getInstance().getSex(), SexType.FEMALE.name())) {
            if (size < 30 * 1024) {
                // Copied into a final variable because the lambda below can only capture
                // effectively final locals, and path is reassigned above.
                final String targetPath = path;
                PopupDialogInfo dialogInfo = new PopupDialogInfo.Builder()
                        .setContent(getString(R.string.the_photo_is_a_bit_blurry))
                        .addButton(getString(R.string.reselect), "")
                        .addButton(getString(R.string.go_on), "")
                        .build();
                PopupDialog.showPopupWithListener(getChildFragmentManager(), dialogInfo, (position, extra) -> {
                    // Position 0 is the first button added, the reselect button. Any other
                    // position uploads the small file anyway, without the extra key.
                    if (position == 0) {
                        openSingleImagePicker();
                    } else {
                        uploadFile(targetPath, null);
                    }
                });
            } else {
                uploadFile(path, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            uploadFile(path, null);
        }
    }

    /**
     * Shows loading, records imagePath for showHistory, and clears uploadedUrl so a later tvUpload
     * tap cannot resend a stale URL. The value of extraKey is never placed in the request; only
     * whether it is empty decides if the additional form field is added.
     */
    private void uploadFile(String path, final String extraKey) {
        showLoadingDialog(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        imagePath = path;
        uploadedUrl = "";
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(file, MediaType.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        // The file part keeps the file's own name as its form filename.
        builder.addFormDataPart(StringTable.UPLOAD_FILE_KEY, file.getName(), body);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.UPLOAD_PARAM_KEY, StringTable.UPLOAD_PARAM_VALUE);
        if (!TextUtils.isEmpty(extraKey)) {
            params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Each entry returned by PayloadBuilder.joinEntries for the params becomes a plain text
        // form part after the file part.
        for (Map.Entry<String, String> entry : PayloadBuilder.joinEntries(params).entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Only the built parts are handed over. onUploadFailed later receives a parts list that it
        // can resend with the same count argument.
        presenter.uploadParts(builder.build().parts(), 10);
    }

    @Override
    public void onUploadFailed(int errorCode, List<MultipartBody.Part> parts, Throwable error) {
        // 上传图片失败
        if (errorCode != 106) {
            if (error instanceof SocketException || error instanceof SocketTimeoutException
                    || error instanceof ConnectTimeoutException || error instanceof HttpException
                    || error instanceof UnknownHostException || error instanceof SSLHandshakeException) {
                // getChildFragmentManager requires the fragment to be attached, so the dialog is
                // skipped when the fragment is not added.
                if (isAdded()) {
                    PopupDialogInfo noNetDialogInfo = new PopupDialogInfo.Builder()
                            .setImageRes(R.mipmap.icon_no_net_black)
                            .setTitle(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))
                            .setContent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))
                            .addButton(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "")
                            .addButton(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "")
                            .build();
                    BottomPopupDialog.show(getChildFragmentManager(), noNetDialogInfo, (position, extra) -> {
                        // Only the first button retries, reusing the same parts list; the other
                        // button just closes the dialog.
                        if (position == 0) {
                            showLoadingDialog(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            presenter.uploadParts(parts, 10);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showMessage(UserInfo2 userInfo) {
        // A null user is ignored. Otherwise the user info is saved through the application,
        // MainActivity is started, and the host activity is finished so back navigation does not
        // return to this screen.
        if (userInfo != null) {
            NayoApplication.getInstance().saveUserInfoAndCheckPay(userInfo, "");
            startActivity(new Intent(getContext(), MainActivity.class));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void showChatList(UnlockPhotoPopBean resp) {
        // Switches to a layout that shows the picked images in a horizontal list, with tvContinue
        // in place of the female action row and the head image moved 87dp from the top.
        showPopNotice(resp);
        binding.ivSuc.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) binding.ivHead.getLayoutParams()).topMargin = DisplayUtils.dpToPx(getContext(), 87f);
        binding.llFemaleActions.setVisibility(View.GONE);
        binding.tvContinue.setVisibility(View.VISIBLE);
        binding.rvAvatars.setVisibility(View.VISIBLE);
        binding.rvAvatars.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Clearing the animator disables item add and change animations in the list.
        binding.rvAvatars.setItemAnimator(null);
        binding.rvAvatars.setAdapter(new ImageGridAdapter(selectedImages));
        // 获取dialog内容
        String result = KeyValueStore.getDefaultInstance().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(result)) {
            DialogContent dialogContent = JsonUtils.getInstance().fromJsonClass(result, DialogContent.class);
            if (dialogContent != null) {
                binding.tvTips1.setText(dialogContent.getTitle());
                binding.tvTips2.setText(dialogContent.getDesc());

                // An empty or missing button list falls back to a decoded default label for
                // tvContinue.
                if (CollectionUtils2.isNotEmpty(dialogContent.getBtnText())) {
                    binding.tvContinue.setText(dialogContent.getBtnText().get(0));
                } else {
                    binding.tvContinue.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    @Override
    public void showHistory(UnlockPhotoPopBean resp) {
        // 上传成功
        showPopNotice(resp);
        // Logs in to IM with the key stored under IM_LOGIN_KEY, then swaps to the success panel.
        NayoApplication.getInstance().loginIm(KeyValueStore.getDefaultInstance().getString(StringTable.IM_LOGIN_KEY));
        binding.svUpload.setVisibility(View.GONE);
        binding.svSuccess.setVisibility(View.VISIBLE);
        // Posted so the animation starts after layout, because the pivot is computed from ivSuc's
        // width and height, which are 0 until the view is measured.
        binding.ivSuc.post(this::startScaleAnimation);

        binding.tvUpload.setVisibility(View.GONE);
        // hideProgress is added to the same event whose hideBtn was set in onFirstResume, and the
        // event is broadcast again.
        loadingState.setHideProgress(true);
        EventBus.sendEventGlobal(loadingState);
        ImageLoader.loadFile(binding.ivHead, new File(imagePath), 0, 0);
        // Persists a flag under AVATAR_UPLOADED_KEY recording that the avatar upload finished.
        KeyValueStore.getDefaultInstance().putBoolean(StringTable.AVATAR_UPLOADED_KEY, true);

        MemberInfo memberInfo = MemberInfo.getInstance();
        if (memberInfo != null) {
            // Female members get the action row (upload more, later) instead of tvStart, and its
            // labels come from stored JSON when it is present and parses.
            if (TextUtils.equals(memberInfo.getSex(), SexType.FEMALE.name())) {
                binding.llFemaleActions.setVisibility(View.VISIBLE);
                binding.tvStart.setVisibility(View.GONE);
                // 获取dialog内容
                String result = KeyValueStore.getDefaultInstance().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "");
                if (!TextUtils.isEmpty(result)) {
                    DialogContent dialogContent = JsonUtils.getInstance().fromJsonClass(result, DialogContent.class);
                    if (dialogContent != null) {
                        binding.tvTips1.setText(dialogContent.getTitle());
                        binding.tvTips2.setText(dialogContent.getDesc());

                        if (CollectionUtils2.isNotEmpty(dialogContent.getBtnText())) {
                            binding.tvUploadMore.setText(dialogContent.getBtnText().get(0));
                        } else {
                            binding.tvUploadMore.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The first label goes to tvUploadMore and the second to tvLater. For
                        // example, ["A"] gives tvUploadMore "A" and tvLater the decoded default,
                        // while ["A","B"] gives "A" and "B".
                        if (CollectionUtils2.isNotEmpty(dialogContent.getBtnText()) && dialogContent.getBtnText().size() > 1) {
                            binding.tvLater.setText(dialogContent.getBtnText().get(1));
                        } else {
                            binding.tvLater.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            } else {
                // Every non-female value shows only tvStart.
                binding.tvStart.setVisibility(View.VISIBLE);
                binding.llFemaleActions.setVisibility(View.GONE);
            }
        }
    }

    public final void startScaleAnimation() {
        // Cancels any earlier run so two animator sets never drive ivSuc at the same time.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The pivot is the bottom centre: for a 120×80 px icon it is (60, 80), so the icon grows
        // upward from its base.
        binding.ivSuc.setPivotX(binding.ivSuc.getWidth() / 2.0f);
        binding.ivSuc.setPivotY(binding.ivSuc.getHeight());

        // Two animators on decoded property names, each going from 0 to 1; they are played
        // together below over 600 ms with ease-in-out.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.ivSuc, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0.0f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.ivSuc, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 0.0f, 1.0f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    /**
     * Static, so it holds no reference to the fragment. Each cell uses the
     * item_upload_page_more_image layout and shows a local file.
     */
    public static class ImageGridAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
        public ImageGridAdapter(@Nullable List<MediaItem> selectedImages) {
            super(R.layout.item_upload_page_more_image, selectedImages);
        }

        @Override
        public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
            super.onItemViewHolderCreated(viewHolder, viewType);
            int px = DisplayUtils.dpToPx(getContext(), 11);
            int between = DisplayUtils.dpToPx(getContext(), 5);
            // Divides the screen width, minus 11dp of margin on each side and five 5dp gaps, by
            // five. For example, if dpToPx gives 33 and 15 on a 1080 px screen: (1080 − 66 − 75) /
            // 5 = 187 px per cell, with integer division.
            viewHolder.itemView.getLayoutParams().width = (DisplayUtils.getScreenWidth(getContext()) - px * 2 - between * 5) / 5;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MediaItem item) {
            ImageView imageItem = holder.getView(R.id.ivImageItem);
            // Loads the item's local path, not an uploaded URL, passing 0, 0 as the size
            // arguments.
            ImageLoader.loadFile(imageItem, new File(item.getPath()), 0, 0);

        }
    }

    public final void showPopNotice(UnlockPhotoPopBean resp) {
        // Returns without showing anything when the response is null or its pop content is empty.
        if (resp == null || TextUtils.isEmpty(resp.getPopContent()))
            return;
// 系統彈窗通知
        Activity activity = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
        // Uses the top activity from ActivityStack rather than this fragment's host, and only when
        // that activity is an AppCompatActivity, because the dialog needs its support fragment
        // manager.
        if (activity instanceof AppCompatActivity) {
            PushNoticeDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), new NotifyMessage.Builder()
                    .setNotify(R.mipmap.icon_notify_photo_auth, resp.getPopContent())
                    .build());
        }
    }
}
