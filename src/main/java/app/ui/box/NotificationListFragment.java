/*
 * Shows a paged list of box notifications in a pull-to-refresh RecyclerView. loadData asks
 * BoxNotificationUtil for entries after lastId, and ListLoadCallback routes each result to
 * onDataLoaded, which either replaces or extends the shared notifications list that
 * NotificationAdapter renders. Refresh resets lastId to -1, and load-more sets it to the id of the
 * last loaded notification.
 */
package app.ui.box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.model.BoxNotification;
import com.calvodor.nayo.utils.BoxNotificationUtil;

import app.base.BaseFragment;
import app.binding.FragmentBoxNotificationListBinding;

import image.ImageLoader;

import decoding.DecoderHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public class NotificationListFragment extends BaseFragment<BasePresenter> {

    public FragmentBoxNotificationListBinding binding;
    public NotificationAdapter adapter;
    /**
     * Owned by this fragment and handed to the adapter, so changing it and calling
     * notifyDataSetChanged is how the list updates.
     */
    public final List<BoxNotification> notifications = new ArrayList<>();
    /**
     * -1 requests the first page; otherwise it holds the id of the last shown notification, the
     * paging cursor for load-more.
     */
    public long lastId = -1;
    /**
     * Stays empty here and is passed unchanged with every load.
     */
    public String filter = "";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The BoxInfo is put into the arguments under a key from the decoder only when non-null; the
     * arguments bundle is set either way.
     */
    @NonNull
    public static Fragment newInstance(BoxInfo data) {
        Fragment fragment = new NotificationListFragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            byte[] bs = {};
            bundle.putSerializable(DecoderHolder.decoder.decode(bs,
                    new byte[]{}), data);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The result arrives through ListLoadCallback in onDataLoaded, which reads lastId as it is at
     * that moment to choose between refresh and append.
     */
    private void loadData() {
        BoxNotificationUtil.getLoginUserNotificationList(getActivity(), lastId,
                filter, 500, new ListLoadCallback(this));
    }

    // A lastId of -1 marks a refresh: the list is replaced instead of appended to
    public static Unit onDataLoaded(NotificationListFragment fragment, ArrayList list) {
        if (fragment.lastId == -1L) {
            fragment.binding.refreshLayout.finishRefresh();
            fragment.notifications.clear();
        } else {
            fragment.binding.refreshLayout.finishLoadMore();
        }
        // New entries go after the cleared or existing ones, and the whole list is rebound.
        fragment.notifications.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        return null;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the full rebind from notifyDataSetChanged redraws rows without
        // change animations.
        binding.rvList.setItemAnimator(null);
        adapter = new NotificationAdapter(notifications);
        binding.rvList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Resetting to -1 makes onDataLoaded clear the list and finish the refresh.
                lastId = -1;
                loadData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The last loaded notification's id is the cursor for the next page; with nothing
                // loaded there is no cursor, so the load-more spinner is just stopped.
                if (!notifications.isEmpty()) {
                    lastId = CollectionsKt.lastOrNull(notifications).get_id();
                    loadData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentBoxNotificationListBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onFirstResume() {

    }

    public static final class NotificationAdapter extends BaseQuickAdapter<BoxNotification, BaseViewHolder> {

        public NotificationAdapter(@Nullable List<BoxNotification> data) {
            super(R.layout.adapter_item_box_notification_info, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder viewHolder, BoxNotification item) {
            // Entries without push content stay in the list but are hidden; visibility is set back
            // to VISIBLE below because row views are reused.
            if (item.getPushContentBean() == null) {
                viewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            viewHolder.itemView.setVisibility(View.VISIBLE);
            ImageView avatarView = viewHolder.getView(R.id.ivAvatar);
            // Without user info the name stays empty, so the content starts with no bold prefix
            // and no avatar is loaded.
            String name = "";
            if (item.getPushContentBean().getUserInfo() != null) {
                ImageLoader.load(avatarView, item.getPushContentBean().getUserInfo().getAvatarGif(), 0, 0);
                name = item.getPushContentBean().getUserInfo().getNickName();
            }

            ImageView ivUnread = viewHolder.getView(R.id.ivUnread);
            // Hidden first and shown only for unread items, so a reused row never keeps a stale
            // unread marker.
            ivUnread.setVisibility(View.GONE);
            if (!item.isMarkRead()) {
                ivUnread.setVisibility(View.VISIBLE);
            }

            TextView content = viewHolder.getView(R.id.tvContent);
            // The nickname gets the weight-700 text appearance and the content text follows it in
            // one spanned string.
            SpanTextBuilder builder = new SpanTextBuilder();
            builder.appendTextAppearance(name, getContext(), R.style.text_style_font_weight_700, -1);
            builder.append(item.getPushContentBean().getContent());
            content.setText(builder.getBuilder());
            ImageView imageView = viewHolder.getView(R.id.ivImage);
            ImageLoader.load(imageView, item.getPushContentBean().getAblum(), 0, 0);
        }
    }
}
