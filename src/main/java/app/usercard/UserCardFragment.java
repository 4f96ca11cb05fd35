/*
 * Shows a user's profile card as a RecyclerView list. initData reads the user id, a target photo
 * id and an optional ready profile from the arguments, and subscribes to bus events that mark
 * avatars and trend photos as burned, read or unlocked. onFirstResume either binds the ready
 * profile or asks the presenter to fetch it. bindUserCard then rebuilds the shared items list with
 * profile sections and requests the first trend page, which onTrendsLoaded appends page by page
 * under cursorId, a cursor that UserCardRefreshListener advances. Click handlers send avatar,
 * photo, like, gift-unlock and word-sharing actions to the two presenters or to preview dialogs,
 * and the view callbacks apply the results.
 */
package app.usercard;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountView;
import app.base.BaseFragment;
import app.binding.FragmentUserCardBinding;
import app.boxpreview.BoxPreviewDialog;
import app.chat.ChatActivity;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.event.AccountEvent;
import app.event.AccountInfoEvent;
import app.event.AccountLinkEvent;
import app.event.BoxIdEvent;
import app.event.BoxLikeEvent;
import app.event.PhotoUnlockEvent;
import app.event.TaskEvent;
import app.http.ApiResponse;
import app.main2.NayoApplication;
import app.media.upload.WordSharePresenter;
import app.preview.PreviewDialog;
import app.presenter3.UserPresenter;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import app.ui.DecodedAppender;
import app.ui.adapter.TagAdapter;
import app.ui.adapter.UserHomeAdapter;
import app.wordshare.WordShareView;

import api.ApiClient;

import autodispose2.AutoDispose;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ContactNumberInfo;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.model.TagItem;
import com.calvodor.nayo.lib.model.UnlockType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.StringUtils2;
import com.calvodor.nayo.model.SectionCard;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.popup.SameTagTipPop;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.PagItemRefreshListener;
import com.calvodor.nayo.utils.SpanTextUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import kotlin.collections.CollectionsKt;

import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.HttpException;

/**
 * 用户名片页
 */
public class UserCardFragment extends BaseFragment<UserPresenter> implements WordShareView, AccountView {

    //指示打开的动态
    public static final String TARGET_CURSOR = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
    /**
     * Profile being shown. It is null until it comes from the arguments or through
     * onUserCardResult, and most handlers check it before use.
     */
    public UserProfile3 userInfo;
    /**
     * Tip popup currently shown, or null. showSameTagTip creates it once and afterwards only moves
     * it; its dismiss listener sets this field back to null so a later scroll can create a new
     * one.
     */
    public SameTagTipPop sameTagTipPop;
    /**
     * Set in inflateView. initView and every later callback read it, so they depend on inflateView
     * having run first.
     */
    public FragmentUserCardBinding binding;
    /**
     * Adapter built over items in initView. The handlers registered in initData call
     * notifyItemChanged on it, so it has to exist before those events arrive.
     */
    public UserHomeAdapter trendAdapter;
    /**
     * Photo id taken from the arguments. onTrendsLoaded scrolls to the trend card holding a photo
     * with this id; when it equals TARGET_CURSOR, it scrolls to the first card of the loaded page
     * instead.
     */
    public String targetPhotoId;
    //分享词语
    public WordSharePresenter presenter5;
    /**
     * Owner of the card, from the arguments. AccountLinkEvent ids are compared with it, and it is
     * passed to the profile, like, task-scheme and trend-page requests.
     */
    public String userId;
    //点赞动画监听
    public PagItemRefreshListener likeAnimListener;
    /**
     * Shared list behind trendAdapter. bindUserCard clears it and refills the profile sections,
     * onTrendsLoaded appends trend cards, and UserCardRefreshListener reads it to find the next
     * cursor.
     */
    public final List<SectionCard> items = new ArrayList<>();
    /**
     * Paging cursor. It is empty for the first page; UserCardRefreshListener then sets it to the
     * detail id of the last trend card. onTrendsLoaded ignores any reply whose cursor differs from
     * this value.
     */
    public String cursorId = "";

    /**
     * Registers the WordSharePresenter as an extra presenter and keeps it in presenter5. Returns
     * the UserPresenter that the base class is built around.
     */
    @NonNull
    @Override
    public UserPresenter createPresenter() {
        // The assignment inside the call keeps a reference, so the click handlers can call
        // shareWords and addContact on it directly.
        addPresenter(presenter5 = new WordSharePresenter(this));
        return new UserPresenter(this);
    }

    @Override
    public void initData() {
        // The arguments may be absent; userId, targetPhotoId and userInfo then all stay null.
        if (getArguments() != null) {
            userId = getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            //指定位置的动态和图片
            targetPhotoId = getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            // The profile is read only when its key is present. A caller can therefore pass a
            // ready profile, and onFirstResume binds it without fetching.
            if (getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                userInfo = (UserProfile3) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 注册事件（头像被阅后即焚）
        EventBus.registerEvent(this, new EventHandler<AccountLinkEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final AccountLinkEvent event) {
                // Events for other accounts are ignored. For this account, every avatar whose
                // image URL equals the event URL is marked burned; no notify call follows here.
                if (event == null || !TextUtils.equals(event.getAccountId(), userId)) {
                    return;
                }
                if (userInfo != null && CollectionUtils2.isNotEmpty(userInfo.getAvatars())) {
                    for (MediaItem urlFloat : userInfo.getAvatars()) {
                        if (TextUtils.equals(urlFloat.getImageUrl(), event.getUrl())) {
                            urlFloat.setCheckBurned(true);
                        }
                    }
                }
            }
        });
        // 注册事件（盒子已阅读）
        EventBus.registerEvent(this, new EventHandler<BoxIdEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final BoxIdEvent event) {
                // Events without a box id are dropped before any avatar or trend card is touched.
                if (event == null || TextUtils.isEmpty(event.getBoxId())) {
                    return;
                }
                //更新内部头像是否已经阅读过
                if (userInfo != null && CollectionUtils2.isNotEmpty(userInfo.getAvatars())) {
                    for (MediaItem urlFloat : userInfo.getAvatars()) {
                        // Only spicy-box avatars with this box id get setCover(true). Position 0
                        // is then redrawn even if nothing matched, because it holds the card
                        // bindUserCard adds first. The same id is then compared with the photo ids
                        // of the trend cards.
                        if (urlFloat.isSpicyBox() && TextUtils.equals(urlFloat.getSpicyBoxId(), event.getBoxId())) {
                            urlFloat.setCover(true);
                        }
                    }
                }
                //更新头像
                trendAdapter.notifyItemChanged(0);
                //更新动态中的图片是否解锁
                for (int i = 0; i < items.size(); i++) {
                    SectionCard resourceCardType = items.get(i);
                    // Only type-7 cards that have photos are scanned. Each card is redrawn at most
                    // once, and only when one of its photo ids equals the box id.
                    if (resourceCardType.getType() == 7
                            && resourceCardType.getTrend() != null && CollectionUtils2.isNotEmpty(resourceCardType.getTrend().getPhotoList())) {
                        boolean haveUpdate = false;
                        for (MediaPhoto trendPhoto : resourceCardType.getTrend().getPhotoList()) {
                            if (TextUtils.equals(trendPhoto.getPhotoId(), event.getBoxId())) {
                                trendPhoto.setUnlock(true);
                                haveUpdate = true;
                            }
                        }
                        if (haveUpdate) {
                            trendAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        //注册图片解锁事件，更新头像
        EventBus.registerEvent(this, new EventHandler<PhotoUnlockEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(final PhotoUnlockEvent event) {
                // Only events flagged isNeedUnlockPhoto do anything. Avatars that are not burned
                // lose their lock; burned ones keep it. Position 0 is then redrawn.
                if (event != null && event.isNeedUnlockPhoto()) {
                    //去掉未焚毁头像的锁定
                    if (userInfo != null && CollectionUtils2.isNotEmpty(userInfo.getAvatars())) {
                        for (MediaItem urlFloat : userInfo.getAvatars()) {
                            if (!urlFloat.isBurn() && urlFloat.getLock() != null) {
                                urlFloat.setLock(null);
                            }
                        }
                    }
                    //更新头像
                    trendAdapter.notifyItemChanged(0);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The pull-down refresh gesture is turned off and load-more is turned on. onTrendsLoaded
        // ends each load-more spinner, with a no-more-data state once a later page comes back
        // empty.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new UserCardRefreshListener(this));

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        trendAdapter = new UserHomeAdapter(items, false);
        binding.rvList.setAdapter(trendAdapter);

        // Built after the adapter, because it is constructed with it.
        likeAnimListener = new PagItemRefreshListener(getActivity(), trendAdapter);
        // The tapped position becomes the start index into a copy of the avatar list. With no
        // avatars, an empty list is still passed to the preview.
        trendAdapter.setAvatarClickListener((view, position) -> {
            if (userInfo != null) {
                ArrayList<MediaItem> picUrls = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(userInfo.getAvatars())) {
                    picUrls.addAll(userInfo.getAvatars());
                }
                PreviewDialog.openWithBean(getContext(), picUrls, position, userInfo);
            }
        });
        // The position is checked against both ends of the word list. A word can be shared only
        // while isChooseLieWord is false, so once a choice is recorded, further taps do nothing.
        trendAdapter.setLieBoxClickListener((view, position) -> {
            if (userInfo != null && CollectionUtils2.isNotEmpty(userInfo.getWordList())
                    && position < userInfo.getWordList().size() && position >= 0) {
                LieWord wordPick = userInfo.getWordList().get(position);
                if (wordPick != null && !userInfo.isChooseLieWord()) {
                    // Logs an action under a decoded name, then shows loading before the share
                    // request.
                    ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
                    showLoading();
                    presenter5.shareWords(userInfo.getAccountId(), wordPick, userInfo.getWordList());
                }
            }
        });


        //点击事件合集
        trendAdapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            // Dispatches child clicks by view id. Each branch reads the row with getItemOrNull, so
            // stale positions give null and are ignored.
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The contact hint is requested only after a word has been chosen and hintFlag is
                // set. onWordSelected sets that flag when the chosen word's isTrueOrFalse is true.
                if (view.getId() == R.id.ll_get_hint) {
                    if (userInfo != null && userInfo.isHintFlag() && userInfo.isChooseLieWord()) {
                        ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
                        showLoading();
                        presenter5.addContact(userInfo.getAccountId());
                    }
                } else if (view.getId() == R.id.iv1) {
                    // iv1 to iv3 open photos 0 to 2. iv4 passes 3, which openTrendPhotoAt turns
                    // into the last photo index.
                    openTrendPhotoAt(position, 0);
                } else if (view.getId() == R.id.iv2) {
                    openTrendPhotoAt(position, 1);
                } else if (view.getId() == R.id.iv3) {
                    openTrendPhotoAt(position, 2);
                } else if (view.getId() == R.id.iv4) {
                    openTrendPhotoAt(position, 3);
                } else if (view.getId() == R.id.fl_btn) {
                    // The fl_btn button always opens the trend's first photo.
                    SectionCard rt = trendAdapter.getItemOrNull(position);
                    if (rt != null && rt.getTrend() != null) {
                        MediaPost trendCard = rt.getTrend();
                        //展开图片第一张
                        showPhotoPreview(trendCard, 0);
                    }
                } else if (view.getId() == R.id.play_with_her) {
                    SectionCard rt = trendAdapter.getItemOrNull(position);
                    if (rt != null && rt.getTrend() != null) {
                        MediaPost trendCard = rt.getTrend();
                        if (trendCard != null && trendCard.getTaskInfo() != null) {
                            // Sends a global TaskEvent with this user and the trend's task id.
                            // Nothing changes locally.
                            EventBus.sendEventGlobal(new TaskEvent(userId, trendCard.getTaskInfo().getId()));
                        }
                    }
                } else if (view.getId() == R.id.ll_like) {
                    SectionCard rt = trendAdapter.getItemOrNull(position);
                    if (rt != null && rt.getTrend() != null) {
                        //已点赞或没有图片时不处理
                        MediaPost trendCard = rt.getTrend();
                        // Cards that are already liked, or have no photos, return before any
                        // loading is shown.
                        if (trendCard.isLiked() || !CollectionUtils2.isNotEmpty(trendCard.getPhotoList())) {
                            return;
                        }

                        // An empty id is sent when the trend has no detail.
                        String trendId = "";
                        if (trendCard.getDetail() != null) {
                            trendId = trendCard.getDetail().getId();
                        }
                        showLoading();
                        // The card, the row position and the tapped view are handed over.
                        // onTrendLiked takes these same three values to animate that exact row.
                        presenter.sendTopicRequest(trendId, trendCard, position, view);
                    }

                } else if (view.getId() == R.id.fl_gift_btn) {
                    SectionCard rt = trendAdapter.getItemOrNull(position);
                    if (rt != null && rt.getTrend() != null) {
                        MediaPost resourceCardType = rt.getTrend();
                        // Only gift-type unlocks are requested from this button; other unlock
                        // types are ignored here.
                        if (resourceCardType != null && resourceCardType.getDetail() != null && TextUtils.equals(resourceCardType.getDetail().getUnlockType(), UnlockType.GIFT.name())) {
                            showLoading();
                            requestTrendUnlock(resourceCardType);
                        }
                    }
                }
            }
        });
        // Likes the profile only when it is loaded and not liked yet. onLikeSuccess later sets
        // checkLike and swaps the icon, which then blocks further like requests.
        binding.ivLike.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                if (userInfo != null && !userInfo.isCheckLike()) {
                    //点赞
                    showLoading();
                    // The like request for this profile goes through presenter.clearAccount with
                    // userId.
                    presenter.clearAccount(userId);
                }
            }
        });
        binding.ivGift.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Acts only when hosted in ChatActivity; elsewhere the tap does nothing.
                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).resetToFirstPage();
                }
            }
        });
        binding.tvBottomTaskBtn.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // Builds the scheme from the scheme_sj string resource, a decoded segment and
                // userId, then opens it through ChatNavigator.
                String scheme = getString(R.string.scheme_sj) + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + userId;
                ChatNavigator.openScheme(getContext(), scheme, false);
            }
        });
        binding.flChat.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                //跳转到聊天
                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).setCurrentPage(0);
                }
            }
        });

        // The tip check runs on every scroll, so the tip follows its tag or is dismissed once the
        // tag reaches the bottom bar.
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时检测相同标签提示
                showSameTagTip(recyclerView);
            }
        });

        binding.tvErrorBtn.setOnClickListener(new SingleClickListener(1000L) {
            @Override
            public void onSingleClick(View v) {
                // Hides the error overlay and repeats the first load: it binds userInfo if
                // present, otherwise it fetches the profile again.
                binding.flError.setVisibility(View.GONE);
                onFirstResume();
            }
        });
    }

    /**
     * Finds a visible tag marked isCheckSame inside a visible type-2 row's flow_tags list, and
     * anchors the tip popup to it while the tag is above the bottom bar. It returns at once when
     * another main dialog is up and no tip exists yet; an existing tip is still moved or
     * dismissed.
     */
    public final void showSameTagTip(RecyclerView recyclerView) {
        //其他弹窗未隐藏且没有提示弹窗时不处理
        if (!NayoApplication.getInstance().isMainDialogHidden() && sameTagTipPop == null) {
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int startPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int endPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // A first position of -1 means nothing is laid out.
        if (startPosition < 0 || startPosition > endPosition) {
            return;
        }
        // Stops when the visible range runs past the list plus its footers. For example, with 4
        // items and 1 footer, an end position of 4 passes but 5 returns.
        if (startPosition >= items.size() || endPosition >= items.size() + trendAdapter.getFooterLayoutCount()) {
            return;
        }

        //遍历可见项中的标签列表
        for (int i = startPosition; i <= endPosition; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
            // Only rows of view type 2 carry the flow_tags list; other rows are skipped.
            if (viewHolder instanceof BaseViewHolder && viewHolder.getItemViewType() == 2) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                RecyclerView flRecyclerView = holder.getView(R.id.flow_tags);
                //判断FlexboxLayoutManager
                if (!(flRecyclerView.getLayoutManager() instanceof FlexboxLayoutManager)) {
                    continue;
                }
                if (flRecyclerView.getAdapter() == null) {
                    continue;
                }
                int innerStart = ((FlexboxLayoutManager) flRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int innerEnd = ((FlexboxLayoutManager) flRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = flRecyclerView.getAdapter().getItemCount();
                // The inner visible range has to lie inside the tag adapter's item count, or the
                // row is skipped.
                if (innerStart < 0 || innerStart >= itemCount || innerEnd < 0 || innerEnd >= itemCount) {
                    continue;
                }

                if (flRecyclerView.getAdapter() instanceof TagAdapter) {
                    TagAdapter mAdapter = (TagAdapter) flRecyclerView.getAdapter();
                    //遍历所有的可见的tag
                    for (int j = innerStart; j <= innerEnd; j++) {
                        //找到对应的viewHolder
                        TagItem tagItem = mAdapter.getItem(j);
                        // The holder is null for a tag that is not laid out yet, and such tags are
                        // skipped.
                        BaseViewHolder tagItemHolder = (BaseViewHolder) flRecyclerView.findViewHolderForLayoutPosition(j);
                        if (tagItem != null && tagItemHolder != null && tagItem.isCheckSame()) {
                            //添加弹窗
                            View tagContentTv = tagItemHolder.getView(R.id.tv_content);
                            int[] location = new int[2];
                            tagContentTv.getLocationOnScreen(location);
                            Rect rect = new Rect();
                            // The tip shows only when the tag's bottom on screen (location[1] +
                            // height) is above the top of the bottom bar. Example: a tag at y=900
                            // with height 60 ends at 960, so it shows when the bar starts at 1200
                            // but not at 950.
                            binding.llBottom.getGlobalVisibleRect(rect);

                            // 标签在底部栏上方时才显示弹窗
                            if (rect.top > tagContentTv.getMeasuredHeight() + location[1]) {
                                // The first match creates, shows and registers the popup and marks
                                // a main dialog as shown. It then returns, so only one tag ever
                                // gets a tip.
                                if (sameTagTipPop == null) {
                                    SameTagTipPop pop = new SameTagTipPop(this);
                                    sameTagTipPop = pop;
                                    //关闭时清除引用
                                    pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            sameTagTipPop = null;
                                        }
                                    });
                                    pop.showPopupWindow(tagContentTv);
                                    NayoApplication.instance.setMainDialogShown(true);
                                    return;
                                }
                                // Later scrolls only move the existing tip to the current matching
                                // tag.
                                sameTagTipPop.update(tagContentTv);
                                return;
                            } else if (sameTagTipPop != null) {
                                // A matching tag below the bar dismisses the tip, and the loop
                                // goes on to the remaining tags.
                                sameTagTipPop.dismiss();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 判断是否有共同标签
     */
    public final boolean hasCheckedSameTag(List<TagItem> tagItems) {
        // Returns true as soon as one tag has isCheckSame. A null or empty list gives false.
        if (tagItems == null) {
            return false;
        }
        for (TagItem itemPoint : tagItems) {
            if (itemPoint.isCheckSame()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bottomView's height to the bottom inset of the navigation bar so the content sits above
     * it. Layout is requested only when the height changes, e.g. from 0 to 48 px.
     */
    public void applyNavigationBarInsets(@NonNull WindowInsetsCompat insets) {
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        if (binding.bottomView.getHeight() != navigationBars.bottom) {
            binding.bottomView.getLayoutParams().height = navigationBars.bottom;
            binding.bottomView.requestLayout();
        }
    }

    //打开特定位置的动态
    public final void openTrendPhotoAt(int itemPosition, int photoPosition) {
        // Index 3 maps to the last photo: with 6 photos, iv4 opens index 5. With no photos the
        // index becomes -1, and showPhotoPreview returns on the empty list.
        SectionCard cardItem = trendAdapter.getItemOrNull(itemPosition);
        if (cardItem != null && cardItem.getTrend() != null) {
            MediaPost trendCard = cardItem.getTrend();
            int photoCount = 0;
            if (CollectionUtils2.isNotEmpty(trendCard.getPhotoList())) {
                photoCount = trendCard.getPhotoList().size();
            }
            showPhotoPreview(trendCard, photoPosition == 3 ? (photoCount - 1) : photoPosition);
        }
    }

    /**
     * 绑定名片数据并加载动态
     */
    public final void bindUserCard(UserProfile3 card) {
        // The profile is stored and passed to ChatActivity before the null check. A null card
        // therefore still clears the list and hides both bottom buttons.
        userInfo = card;
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).bindPeerProfile(card);
        }
        // Clearing also drops any trend cards that were already loaded; the trend request at the
        // end loads them again.
        items.clear();
        // Both bottom buttons start hidden. At most one is shown, chosen by comparing
        // dynamicBtnType with two decoded values.
        binding.ivGift.setVisibility(View.GONE);
        binding.tvBottomTaskBtn.setVisibility(View.GONE);
        if (card != null && getContext() != null) {
            if (TextUtils.equals(card.getDynamicBtnType(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                binding.tvBottomTaskBtn.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(card.getDynamicBtnType(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                binding.ivGift.setVisibility(View.VISIBLE);
            }

            // The order is fixed: the base-info card at index 0, which the event handlers redraw
            // as position 0, then the introduction card, then one tag card if any tags were
            // collected.
            items.add(SectionCard.Companion.ofBaseInfo(card));
            items.add(SectionCard.Companion.ofTitleContent(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), card.getIntroduction()));
            //添加基础常用标签:身高/体重/星座
            List<TagItem> baseInfos = new ArrayList<>();
            if (card.getBasicInfo() != null) {
                if (!TextUtils.isEmpty(card.getBasicInfo().getHeight())) {
                    baseInfos.add(new TagItem(card.getBasicInfo().getHeight(), R.mipmap.ic_height_black));
                }
                if (!TextUtils.isEmpty(card.getBasicInfo().getWeight())) {
                    // A decoded string is appended after the weight text before it becomes a tag.
                    String weightText = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{},
                            new StringBuilder().append(card.getBasicInfo().getWeight()));
                    baseInfos.add(new TagItem(weightText, R.mipmap.ic_weight_black));
                }
                if (!TextUtils.isEmpty(card.getBasicInfo().getConstellation())) {
                    int imageRes = R.mipmap.ic_constellation_tag_black;
                    TagItem itemPoint = new TagItem(card.getBasicInfo().getConstellation());
                    itemPoint.setIcon(imageRes);
                    baseInfos.add(itemPoint);
                }
                if (card.getBasicInfo().getOtherTags() != null) {
                    //其余的共有标签
                    baseInfos.addAll(card.getBasicInfo().getOtherTags());
                }
            }
            // More-info tags are added only while the feature switch reports disabled. Each one
            // carries its value, an icon and a decoded third argument.
            if (card.getMoreInfo() != null && !NayoApplication.getInstance().isFeatureEnabled()) {
                //添加更多信息,开关控制
                if (!TextUtils.isEmpty(card.getMoreInfo().getLookingfor())) {
                    baseInfos.add(new TagItem(card.getMoreInfo().getLookingfor(), R.mipmap.icon_edit_looking_for, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
                if (!TextUtils.isEmpty(card.getMoreInfo().getSmoking())) {
                    baseInfos.add(new TagItem(card.getMoreInfo().getSmoking(), R.mipmap.icon_edit_smoking, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
                if (!TextUtils.isEmpty(card.getMoreInfo().getDrinking())) {
                    baseInfos.add(new TagItem(card.getMoreInfo().getDrinking(), R.mipmap.icon_edit_drinking, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
                if (!TextUtils.isEmpty(card.getMoreInfo().getKids())) {
                    baseInfos.add(new TagItem(card.getMoreInfo().getKids(), R.mipmap.icon_edit_children, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
                if (!TextUtils.isEmpty(card.getMoreInfo().getPets())) {
                    baseInfos.add(new TagItem(card.getMoreInfo().getPets(), R.mipmap.icon_edit_pet, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
                }
            }

            //联系方式
            if (CollectionUtils2.isNotEmpty(card.getContactInfos())) {
                // Every contact becomes a tag that shows its type. The icon is the phone icon by
                // default and changes for two decoded type values.
                for (ContactNumberInfo contactNumberInfo : card.getContactInfos()) {
                    int iconRes = R.mipmap.icon_other_phone;
                    if (DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}).equals(contactNumberInfo.getContactType())) {
                        iconRes = R.mipmap.icon_other_ins;
                    } else if (DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}).equals(contactNumberInfo.getContactType())) {
                        iconRes = R.mipmap.icon_other_snap;
                    }
                    baseInfos.add(new TagItem(contactNumberInfo.getContactType(), iconRes, contactNumberInfo.getContactType()));
                }
            }

            //添加标签：性格特点，兴趣爱好，居住国家，运动爱好，旅游爱好，娱乐爱好，创造能力，爱好饮品
            if (CollectionUtils2.isNotEmpty(card.getCharacters())) {
                baseInfos.addAll(card.getCharacters());
            }
            if (CollectionUtils2.isNotEmpty(card.getInterests())) {
                baseInfos.addAll(card.getInterests());
            }
            if (CollectionUtils2.isNotEmpty(card.getStayings())) {
                baseInfos.addAll(card.getStayings());
            }
            if (CollectionUtils2.isNotEmpty(card.getSports())) {
                baseInfos.addAll(card.getSports());
            }
            if (CollectionUtils2.isNotEmpty(card.getTravelings())) {
                baseInfos.addAll(card.getTravelings());
            }
            if (CollectionUtils2.isNotEmpty(card.getGoingOuts())) {
                baseInfos.addAll(card.getGoingOuts());
            }
            if (CollectionUtils2.isNotEmpty(card.getCreativities())) {
                baseInfos.addAll(card.getCreativities());
            }
            if (CollectionUtils2.isNotEmpty(card.getFoodDrinks())) {
                baseInfos.addAll(card.getFoodDrinks());
            }

            // The tag card is added with an empty title, and only when at least one tag was
            // collected.
            if (!baseInfos.isEmpty()) {
                items.add(SectionCard.Companion.ofHorizontalTags("", baseInfos, false));
            }
            //点赞状态
            if (card.isCheckLike()) {
                binding.ivLike.setImageResource(R.mipmap.icon_btn_liked);
            } else {
                binding.ivLike.setImageResource(R.mipmap.icon_btn_like);
            }
        }
        // Full redraw because the whole list was rebuilt. Afterwards the first trend page is
        // requested with an empty cursor, and onTrendsLoaded adds the trend title and cards.
        trendAdapter.notifyDataSetChanged();
        //检测相同标签的弹框
        if (NayoApplication.getInstance().isMainDialogHidden()) {
            // The tip is checked right away only while no main dialog is showing.
            showSameTagTip(binding.rvList);
        }
        //加载动态
        presenter.loadItemsFor(userId, "");
    }

    /**
     * Same type-5 test as the lambdas in onWordSelected and onHintUnlocked.
     */
    public static boolean isTypeFive(SectionCard card) {
        return card.getType() == 5;
    }

    public static boolean isTypeFiveItem(SectionCard card) {
        return isTypeFive(card);
    }

    /**
     * Records the chosen word and sets hintFlag from isTrueOrFalse, logging one of two decoded
     * actions. It then redraws the first type-5 card and sends the choice to other screens as an
     * AccountInfoEvent.
     */
    @Override
    public void onWordSelected(LieWord newWord) {
        if (userInfo == null) {
            return;
        }
        userInfo.setSelectWord(newWord);
        if (newWord.isTrueOrFalse()) {
            userInfo.setHintFlag(true);
            ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
        } else {
            userInfo.setHintFlag(false);
            ActionHelper.logAction(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), null, null, null);
        }

        //更新内存值
        int posItemPoint = CollectionsKt.indexOfFirst(items, card -> card.getType() == 5);
        // indexOfFirst gives -1 when there is no type-5 card. The redraw is then skipped, but the
        // event is still sent.
        if (posItemPoint > -1) {
            SectionCard rt = items.get(posItemPoint);
            rt.setBaseInfo(userInfo);
            rt.setTitle(buildHintText(newWord));
            // Passing a payload lets the adapter update the bound row in part instead of rebinding
            // it fully.
            trendAdapter.notifyItemChanged(posItemPoint, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));

        }
        //通知其他页面当前用户的选中
        AccountInfoEvent accountInfoEvent = new AccountInfoEvent(userInfo.getAccountId(), newWord);
        EventBus.sendEventGlobal(accountInfoEvent);
    }

    /**
     * A ready profile goes through onUserCardResult with the success status 100. Otherwise loading
     * is shown and the profile is fetched with validateAccount.
     */
    @Override
    public void onFirstResume() {
        if (userInfo != null) {
            onUserCardResult(100, userInfo);
        } else {
            //进入页面后显示loading
            showLoading();
            presenter.validateAccount(userId);
        }

    }

    /**
     * Builds a form body and posts it with unlockGift on the io scheduler. The body holds the
     * stored latitude and longitude (each only when non-empty), the gift target and count for gift
     * unlocks, and the card id. The subscription ends at ON_DESTROY. On success it sends a
     * BoxIdEvent with the card id, and the handler in initData then marks trend photos with that
     * id as unlocked and redraws their cards.
     */
    public final void requestTrendUnlock(MediaPost card) {
        if (card == null || card.getDetail() == null) {
            return;
        }
        final String cardId = card.getDetail().getId();
        HashMap<String, String> maps = new HashMap<>();
        String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LATITUDE);
        String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_LONGITUDE);
        if (!TextUtils.isEmpty(latitude)) {
            maps.put(StringTable.PARAM_LATITUDE, latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            maps.put(StringTable.PARAM_LONGITUDE, longitude);
        }
        if (TextUtils.equals(card.getDetail().getUnlockType(), UnlockType.GIFT.name())) {
            final String id = card.getDetail().getTargetId();
            final int unlockNum = card.getDetail().getUnlockNum();
            // Two gift-only fields under decoded keys: the target id and the unlock count, e.g. a
            // count of 3 is sent as "3".
            maps.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), id);
            maps.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), String.valueOf(unlockNum));
        }
        // The card id is sent on every request, under a decoded key.
        maps.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), cardId);
        //请求解锁
        RequestBody body = ApiClient.createFormBody(maps);
        ApiClient.getDefaultInstance().unlockGift(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        EventBus.sendEventGlobal(new BoxIdEvent(cardId));
                    }
                });
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching to the container; the root view is returned to the caller.
        binding = FragmentUserCardBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onUserCardResult(final int status, UserProfile3 data) {
        // Status 100 shows the bottom bar and binds the data. Any other status finishes the host
        // activity.
        if (status == 100) {
            binding.llBottom.setVisibility(View.VISIBLE);
            bindUserCard(data);
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }

        }
    }

    /**
     * Expects userInfo to be set. Clears hintFlag, redraws the first type-5 card with a payload,
     * sends an AccountEvent for this account, and switches ChatActivity to page 0.
     */
    @Override
    public void onHintUnlocked() {
        userInfo.setHintFlag(false);
        int posItemPoint = CollectionsKt.indexOfFirst(items, card -> card.getType() == 5);
        if (posItemPoint > -1) {
            SectionCard rt = items.get(posItemPoint);
            rt.setBaseInfo(userInfo);
            trendAdapter.notifyItemChanged(posItemPoint, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        AccountEvent accountEvent = new AccountEvent(userInfo.getAccountId());
        EventBus.sendEventGlobal(accountEvent);

        //跳转到聊天界面
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).setCurrentPage(0);
        }
    }

    /**
     * 生成谎言盒子的提示标题
     */
    public final String buildHintText(LieWord word) {
        // sex starts as one decoded value and becomes another for a MALE profile. It is used only
        // in the title built when no word is given.
        String sex = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        if (userInfo != null && TextUtils.equals(userInfo.getSex(), SexType.MALE.name())) {
            sex = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
        }
        // With a box config, a word whose isTrueOrFalse is true gives getNotFoundLie and a false
        // one gives getFoundLie. No word gives the box title with a decoded pattern replaced by
        // sex. Without a profile or config, the result is an empty string.
        if (userInfo != null && userInfo.getBoxConfigDto() != null) {
            if (word != null) {
                if (word.isTrueOrFalse()) {
                    return userInfo.getBoxConfigDto().getNotFoundLie();
                }
                return userInfo.getBoxConfigDto().getFoundLie();

            } else {
                return SpanTextUtils.replaceRegex(userInfo.getBoxConfigDto().getLieBoxTittle(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), sex);
            }
        }
        return "";
    }


    /**
     * 显示展开的图片预览.
     *
     * @param mCardBean 动态
     * @param itemPos   图片下标
     */
    private void showPhotoPreview(MediaPost mCardBean, int itemPos) {
        // An empty photo list or an index at or past its size ends the call early.
        if (!CollectionUtils2.isNotEmpty(mCardBean.getPhotoList()) || itemPos >= mCardBean.getPhotoList().size()) {
            return;
        }
        // On cards that need no unlock, and on the viewer's own cards, every photo is marked
        // unlocked in place; this also changes the objects held in items.
        if (!mCardBean.isNeedUnlocked() || mCardBean.isMe()) {
            // 不需要解锁时所有图片都视为已解锁
            for (MediaPhoto trendPhoto : mCardBean.getPhotoList()) {
                trendPhoto.setUnlock(true);
            }
        }
        // A locked photo opens the preview with a decoded fifth argument, and an unlocked one with
        // an empty string. The last argument is decoded in both branches.
        if (!mCardBean.getPhotoList().get(itemPos).isUnlock()) {
            BoxPreviewDialog.startPreview(getContext(), new ArrayList<>(mCardBean.getPhotoList()), itemPos, mCardBean, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        } else {
            BoxPreviewDialog.startPreview(getContext(), new ArrayList<>(mCardBean.getPhotoList()), itemPos, mCardBean, "", DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any status other than 100 only ends the load-more spinner and adds nothing.
     */
    @Override
    public void onTrendsLoaded(final String cursorId, final int status, List<MediaPost> data) {
        //动态状态检测
        if (status != 100) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // Replies for a cursor other than the current one are ignored, e.g. a late first-page
        // reply that arrives after cursorId has moved to a trend id.
        if (TextUtils.equals(this.cursorId, cursorId)) {
            int prefixItems = -1;
            if (CollectionUtils2.isNotEmpty(data)) {
                //数据处理
                binding.refreshLayout.finishLoadMore();
                // The trend section title is added only with the first page, when the cursor is
                // empty.
                if (TextUtils.isEmpty(this.cursorId)) {
                    this.items.add(SectionCard.Companion.ofTitleContent(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), ""));
                }
                // When targetPhotoId equals TARGET_CURSOR, the scroll target becomes the index of
                // the first trend card of this page.
                if (TextUtils.equals(TARGET_CURSOR, targetPhotoId)) {
                    prefixItems = items.size();
                }

                // Every trend becomes a card. When a photo matches targetPhotoId, the target moves
                // to the card just added, so with several matches the last one wins.
                for (MediaPost trendCard : data) {
                    items.add(SectionCard.Companion.ofTrend(trendCard));
                    //匹配图片
                    if (!CollectionUtils2.isNotEmpty(trendCard.getPhotoList())) {
                        continue;
                    }
                    for (MediaPhoto trendPhoto : trendCard.getPhotoList()) {
                        if (TextUtils.equals(targetPhotoId, trendPhoto.getPhotoId())) {
                            //找到了
                            prefixItems = items.size() - 1;
                        }
                    }
                }
            } else {
                // An empty page after the first one marks that there is no more data. An empty
                // first page only stops the spinner.
                if (!TextUtils.isEmpty(this.cursorId)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
            trendAdapter.notifyDataSetChanged();

            // Scrolls only when this page set a target.
            if (prefixItems > -1) {
                binding.rvList.smoothScrollToPosition(prefixItems);
            }
        }
    }

    @Override
    public void onLikeSuccess() {
        // Expects userInfo to be set. Marking the profile liked keeps the like button from sending
        // another request.
        userInfo.setCheckLike(true);
        binding.ivLike.setImageResource(R.mipmap.icon_btn_liked);
    }

    @Override
    public void onLoadError(Throwable e) {
        // Only these network-type failures show the error overlay with its retry button; other
        // errors leave the screen as it is.
        if (e instanceof HttpException || e instanceof ConnectTimeoutException || e instanceof SocketException || e instanceof SSLHandshakeException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            //网络访问失败
            binding.flError.setVisibility(View.VISIBLE);
        }
    }

    //点赞
    @Override
    public void onTrendLiked(MediaPost trendCard, int position, View v) {
        //更新点赞状态
        if (trendCard != null) {
            // Sends the old count plus one, e.g. 12 becomes 13. The same value is written to the
            // card and to the count text below.
            int likeCount = 0;
            //发送点赞推送，已点赞
            if (trendCard.getDetail() != null) {
                likeCount = trendCard.getDetail().getLikeNum();
                BoxLikeEvent lightClickEvent = new BoxLikeEvent(trendCard.getDetail().getId(), likeCount + 1, true);
                EventBus.sendEventGlobal(lightClickEvent);
            }
            //播放动画，开启监听
            final PAGImageView pagImageView = v.findViewById(R.id.pagLike);
            final ImageView staticIv = v.findViewById(R.id.iv_trend_like);
            final TextView likeNumTv = v.findViewById(R.id.tv_like);
            // Every UI change, including the liked flag and the new count, happens only when the
            // tapped view contains pagLike.
            if (pagImageView != null) {
                if (staticIv != null) {
                    staticIv.setVisibility(View.GONE);
                }
                pagImageView.setVisibility(View.VISIBLE);
                // The animation file is loaded from a decoded path, and playback starts once
                // loading finishes.
                pagImageView.setPathAsync(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), new PAGFile.LoadListener() {
                    @Override
                    public void onLoad(PAGFile pagFile) {
                        pagImageView.play();
                    }
                });
                // Removing the listener before adding it keeps it from being attached twice to the
                // same view.
                pagImageView.removeListener(likeAnimListener);
                //设置trend card的状态改变
                trendCard.setLiked(true);
                if (trendCard.getDetail() != null) {
                    trendCard.getDetail().setLikeNum(likeCount + 1);
                    likeNumTv.setText(StringUtils2.formatCount(trendCard.getDetail().getLikeNum()));
                }
                likeNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff1d53));
                // The shared listener gets this row's position before it is attached to the
                // animation view.
                likeAnimListener.setItemPosition(position);
                pagImageView.addListener(likeAnimListener);
            }
        }
    }

}
