/*
 * A full-screen, bottom-anchored dialog offers three box choices (spicy, challenge, random), each
 * with a looping PAG animation and a slide-in entrance. On start it preloads box configuration
 * from the server into unlockTypes and KeyValueStore. Each choice handler needs unlockTypes to be
 * non-null; if it is still null, the handler calls loadBoxData with its own box name, and that
 * request's success callback sets unlockTypes and calls the same handler again. Handlers then open
 * the matching activity or picker and dismiss the dialog. Tapping pubPag plays a closing animation
 * whose end dismisses the dialog. Requests run on the io scheduler, deliver results on the main
 * thread, and are disposed at ON_DESTROY.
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
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.BoostInfo;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.model.UnlockItem;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.http.ApiResponse;
import api.ApiClient;
import app.base.BaseDialogFragment;
import app.binding.ChooseTrendTypeBoostBinding;
import app.boxpreview.PelnoVelActivity;
import app.boxpreview.ChallengeCameraActivity;
import app.boxpreview.TrendDraft;
import app.boxpreview.TrendPublishActivity;
import app.callback.ResultListener;
import app.config3.StringTable;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import listener.SingleClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import dialog.SpicyPickerDialog;

import okhttp3.RequestBody;

import org.libpag.PAGImageView;

/**
 * The dialog runs without a presenter: createPresenter returns null, and all network calls go
 * straight through ApiClient.
 */
public class UnlockBoxDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView, so it is set before onViewCreated, onStart and the animation
     * methods read it.
     */
    public ChooseTrendTypeBoostBinding binding;

    /**
     * Read from the fragment arguments in onViewCreated and passed on to every screen this dialog
     * launches.
     */
    public String fromSource;

    /**
     * Null means the box configuration has not been loaded yet; the three open methods use this to
     * decide whether to load first.
     */
    public List<UnlockItem> unlockTypes = null;

    /**
     * The source goes into the fragment arguments rather than a field, so it survives when the
     * system recreates the fragment; onViewCreated reads it back.
     */
    public static void showDialog(FragmentManager fragmentManager, String fromSource) {
        UnlockBoxDialog dialog = new UnlockBoxDialog();
        Bundle bundle = new Bundle();
        bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), fromSource);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The window fills the screen, sits at the bottom and dims what is behind it heavily. The
     * dialog is not cancelable, so neither Back nor an outside touch closes it; closing is left to
     * the dismissAllowingStateLoss calls in this class.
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
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChooseTrendTypeBoostBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancelling the running set here stops its animators from writing to views that belong to a
     * binding that is being destroyed.
     */
    @Override
    public void onDestroyView() {
        if(animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDestroyView();
    }

    /**
     * This runs on every start, so the entrance animation replays and the configuration is fetched
     * again each time. The empty argument means the fetch shows no loading indicator and opens no
     * box.
     */
    @Override
    public void onStart() {
        super.onStart();
        showAnimation();
        loadBoxData("");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the bottom system-bar inset is used: it sizes bottomBar to that height. The insets
        // are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat inset) {
                Insets insets = WindowInsetsUtils.getSystemBarInsets(inset);
                binding.bottomBar.getLayoutParams().height = insets.bottom;
                return inset;
            }

        });

        // Guarded because the arguments are absent when the dialog was not created through
        // showDialog; fromSource then stays null.
        if(getArguments() != null) {
            fromSource = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        binding.llSpicy.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                openSpicyBox();
            }
        });

        binding.llChallenge.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                loadChallengeBoxes();
            }
        });

        binding.llRandom.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                openRandomBox();
            }
        });

        binding.pagSpicy.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // In libpag a repeat count of 0 loops the animation indefinitely, so the three choice
        // icons keep playing while the dialog is open.
        binding.pagSpicy.setRepeatCount(0);
        binding.pagSpicy.play();

        binding.pagChallenge.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagChallenge.setRepeatCount(0);
        binding.pagChallenge.play();

        binding.pagRandom.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagRandom.setRepeatCount(0);
        binding.pagRandom.play();

        // The pause before the path switch stops the animation that is currently playing.
        // hideAnimation runs at the same time as the closing animation, so the choices fade out
        // while it plays.
        SingleClickListener clickListener = new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                if(binding.pubPag.isPlaying()) {
                    binding.pubPag.pause();
                }
                binding.pubPag.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                binding.pubPag.play();
                // the dialog is dismissed once this animation ends
                binding.pubPag.addListener(animationListener);
                hideAnimation();
            }
        };

        binding.pubPag.setOnClickListener(clickListener);

        // The initial pubPag animation starts here; the click listener above swaps it for the
        // closing one.
        binding.pubPag.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pubPag.play();
    }

    /**
     * Example: if the user taps challenge before the onStart preload has returned, unlockTypes is
     * null, so loadBoxData("CHALLENGE_BOX") runs first. Its callback makes unlockTypes non-null
     * and calls this method again, which then takes the request path below.
     */
    private void loadChallengeBoxes() {
        if(unlockTypes == null) {
            loadBoxData(BoxType.CHALLENGE_BOX.name());
            return;
        }

        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // Stored coordinates are sent only when non-empty, so the server gets either or both of
        // them, or neither.
        if(!TextUtils.isEmpty(longitude)) {
            params.put(StringTable.text16, longitude);
        }
        if(!TextUtils.isEmpty(latitude)) {
            params.put(StringTable.text17, latitude);

        }
        // Besides the optional coordinates, this request carries one fixed extra field that the
        // configuration request in loadBoxData does not send.
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        RequestBody requestBody = ApiClient.createFormBody(params);
        // AutoDispose ends the subscription when the fragment reaches ON_DESTROY, so onSuccess
        // never runs on a destroyed dialog.
        ApiClient.getDefaultInstance().fetchChallengeContents(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<ParcelableContent>>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<List<ParcelableContent>> result) {
                        // A null response or null data yields an empty list, so the camera screen
                        // is always opened, possibly with no boxes.
                        ArrayList<ParcelableContent> boxes = new ArrayList<>();
                        if(result != null && result.getData() != null) {
                            boxes.addAll(result.getData());
                        }
                        ChallengeCameraActivity.startWithSource(getContext(), boxes, "", null, "", null, fromSource);

                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * The picker is created with a maximum of 1 and shown on the child fragment manager, so it is
     * tied to this dialog's lifecycle.
     */
    public final void openSpicyBox() {
        if(unlockTypes == null) {
            loadBoxData(BoxType.SPICY_BOX.name());
            return;
        }

        SpicyPickerDialog chooseDialog = SpicyPickerDialog.createWithMax(false, false, 1);
        chooseDialog.chooseListener = new ResultListener() {
            @Override
            public void onResult(int mediaType, List<MediaItem> medias) {
                // When this guard returns, the dialog stays open, because dismissal happens only
                // on the success path below.
                if(isDetached() || getActivity() == null || CollectionUtils2.isEmpty(medias)) {
                    return;
                }
                // Only the first selected item is used; with the maximum of 1 that is the only
                // one.
                MediaItem mediaItem = medias.get(0);
                TrendDraft trendDraft;
                trendDraft = new TrendDraft(TrendDraft.TrendType.SPICY, mediaItem.getPath(), "", mediaType, mediaItem.getThumbnailPath());
                trendDraft.setFrom(fromSource);
                TrendPublishActivity.launch(getContext(), trendDraft);
                dismissAllowingStateLoss();

            }

            @Override
            public void onCancel() {
                // Cancelling the picker also closes this dialog rather than returning to the three
                // choices.
                dismissAllowingStateLoss();
            }
        };
        chooseDialog.show(getChildFragmentManager(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Random needs no server data beyond the configuration gate; it launches its activity at once
     * and dismisses.
     */
    public final void openRandomBox() {
        if(unlockTypes == null) {
            loadBoxData(BoxType.RANDOM_BOX.name());
            return;
        }

        PelnoVelActivity.startWithFrom(getContext(), "", null, "", fromSource);
        dismissAllowingStateLoss();

    }

    /**
     * Only the end event matters: it closes the dialog once the closing animation started by the
     * pubPag click has finished. The other callbacks do nothing.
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

    // Loads the box configuration, then opens the box named by toOpen (if any).
    public final void loadBoxData(String toOpen) {
        // The loading indicator appears only when a box is waiting to be opened; the silent
        // preload from onStart shows none.
        if(!TextUtils.isEmpty(toOpen)) {
            showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        if(!TextUtils.isEmpty(longitude)) {
            params.put(StringTable.text16, longitude);
        }
        if(!TextUtils.isEmpty(latitude)) {
            params.put(StringTable.text17, latitude);

        }
        RequestBody requestBody = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance().fetchBoostInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> result) {
                        // A response whose data is missing or is not a JSON object leaves
                        // unlockTypes and the stored values unchanged.
                        if(result.getData() != null && result.getData().isJsonObject()) {
                            JsonObject jsonObject = result.getData().getAsJsonObject();
                            BoostInfo boostInfo = JsonUtils.getInstance().fromJsonElement(jsonObject, BoostInfo.class);
                            if (boostInfo != null) {
                                List<UnlockItem> unLockItems = boostInfo.getUnlockTypes();
                                // Assigned even when null, so a response without unlock types
                                // leaves the gate closed for later taps.
                                unlockTypes = unLockItems;
                                if(unLockItems != null) {
                                    // The unlock items and the box list are each written to the
                                    // store as JSON, and only when present, so a missing list
                                    // keeps the previously stored value.
                                    KeyValueStore.getDefaultInstance().putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(unLockItems));
                                }

                                List<BoxInfo> boxes = boostInfo.getClazzes();
                                if(boxes != null) {
                                    KeyValueStore.getDefaultInstance().putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(boxes));
                                }
                            }
                        }
                        // Without this, a response lacking unlock types would leave unlockTypes
                        // null. The open method called below would then call loadBoxData again,
                        // which would reload on every response. The empty list lets the box open
                        // all the same.
                        if(unlockTypes == null && !TextUtils.isEmpty(toOpen)) {
                            unlockTypes = new ArrayList<>(); // loaded without unlock types: open the box all the same
                        }

                        // An empty toOpen matches no branch, so the onStart preload only caches
                        // data.
                        if(TextUtils.equals(toOpen, BoxType.SPICY_BOX.name())) {
                            openSpicyBox();
                        } else if(TextUtils.equals(toOpen, BoxType.CHALLENGE_BOX.name())) {
                            loadChallengeBoxes();
                        } else if(TextUtils.equals(toOpen, BoxType.RANDOM_BOX.name())) {
                            openRandomBox();
                        }
                    }

                });
    }

    /**
     * Holds the most recent entrance or exit set, so the next one and onDestroyView can cancel it.
     */
    public AnimatorSet animatorSet;

    /**
     * All five animators run together for 300 ms. Three of them animate a decoded property of
     * every choice from 0 to 1. The other two move llSpicy and llChallenge from an offset back to
     * 0, while llRandom has no offset and does not move.
     */
    public final void showAnimation() {
        int gap = DisplayUtils.dpToPx(getContext(), 16);
        int itemWidth = DisplayUtils.dpToPx(getContext(), 64);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(binding.llRandom, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        // llSpicy starts two item widths plus two gaps away and llChallenge one of each. Example:
        // where 16dp is 32px and 64dp is 128px, that is 2*32+2*128 = 320px and 32+128 = 160px.
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), gap * 2 + itemWidth * 2, 0);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), gap + itemWidth, 0);

        // Cancelling first keeps a still-running set from fighting the new one over the same view
        // properties.
        if(animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        animatorSet.playTogether(anim1, anim2, anim3, anim4, anim5);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Roughly mirrors showAnimation: the choices go from 1 to 0 on the first property, and llSpicy
     * and llChallenge move back out toward their offsets over the same 300 ms.
     */
    public final void hideAnimation() {
        int gap = DisplayUtils.dpToPx(getContext(), 16);
        int itemWidth = DisplayUtils.dpToPx(getContext(), 64);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 0f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(binding.llRandom, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 0f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(binding.llSpicy, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0, gap * 2 + itemWidth * 2);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(binding.llChallenge, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, gap + itemWidth);


        // Cancelling here stops the entrance set if it is still running when the closing tap
        // arrives.
        if(animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2, anim3, anim4, anim5);
        animatorSet.setDuration(300);
        animatorSet.start();

    }

}
