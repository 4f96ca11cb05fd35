/*
 * Runs the sign-in screen. It loads the app config, either from a JSON string stored for one use
 * or through the presenter, and fills a RecyclerView with the login types that config lists. A tap
 * on a row starts phone, Facebook, Google or guest login. Facebook results come back through
 * callbackManager and the callback registered in initView, and Google results come back through
 * onActivityResult with request code 600. Both pass their ids and tokens to the presenter, which
 * answers through showList, showTitle or showContact. showContact stores the user and opens the
 * next screen.
 */
package app.facecheck;

import app.main.MainActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.QJ0;
import com.facebook.login.SH8;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ImproveType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.AppConfig.LoginTypesNewBean;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ClickGuard;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.LinkSpan;

import app.main2.NayoApplication;

import app.binding.SplashLoginBinding;

import app.view2.ContactView;

import app.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.auth.UserTokenPresenter;

import app.social.CallbackRegistry;
import app.social.LoginCallback;

import app.config3.ConfigFlags;
import app.config3.ConfigStrings;
import app.config3.StringTable;

import app.http.ApiResponse;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import listener.SingleClickListener;

import static autodispose2.AutoDispose.autoDisposable;
import static autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from;

/**
 * Implements ContactView so the presenter's answers land in showList, showTitle and showContact.
 * The presenter comes from createPresenter.
 */
public class LoginActivity extends BaseActivity<UserTokenPresenter> implements ContactView {

    /**
     * Set in createContentView. Every later method reaches its views through this, so it must be
     * created before initView runs.
     */
    public SplashLoginBinding binding;
    /**
     * Created in initView and fed by onActivityResult. This is how Facebook login results reach
     * the LoginCallback registered there.
     */
    public CallbackRegistry callbackManager;
    /**
     * Static, so it is shared by every instance. It is set true in onCreate and set false only in
     * finish.
     */
    public static final AtomicBoolean isVisible = new AtomicBoolean(false);
    /**
     * Holds the raw login-type list from the last config that had data. It stays null until then,
     * and it becomes null again if that data carries no list. loginWithPhone tests it for null to
     * pick which event to track.
     */
    public List<LoginTypesNewBean> loginTypes;
    public BaseQuickAdapter<LoginTypesNewBean, BaseViewHolder> loginTypeAdapter;
    /**
     * The adapter's backing list. It is emptied and refilled in place rather than reassigned,
     * because the adapter keeps this same reference.
     */
    public final List<LoginTypesNewBean> loginTypeItems = new ArrayList<>();

    public static final int DEBOUNCE_MS = 600;


    @Override
    public View createContentView() {
        // Inflates with no parent and without attaching. The root is then returned for the base
        // class to use as content.
        binding = SplashLoginBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The tag view is shown only when AppUtils2.startsWithKnownPrefix() returns true.
        if (AppUtils2.startsWithKnownPrefix()) {
            binding.tvTag.setVisibility(View.VISIBLE);
        } else {
            binding.tvTag.setVisibility(View.GONE);
        }
        //binding.tvProtocol 相关代码设置 底部距离 间距
        int originalMarginBottom = ((ViewGroup.MarginLayoutParams)binding.tvProtocol.getLayoutParams()).bottomMargin;
        // The bottom margin is rebuilt from the margin captured once above, not from the current
        // one. Repeated inset passes therefore do not stack: with a 24px margin and a 48px
        // navigation bar it stays at 72px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clRoot, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Ignoring visibility keeps the protocol text clear of the navigation bar's area
                // even while the bar is hidden.
                Insets systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
                // 更新tvProtocol的底部边距
                ((ViewGroup.MarginLayoutParams)binding.tvProtocol.getLayoutParams()).bottomMargin = originalMarginBottom + systemBars.bottom;
                // Changing the layout params object in place does not trigger a new layout by
                // itself, so one is requested.
                binding.tvProtocol.requestLayout();
                // Insets are returned unconsumed so child views still receive them.
                return insets;
            }
        });
        // 设置RecyclerView
        binding.rvLoginTypes.setLayoutManager(new LinearLayoutManager(this));
        // Binds each row of loginTypeItems. The row's styling depends on its position as well as
        // its type.
        loginTypeAdapter = new BaseQuickAdapter<LoginTypesNewBean, BaseViewHolder>(R.layout.adapter_login_type_item, loginTypeItems) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, LoginTypesNewBean item) {
                // 这里设置每个 item 的具体显示内容
                TextView tvType = holder.getView(R.id.tvLoginType);
                TextView tvLast = holder.getView(R.id.tvLast);
                Group group = holder.getView(R.id.group_continue);
                // Row views are recycled, so the badge and the continue group are reset first.
                // Without this, a reused row could keep another item's badge.
                group.setVisibility(View.GONE);
                tvLast.setVisibility(View.GONE);
                // The continue group shows only on the first row, and only when there is more than
                // one option. With three options row 0 gets it; with a single option no row does.
                if (getData().size() > 1) {
                    int position = holder.getBindingAdapterPosition();
                    if (position == 0) {
                        group.setVisibility(View.VISIBLE);
                    }
                }
                if (item.isLastUsed()) {
                    tvLast.setVisibility(View.VISIBLE);
                }
                tvType.setText(item.getButtonName());
                // The defaults are a phone icon, a dark background and white text, which is the
                // look of the first row. Rows after the first switch to a white background with
                // black text.
                int iconRes = R.mipmap.icon_login_phone;
                int bgRes = R.drawable.shape_121212_60r;
                int textColorRes = R.color.white;
                if (holder.getBindingAdapterPosition() > 0) {
                    bgRes = R.drawable.shape_white_60r;
                    textColorRes = R.color.black;
                }
                tvType.setBackgroundResource(bgRes);
                tvType.setTextColor(ContextCompat.getColor(getContext(), textColorRes));

                // 设置图标和文本，根据 type 做不同显示
                if (item.isGoogle()) {
                    iconRes = R.mipmap.icon_login_google;
                    // The first row sits on the dark background, so it gets the white icon
                    // variant.
                    if (holder.getBindingAdapterPosition() == 0) {
                        iconRes = R.mipmap.icon_login_google_white;
                    }
                } else if (item.isFacebook()) {
                    iconRes = R.mipmap.icon_login_fb;
                    if (holder.getBindingAdapterPosition() == 0) {
                        iconRes = R.mipmap.icon_login_fb_white;
                    }
                } else if(item.isStarted()) {
                    // 直接开始：文本用按钮名称，不显示图标
                    tvType.setText(item.getButtonName());
                    // A resource id of 0 leaves the row with no icon.
                    iconRes = 0;
                } else {
                    // Phone rows after the first get the black icon to contrast with their white
                    // background. The first row keeps the default phone icon.
                    if (holder.getBindingAdapterPosition() != 0) {
                        iconRes = R.mipmap.icon_login_phone_black;
                    }
                }

                // Only the left-hand drawable is set; the other three sides are cleared.
                tvType.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        };
        binding.rvLoginTypes.setAdapter(loginTypeAdapter);
        // 初始化 callbackManager
        callbackManager = new CallbackRegistry();
        // Registers the login callback with callbackManager on the object returned by
        // SH8.dGm1yHv9oLp2(). Its methods run once onActivityResult forwards a result into
        // callbackManager.
        SH8.dGm1yHv9oLp2().tWz9oPv7dKc4(callbackManager, new LoginCallback<QJ0>() {
            @Override
            public void onSuccess(QJ0 loginResult) {
                // Hides the loading shown by loginWithFacebook. On a non-null result, loading is
                // shown again, so the spinner stays up until the presenter answers.
                hideLoading();
                ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                if (loginResult != null) {
                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    String token = loginResult.xQz1aBf8ZkLm.dWz4gMq2oTr8;
                    showLoading();
                    // Passes the two fields of loginResult.xQz1aBf8ZkLm to
                    // presenter.facebookLogin. The second field is the same value that was read
                    // into token.
                    presenter.facebookLogin(loginResult.xQz1aBf8ZkLm.yCk9gMj1nTq4, loginResult.xQz1aBf8ZkLm.dWz4gMq2oTr8);

                } else {
                    // A null result is only tracked; loading stays hidden and no request is made.
                    ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "", "");
                }
            }

            @Override
            public void onCancel() {
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                hideLoading();
                ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
            }

            @Override
            public void onError(FacebookException exception) {
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                hideLoading();
                // The exception message may be null. It is passed unchanged to both the toast and
                // the tracked event.
                String message = exception.getMessage();
                ToastUtils.showToast(getApplicationContext(), message, Toast.LENGTH_SHORT);
                ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message, "", "");
            }
        });
        // ✅ 重试按钮：单击防抖
        binding.btnRetry.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                // 真正要做的业务
                binding.clError.setVisibility(View.GONE);
                showLoading();
                presenter.initAppConfig(LoginActivity.this);
            }
        });

        // ✅ RecyclerView item 点击：防抖 1.2 秒
        loginTypeAdapter.setOnItemClickListener(
                new ItemClickDebounceListener(1200) {
                    @Override
                    public void onThrottledItemClick(
                            @NonNull BaseQuickAdapter<?, ?> adapter,
                            @NonNull View view,
                            int position
                    ) {
                        LoginTypesNewBean item = loginTypeAdapter.getItem(position);
                        if (item != null) {
                            if (item.isMobile()) {//手机号登录
                                loginWithPhone();
                            } else if (item.isFacebook()) {//直接登录
                                loginWithFacebook();
                            } else if (item.isGoogle()) {//直接登录
                                loginWithGoogle();
                            } else if (item.isStarted()) {//直接登录
                                loginAsGuest();
                            }
                        }
                    }
                }
        );
        // === ⭐ 协议条款 设置点击事件 ===
        setupAgreementText();
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void showTitle(String title) {
        // The title is ignored. This only reveals the error panel, whose retry button requests the
        // config again.
        binding.clError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(ApiResponse<AppConfig> subList) {
        // The server code and data go to the application first, before any null check, so they are
        // passed on even when the data is null.
        NayoApplication.getInstance().applyServerConfig(subList.getCode(), subList.getData());
        //根据是否看过引导页来区分图片大小位置
        if (NayoApplication.instance.isGuideShown()) {
            //变小并下移
            int w = DisplayUtils.dpToPx(this, 340);
            int h = w;
            binding.ivTopImage.getLayoutParams().width = w;
            binding.ivTopImage.getLayoutParams().height = h;
            binding.ivTopImage.setTranslationY(DisplayUtils.dpToPx(this, 136f)); // 下移 136
            // 替换图片
            binding.ivTopImage.setImageResource(R.mipmap.icon_splash_a);
        } else {
            //放到最终尺寸: 宽 427 × 高 363
            int w = DisplayUtils.dpToPx(this, 427);
            int h = DisplayUtils.dpToPx(this, 363);
            binding.ivTopImage.getLayoutParams().width = w;
            binding.ivTopImage.getLayoutParams().height = h;
            binding.ivTopImage.setTranslationY(-DisplayUtils.dpToPx(this, 26f));  // 上移26
            // 替换图片
            binding.ivTopImage.setImageResource(R.mipmap.icon_splash_b);
        }
        // The list is cleared before it is refilled, so a retry or a second config never
        // duplicates rows.
        loginTypeItems.clear();
        if (subList.getData() != null) {
            loginTypes = subList.getData().getLoginTypesNew();
            if( subList.getData().getLoginTypesNew() != null){
                loginTypeItems.addAll(subList.getData().getLoginTypesNew());
            }
            // If the config listed no types, refreshLoginTypes adds the phone fallback.
            refreshLoginTypes();
            // The VPN dialog appears only when getCheckVpn() is 1 and
            // AppUtils2.hasActiveNetworkInterface() returns true. The dialog cannot be closed, has
            // no close button, offers a single button and has no listener.
            if (subList.getData().getCheckVpn() == 1) {
                // 判断是否已连接 VPN
                if (AppUtils2.hasActiveNetworkInterface()) {
                    // 显示 VPN 弹窗
                    PopupDialogInfo dialogInfo = new PopupDialogInfo.Builder()
                            .setCanClose(false)
                            .setContent(getResources().getString(R.string.checkvpn))
                            .setHasCloseButton(false)
                            .addButton(DecoderHolder.Messages.decode(new byte[]{33, 121}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                            .build();
                    PopupDialog.showPopupWithListener(getSupportFragmentManager(), dialogInfo, null);
                    ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                }
            }
        } else {
            // With null data the list was already cleared above, so only the phone fallback row is
            // shown.
            refreshLoginTypes();
        }


    }

    @Override
    public void finish() {
        // The flag is cleared before the base finish runs.
        isVisible.set(false);
        super.finish();
    }

    @Override
    public void initData() {
        // If a stored config string is present and parses, it is shown at once through showList
        // with code 100, and no network request is made. If it is missing or fails to parse,
        // loading is shown and the presenter fetches the config.
        String configStr = KeyValueStore.getDefaultInstance().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(configStr)) {
            AppConfig config = JsonUtils.getInstance().fromJsonClass(configStr, AppConfig.class);
            if (config != null) {
                showList(new ApiResponse<>(100, "", config));
            } else {
                showLoading();
                presenter.initAppConfig(this);
            }
        } else {
            showLoading();
            presenter.initAppConfig(this);
        }
        // 移除标记，确保仅使用一次
        KeyValueStore.getDefaultInstance().remove(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 申请权限
     */
    public final void requestPhonePermission() {
        // When the value under StringTable.text03 is empty, the config is requested as well. That
        // request runs alongside the permission prompt below.
        String timeStamp = KeyValueStore.getDefaultInstance().getString(StringTable.text03);
        if (TextUtils.isEmpty(timeStamp)) {
            presenter.initAppConfig(this);
        }
        // 创建 RxPermissions 实例
        RxPermissions rxPermissions = new RxPermissions(this);
        // The granted flag is ignored, so startNextActivity runs whether or not the permissions
        // were granted. The subscription is disposed at ON_DESTROY.
        rxPermissions.request(StringTable.permission)
                .observeOn(SchedulerProvider.io())
                .to(autoDisposable(from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    startNextActivity();
                });
    }

    @Override
    public UserTokenPresenter createPresenter() {
        return new UserTokenPresenter(this);
    }


    /**
     * 跳转到下一个 Activity
     */
    public final void startNextActivity() {
        // Opens PhoneLoginActivity with one extra, then finishes this screen so it is not left
        // behind on the back stack.
        Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to callbackManager first, whatever its request code, so Facebook
        // results are processed. Only request code 600, the one startGoogleSignIn uses, is then
        // read as a Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 600) {
            // Google 登录回调
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException if sign-in failed. On success, the account id and
                // ID token are sent to presenter.unbindUserToken, whose answer arrives later.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Google 登录成功
                String id = account.getId();
                String token = account.getIdToken();
                ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                showLoading();
                presenter.unbindUserToken(id, token);
            } catch (ApiException e) {
                // A user cancel only hides loading and tracks an event. Any other failure also
                // shows the exception message in a toast.
                if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {  //@error 12501
                    hideLoading();
                    ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                } else {
                    String message = e.getMessage();
                    ToastUtils.showToast(this, message, Toast.LENGTH_SHORT);
                    hideLoading();
                    ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message, "", "");
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already true while the base class runs
        // createContentView, initView and initData.
        isVisible.set(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Shows loading, which the registered callback hides later, and calls uPq3nTz7mLs2 on the SH8
     * instance. When the value under text55 is 1, the permission request runs first and login
     * starts after it whatever the outcome. Otherwise login starts at once through
     * SH8.tGp8aNk0yWm3.pTk9rQy4nHb6(). In both cases the list passed in has exactly one entry.
     */
    public final void loginWithFacebook() {
        showLoading();
        SH8.dGm1yHv9oLp2().uPq3nTz7mLs2();
        ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        if (KeyValueStore.getDefaultInstance().getInt(StringTable.text55) == 1) {
            new RxPermissions(LoginActivity.this).request(StringTable.permission).observeOn(SchedulerProvider.io()).to(autoDisposable(from(getLifecycle(), Lifecycle.Event.ON_DESTROY))).subscribe(granted -> {
                SH8.dGm1yHv9oLp2().rLk3uPj9yNz6(LoginActivity.this, Collections.singletonList(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
            });
        } else {
            SH8.tGp8aNk0yWm3.pTk9rQy4nHb6().rLk3uPj9yNz6(this, Collections.singletonList(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        }
    }


    /**
     * Same gate as Facebook: when text55 is 1, the permission prompt comes first and its outcome
     * is ignored. The sign-in result comes back through onActivityResult.
     */
    public final void loginWithGoogle() {
        showLoading();
        ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        if (KeyValueStore.getDefaultInstance().getInt(StringTable.text55) == 1) {
            new RxPermissions(LoginActivity.this).request(StringTable.permission).observeOn(SchedulerProvider.io()).to(autoDisposable(from(getLifecycle(), Lifecycle.Event.ON_DESTROY))).subscribe(granted -> {
                // 启动 Google 登录流程
                startGoogleSignIn();
            });
        } else {
            // 启动 Google 登录流程
            startGoogleSignIn();
        }
    }

    public final void loginWithPhone() {
        // A second guard on top of the adapter's 1200 ms debounce. It returns early on a rapid
        // repeat click.
        if (ClickGuard.isRapidClick()) return; // 防抖点这里 🔥
        if (loginTypes == null) {
            ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        } else {
            ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        }
        // A boolean under text96 is stored as true before leaving. The permission prompt runs only
        // when text55 is 1; either path ends in startNextActivity.
        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text96, true);
        if (KeyValueStore.getDefaultInstance().getInt(StringTable.text55) == 1) {
            requestPhonePermission();
        } else {
            startNextActivity();
        }
    }

    public final void loginAsGuest() {
        //直接游客登录
        showLoading();
        // The answer arrives in showContact, which hides nothing itself, so loading stays up until
        // this screen is finished.
        presenter.getUserInfo();
    }

    @Override
    public void showContact(UserInfo2 contactList) {
        // A null user is dropped silently, and no navigation happens.
        if (contactList == null) return;
        // When isCheckFirst is true, an Adjust event is sent with the account id and the device id
        // as callback parameters.
        if (contactList.isCheckFirst()) {
            // 上报 Adjust 事件
            AdjustEvent adjustEvent = new AdjustEvent(ConfigStrings.stringKeyC);
            adjustEvent.addCallbackParameter(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), contactList.getAccountId());
            adjustEvent.addCallbackParameter(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DeviceId.getDeviceId(this));
            Adjust.trackEvent(adjustEvent);
        }
        // The user is saved and a flag under textM is set before any branch. Both therefore happen
        // on every path that reaches navigation.
        NayoApplication.getInstance().saveUserInfoAndCheckPay(contactList, "");
        KeyValueStore.getDefaultInstance().putBoolean(StringTable.textM, true);
        //是否已经注册完成个人信息
        if (contactList.isFinished()) {

            //登录聊天
            NayoApplication.instance.loginIm(KeyValueStore.getDefaultInstance().getString(StringTable.text05));
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // Fills the shared MemberInfo from the server user. Sex is copied only when it equals the
        // MALE or FEMALE enum name, so any other value leaves the existing field untouched.
        MemberInfo info = MemberInfo.getInstance(true);
        String sex = contactList.getSex();
        if (TextUtils.equals(SexType.MALE.name(), sex) || TextUtils.equals(SexType.FEMALE.name(), sex)) {
            info.setSex(sex);
        }
        info.setNickName(contactList.getNickName());
        info.setLayerBean(contactList.getLayer());
        info.setShowLayer(contactList.getShowLayer());

        //判断进测试页面，还是资料页面
        if (TextUtils.equals(contactList.getImproveType(), ImproveType.AI_ANALYZE.name())) {
            //跳转到测试页面
            startActivity(new Intent(this, FaceCheckActivity.class));
        } else {
            //跳转资料完善
            startActivity(new Intent(this, LoginActivity2.class));
        }
        finish();

    }


    /**
     * 启动 Google 登录流程
     */
    public final void startGoogleSignIn() {
        // Asks for an ID token bound to server_client_id, plus the email. The ID token is what
        // onActivityResult forwards.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.server_client_id)).requestEmail().build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
        // 检查用户是否已登录
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 600 must match the check in onActivityResult, or the Google result would be
        // ignored.
        startActivityForResult(signInIntent, 600);
    }

    /**
     * 设置协议条款文字点击事件
     */
    public final void setupAgreementText() {
        String text = getString(R.string.system_agreement_protocol);
        SpannableString spannableString = new SpannableString(text);

        String term01 = getString(R.string.system_agreement_protocol_01);
        String term02 = getString(R.string.system_agreement_protocol_02);

        // indexOf finds only the first occurrence of each term. A term that is absent gives -1,
        // and its styling is skipped.
        int index01 = text.indexOf(term01);
        int index02 = text.indexOf(term02);

        int color = ContextCompat.getColor(this, R.color.white);

        if (index01 >= 0) {
            // Each found term gets a white link span carrying a ConfigFlags key, an underline, a
            // 14 dp size (the true flag means dp, not px) and bold.
            spannableString.setSpan(new LinkSpan(color, ConfigFlags.stringKeyG, true), index01, index01 + term01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), index01, index01 + term01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), index01, index01 + term01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index01, index01 + term01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (index02 >= 0) {
            spannableString.setSpan(new LinkSpan(color, ConfigFlags.stringKeyF, true), index02, index02 + term02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), index02, index02 + term02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), index02, index02 + term02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index02, index02 + term02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.tvProtocol.setText(spannableString);
        // This movement method is what dispatches taps on clickable spans in the text. Without it,
        // the spans would only change the look.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement text is shown only when the stored value is 1. It defaults to 0, so it
        // stays hidden until something stores 1.
        int agreementClause = KeyValueStore.getDefaultInstance().getInt(StringTable.agreementClause, 0);
        if (agreementClause == 1) {
            binding.tvProtocol.setVisibility(View.VISIBLE);
        } else {
            binding.tvProtocol.setVisibility(View.GONE);
        }
    }

    public final void refreshLoginTypes() {
        // With no configured types, a phone row is added as the fallback. One item and several
        // items each track a different event.
        if (loginTypeItems.isEmpty()) {
            // 兜底：后台没配/全关
            loginTypeItems.add(LoginTypesNewBean.ofPhone());
        }else if(loginTypeItems.size() == 1){
            ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        } else {
            ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        }
        // Refreshes every row, not just the changed ones, because each row's styling and the
        // continue group depend on its position and the total count.
        loginTypeAdapter.notifyDataSetChanged();
    }


}
