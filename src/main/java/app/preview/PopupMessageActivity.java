/*
 * Popup activity that shows a rotating feed of incoming chat messages over a background image and
 * starts a purchase when tapped. initData needs the config extra under the key that start uses. It
 * registers the pay listener and a pay-request handler, reads the PopupConfig, binds it to the
 * views, loads recent messages on an IO thread and subscribes to newly received ones. The messages
 * list is shared by that loader, the live observer and the switcher adapter. A successful payment
 * broadcasts an AfterPopEvent and closes the popup, and onDestroy removes the listener and
 * observer added in initData.
 */
package app.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.billing.BillingFacade;

import listener.SingleClickListener;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.calvodor.nayo.im.attachment.SystemNoticeAttachment;
import com.calvodor.nayo.im.attachment.TimelyNewsAttachment;
import com.calvodor.nayo.im.attachment.TipFullAttachment;
import com.calvodor.nayo.im.attachment.TipsAttachment;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.MessageViewBinder;
import com.calvodor.nayo.utils.PaymentHelper;

import app.main2.NayoApplication;

import app.binding.ClubPopupBinding;
import app.binding.ViewFlipperMessageSwitchContainerBinding;

import image.ImageLoader;

import io.reactivex.rxjava3.schedulers.Schedulers;

import rx.RxSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event.AfterPopEvent;
import events.PayRequestEvent;

import app.config3.StringTable;

import decoding.StringDecoders;

import app.ui.AutoSwitchView;

import scheduler.MainSchedulers;

public class PopupMessageActivity extends BaseActivity<BasePresenter> {
    /**
     * Backing list for the switcher adapter. loadMessagesAsync replaces its contents wholesale,
     * and messageObserver appends to it. getMessages returns this same instance.
     */
    public final List<IMMessage> messages = new ArrayList<>();
    public ClubPopupBinding binding;
    public PopupConfig popupData;
    /**
     * Registered in initData and removed in onDestroy. A failed result leaves the popup open. A
     * success sends the config's after-pop data, when a config exists, and then finishes.
     */
    public final BillingFacade.PayParamsCallback payListener = new BillingFacade.PayParamsCallback() {
        @Override
        public void onResult(boolean isSuccess, HashMap<String, String> extParamsMap) {
            if (isSuccess) {
                if (popupData != null) {
                    EventBus.sendEventGlobal(new AfterPopEvent(popupData.getAfterPop()));
                }
                finish();
            }
        }
    };

    /**
     * Live listener for received messages, switched on and off through observeMessages. Only the
     * first message of each delivered batch is looked at.
     */
    public final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (CollectionUtils2.isNotEmpty(messages)) {
                IMMessage message = messages.get(0);
                // Outgoing messages and the four tip and notice attachment kinds are skipped, the
                // same filter that loadMessages applies.
                if (message.getDirect() != MsgDirectionEnum.In ||
                        message.getAttachment() instanceof TipFullAttachment ||
                        message.getAttachment() instanceof TipsAttachment ||
                        message.getAttachment() instanceof TimelyNewsAttachment ||
                        message.getAttachment() instanceof SystemNoticeAttachment) {
                    return;
                }
                getMessages(PopupMessageActivity.this).add(message);
                // The switcher is started only when it is idle, so a running rotation is not
                // restarted by every new message.
                if (!binding.switcher.isRunning()) {
                    binding.switcher.start();
                }
            }
        }
    };

    /**
     * Runs blocking SDK queries, so it is called from loadMessagesAsync on an IO thread, and its
     * string argument is not read. Messages are gathered per recent contact in the order the SDK
     * returns contacts, and tip, full-tip, timely-news and system-notice attachments are dropped.
     */
    public static List loadMessages(String s) {
        List<RecentContact> recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        List<IMMessage> messages = new ArrayList<>();
        String serviceId = KeyValueStore.getDefaultInstance().getString(StringTable.SERVICE_ACCOUNT_KEY);
        long liveTs = KeyValueStore.getDefaultInstance().getLong(StringTable.LIVE_TIMESTAMP_KEY);
        for (RecentContact contact : recentContacts) {
            List<IMMessage> messages1;
            // The stored account's messages are read from the stored time onward, other contacts give their unread ones
            if (TextUtils.equals(serviceId, contact.getContactId())) {
                // An empty P2P message stamped with the stored time acts as the query anchor, and
                // the query returns at most 40 messages on the QUERY_NEW side of it.
                IMMessage anchor = MessageBuilder.createEmptyMessage(contact.getContactId(), SessionTypeEnum.P2P, liveTs);
                messages1 = NIMClient.getService(MsgService.class).queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_NEW, 40, true);
            } else {
                messages1 = NIMClient.getService(MsgService.class).queryUnreadMessageListBlock(contact.getContactId(), SessionTypeEnum.P2P);
            }
            // A null result from either query counts as no messages for that contact.
            if (messages1 != null) {
                for (IMMessage message : messages1) {
                    if (!(message.getAttachment() instanceof TipsAttachment) && !(message.getAttachment() instanceof TipFullAttachment) && !(message.getAttachment() instanceof TimelyNewsAttachment) && !(message.getAttachment() instanceof SystemNoticeAttachment)) {
                        messages.add(message);
                    }
                }
            }
        }
        return messages;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, so all logic sits in this activity.
        return null;
    }

    @Override
    public View createContentView() {
        binding = ClubPopupBinding.inflate(getLayoutInflater(), null, false);
        return binding.root;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        byte[] bs = {};
        StringDecoders.DEFAULT.decode(bs, new byte[]{});
        // Count and bound views both come from the shared messages list, so items added later
        // appear on the switcher's next bind.
        binding.switcher.setAdapter(new AutoSwitchView.SwitcherAdapter(0) {
            @Override
            public View createView(ViewGroup parent) {
                return ViewFlipperMessageSwitchContainerBinding.inflate(getLayoutInflater(), parent, false).rootView;
            }

            @Override
            public void bindView(int index, View view) {
                // The switcher can still call bind while the activity is finishing or destroyed,
                // and binding is skipped in that state.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The index is checked against the current size because loadMessagesAsync may have
                // cleared and refilled the list since the count was taken.
                if (index < getMessages(PopupMessageActivity.this).size() && view instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) view;
                    IMMessage m = messages.get(index);
                    MessageViewBinder.bindMessage(parent, m, true);
                }
            }

            @Override
            public int getCount() {
                return getMessages(PopupMessageActivity.this).size();
            }
        });
        // The close icon ends the popup without starting any payment.
        binding.closeIcon.setOnClickListener(view -> finish());
        // Taps inside the 1200L interval are ignored, so a double tap does not launch two purchase
        // flows.
        binding.root.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                handlePayClick();
            }
        });
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    /**
     * Does nothing when no config was passed. Otherwise it starts loading the after-pop normal URL
     * at once, with a null callback, before setting up close visibility and the background image.
     */
    private void bindPopupData() {
        if (this.popupData != null) {
            if (popupData.getAfterPop() != null && !TextUtils.isEmpty(popupData.getAfterPop().getNormalUrl())) {
                Downloader.loadUrl(popupData.getAfterPop().getNormalUrl(), null);
            }
            // Closing is allowed when the application reports the guide as shown or the config
            // permits it. Otherwise the icon is INVISIBLE and keeps its layout space, and touches
            // outside the popup are ignored.
            boolean showClose = NayoApplication.getInstance().isGuideShown() || popupData.isClose();
            if (showClose) {
                binding.closeIcon.setVisibility(View.VISIBLE);
            } else {
                binding.closeIcon.setVisibility(View.INVISIBLE);
            }
            setFinishOnTouchOutside(showClose);
            binding.popClubImg.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(binding.image, popupData.getBackgroundImgUrl(), 0, 0);
        }
    }

    public final void observeMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed unless the config permits closing or the application feature flag is
        // on. With no config, only the flag decides.
        if ((popupData == null || !popupData.isClose()) && !NayoApplication.getInstance().isFeatureEnabled()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public static void start(Context context, PopupConfig popupData) {
        // Returns without effect when a popup is already the top activity, so repeated triggers
        // never stack popups.
        if ((ActivityStack.Holder.INSTANCE.getTopBaseActivity() instanceof PopupMessageActivity)) {
            return;
        }
        Intent intent = new Intent(context, PopupMessageActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward by removing the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With a null config no extra is written, and initData then finishes the popup
        // immediately.
        if (popupData != null) {
            byte[] bs = {};
            intent.putExtra(StringDecoders.DEFAULT.decode(bs, new byte[]{}), popupData);
        }
        context.startActivity(intent);
    }

    /**
     * Builds purchase parameters from the config's product: its id, its amount, and the popup
     * constant as both source and scene. Returns early when there is no config, and needs
     * getProduct() to be non-null when a config exists.
     */
    public final void handlePayClick() {
        if (popupData == null) {
            return;
        }
        HashMap<String, String> extParams = new HashMap<>();
        // Concatenating with "" turns the numeric id into text, so 42 becomes "42". That text is
        // both the PRODUCT_ID_KEY value and the id argument to the purchase.
        String id = popupData.getProduct().getProductId() + "";
        extParams.put(StringTable.PRODUCT_ID_KEY, id);
        extParams.put(StringTable.SOURCE_KEY, StringTable.POPUP_SOURCE);
        extParams.put(StringTable.AMOUNT_KEY, popupData.getProduct().getAmount());
        extParams.put(StringTable.SCENE_KEY, StringTable.POPUP_SOURCE);
        byte[] bs = {};
        PaymentHelper.purchaseFromActivity(this, extParams, id, StringDecoders.DEFAULT.decode(bs, new byte[]{}));
    }

    /**
     * Runs loadMessages on Schedulers.io() and delivers the list on the main thread. The
     * subscription is disposed with the activity lifecycle, and the empty string only seeds the
     * chain.
     */
    public final void loadMessagesAsync() {
        String anyData = "";
        RxSource.just(anyData).subscribeOn(Schedulers.io()).map(new UnreadMessageMapper(0))
                .observeOn(MainSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<IMMessage>>() {
            @Override
            public void onNext(@NonNull List<IMMessage> imMessages) {
                // The loaded list replaces, rather than merges with, any messages the live
                // observer added before the load finished.
                getMessages(PopupMessageActivity.this).clear();
                messages.addAll(imMessages);
                binding.switcher.start();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initData() {
        // Without an intent or the config extra, the popup closes before any listener, handler or
        // observer is registered.
        if (getIntent() == null || !getIntent().hasExtra(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}))) {
            finish();
            return;
        }
        // The pay listener and event handler are set up before the config is read, and
        // handlePayClick returns early while popupData is still null.
        PaymentHelper.addListener(payListener);
        // A PayRequestEvent registered against this activity runs the same purchase flow as
        // tapping the popup.
        EventBus.registerEventActivity(this, new EventHandler<PayRequestEvent>() {
            @Override
            public String getEventType() {
                byte[] bs = {};
                return StringDecoders.DEFAULT.decode(bs, new byte[]{});
            }

            @Override
            public void onEvent(PayRequestEvent event) {
                handlePayClick();
            }
        });
        popupData = (PopupConfig) getIntent().getSerializableExtra(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        // bindPopupData needs popupData set first, and message loading and live observation start
        // only after the views are configured.
        bindPopupData();
        loadMessagesAsync();
        observeMessages(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops the rotation and removes the pay listener and message observer added in initData,
        // so neither callback reaches a destroyed activity.
        binding.switcher.stop();
        PaymentHelper.removeListener(payListener);
        byte[] bs = {};
        StringDecoders.DEFAULT.decode(bs, new byte[]{});
        observeMessages(false);
        super.onDestroy();
    }

    /**
     * Static accessors that hand out the activity's live fields and purchase flow to code holding
     * only an instance. getMessages returns the list itself, not a copy.
     */
    public static PopupConfig getPopupData(PopupMessageActivity activity) {
        return activity.popupData;
    }

    public static List getMessages(PopupMessageActivity activity) {
        return activity.messages;
    }

    public static ClubPopupBinding getBinding(PopupMessageActivity activity) {
        return activity.binding;
    }

    public static void handlePayClick(PopupMessageActivity activity) {
        activity.handlePayClick();
    }
}
