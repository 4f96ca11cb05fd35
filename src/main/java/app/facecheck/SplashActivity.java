/*
 * Runs the launch screen. It keeps the system splash up and collects routing hints from the launch
 * intent: a deep link's code and source, a push payload's session target, or a single forwarded
 * chat message. While a stored value under KEY_ADVERTISING_ID is empty it re-checks every 500 ms,
 * and once the value exists it asks the presenter for app config. showList logs pending analytics,
 * stores the config, and either resumes a stored session or picks a login screen. showMessage then
 * combines the returned user info with the saved hints to open the next screen and finish this
 * activity.
 */
package app.facecheck;

import app.main.MainActivity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ImproveType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;

import app.http.ApiResponse;
import app.main2.NayoApplication;
import app.view2.HistoryView;
import app.binding.SplashBinding;
import app.auth.AccountSessionPresenter;
import app.event.EmptyEvent;
import app.config3.AdjustTokens;
import app.config3.StringTable;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends BaseActivity<AccountSessionPresenter> implements HistoryView {

    public SplashBinding binding;
    public SplashScreen splashScreen;

    /**
     * Each of the eight static flags below returns a constant, so callers get the same answer on
     * every build of this class.
     */
    public static boolean isOfflineMode() {
        return false;
    }

    public static boolean isTestBuild() {
        return false;
    }

    public static boolean isLoginEnabled() {
        return true;
    }

    public static boolean isRegistrationOpen() {
        return false;
    }

    public static boolean isGuestAllowed() {
        return false;
    }

    public static boolean isUpdateRequired() {
        return false;
    }

    public static boolean isPrivacyAccepted() {
        return true;
    }

    public static boolean isDebugMode() {
        return false;
    }

    /**
     * Kept as one final instance because Handler.removeCallbacks matches by identity; posting a
     * new lambda each time would leave earlier delayed retries impossible to cancel.
     */
    public final Runnable startRunnable = () -> proceed(this);
    /**
     * Session target taken from the intent extra, the push payload or the plain string extra; it
     * may stay null and is then passed on as-is to MainActivity.
     */
    public String sessionTarget;
    /**
     * Set only when the intent forwarded exactly one message; showMessage prefers its session id
     * over sessionTarget.
     */
    public IMMessage pendingMessage;
    /**
     * Query parameters from a matching deep link; linkCode is cleared after the default
     * MainActivity route so it is not reused.
     */
    public String linkCode;
    public String linkSource;
    /**
     * Carries the delayed retry; created in initView and also lazily in routeToNextScreen, and
     * emptied in onDestroy.
     */
    public Handler handler;

    public static Runnable getStartRunnable(SplashActivity splashActivity) {
        return splashActivity.startRunnable;
    }

    public static Handler getHandler(SplashActivity splashActivity) {
        return splashActivity.handler;
    }

    public static void proceed(SplashActivity splashActivity) {
        splashActivity.routeToNextScreen();
    }

    /**
     * Gate before loading config: with no stored value and a NayoApplication it schedules itself
     * again; otherwise it hands off to the presenter, whose results come back through the view
     * callbacks below.
     */
    private void routeToNextScreen() {
        String accountId = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_ADVERTISING_ID);
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        Application application = getApplication();

        if (TextUtils.isEmpty(accountId) && application instanceof NayoApplication) {
            // Value not stored yet: let the application work on it and try again after a delay
            if (handler == null) {
                handler = new Handler(getMainLooper());
            }
            // Drops any retry already queued so repeated calls, such as a retry tap during the
            // wait, leave at most one pending run.
            handler.removeCallbacks(getStartRunnable(this));
            NayoApplication nayoApplication = (NayoApplication) application;
            nayoApplication.measureStartup();
            // Example: if the value is still empty after 500 ms the runnable re-enters this method
            // and schedules another 500 ms wait, so polling continues until it is set or the event
            // handler in initData runs first.
            handler.postDelayed(getStartRunnable(this), /* delay = */ 500L);
        } else {
            presenter.loadConfigWithRetry(this);
        }
    }

    @Override
    public View createContentView() {
        binding = SplashBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        handler = new Handler(getMainLooper());
        KeyValueStore.getDefaultInstance().remove(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        SplashActivity splashActivity2 = SplashActivity.this;
        // The button disables itself so a double tap cannot start two routings; showTitle and
        // showFailure enable it again when they show it.
        binding.btnRetry.setOnClickListener(v -> {
            v.setEnabled(Boolean.FALSE.booleanValue());
            splashActivity2.hideLoading3();
            splashActivity2.routeToNextScreen();
        });
    }

    @Override
    public void onPreInit() {
        setLightBars(Boolean.FALSE.booleanValue(), Boolean.FALSE.booleanValue());
    }

    /**
     * Error path: shows the message, swaps the splash keep-on-screen condition, and reveals the
     * tips and retry button.
     */
    @Override
    public void showTitle(String str) {
        showError(str);
        splashScreen.setKeepOnScreenCondition(new SplashHoldFalseD(0));
        binding.llTips.setVisibility(View.VISIBLE);
        binding.btnRetry.setVisibility(View.VISIBLE);
        binding.btnRetry.setEnabled(Boolean.TRUE.booleanValue());
    }

    @Override
    public void showList(ApiResponse<AppConfig> apiResponse) {
        // Applies the server config before anything reads it, then logs the device locale.
        NayoApplication.getInstance().applyServerConfig(apiResponse.getCode(), apiResponse.getData());
        reportLocale();

        // A stored event token is logged once and then removed, so later launches do not report it
        // again.
        String eventToken = KeyValueStore.getDefaultInstance().getString(StringTable.EVENT_TOKEN, "");
        if (!TextUtils.isEmpty(eventToken)) {
            ActionHelper.logEvent(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), eventToken, null, null);
            KeyValueStore.getDefaultInstance().remove(StringTable.EVENT_TOKEN);
        }

        StringDecoder decoder = DecoderHolder.DECODER;
        // A missing key reads as -1, so only a positive stored value is logged, and it is then
        // removed in the same way.
        long paymentTokenTimestamp = KeyValueStore.getDefaultInstance().getLong(decoder.decode(new byte[]{}, new byte[]{}), -1L);
        if (paymentTokenTimestamp > 0) {
            ActionHelper.logEvent(decoder.decode(new byte[]{}, new byte[]{}), String.valueOf(paymentTokenTimestamp), null, null);
            KeyValueStore.getDefaultInstance().remove(decoder.decode(new byte[]{}, new byte[]{}));
        }

        NayoApplication.instance.fetchServerConfig();

        String userToken = KeyValueStore.getDefaultInstance().getString(StringTable.USER_TOKEN);
        String userId = KeyValueStore.getDefaultInstance().getString(StringTable.USER_ID);
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});

        // The config is saved as JSON only when the response has data; with a null body nothing is
        // stored and routing below falls through to goToLogin.
        if (apiResponse.getData() != null) {
            KeyValueStore.getDefaultInstance().putString(decoder.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(apiResponse.getData()));

            if (apiResponse.getData().isCheckFirst()) {
                AdjustEvent adjustEvent = new AdjustEvent(AdjustTokens.CHECK_FIRST);
                adjustEvent.addCallbackParameter(decoder.decode(new byte[]{}, new byte[]{}), DeviceId.getDeviceId(this));
                Adjust.trackEvent(adjustEvent);
            }
        }

        // Both token and user id must be non-empty to resume; the session result is handled
        // elsewhere, so this method stops here without starting any screen.
        if (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(userId)) {
            presenter.submitAccountSession(userToken, userId);
            return;
        }

        decoder.decode(new byte[]{}, new byte[]{});

        // Example: a single login type that isStarted opens LoginActivity2 with its button name;
        // two types, one type not started, or an empty or null list all go to LoginActivity.
        if (apiResponse.getData() != null && CollectionUtils2.isNotEmpty(apiResponse.getData().getLoginTypesNew())) {
            if (apiResponse.getData().getLoginTypesNew().size() == 1 &&
                apiResponse.getData().getLoginTypesNew().get(0).isStarted()) {
                openTargetActivity(apiResponse.getData().getLoginTypesNew().get(0).getButtonName());
            } else {
                goToLogin();
            }
        } else {
            goToLogin();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                // Only a URI whose scheme equals the app's scheme_sj string and whose
                // scheme-specific part contains the decoded marker supplies linkCode and
                // linkSource; other URIs leave both null.
                if (TextUtils.equals(getString(R.string.scheme_sj), scheme)) {
                    String schemeSpecificPart = uri.getSchemeSpecificPart();
                    if (!TextUtils.isEmpty(schemeSpecificPart)
                            && schemeSpecificPart.contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        linkCode = uri.getQueryParameter(StringTable.LINK_CODE);
                        linkSource = uri.getQueryParameter(StringTable.LINK_SOURCE);
                    }
                }
            }
            // Each path through handleIntent ends in routeOnStart, so routing starts once here.
            handleIntent(intent);
        } else {
            routeOnStart();
        }

        // Lets an event end the 500 ms polling early: it cancels the queued retry and routes at
        // once.
        EventBus.registerEventActivity(this, new EventHandler<EmptyEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(EmptyEvent emptyEvent) {
                if (getHandler(SplashActivity.this) != null) {
                    handler.removeCallbacks(getStartRunnable(SplashActivity.this));
                }
                proceed(SplashActivity.this);
            }
        });
    }

    /**
     * Hides the retry UI and clears the first-launch flag for a user with no stored token; both
     * branches then route the same way.
     */
    public final void routeOnStart() {
        hideLoading3();

        KeyValueStore store = KeyValueStore.getInstance(StringTable.STORE_NAME, 2);
        String firstLaunchKey = StringTable.firstLaunchKey();
        // The flag defaults to true when absent, so only the first launch without a token writes
        // false.
        boolean isFirstLaunch = store.getBoolean(firstLaunchKey, Boolean.TRUE.booleanValue());

        if (TextUtils.isEmpty(KeyValueStore.getDefaultInstance().getString(StringTable.USER_TOKEN))) {
            if (isFirstLaunch) {
                store.putBoolean(firstLaunchKey, Boolean.FALSE.booleanValue());
            }
            routeToNextScreen();
        } else {
            routeToNextScreen();
        }
    }

    @Override
    public AccountSessionPresenter createPresenter() {
        return new AccountSessionPresenter((MvpView) this);
    }

    /**
     * Shows the splash with a new keep condition, opens LoginActivity2 with a fixed extra plus the
     * chosen login type's button name, and closes this screen.
     */
    public final void openTargetActivity(String str) {
        splashScreen.setKeepOnScreenCondition(new SplashHoldDefault(0));
        StringDecoder decoder = DecoderHolder.DECODER;
        decoder.decode(new byte[]{}, new byte[]{});
        new Date().toString();
        Intent intent = new Intent(this, LoginActivity2.class);
        intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), str);
        startActivity(intent);
        finish();
    }

    public final void reportLocale() {
        // LocaleList.getDefault needs API 24 or higher; index 0 is the user's first-choice locale.
        Locale systemLocale = LocaleList.getDefault().get(0);
        StringDecoder decoder = DecoderHolder.DECODER;
        // Joins language and country with a decoded separator; for English in the US the parts are
        // "en" and "US".
        String localeInfo = systemLocale.getLanguage() + decoder.decode(new byte[]{-113}, new byte[]{}) + systemLocale.getCountry();
        ActionHelper.logEvent(decoder.decode(new byte[]{}, new byte[]{}), localeInfo, "", "");
    }

    /**
     * Overwrites id, token and session info with empty strings, which TextUtils.isEmpty treats as
     * absent, so the next launch will not try to resume this session.
     */
    public final void goToLogin() {
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        KeyValueStore.getDefaultInstance().putString(StringTable.USER_ID, "");
        KeyValueStore.getDefaultInstance().putString(StringTable.USER_TOKEN, "");
        KeyValueStore.getDefaultInstance().putString(StringTable.SESSION_INFO, "");

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public final void hideLoading3() {
        binding.llTips.setVisibility(View.GONE);
        binding.btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StringDecoder decoder = DecoderHolder.DECODER;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        // Installed before super.onCreate so the splash attaches before the base class sets up the
        // content view.
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // With keep-on-screen conditions, the splash stays while the installed condition returns
        // true; later callbacks replace it to change that.
        splashScreen.setKeepOnScreenCondition(new SplashHoldTrue(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears the pending retry so proceed never runs against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        StringDecoder decoder = DecoderHolder.DECODER;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        super.onResume();
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        StringDecoder decoder = DecoderHolder.DECODER;
        // Chat-forward case: zero, null or more than one message leaves pendingMessage null, and
        // only exactly one is kept.
        if (intent.hasExtra(decoder.decode(new byte[]{}, new byte[]{}))) {
            sessionTarget = intent.getStringExtra(decoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<IMMessage> messages = (ArrayList) intent.getSerializableExtra(
                decoder.decode(new byte[]{}, new byte[]{}));
            if (messages == null || messages.isEmpty() || messages.size() > 1) {
                routeOnStart();
                return;
            } else {
                pendingMessage = messages.get(0);
                routeOnStart();
                return;
            }
        }

        // Push case: the push payload is parsed as a JSON map, and sessionTarget is set only if
        // the map has the decoded key.
        if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
            String offlinePayload = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
            Map map = JsonUtils.getInstance().fromJsonClass(offlinePayload, Map.class);
            if (map != null && map.containsKey(decoder.decode(new byte[]{}, new byte[]{}))) {
                sessionTarget = (String) map.get(decoder.decode(new byte[]{}, new byte[]{}));
            }
            routeOnStart();
            return;
        } else {
            // Fallback: reads a plain string extra, which may be null when the launcher started
            // the app.
            sessionTarget = intent.getStringExtra(decoder.decode(new byte[]{}, new byte[]{}));
            routeOnStart();
            return;
        }
    }

    @Override
    public void showFailure(int i, String str) {
        // Code -10000 keeps the stored session and offers a retry; any other code shows the
        // message and clears the credentials through goToLogin.
        if (i == -10000) {
            splashScreen.setKeepOnScreenCondition(new SplashHoldFalseB(0));
            binding.llTips.setVisibility(View.VISIBLE);
            binding.btnRetry.setVisibility(View.VISIBLE);
            binding.btnRetry.setEnabled(Boolean.TRUE.booleanValue());
            return;
        }

        showError(str);

        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        goToLogin();
    }

    @Override
    public void showMessage(UserInfo2 userInfo2) {
        if (userInfo2 != null) {
            NayoApplication.getInstance().saveUserInfoAndCheckPay(userInfo2, "");
            if (userInfo2.isFinished()) {
                // The chat SDK is started only for a finished user, before any screen that may
                // open a chat.
                NIMClient.initSDK();
                if (pendingMessage != null) {
                    String sessionId = pendingMessage.getSessionId();
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), sessionId);
                    startActivity(mainIntent);
                } else {
                    // The stored flag is parsed from a string and defaults to false, so a missing
                    // or unparseable value keeps the default MainActivity route.
                    boolean openMainTab = ParseUtils.parseBoolean(
                        KeyValueStore.getDefaultInstance().getString(StringTable.openMainTabKey(), ""), Boolean.FALSE.booleanValue());
                    // Example: linkCode "abc" with the flag true and linkSource "true" opens that
                    // chat session directly; with linkSource false or unparseable MainActivity
                    // gets the int extra 2 plus sessionTarget; no linkCode or a false flag gives
                    // the plain route.
                    if (TextUtils.isEmpty(linkCode) || !openMainTab) {
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), sessionTarget);
                        startActivity(mainIntent);
                        linkCode = null;
                    } else if (ParseUtils.parseBoolean(linkSource, Boolean.FALSE.booleanValue())) {
                        ChatNavigator.openSession(this, linkCode, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    } else {
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        StringDecoder decoder = DecoderHolder.DECODER;
                        mainIntent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), 2);
                        mainIntent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), sessionTarget);
                        startActivity(mainIntent);
                    }
                }
                finish();
                return;
            }

            // For an unfinished user, an improve type equal to AI_ANALYZE opens FaceCheckActivity;
            // any other value, including null, opens LoginActivity2.
            if (TextUtils.equals(userInfo2.getImproveType(), ImproveType.AI_ANALYZE.name())) {
                startActivity(new Intent(this, FaceCheckActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity2.class));
            }
            finish();
            return;
        }
        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

        goToLogin();
    }
}
