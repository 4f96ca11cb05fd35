/*
 * Shows a full-screen bottom gift panel for sending gifts to the user given by otherId. The static
 * show methods pack the caller's choices into fragment arguments, and onViewCreated reads them
 * back, builds a tabbed ViewPager2 and registers event-bus handlers. onStart asks the
 * GiftPresenter for panel and account data, and the GiftView callbacks bindGiftData and showGifts
 * push the results into an activity-scoped GiftViewModel, the tab titles and the balance views.
 * The static visibleFlag is shared by all instances: it is set when a view is inflated and cleared
 * when dismiss or dismissAllowingStateLoss runs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.GiftTitleType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.GiftBanner;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftList;
import com.calvodor.nayo.lib.model.GiftPanelData;
import com.calvodor.nayo.lib.model.GiftTitleItem;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.ui.chats.fragment.GiftPagerFragment;
import com.calvodor.nayo.ui.chats.fragment.GiftPanelFragment;
import com.calvodor.nayo.ui.chats.fragment.GiftPanelFragment2;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import listener.SingleClickListener;
import contract.GiftView;
import app.binding.DialogSendGiftBinding;
import app.event.AccountRequestEvent;
import app.event.AccountTransferEvent;
import events.CloseGiftDialogEvent;
import app.event.PageEvent;
import app.event.TaskEvent2;
import app.pelnovel.GuardDetailActivity;
import app.chat.presenter.GiftPresenter;
import app.ui.RoundBackgroundSpan;
import decoding.DecoderHolder;
import viewmodel.GiftViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The type parameter ties the base class's presenter to GiftPresenter, which createPresenter
 * builds with this dialog as its view.
 */
public class GiftDialog2 extends BaseDialogFragment<GiftPresenter> implements GiftView {
    /**
     * Null until inflateView runs, so any code that touches views must run after view creation.
     */
    public DialogSendGiftBinding binding;
    /**
     * otherId, from, joinChat and closeAction are copied from the arguments in onViewCreated and
     * then forwarded into every page fragment's arguments in createFragment.
     */
    public String otherId;
    public String from;
    public boolean joinChat;
    public boolean closeAction;
    /**
     * Cleared the first time bindGiftData applies the requested tab, so that tab is applied at
     * most once; later bindGiftData calls still move the pager to the gift tab.
     */
    public boolean needsPosition = true;
    public GiftViewModel viewModel;
    /**
     * Read from the arguments in onViewCreated; only decides whether the guard banner is shown.
     */
    public boolean guardEnabled = false;
    /**
     * Static, so it reflects the most recent inflate or dismiss of any instance, not one
     * particular dialog.
     */
    public static final AtomicBoolean visibleFlag = new AtomicBoolean(false);

    /**
     * Opens the panel with no requested tab and the guard banner hidden.
     */
    public static void showDefault(FragmentManager fm, String otherId) {
        showAt(fm, otherId, "", false);
    }

    /**
     * Always passes an empty from and false for joinChat, closeAction and byShortUrl, whatever the
     * caller wanted before.
     */
    public static void showAt(FragmentManager fm, String otherId, String position, boolean guardEnable) {
        showFull(fm, otherId, "", false, false, position, false, guardEnable);
    }

    /**
     * Every option goes into the arguments Bundle, so it is restored with the fragment after
     * recreation instead of living only in fields.
     */
    public static void showFull(FragmentManager fm, String otherId, String from, boolean joinChat,
                                boolean closeAction, String position, boolean byShortUrl, boolean guardEnable) {
        GiftDialog2 dialog = new GiftDialog2();
        Bundle args = new Bundle();
        args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), otherId);
        // When from is empty its key is left out, so the getString in onViewCreated returns null
        // rather than an empty string.
        if (!TextUtils.isEmpty(from)) {
            args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), from);
        }
        args.putBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), joinChat);
        args.putBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), closeAction);
        args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), position);
        args.putBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), byShortUrl);
        args.putBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), guardEnable);
        dialog.setArguments(args);
        // show commits a fragment transaction, so the view and the argument reads in onViewCreated
        // happen later, not during this call.
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showWithGuard(FragmentManager fm, String otherId, boolean guardEnable) {
        showAt(fm, otherId, "", guardEnable);
    }

    /**
     * These static accessors read instance state through a dialog reference; several anonymous
     * listeners below call them with GiftDialog2.this.
     */
    public static boolean isJoinChat(GiftDialog2 dialog) {
        return dialog.joinChat;
    }

    public static List<GiftTitleItem> getTitles(GiftDialog2 dialog) {
        return dialog.titles;
    }

    public static PageEvent getTabSelectHandler(GiftDialog2 dialog) {
        return dialog.tabSelectHandler;
    }

    public static DialogSendGiftBinding getBinding(GiftDialog2 dialog) {
        return dialog.binding;
    }

    public static GiftPanelData getGiftInfo(GiftDialog2 dialog) {
        return dialog.giftInfo;
    }

    public static GiftViewModel getViewModel(GiftDialog2 dialog) {
        return dialog.viewModel;
    }

    /**
     * Runs the same transfer check as onStart, using the current otherId and from.
     */
    public static void refreshTransfer(GiftDialog2 dialog) {
        dialog.notifyPresenter();
    }

    /**
     * Both presenter accessors return the one GiftPresenter held in the presenter field.
     */
    public static BasePresenter getTransferPresenter(GiftDialog2 dialog) {
        return dialog.presenter;
    }

    public static BasePresenter getAccountPresenter(GiftDialog2 dialog) {
        return dialog.presenter;
    }

    public static boolean isCloseAction(GiftDialog2 dialog) {
        return dialog.closeAction;
    }

    public static String getOtherId(GiftDialog2 dialog) {
        return dialog.otherId;
    }

    public static String getFrom(GiftDialog2 dialog) {
        return dialog.from;
    }

    // ===============礼物
    public GiftPanelData giftInfo;
    public GiftBanner banner;
    /**
     * Final and refilled in place by bindGiftData, so the pager adapter and tab mediator, which
     * both read it by position, keep seeing the same list.
     */
    public final List<GiftTitleItem> titles = new ArrayList<>();
    public FragmentStateAdapter pagerAdapter;
    /**
     * A single reusable event, starting at page 0; the send button overwrites its page with the
     * current tab index before posting it.
     */
    public final PageEvent tabSelectHandler = new PageEvent(0);

    /**
     * The red dot is hidden first so it reappears only when the latest bag list has at least one
     * gift; a null list leaves the view model's bag gifts untouched.
     */
    @Override
    public void showGifts(GiftList data) {
        binding.ivBagRed.setVisibility(View.GONE);
        if (data != null) {
            viewModel.setBagGifts(data.getGifts());
            if (CollectionUtils2.isNotEmpty(data.getGifts())) {
                binding.ivBagRed.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The transfer target is otherId only when the arguments exist and a specific boolean argument
     * is true; otherwise an empty id is sent along with from.
     */
    public final void notifyPresenter() {
        String junId = "";
        if (getArguments() != null) {
            if (getArguments().getBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                junId = otherId;
            }
        }
        presenter.checkTransfer(junId, from);
    }

    public final void setBanner(ArrayList<GiftBanner> data) {

    }

    /**
     * Turns off decor fitting so content draws behind the system bars; the bottom inset is then
     * applied by hand through the listener in onViewCreated.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // ==== 明确开启 Edge-to-Edge ====
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // ==== 初始化窗体 ====
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Removing the dim and filling the whole screen lets the root view itself catch taps
        // outside the panel, which the flRoot listener turns into a dismiss.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(true, false);
    }

    /**
     * The flag is cleared before the base dismiss so it is already false once dismissal starts.
     */
    @Override
    public void dismiss() {
        visibleFlag.set(false);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        visibleFlag.set(false);
        super.dismissAllowingStateLoss();
    }

    /**
     * Example: 9 items give 258dp, while 8 or fewer give 224dp. The height is written into the
     * existing layout params, so requestLayout is what makes the change take effect.
     */
    public void adjustListHeight(int itemCount) {
        int defaultHeight = DisplayUtils.dpToPx(getContext(), 224.0F);
        int expandedHeight = (itemCount > 8) ?
                DisplayUtils.dpToPx(getContext(), 258.0F) :
                defaultHeight;
        ViewGroup.LayoutParams params = binding.pager.getLayoutParams();
        params.height = expandedHeight;
        binding.pager.requestLayout();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag turns true on view inflation, which comes before the dialog is actually on
        // screen.
        visibleFlag.set(true);
        binding = DialogSendGiftBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the Dialog created after it, so it has to run in onCreate, before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * onStart runs on every start, so the loading state, transfer check and user info request
     * repeat whenever the dialog comes back to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        showLoading();
        notifyPresenter();
        presenter.loadUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This close event goes out before this dialog registers its own CloseGiftDialogEvent
        // handler further down.
        EventBus.sendEvent(this, new CloseGiftDialogEvent(0));
        // 底部占位高度随窗口底部 inset 调整
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // The spacer height follows the system bar bottom inset but is never below 1px;
                // for example an inset of 48px gives 48px and an inset of 0 gives 1px. The insets
                // are returned as received, so child views still get them.
                Insets inset = WindowInsetsUtils.getSystemBarInsets(insets);
                if (getBinding(GiftDialog2.this).bottomBar.getLayoutParams().height != inset.bottom) {
                    binding.bottomBar.getLayoutParams().height = Math.max(inset.bottom, 1);
                    binding.bottomBar.requestLayout();
                }
                return insets;
            }
        });

        // Only five options are read back here; position is read later in bindGiftData.
        if (getArguments() != null) {
            otherId = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            from = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            joinChat = getArguments().getBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            closeAction = getArguments().getBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            guardEnabled = getArguments().getBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Scoped to the activity, so the view model outlives this dialog and is shared with other
        // fragments of the same activity; getActivity must not be null here.
        viewModel = new ViewModelProvider(getActivity()).get(GiftViewModel.class);

        // Constructed with this fragment, so page fragments live in this dialog's child fragment
        // manager and follow its lifecycle.
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The page class is chosen by title type; an unknown type gets an empty Fragment
                // so the page count still matches titles.
                GiftTitleItem title = titles.get(position);
                Fragment fragment;
                if (TextUtils.equals(title.getTitleType(), GiftTitleType.gift.name())) {
                    fragment = new GiftPanelFragment2();
                } else if (TextUtils.equals(title.getTitleType(), GiftTitleType.specialGift.name())) {
                    fragment = new GiftPagerFragment();
                } else if (TextUtils.equals(title.getTitleType(), GiftTitleType.bag.name())) {
                    fragment = new GiftPanelFragment();
                } else {
                    fragment = new Fragment();
                }
                Bundle args = new Bundle();
                args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), otherId);
                if (!TextUtils.isEmpty(from)) {
                    args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), from);
                }
                args.putBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), joinChat);
                args.putBoolean(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), closeAction);
                // Each page gets its own index, the same value the send button later reports
                // through tabSelectHandler.
                args.putInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // Zero until bindGiftData fills titles, so the pager starts out empty.
                return titles.size();
            }
        };
        binding.pager.setAdapter(pagerAdapter);
        // The first child of a ViewPager2 is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        binding.pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The mediator asks for tab text by position from titles, and it rebuilds the tabs when
        // the adapter reports a data change.
        new TabLayoutMediator(binding.tab, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position).getName());
            }
        }).attach();

        // Closes this dialog when a CloseGiftDialogEvent arrives; dismissAllowingStateLoss does
        // not throw if the event comes after the fragment's state was saved.
        EventBus.registerEventDelay(this, 30L, new EventHandler<CloseGiftDialogEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(CloseGiftDialogEvent eventBo) {
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                dismissAllowingStateLoss();
            }
        });
        // Unlike notifyPresenter, this re-check always sends an empty transfer id.
        EventBus.registerEvent(this, new EventHandler<TaskEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(TaskEvent2 eventBo) {
                presenter.checkTransfer("", from);
            }
        });

        // Reloads balance and account details whenever an account request is posted.
        EventBus.registerEvent(this, new EventHandler<AccountRequestEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AccountRequestEvent event) {
                presenter.loadUserInfo();
            }
        });

        // Null events are ignored; any other event re-runs the transfer check.
        EventBus.registerEvent(this, new EventHandler<AccountTransferEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(AccountTransferEvent event) {
                if (event != null) {
                    notifyPresenter();
                }
            }
        });

        // With the full-screen window, a tap on the root outside the panel closes the dialog.
        binding.flRoot.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                GiftDialog2.this.dismissAllowingStateLoss();
            }
        });

        binding.tvRecharge.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // The recharge dialog is shown through the parent fragment manager with a null
                // task id, not as a child of this dialog.
                CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
            }
        });

        binding.tvSend.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // The shared PageEvent is updated with the visible tab before it is posted, so
                // receivers read the page from the current tap.
                getTabSelectHandler(GiftDialog2.this).setPage(getBinding(GiftDialog2.this).pager.getCurrentItem());
                EventBus.sendEventGlobal(getTabSelectHandler(GiftDialog2.this));
            }
        });

        // The selected gift is reset to null right away so the value is handled once; the null
        // that follows is skipped by the check below. The balance is lowered locally: 100 coins
        // and a price of "30" give 70, a price of "150" gives 0, and a price that does not parse
        // leaves the balance as it was.
        viewModel.getSelectedGift().observe(getViewLifecycleOwner(), new Observer<GiftItem>() {
            @Override
            public void onChanged(GiftItem giftVoBean) {
                if (giftVoBean != null) {
                    getViewModel(GiftDialog2.this).setSelectedGift(null);
                    if (getGiftInfo(GiftDialog2.this) != null) {
                        int leftCoins = getGiftInfo(GiftDialog2.this).getLeftCoins();
                        String price = giftVoBean.getCoinAmount();
                        try {
                            leftCoins -= Integer.parseInt(price);
                            if (leftCoins < 0) {
                                leftCoins = 0;
                            }
                            getGiftInfo(GiftDialog2.this).setLeftCoins(leftCoins);
                            binding.tvBalance.setText(AppUtils.formatNumber(getGiftInfo(GiftDialog2.this).getLeftCoins()));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        binding.tvFrozen.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // The toast shows only when panel data exists and carries a non-empty text.
                if (getGiftInfo(GiftDialog2.this) != null && !TextUtils.isEmpty(giftInfo.getText())) {
                    ToastUtils.showToast(getContext(), giftInfo.getText(), Toast.LENGTH_SHORT);
                }
            }
        });

        binding.clBanner.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                // Opens the guard detail screen for otherId and then closes the panel.
                Intent intent = new Intent(getContext(), GuardDetailActivity.class);
                intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), getOtherId(GiftDialog2.this));
                startActivity(intent);
                GiftDialog2.this.dismissAllowingStateLoss();
            }
        });

        if (guardEnabled) {
            binding.clBanner.setVisibility(View.VISIBLE);
        } else {
            binding.clBanner.setVisibility(View.GONE);
        }
        // The rounded background span covers the whole text, using a parsed colour and a 6dp
        // value.
        String numText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(numText);
        int backgroundColor = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        spannableString.setSpan(new RoundBackgroundSpan(backgroundColor, DisplayUtils.dpToPx(getContext(), 6.0F)), 0, numText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvNum.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    /**
     * A null result changes nothing. Otherwise the view model is filled first, then titles are
     * replaced and the adapter told, and only then is the current tab set.
     */
    @Override
    public void bindGiftData(GiftPanelData data) {
        giftInfo = data;
        if (giftInfo != null) {
            viewModel.setGifts(giftInfo.getGifts());
            viewModel.setSpecialGifts(giftInfo.getSpecialGifts());
            viewModel.setPanelData(giftInfo);
            titles.clear();
            titles.addAll(giftInfo.getTitles());
            pagerAdapter.notifyDataSetChanged();

            // Example: with titles bag, gift, specialGift and a requested position type of bag,
            // the first load moves to index 1 and then to 0; later loads stop at 1.
            int defaultIndex = kotlin.collections.CollectionsKt.indexOfFirst(titles, title -> TextUtils.equals(title.getTitleType(), GiftTitleType.gift.name()));
            if (defaultIndex > -1) {
                binding.pager.setCurrentItem(defaultIndex, false);
            }
            if (getArguments() != null) {
                if (needsPosition) { // 仅执行一次
                    needsPosition = false;
                    String positionType = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(positionType)) {
                        int x = kotlin.collections.CollectionsKt.indexOfFirst(titles, title -> TextUtils.equals(title.getTitleType(), positionType));
                        if (x > -1) {
                            binding.pager.setCurrentItem(x, false);
                        }
                    }
                }
            }
            // The frozen text is shown only for a frozen count above 0; one decoded word is picked
            // for counts above 1 and the fallback otherwise, and Locale.ENGLISH keeps the
            // formatted number in ASCII digits.
            binding.tvBalance.setText(AppUtils.formatNumber(giftInfo.getLeftCoins()));
            binding.tvFrozen.setVisibility(View.GONE);
            if (giftInfo.getFrozenCoin() > 0) {
                binding.tvFrozen.setVisibility(View.VISIBLE);
                String fallbackText = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                String selectedText = giftInfo.getFrozenCoin() > 1
                        ? DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                        : fallbackText;
                binding.tvFrozen.setText(String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), giftInfo.getFrozenCoin(), selectedText));
            }
        }
    }

    @Override
    public void onGiftSelected(int type, GiftItem gift) {

    }
}
