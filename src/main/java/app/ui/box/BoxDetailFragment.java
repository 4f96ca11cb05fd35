/*
 * Shows the posts of one box in a paged list and lets the user open a post's photos, like a post,
 * open a post's more-actions dialog and start publishing for the box's kind. The box comes in as a
 * serialized argument from newInstance and is read back in initView. Each onResume calls
 * reloadFirstPage, which clears lastRecordId and asks the presenter for a page. The presenter's
 * reply reaches showRecords, which drops any reply whose record id no longer equals lastRecordId,
 * so an older page cannot mix into a newer load. Event-bus handlers from initData remove posts
 * whose id matches an event and remember a post id to scroll to after the next first page, while
 * an adapter data observer keeps the empty view and publish button in step with records.
 */
package app.ui.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.model.ItemList;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.StringUtils2;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.ui.box.vm.BoxListViewModel;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.ItemClickThrottleListener;
import com.calvodor.nayo.utils.PagItemRefreshListener;

import app.base.BaseFragment;
import app.binding.FragmentMyBoxSubBinding;
import app.boxpreview.PelnoVelActivity;
import app.boxpreview.BoxPreviewDialog;
import app.boxpreview.ChallengeCameraActivity;
import app.boxpreview.TrendDraft;
import app.boxpreview.TrendPublishActivity;
import app.callback.ResultListener;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.contract.BoxDetailView;
import app.dialog.BoxDialogFragment;
import dialog.SpicyPickerDialog;
import app.event.BoxEvent;
import app.event.BoxIdTypeEvent;
import app.event.BoxLikeEvent;
import app.inbox.InboxInfoAdapter2;
import app.listener.Digester;
import app.http.ApiResponse;
import app.presenter2.ClazzPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.RequestBody;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class BoxDetailFragment extends BaseFragment<ClazzPresenter> implements BoxDetailView {

    /**
     * Box being shown; stays null when newInstance got null data. Its kind picks the icons and the
     * publish action, and its type decides which BoxIdTypeEvent applies.
     */
    public BoxInfo box;
    public InboxInfoAdapter2 adapter;

    public FragmentMyBoxSubBinding binding;
    /**
     * Posts handed to the adapter; every change here is followed by an adapter notify call, which
     * also reruns updateEmptyState through the data observer.
     */
    public final List<MediaPost> records = new ArrayList<>();
    public final int firstPage = 1;
    /**
     * Paging cursor: empty means the next reply is a first page, otherwise it holds the id of the
     * last loaded post. showRecords compares each reply's record id with it.
     */
    public String lastRecordId = "";
    /**
     * Post id taken from a BoxIdTypeEvent and used once by scrollToPendingRecord after a first
     * page arrives.
     */
    public String pendingRecordId = "";
    /**
     * One listener for every row's like animation; setItemPosition is called before it is added to
     * a row's PAG view.
     */
    public PagItemRefreshListener likeAnimator;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance for other fragments
     * of that activity.
     */
    public BoxListViewModel boxViewModel;

    /**
     * Opens a picker limited to one media item; on a pick it launches the publish screen with a
     * spicy draft built from the first item.
     */
    private void showTrendDialog() {
        SpicyPickerDialog dialog = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(int type, List<MediaItem> medias) {
                // The result can arrive after the fragment has left its activity, when there is no
                // context to launch from.
                if (isDetached() || getActivity() == null) return;
                if (CollectionUtils2.isEmpty(medias)) return;

                MediaItem info = medias.get(0);

                // 发布类型，发布的地址
                TrendDraft trendDraft = new TrendDraft(TrendDraft.TrendType.SPICY, info.getPath(), "", type, info.getThumbnailPath());
                TrendPublishActivity.launch(getContext(), trendDraft);
            }
        };
        // Uses the child fragment manager so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns without opening when the post has no photos or the index is past the end, e.g.
     * tapping iv3 (index 2) on a post with two photos does nothing. Otherwise marks every photo
     * unlocked and opens the preview on a new list of the same photos.
     */
    private void openPhotoAt(MediaPost feedInfo, int startIndex) {
        if (!CollectionUtils2.isNotEmpty(feedInfo.getPhotoList())) return;

        if (startIndex >= feedInfo.getPhotoList().size()) return;

        for (MediaPhoto item : feedInfo.getPhotoList()) {
            item.setUnlock(true);
        }
        BoxPreviewDialog.open(getContext(), new ArrayList<>(feedInfo.getPhotoList()), startIndex, feedInfo);
    }

    /**
     * Null data leaves the arguments empty, so box stays null after initView reads them.
     */
    public static Fragment newInstance(BoxInfo data) {
        Bundle args = new Bundle();
        BoxDetailFragment fragment = new BoxDetailFragment();
        if (data != null) {
            // The key must match the one initView reads in order for the box to be found again.
            args.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), data);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches a content list and starts ChallengeCameraActivity with it. The form body holds
     * cached latitude and longitude only when they are stored and non-empty, plus one more
     * key/value pair from the decoder.
     */
    private void loadBoxList() {
        showLoading();

        HashMap<String, String> param = new HashMap<>();

        String latitude = KeyValueStore.getDefaultInstance().getString(StringTable.latitudeCacheKey);
        String longitude = KeyValueStore.getDefaultInstance().getString(StringTable.longitudeCacheKey);

        if (!TextUtils.isEmpty(latitude)) {
            param.put(StringTable.latitudeParamKey, latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            param.put(StringTable.longitudeParamKey, longitude);
        }

        param.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        RequestBody body = ApiClient.createFormBody(param);
        // The request runs on the IO scheduler and its result is handled on the main thread;
        // AutoDispose ends the subscription at ON_DESTROY so a late reply is not handled after the
        // fragment is destroyed.
        ApiClient.getDefaultInstance().fetchContentList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<ParcelableContent>>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<List<ParcelableContent>> response) {
                        ArrayList<ParcelableContent> boxList = new ArrayList<>();
                        // A null response or null data still starts the camera screen, with an
                        // empty list.
                        if (response != null && response.getData() != null)
                            boxList.addAll(response.getData());
                        ChallengeCameraActivity.start(BoxDetailFragment.this.getContext(), boxList, "", null, "", null);
                    }
                });
    }

    /**
     * Callback target for setPathAsync in onLikeClick; starts playback on the row's PAG view.
     */
    private static void playPag(PAGImageView pagLike, PAGFile file) {
        pagLike.play();
    }

    @Override
    public ClazzPresenter createPresenter() {
        return new ClazzPresenter(this);
    }

    /**
     * No records: empty view shown, publish button hidden. Any records: the reverse, with the
     * rounded white background on the publish button. Runs after every adapter notify and directly
     * when a page brings no items.
     */
    public final void updateEmptyState() {
        if (records.isEmpty()) {
            binding.clEmpty.setVisibility(View.VISIBLE);
            binding.flPub.setVisibility(View.GONE);
        } else {
            binding.clEmpty.setVisibility(View.GONE);
            binding.flPub.setVisibility(View.VISIBLE);
            binding.flPub.setBackgroundResource(R.drawable.shape_white_60r);
        }
    }

    /**
     * An empty cursor marks the request as a first page, so showRecords clears the old posts
     * before adding. Needs box to be set, as box.getId() is called.
     */
    public final void reloadFirstPage() {
        lastRecordId = "";
        presenter.loadClazzInfo(box.getId(), lastRecordId);
    }

    /**
     * Looks for the first post whose detail id equals pendingRecordId and clears pendingRecordId
     * whether or not one is found, so the scroll is tried once per event. indexOfFirst gives -1
     * when nothing matches, and then no scroll happens.
     */
    public final void scrollToPendingRecord() {
        if (!TextUtils.isEmpty(pendingRecordId)) {
            int index = CollectionsKt.indexOfFirst(records, bean -> bean != null && bean.getDetail() != null && TextUtils.equals(bean.getDetail().getId(), pendingRecordId));
            pendingRecordId = "";
            if (index > -1) {
                binding.rvList.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * Hides the animated tag, shows the static one and puts the same icon on the tag and the empty
     * image by box kind. A box of none of the three kinds keeps whatever images the views already
     * hold.
     */
    public final void updateBoxHeaderIcons() {
        if (box == null) return;

        binding.pagPubTag.setVisibility(View.GONE);
        binding.ivPubTag.setVisibility(View.VISIBLE);

        if (box.isSpicyBox()) {
            binding.ivPubTag.setImageResource(R.mipmap.icon_my_box_spicy);
            binding.ivEmptyImage.setImageResource(R.mipmap.icon_my_box_spicy);
        } else if (box.isChallengeBox()) {
            binding.ivPubTag.setImageResource(R.mipmap.icon_my_box_challenge);
            binding.ivEmptyImage.setImageResource(R.mipmap.icon_my_box_challenge);
        } else if (box.isAlbumBox()) {
            binding.ivPubTag.setImageResource(R.mipmap.icon_my_box_album);
            binding.ivEmptyImage.setImageResource(R.mipmap.icon_my_box_album);
        }
    }

    @Override
    public void initData() {

        // Stores the post id only when the event's type equals the name of this box's type; the
        // scroll itself waits for the next first-page reply in showRecords.
        EventBus.registerEvent(this, new EventHandler<BoxIdTypeEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxIdTypeEvent event) {
                if (event != null && box != null && TextUtils.equals(event.getType(), box.getType().name())) {
                    pendingRecordId = event.getBoxId();
                }
            }
        });

        // Removes every post whose detail id equals the event's box id.
        EventBus.registerEvent(this, new EventHandler<BoxEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BoxEvent event) {
                if (event != null && CollectionUtils2.isNotEmpty(records)) {

                    // Walks backwards so removing one entry does not shift the entries still to be
                    // checked; duplicates are all removed.
                    for (int index = records.size() - 1; index >= 0; index--) {
                        MediaPost topicInfo = records.get(index);
                        if (topicInfo != null && topicInfo.getDetail() != null && TextUtils.equals(topicInfo.getDetail().getId(), event.getBoxId())) {

                            records.remove(index);
                        }
                    }
                    // Triggers the observer's onChanged, which updates the empty state.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initView() {

        if (getArguments() != null) {
            // Reads the box under the same key newInstance stored it with.
            box = (BoxInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        boxViewModel = new ViewModelProvider(getActivity()).get(BoxListViewModel.class);

        // 8dp padding on the left, top and right, none at the bottom.
        int padding = DisplayUtils.dpToPx(getContext(), 8.0F);
        binding.rvList.setPadding(padding, padding, padding, 0);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setItemAnimator(null);

        adapter = new InboxInfoAdapter2(records);
        binding.rvList.setAdapter(adapter);
        likeAnimator = new PagItemRefreshListener(getActivity(), adapter);

        // Each kind of notify reruns updateEmptyState, so the empty view follows the list
        // whichever notify call is used.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                updateEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateEmptyState();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new Digester() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the last post's id as the cursor. With no posts, lastRecordId keeps its
                // current value, which is empty after a reload, so the request then counts as a
                // first page.
                if (!records.isEmpty()) {
                    MediaPost lastTopicInfo = CollectionsKt.lastOrNull(records);
                    if (lastTopicInfo != null && lastTopicInfo.getDetail() != null)
                        lastRecordId = lastTopicInfo.getDetail().getId();
                }
                presenter.loadClazzInfo(box.getId(), lastRecordId);
            }
        });

        adapter.setOnItemClickListener(new ItemClickDebounceListener(800L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        // Child clicks are throttled to 800ms. iv1 to iv3 open fixed indexes and iv4 opens the
        // last photo, e.g. with five photos it opens index 4.
        adapter.setOnItemChildClickListener(new ItemClickThrottleListener(800L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaPost bean = BoxDetailFragment.this.adapter.getItemOrNull(position);
                if (bean == null) return;

                // With no photos this is 0 and iv4 would pass -1, but openPhotoAt returns first on
                // an empty list.
                int photoCount = CollectionUtils2.isNotEmpty(bean.getPhotoList()) ? bean.getPhotoList().size() : 0;

                if (view.getId() == R.id.iv1) {
                    openPhotoAt(bean, 0);
                } else if (view.getId() == R.id.iv2) {
                    openPhotoAt(bean, 1);
                } else if (view.getId() == R.id.iv3) {
                    openPhotoAt(bean, 2);
                } else if (view.getId() == R.id.iv4) {
                    openPhotoAt(bean, photoCount - 1);
                } else if (view.getId() == R.id.ll_like) {
                    // A post already liked, or one with no photos, ignores the tap.
                    if (bean.isLiked() || !CollectionUtils2.isNotEmpty(bean.getPhotoList())) return;
                    String blockId = bean.getDetail().getId();

                    showLoading();
                    presenter.reportClazzTopic(blockId, bean, position, view);
                } else if (view.getId() == R.id.iv_more_action) {
                    // The dialog needs the post's detail id.
                    if (bean.getDetail() == null) return;

                    BoxDialogFragment.showBoxDialog(getChildFragmentManager(), bean.getDetail().getId());
                }
            }
        });

        // Shared by the empty-state button and the publish button. Spicy opens the picker,
        // challenge fetches a list and opens the camera screen, album opens PelnoVelActivity; a
        // null box or any other kind does nothing.
        SingleClickListener click = new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (box != null) {

                    if (box.isSpicyBox()) {
                        showTrendDialog();
                    } else if (box.isChallengeBox()) {
                        loadBoxList();
                    } else if (box.isAlbumBox()) {
                        PelnoVelActivity.launch(getContext(), "", null, null);
                    }
                }
            }
        };

        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        boxViewModel.getBoxList().observe(getViewLifecycleOwner(), new BoxInfoObserver(this));
        binding.tvBtnEmpty.setOnClickListener(click);
        binding.flPub.setOnClickListener(click);

        // Runs after box has been read from the arguments above.
        updateBoxHeaderIcons();
    }

    @Override
    public void showRecords(String recordId, ItemList data) {

        // A reply for another cursor is dropped and only stops a spinner, chosen by the current
        // cursor. E.g. a reply for "abc" arriving while lastRecordId is empty calls finishRefresh
        // and adds nothing.
        if (!TextUtils.equals(lastRecordId, recordId)) {
            if (!TextUtils.isEmpty(lastRecordId)) {
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            return;
        }

        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (data != null) {
            // A first-page reply replaces the old posts, so they are removed and the removal
            // notified before inserting.
            if (TextUtils.isEmpty(lastRecordId) && !records.isEmpty()) {
                int innerCount = records.size();
                records.clear();
                adapter.notifyItemRangeRemoved(0, innerCount);
            }

            // Inserted rows are notified starting at the old size, e.g. 20 posts plus 10 new ones
            // notifies positions 20 to 29.
            int originSize = records.size();
            if (CollectionUtils2.isNotEmpty(data.getList())) {
                records.addAll(data.getList());
                adapter.notifyItemRangeInserted(originSize, data.getList().size());
            } else {
                // No notify happens for an empty page, so the empty state is updated here.
                updateEmptyState();
            }
        }
        // A pending scroll is tried only after a first-page reply, when the list starts from the
        // top.
        if (TextUtils.isEmpty(lastRecordId)) {
            if (!TextUtils.isEmpty(pendingRecordId)) {
                scrollToPendingRecord();
            }
        }
    }

    @Override
    public void onFirstResume() {
        showLoading();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentMyBoxSubBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    /**
     * Reloads on every resume, including the return from screens launched here.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadFirstPage();
    }

    @Override
    public void onLikeClick(MediaPost bean, int position, View itemView) {
        if (bean == null || bean.getDetail() == null) return;

        // The event count is computed before the local increment below, so both use the same
        // value: likeNum 9 sends 10 and the bean becomes 10.
        EventBus.sendEventGlobal(new BoxLikeEvent(bean.getDetail().getId(), bean.getDetail().getLikeNum() + 1, true));

        PAGImageView pagLike = itemView.findViewById(R.id.pagLike);
        ImageView ivLikeStatus = itemView.findViewById(R.id.iv_trend_like);
        TextView tvLikeCount = itemView.findViewById(R.id.tv_like);

        // The row's views, liked flag and count are updated only when the row has the PAG view.
        if (pagLike != null) {
            if (ivLikeStatus != null)
                ivLikeStatus.setVisibility(View.GONE);

            pagLike.setVisibility(View.VISIBLE);
            // Start playing once the animation file has finished loading
            pagLike.setPathAsync(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), file -> playPag(pagLike, file));

            // Removing first keeps the shared listener from being added twice to the same view;
            // its position is set before it is added again.
            pagLike.removeListener(likeAnimator);

            bean.setLiked(true);
            bean.getDetail().setLikeNum(bean.getDetail().getLikeNum() + 1);

            tvLikeCount.setText(StringUtils2.formatCount(bean.getDetail().getLikeNum()));
            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff1d53));
            likeAnimator.setItemPosition(position);
            pagLike.addListener(likeAnimator);
        }
    }
}
