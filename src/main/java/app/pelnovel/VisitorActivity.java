/*
 * Displays visitor data in three parts: a horizontal strip of selectable top users with a confirm
 * button, a paged list of detail rows, and a boost entry whose state is re-requested on a timer.
 * ChatPresenter2 does all fetching and sending, and its results come back through the VisitorView
 * callbacks onVisitorsLoaded, onBoostStatusLoaded and onMessagesSent. Those callbacks change the
 * topUsers and details lists in place, and the two adapters render those same lists. A refresh
 * asks for the first page with an empty id, while load-more passes the msgId of an item near the
 * end of details as a cursor. A main-looper Handler schedules the next boost request; it is
 * cleared on every new boost status and in onDestroy.
 */
package app.pelnovel;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import main.ListUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.binding.LikeYouBinding;
import app.chat.presenter.ChatPresenter2;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.dialog.PushNoticeDialog;
import app.event.DataEvent;
import app.event.PlaceholderEvent;
import app.event.SyncEvent;
import app.event.UserEvent;
import image.ImageLoader;
import listener.SingleClickListener;
import app.ui.RoundBackgroundSpan;
import view.VisitorView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.common.ui.utils.TimeFormatUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.SemBanner;
import com.calvodor.nayo.lib.model.VisitorListBean;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.SpanTextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VisitorActivity extends BaseActivity<ChatPresenter2> implements VisitorView {

    /**
     * Inflated in createContentView, which BaseActivity has to call before initView and initData
     * touch any view.
     */
    public LikeYouBinding binding;
    /**
     * Animator on ivBoosting that runs only while the boost status is positive; it is cancelled
     * before each new status and in onDestroy.
     */
    public ObjectAnimator avatarAnimator;
    /**
     * The last boost filter received, or null after an empty response; the boost entry click opens
     * its link only while it is set.
     */
    public SemBanner.BoostFilterBean boostFilter;
    /**
     * Created in initView on the main looper; it holds only the delayed requestBoostStatus call,
     * and removeCallbacksAndMessages(null) drops it.
     */
    public Handler handler;

    /**
     * The response from the most recent first-page load, stored even when null, so the top button
     * falls back to sending after a failed refresh.
     */
    public VisitorListBean visitorBean;

    public TopUserAdapter topUserAdapter;
    public VisitorDetailAdapter detailAdapter;

    /**
     * The exact list topUserAdapter renders; it is final so it is cleared and refilled in place,
     * and every change is followed by a notify call.
     */
    public final List<VisitorListBean.VisitorMsgBean.MsgUsersBean> topUsers = new ArrayList<>();
    /**
     * The exact list detailAdapter renders; refreshes replace its contents and load-more appends
     * to them.
     */
    public final List<VisitorListBean.DetailsBean> details = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = LikeYouBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        handler = new Handler(getMainLooper());
        binding.tvLeft.setOnClickListener(v -> finish());
        //TopUser
        binding.rvTopList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, the notifyItemChanged call after a check toggle redraws the row
        // directly instead of animating a change.
        binding.rvTopList.setItemAnimator(null);
        topUserAdapter = new TopUserAdapter(topUsers);
        binding.rvTopList.setAdapter(topUserAdapter);

        //Details
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new VisitorDetailAdapter(details);
        binding.rvList.setAdapter(detailAdapter);
        binding.rvList.setItemAnimator(null);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An empty id means a first page, and onVisitorsLoaded handles it as a full
                // refresh.
                presenter.fetchVisitorInfo("");
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String id = "";
                if (!details.isEmpty()) {
                    // The msgId of an item read from the end of details is the paging cursor; with
                    // no rows the empty id turns load-more into a refresh.
                    id = String.valueOf(ListUtils.getFromEnd(details, 1).getMsgId());
                }
                presenter.fetchVisitorInfo(id);
            }
        });
        topUserAdapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public boolean isIntervalElapsed(long currentTime, View v, int position) {
                boolean intervalElapsed = super.isIntervalElapsed(currentTime, v, position);
                VisitorListBean.VisitorMsgBean.MsgUsersBean item = topUserAdapter.getItemOrNull(position);
                // Reports the interval as elapsed when the item is missing or is in check mode, so
                // selection toggles are never debounced and only link-opening clicks are
                // throttled.
                return intervalElapsed || item == null || item.isCheckVisited();
            }

            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitorListBean.VisitorMsgBean.MsgUsersBean item = topUserAdapter.getItemOrNull(position);
                if (null == item) return;
                String gotoUrl = item.getGotoUrl();
                // Items not in check mode act as links only and leave the selection unchanged.
                if (!item.isCheckVisited()) {
                    ChatNavigator.openUrl(VisitorActivity.this, gotoUrl, false);
                    return;
                }
                item.setChecked(!item.isChecked());
                topUserAdapter.notifyItemChanged(position);
                // Toggling can leave nothing selected, so the confirm button's enabled state is
                // worked out again after each toggle.
                updateConfirmEnabled();
            }
        });
        // Detail clicks go through a debounce listener constructed with 1100, so quick repeat taps
        // don't open the same link several times.
        detailAdapter.setOnItemClickListener(new ItemClickDebounceListener(1100) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitorListBean.DetailsBean item = detailAdapter.getItemOrNull(position);
                if (null == item) return;
                String gotoUrl = item.getGotoUrl();
                ChatNavigator.openUrl(VisitorActivity.this, gotoUrl, false);
            }
        });

        binding.tvTopBtn.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                // Does nothing until a refresh has filled the strip.
                if (CollectionUtils2.isNotEmpty(topUsers)) {
                    VisitorListBean bean = visitorBean;
                    // A link on the visitor message takes priority over sending, and sending with
                    // checkVisitor true happens only when that link is empty.
                    if (null != bean && null != bean.getVisitorMsg() && !TextUtils.isEmpty(visitorBean.getVisitorMsg().getGotoUrl())) {
                        ChatNavigator.openUrl(VisitorActivity.this, visitorBean.getVisitorMsg().getGotoUrl(), false);
                    } else {
                        sendCheckedMessages(true);
                    }
                }
            }
        });

        binding.clBoosting.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                // boostFilter is null until a boost status with a filter arrives, and then the tap
                // is ignored.
                if (null != boostFilter) {
                    ChatNavigator.openUrl(v.getContext(), boostFilter.getBoostGotoUrl(), false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Each handler is tied to this activity through registerEventActivity, and getEventType
        // supplies the key it is matched on.
        EventBus.registerEventActivity(this, new EventHandler<SyncEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(SyncEvent event) {
                // A sync event asks the presenter for type info with its own key, apart from the
                // boost status request.
                presenter.fetchTypeInfo(DecoderHolder.Messages.decode(new byte[]{(byte) 0x13}, new byte[]{}));
            }
        });
        EventBus.registerEventActivity(this, new EventHandler<UserEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(UserEvent event) {
                if (null != event) {
                    //remove user
                    for (int i = details.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(details.get(i).getAccountId(), event.getUid())) {
                            details.remove(i);
                            detailAdapter.notifyItemRemoved(i);
                        }
                    }
                    // Same backwards removal for the top strip; the confirm button's enabled state
                    // is not recomputed here.
                    for (int i = topUsers.size() - 1; i >= 0; i--) {
                        VisitorListBean.VisitorMsgBean.MsgUsersBean userBean = topUsers.get(i);
                        if (TextUtils.equals(userBean.getAccountId(), event.getUid())) {
                            topUsers.remove(i);
                            topUserAdapter.notifyItemRemoved(i);
                        }
                    }
                }
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<DataEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DataEvent event) {
                // Reacts only when the action type equals the ordinal of
                // ChatLeftActionType.VisitorsPage, and then sends the checked users with
                // checkVisitor false.
                if (null != event && null != event.getData()
                        && event.getData().getType() == ChatLeftActionType.VisitorsPage.ordinal()) {
                    sendCheckedMessages(false);
                }
            }
        });
        EventBus.registerEventActivity(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                if (null != event) {
                    // Any non-null event reloads the first page and replaces both lists.
                    presenter.fetchVisitorInfo("");
                }
            }
        });
        // Shows the avatar URL saved in KeyValueStore on the boost entry before any boost status
        // arrives.
        ImageLoader.load(binding.ivBoostAvatar, KeyValueStore.getDefaultInstance().getString(StringTable.avatarUrlKey), 0, 0);
        // Shows the loading state before the first-page request.
        showLoading();
        presenter.fetchVisitorInfo("");
        presenter.fetchTypeInfo(DecoderHolder.Messages.decode(new byte[]{(byte) 0x28}, new byte[]{}));
    }

    /**
     * Runs through the handler after a positive boost status has timed out and asks for the status
     * again.
     */
    private void requestBoostStatus() {
        presenter.fetchTypeInfo(DecoderHolder.Messages.decode(new byte[]{(byte) 0x3c}, new byte[]{}));
    }

    @Override
    public ChatPresenter2 createPresenter() {
        return new ChatPresenter2(this);
    }

    /**
     * Enables the confirm button when at least one top user is checked, and stops at the first
     * checked user it finds.
     */
    public final void updateConfirmEnabled() {
        VisitorListBean.VisitorMsgBean.MsgUsersBean item = null;
        for (VisitorListBean.VisitorMsgBean.MsgUsersBean tp : topUsers) {
            if (tp.isChecked()) {
                item = tp;
                break;
            }
        }
        binding.tvTopBtn.setEnabled(null != item);
    }

    /**
     * Joins the account ids of all checked users into one string, putting a separator after each
     * one, and passes it with checkVisitor to checkAndSend.
     */
    public final void sendCheckedMessages(boolean checkVisitor) {
        StringBuilder sb = new StringBuilder();
        String uid = "";
        String avatar = "";
        // uid and avatar are overwritten on every checked user, so they end up holding the last
        // one; with A, B and C where A and C are checked, uid is C's id while the joined string
        // holds both A and C.
        for (VisitorListBean.VisitorMsgBean.MsgUsersBean topUser : topUsers) {
            if (topUser.isChecked()) {
                uid = topUser.getAccountId();
                avatar = topUser.getAvatarGif();
                sb.append(topUser.getAccountId()).append(DecoderHolder.Messages.decode(new byte[]{(byte) 0xe6}, new byte[]{}));
            }
        }
        if (sb.length() > 0) {
            // Drops the final character, the separator appended after the last id.
            sb.deleteCharAt(sb.length() - 1);
        }
        // When nothing is checked the builder stays empty, so no loading state is shown and no
        // request is made.
        if (sb.length() == 0) return;
        showLoading();
        presenter.checkAndSend(uid, avatar, sb.toString(), checkVisitor);
    }

    @Override
    public void onVisitorsLoaded(String id, VisitorListBean bean) {
        // An empty id means this answers a refresh; otherwise the response is a page to append.
        if (TextUtils.isEmpty(id)) {
            //刷新列表
            binding.refreshLayout.finishRefresh();
            this.visitorBean = bean;
            // After a failed refresh the old rows stay on screen, but visitorBean is now null.
            if (null == bean) return;
            // Hidden first and shown again only if the response has top users, so a message with
            // no users keeps the strip hidden.
            binding.clTop.setVisibility(View.GONE);
            if (null != bean.getVisitorMsg()) {
                List<VisitorListBean.VisitorMsgBean.MsgUsersBean> msgUsers = bean.getVisitorMsg().getMsgUsers();
                topUsers.clear();
                if (CollectionUtils2.isNotEmpty(msgUsers)) {
                    binding.clTop.setVisibility(View.VISIBLE);
                    String title = bean.getVisitorMsg().getTitle();
                    // The title color comes from a decoded string through Color.parseColor, which
                    // throws if that string is not a valid color.
                    int color = Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                    ForegroundColorSpan theme = new ForegroundColorSpan(color);
                    binding.tvVisitorSeeYou.setText(SpanTextUtils.buildSpannedText(title, false, theme));
                    binding.tvTopBtn.setText(bean.getVisitorMsg().getBtnName());
                    topUsers.addAll(msgUsers);
                }
                // Every top user starts checked, and takes its check mode and link from the shared
                // visitor message, which the item click and adapter then read for each user.
                for (VisitorListBean.VisitorMsgBean.MsgUsersBean user : topUsers) {
                    user.setChecked(true);
                    user.setCheckVisited(bean.getVisitorMsg().isCheckVisited());
                    user.setGotoUrl(bean.getVisitorMsg().getGotoUrl());
                }
                topUserAdapter.notifyDataSetChanged();
                // All users were just checked, so this enables the button whenever the strip has
                // any users.
                updateConfirmEnabled();
            }
            this.details.clear();
            if (CollectionUtils2.isNotEmpty(bean.getDetails())) {
                this.details.addAll(bean.getDetails());
            } else {
                // An empty first page also stops further load-more requests.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            detailAdapter.notifyDataSetChanged();
        } else if (null != bean) {
            if (CollectionUtils2.isNotEmpty(bean.getDetails())) {
                binding.refreshLayout.finishLoadMore();
                details.addAll(bean.getDetails());
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The append is made visible by notifying the whole data set instead of only the
            // inserted range.
            detailAdapter.notifyDataSetChanged();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onBoostStatusLoaded(SemBanner bean) {
        // Resets the boost entry to hidden and stops any running animation and pending re-request,
        // so each status response starts from the same state.
        binding.clBoosting.setVisibility(View.GONE);
        binding.flBoosting.clearAnimation();
        if (null != avatarAnimator) {
            avatarAnimator.cancel();
        }
        this.boostFilter = null;
        // Clears every pending message on this handler, which here means the scheduled
        // requestBoostStatus.
        handler.removeCallbacksAndMessages(null);
        if (null == bean || null == bean.getBoostFilter()) {
            return;
        }
        boostFilter = bean.getBoostFilter();
        SemBanner.BoostFilterBean boostFilter = bean.getBoostFilter();
        // A status of -2 leaves the entry hidden, -1 and 0 show the static avatar entry, and any
        // positive value shows the animated entry.
        if (boostFilter.getBoostStatus() == -2) {
            // boost entry stays hidden
        } else if (boostFilter.getBoostStatus() == -1) {
            binding.clBoosting.setVisibility(View.VISIBLE);
            binding.ivBoostAvatar.setVisibility(View.VISIBLE);
            binding.ivLikeYouBoost.setVisibility(View.VISIBLE);
            binding.flBoosting.setVisibility(View.GONE);
        } else if (boostFilter.getBoostStatus() == 0) {
            binding.clBoosting.setVisibility(View.VISIBLE);
            binding.ivBoostAvatar.setVisibility(View.VISIBLE);
            binding.ivLikeYouBoost.setVisibility(View.VISIBLE);
            binding.flBoosting.setVisibility(View.GONE);
        } else if (boostFilter.getBoostStatus() > 0) {
            // Float.parseFloat throws NumberFormatException if the percent text is not a number,
            // before anything is shown.
            float percentNum = Float.parseFloat(bean.getBoostFilter().getBoostPercentNum());
            KeyValueStore.getDefaultInstance().putFloat(StringTable.boostPercentKey, percentNum);
            binding.clBoosting.setVisibility(View.VISIBLE);
            binding.ivBoostAvatar.setVisibility(View.GONE);
            binding.ivLikeYouBoost.setVisibility(View.GONE);
            binding.flBoosting.setVisibility(View.VISIBLE);
            // Animates a float property of ivBoosting from 0 to 360 over 800 ms at constant speed
            // and repeats until cancelled.
            avatarAnimator = ObjectAnimator.ofFloat(binding.ivBoosting, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0, 360);
            avatarAnimator.setDuration(800);
            avatarAnimator.setInterpolator(new LinearInterpolator());
            avatarAnimator.setRepeatCount(Animation.INFINITE);
            avatarAnimator.start();
            String temp = binding.tvBoostUsing.getText().toString();
            SpannableString ssb = new SpannableString(temp);
            // A value of 3dp converted to pixels for this screen is passed to RoundBackgroundSpan
            // together with black.
            int px6 = DisplayUtils.dpToPx(this, 3);
            int black = Color.BLACK;
            RoundBackgroundSpan span = new RoundBackgroundSpan(black, px6);
            // The span covers the label's whole current text.
            ssb.setSpan(span, 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvBoostUsing.setText(ssb, TextView.BufferType.SPANNABLE);
            // poll the boost status again once the current boost time has passed
            handler.postDelayed(VisitorActivity.this::requestBoostStatus, boostFilter.getBoostStatus() * 1000L);
        }
    }

    @Override
    public void onMessagesSent() {
        // The strip is hidden once the presenter reports a successful send.
        binding.clTop.setVisibility(View.GONE);
        ArrayList<String> list = new ArrayList<>();
        for (VisitorListBean.VisitorMsgBean.MsgUsersBean userBean : topUsers) {
            if (userBean.isChecked()) {
                list.add(userBean.getAvatarGif());
            }
        }

        String msg = getString(R.string.message_sent_successfully_single);
        // Uses the plural text when more than one avatar was collected; for example, two checked
        // users give the plural message and one gives the single one.
        if (list.size() > 1) {
            msg = getString(R.string.messages_sent_successfully);
        }
        PushNoticeDialog.show(getSupportFragmentManager(), new NotifyMessage.Builder().setNotify(list, msg)
                .setLocalGotoUrl(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).build());
    }

    @Override
    public void onDestroy() {
        // Stops the endless animation and drops the pending status request so neither outlives the
        // activity.
        if (null != avatarAnimator) {
            avatarAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Binds detail rows, and the click listener in initView opens each row's link.
     */
    public static class VisitorDetailAdapter extends BaseQuickAdapter<VisitorListBean.DetailsBean, BaseViewHolder> {
        public VisitorDetailAdapter(@Nullable List<VisitorListBean.DetailsBean> data) {
            super(R.layout.item_visitor_info_user, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VisitorListBean.DetailsBean item) {
            ImageView avatar = helper.getView(R.id.iv_detail_head);
            // Avatars are shown sharp only in check mode and are blurred with a BlurTransformation
            // of 20 otherwise.
            if (item.isCheckVisited()) {
                ImageLoader.load(avatar, item.getAvatarGif(), R.mipmap.ic_avatar_default, 0);
            } else {
                ImageLoader.loadTransformed(avatar, item.getAvatarGif(), R.mipmap.ic_avatar_default, new BlurTransformation(20));
            }
            // The super-exposure icon is shown only when that flag is set, and the verified badge
            // only when the real-auth status string equals VideoVerifyStatus.PASS.name().
            helper.setGone(R.id.iv_super_expo, !item.isSuperExposure())
                    .setText(R.id.tv_detail_name, item.getNickName())
                    .setText(R.id.tv_detail_des, item.getText())
                    .setText(R.id.tv_detail_time, TimeFormatUtils.formatMillisecond(getContext(), item.getTime()))
                    .setGone(R.id.iv_detail_real, !TextUtils.equals(item.getRealAuthStatus(), VideoVerifyStatus.PASS.name()));
        }
    }

    /**
     * Binds top-strip users; onVisitorsLoaded sets each item's checked flag, check mode and link
     * before it is bound.
     */
    public static class TopUserAdapter extends BaseQuickAdapter<VisitorListBean.VisitorMsgBean.MsgUsersBean, BaseViewHolder> {
        public TopUserAdapter(@Nullable List<VisitorListBean.VisitorMsgBean.MsgUsersBean> data) {
            super(R.layout.item_visitor_top_user, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VisitorListBean.VisitorMsgBean.MsgUsersBean item) {
            ImageView avatar = helper.getView(R.id.iv_avatar);
            if (item.isCheckVisited()) {
                ImageLoader.load(avatar, item.getAvatarGif(), R.mipmap.ic_avatar_default, 0);
            } else {
                ImageLoader.loadTransformed(avatar, item.getAvatarGif(), R.mipmap.ic_avatar_default, new BlurTransformation(20));
            }
            TextView check = helper.getView(R.id.tv_check);
            // The check mark appears only in check mode, matching the click handling that toggles
            // only those items.
            if (item.isCheckVisited()) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }
            // The selected state follows the checked flag, so notifyItemChanged after a toggle
            // updates the mark.
            check.setSelected(item.isChecked());
        }
    }
}
