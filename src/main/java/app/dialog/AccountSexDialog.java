/*
 * Shows a bottom sheet for one account that offers two actions: opening an album screen, or
 * fetching a list of users and opening a photo challenge screen with them. The static show method
 * packs the account and sex into fragment arguments. onViewCreated reads them back, picks the tip
 * text by sex, and dismisses at once if no account arrived. The account field is shared by the
 * click handlers and loadUsers, so it must be set in onViewCreated before any click can run. Each
 * action records a tracking event and ends by dismissing the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.utils.ActionHelper;

import app.base.BaseDialogFragment;
import app.binding.DialogActiveGameBinding;
import app.pelnovel.PelnoVelAlbumActivity;
import app.pelnovel.PhotoChallengeActivity;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.http.ApiResponse;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import api.ApiClient;

import autodispose2.AutoDispose;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class AccountSexDialog extends BaseDialogFragment<BasePresenter> {
    public DialogActiveGameBinding binding;
    public String account = "";

    /**
     * Builds a fresh instance on each call and passes its data through arguments, so the values
     * survive fragment recreation; both keys must match the ones read back in onViewCreated.
     */
    public static void show(FragmentManager fragmentManager, String account, String sex) {
        AccountSexDialog accountSexDialog = new AccountSexDialog();

        final Bundle bundle = new Bundle();
        bundle.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), account);
        bundle.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), sex);

        accountSexDialog.setArguments(bundle);

        accountSexDialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogActiveGameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width and content height, pinned to the bottom edge; tapping outside cancels the
        // sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarAppearance(false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the fragment creates its dialog, or it has no
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; loadUsers calls the API client directly.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            final String sex = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            account = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            //根据性别设置提示文案
            if (TextUtils.equals(sex, SexType.MALE.name())) {
                binding.tvAlbumTips.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            } else {
                binding.tvAlbumTips.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Covers both missing arguments and a null or empty account; with no account neither
        // action has a target, so the sheet closes before any listener is attached.
        if (TextUtils.isEmpty(account)) {
            dismissAllowingStateLoss();
            return;
        }
        ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
        binding.llAlbum.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
                // The album path needs no network call, so it opens the screen and closes the
                // sheet straight away.
                PelnoVelAlbumActivity.start(getContext(), account, null);
                dismissAllowingStateLoss();
            }
        });
        binding.llPhoto.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null, null);
                // Unlike the album path, the sheet stays open here; loadUsers dismisses it only in
                // onSuccess.
                loadUsers();

            }
        });
    }

    /**
     * Shows the loading state, builds a form body from the stored location plus one fixed
     * parameter, and fetches users on the io scheduler, delivering the result on the main thread.
     * Each coordinate is added only when it is non-empty, so with nothing stored only the fixed
     * parameter is sent.
     */
    public final void loadUsers() {
        showLoading();
        HashMap<String, String> baseParamsMap = new HashMap<>();

        final String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LONGITUDE);
        final String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LATITUDE);

        if (!TextUtils.isEmpty(longitude)) {
            baseParamsMap.put(StringTable.PARAM_LONGITUDE, longitude); //你的经度
        }
        if (!TextUtils.isEmpty(latitude)) {
            baseParamsMap.put(StringTable.PARAM_LATITUDE, latitude); // 你的纬度
        }
        baseParamsMap.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        RequestBody body = ApiClient.createFormBody(baseParamsMap);
        ApiClient.getDefaultInstance()
                .fetchUsers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<ParcelableContent>>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<List<ParcelableContent>> listApiResponse) {
                        // A null response or null data gives an empty list, so the challenge
                        // screen still opens instead of being skipped.
                        ArrayList<ParcelableContent> filterResponse = new ArrayList<>();
                        if (listApiResponse != null && listApiResponse.getData() != null) {
                            filterResponse.addAll(listApiResponse.getData());
                        }
                        PhotoChallengeActivity.launch(getContext(), filterResponse, account, null,"");
                        dismissAllowingStateLoss();
                    }
                });
    }
}
