/*
 * Runs a two-step phone login screen: the user types a phone number, a code is requested through
 * the presenter, then the user types the code and the presenter binds the phone. initView wires
 * the listeners, and initData's loadCountryCode picks a default country from the stored login
 * config and the device locale. The SessionView overrides turn results into screen changes:
 * setLoading(true) moves to the code step, setLoading(false) re-arms the phone step, showToast
 * shakes the code input, and showContact stores the user and opens the next screen. The shared
 * fields step, lastPhone, lastCountryCode and countdown decide whether pressing next sends a new
 * request or reuses a running countdown. Every view access goes through binding, so
 * createContentView must run first.
 */
package app.facecheck;

import app.main.MainActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;


import app.main2.NayoApplication;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.DecodedAppender;
import app.ui.CodeEditText;
import app.ui.FormatEditText;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.common.util.CollectionUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ImproveType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.LoginConfig;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.config3.ConfigStrings;
import app.config3.StringTable;

import app.view2.SessionView;

import app.binding.LoginBinding;

import app.dialog.CountryCodeDialog;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.SingleClickListener;

import app.auth.PhoneLoginPresenter;

import rx.SchedulerProvider;

import stream.RxStream;

import decoding.DecoderHolder;

/**
 * 手机号登录
 */
public class PhoneLoginActivity extends BaseActivity<PhoneLoginPresenter> implements SessionView {

    /**
     * View binding created in createContentView; it is null before that, and every view access in
     * this class goes through it.
     */
    public LoginBinding binding;

    /**
     * Main-looper handler for the 300 ms delayed focus and keyboard posts; onDestroy removes
     * everything still pending on it.
     */
    public Handler handler;

    /**
     * The two values that step takes; nextButton, onBackPressed and onResume branch on them.
     */
    public final int stepPhone = 0;
    public final int stepCode = 1;

    /**
     * 输入步骤 0：手机号，1：验证码
     */
    public int step = stepPhone;

    /**
     * 倒计时限制时间
     */
    public final int countdownLimit = 60;

    /**
     * 倒计时数字
     */
    public int countdown = 0;

    /**
     * 上次请求的手机号
     */
    public String lastPhone;

    /**
     * 上次请求的区号
     */
    public String lastCountryCode;

    /**
     * 国家
     */
    public LoginConfig.CountryCodesBean countryCodeBean;

    /**
     * 重发验证码倒计时的观察者
     */
    public DisposableObserver<Long> countdownObserver;

    public int retryCount = 0;

    @Override
    public View createContentView() {
        // Inflated without a parent; the root view is handed back to the base class as the content
        // view.
        binding = LoginBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Bound to the main looper so the posted lambdas touch views on the UI thread.
        handler = new Handler(getMainLooper());
        ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                null,
                null,
                null);

        int padding16 = DisplayUtils.dp2px(this, 16f);
        int padding8 = padding16 / 2;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Four code boxes share the width left after 16dp margins on both sides and three 8dp
        // gaps; if padding16 is 48px on a 1080px screen, (1080 - 96 - 72) / 4 = 228px each.
        int editWidth = (widthPixels - padding16 * 2 - padding8 * 3) / 4;
        binding.codeInput.setEditItemWidth(editWidth);

        binding.editIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPhoneStep();
            }
        });

        // Each formatted change is reported through ActionHelper and re-checks whether nextButton
        // may be enabled.
        binding.phoneInput.setTextChangeListener(new FormatEditText.TextChangeListener() {
            @Override
            public void onTextFormatted(String inputText) {
                ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                        inputText,
                        null,
                        null);

                updateNextButtonState();
            }
        });

        // A completed code disables next, shows loading and submits phone, code and country code
        // to presenter.bindPhone.
        binding.codeInput.setOnInputListener(new CodeEditText.OnInputListener() {
            @Override
            public void onInputFinished(String inputText) {
                ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                        inputText,
                        null,
                        null);

                binding.nextButton.setEnabled(false);
                binding.nextButton.setTag(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                showLoading();

                // The selected country's numeric code is used, else a value from the decoder; the
                // same choice is repeated in the next and resend handlers.
                String countryCode;
                if (countryCodeBean != null) {
                    countryCode = String.valueOf(countryCodeBean.getCode());
                } else {
                    countryCode = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                }

                // bindPhone is called and the keyboard hidden only when the country code is
                // non-empty.
                if (!TextUtils.isEmpty(countryCode)) {
                    presenter.bindPhone(binding.phoneInput.getInputText(), inputText, countryCode);

                    KeyboardUtils2.hideKeyboardFromView(PhoneLoginActivity.this, binding.codeInput.editText);
                }
            }

            @Override
            public void onInputCleared() {
                // Clearing the code disables next so a partial code cannot be submitted.
                binding.nextButton.setEnabled(false);
            }
        });

        //下一步
        binding.nextButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Next acts only in the phone step; in the code step submission happens when the
                // code input finishes.
                if (step == stepPhone) {
                    //点击发送验证码
                    String phoneNumber = binding.phoneInput.getInputText();
                    ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
                    KeyboardUtils2.hideKeyboardFromView(PhoneLoginActivity.this, binding.phoneInput);

                    String countryCode;
                    if (countryCodeBean != null) {
                        countryCode = String.valueOf(countryCodeBean.getCode());
                    } else {
                        countryCode = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                    }

                    binding.phoneInput.hideClearIcon();
                    // A new request is skipped only for the same number and country while the
                    // countdown is strictly between 0 and 60: sending, going back at second 25 and
                    // pressing next again calls setLoading(true), and the countdown resumes at 25.
                    if (TextUtils.equals(lastPhone, phoneNumber) && TextUtils.equals(lastCountryCode, countryCode) && countdown < countdownLimit && countdown > 0) {
                        //上次发送过手机号在限制时间内跳转到验证码界面
                        setLoading(true);
                    } else {
                        showLoading();
                        // These are stored and countdown reset before the request, so the next
                        // comparison refers to this request and its timer starts at 0.
                        lastPhone = phoneNumber;
                        countdown = 0;
                        lastCountryCode = countryCode;
                        presenter.loginWithPhone(phoneNumber, countryCode);

                        ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
                    }

                    // Stays disabled until a result arrives; setLoading(false) re-enables it
                    // through updateNextButtonState.
                    binding.nextButton.setEnabled(false);
                }
            }
        });

        binding.countryText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                KeyboardUtils2.hideKeyboardFromView(PhoneLoginActivity.this, binding.phoneInput);
                binding.phoneInput.clearFocus();
                // Hides the keyboard first, then opens the picker with the current country name in
                // its arguments when one is chosen.
                CountryCodeDialog fragment = new CountryCodeDialog();
                Bundle bundle = new Bundle();
                if (countryCodeBean != null) {
                    bundle.putString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), countryCodeBean.getName());
                }

                fragment.setArguments(bundle);
                fragment.listener = new CountryCodeDialog.CountrySelectListener() {
                    @Override
                    public void onCountrySelected(LoginConfig.CountryCodesBean countryCode) {
                        // The chosen country replaces countryCodeBean; the label is a decoded
                        // prefix plus the code, with the emoji in front when present.
                        countryCodeBean = countryCode;
                        String countryCodeText = DecoderHolder.DECODER.decode(new byte[]{31}, new byte[]{}) + countryCode.getCode();
                        if (!TextUtils.isEmpty(countryCode.getCountryEmoji())) {
                            countryCodeText = countryCode.getCountryEmoji() + " " + countryCodeText;
                        }
                        binding.countryText.setText(countryCodeText);
                        // The input's type becomes the country code, which updateNextButtonState
                        // reads to pick its length rule.
                        binding.phoneInput.setType(countryCode.getCode());

                        // Code 61 gets its own hint; every other code shares one.
                        if(countryCode.getCode() == 61) {
                            binding.phoneInput.setHint(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                        } else {
                            binding.phoneInput.setHint(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                        }

                        // Sets the field again from its current input so it is refilled after the
                        // type change.
                        binding.phoneInput.setText(binding.phoneInput.getInputText());
                    }
                };

                fragment.show(getSupportFragmentManager(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        });

        // Resend requests a new code for the current input; unlike next, it leaves lastPhone and
        // countdown untouched.
        binding.resendText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
                showLoading();

                String countryCode;
                if (countryCodeBean != null) {
                    countryCode = String.valueOf(countryCodeBean.getCode());
                } else {
                    countryCode = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                }

                if (!TextUtils.isEmpty(countryCode)) {
                    presenter.loginWithPhone(binding.phoneInput.getInputText(), countryCode);
                }
            }
        });
    }

    /**
     * Top padding follows the status bar; next's bottom margin is the system bar inset plus 16dp,
     * or the keyboard inset plus 16dp while the keyboard shows, keeping the button above it
     * (keyboard inset 900px and 16dp = 48px give 948px).
     */
    @Override
    public void onWindowInsets(@NonNull View decorView, @NonNull WindowInsetsCompat insets) {
        Insets insets2 = WindowInsetsUtils.getSystemBarInsets(insets);
        binding.statusPositionView.setPadding(0, insets2.top, 0, 0);
        boolean hasIme = insets.isVisible(WindowInsetsCompat.Type.ime());
        if (binding.nextButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.nextButton.getLayoutParams();
            //键盘打开时按钮位于键盘上方
            int margin = insets2.bottom + DisplayUtils.dp2px(this, 16);
            if (hasIme) {
                margin = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom + DisplayUtils.dp2px(this, 16);
            }
            marginLayoutParams.bottomMargin = margin;
            // The margin object was changed in place, so a layout pass is requested to apply it.
            binding.nextButton.requestLayout();
        }
    }

    @Override
    public void onPreInit() {
        setLightBars(true, false);
    }

    /**
     * 第一次进入界面加载国家码默认信息
     */
    @Override
    public void initData() {
        loadCountryCode();
    }

    /**
     * Switches to the code step: the phone layout goes INVISIBLE, the phone summary and code
     * layout appear, the texts change, focus moves after 300 ms and the countdown resumes from its
     * current value.
     */
    public final void showCodeStep() {
        step = stepCode;
        binding.showPhoneLayout.setVisibility(View.VISIBLE);
        binding.codeLayout.setVisibility(View.VISIBLE);

        String prefix = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (countryCodeBean != null) {
            prefix = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + countryCodeBean.getCode() + " ";
        }

        // Shows the field's displayed text, not getInputText, after the optional country prefix.
        binding.phoneNumText.setText(new StringBuilder(prefix).append(binding.phoneInput.getText()).toString());
        binding.phoneLayout.setVisibility(View.INVISIBLE);

        binding.loginTitle.setText(R.string.verification_code);
        binding.loginTip.setText(getString(R.string.enter_the_code_tip));

        binding.codeInput.updateClearIcon();

        // Posted through handler so onDestroy can cancel it if the screen closes first.
        handler.postDelayed(() -> focusCodeInput(PhoneLoginActivity.this), 300);

        startCountdown();

        ActionHelper.report(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                null,
                null,
                null);
    }

    /**
     * Returns to the phone step, re-checks next from the current input and refocuses the phone
     * field after 300 ms.
     */
    public final void showPhoneStep() {
        step = stepPhone;
        binding.showPhoneLayout.setVisibility(View.INVISIBLE);
        binding.codeLayout.setVisibility(View.INVISIBLE);
        binding.phoneLayout.setVisibility(View.VISIBLE);
        binding.loginTitle.setText(R.string.enter_your_phone_number);
        binding.loginTip.setText(R.string.send_verification_code_tip);

        updateNextButtonState();

        handler.postDelayed(() -> {
            binding.phoneInput.requestFocus();
            KeyboardUtils2.showKeyboard(PhoneLoginActivity.this, binding.phoneInput);
        }, 300);
    }

    /**
     * Uses the first locale's country and the login config stored as JSON; with no config or an
     * empty list it returns early, leaving countryCodeBean unchanged.
     */
    public final void loadCountryCode() {
        String country = LocaleList.getDefault().get(0).getCountry();
        String configStr = KeyValueStore.getInstance().getString(StringTable.loginConfig);
        LoginConfig loginConfig = JsonUtils.getInstance().fromJson(configStr, LoginConfig.class);
        if (loginConfig == null) {
            return;
        }

        List<LoginConfig.CountryCodesBean> countryCodes = loginConfig.getCountryCodes();
        if (CollectionUtils.isEmpty(countryCodes)) {
            return;
        }

        // The first entry matching the locale wins; the first branch is a special pairing of
        // decoded values, the second compares nameBrief with the locale country.
        for (LoginConfig.CountryCodesBean countryCode : countryCodes) {
            if (TextUtils.equals(DecoderHolder.DECODER.decode(new byte[]{80, -82}, new byte[]{}), country)
                    && TextUtils.equals(countryCode.getNameBrief(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                countryCodeBean = countryCode;
                break;
            } else if (TextUtils.equals(country, countryCode.getNameBrief())) {
                countryCodeBean = countryCode;
                break;
            }
        }

        // With no match the first configured country is the default.
        if (countryCodeBean == null) {
            countryCodeBean = countryCodes.get(0);
        }

        String countryCodeText = DecoderHolder.DECODER.decode(new byte[]{-83}, new byte[]{}) + countryCodeBean.getCode();
        if (!TextUtils.isEmpty(countryCodeBean.getCountryEmoji())) {
            countryCodeText = countryCodeBean.getCountryEmoji() + " " + countryCodeText;
        }

        binding.countryText.setText(countryCodeText);
        binding.phoneInput.setType(countryCodeBean.getCode());

        // Same hint rule as in the country picker: 61 gets its own hint.
        if (countryCodeBean.getCode() == 61) {
            binding.phoneInput.setHint(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.phoneInput.setHint(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 61 accepts 9 or 10 characters, any other type exactly 10; a 9-character number enables
     * next only under type 61.
     */
    public final void updateNextButtonState() {
        String inputText = binding.phoneInput.getInputText();
        if (binding.phoneInput.getType() == 61) {
            binding.nextButton.setEnabled(
                    !TextUtils.isEmpty(inputText) && (inputText.length() == 10 || inputText.length() == 9));
        } else {
            binding.nextButton.setEnabled(
                    !TextUtils.isEmpty(inputText) && inputText.length() == 10);
        }
    }

    /**
     * The message is not shown; a failed code shakes the input and refocuses it after 300 ms.
     */
    @Override
    public void showToast(String result) {
        playShakeAnimation();
        handler.postDelayed(() -> {
            binding.codeInput.editText.requestFocus();
            KeyboardUtils2.showKeyboard(PhoneLoginActivity.this, binding.codeInput.editText);
        }, 300);
    }

    @Override
    public void onBackPressed() {
        // Back from the code step returns to the phone step instead of leaving the screen.
        if (step == stepCode) {
            showPhoneStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending posts so no delayed lambda touches views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //兼容当前界面在后台切换到其它activity返回后恢复键盘输入状态
        if (step == stepCode) { //验证码界面
            // On return to the screen the keyboard is reopened on the code input.
            handler.postDelayed(() -> {
                binding.codeInput.editText.requestFocus();
                KeyboardUtils2.showKeyboard(PhoneLoginActivity.this, binding.codeInput.editText);
            }, 300);
        } else {
            // In the phone step the whole phone step is rebuilt after 300 ms.
            handler.postDelayed(this::showPhoneStep, 300);
        }
    }

    @Override
    public void setLoading(boolean show) {
        //校验按钮变成验证码界面发送验证码后重置校验状态
        binding.phoneInput.updateClearIcon();
        // True shows a toast and moves to the code step; false clears lastPhone so the next press
        // always sends a new request, then re-checks next.
        if (show) {
            ToastUtils.showToast(PhoneLoginActivity.this,
                    DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT);

            showCodeStep();
        } else {
            lastPhone = "";
            updateNextButtonState();
        }
    }

    @Override
    public void showContact(UserInfo2 userInfo) {
        // A null result only shows a server error toast and stays on this screen.
        if (userInfo == null) {
            ToastUtils.showRes(this, R.string.server_error, Toast.LENGTH_SHORT);
            return;
        }

        // On a first check an Adjust event is sent with the account id and the device id as
        // callback parameters.
        if (userInfo.isCheckFirst()) {
            AdjustEvent adjustEvent = new AdjustEvent(ConfigStrings.checkFirstEventToken);
            adjustEvent.addCallbackParameter(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                    userInfo.getAccountId());
            adjustEvent.addCallbackParameter(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                    DeviceId.getDeviceId(PhoneLoginActivity.this));

            Adjust.trackEvent(adjustEvent);
        }

        String phoneNumber = binding.phoneInput.getInputText();
        // The user is saved with the typed number and the logged-in flag is set before deciding
        // where to go.
        NayoApplication.getInstance().saveUserInfoAndCheckPay(userInfo, phoneNumber);

        KeyValueStore.getInstance().putBoolean(StringTable.loggedIn, true);
        // Finished users get the stored state restored and go to MainActivity; others first have
        // MemberInfo filled.
        if (userInfo.isFinished()) {
            NayoApplication.state.restore(KeyValueStore.getInstance().getString(StringTable.storedState));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            MemberInfo instance = MemberInfo.getInstance(true);
            instance.setMobile(phoneNumber);

            String sex = userInfo.getSex();
            // Sex is copied only when it equals a SexType MALE or FEMALE name; other values leave
            // MemberInfo's sex as it was.
            if (TextUtils.equals(SexType.MALE.name(), sex) || TextUtils.equals(SexType.FEMALE.name(), sex)) {
                instance.setSex(sex);
            }

            instance.setNickName(userInfo.getNickName());
            instance.setLayerBean(userInfo.getLayer());
            instance.setShowLayer(userInfo.getShowLayer());

            // AI_ANALYZE improve type goes to FaceCheckActivity, anything else to LoginActivity2;
            // both branches finish this screen.
            if (TextUtils.equals(userInfo.getImproveType(), ImproveType.AI_ANALYZE.name())) {
                startActivity(new Intent(this, FaceCheckActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity2.class));
            }

            finish();
        }
    }

    /**
     * 开启倒计时重发验证码
     */
    public final void startCountdown() {
        // Disposes the previous timer so only one observer writes resendText.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }

        // A countdown that already reached 60 restarts at 0.
        if (countdown >= 60) {
            countdown = 0;
        }

        binding.resendText.setEnabled(false);
        countdownObserver = new DisposableObserver<Long>() {
            @Override
            public void onNext(@Nullable Long aLong) {
                // Keeps countdown equal to the latest tick, which next's reuse check reads.
                countdown = aLong.intValue();

                SpanTextBuilder xj = new SpanTextBuilder();
                // At 60 resend becomes enabled, bold and underlined; before that it is disabled
                // and shows the remaining seconds, 60 minus the tick, so 45 at tick 15, joined
                // with a decoded piece.
                if (aLong >= 60) {
                    binding.resendText.getPaint().setUnderlineText(true);
                    xj.appendColor(getResources().getString(R.string.resend),
                            getResources().getColor(R.color.white));

                    binding.resendText.setEnabled(true);
                    binding.resendText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    binding.resendText.setTypeface(Typeface.DEFAULT);
                    binding.resendText.getPaint().setUnderlineText(false);
                    xj.appendColor(getResources().getString(R.string.resend),
                            getResources().getColor(R.color.white));

                    xj.appendStyle(DecodedAppender.appendDecoded(DecoderHolder.DECODER,
                            new byte[]{-13},
                            new byte[]{},
                            new StringBuilder(" ").append(60L - aLong.longValue())), 1);
                }

                binding.resendText.setText(xj.builder);
            }

            // On error resend is re-enabled in its final bold, underlined form.
            @Override
            public void onError(@Nullable Throwable e) {
                SpanTextBuilder sb = new SpanTextBuilder();
                sb.appendColor(getResources().getString(R.string.resend),
                        getResources().getColor(R.color.white));

                binding.resendText.getPaint().setUnderlineText(true);
                binding.resendText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.resendText.setText(sb.builder);
                binding.resendText.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }
        };

        // The count 60 - start + 1 covers ticks start through 60 inclusive, one per second with no
        // initial delay: from 0 that is 61 values, from 25 it is 36.
        long totalSeconds = Long.valueOf(countdownLimit).longValue();
        long startSeconds = Long.valueOf(countdown).longValue();
        ((ObservableSubscribeProxy<Long>) RxStream.intervalRange(countdown,
                        totalSeconds - startSeconds + 1,
                        0,
                        1,
                        TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY))))
                .subscribe(countdownObserver);
    }

    /**
     * Shakes the code input between -4dp and +4dp over 500 ms, ending at its rest position.
     */
    public final void playShakeAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.codeInput,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(0.1f, -DisplayUtils.dp2px(this, 4f)),
                        Keyframe.ofFloat(0.26f, DisplayUtils.dp2px(this, 4f)),
                        Keyframe.ofFloat(0.42f, -DisplayUtils.dp2px(this, 4f)),
                        Keyframe.ofFloat(0.58f, DisplayUtils.dp2px(this, 4f)),
                        Keyframe.ofFloat(0.74f, -DisplayUtils.dp2px(this, 4f)),
                        Keyframe.ofFloat(0.9f, DisplayUtils.dp2px(this, 4f)),
                        Keyframe.ofFloat(1f, 0f))).setDuration(500);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The clear icon is refreshed once the shake ends.
                binding.codeInput.updateClearIcon();
            }
        });

        animator.start();
    }

    /**
     * Takes the activity explicitly so the delayed lambda in showCodeStep can call it; it focuses
     * the code input and opens the keyboard.
     */
    public static void focusCodeInput(PhoneLoginActivity context) {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

        context.binding.codeInput.editText.requestFocus();
        KeyboardUtils2.showKeyboard(context, context.binding.codeInput.editText);
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        // The presenter receives this activity as its SessionView.
        return new PhoneLoginPresenter(this);
    }
}
