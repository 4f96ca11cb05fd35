/*
 * Shows one page of gifts in a four-column grid, lets the user pick and send them, and runs a
 * combo mode that counts repeated sends of one gift. The activity-scoped GiftViewModel fills the
 * shared gifts list, and the adapter does full binds on data changes and partial binds for payload
 * refreshes. Taps reach sendGift through GiftItemClickListener, which either sends through the
 * presenter or hands off to applyCombo. applyCombo raises the count, keeps a GiftComboDialog in
 * step and sends early once the total exceeds the coin balance. Presenter results arrive in
 * onGiftAction, which schedules a main-thread message that resets the gift's combo state 500 ms
 * later.
 */
package com.calvodor.nayo.ui.chats.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftList;
import com.calvodor.nayo.lib.model.GiftPanelData;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;

import contract.GiftView;
import app.binding.GiftPagerFragmentBinding;
import app.dialog.CoinRechargeDialog;
import app.dialog.GiftComboDialog;
import app.dialog.GiftDialog2;
import app.event.AccountTransferEvent;
import app.event.GiftSentEvent;
import app.event.PageEvent;
import image.ImageLoader;
import app.chat.presenter.GiftPresenter;
import decoding.StaticFields;
import viewmodel.GiftViewModel;
import app.ui.ProgressRingView;
import app.ui.RoundBackgroundSpan;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class GiftPanelFragment2 extends BaseFragment<GiftPresenter> implements GiftView, Handler.Callback {
    public String chatId;
    public String userId;
    public boolean dialogMode;
    public boolean closeOnSend;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter and
     * GiftItemClickListener keep working on the same instance.
     */
    public final List<GiftItem> gifts = new ArrayList<>();
    public BaseQuickAdapter<GiftItem, BaseViewHolder> adapter;
    public GiftViewModel giftViewModel;
    public GiftPagerFragmentBinding binding;
    /**
     * Sent globally after a result code of 100 when closeOnSend is false; its target account is
     * set to chatId in initView.
     */
    public final AccountTransferEvent eventTag = new AccountTransferEvent(0);
    public Handler handler;
    /**
     * Page this fragment shows; stays -1 when no argument is given, and page and gift-sent events
     * for any other page are ignored by comparing against it.
     */
    public int pageIndex = -1;
    /**
     * Id of the last tapped gift, used to restore the mark after a reload; while it is empty no
     * restore happens.
     */
    public String checkedId = "";

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = GiftPagerFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void initView() {
        // Main-looper handler with this fragment as its callback, so the delayed combo reset runs
        // in handleMessage on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
        // Without arguments every field keeps its default: null ids, both flags false, pageIndex
        // -1.
        if (getArguments() != null) {
            chatId = getArguments().getString(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
            userId = getArguments().getString(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
            closeOnSend = getArguments().getBoolean(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
            dialogMode = getArguments().getBoolean(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
            pageIndex = getArguments().getInt(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}), -1);
        }
        // Runs outside the arguments check, so chatId can be null here.
        eventTag.setToAccountId(chatId);
        // Scoped to the activity, so all gift pages and their parent share one view model and its
        // live data.
        giftViewModel = new ViewModelProvider(getActivity()).get(GiftViewModel.class);

        adapter = new BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_gift_dark_pager, gifts) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, GiftItem giftVoBean) {
                baseViewHolder.setText(R.id.tv_gift_name, giftVoBean.getName());
                baseViewHolder.setGone(R.id.flCombo, !giftVoBean.isCombo());
                ImageLoader.loadImage(baseViewHolder.getView(R.id.iv_gift_image), AppUtils.getGiftImageUrl(giftVoBean), 0, 0);
                TextView tvPrice = baseViewHolder.getView(R.id.tv_gift_price);
                if (giftVoBean.isCheckBag()) {
                    tvPrice.setText(R.string.free_gift);
                } else {
                    tvPrice.setText(giftVoBean.getCoinAmount() + StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                }
                baseViewHolder.itemView.setSelected(ParseUtils.parseBoolean(giftVoBean.getChecked(), false));
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, GiftItem item, @NonNull List<?> payloads) {
                if (!payloads.isEmpty()) {
                    if (item.isCombo()) {
                        holder.itemView.setBackgroundResource(0);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.selector_gift_dark_bg);
                    }
                    // With the first decoded payload key, the name and price hide during a combo,
                    // the count shows in a rounded brand-colored span, and the ring countdown
                    // restarts from full over 3000 ms.
                    if(payloads.contains(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        holder.setGone(R.id.flCombo, !item.isCombo());
                        TextView textView = holder.getView(R.id.tvComboCount);
                        holder.setVisible(R.id.tv_gift_name, !item.isCombo());
                        holder.setVisible(R.id.tv_gift_price, !item.isCombo());
                        String comboText = StaticFields.DECODER.decode(new byte[]{}, new byte[]{}) + item.getComboCount();
                        SpannableString spannableString = new SpannableString(comboText);
                        int bgColor = ContextCompat.getColor(getContext(), R.color.theme_brand6);
                        RoundBackgroundSpan span = new RoundBackgroundSpan(bgColor, Color.WHITE, DisplayUtils.dpToPx(getContext(), 6.0F));
                        spannableString.setSpan(span, 0, comboText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString, TextView.BufferType.SPANNABLE);

                        ProgressRingView viewCountTimer = holder.getView(R.id.viewCountTimer);
                        if (item.isCombo()) {
                            viewCountTimer.animateFromProgress(1f, 3000);
                        }
                    }
                    // With the second decoded payload key only the selected state is refreshed,
                    // leaving the image and texts as they were.
                    if(payloads.contains(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        holder.itemView.setSelected(ParseUtils.parseBoolean(item.getChecked(), false));
                    }
                } else {
                    super.convert(holder, item, payloads);
                }
            }
        };
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With no item animator, payload refreshes redraw cells in place without change
        // animations.
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The listener's base class lets through at most one click per 200 ms.
        adapter.setOnItemClickListener(new GiftItemClickListener(this, 200));
        giftViewModel.getGiftList().observe(getViewLifecycleOwner(), new Observer<List<GiftItem>>() {
            @Override
            public void onChanged(List<GiftItem> giftVoBeans) {
                // A null or empty list from the view model leaves the grid empty.
                GiftPanelFragment2.this.gifts.clear();
                if (CollectionUtils2.isNotEmpty(giftVoBeans)) {
                    GiftPanelFragment2.this.gifts.addAll(giftVoBeans);
                }
                // Restore the previously chosen gift after the list is reloaded
                if(!TextUtils.isEmpty(checkedId) && CollectionsKt.firstOrNull(gifts, e -> TextUtils.equals(e.getId(), checkedId)) != null) {
                    for (GiftItem giftItem : gifts) {
                        // Each item with the marker value is rewritten first, and then the
                        // remembered gift is rewritten, so the remembered gift ends with the
                        // second decoded value.
                        if (giftItem != null && TextUtils.equals(giftItem.getChecked(), StaticFields.DECODER.decode(new byte[]{}, new byte[]{}))) {
                            giftItem.setChecked(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                        }
                        if(giftItem != null && TextUtils.equals(giftItem.getId(), checkedId)) {
                            giftItem.setChecked(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
                GiftPanelFragment2.this.adapter.notifyDataSetChanged();
                // Height is pushed only while resumed, because onResume pushes it when the page
                // becomes current; pages that are not resumed don't resize the parent.
                if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    updateParentCount();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        updateParentCount();
    }

    /**
     * Tells a GiftDialog2 parent how many gifts this page holds so it can size its list; any other
     * parent is ignored.
     */
    private void updateParentCount() {
        if (getParentFragment() instanceof GiftDialog2) {
            ((GiftDialog2) getParentFragment()).adjustListHeight(gifts.size());
        }
    }

    @Override
    public void initData() {
        // On a page event for this page, the first gift carrying the decoded checked marker is
        // sent, or null if none carries it, which makes sendGift show the choose-gift toast.
        EventBus.registerEvent(this, new EventHandler<PageEvent>() {

            @Override
            public String getEventType() {
                return StaticFields.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PageEvent data) {
                if (data == null || data.getPage() != pageIndex) {
                    return;
                }
                GiftItem checked = null;
                for (GiftItem e : gifts) {
                    if (TextUtils.equals(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}), e.getChecked())) {
                        checked = e;
                        break;
                    }
                }
                // Passing true routes a torrent gift to a direct send instead of into combo
                // counting.
                sendGift(checked, true);
            }
        });
        // On a gift-sent event for this page whose gift is in this list and not yet marked sent,
        // the event's gift object is sent through the direct path.
        EventBus.registerEvent(this, new EventHandler<GiftSentEvent>() {
            @Override
            public void onEvent(GiftSentEvent data) {
                if (data.getGift() != null && data.getPosition() == pageIndex) {
                    if (CollectionsKt.indexOfFirst(gifts, e -> TextUtils.equals(e.getId(), data.getGift().getId())) > -1) {
                        if (!data.isSent()) {
                            sendGift(data.getGift(), true);
                        }
                    }
                }
            }

            @Override
            public String getEventType() {
                return StaticFields.DECODER.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    @Override
    public void onFirstResume() {

    }

    /**
     * Routing: a torrent gift tapped directly (sendBeforeSplit false), or a gift already sent
     * early in its combo, goes to applyCombo to count one more hit. Anything else is sent through
     * the presenter. For example, three taps on a torrent gift call applyCombo three times and
     * leave comboCount at 3. After a direct send of a gift in combo, its matching combo dialog is
     * marked sent and closed, and the gift's combo state is cleared.
     */
    public final void sendGift(GiftItem bean, boolean sendBeforeSplit) {
        if (bean != null) {
            if(!sendBeforeSplit && bean.isTorrent()) {
                applyCombo(bean);
                return;
            }
            if(bean.isComboSent()) {
                applyCombo(bean);
                return;
            }
            presenter.sendGift(bean, chatId, userId);
            if(bean.isCombo()) {
                Fragment frag = getParentFragmentManager().findFragmentByTag(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                if(frag instanceof GiftComboDialog) {
                    GiftComboDialog giftDialog = ((GiftComboDialog) frag);
                    if(TextUtils.equals(giftDialog.getGiftId(), bean.getId())) {
                        giftDialog.setSent(true);
                        giftDialog.dismissAllowingStateLoss();
                    }
                }
                bean.setCombo(false);
                bean.setComboCount(0);
                // Every cell is refreshed with the combo payload because the cleared gift can sit
                // at any position.
                if(!gifts.isEmpty()) {
                    adapter.notifyItemRangeChanged(0, gifts.size(), StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            // Within this file, a null gift comes only from the page-event path when no gift is
            // marked.
            ToastUtils.showResToast(getContext(), R.string.please_choose_gift, 0);
        }
    }


    /**
     * Keeps at most one other gift in combo: the last gift in combo, if it is a different gift, is
     * reset before this gift's count goes up by one. The combo dialog is updated in place when it
     * already shows this gift; otherwise it is closed and a new one is shown for this gift.
     */
    public final void applyCombo(GiftItem item) {
        GiftItem combo = CollectionsKt.lastOrNull(gifts, e -> e.isCombo());
        if(combo != null && !TextUtils.equals(item.getId(), combo.getId())) {
            combo.setCombo(false);
            combo.setComboCount(0);
        }
        item.setCombo(true);
        item.setComboCount(item.getComboCount() + 1);
        if(!gifts.isEmpty()) {
            // An empty list has no range to refresh, so a full refresh is issued instead.
            adapter.notifyItemRangeChanged(0, gifts.size(), StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
        } else {
            adapter.notifyDataSetChanged();
        }
        Fragment frag = getParentFragmentManager().findFragmentByTag(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
        if(frag instanceof GiftComboDialog) {
            GiftComboDialog giftDialog = ((GiftComboDialog) frag);
            if(TextUtils.equals(giftDialog.getGiftId(), item.getId())) {
                giftDialog.setGift(item);
            } else {
                if(frag instanceof GiftComboDialog) {
                    ((GiftComboDialog) frag).dismissAllowingStateLoss();
                }
                GiftComboDialog.showGiftDialog(getParentFragmentManager(), item, chatId, userId, pageIndex);
            }
        } else {
            GiftComboDialog.showGiftDialog(getParentFragmentManager(), item, chatId, userId, pageIndex);
        }
        // When no panel data is loaded the balance counts as 0, so any positive combo total
        // triggers the early send. For example, a coin amount of "10" at count 3 gives 30, and
        // against a balance of 25 the gift is sent now. A non-numeric coin amount leaves the total
        // at 0.
        int balance = giftViewModel.getPanelData().getValue() != null ? giftViewModel.getPanelData().getValue().getLeftCoins() : 0;
        int coinPrice = 0;
        try {
            coinPrice = Integer.parseInt(item.getCoinAmount()) * item.getComboCount();
        } catch (Exception ignore) {}
        // Send at once when the combo total goes beyond the remaining coins
        if(coinPrice > balance) {
            // comboSent limits the early send to once per combo; later hits route back into
            // applyCombo through sendGift until handleMessage clears the flag.
            if(!item.isComboSent()) {
                item.setComboSent(true);
                presenter.sendGift(item, chatId, userId);
            }
        }
    }

    @Override
    public void onWalletLoaded(GiftPanelData data) {

    }

    @Override
    public void onDataLoaded(GiftList data) {

    }

    @Override
    public void onGiftAction(int action, GiftItem bean) {
        if(action == 100) {
            if(closeOnSend) {
                if (getActivity() != null) {
                    ChatNavigator.openChat(getContext(), chatId, userId);
                }
            } else {
                EventBus.sendEventGlobal(eventTag);
            }
            if(dialogMode && getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
            }
        } else if(action == 112) {
            if(getActivity() != null) {
                CoinRechargeDialog.showWithTaskId(getActivity().getSupportFragmentManager(),  null);
            }
        }
        // Reset the combo state of this gift shortly afterwards
        handler.removeMessages(0);
        Message message = Message.obtain();
        message.what = 0;
        message.obj = bean;
        handler.sendMessageDelayed(message, 500);
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Drops pending resets so handleMessage doesn't touch the adapter or fragment manager
        // after the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if(msg.what == 0 && msg.obj instanceof GiftItem) {
            final GiftItem bean = (GiftItem) msg.obj;
            Fragment frag = getParentFragmentManager().findFragmentByTag(StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
            if(frag instanceof GiftComboDialog) {
                GiftComboDialog giftDialog = ((GiftComboDialog) frag);
                if(TextUtils.equals(giftDialog.getGiftId(), bean.getId())) {
                    giftDialog.setSent(true);
                    giftDialog.dismissAllowingStateLoss();
                }
            }
            bean.setComboSent(false);
            bean.setComboCount(0);
            bean.setCombo(false);
            if(!gifts.isEmpty()) {
                adapter.notifyItemRangeChanged(0, gifts.size(), StaticFields.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }
}
