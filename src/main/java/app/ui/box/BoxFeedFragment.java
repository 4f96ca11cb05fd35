/*
 * Shows a paged feed of media posts loaded through a TopicPresenter, using the id of the last
 * loaded post as the cursor for the next page. The first page loads only after LocationVm reports
 * that the location upload finished; until then the fragment switches between loading, no-location
 * and error overlays. Results come back through the TopicView callbacks onDataLoaded and
 * onLoadFailed, which append or replace rows and close the refresh layout's header or footer.
 * Global EventBus events change the shared items list in place (unlocks, deletions, likes, blocked
 * users) or open dialogs. Row child clicks go through a throttled ItemChildClickHandler that
 * routes by view id.
 */
package app.ui.box;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.StringUtils2;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.model.BoostInfo;
import com.calvodor.nayo.model.BoxPopupInfo;
import com.calvodor.nayo.ui.box.vm.BoxDataViewModel;
import com.calvodor.nayo.ui.home.vm.LocationVm;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.PagItemRefreshListener;

import app.base.BaseDialogFragment;
import app.base.BaseFragment;
import app.binding.EmptyInboxBinding;
import app.binding.InBoxBinding;
import app.boxpreview.BoxPreviewDialog;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import app.config3.StringTable;
import app.view.TopicView;
import app.dialog.AutoDismissTopDialog;
import app.dialog.BlockUserDialog;
import app.dialog.BoxDialogFragment;
import app.dialog.BoxOpenDialog;
import app.dialog.PurchaseDialog4;
import app.dialog.UnlockBoxDialog;
import app.event.BoxEvent;
import app.event.BoxIdEvent;
import app.event.BoxLikeEvent;
import app.event.BoxTypeEvent;
import app.event.PlainEventD;
import app.event.StringEvent;
import app.event.TipsEvent;
import app.event.UserEvent;
import image.ImageLoader;
import app.inbox.InboxInfoAdapter;
import app.presenter2.TopicPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.Digester;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

/**
 * 盒子动态列表页：下拉刷新、上拉加载、定位状态展示，并响应解锁、点赞、删除等事件。
 * @see BoxTabsFragment
 */
public class BoxFeedFragment extends BaseFragment<TopicPresenter> implements TopicView {

    /**
     * Assigned in inflateView; every view lookup in this class goes through it.
     */
    public InBoxBinding binding;
    /**
     * Handed to InboxInfoAdapter in initView, and each change to it below is followed by a notify
     * call on the adapter.
     */
    public final List<MediaPost> items = new ArrayList<>();
    /**
     * Built in initView over items; the event handlers and onDataLoaded call its notify methods
     * after changing the list.
     */
    public InboxInfoAdapter adapter;
    /**
     * One listener shared by all rows: onLikeClicked sets its item position and attaches it to the
     * clicked row's PAG view.
     */
    public PagItemRefreshListener likeAnimator;
    /**
     * Paging cursor: empty means the first page, otherwise the detail id of the last loaded post.
     * onDataLoaded compares it with the echoed recordId to drop stale responses.
     */
    public String currentRecordId = "";
    /**
     * Set only when a first-page response is handled; supplies the titles copied into each post
     * and the popup data for viewAllText.
     */
    public BoxPopupInfo pageData;
    /**
     * Becomes true on LOCATION_UPLOAD_FINISH and false on LOCATION_UPLOAD_ERROR; the error button
     * uses it to choose between reloading and uploading again.
     */
    public boolean locationUploaded;
    public LocationVm locationVm;
    public BoxDataViewModel boxVm;
    public EmptyInboxBinding emptyBinding;
    /**
     * Set to true just before the user leaves for a photo preview or a user profile.
     */
    public boolean suppressRefresh = false;
    /**
     * Second argument to loadTopics when the first page is requested.
     */
    public final String refreshParam = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

    /**
     * Second argument to loadTopics when the next page is requested from loadNextPage.
     */
    public final String loadMoreParam = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * After a successful purchase, clears the cursor so the list reloads from the first page.
     */
    public final PurchaseDialog4.PurchaseListener boxPlayCallback = new PurchaseDialog4.PurchaseListener() {
        @Override
        public void onSuccess() {
            BoxFeedFragment.this.currentRecordId = "";
            presenter.loadTopics(currentRecordId, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    };
    // 下一页请求进行中
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * Puts the stored avatar on the loading overlay and hides the no-location and error overlays.
     * The wave animation starts 300 ms later through postDelayed on the wave view.
     */
    public final void showLoading2() {
        ImageLoader.load(binding.ivLoadingAvatar, KeyValueStore.getDefaultInstance().getString(StringTable.AVATAR_KEY), 0, 0);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.noLocationLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.waveHomeSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.waveHomeSearch.startAnimation();
            }
        }, 300L);
    }

    /**
     * Runs on LOCATION_UPLOAD_ERROR: hides loading and no-location, shows the error layout whose
     * button retries, and stops the wave.
     */
    public final void showContent() {
        hideLoading();
        binding.noLocationLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.waveHomeSearch.stopAnimation();
    }

    /**
     * Used from onFirstResume when location is missing or not permitted; the loading overlay is
     * left as it is.
     */
    public final void showEmptyState() {
        binding.noLocationLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Called at the start of every onDataLoaded so the list is no longer covered by any overlay.
     */
    private void hideAllStates() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.noLocationLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.waveHomeSearch.stopAnimation();
    }

    @Override
    public void initView() {
        // Both ViewModels are taken from the activity's store, so fragments of the same activity
        // get the same instances and the same LiveData values.
        boxVm = new ViewModelProvider(getActivity()).get(BoxDataViewModel.class);
        locationVm = new ViewModelProvider(getActivity()).get(LocationVm.class);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the notifyItemChanged and notifyItemRemoved calls below redraw
        // rows without change animations.
        binding.listView.setItemAnimator(null);
        this.adapter = new InboxInfoAdapter(items);
        binding.listView.setAdapter(adapter);
        likeAnimator = new PagItemRefreshListener(getActivity(), adapter);
        // Clicks on row children closer than 1200 ms apart are throttled by
        // ItemClickThrottleListener.
        adapter.setOnItemChildClickListener(new ItemChildClickHandler(this, 1200L));
        // Inflated once against listView without attaching; onDataLoaded later installs it as the
        // adapter's empty view.
        this.emptyBinding = EmptyInboxBinding.inflate(getLayoutInflater(), binding.listView, false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new Digester() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the cursor so that onDataLoaded treats the response as a
                // first page and replaces the list.
                currentRecordId = "";
                presenter.loadTopics(currentRecordId, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A next-page request is already in flight, possibly started by the scroll
                // listener; the flag is cleared in onDataLoaded or onLoadFailed.
                if (loadingFlag.get()) {
                    return;
                }
                // With no items there is no last post to use as cursor, so the footer is closed at
                // once.
                if (items.isEmpty()) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    loadNextPage();

                }
            }
        });
        binding.viewAllText.setOnClickListener(new SingleClickListener(600) {
            @Override
            public void onSingleClick(View v1) {
                if (pageData != null) {
                    // Does nothing until a first page has set pageData, because the popup content
                    // comes from it.
                    PurchaseDialog4.show(getChildFragmentManager(), "", pageData.getBoxPlayPopDto(), boxPlayCallback);
                }
            }
        });

        emptyBinding.tvBtnEmpty.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v1) {
                // The empty view's button switches the parent tab container to tab index 1.
                if (getParentFragment() instanceof BoxTabsFragment) {
                    ((BoxTabsFragment) getParentFragment()).selectTab(1);
                }
            }
        });

        binding.requestLocationText.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v1) {
                // Request code 30 is passed along with the current activity.
                AppUtils2.requestOverlayPermission(getActivity(), 30);
            }
        });
        binding.errorButton.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v1) {
                // If the location was already uploaded only the feed is reloaded; otherwise the
                // loading overlay is shown and the upload is asked for again.
                if (locationUploaded) {
                    loadFirstPage();
                } else {
                    showLoading2();
                    locationVm.setAction(LocationVm.LocationAction.UPLOAD_LOCATION);
                }
            }
        });
        binding.pubImage.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v1) {
                // Without boost data the plain open dialog is shown; with data, a forced boost
                // leads to UnlockBoxDialog with its source instead.
                if (boxVm == null || boxVm.getBoxLiveData().getValue() == null) {
                    BoxOpenDialog.showBoxDialog(getChildFragmentManager());
                } else {
                    BoostInfo nyBoxInitData = boxVm.getBoxLiveData().getValue();
                    if (nyBoxInitData.isForceBoost()) {
                        //有BUFF
                        UnlockBoxDialog.showDialog(getChildFragmentManager(), nyBoxInitData.getFrom());
                    } else {
                        //没有BUFF
                        BoxOpenDialog.showBoxDialog(getChildFragmentManager());
                    }
                }
            }
        });
        // Prefetches the next page while scrolling instead of waiting for the footer to be pulled.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = items.size();

                    // Example: with 10 items, prefetch starts once the last visible position
                    // reaches 6. Lists shorter than 8 items never prefetch here and rely on
                    // onLoadMore.
                    boolean canLoadMore = !items.isEmpty() && totalItemCount >= 8;
                    boolean isNearEnd = lastVisibleItem >= totalItemCount - 4;
                    
                    // loadingFlag stops repeated scroll callbacks from sending duplicate next-page
                    // requests.
                    if (canLoadMore && isNearEnd && !loadingFlag.get()) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    /** 定位尚未就绪或无定位权限时，显示无定位状态并请求定位。 */
    @Override
    public void onFirstResume() {
        // Reads the current value only; a null action, or any action other than NONE or
        // NO_LOCATION_PERMISSION, leaves the screen unchanged.
        LocationVm.LocationAction locationAction = locationVm.getActionLiveData().getValue();

        if (locationAction != null &&
                (locationAction == LocationVm.LocationAction.NONE ||
                        locationAction == LocationVm.LocationAction.NO_LOCATION_PERMISSION)) {

            showEmptyState();
            // The resulting LOCATION_REQUESTING and later upload actions are handled by the
            // observer set up in initData.
            locationVm.setAction(LocationVm.LocationAction.REQUEST_LOCATION);
        }
    }

    /**
     * Sets up the location and boost observers and registers one EventBus handler per event type,
     * each keyed by the string its getEventType returns.
     */
    @Override
    public void initData() {
        // 地址拉取成功再拉取盒子数据
        locationVm.getActionLiveData().observe(getViewLifecycleOwner(), new Observer<LocationVm.LocationAction>() {
            @Override
            public void onChanged(LocationVm.LocationAction locationAction) {
                if (locationAction != null) {
                    // Only these three actions are acted on; NONE, REQUEST_LOCATION and others are
                    // ignored by this observer.
                    if (locationAction == LocationVm.LocationAction.LOCATION_UPLOAD_FINISH) {
                        locationUploaded = true;
                        loadFirstPage();
                    } else if (locationAction == LocationVm.LocationAction.LOCATION_REQUESTING) {
                        showLoading2();
                    } else if (locationAction == LocationVm.LocationAction.LOCATION_UPLOAD_ERROR) {
                        locationUploaded = false;
                        showContent();
                    }
                }
            }
        });

        // Swaps the publish button icon between the boost and the plain variant; a null value
        // keeps the current icon.
        boxVm.getBoxLiveData().observe(getViewLifecycleOwner(), new Observer<BoostInfo>() {
            @Override
            public void onChanged(BoostInfo boostInfo) {
                if (boostInfo != null) {
                    if (boostInfo.isForceBoost()) {
                        binding.pubImage.setImageResource(R.mipmap.icon_card_trend_boost);
                    } else {
                        binding.pubImage.setImageResource(R.mipmap.icon_card_trend);
                    }
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<BoxIdEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxIdEvent event) {
                if (event != null) {
                    // Marks every photo whose id matches the event's box id as unlocked across all
                    // posts. A post with two matching photos gets notifyItemChanged twice for the
                    // same row.
                    for (int i = 0; i < items.size(); i++) {
                        MediaPost post = items.get(i);
                        if (CollectionUtils2.isNotEmpty(post.getPhotoList())) {
                            for (MediaPhoto photo : post.getPhotoList()) {
                                if (TextUtils.equals(photo.getPhotoId(), event.getBoxId())) {
                                    photo.setUnlock(true);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<BoxEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxEvent event) {
                if (event != null && CollectionUtils2.isNotEmpty(items)) {
                    // Walks backwards so that removing index i does not shift the indices still to
                    // be visited; one full refresh follows the loop.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        MediaPost post = items.get(i);
                        if (post != null && post.getDetail() != null && TextUtils.equals(post.getDetail().getId(), event.getBoxId())) {
                            items.remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<BoxLikeEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxLikeEvent event) {
                // Events with an empty box id are ignored; every post whose detail id matches gets
                // the new like count and liked flag.
                if (event != null && !TextUtils.isEmpty(event.getBoxId()) && CollectionUtils2.isNotEmpty(items)) {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        MediaPost post = items.get(i);
                        if (post != null && post.getDetail() != null && TextUtils.equals(post.getDetail().getId(), event.getBoxId())) {
                            post.getDetail().setLikeNum(event.getLikeNum());
                            post.setLiked(event.isLike());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<BoxTypeEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxTypeEvent event) {
                if (event != null) {
                    // The top dialog is shown on this fragment if it is resumed, else on it if the
                    // parent is resumed, else on the top activity's support fragment manager when
                    // that is an AppCompatActivity; otherwise it is not shown.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        AutoDismissTopDialog.showForBoxType(getChildFragmentManager(), event.getBoxType());
                    } else if (getParentFragment() != null && getParentFragment().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        AutoDismissTopDialog.showForBoxType(getChildFragmentManager(), event.getBoxType());
                    } else {
                        Activity activity = ActivityStack.InstanceHolder.instance.getTopFragmentActivity();
                        if (activity instanceof AppCompatActivity) {
                            AutoDismissTopDialog.showForBoxType(((AppCompatActivity) activity).getSupportFragmentManager(), event.getBoxType());
                        }
                    }
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<StringEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(StringEvent event) {
                // Shows the unlock dialog with the event text, then asks a BoxTabsFragment parent
                // to request box data again.
                UnlockBoxDialog.showDialog(getChildFragmentManager(), event.getText());
                if (getParentFragment() instanceof BoxTabsFragment) {
                    ((BoxTabsFragment) getParentFragment()).requestBoxData();
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<TipsEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(TipsEvent event) {
                // Reveals the tips bar above the publish button with the event's text.
                binding.pubTipsLayout.setVisibility(View.VISIBLE);
                binding.pubTips.setText(event.getTips());
            }
        });

        EventBus.registerEvent(this, new EventHandler<UserEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(UserEvent event) {
                if (event != null) {
                    // Removes every post by the account in the event. Iterating backwards keeps i
                    // valid for notifyItemRemoved after each removal.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        MediaPost post = items.get(i);
                        if (post.getDetail() != null && TextUtils.equals(post.getDetail().getAccountId(), event.getUid())) {
                            items.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clearing the cursor makes onDataLoaded take the first-page path: it stores pageData and
     * replaces the existing items.
     */
    private void loadFirstPage() {
        currentRecordId = "";
        this.presenter.loadTopics(currentRecordId, refreshParam);
    }

    /**
     * Uses the last post's detail id as cursor; with an empty list the previous cursor is kept.
     * The flag is set before the request so that scrolling and pulling do not request the same
     * page again.
     */
    public final void loadNextPage() {
        MediaPost lastPost = CollectionsKt.lastOrNull(items);
        if (lastPost != null) {
            currentRecordId = lastPost.getDetail().getId();
        }
        loadingFlag.set(true);
        this.presenter.loadTopics(currentRecordId, loadMoreParam);
    }

    @Override
    public void onDataLoaded(BoxPopupInfo data, String recordId) {
        // Cleared first so that another next-page request can start whatever the response
        // contains.
        loadingFlag.set(false);
        hideAllStates();
        // Stores the unlock options as JSON in the default KeyValueStore under a decoded key.
        if (data != null && data.getUnlockSelect() != null) {
            KeyValueStore.getDefaultInstance().putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), JsonUtils.getInstance().toJson(data.getUnlockSelect()));
        }
        // Server-supplied texts fill the empty view; the button keeps its current label when no
        // button text is given.
        if (data != null && data.getNotPageContent() != null) {
            emptyBinding.tvEmptyContent.setText(data.getNotPageContent().getTitle());
            emptyBinding.tvEmptySubContent.setText(data.getNotPageContent().getDesc());
            if (!TextUtils.isEmpty(data.getNotPageContent().getButtonText())) {
                emptyBinding.tvBtnEmpty.setText(data.getNotPageContent().getButtonText());
            }
        }
        // A response carrying notPageContent ends paging: the header closes with no more data on a
        // first page and the footer otherwise, and the list is left unchanged.
        if (data != null && data.getNotPageContent() != null) {
            if (TextUtils.isEmpty(currentRecordId)) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (adapter.getEmptyLayout() == null || adapter.getEmptyLayout().getChildCount() == 0) {
                adapter.setEmptyView(emptyBinding.rootView);
            }
            return;
        }
        // Drops a response whose echoed id differs from the current cursor. Example: a refresh
        // resets the cursor to empty while a next-page request with cursor "abc" is in flight; the
        // "abc" response only closes the footer, because the echoed id is not empty.
        if (!TextUtils.equals(currentRecordId, recordId)) {
            if (TextUtils.isEmpty(recordId)) {
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }
        // Only a first-page response sets pageData, so the titles copied into later pages come
        // from it.
        if (TextUtils.isEmpty(currentRecordId)) {
            pageData = data;
            binding.viewAllText.setVisibility(View.GONE);
        }
        // Closes whichever indicator is active; both checks are needed because a response can come
        // from either a refresh or a load-more.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }

        if (data != null) {
            // A first page with posts replaces the old list. A first page with no posts keeps the
            // current rows.
            if (TextUtils.isEmpty(currentRecordId) && CollectionUtils2.isNotEmpty(data.getTopicItems())) {
                if (!items.isEmpty()) {
                    int size = items.size();
                    items.clear();
                    adapter.notifyItemRangeRemoved(0, size);
                }
            }
            // New rows go at the end: with 20 rows and 10 new posts, positions 20 to 29 are
            // announced as inserted.
            int startPosition = items.size();
            if (CollectionUtils2.isNotEmpty(data.getTopicItems())) {
                // Titles are copied only when pageData exists; for posts with a detail, the first
                // photo URL is also passed to Downloader with a null callback.
                if (pageData != null) {
                    for (MediaPost postItem : data.getTopicItems()) {
                        if (postItem != null) {
                            postItem.setTakePeekTitle(pageData.getTakePeekTitle());
                            postItem.setExchangeUnlockTitle(pageData.getExchangeUnlockTitle());
                            if (postItem.getDetail() != null) {
                                if (CollectionUtils2.isNotEmpty(postItem.getPhotoList())) {
                                    Downloader.loadUrl(postItem.getPhotoList().get(0).getUrl(), null);
                                }
                            }
                        }
                    }
                }
                items.addAll(data.getTopicItems());
                adapter.notifyItemRangeInserted(startPosition, data.getTopicItems().size());
            }
        }
        // The empty view is installed at most once, detected by the adapter's empty layout being
        // absent or having no children.
        if (adapter.getEmptyLayout() == null || adapter.getEmptyLayout().getChildCount() == 0) {
            adapter.setEmptyView(emptyBinding.rootView);
        }
    }

    @Override
    public void onLoadFailed(int errorCode) {
        loadingFlag.set(false);
        if (TextUtils.isEmpty(currentRecordId)) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onBoxClicked(MediaPost bean, String id) {
        // Broadcasts the id globally; this fragment's own BoxIdEvent handler then marks matching
        // photos unlocked.
        EventBus.sendEventGlobal(new BoxIdEvent(id));
    }

    @Override
    public void onLikeClicked(MediaPost post, int position, View itemView) {
        PAGImageView pagLikeView = itemView.findViewById(R.id.pagLike);
        ImageView ivAddLike = itemView.findViewById(R.id.iv_trend_like);
        TextView tvLike = itemView.findViewById(R.id.tv_like);
        if (pagLikeView != null) {
            if (ivAddLike != null) {
                ivAddLike.setVisibility(View.GONE);
            }
            pagLikeView.setVisibility(View.VISIBLE);
            pagLikeView.setPathAsync(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), new PagLoadListener(pagLikeView));
            // The shared listener is removed before it is added again so that the view holds it
            // only once when the same row is liked again.
            pagLikeView.removeListener(likeAnimator);// 避免重复添加监听
            post.setLiked(true);
            if (post.getDetail() != null) {
                post.getDetail().setLikeNum(post.getDetail().getLikeNum() + 1);
                tvLike.setText(StringUtils2.formatCount(post.getDetail().getLikeNum()));
            }
            tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff1d53));
            likeAnimator.setItemPosition(position);
            pagLikeView.addListener(likeAnimator);
        }
    }

    // PAG 文件加载完成后开始播放
    public static void playOnLoaded(PAGImageView view, PAGFile file) {
        view.play();
    }

    /**
     * Positions not below the photo count are ignored. For the user's own posts, or posts that
     * need no unlock, all photos are marked unlocked before the check.
     */
    public final void openPhotoAt(MediaPost boxFeedInfo, int photoPosition) {
        if (CollectionUtils2.isNotEmpty(boxFeedInfo.getPhotoList()) && photoPosition < boxFeedInfo.getPhotoList().size()) {
            if (boxFeedInfo.isMe() || !boxFeedInfo.isNeedUnlocked()) {
                for (MediaPhoto photo : boxFeedInfo.getPhotoList()) {
                    photo.setUnlock(true);
                }
            }
            suppressRefresh = true;
            // A locked target photo opens the preview with an extra action; an unlocked one opens
            // the plain preview. Both get a new copy of the photo list.
            if (!boxFeedInfo.getPhotoList().get(photoPosition).isUnlock()) {
                BoxPreviewDialog.showWithAction(getContext(), new ArrayList<>(boxFeedInfo.getPhotoList()), photoPosition, boxFeedInfo, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            } else {
                BoxPreviewDialog.show(getContext(), new ArrayList<>(boxFeedInfo.getPhotoList()), photoPosition, boxFeedInfo);
            }
        }
    }

    @Override
    public TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is stored so that initView and every later method can reach the views.
        binding = InBoxBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the loading overlay is still visible after returning to the page, the wave animation
        // is started again.
        if (binding.loadingLayout.getVisibility() == View.VISIBLE && !binding.waveHomeSearch.isAnimating()) {
            binding.waveHomeSearch.startAnimation();
        }
        // Logs a page event under a decoded name, then posts PlainEventD with value 0 to all
        // listeners.
        ActionHelper.logEvent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        EventBus.sendEventGlobal(new PlainEventD(0));
    }

    /**
     * Static nested class holding an explicit reference to the fragment instead of an implicit
     * outer instance.
     */
    public static class ItemChildClickHandler extends ItemClickThrottleListener {
        private final BoxFeedFragment fragment;

        public ItemChildClickHandler(final BoxFeedFragment fragment, long throttleInterval) {
            super(throttleInterval);
            this.fragment = fragment;
        }

        /**
         * Predicate for indexOfFirst in the fl_btn branch: true when the photo is still locked.
         */
        public static Boolean isLockedPhoto(MediaPhoto photo) {
            return !photo.isUnlock();
        }

        @Override
        public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // getItemOrNull returns null for a position no longer in the list, and such clicks are
            // ignored.
            MediaPost itemData = fragment.adapter.getItemOrNull(position);
            if (itemData != null) {
                // Zero when the post has no photos; only the iv4 branch uses it.
                int photoCount = CollectionUtils2.isNotEmpty(itemData.getPhotoList()) ? itemData.getPhotoList().size() : 0;
                int viewId = view.getId();
                if (viewId == R.id.iv_avatar) {
                    // The user's own avatar and posts without user info do nothing.
                    if (!itemData.isMe() && itemData.getUserInfo() != null) {
                        fragment.suppressRefresh = true;
                        ChatNavigator.openUserProfile(fragment.getContext(), itemData.getUserInfo().getAccountId());
                    }
                } else if (viewId == R.id.iv1) {
                    fragment.openPhotoAt(itemData, 0);
                } else if (viewId == R.id.iv2) {
                    fragment.openPhotoAt(itemData, 1);
                } else if (viewId == R.id.iv3) {
                    fragment.openPhotoAt(itemData, 2);
                } else if (viewId == R.id.iv4) {
                    // The fourth tile opens the last photo: with 6 photos it opens index 5. With
                    // no photos openPhotoAt rejects index -1 because of its empty-list check.
                    fragment.openPhotoAt(itemData, photoCount - 1);
                } else if (viewId == R.id.fl_btn) {
                    if (CollectionUtils2.isNotEmpty(itemData.getPhotoList())) {
                        // Opens the first locked photo; when every photo is already unlocked the
                        // click does nothing.
                        int lockedPos = CollectionsKt.indexOfFirst(itemData.getPhotoList(), ItemChildClickHandler::isLockedPhoto);
                        if (lockedPos > -1) {
                            fragment.openPhotoAt(itemData, lockedPos);
                        }
                    }
                } else if (viewId == R.id.play_with_her) {
                    // Opens the task chat only for task posts that have photos, a detail and task
                    // info.
                    if (CollectionUtils2.isNotEmpty(itemData.getPhotoList()) && itemData.getDetail() != null && itemData.isTaskBox() && itemData.getTaskInfo() != null) {
                        String taskId = itemData.getTaskInfo().getId();
                        ChatNavigator.openTaskChat(fragment.getContext(), itemData.getDetail().getAccountId(), taskId);
                    }
                } else if (viewId == R.id.tv_say_hi) {
                    if (itemData.getDetail() != null) {
                        ChatNavigator.openChat(fragment.getContext(), itemData.getDetail().getAccountId(), "");
                    }
                } else if (viewId == R.id.fl_gift_btn) {
                    // Shows the loading indicator, then asks the presenter to unlock the post by
                    // its detail id.
                    if (itemData.isGiftUnlock()) {
                        String giftId = itemData.getDetail().getId();
                        fragment.showLoading();
                        fragment.presenter.unlockTopic(giftId, itemData);
                    }
                } else if (viewId == R.id.ll_like) {
                    // Already liked posts and posts without photos are ignored; the row position
                    // and the clicked view go to the presenter with the report.
                    if (!itemData.isLiked() && CollectionUtils2.isNotEmpty(itemData.getPhotoList())) {
                        String boxId = itemData.getDetail().getId();
                        fragment.showLoading();
                        fragment.presenter.reportTopic(boxId, itemData, position, view);
                    }
                } else if (viewId == R.id.iv_more_action) {
                    if (itemData.getDetail() != null) {
                        // The user's own post opens the box action dialog by detail id; any other
                        // opens the block dialog with the author's account id and nickname, or an
                        // empty name when user info is missing.
                        if (itemData.isMe()) {
                            BoxDialogFragment.showBoxDialog(fragment.getChildFragmentManager(), itemData.getDetail().getId());
                        } else {
                            String name = itemData.getUserInfo() != null ? itemData.getUserInfo().getNickName() : "";
                            BaseDialogFragment actionDialog = BlockUserDialog.newInstance(itemData.getDetail().getAccountId(), name);
                            actionDialog.show(fragment.getChildFragmentManager(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
    }
}
