/*
 * Shows a full-screen dialog with three box choices (spicy, challenge, random), each of which
 * launches a different screen and then closes the dialog. Every open method first checks
 * unlockTypes: while it is null the method calls loadBox with its own box type, and loadBox's
 * success callback sets unlockTypes and calls the same open method again, which then proceeds.
 * onStart plays the entrance animation and calls loadBox with an empty type to prefetch the box
 * config. Tapping the PAG view plays a second PAG animation and the exit animation, and the end of
 * that PAG animation dismisses the dialog.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.model.BoxType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.JsonUtils;
import dialog.SpicyPickerDialog;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoostInfo;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.model.UnlockItem;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogChoosePubTrendTypeBinding;
import app.boxpreview.PelnoVelActivity;
import app.boxpreview.ChallengeCameraActivity;
import app.boxpreview.TrendDraft;
import app.boxpreview.TrendPublishActivity;
import app.callback.ResultListener;
import app.config3.StringTable;
import app.http.ApiResponse;

import api.ApiClient;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import listener.SingleClickListener;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.libpag.PAGImageView;

public class BoxOpenDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Assigned in inflateView, so code that touches views must run after it, as onViewCreated and
     * onStart do.
     */
    public DialogChoosePubTrendTypeBinding binding;

    /**
     * Null means the box config has not been loaded yet, and each open method treats null as
     * "fetch first"; an empty list only means the config was fetched without unlock types.
     */
    public List<UnlockItem> unlockTypes = null;

    private void openSpicyBox() {
        if (unlockTypes == null) {
            loadBox(BoxType.SPICY_BOX.name());
            return;
        }
        // Only the first returned media is used, and the picker is built with a limit of 1.
        SpicyPickerDialog dialog = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new app.callback.ResultListener() {
            @Override
            public void onResult(int type, List<MediaItem> medias) {
                // The result can arrive after this fragment is detached or its activity is gone,
                // and getContext would then be null; an empty list would fail at get(0).
                if (!isDetached() && getActivity() != null && !CollectionUtils2.isEmpty(medias)) {
                    MediaItem item = medias.get(0);
                    // The draft carries the picked item's path and thumbnail, the type reported by
                    // the picker, and an empty string in the third slot.
                    app.boxpreview.TrendDraft draft = new app.boxpreview.TrendDraft(
                            app.boxpreview.TrendDraft.TrendType.SPICY,
                            item.getPath(),
                            "",
                            type,
                            item.getThumbnailPath());
                    app.boxpreview.TrendPublishActivity.launch(getContext(), draft);
                    // dismissAllowingStateLoss avoids the exception that plain dismiss throws when
                    // state is already saved, which can happen once another activity has started.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the picker closes this dialog as well, not just the picker.
                dismissAllowingStateLoss();
            }
        };
        dialog.show(getChildFragmentManager(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    private void openChallengeBox() {
        if (unlockTypes == null) {
            loadBox(BoxType.CHALLENGE_BOX.name());
            return;
        }
        // The request below runs only once unlockTypes is set.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String deviceId = KeyValueStore.getInstance().getString(StringTable.PREF_DEVICE_ID);
        String accessToken = KeyValueStore.getInstance().getString(StringTable.PREF_ACCESS_TOKEN);
        // Missing credentials are left out of the form rather than sent as blank values.
        if (!TextUtils.isEmpty(deviceId)) {
            params.put(StringTable.PARAM_DEVICE_ID, deviceId);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.PARAM_ACCESS_TOKEN, accessToken);
        }
        // Adds one more fixed field whose key and value are both decoded strings.
        params.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        RequestBody body = ApiClient.createFormBody(params);
        // The request runs on the io scheduler and the result is delivered on the main thread;
        // AutoDispose drops the subscription at ON_DESTROY, so the callback cannot touch a
        // destroyed dialog.
        ApiClient.getDefaultInstance()
                .getChallengeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<ParcelableContent>>(BoxOpenDialog.this, true) {
                    @Override
                    public void onSuccess(ApiResponse<List<ParcelableContent>> response) {
                        // A null response or null data gives an empty list, so the camera screen
                        // still opens.
                        ArrayList<ParcelableContent> data = new ArrayList<>();
                        if (response != null && response.getData() != null) {
                            data.addAll(response.getData());
                        }
                        app.boxpreview.ChallengeCameraActivity.start(getContext(), data, "", null, "", null);
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * The random box makes no request of its own; once the config has been loaded it launches at
     * once.
     */
    private void openRandomBox() {
        if (unlockTypes == null) {
            loadBox(BoxType.RANDOM_BOX.name());
            return;
        }
        app.boxpreview.PelnoVelActivity.start(getContext(), "", null, "");
        dismissAllowingStateLoss();
    }

    /**
     * Two modes: an empty boxType is a silent prefetch with no loading indicator and no follow-up,
     * while a box type name shows loading and reopens that box after success.
     */
    private void loadBox(String boxType) {
        if (!TextUtils.isEmpty(boxType)) {
            showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        String deviceId = KeyValueStore.getInstance().getString(StringTable.PREF_DEVICE_ID);
        String accessToken = KeyValueStore.getInstance().getString(StringTable.PREF_ACCESS_TOKEN);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put(StringTable.PARAM_DEVICE_ID, deviceId);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.put(StringTable.PARAM_ACCESS_TOKEN, accessToken);
        }
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .getBoxConfig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(BoxOpenDialog.this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // Data that is not a JSON object is ignored and leaves unlockTypes as it
                        // was.
                        if (response.getData() != null && response.getData().isJsonObject()) {
                            JsonObject object = response.getData().getAsJsonObject();
                            BoostInfo boostInfo = JsonUtils.getInstance().fromJsonElement(object, BoostInfo.class);
                            if (boostInfo != null) {
                                // Overwritten with the server value, which may be null; that null
                                // case is handled below.
                                unlockTypes = boostInfo.getUnlockTypes();
                                if (unlockTypes != null) {
                                    // Unlock types and box classes are each cached as JSON under
                                    // their own decoded key, and only when present.
                                    KeyValueStore.getInstance().putString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(unlockTypes));
                                }
                                List<BoxInfo> classes = boostInfo.getClazzes();
                                if (classes != null) {
                                    KeyValueStore.getInstance().putString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(classes));
                                }
                            }
                        }
                        // Without this, a config without unlock types would make the open method
                        // call loadBox again, and the request would repeat on every response. A
                        // prefetch keeps null, so a later click still fetches.
                        if (unlockTypes == null && !TextUtils.isEmpty(boxType)) {
                            unlockTypes = new ArrayList<>(); // loaded without unlock types: open the box all the same
                        }
                        // Example: a tap on llChallenge while unlockTypes is null calls loadBox
                        // with CHALLENGE_BOX; after success unlockTypes is non-null, so
                        // openChallengeBox now sends the challenge request instead of looping.
                        if (TextUtils.equals(boxType, BoxType.SPICY_BOX.name())) {
                            openSpicyBox();
                        }
                        else if (TextUtils.equals(boxType, BoxType.CHALLENGE_BOX.name())) {
                            openChallengeBox();
                        }
                        else if (TextUtils.equals(boxType, BoxType.RANDOM_BOX.name())) {
                            openRandomBox();
                        }
                    }
                });
    }

    /**
     * Animates all three choice views on one decoded property from 0 to 1, and the spicy and
     * challenge views on another from an offset down to 0. The spicy offset is 2*16 + 2*64 = 160
     * dp in pixels and the challenge offset is 16 + 64 = 80 dp; the random view gets none.
     */
    private void startEntranceAnimation() {
        int boxHeight = DisplayUtils.dpToPx(getContext(), 16);
        int boxMargin = DisplayUtils.dpToPx(getContext(), 64);
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        ObjectAnimator midAnim = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(binding.llRandom, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0f, 1f);

        ObjectAnimator leftAnim2 = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), boxHeight * 2f + 2 * boxMargin, 0f);
        ObjectAnimator midAnim2 = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), boxHeight + boxMargin, 0f);
        // Cancelling the previous set keeps entrance and exit animators from driving the same
        // properties at once.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftAnim, midAnim, rightAnim, leftAnim2, midAnim2);
        // Every animator in the set runs for 300 ms.
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Only onAnimationEnd acts: it closes the dialog. This listener is registered only in the PAG
     * click handler, so it ends the dialog after the tapped animation finishes.
     */
    public final PAGImageView.PAGImageViewListener animationListener = new PAGImageView.PAGImageViewListener() {
        @Override
        public void onAnimationStart(PAGImageView pagImageView) {

        }

        @Override
        public void onAnimationEnd(PAGImageView pagImageView) {
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(PAGImageView pagImageView) {

        }

        @Override
        public void onAnimationRepeat(PAGImageView pagImageView) {

        }

        @Override
        public void onAnimationUpdate(PAGImageView pagImageView) {

        }
    };

    /**
     * Plays the entrance animation in reverse: the first property goes from 1 to 0, and the spicy
     * view is moved back out by the same 160 dp offset.
     */
    private void startExitAnimation() {
        int boxHeight = DisplayUtils.dpToPx(getContext(), 16);
        int boxMargin = DisplayUtils.dpToPx(getContext(), 64);
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1f, 0f);
        ObjectAnimator midAnim = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1f, 0f);
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(binding.llRandom, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1f, 0f);

        ObjectAnimator leftAnim2 = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0f, boxHeight * 2f + 2 * boxMargin);
        ObjectAnimator midAnim2 = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 1f, boxHeight + boxMargin);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftAnim, midAnim, rightAnim, leftAnim2, midAnim2);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Creates the dialog with an empty argument bundle and shows it under a decoded tag.
     */
    public static void showBoxDialog(FragmentManager fm) {
        BoxOpenDialog dialog = new BoxOpenDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * No presenter is used; requests are made directly through ApiClient.
     */
    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChoosePubTrendTypeBinding.inflate(inflater, container, false);
        return binding.rootView;
    }


    /**
     * The window is full-screen, anchored to the bottom and dimmed at 0.9. Back and outside
     * touches cannot cancel it, so it closes only on the dismiss calls in this class: a box
     * launch, picker cancel, or the end of the tapped PAG animation.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.9f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Cancels any running set before the views go away, so animators stop driving views that are
     * being torn down.
     */
    @Override
    public void onDestroyView() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDestroyView();
    }

    /**
     * onStart also runs when the dialog comes back to the foreground, so the entrance animation
     * and the config prefetch repeat each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        startEntranceAnimation();
        loadBox("");
    }

    /**
     * Holds the current entrance or exit set so the next animation and onDestroyView can cancel
     * it.
     */
    public AnimatorSet animatorSet;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets bottomBar's height to the bottom system bar inset, so the content stays clear of
        // the navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clRoot, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets statusBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.LayoutParams lp = binding.bottomBar.getLayoutParams();
                lp.height = statusBarInsets.bottom;
                return insets;
            }
        });
        // A tap pauses any running PAG playback, switches to another decoded asset, attaches
        // animationListener so that playback's end dismisses the dialog, and starts the exit
        // animation alongside.
        SingleClickListener pagClickListener = new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                if (binding.pubPag.isPlaying()) {
                    binding.pubPag.pause();
                }
                binding.pubPag.setPath(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                binding.pubPag.play();
                binding.pubPag.addListener(animationListener);
                startExitAnimation();
            }
        };
        binding.llSpicy.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                openSpicyBox();
            }
        });
        binding.llChallenge.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                openChallengeBox();
            }
        });
        binding.llRandom.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                openRandomBox();
            }
        });
        binding.pubPag.setOnClickListener(pagClickListener);
        // The first playback starts without animationListener attached, so its end does not close
        // the dialog.
        binding.pubPag.setPath(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.pubPag.play();
    }
}
