/*
 * Runs a step-by-step profile setup screen covering sex, nickname, birthday and a final upload
 * step, showing each step as a fragment in one container. On start, initData reads any saved
 * profile JSON from the key-value store, copies its filled fields into the shared MemberInfo
 * instance and opens the first step whose field is still empty. Each press of the next button
 * writes MemberInfo back to the store as JSON, works out the step again in the same field order
 * and swaps in that step's fragment. A registered ButtonStateEvent handler lets posted events
 * enable, disable, show or hide the shared next button.
 */
package app.facecheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.ui.login.fragment.BirthdayFragment;
import com.calvodor.nayo.ui.login.fragment.GenderSelectFragment;
import com.calvodor.nayo.ui.login.fragment.LoginNicknameFragment;
import com.calvodor.nayo.ui.login.fragment.UploadHeadFragment;
import com.calvodor.nayo.utils.ActionHelper;

import app.auth.SimplePresenter;
import app.binding.SexAgeAndNameBinding;
import app.config3.StringTable;
import app.dialog.PopupDialog;
import app.event.ButtonStateEvent;
import decoding.DecoderHolder;
import app.view2.BaseView;
import listener.SingleClickListener;

public class LoginActivity2 extends BaseActivity<SimplePresenter> implements BaseView {
    public SexAgeAndNameBinding binding;
    /**
     * Time of the last back press that showed the exit toast; it is zero until then, so the first
     * press always shows the toast (now minus 0 is far above 1000).
     */
    public long lastBackPressedTime;
    /**
     * Step codes in field order; showStepFragment treats any value other than 1, 2 or 3 as the sex
     * step.
     */
    public final int stepSex = 0;
    public final int stepNickName = 1;
    public final int stepBirthday = 2;
    public final int stepDone = 3;
    /**
     * Step currently shown; set by initData and onStepSubmit and read by showStepFragment.
     */
    public int currentStep = stepSex;

    /**
     * Compared with the intent's source extra in initData; a mismatch only logs an event and does
     * not stop setup.
     */
    public static final String expectedSourceKey;

    static {
        byte[] encoded = {};
        expectedSourceKey = DecoderHolder.decoder.decode(encoded, new byte[]{});
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; binding must be set here before initView and initData touch
        // its views.
        binding = SexAgeAndNameBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.tvBtnNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onStepSubmit();
            }
        });
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    public final void onPageReset() {
    }

    @Override
    public void initData() {

        // The popup shows only when the stored flag is true and a network interface is active; it
        // has no close button, cannot be closed, and an event is logged when it shows.
        boolean isOfflineMode = KeyValueStore.getDefaultInstance().getBoolean(StringTable.text63, false);
        if (isOfflineMode) {

            if (AppUtils2.hasActiveNetworkInterface()) {

                PopupDialogInfo popupDialogInfo = new PopupDialogInfo.Builder()
                        .setCanClose(false)
                        .setContent(getResources().getString(R.string.checkvpn))
                        .setHasCloseButton(false)
                        .addButton(DecoderHolder.decoder.decode(new byte[] {123, -30}, new byte[] {}),
                                DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}))
                        .build();

                PopupDialog.showPopupWithListener(getSupportFragmentManager(), popupDialogInfo, null);
                ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}), null, null, null);
            }
        }

        // 事件监听
        EventBus.registerEventActivity(this, new EventHandler<ButtonStateEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public void onEvent(ButtonStateEvent event) {
                // Enabled state and visibility are applied separately, so a hidden button still
                // takes the enabled state carried by the event.
                binding.tvBtnNext.setEnabled(event.isBtnEnable());
                if (event.isHideBtn()) {
                    binding.tvBtnNext.setVisibility(View.GONE);
                } else {
                    binding.tvBtnNext.setVisibility(View.VISIBLE);
                }
            }
        });

        Intent intent = getIntent();

        String sourceKey = intent.getStringExtra(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}));
        // A missing extra gives null, which counts as a mismatch unless the expected key is also
        // null; either way setup continues.
        if (!TextUtils.equals(sourceKey, expectedSourceKey)) {
            ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}),
                    DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}), "", "");
        }

        String json = KeyValueStore.getDefaultInstance().getString(StringTable.text52);
        // When nothing usable is stored and this yields null, saveProfileStep starts at the sex
        // step.
        MemberInfo registerHolder = JsonUtils.getInstance().fromJsonClass(json, MemberInfo.class);
        currentStep = saveProfileStep(registerHolder);
        // 展示对应fragment
        showStepFragment();

    }

    /**
     * Does nothing if MemberInfo.getInstance() returns null. The profile is saved before the next
     * step is chosen, so a restart resumes from the saved fields. The log calls run before
     * currentStep changes, so they report the step just submitted.
     */
    public void onStepSubmit() {
        MemberInfo holder = MemberInfo.getInstance();
        if (holder == null) {
            return;
        }
        // String -> local
        String strUserInfo = JsonUtils.getInstance().toJson(holder);
        KeyValueStore.getDefaultInstance().putString(StringTable.text52, strUserInfo);
        if (currentStep == stepNickName) {
            ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}),
                    DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}), "", "");
        } else if (currentStep == stepBirthday) {
            ActionHelper.logEvent(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}),
                    DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}), "", "");
        }

        // Picks the first empty field in the order sex, nickname, birthday; for example, with sex
        // set, nickname empty and birthday set, the result is stepNickName and the later birthday
        // is ignored.
        if (TextUtils.isEmpty(holder.getSex())) {
            currentStep = stepSex;
        } else if (TextUtils.isEmpty(holder.getNickName())) {
            currentStep = stepNickName;
        } else if (TextUtils.isEmpty(holder.getBirthday())) {
            currentStep = stepBirthday;
        } else {
            currentStep = stepDone;
        }
        // 展示对应fragment
        showStepFragment();
    }

    /**
     * 展示对应fragment
     */
    public final void showStepFragment() {

        final String TAG;
        // The brand image is hidden by default and shown again only on the sex step.
        binding.ivBottomBrand.setVisibility(View.GONE);
        // Each call builds a new fragment and replaces whatever the container holds. The commit
        // runs at once and is allowed after state is saved, so it also works when called late in
        // the lifecycle.
        Fragment fragment;

        if (currentStep == stepNickName) {
            fragment = new LoginNicknameFragment();
            TAG = DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        } else if (currentStep == stepBirthday) {
            fragment = new BirthdayFragment();
            TAG = DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        } else if (currentStep == stepDone) {
            fragment = new UploadHeadFragment();
            TAG = DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        } else {
            binding.ivBottomBrand.setVisibility(View.VISIBLE);
            fragment = new GenderSelectFragment();
            // Only the sex step's fragment receives the activity's intent extras as arguments.
            fragment.setArguments(getIntent().getExtras());
            TAG = DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        }
        // replace
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * Returns the first step whose field is empty in the stored holder and copies each filled
     * field before it into MemberInfo.getInstance(); a null holder gives stepSex. Example: with
     * sex and nickname stored and birthday empty, it copies two fields and returns stepBirthday
     * (2). Fields after the first empty one are not copied even if present. The local currentStep
     * shadows the field, which the caller assigns.
     */
    public final int saveProfileStep(MemberInfo registerHolder) {

        int currentStep = stepSex;
        if (null != registerHolder) {
            // sex
            if (TextUtils.isEmpty(registerHolder.getSex())) {
                return currentStep;
            } else {
                MemberInfo.getInstance().setSex(registerHolder.getSex());
                currentStep = stepNickName;
            }
            // nickname
            if (TextUtils.isEmpty(registerHolder.getNickName())) {
                return currentStep;
            } else {
                MemberInfo.getInstance().setNickName(registerHolder.getNickName());
                currentStep = stepBirthday;
            }
            // birthday
            if (TextUtils.isEmpty(registerHolder.getBirthday())) {
                return currentStep;
            } else {
                MemberInfo.getInstance().setBirthday(registerHolder.getBirthday());
                currentStep = stepDone;
            }
        }

        return currentStep;
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter((MvpView) this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        DecoderHolder.decoder.decode(new byte[] {}, new byte[] {});
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 1000 ms finish the activity; a slower second press shows the
            // toast again and restarts the window. Returning true consumes the key so super never
            // handles back.
            if (System.currentTimeMillis() - lastBackPressedTime > 1000) {
                ToastUtils.showResToast(this, R.string.press_again_to_exit, 0);
                lastBackPressedTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
