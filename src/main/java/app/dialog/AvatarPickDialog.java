/*
 * Shows a full-width bottom dialog that prompts the user to pick a new avatar, using popup content
 * passed in through the arguments or, when none is passed, content fetched from the server. The
 * static show method stores the content in the arguments, and onViewCreated reads it back. The
 * dialog then either binds it at once or calls loadData, whose success callback calls bindData.
 * The action button hands the avatar list to an image picker and closes the dialog. A static flag
 * shared by every instance stops show from opening a second copy while one is showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.base.BaseDialogFragment;
import app.binding.DialogUserAvatarDeclinedBinding;
import app.http.ApiResponse;
import app.config3.StringTable;
import image.ImageLoader;
import app.picker.PickerBuilder;
import rx.SchedulerProvider;
import decoding.StringDecoders;
import listener.SingleClickListener;
import api.ApiClient;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.calvodor.nayo.R;
import com.calvodor.nayo.imagepicker.AvatarDeclinedPresenter;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.PopupData;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import com.ypx.imagepicker.bean.MimeType;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

public class AvatarPickDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView and read by every later view step, so it is null until the base
     * class inflates the view.
     */
    public DialogUserAvatarDeclinedBinding binding;
    /**
     * Static, so it is shared by all instances. It becomes true in onViewCreated and false in
     * onDismiss, and show checks it.
     */
    public static final AtomicBoolean isShowing = new AtomicBoolean(false);
    /**
     * Filled from the arguments or from a successful load. bindData and pickAvatar both read it.
     */
    public PopupData avatarData;

    /**
     * Shows the dialog unless one is already showing.
     */
    public static void show(FragmentManager manager, PopupData data) {
        if (isShowing.get()) {
            return;
        }
        AvatarPickDialog dialog = new AvatarPickDialog();
        Bundle args = new Bundle();
        // With no data the bundle stays empty, so onViewCreated reads null and takes the loadData
        // path.
        if (data != null) {
            args.putSerializable(StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}), data);
        }
        dialog.setArguments(args);
        dialog.show(manager, StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the popup request goes straight through ApiClient in loadData.
        return null;
    }

    @Nullable
    @Override
    public View inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogUserAvatarDeclinedBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Outside touches and back presses cannot close it, so the action and later buttons are
        // the only ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(false,true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The flag is cleared on every dismissal path, so a later call to show can open the dialog
        // again.
        isShowing.set(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isShowing.set(true);
        if (getArguments() != null) {
            avatarData = (PopupData) getArguments().getSerializable(StringDecoders.defaultDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Pads the root frame by the bottom system-bar inset so the content sits above the
        // navigation bar. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = WindowInsetsUtils.getSystemBarInsets(insets);
                // Pad the root frame layout by the bottom inset
                binding.rootFrame.setPadding(0, 0, 0, systemBars.bottom);
                return insets;
            }
        });

        binding.actionText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pickAvatar();
            }
        });

        binding.laterText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Retry runs the whole request again, and loadData brings back the loading layout and
        // hides the error layout.
        binding.retryButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData();
            }
        });

        // A passed-in popup is bound directly without a network call; otherwise the content is
        // fetched first.
        if (avatarData == null) {
            loadData();
        } else {
            bindData();
        }

    }

    /**
     * Swaps the loading layout for the content. Button labels come from list position: index 0
     * labels the action text and index 1 the later text. With one button, only actionText changes
     * and laterText keeps its layout text; with a null or empty list, both keep theirs.
     */
    private void bindData() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.GONE);

        binding.titleText.setText(avatarData.getTitle());
        binding.desc.setText(avatarData.getDesc());
        ImageLoader.load(binding.avatar, avatarData.getAvatarGif(), 0, 0);

        if (avatarData.getButtons() != null) {
            if (!avatarData.getButtons().isEmpty()) {
                binding.actionText.setText(avatarData.getButtons().get(0).getName());
            }
            if (avatarData.getButtons().size() > 1) {
                binding.laterText.setText(avatarData.getButtons().get(1).getName());
            }
        }
    }

    /**
     * Shows the loading state, then posts a form built from two stored strings. The request runs
     * on the io scheduler, and results are delivered on the main thread to update the views.
     */
    public final void loadData() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        String userId = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String deviceId = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // TextUtils.isEmpty is true for both null and "", so a missing value leaves its field out
        // of the form instead of sending it empty.
        if (!TextUtils.isEmpty(userId)) {
            map.put(StringTable.text16, userId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringTable.text17, deviceId);
        }
        RequestBody formBody = ApiClient.createFormBody(map);
        ApiClient.getDefaultInstance().requestPopupData(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<PopupData>(this, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        // On a failing result code, the server message is shown in the error
                        // layout and loading is hidden, which leaves the retry button as the way
                        // forward.
                        super.handleResultCode(code, msg);
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorText.setText(msg);
                        binding.loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<PopupData> result) {
                        // When the response carries no data, bindData is not called.
                        avatarData = result.getData();
                        if (avatarData != null) {
                            bindData();
                        }
                    }
                });

    }
    /**
     * Sets up a single-select picker over JPEG, PNG, BMP and WEBP, with a camera entry, four
     * columns, no preview and a 3:4 aspect ratio. Its loader is built from the avatars in
     * avatarData, so avatarData must already be set.
     */
    public final void pickAvatar() {
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.BMP);
        mimeTypes.add(MimeType.WEBP);

        AvatarDeclinedPresenter loader = new AvatarDeclinedPresenter(avatarData.getAvatars());
        PickerBuilder pickerBuilder = new PickerBuilder(loader);
        pickerBuilder.config.setMaxCount(1);
        pickerBuilder.config.setShowCamera(true);
        pickerBuilder.config.setColumnCount(4);
        pickerBuilder.setMimeTypes(mimeTypes);
        pickerBuilder.setMultipleMode(false);
        pickerBuilder.setPreviewEnabled(false);
        pickerBuilder.setAspectRatio(3, 4);
        pickerBuilder.start(getActivity(), null);
        // Dismisses right after starting the picker; allowing state loss lets this run even if the
        // fragment state is already saved.
        dismissAllowingStateLoss();
    }
}
