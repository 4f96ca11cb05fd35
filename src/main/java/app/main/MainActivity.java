/*
 * Runs the main tabbed screen: a bottom navigation bar drives a five-page ViewPager2 and shows
 * unread badges, and event-bus handlers registered in initData turn app events into badge updates,
 * tab switches and dialogs shown over whichever activity is on top. Three IM observers (online
 * status, custom notifications, incoming messages) are registered in initData and unregistered in
 * finish and onDestroy, always with the same instances. A lost login sends the user to
 * LoginActivity, while incoming messages become shock, detail or notice dialogs unless a chat or
 * media screen is in front. Location is fetched in a chain (permission, fused current fix, last
 * known fix, then live LocationManager updates with a 10 second timeout message), and the first
 * fix is reverse geocoded and sent to the presenter. Intents and deep links pick the starting tab
 * and can open a link or web page after a delay.
 */
package app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.navigation.NavigationBarView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.LocationInfo;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.PushMessage;
import com.calvodor.nayo.model.MediaMessage;
import com.calvodor.nayo.model.TaskItem;
import com.calvodor.nayo.model.TextDialogInfo;
import com.calvodor.nayo.ui.chats.fragment.RecentChatsFragment;
import com.calvodor.nayo.ui.home.vm.LocationVm;
import com.calvodor.nayo.utils.AbstractLocationListener;
import com.calvodor.nayo.utils.AddressLookup;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.LocationHolder;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.PayLogger;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.PopupDispatcher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import decoding.DecoderHolder;

import app.main2.NayoApplication;
import app.facecheck.LoginActivity;
import app.pelnovel.PelnoVelAlbumActivity;
import app.pelnovel.PhotoChallengeActivity;
import app.pelnovel.ReplyAnimActivity;
import app.pelnovel.PagAnimActivity;
import app.pelnovel.BoxTaskActivity;
import app.pelnovel.PreviewActivity;
import app.chat.ChatActivity;
import app.profile.ProfileFragment;
import app.usercard.HomeFragment;
import app.ui.box.BoxTabsFragment;
import app.visited.VisitedFragment;
import app.binding.MainActivityBinding;
import app.config3.StringTable;
import app.presenter.ListCallback;
import app.presenter3.AccountPresenter;
import contract.MainView;
import app.event.ImageEvent;
import event.ProfileChangedEvent;
import app.event.AfterPopEvent;
import app.event.UnreadCountEvent;
import event.BoxCountClearEvent;
import event.BalanceChangedEvent;
import event.DialogNextEvent;
import event.PopupNextEvent;
import event.PopupRefreshEvent;
import app.event.TabSwitchEvent;
import app.event.PositionEvent;
import app.event.ChatItemEvent;
import app.event.StringEvent;
import app.event.OtherUserEvent;
import app.event.SimpleEvent;
import app.event.InfoEvent;
import app.event.TipEvent;
import app.preview.PopupMessageActivity;
import app.preview.GiftPreviewActivity;
import preview.AlbumPreviewActivity;
import app.dialog.VipPurchaseDialog;
import app.dialog.PopBeanDialog;
import app.dialog.UnlockChatDialog;
import app.dialog.MessageDetailDialog;
import app.dialog.UserBottomSheetFragment;
import app.dialog.ShockPopupDialog;
import app.dialog.PushNoticeDialog;
import app.dialog.PromoDialog;
import app.dialog.TaskGuideDialog;
import app.dialog.PopupDialog;

import guide.GuideDialog;
import guide.UserCardDialog;

import listener.SingleClickListener;
import rx.SchedulerProvider;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends BaseActivity<AccountPresenter> implements MainView, Handler.Callback {

    /**
     * Request code for the location permission flow; onActivityResult compares against the literal
     * 30, which is this same value.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 30;
    /**
     * Used for the location settings screens opened from the no-provider popup; on return,
     * onActivityResult requests the current location again whatever the result code was.
     */
    public static final int SETTINGS_REQUEST_CODE = 887;

    public MainActivityBinding binding;

    /**
     * Intent extra holding the starting tab index, read by handleIntent only when the intent
     * carries no data URI.
     */
    public static final String TAB_INDEX_EXTRA = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra holding a web page URL that handleIntent opens only when no
     * PopupMessageActivity is in the activity stack.
     */
    public static final String URL_EXTRA = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});

    /**
     * Time of the last accepted back press, used by onKeyDown for its 1000 ms double-press-to-exit
     * window; it starts at 0, so the first press always just shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Created lazily by requestCurrentLocation and then reused; fetchLastLocation expects it to be
     * set already, so it must only run after requestCurrentLocation.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Replaced on every current-location request, so onDestroy can cancel only the most recent
     * request.
     */
    public CancellationTokenSource cancellationTokenSource;
    /**
     * Set in requestLocationUpdates and released through removeUpdates by the first fix, by the
     * timeout message and by onDestroy.
     */
    public LocationManager locationManager;
    public LocationListener locationListener;
    /**
     * Menu item ids in page order: an id's position in this list is both its pager page and the
     * index selectTab accepts, and its size is the adapter's page count.
     */
    public final List<Integer> tabIds = new ArrayList<>();
    /**
     * Collects the reverse-geocode subscriptions made by reportLocation so they are disposed
     * together in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Held as a field so that the very same observer instance is passed when registering and when
     * unregistering in observeOnlineStatus.
     */
    public final Observer<StatusCode> statusObserver = this::onOnlineStatusChanged;
    public final CustomNotificationObserver customNotificationObserver = new CustomNotificationObserver();
    /** Incoming messages while the main screen lives: a shock nudge or an in-app alert (handleChatMessage / handleIncomingMessage). */
    public final Observer<List<IMMessage>> incomingMessageObserver = messages -> {
        for (IMMessage m : messages) {
            // Only inbound messages are handled; messages this user sent are skipped.
            if (m.getDirect() != com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.In) continue;
            // Messages with a shock attachment go to the shock popup path, and all others go to
            // the general in-app alert path.
            if (m.getAttachment() instanceof com.calvodor.nayo.im.attachment.ShockAttachment) handleChatMessage(m);
            else handleIncomingMessage(m);
        }
    };
    public FragmentStateAdapter pagerAdapter;
    public LocationVm locationViewModel;
    /**
     * Main-looper handler with this activity as its callback, so handleMessage receives the
     * location timeout message (what 100); delayed runnables are also posted here so finish and
     * onDestroy can drop them all at once.
     */
    public Handler handler;

    public AtomicInteger unreadCounter = null;

    @Override
    public View createContentView() {
        // Inflated with no parent and no attach; the binding root becomes the content view and the
        // binding is used by every later method.
        binding = MainActivityBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Created before anything else because later steps and the event handlers post delayed
        // work to it.
        handler = new Handler(getMainLooper(), this);

        locationViewModel = new ViewModelProvider(this).get(LocationVm.class);

        // Cleared first so that a repeated initView does not append the five ids twice and double
        // the page count.
        tabIds.clear();
        tabIds.add(R.id.tabHome);
        tabIds.add(R.id.tabBox);
        tabIds.add(R.id.tabLike);
        tabIds.add(R.id.tabMsg);
        tabIds.add(R.id.tabMe);
        // The offscreen limit equals the tab count (5), so all pages stay alive once created
        // instead of being rebuilt on each switch.
        binding.pager.setOffscreenPageLimit(tabIds.size());

        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                // Pages are chosen by position: 0 home, 1 box, 2 visited, 3 recent chats, and
                // every other position (4 here) falls through to the profile page.
                if (position == 0) {
                    return new HomeFragment();
                } else if (position == 1) {
                    return new BoxTabsFragment();
                } else if (position == 2) {
                    return new VisitedFragment();
                } else if (position == 3) {
                    return new RecentChatsFragment();
                }
                return new ProfileFragment();
            }

            @Override
            public int getItemCount() {
                // Follows tabIds, so adding a tab id also needs a matching branch in
                // createFragment, or the new page becomes another profile page.
                return tabIds.size();
            }
        };

        binding.pager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through the navigation bar and setCurrentItem.
        binding.pager.setUserInputEnabled(false);
        binding.navigationBar.setItemActiveIndicatorEnabled(false);
        // A null tint list leaves the icon drawables in their own colors instead of tinting them.
        binding.navigationBar.setItemIconTintList(null);
        binding.navigationBar.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Maps the tapped menu id to its page; an id missing from tabIds would give -1.
                int index = tabIds.indexOf(item.getItemId());
                int id = item.getItemId();
                // Opening the message tab hides the avatar image badge on it.
                if (id == R.id.tabMsg) {
                    showImageBadge(false, null);
                }
                // The false argument switches pages without the scroll animation.
                binding.pager.setCurrentItem(index, false);
                // If a popup is already on screen it is refreshed after 200 ms; otherwise the next
                // queued popup is requested after 3000 ms, so each tab change nudges the popup
                // queue.
                if (PopupDispatcher.popupShowing.get()) {
                    EventBus.sendEventDelay(new PopupRefreshEvent(0), 200);
                } else {
                    EventBus.sendEventDelay(new PopupNextEvent(0), 3000);
                }

                return true;
            }
        });
        // Reselecting a tab does not change the page; it only clears the image badge when the tab
        // is the message tab.
        binding.navigationBar.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.tabMsg) {
                    showImageBadge(false, null);
                }
            }
        });

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The marketing view is switched on only for page 2, the visited page, and off for
                // all the others.
                binding.vipMarketingView.setValue(position == 2);
            }
        });

        presenter.reportTimeZone();

        // 从缓存中读取并设置未读数
        String notifyCountStr = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LIKE_COUNT);
        // Cached counts are stored as strings; only null or empty values are skipped, and
        // Integer.parseInt throws NumberFormatException for any other non-numeric text.
        if (!TextUtils.isEmpty(notifyCountStr)) {
            int notifyCount = Integer.parseInt(notifyCountStr);
            updateMessageBadge(notifyCount);
        }

        String chatCountStr = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_BOX_COUNT);
        if (!TextUtils.isEmpty(chatCountStr)) {
            int chatCount = Integer.parseInt(chatCountStr);
            setUnreadBadge(chatCount);
        }

        // A cached popup config wins: it is shown and then removed so it appears once. Only when
        // none is cached is the chat page config path tried.
        String json = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_POP_DATA, "");
        if (!TextUtils.isEmpty(json)) {
            PopupConfig config = JsonUtils.getInstance().fromJsonClass(json, PopupConfig.class);
            PopupMessageActivity.start(this, config);
            KeyValueStore.getDefaultInstance().remove(StringTable.KEY_POP_DATA);
        } else {
            String analysisJson = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_CHAT_PAGE_CONFIG, "");
            if (!TextUtils.isEmpty(analysisJson)) {
                String analysisUrl = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_PRELOAD_URL);
                // The preload URL is loaded first and the VIP dialog is built only in the loaded
                // callback; the cached config is removed only when it parses to a non-null object,
                // so text that fails to parse stays cached and is tried again on the next launch.
                Downloader.loadUrl(analysisUrl, new ListCallback<String>() {
                    @Override
                    public void onLoaded(List<String> result) {
                        ChatPageConfig config = JsonUtils.getInstance().fromJsonClass(analysisJson, ChatPageConfig.class);
                        if (config != null) {
                            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), null, null, null);
                            // The shared visible flag keeps a second VIP purchase dialog from
                            // opening over one already showing.
                            if (!VipPurchaseDialog.visible.get()) {
                                VipPurchaseDialog.showWithBean(getSupportFragmentManager(), CoinUseType.VIEW.name(), config.getFrom(), config);
                            }
                            KeyValueStore.getDefaultInstance().remove(StringTable.KEY_CHAT_PAGE_CONFIG);
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onFirstResume() {
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Pending delayed work and the IM observers are released as soon as the screen finishes,
        // before onDestroy; onDestroy repeats both steps.
        handler.removeCallbacksAndMessages(null);
        observeOnlineStatus(false);
        // 退出重置NotifyCenter
        NotifyCenter.reset();
    }


    @Override
    public void initData() {
        // Passes false, so handleIntent skips its cached popup check; initView has already handled
        // the cached popup on first creation.
        handleIntent(getIntent(), false);

        locationViewModel.getActionLiveData().observe(this, new androidx.lifecycle.Observer<LocationVm.LocationAction>() {
            @Override
            public void onChanged(LocationVm.LocationAction action) {
                // Null actions from the LiveData are ignored.
                if (action == null) {
                    return;
                }

                // REQUEST_LOCATION starts the permission-then-fix chain; UPLOAD_LOCATION re-sends
                // the fix already kept in LocationHolder, and reportLocation needs that fix to be
                // non-null.
                if (action == LocationVm.LocationAction.REQUEST_LOCATION) {
                    checkLocationPermission();
                } else if (action == LocationVm.LocationAction.UPLOAD_LOCATION) {
                    Location location = LocationHolder.getInstance().getLocation();
                    reportLocation(location);
                }
            }
        });

        // 余额更新
        EventBus.registerEventActivity(this, new EventHandler<BalanceChangedEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BalanceChangedEvent event) {
                // Any balance change reloads the balance through the presenter.
                presenter.loadBalance();
            }
        });

        // 个人信息更新
        EventBus.registerEventActivity(this, new EventHandler<ProfileChangedEvent>() {
            @Override
            public void onEvent(ProfileChangedEvent event) {
                // Any profile change reloads the user profile through the presenter.
                presenter.loadUserProfile();
            }

            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<AfterPopEvent>() {
            @Override
            public void onEvent(AfterPopEvent event) {
                // The after-pop dialog opens 500 ms later through the handler, so it is dropped if
                // the screen finishes first and the handler is cleared.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAfterPop(event);
                    }
                }, 500);
            }

            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }
        });

        // 跳转tab
        EventBus.registerEventActivity(this, new EventHandler<TabSwitchEvent>() {
            @Override
            public void onEvent(TabSwitchEvent event) {
                // Null events and a tab id of 0 are ignored; any other value must be a menu item
                // id.
                if (event == null) {
                    return;
                }
                if (event.getTabId() == 0) {
                    return;
                }

                // Selecting the item fires the item-selected listener, which switches the page and
                // schedules the popup events.
                binding.navigationBar.setSelectedItemId(event.getTabId());
                // One second after the switch, a PositionEvent carrying the event's sub type is
                // sent globally.
                binding.navigationBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.sendEventGlobal(new PositionEvent(event.getSubType()));
                    }
                }, 1000);
            }

            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }
        });

        // 未读消息更新
        EventBus.registerEventActivity(this, new EventHandler<UnreadCountEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(UnreadCountEvent event) {
                if (event != null) {
                    // The unread count drives the message tab badge; see updateNotifyBadge for how
                    // its ranges map to the count and the red dot.
                    MainActivity.this.updateNotifyBadge(event.getUnreadCount());
                }
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<BoxCountClearEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxCountClearEvent event) {
                MainActivity.this.setUnreadBadge(0);
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<PopupNextEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PopupNextEvent event) {
                // Advances the shared popup queue; tab selection posts this event after a 3000 ms
                // delay.
                PopupDispatcher.showNextPopup();
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<DialogNextEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DialogNextEvent event) {
                // Advances the shared dialog queue to its next dialog.
                DialogQueue.getInstance().showNext();
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<ImageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ImageEvent event) {
                // A null event passes a null URL through.
                String url = event != null ? event.getUrl() : null;
                updateLoginView(url);
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<OtherUserEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(OtherUserEvent event) {
                if (event != null) {
                    // The sheet is shown on the top fragment activity, not on this screen, so it
                    // appears over whatever screen is in front; if that is not a FragmentActivity
                    // nothing is shown.
                    Activity ac = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
                    if (ac instanceof FragmentActivity) {
                        UserBottomSheetFragment.show(((FragmentActivity) ac).getSupportFragmentManager(), event.getOtherId(), event.getOtherAvatar());
                    }
                }
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<InfoEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(InfoEvent event) {
                if (event != null && event.getInfo() != null) {
                    UnlockPhotoPopBean bto = event.getInfo();
                    // A notice is shown only when the unlock bean has non-empty pop content, and
                    // only when the top activity is an AppCompatActivity.
                    if (bto != null && !TextUtils.isEmpty(bto.getPopContent())) {

                        Activity ac = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
                        if (ac instanceof AppCompatActivity) {
                            PushNoticeDialog.show(((AppCompatActivity) ac).getSupportFragmentManager(), new NotifyMessage.Builder().setNotify(R.mipmap.icon_notify_photo_auth, bto.getPopContent()).build());
                        }
                    }
                }
            }

        });

        EventBus.registerEventActivity(this, new EventHandler<ChatItemEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ChatItemEvent event) {
                // The unlock dialog is used only for item types other than Normal, Shock, Contact
                // and Card, compared through the enum ordinals, so it depends on the order of
                // ChatLeftActionType.
                if (event != null && event.getData() != null
                        && event.getData().getType() != ChatLeftActionType.Normal.ordinal()
                        && event.getData().getType() != ChatLeftActionType.Shock.ordinal()
                        && event.getData().getType() != ChatLeftActionType.Contact.ordinal()
                        && event.getData().getType() != ChatLeftActionType.Card.ordinal()) {
                    Activity ac = ActivityStack.Holder.INSTANCE.getTopFragmentActivity();
                    if (ac instanceof AppCompatActivity) {
                        UnlockChatDialog.showDialog(((AppCompatActivity) ac).getSupportFragmentManager(), event.getData());
                    }
                }
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<TipEvent>() {
            @Override
            public String getEventType() {
                return TipEvent.EVENT_TYPE;
            }

            @Override
            public void onEvent(TipEvent event) {
                // The tip attachment is handed to the marketing view; the handler reads the event
                // without a null check.
                binding.vipMarketingView.setData(event.getAttachment());
            }

        });

        // Registers the three IM observers; observeOnlineStatus(false) in finish and onDestroy
        // must undo this.
        observeOnlineStatus(true);
    }

    @Override
    public void showPopData(PopupConfig data) {
        // Presenter callback: opens the popup screen with the config it delivered.
        PopupMessageActivity.start(this, data);
    }

    private void showAfterPop(AfterPopEvent event) {
        ActivityStack stack = ActivityStack.Holder.INSTANCE;
        // The dialog host is the top fragment activity, or else the top activity; if neither is a
        // FragmentActivity the after-pop content is dropped.
        Activity ac = stack.getTopFragmentActivity();
        if (ac == null) {
            ac = stack.getTopActivity();
        }
        FragmentActivity activity = null;
        if (ac instanceof FragmentActivity) {
            activity = (FragmentActivity) ac;
            PopBeanDialog.show(activity.getSupportFragmentManager(), event.getAfterPop());
        }
    }

    /**
     * Takes a color resource id: a black bar gets a light divider line, and any other color gets a
     * dark one.
     */
    public void setBackgroundColor(@ColorRes int color) {
        binding.navigationBar.setBackgroundResource(color);
        if (color == R.color.black) {
            binding.viewTabLine.setBackgroundResource(R.color.theme_20white);
        } else {
            binding.viewTabLine.setBackgroundResource(R.color.theme_10black);
        }
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // The bar height is 50 dp plus the system navigation bar inset; for example, at density 3
        // with a 48 px inset it becomes 150 + 48 = 198 px.
        binding.navigationBar.getLayoutParams().height = DisplayUtils.dpToPx(this, 50.0F) + bar.bottom;
    }

    public void onLoadingVisibilityChanged(boolean visible) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 30 is LOCATION_PERMISSION_REQUEST_CODE, and the location is requested only if a
        // permission is granted now; a return from the settings screens always tries again.
        if (requestCode == 30) {
            boolean locationPermissionGranted = PermissionHelper.hasPermissions(this, StringTable.LOCATION_PERMISSIONS);
            if (locationPermissionGranted) {
                requestCurrentLocation();
            }
        } else if (requestCode == SETTINGS_REQUEST_CODE) {
            requestCurrentLocation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down hides the boosting tip, and the event is still dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && binding.flBoostingTip.getVisibility() == View.VISIBLE) {
            binding.flBoostingTip.setVisibility(View.GONE);
        }

        return super.dispatchTouchEvent(ev);
    }

    public final void checkLocationPermission() {
        // The prompt is shown only when neither of the two permissions is held; holding either one
        // goes straight to requestCurrentLocation.
        if (!PermissionHelper.hasPermissions(this, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))
                && !PermissionHelper.hasPermissions(this, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            // 如果未授权，请求权限
            RxPermissions rxPermissions = new RxPermissions(this);
            // The result is delivered on the main thread and the subscription is disposed at
            // ON_DESTROY, so handlePermissionResult never runs after the screen is destroyed.
            rxPermissions.request(StringTable.LOCATION_PERMISSIONS)
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::handlePermissionResult);
        } else {
            // 如果已经授权，继续后续操作
            requestCurrentLocation();
        }
    }

    private void handlePermissionResult(Boolean isGranted) {
        // Granted leads to a location request; denied is posted to the view model as
        // NO_LOCATION_PERMISSION so observers can react.
        if (isGranted) {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            requestCurrentLocation();
        } else {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            locationViewModel.postAction(LocationVm.LocationAction.NO_LOCATION_PERMISSION);
        }
    }

    @SuppressLint("MissingPermission")
    public final void requestCurrentLocation() {
        // Observers receive LOCATION_REQUESTING before any fix arrives.
        locationViewModel.postAction(LocationVm.LocationAction.LOCATION_REQUESTING);

        // 如果已经授权，获取当前的位置
        CurrentLocationRequest.Builder requestBuilder = new CurrentLocationRequest.Builder();
        // The fused request may run for up to 10000 ms before it gives up.
        requestBuilder.setDurationMillis(10000);
        cancellationTokenSource = new CancellationTokenSource();

        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        // A success with a null location is handed on by handleCurrentLocation, and a failure goes
        // directly to fetchLastLocation; both lead to the last-known-fix step.
        fusedLocationClient.getCurrentLocation(requestBuilder.build(), cancellationTokenSource.getToken()).addOnSuccessListener(this::handleCurrentLocation).addOnFailureListener(e -> {
            fetchLastLocation();
        });


        // 处理引导
        boolean registerNotify = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_NOTIFY_REGISTERED);
        // The account status check runs right after the asynchronous request starts, not after a
        // fix arrives: only when notifications are registered, the guide has not been shown and
        // the avatar was rejected.
        if (registerNotify && !NayoApplication.getInstance().isGuideShown() && NayoApplication.instance.isAvatarRejected()) {
            NayoApplication.instance.checkAccountStatus();
        }
    }

    private void handleCurrentLocation(Location location) {
        // A non-null current fix is stored and reported, which ends the chain; null falls back to
        // the last known fix.
        if (location != null) {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            LocationHolder.getInstance().setLocation(location);
            reportLocation(location);
            return;
        }
        fetchLastLocation();
    }

    private void handleLastLocation(Location location) {
        // A non-null last known fix is stored and reported; null moves on to live updates through
        // LocationManager.
        if (location != null) {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            LocationHolder.getInstance().setLocation(location);
            reportLocation(location);
            return;
        }
        PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
        requestLocationUpdates();
    }


    @Override
    public void onDestroy() {
        // Delayed work and the IM observers are released before super.onDestroy.
        handler.removeCallbacksAndMessages(null);
        observeOnlineStatus(false);
        super.onDestroy();

        // Disposes any reverse-geocode lookups still running.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        // Cancels the latest fused location request, if one was made.
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }

        // Stops live location updates if requestLocationUpdates ever ran.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }

        // Clears the static guide queue, pending dispatches and downloader subscriptions, which
        // would otherwise outlive this screen.
        NotificationGuideQueue.clearAll();
        PendingDispatcher.clearPending();
        Downloader.clearDisposables();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the trend guide overlay is visible. Otherwise a press more than
        // 1000 ms after the last one shows the toast and records the time, and a press within 1000
        // ms finishes the screen; for example, presses at 0 ms and 800 ms exit, while presses at 0
        // ms and 1500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.clTrendGuideRoot.getVisibility() == View.VISIBLE) {
                return true;
            }
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                ToastUtils.showResToast(MainActivity.this, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes true so a cached popup config is checked for this intent as well.
        handleIntent(intent, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a ResumeTask 1000 ms after each resume; handler cleanup in finish and onDestroy
        // drops it if it has not run.
        handler.postDelayed(new ResumeTask(0), 1000);
        // Refreshes the avatar warning on every resume, since the avatar state can change while
        // other screens are open.
        updateLoginView(null);
    }

    public final void handleIntent(Intent intent, boolean isNewIntent) {
        if (intent == null) {
            return;
        }

        // Intents with this extra skip the tab and link logic below; only the box type acts on
        // them, selecting the box tab and sending the next page as a StringEvent 300 ms later.
        if (intent.hasExtra(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
            String nextPage = intent.getStringExtra(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            String type = intent.getStringExtra(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.equals(StringTable.TYPE_BOX, type)) {
                binding.navigationBar.setSelectedItemId(R.id.tabBox);
                EventBus.sendEventDelay(new StringEvent(nextPage), 300);
            }

        } else {
            // The tab index comes from a matching deep link when there is a data URI, otherwise
            // from TAB_INDEX_EXTRA, and defaults to 0.
            int index = 0;
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                // Only a URI whose scheme matches scheme_sj and whose scheme-specific part
                // contains the expected marker is read; its tab query parameter is parsed with 0
                // as the fallback.
                if (TextUtils.equals(getString(R.string.scheme_sj), scheme)) {
                    String ssp = data.getSchemeSpecificPart();
                    if (!TextUtils.isEmpty(ssp) && ssp.contains(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
                        String tab = data.getQueryParameter(StringTable.PARAM_TAB);
                        index = ParseUtils.parseInt(tab, 0);
                    }
                }
            } else {
                index = intent.getIntExtra(TAB_INDEX_EXTRA, 0);
            }
            // Indexes outside 0..3 become 0, so the profile tab (index 4) cannot be chosen here;
            // for example, tab=4 or tab=-1 both open the home tab.
            if (index < 0 || index > 3) {
                index = 0;
            }
            // While the guide has been shown, a request for the message tab (3) opens the home tab
            // instead.
            if (NayoApplication.getInstance().isGuideShown() && index == 3) {
                index = 0;
            }
            selectTab(index);

            String url = intent.getStringExtra(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(url)) {
                // The link opens 2000 ms later through the handler, so it is dropped if the screen
                // finishes first.
                handler.postDelayed(() -> ChatNavigator.openLink(this, url, false), 2000);

            }

            // On a new intent a cached popup config is shown, removed and ends the method early,
            // which skips the web page check below.
            if (isNewIntent) {
                String json = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_POP_DATA, "");
                if (!TextUtils.isEmpty(json)) {
                    PopupConfig config = JsonUtils.getInstance().fromJsonClass(json, PopupConfig.class);
                    PopupMessageActivity.start(this, config);
                    KeyValueStore.getDefaultInstance().remove(StringTable.KEY_POP_DATA);
                    return;
                }
            }

            // The web page from URL_EXTRA is opened only when no PopupMessageActivity is anywhere
            // in the stack.
            Activity ac = ActivityStack.Holder.INSTANCE.findActivityByClass(PopupMessageActivity.class);
            if (ac == null) {
                String popUrl = null;
                if (intent.hasExtra(URL_EXTRA)) {
                    popUrl = intent.getStringExtra(URL_EXTRA);
                }
                if (!TextUtils.isEmpty(popUrl)) {
                    ChatNavigator.openWebLink(this, popUrl, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
    }

    public void selectTab(int index) {
        // Out-of-range indexes are ignored; valid ones select the tab, which also switches the
        // page through the item-selected listener.
        if (index >= 0 && index < tabIds.size()) {
            binding.navigationBar.setSelectedItemId(tabIds.get(index));
        }
    }

    public void setUnreadBadge(int count) {
        binding.tvTabBoxCount.setVisibility(View.GONE);
    }

    public void showImageBadge(boolean visible, String pick) {
        // The image badge is never shown while the message tab is selected, but hiding it is
        // always allowed.
        if (binding.navigationBar.getSelectedItemId() == R.id.tabMsg && visible) {
            return;
        }
        if (visible) {
            binding.ivMsgHead.setVisibility(View.VISIBLE);
            // Loads the given image URL into the message tab head view.
            ImageLoader.load(binding.ivMsgHead, pick, 0, 0);
        } else {
            binding.ivMsgHead.setVisibility(View.GONE);
        }
    }

    public void updateMessageBadge(int likeCount) {
        // Above 99 a fixed overflow text is shown, 1..99 shows the number, and 0 or below hides
        // the badge; for example, 120 shows the overflow text and 5 shows "5".
        if (likeCount > 99) {
            binding.tvTabLikeCount.setText(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            binding.tvTabLikeCount.setVisibility(View.VISIBLE);
        } else if (likeCount > 0) {
            binding.tvTabLikeCount.setText(String.valueOf(likeCount));
            binding.tvTabLikeCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvTabLikeCount.setVisibility(View.GONE);
        }
    }

    public void updateNotifyBadge(int unreadCount) {
        // Above 99 shows the overflow text, 1..99 shows the number, a negative count shows only
        // the red dot, and 0 hides both; for example, -1 shows the dot alone.
        if (unreadCount > 99) {
            binding.tvTabMsgCount.setText(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            binding.tvTabMsgRed.setVisibility(View.GONE);
            binding.tvTabMsgCount.setVisibility(View.VISIBLE);
        } else if (unreadCount > 0) {
            binding.tvTabMsgCount.setText(String.valueOf(unreadCount));
            binding.tvTabMsgCount.setVisibility(View.VISIBLE);
            binding.tvTabMsgRed.setVisibility(View.GONE);
        } else if (unreadCount < 0) {
            binding.tvTabMsgCount.setVisibility(View.GONE);
            binding.tvTabMsgRed.setVisibility(View.VISIBLE);
        } else {
            binding.tvTabMsgCount.setVisibility(View.GONE);
            binding.tvTabMsgRed.setVisibility(View.GONE);
        }
    }

    public void showOverlay() {
        // The tip stays up until the next touch-down, which dispatchTouchEvent uses to hide it.
        binding.flBoostingTip.setVisibility(View.VISIBLE);
    }

    public void selectMessageTab() {
        binding.navigationBar.setSelectedItemId(R.id.tabMsg);
    }

    public void showPushDialog(String nickname, PushMessage push, List<PushMessage> jsonObjects) {
        ActivityStack stack = ActivityStack.Holder.INSTANCE;
        Activity ac = stack.getTopActivity();
        // Nothing is shown over the billing proxy activity.
        if (ac instanceof ProxyBillingActivity) {//支付谷歌页面
            return;
        }

        // A missing or destroyed top activity is replaced by the top fragment activity as the
        // host.
        if (ac == null || ac.isDestroyed()) {
            ac = stack.getTopFragmentActivity();
        }
        //收到推送
        if (ac instanceof PopupMessageActivity) {
            // The popup screen gets the notice, a chat screen gets nothing, the listed media and
            // animation screens get nothing, and any other FragmentActivity shows the notice; an
            // activity that is not a FragmentActivity also gets nothing.
            PushNoticeDialog.show(((PopupMessageActivity) ac).getSupportFragmentManager(), new NotifyMessage.Builder().setPush(nickname, push, jsonObjects).build());
        } else if (ac instanceof ChatActivity) {
            // 聊天页不弹出
        } else if (ac instanceof FragmentActivity) {
            if (ac instanceof PelnoVelAlbumActivity
                    || ac instanceof ReplyAnimActivity
                    || ac instanceof PhotoChallengeActivity
                    || ac instanceof PagAnimActivity
                    || ac instanceof BoxTaskActivity
                    || ac instanceof GiftPreviewActivity
                    || ac instanceof AlbumPreviewActivity
                    || ac instanceof PreviewActivity) {
                //不做处理
            } else {
                PushNoticeDialog.show(((FragmentActivity) ac).getSupportFragmentManager(), new NotifyMessage.Builder().setPush(nickname, push, jsonObjects).build());
            }
        }
    }


    public final void handleChatMessage(IMMessage message) {
        ActivityStack stack = ActivityStack.Holder.INSTANCE;
        Activity ac = stack.getTopActivity();
        // The top activity decides suppression, while the top fragment activity hosts the dialog.
        if (ac instanceof ChatActivity) {
            // 聊天页不弹出
        } else {
            Activity fa = stack.getTopFragmentActivity();
            if (fa instanceof FragmentActivity) {

                // No shock popup appears over the listed media screens, or while a guide or user
                // card dialog is at the top of the guide queue; PreviewActivity is checked on the
                // host rather than on the top activity.
                if (ac instanceof PelnoVelAlbumActivity
                        || ac instanceof ReplyAnimActivity
                        || ac instanceof PhotoChallengeActivity
                        || ac instanceof PagAnimActivity
                        || ac instanceof BoxTaskActivity
                        || ac instanceof GiftPreviewActivity
                        || ac instanceof AlbumPreviewActivity
                        || fa instanceof PreviewActivity
                        || NotificationGuideQueue.isTopDialog(GuideDialog.class) || NotificationGuideQueue.isTopDialog(UserCardDialog.class)) {
                    return;
                }

                // A global SimpleEvent(0) is sent before the shock dialog opens.
                EventBus.sendEventGlobal(new SimpleEvent(0));
                ShockPopupDialog.showShockDialog(((FragmentActivity) fa).getSupportFragmentManager(), message);
            }
        }
    }

    public final void handleIncomingMessage(IMMessage message) {
        ActivityStack stack = ActivityStack.Holder.INSTANCE;
        Activity ac = stack.getTopActivity();
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        Objects.toString(ac);
        // Nothing is shown when a chat screen or the billing proxy is on top.
        if (ac instanceof ChatActivity) {
            // 聊天页不弹出
        } else if (ac instanceof ProxyBillingActivity) {//支付谷歌页面
            return;
        } else {
            Activity fa = stack.getTopFragmentActivity();
            Activity chatAc = stack.findActivityByClass(ChatActivity.class);
            // The host must be a BaseActivity. Besides the listed screens and guide dialogs, any
            // ChatActivity anywhere in the stack suppresses the alert.
            if (fa instanceof BaseActivity) {
                if (ac instanceof PelnoVelAlbumActivity
                        || ac instanceof ReplyAnimActivity
                        || ac instanceof PhotoChallengeActivity
                        || ac instanceof PagAnimActivity
                        || ac instanceof BoxTaskActivity
                        || ac instanceof GiftPreviewActivity
                        || ac instanceof AlbumPreviewActivity
                        || fa instanceof PreviewActivity
                        || NotificationGuideQueue.isTopDialog(GuideDialog.class) || NotificationGuideQueue.isTopDialog(UserCardDialog.class)
                        || chatAc != null) {
                    return;
                }

                Map<String, Object> extensionMap = message.getRemoteExtension();
                // A message whose remote extension holds this key with an Integer value opens the
                // detail dialog; all others, including those with no extension map, get a push
                // notice built from the message.
                if (extensionMap != null && extensionMap.containsKey(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})) && (extensionMap.get(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})) instanceof Integer)) {
                    MessageDetailDialog.showDialog(((AppCompatActivity) fa).getSupportFragmentManager(), message);
                } else {
                    PushNoticeDialog.show(((AppCompatActivity) fa).getSupportFragmentManager(), new NotifyMessage.Builder().setMessage(message).build());
                }

            }
        }
    }

    public void selectLikeTab() {
        binding.navigationBar.setSelectedItemId(R.id.tabLike);
    }

    public final void openRecommendActivity(MediaMessage model) {
        ActivityStack stack = ActivityStack.Holder.INSTANCE;
        Activity ac = stack.getTopActivity();
        // The preview opens only from a BaseActivity on top and only when no ChatActivity is in
        // the stack; the model is passed as an intent extra.
        if (ac instanceof ChatActivity) {
            // 聊天页不跳转
        } else {
            if (ac instanceof BaseActivity) {
                Activity chatAc = stack.findActivityByClass(ChatActivity.class);
                if (chatAc == null) {
                    Intent intent = new Intent(ac, PreviewActivity.class);
                    intent.putExtra(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), model);
                    ac.startActivity(intent);
                }
            }
        }
    }

    /**
     * true registers and false unregisters all three observers, always passing the same field
     * instances.
     */
    public final void observeOnlineStatus(boolean flag) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, flag);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, flag);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, flag);
    }

    private void onOnlineStatusChanged(StatusCode code) {
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        code.toString();
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
        AtomicBoolean isLoginVisible = LoginActivity.isVisible;
        isLoginVisible.get();
        // If the IM session is not logged in, or the status code says it won't log in again by
        // itself, the local user data is cleared and the login screen opens.
        if (!NayoApplication.getInstance().isImLoggedIn() || code.wontAutoLogin()) {
            // 清空本地登录信息
            NayoApplication.instance.clearUserData();
            // The shared flag is set before starting LoginActivity so that repeated status
            // callbacks do not open several login screens; the new-task and clear-task flags
            // remove the old task before this screen finishes.
            if (!isLoginVisible.get()) {
                isLoginVisible.set(true);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    public final void reportLocation(Location location) {
        // The reverse geocode runs asynchronously; a null result becomes an empty address, and the
        // location is reported to the presenter in either case.
        Disposable disposable = AddressLookup.reverseGeocodeAsync(this, location.getLatitude(), location.getLongitude(), info -> {
            String addressStr = "";
            if (info != null) {
                addressStr = info.getFullAddress();

            }
            presenter.reportLocation(location, addressStr);
        });
        // The subscription is tracked so onDestroy can dispose it if the lookup is still running.
        disposables.add(disposable);
    }

    public final void updateLoginView(String url) {
        // A rejected avatar shows the warning and keeps space for the head image as INVISIBLE;
        // otherwise both views are hidden.
        if (NayoApplication.getInstance().isAvatarRejected()) {
            binding.ivAvatarAuthWarn.setVisibility(View.VISIBLE);
            binding.ivMineHead.setVisibility(View.INVISIBLE);
        } else {
            binding.ivAvatarAuthWarn.setVisibility(View.GONE);
            binding.ivMineHead.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLocationReport(LocationInfo info) {
        // A location supplied by the presenter is turned into a Location with an empty provider
        // name, stored as the current fix and reported again.
        if (info != null) {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            Location location = new Location("");
            location.setLatitude(info.getLatitude());
            location.setLongitude(info.getLongitude());
            LocationHolder.getInstance().setLocation(location);
            reportLocation(location);
        }
    }

    @Override
    public void onLocationUploadFinish() {
        // Upload results are forwarded to the view model as actions for its observers.
        locationViewModel.postAction(LocationVm.LocationAction.LOCATION_UPLOAD_FINISH);
    }

    @Override
    public void onLocationUploadError() {
        locationViewModel.postAction(LocationVm.LocationAction.LOCATION_UPLOAD_ERROR);
    }

    public final void handleUnreadList(List<TaskItem> list) {
        boolean registerNotify = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_NOTIFY_REGISTERED);
        // Runs only for a user with registered notifications, the guide not yet shown, and male.
        if (!registerNotify || NayoApplication.getInstance().isGuideShown() || !NayoApplication.instance.isMale()) {
            return;
        }
        boolean hasPopContent = KeyValueStore.getDefaultInstance().getBoolean(StringTable.KEY_HAS_PROMO);
        // Cached promo content takes precedence and suppresses the task list; a set promo flag
        // with empty content falls through to the task list.
        if (hasPopContent) {
            String content = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_PROMO_CONTENT);
            if (!TextUtils.isEmpty(content)) {
                TextDialogInfo info = JsonUtils.getInstance().fromJsonClass(content, TextDialogInfo.class);
                PromoDialog.show(getSupportFragmentManager(), info);
                return;
            }
            showCoinList(list);
        } else {
            showCoinList(list);
        }
    }

    public final void showCoinList(List<TaskItem> list) {
        // A null list shows nothing, and the static showing flag keeps a second task guide dialog
        // from opening.
        if (list == null) {
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (TaskGuideDialog.showingFlag.get()) {
            return;
        }

        TaskGuideDialog dialog = new TaskGuideDialog();
        Bundle data = new Bundle();
        // The list is copied into an ArrayList so it can be stored with putSerializable in the
        // dialog arguments.
        data.putSerializable(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), new ArrayList<>(list));
        dialog.setArguments(data);

        dialog.show(getSupportFragmentManager(), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
    }

    public int getSelectedTabId() {
        return binding.navigationBar.getSelectedItemId();
    }

    public boolean isTabSelected(int id) {
        return binding.navigationBar.getSelectedItemId() == id;
    }

    public void showRecommendBanner(UserProfile3 user, int btnBottom) {
        // A null user is ignored; while the overlay is visible, onKeyDown swallows the back key.
        if (user == null) {
            return;
        }
        binding.clTrendGuideRoot.setVisibility(View.VISIBLE);
        // The card sits 72 dp above the given button bottom; for example, with btnBottom 600 px at
        // density 2 the top margin is 600 - 144 = 456 px.
        if (binding.ivCardTrend.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) binding.ivCardTrend.getLayoutParams()).topMargin = btnBottom - DisplayUtils.dpToPx(this, 72.0F);
        }
        binding.clTrendGuideRoot.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // A click stores 100 under the trend guide key, opens a chat with the user and
                // hides the overlay; SingleClickListener(800L) is given an 800 ms interval.
                KeyValueStore.getDefaultInstance().putInt(StringTable.KEY_TREND_GUIDE, 100);
                if (user != null) {
                    ChatNavigator.openChat(MainActivity.this, user.getAccountId(), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                }
                binding.clTrendGuideRoot.setVisibility(View.GONE);
            }
        });

        // The guide text gets its placeholder replaced by one of two strings, chosen by whether
        // the user's sex equals MALE; an empty guide word leaves the text as it is.
        if (!TextUtils.isEmpty(user.getBoxTrendsGuideWord())) {
            String replace = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            if (TextUtils.equals(user.getSex(), SexType.MALE.name())) {
                replace = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            }
            binding.tvTipsContent.setText(user.getBoxTrendsGuideWord().replace(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), replace));
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Message 100 is the live-update timeout sent 10000 ms after updates start; it stops
        // updates and loads settings through the presenter. Every message, including other what
        // values, is reported as handled.
        if (msg.what == 100) {
            // 超时未响应，取消定位
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
            presenter.loadSettings();
        }

        return true;
    }

    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates() {
        // Does nothing once the screen is finishing or destroyed.
        if (MainActivity.this.isDestroyed() || MainActivity.this.isFinishing()) {
            return;
        }

        // Returns quietly without either location permission, so the chain ends without reporting
        // a fix.
        if (!PermissionHelper.hasPermissions(this, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))
                && !PermissionHelper.hasPermissions(this, DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        // The first non-null fix cancels the timeout, is stored and reported, and unregisters the
        // listener, so at most one fix is reported from live updates.
        locationListener = new AbstractLocationListener(0) {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                super.onLocationChanged(location);

                if (handler != null) {
                    handler.removeMessages(100);
                }
                if (location != null) {
                    PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
                    LocationHolder.getInstance().setLocation(location);
                    reportLocation(location);

                    if (locationManager != null) {
                        locationManager.removeUpdates(this);
                    }
                } else {
                    PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
                }
            }
        };

        locationManager = (LocationManager) getSystemService(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));

        // Each enabled provider out of three gets the same listener, with a 3000 ms minimum
        // interval and a 0 m minimum distance; success means at least one was registered.
        boolean success = false;
        if (locationManager.isProviderEnabled(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
            locationManager.requestLocationUpdates(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), 3000, 0, locationListener);
            success = true;
        }

        if (locationManager.isProviderEnabled(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
            locationManager.requestLocationUpdates(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), 3000, 0, locationListener);
            success = true;
        }

        if (locationManager.isProviderEnabled(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
            locationManager.requestLocationUpdates(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), 3000, 0, locationListener);
            success = true;
        }

        // With no provider enabled, a popup that cannot be dismissed offers one button, and no
        // timeout is scheduled.
        if (!success) {
            PayLogger.log(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "", "");
            //如果定位异常提示去开启gps
            PopupDialog.showPopupWithListener(getSupportFragmentManager(), new PopupDialogInfo.Builder().setTitle(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})).setCanClose(false).addButton(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), "").setHasCloseButton(false).build(), new PopupDialog.Listener() {
                @Override
                public void onButtonClick(int index, String buttonTitle) {
                    // On a matching button title the first settings action is tried and, if no
                    // activity handles it, a second action; both use SETTINGS_REQUEST_CODE, so
                    // returning from either requests the location again.
                    if (TextUtils.equals(buttonTitle, DecoderHolder.INSTANCE.decode(new byte[]{-119, -75}, new byte[]{}))) {
                        Intent intent = new Intent();
                        intent.setAction(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                        try {
                            startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                        } catch (ActivityNotFoundException e) {
                            intent.setAction(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
                            try {
                                startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                            } catch (Exception ex) {
                                DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
                                ex.toString();
                            }
                        }
                    }
                }
            });
        } else {
            // Schedules the timeout message, which handleMessage turns into stopping updates and
            // loading settings; the first fix removes it.
            handler.sendEmptyMessageDelayed(100, 10000);
        }
    }

    @SuppressLint("MissingPermission")
    public final void fetchLastLocation() {
        // Depends on fusedLocationClient having been created by requestCurrentLocation; a failure
        // goes straight to live updates.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this::handleLastLocation).addOnFailureListener(e -> requestLocationUpdates());
    }

}
