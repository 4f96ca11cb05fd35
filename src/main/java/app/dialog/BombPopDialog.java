/*
 * Shows a bottom-sheet dialog where the user picks an age range, a distance, a relationship type
 * and a message, all gathered in one UserFilter. The dialog then either hands that filter to
 * MessageBombDialog for confirmation or posts it to the server itself. show() stores a
 * RelationshipDialogConfig in the arguments. onViewCreated reads it back, dismisses if it is
 * missing, attaches the slider listeners and finally calls setupViews, which fills the views from
 * the config and seeds the filter. RelationshipCheckListener shares this dialog's binding and
 * filterBean. After a successful post the dialog blocks further closing, posts an AppEvent and
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.PathMeasure;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import api.ApiClient;
import autodispose2.AutoDispose;
import app.base.BaseDialogFragment;
import listener.SingleClickListener;
import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.RelationshipDialogConfig;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.UserFilter;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import app.config3.StringTable;
import app.binding.DialogUseMessageBoomBinding;
import event.AppEvent;
import app.http.ApiResponse;
import image.ImageLoader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.RangeChangeCallback;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import widget.RangeSeekView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

public class BombPopDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView and read by every later callback, including RelationshipCheckListener.
     */
    public DialogUseMessageBoomBinding binding;
    /**
     * Config read from the arguments in onViewCreated; if it is null there, the dialog dismisses
     * before setupViews runs.
     */
    public RelationshipDialogConfig bombPopBean;
    /**
     * Mirrors the private-photo checkbox; a tap on its row flips it and copies it into filterBean
     * as 1 or 0.
     */
    public boolean sendPrivatePhotoEnabled = true;
    public PathMeasure pathMeasure;
    public float[] position = new float[2];
    /**
     * Lower age bound from the config, used as the left slider's starting value and in the initial
     * label.
     */
    public int minAge;

    /**
     * The one filter changed by the sliders, the checkbox, the message buttons and
     * RelationshipCheckListener; it is what gets sent or handed on when the main button is tapped.
     */
    public final UserFilter filterBean = new UserFilter();


    /**
     * A null bean is left out of the arguments, so onViewCreated dismisses the dialog at once. The
     * argument key comes from DecoderHolder.decoder, and onViewCreated reads it back with the same
     * call.
     */
    public static void show(FragmentManager manager, RelationshipDialogConfig bean) {
        BombPopDialog dialog = new BombPopDialog();

        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.setArguments(bundle);
        dialog.show(manager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs last in onViewCreated, once bombPopBean is known to be non-null and the slider
     * listeners are attached. It seeds the filter with ages minAge to 30, distance 100, and the
     * config's type and verified flag, matching the slider positions set here.
     */
    private void setupViews() {
        //年龄选择器
        binding.rsAge.setRange(18, 40);
        //距离选择器
        binding.rsDistance.setRange(10, 200);

        binding.ctMessageBoomContainer.setOnClickListener(v -> {

        });
        ImageLoader.load(binding.ivMessageBoomHead, bombPopBean.getAvatarGif(), 0, 0);
        minAge = bombPopBean.getMinAge();
        binding.tvMessageBoomAgeNum.setText(minAge + DecoderHolder.decoder.decode(new byte[]{-69}, new byte[]{}) + "30");
        binding.rsAge.setValues(bombPopBean.getMinAge(), 30);
        binding.tvMessageBoomDistanceNum.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.rsDistance.setProgress(100);
        String rsType = bombPopBean.getNeedText() + "";
        filterBean.setType(rsType);
        filterBean.setAgeLeft(minAge);
        filterBean.setAgeRight(30);
        filterBean.setDistance(100);
        filterBean.setVerified(bombPopBean.getVerified());
        binding.tvBtnMessageBoom.setText(bombPopBean.getFirstBtnName());
        // Three values are handled: -1 hides the checkbox row and sends 0, 0 shows the row
        // unchecked and sends 0, and 1 shows it checked and sends 1. Any other value leaves the
        // row as laid out, the flag at its default true, and the filter's photo field unset.
        int showSendPrivatePhoto = bombPopBean.getShowSendPrivatePhoto();
        if (showSendPrivatePhoto == -1) {
            sendPrivatePhotoEnabled = false;
            binding.rlPopMessageBoomCb.setVisibility(View.GONE);
            filterBean.setSendPrivatePhoto(0);
        } else if (showSendPrivatePhoto == 0) {
            sendPrivatePhotoEnabled = false;
            binding.rlPopMessageBoomCb.setVisibility(View.VISIBLE);
            filterBean.setSendPrivatePhoto(0);
        } else if (showSendPrivatePhoto == 1) {
            sendPrivatePhotoEnabled = true;
            binding.rlPopMessageBoomCb.setVisibility(View.VISIBLE);
            filterBean.setSendPrivatePhoto(1);
        }
        binding.cbPopMessageBoomPhoto.setChecked(sendPrivatePhotoEnabled);
        binding.rlPopMessageBoomCb.setOnClickListener(v -> {
            sendPrivatePhotoEnabled = !sendPrivatePhotoEnabled;
            binding.cbPopMessageBoomPhoto.setChecked(sendPrivatePhotoEnabled);
            filterBean.setSendPrivatePhoto(sendPrivatePhotoEnabled ? 1 : 0);
        });

        List<RelationshipDialogConfig.RelationshipsBean> relationships = bombPopBean.getRelationships();

        List<String> messageContents = bombPopBean.getMessageContents();

        // Up to three relationships fill the radio buttons in list order, and unused buttons are
        // hidden. For example, two entries label HookUp and HangOut with their rsType and hide
        // Dating. A list longer than three shows the group but changes no button.
        if (relationships != null && relationships.size() != 0) {
            binding.llMessageBoomInterest.setVisibility(View.VISIBLE);
            if (relationships.size() == 3) {
                binding.rbMessageHookUp.setVisibility(View.VISIBLE);
                binding.rbMessageHangOut.setVisibility(View.VISIBLE);
                binding.rbMessageDating.setVisibility(View.VISIBLE);
                binding.rbMessageHookUp.setText(relationships.get(0).getRsType());
                binding.rbMessageHangOut.setText(relationships.get(1).getRsType());
                binding.rbMessageDating.setText(relationships.get(2).getRsType());

            } else if (relationships.size() == 2) {
                binding.rbMessageHookUp.setVisibility(View.VISIBLE);
                binding.rbMessageHangOut.setVisibility(View.VISIBLE);
                binding.rbMessageDating.setVisibility(View.GONE);
                binding.rbMessageHookUp.setText(relationships.get(0).getRsType());
                binding.rbMessageHangOut.setText(relationships.get(1).getRsType());
            } else if (relationships.size() == 1) {
                binding.rbMessageHookUp.setVisibility(View.VISIBLE);
                binding.rbMessageHangOut.setVisibility(View.GONE);
                binding.rbMessageDating.setVisibility(View.GONE);
                binding.rbMessageHookUp.setText(relationships.get(0).getRsType());
            }
        } else {
            binding.llMessageBoomInterest.setVisibility(View.GONE);
        }
        // The content row appears if either list has items. Plain messageContents are used only
        // when there are no relationships; otherwise RelationshipCheckListener supplies the text
        // from the checked relationship's messages.
        if ((messageContents != null && !messageContents.isEmpty()) || (relationships != null && !relationships.isEmpty())) {
            binding.rlMessageBoomContent.setVisibility(View.VISIBLE);

            if (relationships == null || relationships.isEmpty()) {
                // Index 0 exists here, because with no relationships the outer test requires
                // messageContents to be non-empty.
                binding.tvMessagBoomContent.setText(messageContents.get(0));
                filterBean.setMsg(messageContents.get(0));
                if (messageContents.size() > 1) {
                    binding.tvMessageBoomChange.setVisibility(View.VISIBLE);
                    binding.tvMessageBoomChange.setOnClickListener(view1 -> {
                        // Picks any index in [0, size), so with three messages a tap may show the
                        // current one again; the filter's msg always follows the shown text.
                        int nextInt = new Random().nextInt(messageContents.size());
                        binding.tvMessagBoomContent.setText(messageContents.get(nextInt));
                        filterBean.setMsg(messageContents.get(nextInt));
                    });
                }
            }
        } else {
            binding.rlMessageBoomContent.setVisibility(View.GONE);
        }

        // The listener is attached before the first button is checked, so this setChecked call
        // runs it and fills rsType and the message for the first relationship.
        binding.rgMessageBoom.setOnCheckedChangeListener(new RelationshipCheckListener(this, relationships));
        binding.rbMessageHookUp.setChecked(true);


        binding.rlMessageBoomAge.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                onFilterApply(filterBean);
                onFilterReset(filterBean);
            }
        });
        binding.rlMessageBoomDistance.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                onFilterApply(filterBean);
                onFilterReset(filterBean);
            }
        });

        // Opens a closable popup with one button and no result listener.
        binding.ivMessageBoomHelp.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                PopupDialog.showPopupWithListener(getParentFragmentManager(), new PopupDialogInfo.Builder()
                        .setContent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))
                        .setCanClose(true)
                        .addButton(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), "")
                        .setHasCloseButton(false)
                        .build(), null);
            }
        });

        binding.tvBtnMessageBoom.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                // With isPopConfirm, the filter goes to MessageBombDialog and this dialog closes.
                // Otherwise the request is sent from here, and the dialog stays open until it
                // succeeds.
                if (bombPopBean.isPopConfirm()) {
                    //需要弹窗确认,跳转到爆炸确认界面
                    MessageBombDialog.showFilter(getParentFragmentManager(), filterBean);
                    dismissAllowingStateLoss();
                } else {
                    sendFilterRequest(filterBean);
                }
            }
        });

    }


    /**
     * Makes the window fill the screen and anchors it to the bottom, so the sheet's visible
     * position comes from the layout.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUseMessageBoomBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    /**
     * No presenter is created; the network call is made directly in sendFilterRequest.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * setStyle has to run here, before the framework creates the Dialog, or the frameless
     * bottom-slide style would not apply.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            bombPopBean = (RelationshipDialogConfig) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        // Missing arguments end the dialog before any view is touched, so all later code can rely
        // on bombPopBean being set.
        if (bombPopBean == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Sets bottomBar's height to the system bars' bottom inset so the content sits above the
        // navigation bar. The insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bar = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.LayoutParams params = binding.bottomBar.getLayoutParams();
                params.height = bar.bottom;
                return insets;
            }
        });

        // isCanClose controls cancelling by back press and outside touch, and below it also
        // controls whether a tap on the outer container dismisses.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(bombPopBean.isCanClose());
            getDialog().setCancelable(bombPopBean.isCanClose());
        }

        if (bombPopBean.isCanClose()) {
            binding.ctMessageBoomOutside.setOnClickListener(v -> dismissAllowingStateLoss());
        }

        binding.rsAge.setOnRangeChangedListener(new RangeChangeCallback() {
            @Override
            public void onValuesChanged(RangeSeekView view, float leftValue, float rightValue, boolean isFromUser) {
                // Slider values are truncated to ints, so 25.7 becomes 25. The top of the range,
                // 40, gets its own label format; other values use the plain separator form.
                int i = (int) leftValue;
                int j = (int) rightValue;
                if (j == 40) {
                    binding.tvMessageBoomAgeNum.setText(i + DecoderHolder.decoder.decode(new byte[]{33}, new byte[]{}) + j + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding.tvMessageBoomAgeNum.setText(i + DecoderHolder.decoder.decode(new byte[]{-96}, new byte[]{}) + j);
                }
                filterBean.setAgeLeft(i);
                filterBean.setAgeRight(j);
            }

            @Override
            public void onTrackingStarted(RangeSeekView view, boolean isLeft) {

            }

            @Override
            public void onTrackingStopped(RangeSeekView view, boolean isLeft) {

            }
        });

        // Only leftValue is read; it is truncated and copied into both the label and the filter.
        binding.rsDistance.setOnRangeChangedListener(new RangeChangeCallback() {
            @Override
            public void onValuesChanged(RangeSeekView view, float leftValue, float rightValue, boolean isFromUser) {
                int i = (int) leftValue;
                binding.tvMessageBoomDistanceNum.setText(i + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                filterBean.setDistance(i);
            }

            @Override
            public void onTrackingStarted(RangeSeekView view, boolean isLeft) {

            }

            @Override
            public void onTrackingStopped(RangeSeekView view, boolean isLeft) {

            }
        });
        setupViews();

    }

    /**
     * Builds a form body from the filter and posts it. Location is added only when a value is
     * stored. Age bounds, verified and the photo flag are always sent; distance is skipped when it
     * is 0, and message and rsType when they are empty. The parameter shadows the field, and
     * callers pass filterBean.
     */
    public final void sendFilterRequest(UserFilter filterBean) {
        showCancelableLoadingDialog(false);
        HashMap<String, String> map = new HashMap<>();

        String lng = KeyValueStore.getDefaultInstance().getString(StringTable.SAVED_LNG);
        String lat = KeyValueStore.getDefaultInstance().getString(StringTable.SAVED_LAT);
        if (!TextUtils.isEmpty(lng)) {
            map.put(StringTable.PARAM_LNG, lng);
        }
        if (!TextUtils.isEmpty(lat)) {
            map.put(StringTable.PARAM_LAT, lat);
        }

        map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getAgeLeft() + "");
        map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getAgeRight() + "");
        if (filterBean.getDistance() != 0) {
            map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getDistance() + "");
        }
        if (!TextUtils.isEmpty(filterBean.getMsg())) {
            map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getMsg());
        }
        if (!TextUtils.isEmpty(filterBean.getRsType())) {
            map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getRsType());
        }
        map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getVerified() + "");
        map.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), filterBean.getSendPrivatePhoto() + "");

        RequestBody body = ApiClient.createFormBody(map);
        // Runs the call on the IO scheduler and handles the result on the main thread. AutoDispose
        // ties the subscription to this fragment's lifecycle, so it is disposed at the matching
        // end event instead of reaching views of a closed dialog.
        ApiClient.getDefaultInstance().postBody(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void handleResultCode(int code, String message) {
                        super.handleResultCode(code, message);
                        // Result code 242 shows an extra toast on top of the base handling.
                        if (code == 242) {
                            ChatNavigator.showToast(getActivity(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> bean) {
                        // Before dismissing, outside taps are turned into no-ops and cancelling is
                        // disabled, so no other close path can run after success.
                        binding.ctMessageBoomOutside.setOnClickListener(v -> {

                        });
                        if (getDialog() != null) {
                            getDialog().setCancelable(false);
                        }

                        // Posted before the dismiss call so that subscribers learn of the success
                        // while the dialog is closing.
                        EventBus.post(new AppEvent(0));
                        dismissAllowingStateLoss();
                    }
                });
    }

    public final void onFilterReset(UserFilter filter) {
    }

    public final void onFilterApply(UserFilter filter) {
    }
}
