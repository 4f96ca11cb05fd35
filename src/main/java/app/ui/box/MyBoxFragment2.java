/*
 * Shows the user's boxes as a vertical list and sends taps on them to the matching flow. The
 * presenter's loadSubjects runs on every resume, and its results arrive through setData, which
 * refills the list the adapter was built with and redraws it. MyBoxAdapter picks each row's layout
 * from the TopicBundle's local type, either a notice row or a box row. A box row's nested
 * horizontal list reports taps back through OnChildClickListener. Row taps open the box tabs
 * screen, a media picker, a random-box screen or a challenge-box request, and nested-item taps
 * switch the parent fragment to that box's tab before posting an event that names the item.
 */
package app.ui.box;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BoxType;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.model.TopicBundle;
import com.calvodor.nayo.model.MediaItem2;
import com.calvodor.nayo.utils.ItemClickDebounceListener;

import app.base.BaseFragment;
import app.binding.MyBoxSubAllFragmentBinding;
import app.boxpreview.PelnoVelActivity;
import app.boxpreview.ChallengeCameraActivity;
import app.boxpreview.TrendPublishActivity;
import app.boxpreview.BoxTabsActivity;
import app.boxpreview.TrendDraft;
import app.config3.StringTable;
import dialog.SpicyPickerDialog;
import app.presenter2.TopicListPresenter;
import app.callback.ResultListener;
import app.event.BoxIdTypeEvent;
import app.http.ApiResponse;
import app.inbox.BoxTrendAdapter;
import api.ApiClient;
import image.ImageLoader;
import app.contract.PageView;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Fragment that the presenter reports to as its PageView; initView reads binding, so inflateView
 * must have run first.
 */
public class MyBoxFragment2 extends BaseFragment<TopicListPresenter> implements PageView {

    public MyBoxSubAllFragmentBinding binding;

    /**
     * Backing list handed to MyBoxAdapter in initView; setData edits it in place and then notifies
     * the adapter.
     */
    public final List<TopicBundle> boxes = new ArrayList<>();
    public MyBoxAdapter adapter;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // 8 dp converted to pixels and applied on the left, top and right, with none at the
        // bottom.
        int padding = DisplayUtils.dpToPx(getContext(), 8.0F);
        binding.rvList.setPadding(padding, padding, padding, 0);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyBoxAdapter(boxes);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItemOrNull yields null for a position outside the list, so a stale click
                // position does nothing.
                TopicBundle item = MyBoxFragment2.this.adapter.getItemOrNull(position);
                // Local type 1 is the notice row, which opens the box tabs screen; other rows act
                // only when they carry a BoxInfo, and the first matching box kind wins.
                if (item != null && item.getLocalType() == 1) {
                    MyBoxFragment2.this.startActivity(new Intent(MyBoxFragment2.this.getContext(), BoxTabsActivity.class));
                } else if (item != null && item.getClazzInfo() != null) {
                    BoxInfo boxInfo = item.getClazzInfo();
                    if (boxInfo.isSpicyBox()) {
                        openSpicyBox();
                    } else if (boxInfo.isAlbumBox()) {
                        //随机盲盒
                        PelnoVelActivity.start(MyBoxFragment2.this.getContext(), "", null, null);
                    } else if (boxInfo.isChallengeBox()) {
                        // Challenge boxes are requested from the server first, and the camera
                        // screen opens only once the response arrives.
                        fetchChallengeBoxes();
                    }
                }
            }
        });
        // Fires for taps inside a row's horizontal list, routed through BoxItemProvider rather
        // than the adapter's own item clicks.
        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int parentPosition, int position) {
                TopicBundle item = MyBoxFragment2.this.adapter.getItemOrNull(parentPosition);
                // Only rows with box info and at least one nested item qualify; position indexes
                // that nested list, so parentPosition 2 with position 0 picks the first media item
                // of the third row.
                if (item != null && item.getClazzInfo() != null && CollectionUtils2.isNotEmpty(item.getList())) {
                    MediaItem2 mediaItem = item.getList().get(position);
                    String mediaId = mediaItem.getId();

                    BoxInfo boxInfo = item.getClazzInfo();
                    // If none of the three kind checks match, the empty default is passed on
                    // unchanged.
                    String boxType = "";
                    if (boxInfo.isSpicyBox()) {
                        boxType = BoxType.SPICY_BOX.name();
                    } else if (boxInfo.isChallengeBox()) {
                        boxType = BoxType.CHALLENGE_BOX.name();
                    } else if (boxInfo.isAlbumBox()) {
                        boxType = BoxType.RANDOM_BOX.name();
                    }

                    Fragment parentFragment = getParentFragment();
                    // Only when hosted inside MyBoxFragment: the parent switches to that type's
                    // tab, and the event carrying the type and media id is sent 50 ms after the
                    // switch is requested.
                    if (parentFragment instanceof MyBoxFragment) {
                        ((MyBoxFragment) parentFragment).selectBoxByType(boxType);
                        EventBus.sendEventDelay(new BoxIdTypeEvent(boxType, mediaId), 50L);
                    }
                }
            }
        });
    }

    private void openSpicyBox() {
        SpicyPickerDialog dialog = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onResult(int type, List<MediaItem> items) {
                // The result can arrive after the fragment has left its activity, so it is dropped
                // then, as is an empty or null selection.
                if (isDetached() || getActivity() == null || CollectionUtils2.isEmpty(items)) {
                    return;
                }
                // Only the first picked item is used; its path and thumbnail go into the draft
                // together with the result type.
                MediaItem mediaItem = items.get(0);
                TrendPublishActivity.launch(getContext(), new TrendDraft(TrendDraft.TrendType.SPICY, mediaItem.getPath(), "", type, mediaItem.getThumbnailPath()));
            }

            @Override
            public void onCancel() {

            }
        };
        dialog.show(getChildFragmentManager(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    private void fetchChallengeBoxes() {
        showLoading();
        //get list api
        HashMap<String, String> params = new HashMap<>();
        // Each stored coordinate is sent only when it is non-empty, so a device with no saved
        // location posts neither field.
        String lat = KeyValueStore.getDefaultInstance().getString(StringTable.LATITUDE_KEY);
        String lng = KeyValueStore.getDefaultInstance().getString(StringTable.LONGITUDE_KEY);
        if (!TextUtils.isEmpty(lat)) params.put(StringTable.LATITUDE_PARAM, lat);
        if (!TextUtils.isEmpty(lng)) params.put(StringTable.LONGITUDE_PARAM, lng);
        String id = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        String des = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
        // One more key and value pair, both produced by the decoder, is added on every request.
        params.put(id, des);

        RequestBody body = ApiClient.createFormBody(params);

        // The request runs on the io scheduler, results come back on the main thread, and the
        // subscription is disposed at ON_DESTROY, so no callback runs after that.
        ApiClient.getDefaultInstance().getBoxes(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<ParcelableContent>>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<List<ParcelableContent>> resp) {
                        ArrayList<ParcelableContent> list = new ArrayList<>();
                        // A null response or null data still opens the camera screen, with an
                        // empty list.
                        if (resp != null && resp.getData() != null) {
                            list.addAll(resp.getData());
                        }
                        ChallengeCameraActivity.start(MyBoxFragment2.this.getContext(), list, "", null, "", null);
                    }
                });
    }

    @Override
    public void onFirstResume() {
        // Shows the loading state on the first resume only; the actual load starts in onResume.
        showLoading();
    }

    @Override
    public android.view.View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = MyBoxSubAllFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the list.
        presenter.loadSubjects();
    }

    @Override
    public void setData(List<TopicBundle> data) {
        // A null result keeps the current rows, and a non-null empty one clears them; adapter is
        // only set in initView, so this must not run before it.
        if (data != null) {
            boxes.clear();
            if (CollectionUtils2.isNotEmpty(data)) {
                boxes.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int parentPosition, int position);
    }

    /**
     * getItemType returns each bundle's local type, and the provider whose getItemViewType equals
     * it binds the row: 1 for NoticeItemProvider, 0 for BoxItemProvider.
     */
    public static class MyBoxAdapter extends BaseProviderMultiAdapter<TopicBundle> {
        public MyBoxAdapter(List<TopicBundle> data) {
            super(data);
            addItemProvider(new NoticeItemProvider());
            addItemProvider(new BoxItemProvider());
        }

        public void setOnChildClickListener(OnChildClickListener listener) {
            // Looks up the provider for view type 0, which is BoxItemProvider; any other result
            // drops the listener without notice.
            BaseItemProvider<TopicBundle> provider = getItemProvider(0);
            if (provider instanceof BoxItemProvider) {
                ((BoxItemProvider) provider).setClickListener(listener);
            }
        }

        @Override
        public int getItemType(@NonNull List<? extends TopicBundle> list, int i) {
            TopicBundle subject = list.get(i);
            return subject.getLocalType();
        }

        public static class NoticeItemProvider extends BaseItemProvider<TopicBundle> {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.adapter_item_my_box_notification;
            }

            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, TopicBundle topicBundle) {
                // Both texts come from the decoder and are the same for every notice row; the
                // bundle's fields are not read.
                baseViewHolder.setText(R.id.tvNoticeContent, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                baseViewHolder.setText(R.id.tvUnread, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static class BoxItemProvider extends BaseItemProvider<TopicBundle> {
            public OnChildClickListener clickListener;

            @Override
            public int getItemViewType() {
                return 0;
            }

            @Override
            public int getLayoutId() {
                return R.layout.adapter_item_my_box_image;
            }

            /**
             * Gives every box row the same button text, black text colour and white rounded
             * background.
             */
            public final void bindButton(BaseViewHolder helper, TopicBundle topicBundle) {
                TextView buttonView = helper.getView(R.id.tv_box_item_btn);
                int btnBg = R.drawable.shape_white_12r;
                buttonView.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                buttonView.setTextColor(Color.BLACK);
                buttonView.setBackgroundResource(btnBg);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, TopicBundle topicBundle) {
                // BoxInfo is dereferenced at once, so every row of local type 0 needs non-null box
                // info.
                BoxInfo boxInfo = topicBundle.getClazzInfo();
                helper.setText(R.id.tv_box_item_name, boxInfo.getName());

                bindButton(helper, topicBundle);

                int tagBg = 0, tagResId = 0;
                ImageView tagView = helper.getView(R.id.iv_box_tag);
                // Badge background and fallback icon follow the box kind; with no match both stay
                // 0, and the badge gets no background.
                if (boxInfo.isSpicyBox()) {
                    tagBg = R.drawable.shape_ff3166_bottom_30r;
                    tagResId = R.mipmap.icon_my_box_spicy;
                } else if (boxInfo.isAlbumBox()) {
                    tagBg = R.drawable.shape_7414ff_bottom_30r;
                    tagResId = R.mipmap.icon_my_box_album;
                } else if (boxInfo.isChallengeBox()) {
                    tagBg = R.drawable.shape_ff14af_bottom_30r;
                    tagResId = R.mipmap.icon_my_box_challenge;
                }
                tagView.setBackgroundResource(tagBg);
                // A non-empty remote icon replaces the local mipmap icon.
                if (TextUtils.isEmpty(boxInfo.getIcon())) {
                    tagView.setImageResource(tagResId);
                } else {
                    ImageLoader.load(tagView, boxInfo.getIcon(), 0, 0);
                }


                // Exactly one of description and nested list is visible: the description shows
                // only when the bundle has no nested items, and the list only when it has some.
                helper.setText(R.id.tv_box_item_content, boxInfo.getDesc())
                        .setGone(R.id.tv_box_item_content, CollectionUtils2.isNotEmpty(topicBundle.getList()))
                        .setGone(R.id.rv_trend_list, CollectionUtils2.isEmpty(topicBundle.getList()));
                RecyclerView rvTrendList = helper.getView(R.id.rv_trend_list);
                // A new layout manager and BoxTrendAdapter are created on every bind, so a
                // recycled row keeps none of the previous row's items.
                rvTrendList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                BoxTrendAdapter boxTrendAdapter = new BoxTrendAdapter(topicBundle.getList(), boxInfo, topicBundle.getTopicNum());
                rvTrendList.setAdapter(boxTrendAdapter);
                // The row position is captured at bind time and reported as parentPosition, and
                // the 800 ms debounce throttles repeated nested taps.
                int position = helper.getBindingAdapterPosition();
                boxTrendAdapter.setOnItemClickListener(new ItemClickDebounceListener(800L) {
                    @Override
                    public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position1) {
                        // Nested taps are ignored until a listener is set through
                        // setOnChildClickListener.
                        if (clickListener != null) {
                            clickListener.onChildClick(view, position, position1);
                        }
                    }
                });
            }

            public void setClickListener(OnChildClickListener clickListener) {
                this.clickListener = clickListener;
            }
        }
    }
}
