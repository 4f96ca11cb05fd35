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
import base.BaseDialogFragment;
import click.SingleClickListener;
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
import strings.DecoderHolder;
import widget.RangeSeekView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

public class BombPopDialog extends BaseDialogFragment<BasePresenter> {

    public DialogUseMessageBoomBinding binding;
    public RelationshipDialogConfig bombPopBean;
    public boolean sendPrivatePhotoEnabled = true;
    public PathMeasure pathMeasure;
    public float[] position = new float[2];
    public int minAge;

    public final UserFilter filterBean = new UserFilter();


    public static void show(FragmentManager manager, RelationshipDialogConfig bean) {
        BombPopDialog dialog = new BombPopDialog();

        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.setArguments(bundle);
        dialog.show(manager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    private void setupViews() {
        //年龄选择器
        binding.ageSlider.setRange(18, 40);
        //距离选择器
        binding.distanceSlider.setRange(10, 200);

        binding.messageBoomContainer.setOnClickListener(v -> {

        });
        ImageLoader.load(binding.messageBoomHead, bombPopBean.getAvatarGif(), 0, 0);
        minAge = bombPopBean.getMinAge();
        binding.messageBoomAgeNum.setText(minAge + DecoderHolder.decoder.decode(new byte[]{-69}, new byte[]{}) + "30");
        binding.ageSlider.setValues(bombPopBean.getMinAge(), 30);
        binding.messageBoomDistanceNum.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.distanceSlider.setProgress(100);
        String rsType = bombPopBean.getNeedText() + "";
        filterBean.setType(rsType);
        filterBean.setAgeLeft(minAge);
        filterBean.setAgeRight(30);
        filterBean.setDistance(100);
        filterBean.setVerified(bombPopBean.getVerified());
        binding.btnMessageBoom.setText(bombPopBean.getFirstBtnName());
        int showSendPrivatePhoto = bombPopBean.getShowSendPrivatePhoto();
        if (showSendPrivatePhoto == -1) {
            sendPrivatePhotoEnabled = false;
            binding.popMessageBoomCb.setVisibility(View.GONE);
            filterBean.setSendPrivatePhoto(0);
        } else if (showSendPrivatePhoto == 0) {
            sendPrivatePhotoEnabled = false;
            binding.popMessageBoomCb.setVisibility(View.VISIBLE);
            filterBean.setSendPrivatePhoto(0);
        } else if (showSendPrivatePhoto == 1) {
            sendPrivatePhotoEnabled = true;
            binding.popMessageBoomCb.setVisibility(View.VISIBLE);
            filterBean.setSendPrivatePhoto(1);
        }
        binding.popMessageBoomPhoto.setChecked(sendPrivatePhotoEnabled);
        binding.popMessageBoomCb.setOnClickListener(v -> {
            sendPrivatePhotoEnabled = !sendPrivatePhotoEnabled;
            binding.popMessageBoomPhoto.setChecked(sendPrivatePhotoEnabled);
            filterBean.setSendPrivatePhoto(sendPrivatePhotoEnabled ? 1 : 0);
        });

        List<RelationshipDialogConfig.RelationshipsBean> relationships = bombPopBean.getRelationships();

        List<String> messageContents = bombPopBean.getMessageContents();

        if (relationships != null && relationships.size() != 0) {
            binding.messageBoomInterest.setVisibility(View.VISIBLE);
            if (relationships.size() == 3) {
                binding.messageHookUp.setVisibility(View.VISIBLE);
                binding.messageHangOut.setVisibility(View.VISIBLE);
                binding.messageDating.setVisibility(View.VISIBLE);
                binding.messageHookUp.setText(relationships.get(0).getRsType());
                binding.messageHangOut.setText(relationships.get(1).getRsType());
                binding.messageDating.setText(relationships.get(2).getRsType());

            } else if (relationships.size() == 2) {
                binding.messageHookUp.setVisibility(View.VISIBLE);
                binding.messageHangOut.setVisibility(View.VISIBLE);
                binding.messageDating.setVisibility(View.GONE);
            } else if (relationships.size() == 1) {
                binding.messageHookUp.setVisibility(View.VISIBLE);
                binding.messageHangOut.setVisibility(View.GONE);
                binding.messageDating.setVisibility(View.GONE);
            }
        } else {
            binding.messageBoomInterest.setVisibility(View.GONE);
        }
        if (messageContents != null || relationships != null) {
            binding.messageBoomContent.setVisibility(View.VISIBLE);

            if (relationships == null) {
                binding.messagBoomContentText.setText(messageContents.get(0));
                filterBean.setMsg(messageContents.get(0));
                if (messageContents.size() > 1) {
                    binding.messageBoomChange.setVisibility(View.VISIBLE);
                    binding.messageBoomChange.setOnClickListener(view1 -> {
                        int nextInt = new Random().nextInt(messageContents.size());
                        binding.messagBoomContentText.setText(messageContents.get(nextInt));
                        filterBean.setMsg(messageContents.get(nextInt));
                    });
                }
            }
        } else {
            binding.messageBoomContent.setVisibility(View.GONE);
        }

        binding.messageBoomGroup.setOnCheckedChangeListener(new RelationshipCheckListener(this, relationships));
        binding.messageHookUp.setChecked(true);


        binding.messageBoomAge.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                onFilterApply(filterBean);
                onFilterReset(filterBean);
            }
        });
        binding.messageBoomDistance.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                onFilterApply(filterBean);
                onFilterReset(filterBean);
            }
        });

        binding.messageBoomHelp.setOnClickListener(new SingleClickListener(300) {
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

        binding.btnMessageBoom.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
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
        return binding.root;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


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

        if (bombPopBean == null) {
            dismissAllowingStateLoss();
            return;
        }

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

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(bombPopBean.isCanClose());
            getDialog().setCancelable(bombPopBean.isCanClose());
        }

        if (bombPopBean.isCanClose()) {
            binding.messageBoomOutside.setOnClickListener(v -> dismissAllowingStateLoss());
        }

        binding.ageSlider.setOnRangeChangedListener(new RangeChangeCallback() {
            @Override
            public void onValuesChanged(RangeSeekView view, float leftValue, float rightValue, boolean isFromUser) {
                int i = (int) leftValue;
                int j = (int) rightValue;
                if (j == 40) {
                    binding.messageBoomAgeNum.setText(i + DecoderHolder.decoder.decode(new byte[]{33}, new byte[]{}) + j + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding.messageBoomAgeNum.setText(i + DecoderHolder.decoder.decode(new byte[]{-96}, new byte[]{}) + j);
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

        binding.distanceSlider.setOnRangeChangedListener(new RangeChangeCallback() {
            @Override
            public void onValuesChanged(RangeSeekView view, float leftValue, float rightValue, boolean isFromUser) {
                int i = (int) leftValue;
                binding.messageBoomDistanceNum.setText(i + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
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

    public final void sendFilterRequest(UserFilter filterBean) {
        showCancelableLoadingDialog(false);
        Map<String, String> map = new HashMap<>();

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
        ApiClient.getDefaultInstance().postBody(body)
                .subscribeOn(Schedulers.pTk9rQy4nHb6())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.C2D.cMz0lDp5qVr2(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void handleResultCode(int code, String message) {
                        super.handleResultCode(code, message);
                        if (code == 242) {
                            ChatNavigator.showToast(getActivity(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> bean) {
                        binding.messageBoomOutside.setOnClickListener(v -> {

                        });
                        if (getDialog() != null) {
                            getDialog().setCancelable(false);
                        }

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
