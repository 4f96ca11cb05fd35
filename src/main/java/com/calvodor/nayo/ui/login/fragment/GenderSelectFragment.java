/*
 * Runs a login step that either shows a gender picker behind a PAG intro animation or first loads
 * the user's profile and routes them from it. initView reads the fragment arguments: a matching
 * decoded argument leads to setupDefaultState, which plays the login background and calls
 * requestUserInfo, and any other case plays the intro at once. requestUserInfo posts the stored
 * token, and dispatchUser saves the returned profile and then opens MainActivity or
 * FaceCheckActivity, or falls back to the intro so a gender can be picked. Picking a gender writes
 * it to the MemberInfo singleton, broadcasts the shared button state and asks a LoginActivity2
 * host to submit the step.
 */
package com.calvodor.nayo.ui.login.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.http.ApiResponse;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ImproveType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;

import app.main2.NayoApplication;

import decoding.DecoderHolder;

import app.facecheck.LoginActivity2;
import app.facecheck.FaceCheckActivity;

import listener.SingleClickListener;

import rx.SchedulerProvider;

import app.binding.SetGenderBinding;

import app.main.MainActivity;

import api.ApiClient;

import app.config3.ConfigStrings;
import app.config3.StringTable;

import app.event.ButtonStateEvent;

import app.base.BaseFragment;

import app.dialog.BottomPopupDialog;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.libpag.PAGView;

/**
 * 登录流程中的性别选择页，同时拉取用户信息以决定进入首页或人脸检测
 */
public class GenderSelectFragment extends BaseFragment {
    public SetGenderBinding binding;
    /**
     * One instance is reused for every global broadcast here, so flags set earlier (hideBtn in
     * onResume, btnEnable on a pick) stay set in later sends.
     */
    public final ButtonStateEvent loadingView = new ButtonStateEvent(false);


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void initView() {
        // With null arguments or a non-matching value, the screen goes straight to the intro
        // animation and no profile request is made.
        if (getArguments() != null && TextUtils.equals(getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})),
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            setupDefaultState();
        } else {
            playIntroAnimation(true);
        }
        // The button only becomes visible after a failed fetch (see notifyError), so a click is a
        // retry of the same request.
        binding.loginButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showLoading();
                requestUserInfo();
            }
        });
        // The 1000 ms interval debounces taps; male is applied at once, while female goes through
        // a confirmation dialog first.
        binding.maleLabel.setOnClickListener(new SingleClickListener(1000L) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "", "");
                MemberInfo.getInstance().setSex(SexType.MALE.name());
                loadingView.setBtnEnable(true);
                EventBus.sendEventGlobal(loadingView);
                finishHostActivity();
            }
        });
        binding.femaleLabel.setOnClickListener(new GenderClickListener(1000L));
    }

    public class GenderClickListener extends SingleClickListener {

        public GenderClickListener(long interval) {
            super(interval);
        }

        @Override
        public void onSingleClick(View v) {
            // The dialog cannot be closed directly and offers two buttons; only the one whose text
            // equals the decoded label applies the choice, and the other leaves the sex unchanged.
            BottomPopupDialog.show(getChildFragmentManager(),
                    new PopupDialogInfo.Builder()
                            .setCanClose(false)
                            .setImageRes(R.mipmap.icon_reg_gender_confirm)
                            .setContent(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                            .setContentColor(R.color.theme_222222)
                            .setContentStyle(R.style.text_style_font_weight_600)
                            .addButton(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "")
                            .addButton(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "")
                            .build(), (position, buttonText) -> {
                        if (TextUtils.equals(buttonText, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                            ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                                    DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                                    "", "");
                            MemberInfo info = MemberInfo.getInstance();
                            // The sex is set only when an instance exists, but the button is still
                            // enabled and the step submitted either way.
                            if (info != null) {
                                info.setSex(SexType.FEMALE.name());
                            }
                            loadingView.setBtnEnable(true);
                            EventBus.sendEventGlobal(loadingView);
                            finishHostActivity();
                        }
                    });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = SetGenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host's button is hidden again each time this page comes
        // back to the front.
        loadingView.setHideBtn(true);
        EventBus.sendEventGlobal(loadingView);
    }


    public class IntroAnimationListener implements PAGView.PAGViewListener {

        @Override
        public void onAnimationStart(PAGView pagView) {

        }

        @Override
        public void onAnimationEnd(PAGView pagView) {
            // When the background intro ends, the gender animation takes over, and the background
            // view is removed 200 ms later, after the gender animation has started.
            binding.genderAnimation.setVisibility(View.VISIBLE);
            binding.genderAnimation.play();
            binding.background.postDelayed(() -> binding.container.removeView(binding.background), 200L);
        }

        @Override
        public void onAnimationCancel(PAGView pagView) {

        }

        @Override
        public void onAnimationRepeat(PAGView pagView) {

        }

        @Override
        public void onAnimationUpdate(PAGView pagView) {
            // Every frame from 21 on posts a reveal, but the GONE check makes only the first one
            // change anything; for frames 21, 22 and 23, only the post from frame 21 shows the
            // tips and both labels.
            if (pagView.currentFrame() >= 21L) {
                binding.background.post(() -> {
                    if (binding.tips.getVisibility() == View.GONE) {
                        binding.tips.setVisibility(View.VISIBLE);
                        binding.femaleLabel.setVisibility(View.VISIBLE);
                        binding.maleLabel.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * needSetBg is true from initView, which has set no path yet; dispatchUser passes false
     * because setupDefaultState has already loaded the background path.
     */
    public final void playIntroAnimation(boolean needSetBg) {
        binding.loginButton.setVisibility(View.GONE);
        // The intro path drops the login background view from the layout, so it will not play
        // again on this page.
        binding.container.removeView(binding.loginBackground);
        binding.background.setVisibility(View.VISIBLE);
        binding.genderAnimation.setPath(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.genderAnimation.setRepeatCount(0);
        if (needSetBg) {
            binding.background.setPath(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        binding.background.play();
        binding.background.addListener(new IntroAnimationListener());
    }

    /**
     * The login button stays hidden until a fetch fails; its text is a decoded default unless the
     * arguments carry the decoded key, in which case that value replaces it.
     */
    public final void setupDefaultState() {
        String text = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        String reason = new Date().toString();
        binding.loginButton.setVisibility(View.GONE);
        String btn = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            btn = getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        binding.loginButton.setText(btn);
        binding.loginBackground.setPath(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        // The background is loaded with its path but kept invisible, so a later
        // playIntroAnimation(false) can show and play it without setting the path again.
        binding.background.setVisibility(View.INVISIBLE);
        binding.background.setPath(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.loginBackground.play();
        showLoading();
        requestUserInfo();
    }

    /**
     * The token is sent only when the store holds a non-empty one; otherwise the form body is
     * built from an empty map.
     */
    public void requestUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.TOKEN_KEY);
        if (!StringUtils.isEmpty(token)) {
            params.put(StringTable.TOKEN_PARAM, token);
        }
        RequestBody postBody = ApiClient.createFormBody(params);
        // The request runs on the io scheduler and delivers on the main thread, and AutoDispose
        // ends the subscription at ON_DESTROY so callbacks do not touch the binding after the view
        // is gone.
        ApiClient.getDefaultInstance().fetchUserInfo(postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<UserInfo2>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<UserInfo2> data) {
                        dispatchUser(data.getData());
                        ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);

                    }

                    @Override
                    public void notifyError(String error) {
                        // The base handling runs first; showing the login button then lets the
                        // user retry, which calls showLoading and requestUserInfo again.
                        super.notifyError(error);
                        ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
                        binding.loginButton.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * A null profile does nothing here: no state is saved and no screen is opened.
     */
    private void dispatchUser(UserInfo2 info) {
        String title = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        String reason = new Date().toString();
        if (info != null) {
            // The Adjust event is sent only when isCheckFirst is true, carrying the account id and
            // the device id as callback parameters.
            if (info.isCheckFirst()) {
                AdjustEvent event = new AdjustEvent(ConfigStrings.ADJUST_EVENT_TOKEN);
                event.addCallbackParameter(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), info.getAccountId());
                event.addCallbackParameter(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), DeviceId.getDeviceId(getContext()));
                Adjust.trackEvent(event);
            }
            // The profile and the logged-in flag are saved before branching, so every path below,
            // including the intro fallback, runs as a logged-in user.
            NayoApplication.getInstance().saveUserInfoAndCheckPay(info, "");
            KeyValueStore.getDefaultInstance().putBoolean(StringTable.LOGGED_IN_KEY, true);
            if (info.isFinished()) {
                // 用户资料完善了。。。则直接进入首页
                NayoApplication.instance.loginIm(
                        KeyValueStore.getDefaultInstance().getString(StringTable.IM_TOKEN_KEY));
                startActivity(new Intent(getContext(), MainActivity.class));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                //信息不完善，先走完善信息页面
                MemberInfo statistics = MemberInfo.getInstance(true);
                String sex = info.getSex();
                if (TextUtils.equals(SexType.MALE.name(), sex) || TextUtils.equals(SexType.FEMALE.name(), sex)) {
                    statistics.setSex(sex);
                }
                statistics.setNickName(info.getNickName());
                statistics.setLayerBean(info.getLayer());
                statistics.setShowLayer(info.getShowLayer());
                // AI_ANALYZE profiles go to face check and the host activity closes; any other
                // improve type stays here and plays the intro so a gender can be chosen.
                if (TextUtils.equals(info.getImproveType(), ImproveType.AI_ANALYZE.name())) {
                    //走到人脸检测流程
                    startActivity(new Intent(getContext(), FaceCheckActivity.class));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                            DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "", "");
                    playIntroAnimation(false);
                }
            }
        }
    }

    /**
     * Only a LoginActivity2 host is told to advance; with any other host or no activity, a pick is
     * stored and broadcast but the step is not submitted.
     */
    public final void finishHostActivity() {
        if (getActivity() instanceof LoginActivity2) {
            ((LoginActivity2) getActivity()).onStepSubmit();
        }
    }
}
