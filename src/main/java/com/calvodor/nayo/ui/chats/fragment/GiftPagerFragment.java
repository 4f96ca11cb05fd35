/*
 * Shows a four-column grid of gifts taken from an activity-scoped GiftViewModel, and turns taps,
 * page events and send results into gift sends or combo streaks. initView reads the room
 * arguments, builds an adapter whose payload binds redraw only the combo and checked state, and
 * observes the gift list. initData registers event-bus handlers that send this page's checked
 * gift. dispatchGift either sends at once through the presenter or hands off to applyCombo, which
 * raises a combo counter and shows or updates a GiftComboDialog. Each presenter result posts a
 * delayed main-thread message, and handleMessage uses it to clear the combo state; the gifts list,
 * mutated in place, backs the adapter throughout.
 */
package com.calvodor.nayo.ui.chats.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import app.binding.GiftPagerFragmentBinding;
import contract.GiftView;
import app.dialog.CoinRechargeDialog;
import app.dialog.GiftComboDialog;
import app.dialog.GiftDialog2;
import app.event.AccountTransferEvent;
import app.event.GiftSentEvent;
import app.event.PageEvent;
import image.ImageLoader;
import app.chat.presenter.GiftPresenter;
import decoding.DecoderHolder;
import viewmodel.GiftViewModel;
import app.ui.ProgressRingView;
import app.ui.RoundBackgroundSpan;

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

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class GiftPagerFragment extends BaseFragment<GiftPresenter> implements GiftView, Handler.Callback {

    /**
     * Its target account is set to roomId in initView; it is broadcast globally after a result
     * with code 100 when the fragment is not standalone.
     */
    public final AccountTransferEvent eventTarget = new AccountTransferEvent(0);

    public GiftPagerFragmentBinding binding;
    /**
     * The adapter is built over this exact list, so it is cleared and refilled in place rather
     * than reassigned; otherwise the adapter would keep showing the old list.
     */
    public final List<GiftItem> gifts = new ArrayList<>();
    public BaseQuickAdapter<GiftItem, BaseViewHolder> giftAdapter;
    public GiftViewModel giftViewModel;

    public String roomId;
    public String roomType;
    public boolean isStandalone;
    public boolean dismissOnSend;
    /**
     * Stays -1 when no argument is given. It is compared with PageEvent.getPage and
     * GiftSentEvent.getPosition so that only the fragment for the matching page reacts.
     */
    public int pageIndex = -1;

    public Handler handler;
    /**
     * Written by the click listener and kept across list refreshes, so the checked mark can be
     * restored when the observer gets a new list.
     */
    public String checkedGiftId = "";

    // Static accessors used by the item click listener and callbacks
    public static void dispatchGiftStatic(GiftPagerFragment fragment, GiftItem gift, boolean isClick) {
        fragment.dispatchGift(gift, isClick);
    }

    public static void refreshGiftCount(GiftPagerFragment fragment) {
        fragment.updateGiftCount();
    }

    public static void setCheckedGiftId(GiftPagerFragment fragment, String checkedGiftId) {
        fragment.checkedGiftId = checkedGiftId;
    }

    public static int getPageIndex(GiftPagerFragment fragment) {
        return fragment.pageIndex;
    }

    public static BaseQuickAdapter getGiftAdapter(GiftPagerFragment fragment) {
        return fragment.giftAdapter;
    }

    public static String getCheckedGiftId(GiftPagerFragment fragment) {
        return fragment.checkedGiftId;
    }

    public static List getGifts(GiftPagerFragment fragment) {
        return fragment.gifts;
    }

    public static GiftPagerFragmentBinding getBinding(GiftPagerFragment fragment) {
        return fragment.binding;
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void initView() {
        // Bound to the main looper with this fragment as callback, so the delayed reset messages
        // from onGiftActionResult arrive in handleMessage on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
        if (getArguments() != null) {
            roomId = getArguments().getString(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
            roomType = getArguments().getString(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
            isStandalone = getArguments().getBoolean(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
            dismissOnSend = getArguments().getBoolean(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
            pageIndex = getArguments().getInt(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), -1);
        }
        // Runs even when there are no arguments, in which case the target account is null.
        eventTarget.setToAccountId(roomId);
        // Scoped to the activity, so every page and the parent share the same gift list and panel
        // data.
        giftViewModel = new ViewModelProvider(getActivity()).get(GiftViewModel.class);
        giftAdapter = new BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_gift_dark_pager, gifts) {
            @Override
            public void convert(@NonNull BaseViewHolder viewHolder, GiftItem item) {
                viewHolder.setText(R.id.tv_gift_name, item.getName());
                viewHolder.setGone(R.id.flCombo, !item.isCombo());
                ImageLoader.display((ImageView) viewHolder.getView(R.id.iv_gift_image), AppUtils.getGiftImageUrl(item), 0, 0);
                TextView tvPrice = viewHolder.getView(R.id.tv_gift_price);
                if (item.isCheckBag()) {
                    tvPrice.setText(R.string.free_gift);
                } else {
                    // Paid gifts show their coin amount followed by a decoded suffix; bag gifts
                    // show the free label instead.
                    tvPrice.setText(item.getCoinAmount() + DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                }

                // The checked flag is a string, parsed as a boolean and treated as false when it
                // is missing or unparseable.
                viewHolder.itemView.setSelected(ParseUtils.parseBoolean(item.getChecked(), false));
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, GiftItem item, @NonNull List<?> payloads) {
                // Non-empty payloads come from the notifyItemChanged and notifyItemRangeChanged
                // calls in this class and in the listener. They refresh only the background, combo
                // overlay or selection, while an empty list falls back to a full bind.
                if (!payloads.isEmpty()) {
                    if (item.isCombo()) {
                        holder.itemView.setBackgroundResource(0);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.selector_gift_dark_bg);
                    }
                    // For a combo payload, name and price are hidden while a combo is active, and
                    // the overlay shows the decoded prefix plus the count, drawn on a rounded
                    // brand-colour background.
                    if (payloads.contains(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                        holder.setGone(R.id.flCombo, !item.isCombo());
                        TextView tvComboCount = holder.getView(R.id.tvComboCount);
                        holder.setVisible(R.id.tv_gift_name, !item.isCombo());
                        holder.setVisible(R.id.tv_gift_price, !item.isCombo());
                        final String multiply = DecoderHolder.messages.decode(new byte[]{}, new byte[]{}) + item.getComboCount();
                        SpannableString spannableString = new SpannableString(multiply);
                        final int selectColor = ContextCompat.getColor(getContext(), R.color.theme_brand6);
                        final int textColor2 = Color.WHITE;
                        spannableString.setSpan(new RoundBackgroundSpan(selectColor, textColor2, DisplayUtils.dpToPx(getContext(), 6.0F)), 0, multiply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvComboCount.setText(spannableString, TextView.BufferType.SPANNABLE);
                        ProgressRingView viewCountTimer = holder.getView(R.id.viewCountTimer);
                        if (item.isCombo()) {
                            // Each combo payload on a combo item restarts the ring from full over
                            // 3000 ms, so every extra tap resets the countdown.
                            viewCountTimer.animateFromProgress(1f, 3000);
                        }
                    }

                    if (payloads.contains(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                        holder.itemView.setSelected(ParseUtils.parseBoolean(item.getChecked(), false));
                    }

                } else {
                    super.convert(holder, item, payloads);
                }
            }
        };
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With no item animator, the payload updates redraw cells in place instead of running
        // change animations.
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(giftAdapter);
        // Taps closer together than 200 ms are dropped by the debounce listener.
        giftAdapter.setOnItemClickListener(new ThrottledItemClickListener(this, 200));

        giftViewModel.getGiftListLiveData().observe(getViewLifecycleOwner(), new Observer<List<GiftItem>>() {
            @Override
            public void onChanged(List<GiftItem> giftItemList) {
                gifts.clear();

                if (CollectionUtils2.isNotEmpty(giftItemList)) {
                    gifts.addAll(giftItemList);
                }
                // The checked mark is rebuilt only when the remembered id is still in the new
                // list. The loop clears every item carrying the matching checked value and then
                // marks the item whose id matches.
                if (!TextUtils.isEmpty(checkedGiftId) && CollectionsKt.firstOrNull(gifts, giftItem -> TextUtils.equals(giftItem.getId(), checkedGiftId)) != null) {
                    for (GiftItem giftVo : gifts) {
                        if (giftVo != null && TextUtils.equals(giftVo.getChecked(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                            giftVo.setChecked(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                        }
                        if (giftVo != null && TextUtils.equals(giftVo.getId(), checkedGiftId)) {
                            giftVo.setChecked(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                giftAdapter.notifyDataSetChanged();

                if (gifts.isEmpty()) {
                    binding.tvEmpty.setText(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.tvEmpty.setVisibility(View.GONE);
                }

                // The parent's height is adjusted only while resumed; otherwise onResume does it
                // later.
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    GiftPagerFragment.refreshGiftCount(GiftPagerFragment.this);
                }
            }
        });
    }

    private void updateGiftCount() {
        // Only a GiftDialog2 parent is resized; any other parent is left as it is.
        if ((getParentFragment() instanceof GiftDialog2)) {
            ((GiftDialog2) getParentFragment()).adjustListHeight(gifts.size());
        }
    }

    /**
     * Order of checks: a null gift shows a toast; a torrent gift reached by a non-click, or a gift
     * whose combo was already sent, goes to applyCombo; anything else is sent now. If that gift
     * had an active combo, the combo is then closed and reset.
     */
    private void dispatchGift(GiftItem gift, boolean isClick) {
        if (gift == null) {
            ToastUtils.showResToast(getContext(), R.string.please_choose_gift, 0);
            return;
        }
        if (!isClick && gift.isTorrent()) {
            applyCombo(gift);
            return;
        }
        if (gift.isComboSent()) {
            applyCombo(gift);
            return;
        }
        presenter.sendGift(gift, roomId, roomType);
        if (gift.isCombo()) {
            // The combo dialog is found by the same decoded tag in the parent fragment manager
            // that applyCombo and handleMessage use.
            final Fragment comboDialog = getParentFragmentManager().findFragmentByTag(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
            if (comboDialog instanceof GiftComboDialog && TextUtils.equals(((GiftComboDialog) comboDialog).getGiftId(), gift.getId())) {
                ((GiftComboDialog) comboDialog).setSent(true);
                ((GiftComboDialog) comboDialog).dismissAllowingStateLoss();
            }
            gift.setCombo(false);
            gift.setComboCount(0);
            if (!gifts.isEmpty()) {
                // The payload is sent across the whole range, because the cell showing the old
                // combo state can be at any position.
                giftAdapter.notifyItemRangeChanged(0, gifts.size(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initData() {
        // Both handlers are registered with this fragment as owner.
        EventBus.registerEvent(this, new EventHandler<PageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PageEvent event) {
                // Only the page whose index matches reacts. It sends the first gift marked
                // checked, and a null result makes dispatchGift show the "choose a gift" toast.
                if (event != null && event.getPage() == pageIndex) {
                    GiftItem checkedGift = null;
                    for (GiftItem giftItem : gifts) {
                        if (TextUtils.equals(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), giftItem.getChecked())) {
                            checkedGift = giftItem;
                            break;
                        }
                    }
                    dispatchGift(checkedGift, true);
                }
            }
        });
        EventBus.registerEvent(this, new EventHandler<GiftSentEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(GiftSentEvent event) {
                if (event.getGift() != null && event.getPosition() == pageIndex) {
                    final int index = CollectionsKt.indexOfFirst(gifts, item -> TextUtils.equals(item.getId(), event.getGift().getId()));
                    // The gift must exist in this page's list and must not be marked sent yet. The
                    // event's own gift object is dispatched, not the matching list item.
                    if (index > -1 && !event.isSent()) {
                        dispatchGift(event.getGift(), true);
                    }
                }
            }
        });
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = GiftPagerFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Pending reset messages are dropped so that handleMessage does not touch the parent
            // fragment manager or the adapter after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateGiftCount();
    }

    @Override
    public void onFirstResume() {

    }

    // Resets the combo state of the gift posted after a send result
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // what 0 is the only message this handler is sent, posted by onGiftActionResult with the
        // gift as obj.
        if (msg.what == 0) {
            if (msg.obj instanceof GiftItem) {

                GiftItem item = (GiftItem) msg.obj;
                Fragment comboDialog = getParentFragmentManager().findFragmentByTag(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                if (comboDialog instanceof GiftComboDialog && TextUtils.equals(((GiftComboDialog) comboDialog).getGiftId(), item.getId())) {
                    ((GiftComboDialog) comboDialog).setSent(true);
                    ((GiftComboDialog) comboDialog).dismissAllowingStateLoss();
                }
                // All three combo fields are reset, so the next tap on this gift starts a fresh
                // combo from count 1.
                item.setComboSent(false);
                item.setComboCount(0);
                item.setCombo(false);
                if (!gifts.isEmpty()) {
                    giftAdapter.notifyItemRangeChanged(0, gifts.size(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Every message is reported as handled, including ones with another what or obj.
        return true;
    }

    private void applyCombo(final GiftItem item) {
        // Only one gift keeps a combo at a time: the last gift matching ComboGiftPredicate is
        // reset when it differs from the tapped item.
        GiftItem comboGift = (GiftItem) CollectionsKt.lastOrNull(gifts, new ComboGiftPredicate(0));
        if (comboGift != null && !TextUtils.equals(item.getId(), comboGift.getId())) {
            comboGift.setCombo(false);
            comboGift.setComboCount(0);
        }
        item.setCombo(true);
        // The count goes up by one per call; a first tap gives 1, and a third tap on the same gift
        // gives 3.
        item.setComboCount(item.getComboCount() + 1);
        if (!gifts.isEmpty()) {
            giftAdapter.notifyItemRangeChanged(0, gifts.size(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
        } else {
            giftAdapter.notifyDataSetChanged();
        }
        final Fragment fragment = getParentFragmentManager().findFragmentByTag(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
        // An open dialog for the same gift is reused and handed the updated item; a dialog for
        // another gift is dismissed and a new one shown.
        if (!(fragment instanceof GiftComboDialog) || !TextUtils.equals(item.getId(), ((GiftComboDialog) fragment).getGiftId())) {
            if (fragment instanceof GiftComboDialog) {
                ((GiftComboDialog) fragment).dismissAllowingStateLoss();
            }
            GiftComboDialog.showGiftDialog(getParentFragmentManager(), item, roomId, roomType, pageIndex);
        } else {
            ((GiftComboDialog) fragment).setGift(item);
        }
        // The balance comes from the panel data and is 0 when the panel has not loaded yet.
        int leftCoins = giftViewModel.getPanelLiveData().getValue() != null ? giftViewModel.getPanelLiveData().getValue().getLeftCoins() : 0;
        int coins = 0;
        try {
            // Example: a coin amount of "10" with combo count 3 gives 30. If leftCoins is 25, then
            // 30 > 25, so the gift is marked comboSent and sent at once. An amount that fails to
            // parse leaves coins at 0.
            coins = Integer.parseInt(item.getCoinAmount()) * item.getComboCount();
        } catch (Exception e) {
        }
        // comboSent stops a repeat send here, and dispatchGift also routes any later tap on this
        // gift back to applyCombo.
        if (coins > leftCoins && !item.isComboSent()) {
            item.setComboSent(true);
            presenter.sendGift(item, roomId, roomType);
        }
    }

    @Override
    public void onDataReceived(GiftList data) {

    }

    @Override
    public void onGiftActionResult(int code, GiftItem gift) {
        // Code 100 opens the chat room when standalone and otherwise broadcasts eventTarget, then
        // may dismiss the parent dialog. Code 112 opens the coin recharge dialog.
        if (code == 100) {
            if (isStandalone) {
                if (getActivity() != null) {
                    ChatNavigator.openChatRoom(getContext(), roomId, roomType);
                }
            } else {
                EventBus.sendEventGlobal(eventTarget);
            }
            if (dismissOnSend && getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
            }
        } else if (code == 112) {
            if (getActivity() != null) {
                CoinRechargeDialog.showWithTaskId(getActivity().getSupportFragmentManager(), null);
            }
        }
        // Runs for every result code. Removing earlier messages means only the latest gift is
        // reset, 500 ms after the last result.
        handler.removeMessages(0);
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = gift;
        handler.sendMessageDelayed(msg, 500);
    }

    @Override
    public void onBalanceUpdated(GiftPanelData data) {

    }
}
