/*
 * Shows visitors as a two-column card grid, pages through them with a cursor, and gates unseen
 * cards behind a trial count or purchase dialogs. Each resume and each refresh clears the cursor
 * and asks the presenter for the first page. Later pages are requested with the last item's
 * message id. showPageData receives each page: an empty cursor means the page replaces the list
 * and sets the title, banner and bottom button, while a non-empty cursor means the page is
 * appended. Tapping an unseen card with trials left asks the presenter for detail. onVisitedDetail
 * then marks the visitor seen, spends one trial, flips the card and opens the chat once the flip
 * ends. The fields cursor, pageData and items are shared by all these callbacks.
 */
package app.visited;

import app.main.MainActivity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VipFromType;
import com.calvodor.nayo.enums.VisitFromType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ActionResult;
import com.calvodor.nayo.lib.model.VisitedPageData;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.binding.ChatEmptyBinding;
import app.binding.FragmentLikeMeBinding;

import app.dialog.BottomActionDialog;
import app.dialog.VipPurchaseDialog;

import app.event.BareEvent2;
import app.event.PlaceholderEvent;
import app.event.UserEvent;

import app.base.BaseFragment;
import app.seeme.SeeMeAdapter;
import app.config3.StringTable;
import app.presenter4.ItemDetailPresenter;
import app.ui.DecodedAppender;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import listener.SingleClickListener;
import app.contract.DetailView;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

public class VisitedFragment extends BaseFragment<ItemDetailPresenter> implements DetailView {

    /**
     * An empty string asks for the first page. Otherwise it holds the message id of the last
     * loaded item, and showPageData checks it to choose between replacing and appending.
     */
    public String cursor = "";
    /**
     * Latest non-null page. Its trial count, action types and pop-up beans decide what every click
     * does until another non-null page arrives; a null page leaves it unchanged.
     */
    public VisitedPageData pageData;
    /**
     * Built once in initView and handed to the adapter as its empty view whenever items ends up
     * empty.
     */
    public ChatEmptyBinding emptyBinding;
    /**
     * Main-looper handler that delays opening the chat after a card flip.
     */
    public Handler mainHandler;
    public SeeMeAdapter adapter;
    /**
     * The same list instance backs SeeMeAdapter, so each change here must be followed by an
     * adapter notify call.
     */
    public final List<VisitedPageData.DetailsBean> items = new ArrayList<>();
    public FragmentLikeMeBinding binding;


    // Resets the refresh state and loads the first page again.
    private void resetData() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.resetNoMoreData();
        cursor = "";
        presenter.loadMore(cursor);
    }

    /**
     * Runs after the card flip. It requests the first page again, hides the trial banner, then
     * opens the chat one second later.
     */
    public static class AnimEndListener extends AnimatorListenerAdapter {
        public final VisitedFragment owner;
        public final ActionResult bean;
        public final String accountId;

        public AnimEndListener(VisitedFragment owner, ActionResult bean, String accountId) {
            this.owner = owner;
            this.bean = bean;
            this.accountId = accountId;
        }

        /**
         * Returns early when the fragment has no activity, which can happen during the delay
         * before this runs. An action type of 1 opens a plain chat; any other type, or a null
         * bean, opens the chat with an extra type string from the decoder.
         */
        public static void openDetail(AnimEndListener lAnimEndListener, ActionResult lBean, String lAccountId) {
            if (lAnimEndListener.owner.getActivity() == null) {
                return;
            }
            if (lBean != null && lBean.getActionType() == 1) {
                ChatNavigator.openChat(lAnimEndListener.owner.getActivity(), lAccountId);
            } else {
                ChatNavigator.openChatWithType(lAnimEndListener.owner.getActivity(), lAccountId,
                        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Loads with an empty cursor argument but leaves owner.cursor as it is; showPageData
            // reads owner.cursor, so that field decides whether this result replaces or appends.
            owner.presenter.loadMore("");
            owner.binding.seeMeTrial.setVisibility(View.GONE);
            // The lambda captures this listener, so bean and accountId are read when the delayed
            // task runs, 1000 ms after the flip ends.
            owner.mainHandler.postDelayed(() -> openDetail(this, bean, accountId), 1000);
        }
    }

    // Marks the visitor as seen, flips its card and opens the chat when the flip ends.
    @Override
    public void onVisitedDetail(String accountId, ActionResult bean, View clickView) {
        // Searches only the latest page's details. The first match is marked seen and the trial
        // count drops by one and is persisted. For example, 3 left becomes 2 and 2 is stored. The
        // break stops a duplicate entry from spending a second trial.
        if (pageData != null && pageData.getDetails() != null) {
            for (VisitedPageData.DetailsBean detailsBean : pageData.getDetails()) {
                if (TextUtils.equals(detailsBean.getAccountId(), accountId)) {
                    detailsBean.setCheckVisited(true);
                    pageData.setVisitedTrialLeftTimes(pageData.getVisitedTrialLeftTimes() - 1);
                    int visitedTimes = pageData.getVisitedTrialLeftTimes();
                    KeyValueStore.getDefaultInstance().putInt(StringTable.KEY_VISITED_TRIAL_LEFT_TIMES, visitedTimes);
                    break;
                }
            }
        }

        // Looks the visitor up in the displayed list. If it is absent, for example after a
        // UserEvent removed it, there is no flip and no chat.
        VisitedPageData.DetailsBean curr = null;
        for (int i = 0; i < items.size(); i++) {
            VisitedPageData.DetailsBean itemBean = items.get(i);
            if (TextUtils.equals(itemBean.getAccountId(), accountId)) {
                curr = itemBean;
                break;
            }
        }
        if (curr != null) {
            AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotate_in_anim);
            AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotate_out_anim);
            // Camera distance scales with screen density, for example density 3 gives 48000, which
            // keeps the 3D rotation from looking stretched or being clipped.
            float scale = getResources().getDisplayMetrics().density * 16000;
            clickView.setCameraDistance(scale);
            mSetRightOut.setTarget(clickView);
            mSetLeftIn.setTarget(clickView);
            mSetLeftIn.start();
            mSetRightOut.start();
            // Added after start, but it still fires because the set has not ended yet. Only this
            // set carries the listener, so its end alone triggers the reload and the chat.
            mSetLeftIn.addListener(new AnimEndListener(this, bean, accountId));
        }
    }

    @Override
    public void initData() {
        // Registers three handlers owned by this fragment, each keyed by a type string from the
        // decoder. The first two restart from the first page.
        EventBus.registerEvent(VisitedFragment.this,
                new EventHandler<PlaceholderEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(PlaceholderEvent event) {
                        cursor = "";
                        presenter.loadMore(cursor);
                    }
                });

        EventBus.registerEvent(VisitedFragment.this,
                new EventHandler<BareEvent2>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(BareEvent2 event) {
                        cursor = "";
                        presenter.loadMore(cursor);
                    }
                });

        EventBus.registerEvent(VisitedFragment.this,
                new EventHandler<UserEvent>() {
                    @Override
                    public String getEventType() {
                        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onEvent(UserEvent event) {
                        // Removes every card whose account id matches the event's uid.
                        if (event != null) {
                            // Walks backwards so that removing index i does not shift indices
                            // still to be checked. Each duplicate is removed and notified on its
                            // own.
                            for (int i = items.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(items.get(i).getAccountId(), event.getUid())) {
                                    items.remove(i);
                                    adapter.notifyItemRemoved(i);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void initView() {
        // Sets the status-bar spacer's height to the top inset, but only when it differs.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                if (binding.statusView.getHeight() != statusBars.top) {
                    // Math.max keeps at least 1 px, so an inset of 0 gives a 1 px spacer.
                    binding.statusView.getLayoutParams().height = Math.max(statusBars.top, 1);
                    binding.statusView.requestLayout();
                }
                return insets;
            }
        });
        mainHandler = new Handler(Looper.getMainLooper());

        adapter = new SeeMeAdapter(items);
        binding.list.setLayoutManager(
                new GridLayoutManager(getContext(), 2));
        // Forces the grid to the full screen width, whatever the parent layout asks for.
        binding.list.getLayoutParams().width = DisplayUtils.getScreenWidth(getContext());
        binding.list.setAdapter(adapter);
        // Inflated with the list as parent only for layout params and not attached; the adapter
        // attaches it later as the empty view.
        emptyBinding = ChatEmptyBinding.inflate(getLayoutInflater(), binding.list, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no items there is no message id to page from, so the load ends at once.
                if (items.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // When the latest page carries any pop-up bean, load-more shows a dialog instead
                // of paging. The refine pop-up comes first, then the VIP pop-up, then the liked
                // pop-up. The load is finished and the cursor is left unchanged.
                if (pageData != null && (pageData.getVipPop() != null || pageData.getLikedPop() != null || pageData.getRealUserRefinePop() != null)) {
                    if (pageData.getRealUserRefinePop() != null) {
                        BottomActionDialog.newInstance(getChildFragmentManager(), pageData.getRealUserRefinePop());
                    } else if (pageData.getVipPop() != null) {
                        VipPurchaseDialog.showWithBean(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), pageData.getVipPop().getFrom(), pageData.getVipPop());
                    } else if (pageData.getLikedPop() != null) {
                        VipPurchaseDialog.showSvip(getChildFragmentManager(), "", pageData.getLikedPop().getFrom(), pageData.getLikedPop());
                    }
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                // The next page starts after the last loaded message id
                if (!items.isEmpty()) {
                    int size = items.size();
                    // For example, a last item with msgId 905 sets the cursor to "905".
                    cursor = "" + items.get(size - 1).getMsgId();
                }
                presenter.loadMore(cursor);
            }
        });

        // A seen card opens the chat directly. For an unseen card: with trials left, the presenter
        // loads detail for the tapped view. With none left, action type 3 leads to VIP dialogs and
        // type 2 to liked/SVIP dialogs; any other type does nothing. In both branches a refine
        // pop-up, if present, is shown instead and the tracking call is skipped. If pageData is
        // null, an unseen card does nothing.
        adapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitedPageData.DetailsBean detailsBean = VisitedFragment.this.adapter.getItemOrNull(position);
                if (detailsBean != null) {
                    if (detailsBean.isCheckVisited()) {
                        String accountId = detailsBean.getAccountId();
                        ChatNavigator.openChat(getActivity(), accountId);
                    } else if (pageData != null) {
                        if (pageData.getVisitedTrialLeftTimes() > 0) {
                            presenter.loadItemDetail(detailsBean.getAccountId(), view);
                        } else if (pageData.getActionType() == 3) {
                            if (pageData.getRealUserRefinePop() != null) {
                                BottomActionDialog.newInstance(getChildFragmentManager(), pageData.getRealUserRefinePop());
                            } else {
                                ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null);
                                // Uses the page's VIP bean when there is one; otherwise the dialog
                                // opens by type with 0.
                                if (pageData.getVipPop() != null) {
                                    VipPurchaseDialog.showWithBean(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_PAGE_CARD.name(), pageData.getVipPop());
                                } else {
                                    VipPurchaseDialog.showWithType(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_PAGE_CARD.name(), 0);
                                }
                            }
                        } else if (pageData.getActionType() == 2) {
                            if (pageData.getRealUserRefinePop() != null) {
                                BottomActionDialog.newInstance(getChildFragmentManager(), pageData.getRealUserRefinePop());
                            } else {
                                ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null);
                                // Uses the page's liked bean when there is one; otherwise the
                                // dialog opens by source with 1.
                                if (pageData.getLikedPop() != null) {
                                    VipPurchaseDialog.showSvip(getChildFragmentManager(), "", VisitFromType.VISITED_VISITED_PAGE_CARD.name(), pageData.getLikedPop());
                                } else {
                                    VipPurchaseDialog.showFrom(getChildFragmentManager(), VisitFromType.VISITED_VISITED_PAGE_CARD.name(), 1);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Only the chat icon reacts. The logic mirrors the card click with two differences. A seen
        // card opens the chat with a type string. With no trials left, every action type other
        // than 3 takes the liked/SVIP branch, not just type 2.
        adapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitedPageData.DetailsBean detailsBean = VisitedFragment.this.adapter.getItemOrNull(position);
                if (view.getId() == R.id.iv_item_see_me_chat && detailsBean != null) {
                    // getShowTextType is checked for null before comparing with 2, because
                    // comparing a null boxed value would throw while unboxing.
                    if (!TextUtils.isEmpty(detailsBean.getVisitedText()) && detailsBean.getShowTextType() != null && detailsBean.getShowTextType() == 2) {
                        ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null);
                    }
                    if (detailsBean.isCheckVisited()) {
                        ChatNavigator.openChatWithType(getActivity(), detailsBean.getAccountId(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    } else if (pageData != null) {
                        if (pageData.getVisitedTrialLeftTimes() > 0) {
                            presenter.loadItemDetail(detailsBean.getAccountId(), view);
                        } else if (pageData.getActionType() == 3) {
                            if (pageData.getRealUserRefinePop() != null) {
                                BottomActionDialog.newInstance(getChildFragmentManager(), pageData.getRealUserRefinePop());
                            } else {
                                ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null);
                                if (pageData.getVipPop() != null) {
                                    VipPurchaseDialog.showWithBean(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_PAGE_CARD.name(), pageData.getVipPop());
                                } else {
                                    VipPurchaseDialog.showWithType(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_PAGE_CARD.name(), 0);
                                }
                            }
                        } else {
                            if (pageData.getRealUserRefinePop() != null) {
                                BottomActionDialog.newInstance(getChildFragmentManager(), pageData.getRealUserRefinePop());
                            } else {
                                ActionHelper.trackEvent(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), null, null);
                                if (pageData.getLikedPop() != null) {
                                    VipPurchaseDialog.showSvip(getChildFragmentManager(), "", VisitFromType.VISITED_VISITED_PAGE_CARD.name(), pageData.getLikedPop());
                                } else {
                                    VipPurchaseDialog.showFrom(getChildFragmentManager(), VisitFromType.VISITED_VISITED_PAGE_CARD.name(), 1);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Opens the empty state's target URL. The check skips this when the page, its empty data
        // or the context is missing.
        emptyBinding.tvBtnEmpty.setOnClickListener(new SingleClickListener(400) {
            @Override
            public void onSingleClick(View view) {
                if (pageData != null && pageData.getEmptyDto() != null && getContext() != null) {
                    ChatNavigator.openUrl(getContext(), pageData.getEmptyDto().getGotoUrl(), false);
                }
            }
        });
        // The bottom button shows the refine pop-up when there is one. Otherwise bottom action
        // type 3 opens the VIP dialog by type and type 2 opens the one by source; other types do
        // nothing. It uses the parent fragment manager, while the card paths use the child
        // manager.
        binding.likeBtn.setOnClickListener(new SingleClickListener(400) {
            @Override
            public void onSingleClick(View view) {
                if (pageData != null) {
                    if (pageData.getRealUserRefinePop() != null) {
                        BottomActionDialog.newInstance(getChildFragmentManager(), pageData.getRealUserRefinePop());
                    } else {
                        if (pageData.getBottomActionType() == 3) {
                            VipPurchaseDialog.showWithType(getParentFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), VipFromType.VIP_VISITED_PAGE_BUTTON.name(), 0);
                        } else if (pageData.getBottomActionType() == 2) {
                            VipPurchaseDialog.showFrom(getParentFragmentManager(), VisitFromType.VISITED_VISITED_PAGE_BUTTON.name(), 1);
                        }
                    }
                }
            }
        });
        binding.completeAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the refine button's URL only when every step of the chain exists and the
                // URL is non-empty.
                if (pageData != null && pageData.getRealUserRefine() != null && pageData.getRealUserRefine().getButton() != null && !TextUtils.isEmpty(pageData.getRealUserRefine().getButton().getGotoUrl())) {
                    ChatNavigator.openUrl(getContext(), pageData.getRealUserRefine().getButton().getGotoUrl(), false);
                }
            }
        });
    }

    @Override
    public void onFirstResume() {
        showLoading();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching to the container; the returned root view becomes the
        // fragment's view.
        binding = FragmentLikeMeBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Stops the adapter's breathing effect while the fragment is not visible; onResume
            // starts it again.
            adapter.stopBreathing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getView() != null) {
            // Sets light status and navigation bar appearance, which draws dark icons on the white
            // background set just below.
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getActivity().getWindow(), getView());
            // 状态栏图文为暗色
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBackgroundColor(R.color.white);
        }
        // Reloads the first page on every resume, so seen flags and trial counts are refetched
        // after returning from a chat.
        resetData();
        if (adapter != null) {
            adapter.startBreathing();
        }
    }

    @Override
    public void showPageData(VisitedPageData pageData) {
        // Clears the empty view first; it is set again at the end if the list is still empty.
        adapter.removeEmptyView();
        // A null page shows the empty view. On the first page it only resets the no-more-data
        // flag. On a later page it marks no more data and finishes the refresh. Items and pageData
        // keep their previous contents.
        if (pageData == null) {
            adapter.setEmptyView(emptyBinding.rootView);
            if (TextUtils.isEmpty(cursor)) {
                binding.refreshLayout.resetNoMoreData();
            } else {
                binding.refreshLayout.setNoMoreData(true);
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        this.pageData = pageData;
        if (TextUtils.isEmpty(cursor)) {
            binding.refreshLayout.resetNoMoreData();
        }
        // An empty first page sets the title and fills the empty view. Its button is visible only
        // when it has a name; otherwise it is INVISIBLE, so it still takes up space. An empty
        // later page only ends the load and clears StringTable.loaded.
        if (CollectionUtils2.isEmpty(pageData.getDetails())) {
            if (TextUtils.isEmpty(cursor)) {
                binding.title.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                if (pageData.getEmptyDto() != null) {
                    emptyBinding.tvEmptyDir.setText(this.pageData.getEmptyDto().getText());
                    emptyBinding.tvBtnEmpty.setText(this.pageData.getEmptyDto().getBtnName());
                    if (!TextUtils.isEmpty(this.pageData.getEmptyDto().getBtnName())) {
                        emptyBinding.tvBtnEmpty.setVisibility(View.VISIBLE);
                    } else {
                        emptyBinding.tvBtnEmpty.setVisibility(View.INVISIBLE);
                    }
                } else {
                    emptyBinding.tvBtnEmpty.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.refreshLayout.finishLoadMore();
                StringTable.loaded = false;
            }
        } else {
            if (TextUtils.isEmpty(cursor)) {
                // The title suffix depends on the total: 0, 1 or more. For example, 5 gives "5"
                // followed by the plural suffix.
                if (pageData.getAllNum() == 0) {
                    binding.title.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else if (pageData.getAllNum() == 1) {
                    binding.title.setText(pageData.getAllNum() + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding.title.setText(pageData.getAllNum() + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                }
                // When the page asks for it, the main activity's message badge is set to 0.
                if (pageData.isCheckClearNum()) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).updateMessageBadge(0);
                    }
                }
            }
            // Persists the server's trial count on every non-empty page, overwriting the value
            // decremented locally in onVisitedDetail.
            int visitedTimes = pageData.getVisitedTrialLeftTimes();
            KeyValueStore.getDefaultInstance().putInt(StringTable.KEY_VISITED_TRIAL_LEFT_TIMES, visitedTimes);
            if (TextUtils.isEmpty(cursor)) {
                // Banner states: above 0, the count is shown in the title, for example 2 gives
                // prefix plus "2" plus suffix, and the content line is visible. At -1, a fixed
                // title is shown with no content line and loaded is set. Any other value hides the
                // banner.
                if ((this.pageData.getVisitedTrialLeftTimes() > 0)) {
                    StringTable.loaded = false;
                    binding.seeMeTrial.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder()
                            .append(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))
                            .append(this.pageData.getVisitedTrialLeftTimes());
                    String tip = DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[]{}, new byte[]{}, builder);
                    String button2 = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    binding.seeMeTitle.setText(tip);
                    binding.seeMeContent.setText(button2);
                    binding.seeMeContent.setVisibility(View.VISIBLE);
                } else if ((this.pageData.getVisitedTrialLeftTimes() == -1)) {
                    binding.seeMeTitle.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    binding.seeMeContent.setVisibility(View.GONE);
                    StringTable.loaded = true;
                    binding.seeMeTrial.setVisibility(View.VISIBLE);
                } else {
                    StringTable.loaded = false;
                    binding.seeMeTrial.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(pageData.getBottomBtnName())) {
                    binding.likeBtn.setText(pageData.getBottomBtnName());
                    binding.likeBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.likeBtn.setVisibility(View.GONE);
                }

                // Refine tips are hidden by default. When refine data is present they are shown
                // and the trial banner turns INVISIBLE, overriding the state set above.
                binding.completeTips.setVisibility(View.GONE);
                if (pageData.getRealUserRefine() != null) {
                    binding.completeTips.setVisibility(View.VISIBLE);
                    binding.completeTipsText.setText(pageData.getRealUserRefine().getDesc());
                    if (pageData.getRealUserRefine().getButton() != null) {
                        binding.completeAction.setText(pageData.getRealUserRefine().getButton().getName());
                    }
                    binding.seeMeTrial.setVisibility(View.INVISIBLE);
                }
            } else {
                // On later pages the banner is left as it is and only the bottom button changes.
                // At 0 trials it shows if it has a name. Above 0 it hides. At -1 loaded is set and
                // the button is untouched. Below -1 it shows if it has a name.
                binding.refreshLayout.finishLoadMore();
                if ((this.pageData.getVisitedTrialLeftTimes() >= 0)) {
                    StringTable.loaded = false;
                    if (this.pageData.getVisitedTrialLeftTimes() == 0) {
                        if (!TextUtils.isEmpty(pageData.getBottomBtnName())) {
                            binding.likeBtn.setText(pageData.getBottomBtnName());
                            binding.likeBtn.setVisibility(View.VISIBLE);
                        } else {
                            binding.likeBtn.setVisibility(View.GONE);
                        }
                    } else {
                        binding.likeBtn.setVisibility(View.GONE);
                    }
                } else if ((this.pageData.getVisitedTrialLeftTimes() == -1)) {
                    StringTable.loaded = true;
                } else {
                    StringTable.loaded = false;
                    if (!TextUtils.isEmpty(pageData.getBottomBtnName())) {
                        binding.likeBtn.setText(pageData.getBottomBtnName());
                        binding.likeBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.likeBtn.setVisibility(View.GONE);
                    }
                }

            }
            // The first page replaces the list and later pages append to it. notifyDataSetChanged
            // then rebinds every card.
            if (TextUtils.isEmpty(cursor)) {
                items.clear();
            }
            items.addAll(pageData.getDetails());
            adapter.notifyDataSetChanged();
        }
        if (items.isEmpty()) {
            adapter.setEmptyView(emptyBinding.rootView);
        }
    }

    @Override
    public ItemDetailPresenter createPresenter() {
        return new ItemDetailPresenter(this);
    }


    /**
     * DiffUtil callback over two visitor lists; a null list counts as empty. Items match by
     * account id. Contents compare avatar, nickname, visit text, active type and time, and the
     * strong flag. The seen flag and message id are not compared.
     */
    public static class VisitedDiffCallback extends DiffUtil.Callback {
        public List<VisitedPageData.DetailsBean> oldList;
        public List<VisitedPageData.DetailsBean> newList;

        public VisitedDiffCallback(List<VisitedPageData.DetailsBean> oldList, List<VisitedPageData.DetailsBean> newList) {
            this.oldList = oldList == null ? new ArrayList<>() : oldList;
            this.newList = newList == null ? new ArrayList<>() : newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            VisitedPageData.DetailsBean old = oldList.get(oldItemPosition);
            VisitedPageData.DetailsBean newItem = newList.get(newItemPosition);
            return TextUtils.equals(old.getAccountId(), newItem.getAccountId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            VisitedPageData.DetailsBean old = oldList.get(oldItemPosition);
            VisitedPageData.DetailsBean newItem = newList.get(newItemPosition);
            return TextUtils.equals(old.getHeadImg(), newItem.getHeadImg())
                    && TextUtils.equals(old.getNickName(), newItem.getNickName())
                    && TextUtils.equals(old.getVisitedText(), newItem.getVisitedText())
                    && old.getActiveType() == newItem.getActiveType()
                    && old.isCheckStrong() == newItem.isCheckStrong()
                    && TextUtils.equals(old.getActiveTime(), newItem.getActiveTime());
        }
    }
}
