/*
 * One page of a gift picker. It shows the gifts from an activity-scoped GiftViewModel in a
 * four-column grid, tracks which gift is checked, and asks GiftPresenter to send that gift to the
 * session named in its arguments. A send starts on a gift tap, or on a PageEvent whose page equals
 * this fragment's position. The GiftView callback onGiftSelected handles code 100 by opening the
 * chat or broadcasting an event, and may close the parent dialog. List changes and resumes pass
 * the gift count to a GiftDialog2 parent.
 */
package com.calvodor.nayo.ui.chats.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftList;
import com.calvodor.nayo.lib.model.GiftPanelData;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickDebounceListener;

import app.base.BaseFragment;
import app.binding.GiftPagerFragmentBinding;
import app.chat.presenter.GiftPresenter;
import app.dialog.GiftDialog2;
import app.event.AccountRequestEvent;
import app.event.PageEvent;

import image.ImageLoader;
import decoding.DecoderHolder;
import contract.GiftView;
import viewmodel.GiftViewModel;

import java.util.ArrayList;
import java.util.List;

public class GiftPanelFragment extends BaseFragment<GiftPresenter> implements GiftView {
    public GiftPagerFragmentBinding binding;
    public String sessionId;
    public String sessionType;
    /**
     * Refilled in place by the ViewModel observer; the tap handler and sendSelectedGift read each
     * item's checked value from it.
     */
    public final List<GiftItem> gifts = new ArrayList<>();
    public BaseQuickAdapter<GiftItem, BaseViewHolder> giftAdapter;
    public boolean sendDirect;
    /**
     * When true and the parent is a DialogFragment, a code-100 result closes that dialog.
     */
    public boolean dismissOnSend;
    public GiftViewModel giftViewModel;
    /**
     * Broadcast through EventBus.sendEventGlobal when a code-100 result arrives while sendDirect
     * is false.
     */
    public final AccountRequestEvent eventSubscriber = new AccountRequestEvent(0);
    /**
     * Page index read from the arguments; it stays -1 when none are supplied, and incoming
     * PageEvents are matched against it.
     */
    public int position = -1;


    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void onFirstResume() {

    }


    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = GiftPagerFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void initData() {
        // The handler receives every PageEvent of the decoded type, but only the fragment whose
        // position equals the event's page sends; fragments at other positions ignore it.
        EventBus.registerEvent(this, new EventHandler<PageEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PageEvent event) {
                if (event != null) {
                    if (event.getPage() == position) {
                        sendSelectedGift();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            sessionId = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            sessionType = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            sendDirect = getArguments().getBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            dismissOnSend = getArguments().getBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            position = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), -1);
        }

        // Scoped to the activity, so each fragment that asks the same activity for GiftViewModel
        // gets one shared instance and its gift LiveData.
        giftViewModel = new ViewModelProvider(getActivity()).get(GiftViewModel.class);

        giftAdapter = new BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_gift_dark_pager, gifts) {
            // Binds one grid cell: the name, the image, a free_gift label for bag gifts or the
            // coin amount plus a decoded suffix otherwise, and the selected state.
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, GiftItem giftVoBean) {
                ImageView giftImage = baseViewHolder.getView(R.id.iv_gift_image);
                baseViewHolder.setText(R.id.tv_gift_name, giftVoBean.getName());
                ImageLoader.load(giftImage, AppUtils.getGiftImageUrl(giftVoBean), 0, 0);
                TextView giftPrice = baseViewHolder.getView(R.id.tv_gift_price);
                if (giftVoBean.isCheckBag()) {
                    giftPrice.setText(R.string.free_gift);
                } else {
                    giftPrice.setText(giftVoBean.getCoinAmount() + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }

                // parseBoolean with default false makes a null or unparseable checked string show
                // as not selected.
                if (ParseUtils.parseBoolean(giftVoBean.getChecked(), false)) {
                    baseViewHolder.itemView.setSelected(true);
                } else {
                    baseViewHolder.itemView.setSelected(false);
                }

            }
        };
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new ItemClickDebounceListener(800L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItemOrNull returns null for a position outside the list, and the tap is then
                // ignored.
                GiftItem item = giftAdapter.getItemOrNull(position);
                if (item == null) {
                    return;
                }

                // Mark the tapped gift as checked and all others as unchecked
                if (!TextUtils.equals(item.getChecked(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                    // Rewrites every gift's checked value in one pass, choosing the value by
                    // whether the id matches, then refreshes the whole grid once.
                    for (GiftItem g : gifts) {
                        if (TextUtils.equals(g.getId(), item.getId())) {
                            g.setChecked(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            g.setChecked(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    giftAdapter.notifyDataSetChanged();
                }
                // Runs after every tap, including a tap on a gift that is already checked, so a
                // single tap both selects and sends.
                sendSelectedGift();
            }
        });
        giftViewModel.getGifts().observe(getViewLifecycleOwner(), new Observer<List<GiftItem>>() {
            @Override
            public void onChanged(List<GiftItem> giftVoBeans) {
                // A null or empty input leaves the list empty, which shows tvEmpty.
                gifts.clear();
                if (CollectionUtils2.isNotEmpty(giftVoBeans)) {
                    gifts.addAll(giftVoBeans);
                }
                giftAdapter.notifyDataSetChanged();

                if (gifts.isEmpty()) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.tvEmpty.setVisibility(View.GONE);
                }

                // Only a resumed page reports its count here; a page that is not resumed reports
                // from onResume instead. Example: a resumed page that receives 9 gifts calls
                // adjustListHeight(9).
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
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

    @Override
    public void bindGiftData(GiftPanelData data) {

    }

    @Override
    public void showGifts(GiftList data) {

    }

    /**
     * Only code 100 is acted on; any other code leaves the chat, events and dialog untouched.
     */
    @Override
    public void onGiftSelected(int code, GiftItem item) {
        if (code == 100) {
            if (sendDirect) {
                ChatNavigator.navigateToChat(getContext(), sessionId, sessionType);
            } else {
                EventBus.sendEventGlobal(eventSubscriber);
            }
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws after the
            // activity's state has been saved.
            if (dismissOnSend && getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Takes the first gift whose checked value equals the decoded marker, shows the loading state
     * and hands that gift to the presenter with this page's session id and type. With no match it
     * shows the please_choose_gift toast instead.
     */
    private void sendSelectedGift() {
        GiftItem checkGift = null;
        for (GiftItem gift : gifts) {
            if (TextUtils.equals(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), gift.getChecked())) {
                checkGift = gift;
                break;
            }
        }
        if (checkGift != null) {
            showLoading();
            presenter.sendGiftToUser(checkGift, sessionId, sessionType);
        } else {
            ToastUtils.showResToast(getContext(), R.string.please_choose_gift, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Does nothing unless the parent fragment is a GiftDialog2; in that case it passes the current
     * number of gifts.
     */
    public final void updateParentCount() {
        if (getParentFragment() instanceof GiftDialog2) {
            ((GiftDialog2) getParentFragment()).adjustListHeight(gifts.size());
        }
    }
}
