/*
 * Shows a list of system notifications loaded through RichTextBridge and filtered by pageTag. Taps
 * lead to an in-app browser, a URL handler, a chat, or a VIP purchase dialog. initView wires the
 * toolbar, the RecyclerView and the click listeners. initData observes the selected tag from
 * RecentViewModel, maps it to pageTag, retitles the page and calls loadNotifications. Tapping a
 * row or one of its buttons calls markRead, and its success reloads the list; the fetch and
 * mark-read observers are collected in one CompositeDisposable that onDestroy clears, and finish
 * waits for a mark-all-read call before the page actually closes.
 */
package app.pelnovel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.common.ui.utils.TimeFormatUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SystemNotifyType;
import com.calvodor.nayo.enums.VisitFromType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.ButtonGroup;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.model.NotificationRecord;
import com.calvodor.nayo.model.PushMessage;
import com.calvodor.nayo.utils.ButtonStyler;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.RichTextBridge;

import app.main2.NayoApplication;
import app.binding.SystemNotifyBinding;
import app.preview.BrowserActivity;
import app.dialog.VipPurchaseDialog;
import app.dialog.SelectOptionDialog;
import app.config3.StringTable;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import viewmodel.RecentViewModel;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends BaseActivity<BasePresenter> {

    public SystemNotifyBinding binding;
    public RecentViewModel viewModel;
    /**
     * The filter passed to fetchNotifications; it starts as a decoded default and is replaced on
     * every selected-tag change in initData.
     */
    public String pageTag = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});

    /**
     * Backing list for the adapter built in initView; loadNotifications refills this same list in
     * place and then notifies the adapter.
     */
    public final List<NotificationRecord> notifications = new ArrayList<>();
    public NotifyAdapter adapter;
    /**
     * Receives the fetch and mark-read observers in their onStart callbacks, so onDestroy can
     * dispose any request still running.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = SystemNotifyBinding.inflate(
                getLayoutInflater(),
                null,
                false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider; initData observes its selected tag to
        // choose what is loaded.
        viewModel = new ViewModelProvider(this).get(RecentViewModel.class);
        // Goes through the overridden finish, so the back button also marks everything read before
        // closing.
        binding.tvLeft.setOnClickListener(v -> finish());
        binding.tvTitle.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifyAdapter(notifications);
        binding.rvList.setAdapter(adapter);
        binding.tvTitle.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View it) {
                new SelectOptionDialog()
                        .show(getSupportFragmentManager(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        });

        // Row tap: like, visit and topic-like types go straight to handleVisitNotify. Other types
        // prefer buttonUrl over gotoUrl. URLs starting with the decoded prefix open in
        // BrowserActivity, others go through ChatNavigator.openUrl, and handleVisitNotify is the
        // fallback when openUrl reports false.
        adapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                // Read through the activity's typed adapter field rather than the listener
                // parameter, so a NotificationRecord comes back; a null result ends the tap
                // without marking anything read.
                NotificationRecord nyNotificationInfo = NotifyActivity.this.adapter.getItemOrNull(position);
                if (null == nyNotificationInfo) {
                    return;
                }
                PushMessage messageBean = nyNotificationInfo.getPushContentBean();
                if (messageBean != null) {
                    String jumpUrl = messageBean.getGotoUrl();
                    String buttonUrl = messageBean.getButtonUrl();
                    String type = messageBean.getType();
                    if (TextUtils.equals(SystemNotifyType.LIKED.name(), type)
                            || TextUtils.equals(SystemNotifyType.VISITED.name(), type)
                            || TextUtils.equals(SystemNotifyType.TOPIC_LIKED.name(), type)) {
                        // These three types match handleVisitNotify's own type check, so it shows
                        // either the VIP dialog or the chat.
                        handleVisitNotify(messageBean.getFromAccountId(), messageBean.getCheckVisited(), type);
                    } else {
                        // Items with a button group are handled by the child click listener
                        if (messageBean.getButtonGroup() != null && CollectionUtils2.isNotEmpty(messageBean.getButtonGroup().getButtons())) {
                            // Returning here also skips markRead below, so rows with buttons are
                            // marked read only through the child click listener.
                            return;
                        }

                        if (TextUtils.isEmpty(buttonUrl)) {
                            if (TextUtils.isEmpty(jumpUrl)) {
                                handleVisitNotify(messageBean.getFromAccountId(), messageBean.getCheckVisited(), type);
                            } else {
                                // Only gotoUrl is used on this path, because buttonUrl is empty.
                                if (jumpUrl.startsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                                    BrowserActivity.start(NotifyActivity.this, jumpUrl);
                                } else {
                                    // A false result means openUrl did not handle the URL, which
                                    // triggers the handleVisitNotify fallback.
                                    boolean open = ChatNavigator.openUrl(NotifyActivity.this, jumpUrl, false);
                                    if (!open) {
                                        handleVisitNotify(messageBean.getFromAccountId(), messageBean.getCheckVisited(), type);
                                    }
                                }
                            }
                        } else {
                            // A non-empty buttonUrl always wins over gotoUrl, even when both are
                            // set.
                            if (buttonUrl.startsWith(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                                BrowserActivity.start(NotifyActivity.this, buttonUrl);
                            } else {
                                boolean open = ChatNavigator.openUrl(NotifyActivity.this, buttonUrl, false);
                                if (!open) {
                                    handleVisitNotify(messageBean.getFromAccountId(), messageBean.getCheckVisited(), type);
                                }
                            }
                        }
                    }
                    // Reached for every non-null message except rows with buttons; markRead
                    // reloads the list once the server call succeeds.
                    NotifyActivity.this.markRead(position);
                }
            }
        });
        // Child clicks arrive only for tv_btn and tv_sub_btn, the ids registered in NotifyAdapter.
        adapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                NotificationRecord nyNotificationInfo = NotifyActivity.this.adapter.getItemOrNull(position);
                if (null == nyNotificationInfo) {
                    return;
                }
                PushMessage messageBean = nyNotificationInfo.getPushContentBean();
                // Example: with buttons [A, B], tv_btn opens A's gotoUrl and tv_sub_btn opens B's.
                // A button with an empty gotoUrl still marks the row read.
                if (v.getId() == R.id.tv_btn) {
                    if (messageBean != null
                            && messageBean.getButtonGroup() != null
                            && !CollectionUtils2.isEmpty(messageBean.getButtonGroup().getButtons())) {
                        ButtonInfo buttonInfo = messageBean.getButtonGroup().getButtons().get(0);
                        if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                            ChatNavigator.openUrl(NotifyActivity.this, buttonInfo.getGotoUrl(), false);
                        }
                        NotifyActivity.this.markRead(position);
                        return;
                    }
                    // Without a button group, the primary button behaves exactly like tapping the
                    // row, reusing the row listener registered above.
                    adapter.getOnItemClickListener().onItemClick(adapter, v, position);
                } else if (v.getId() == R.id.tv_sub_btn) {
                    // The secondary button needs at least two buttons; otherwise the tap does
                    // nothing and the row stays unread.
                    if (messageBean != null
                            && messageBean.getButtonGroup() != null
                            && !CollectionUtils2.isEmpty(messageBean.getButtonGroup().getButtons())
                            && messageBean.getButtonGroup().getButtons().size() >= 2) {
                        ButtonInfo buttonInfo = messageBean.getButtonGroup().getButtons().get(1);
                        if (!TextUtils.isEmpty(buttonInfo.getGotoUrl())) {
                            ChatNavigator.openUrl(NotifyActivity.this, buttonInfo.getGotoUrl(), false);
                        }
                        NotifyActivity.this.markRead(position);
                    }
                }
            }
        });
    }

    // Marks all notifications as read before the page actually closes
    @Override
    public void finish() {
        // The loading indicator stays up until a callback arrives. Both onNext and onError close
        // the page, so a failed mark-all-read still lets the user leave.
        showLoading();
        RichTextBridge.markAllRead(new io.reactivex.rxjava3.observers.DisposableObserver<List<NotificationRecord>>() {
            @Override
            public void onNext(@Nullable List<NotificationRecord> list) {
                hideLoading();
                NotifyActivity.this.finishSuper();
            }

            @Override
            public void onError(@Nullable Throwable e) {
                hideLoading();
                NotifyActivity.this.finishSuper();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the base finish directly, so closing from the observer does not re-enter the override
     * and start another mark-all-read.
     */
    private void finishSuper() {
        super.finish();
    }

    @Override
    public void initData() {
        // Three decoded comparisons map each emitted tag to pageTag, with a decoded fallback for
        // any other value. The raw tag then becomes the title and the list is fetched again with
        // the new filter.
        viewModel.getSelectedTag().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals(s, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    pageTag = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                } else if (TextUtils.equals(s, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    pageTag = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                } else if (TextUtils.equals(s, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    pageTag = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                } else {
                    pageTag = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                }
                // The title shows the tag as emitted, not the mapped pageTag.
                binding.tvTitle.setText(s);
                loadNotifications();
            }
        });
    }

    /**
     * Acts only for like, visit and topic-like types; any other type does nothing here. If the
     * stored visited-open flag is false, checkVisited parses to false and the guide has not been
     * shown, the VIP purchase dialog opens. Otherwise the chat with accountId opens. Example:
     * checkVisited "true" opens the chat directly.
     */
    public final void handleVisitNotify(String accountId, String visitChecked, String type) {
        if (TextUtils.equals(SystemNotifyType.LIKED.name(), type)
                || TextUtils.equals(SystemNotifyType.VISITED.name(), type)
                || TextUtils.equals(SystemNotifyType.TOPIC_LIKED.name(), type)) {
            boolean visitedOpened = KeyValueStore.getDefaultInstance().getBoolean(StringTable.VISITED_OPEN_KEY, false);
            // The second argument, false, is passed as the fallback for the checkVisited string.
            boolean visited = ParseUtils.parseBoolean(visitChecked, false);
            if (!visitedOpened && !visited && !NayoApplication.getInstance().isGuideShown()) {
                VipPurchaseDialog.showFrom(getSupportFragmentManager(), VisitFromType.VISITED_VISITED_PAGE_TRIAL.name(), 1);
            } else {
                ChatNavigator.openChat(NotifyActivity.this, accountId);
            }
        }
    }

    public final void loadNotifications() {
        // Requests the list for the current pageTag. On error only the empty view is shown, and
        // the previously loaded rows remain in the list.
        RichTextBridge.fetchNotifications(new io.reactivex.rxjava3.observers.DisposableObserver<List<NotificationRecord>>() {
            @Override
            public void onError(@Nullable Throwable e) {
                binding.clEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }

            // Tracked so the request is disposed in onDestroy
            @Override
            public void onStart() {
                disposables.add(this);
            }

            @Override
            public void onNext(@Nullable List<NotificationRecord> infoList) {
                // Cleared before the emptiness check, so an empty or null result also empties the
                // list.
                notifications.clear();
                if (CollectionUtils2.isEmpty(infoList)) {
                    binding.clEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.clEmpty.setVisibility(View.GONE);
                    notifications.addAll(infoList);
                }
                // Called on both branches, so the adapter always matches the refilled list.
                adapter.notifyDataSetChanged();
            }
        }, true, pageTag);
    }

    public final void markRead(int position) {
        // Sends the adapter position of the tapped row to RichTextBridge; on success the whole
        // list is fetched again, and on error nothing changes on screen.
        RichTextBridge.markRead(new io.reactivex.rxjava3.observers.DisposableObserver<List<NotificationRecord>>() {
            // Tracked so the request is disposed in onDestroy
            @Override
            public void onStart() {
                disposables.add(this);
            }

            @Override
            public void onNext(List<NotificationRecord> nyNotificationInfos) {
                loadNotifications();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, position);
    }

    @Override
    public void onDestroy() {
        // Disposes the tracked observers, so their callbacks do not reach the binding after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    public static class NotifyAdapter extends BaseProviderMultiAdapter<NotificationRecord> {

        /**
         * Both providers and both button ids are registered here, so every row type can report
         * clicks on tv_btn and tv_sub_btn.
         */
        public NotifyAdapter(@Nullable List<NotificationRecord> data) {
            super(data);
            addChildClickViewIds(R.id.tv_btn, R.id.tv_sub_btn);
            addItemProvider(new BigNotifyProvider());
            addItemProvider(new SmallNotifyProvider());
        }

        /**
         * Returns 0, the big layout, when there is no message or imageType is 0, and 1, the small
         * layout, for any other imageType. Example: imageType 2 uses the small layout.
         */
        @Override
        public int getItemType(@NonNull List<? extends NotificationRecord> data, int position) {
            NotificationRecord nyNotificationInfo = data.get(position);
            if (nyNotificationInfo.getPushContentBean() != null) {
                if (nyNotificationInfo.getPushContentBean().getImageType() == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
            return 0;
        }

    }

    public static class BigNotifyProvider extends BaseItemProvider<NotificationRecord> {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_system_notify_layout_big;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NotificationRecord item) {
            ImageView ivImage = helper.getView(R.id.iv_item_system_notify_image);
            TextView tvTitle = helper.getView(R.id.tv_item_system_notify_title);
            TextView tvTime = helper.getView(R.id.tv_item_system_notify_time);
            TextView tvContent = helper.getView(R.id.tv_item_system_notify_msg_content);
            TextView tvBtn = helper.getView(R.id.tv_btn);
            TextView tvSubBtn = helper.getView(R.id.tv_sub_btn);

            tvTime.setText(TimeFormatUtils.formatMillisecond(getContext(), item.getTime()));
            PushMessage pushContentBean = item.getPushContentBean();
            // imageUrl is null without a message and empty when the message has no image. When
            // imageType is 0 and the URL contains a decoded substring, that substring is removed;
            // otherwise the URL is used as given.
            String imageUrl = pushContentBean == null ? null :
                    TextUtils.isEmpty(pushContentBean.getImgUrl()) ? "" :
                            pushContentBean.getImgUrl().contains(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                                    && pushContentBean.getImageType() == 0 ? pushContentBean.getImgUrl().replace(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "") :
                                    pushContentBean.getImgUrl();
            String type = pushContentBean == null ? null : pushContentBean.getType();
            String msgBody = pushContentBean == null ? null : pushContentBean.getMessageBody();
            String title = pushContentBean == null ? null : pushContentBean.getTitle();
            String buttonName = pushContentBean == null ? null : pushContentBean.getButtonName();
            if (TextUtils.isEmpty(imageUrl)) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.load(ivImage, imageUrl, 0, 0);
            }
            // PRODUCT rows show the title and the content view even when the body is empty. All
            // other types hide the title and show content only when there is a body.
            if (TextUtils.equals(SystemNotifyType.PRODUCT.name(), type)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(msgBody)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                }
            }
            // Reset on each bind, because the row view may be reused; it becomes visible only when
            // a second non-null ButtonInfo exists.
            tvSubBtn.setVisibility(View.GONE);
            // With a button group, buttonName is ignored and both buttons take their look from
            // ButtonStyler. An empty group leaves both buttons hidden.
            if (pushContentBean != null && pushContentBean.getButtonGroup() != null) {
                ButtonGroup buttonGroup = pushContentBean.getButtonGroup();
                tvBtn.setVisibility(View.GONE);
                if (CollectionUtils2.isNotEmpty(buttonGroup.getButtons())) {
                    ButtonInfo buttonInfo1 = buttonGroup.getButtons().get(0);
                    if (buttonInfo1 != null) {
                        tvBtn.setVisibility(View.VISIBLE);
                        ButtonStyler.applyButtonStyle(getContext(), tvBtn, buttonInfo1, 1, 18);
                    }
                    if (buttonGroup.getButtons().size() > 1) {
                        ButtonInfo buttonInfo2 = buttonGroup.getButtons().get(1);
                        if (buttonInfo2 != null) {
                            tvSubBtn.setVisibility(View.VISIBLE);
                            ButtonStyler.applyButtonStyle(getContext(), tvSubBtn, buttonInfo2, 1, 18);
                        }
                    }
                }
            } else {
                // Without a group, a non-empty buttonName labels the primary button. Tapping it
                // falls through to the row tap handler.
                if (TextUtils.isEmpty(buttonName)) {
                    tvBtn.setVisibility(View.GONE);
                } else {
                    tvBtn.setVisibility(View.VISIBLE);
                    tvBtn.setText(buttonName);
                }
            }

            // Set for every type, including rows whose content view was hidden above.
            tvContent.setText(msgBody);
        }
    }

    /**
     * Layout for view type 1; the image is shown only when imageType is 1.
     */
    public static class SmallNotifyProvider extends BaseItemProvider<NotificationRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_system_notify_layout_small;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NotificationRecord item) {
            ImageView ivImage = helper.getView(R.id.iv_item_system_notify_image);
            TextView tvTitle = helper.getView(R.id.tv_item_system_notify_title);
            TextView tvTime = helper.getView(R.id.tv_item_system_notify_time);
            TextView tvContent = helper.getView(R.id.tv_item_system_notify_msg_content);
            TextView tvBtn = helper.getView(R.id.tv_btn);
            TextView tvSubBtn = helper.getView(R.id.tv_sub_btn);
            tvTime.setText(TimeFormatUtils.formatMillisecond(getContext(), item.getTime()));
            PushMessage pushContentBean = item.getPushContentBean();
            // Unlike the big layout, no substring is removed from the URL. An imageType other than
            // 1 yields an empty URL, which hides the image.
            String imageUrl = pushContentBean == null ? null : TextUtils.isEmpty(pushContentBean.getImgUrl()) ? "" : pushContentBean.getImageType() == 1 ? pushContentBean.getImgUrl() : "";
            String type = pushContentBean == null ? null : pushContentBean.getType();
            String msgBody = pushContentBean == null ? null : pushContentBean.getMessageBody();
            String title = pushContentBean == null ? null : pushContentBean.getTitle();
            String buttonName = pushContentBean == null ? null : pushContentBean.getButtonName();
            if (TextUtils.isEmpty(imageUrl)) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.load(ivImage, imageUrl, 0, 0);
            }
            // Unlike the big layout, the title text is not set inside this branch; it is set at
            // the end of convert.
            if (TextUtils.equals(SystemNotifyType.PRODUCT.name(), type)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(msgBody)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                }
            }
            // Same button rules as the big layout: the group decides both buttons when present,
            // otherwise buttonName alone decides the primary one.
            tvSubBtn.setVisibility(View.GONE);
            if (pushContentBean != null && pushContentBean.getButtonGroup() != null) {
                ButtonGroup buttonGroup = pushContentBean.getButtonGroup();
                tvBtn.setVisibility(View.GONE);
                if (CollectionUtils2.isNotEmpty(buttonGroup.getButtons())) {
                    ButtonInfo buttonInfo1 = buttonGroup.getButtons().get(0);
                    if (buttonInfo1 != null) {
                        tvBtn.setVisibility(View.VISIBLE);
                        ButtonStyler.applyButtonStyle(getContext(), tvBtn, buttonInfo1, 1, 18);
                    }
                    if (buttonGroup.getButtons().size() > 1) {
                        ButtonInfo buttonInfo2 = buttonGroup.getButtons().get(1);
                        if (buttonInfo2 != null) {
                            tvSubBtn.setVisibility(View.VISIBLE);
                            ButtonStyler.applyButtonStyle(getContext(), tvSubBtn, buttonInfo2, 1, 18);
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(buttonName)) {
                    tvBtn.setVisibility(View.GONE);
                } else {
                    tvBtn.setVisibility(View.VISIBLE);
                    tvBtn.setText(buttonName);
                }
            }
            // The title is set for every type but is visible only for PRODUCT rows.
            tvTitle.setText(title);
            tvContent.setText(msgBody);
        }
    }
}
