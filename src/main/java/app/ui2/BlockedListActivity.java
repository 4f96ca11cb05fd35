/*
 * Shows one list that mixes blocked posts and blocked users, and lets each row be undone by
 * tapping its button. Loading runs in two steps: initData and pull-to-refresh both call
 * loadFriends. showPosts replaces the list with posts and then requests loadBlockedList, and
 * showBlockedUsers appends users after them. A tapped row sends its adapter position to
 * blockContact (posts) or deleteContact (users), and the matching callback removes that position.
 * The activity and its adapter share the same items list, so every change to it must be followed
 * by an adapter notify call.
 */
package app.ui2;

import app.main.JsScriptBuilder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.EmptyModel;
import com.calvodor.nayo.lib.model.UserSummary;
import com.calvodor.nayo.lib.model.PostItem2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;

import app.binding.BlockListBinding;
import app.binding.EmptyLayoutBinding;

import contract.FriendListView;

import app.listener.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.media.upload.FriendListPresenter;

import app.refresh.OnRefreshListenerHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.DecodedAppender;
import image.ImageLoader;
import decoding.DecoderHolder;

public class BlockedListActivity extends BaseActivity<FriendListPresenter> implements FriendListView {

    public BlockListBinding binding;
    public BlockedListActivity.BlockedAdapter adapter;
    public EmptyLayoutBinding emptyBinding;
    /**
     * Backs the adapter directly and holds PostItem2 entries first, then UserSummary entries, in
     * the order the two load steps add them.
     */
    public final List<EmptyModel> items = new ArrayList<>();


    @Override
    public View createContentView() {
        binding = BlockListBinding.inflate(getLayoutInflater(),null,false);
        return binding.rootLayout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleLayout.backButton.setOnClickListener(view -> finish());
        binding.titleLayout.titleText.setText(DecoderHolder.decoder.decode(new byte[]{},new byte[]{}));
        // Equal 52dp start and end margins, together with start gravity, leave a fixed gap at both
        // edges of the title.
        int dpToPx = DisplayUtils.dpToPx(this, 52.0f);
        ((ViewGroup.MarginLayoutParams) binding.titleLayout.titleText.getLayoutParams()).leftMargin = dpToPx;
        ((ViewGroup.MarginLayoutParams) binding.titleLayout.titleText.getLayoutParams()).rightMargin = dpToPx;
        binding.titleLayout.titleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlockedAdapter(items);
        binding.rvList.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);

        // Inflated once with the list as layout parent but not attached, then reused each time the
        // list becomes empty.
        emptyBinding = EmptyLayoutBinding.inflateWithParent(getLayoutInflater(), binding.rvList, false);
        emptyBinding.emptyText.setText(R.string.accept_punishment_in_my_little_black_room);
        emptyBinding.emptyImage.setImageResource(R.mipmap.icon_block_empty);

        // Load-more is disabled above, so refresh is the only gesture and it restarts the two-step
        // load from posts.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListenerHolder() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFriends();
            }
        });

        adapter.setOnItemChildClickListener(new AppConfig() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                         @NonNull View view,
                                         int position) {
                // getItemOrNull yields null for a position outside the data, and null fails both
                // instanceof checks, so the tap is ignored and no loading indicator is shown.
                EmptyModel item = BlockedListActivity.this.adapter.getItemOrNull(position);
                if( item instanceof PostItem2){
                    showLoading();
                    PostItem2 huggyPost = (PostItem2) item;
                    presenter.blockContact(huggyPost.getTopicId(),position);
                }else if ( item instanceof UserSummary ) {
                    showLoading();
                    UserSummary friendInfo = (UserSummary) item;
                    presenter.deleteContact(friendInfo.getAccountId(),position);
                }
            }
        });
    }

    @Override
    public void onContactDeleted(String id, int position) {
        // The range check skips a position that no longer exists, for example position 3 when a
        // refresh has left 3 items; the empty view is then restored only if nothing is left.
        adapter.removeEmptyView();
        if( position < items.size() && position >= 0 ) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        if( items.isEmpty() ){
            adapter.setEmptyView(emptyBinding.rootLayout);
        }
    }

    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadFriends();
    }

    @Override
    public void onContactBlocked(String id, int position) {
        adapter.removeEmptyView();
        if( position < items.size() && position >= 0 ) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        if( items.isEmpty() ){
            adapter.setEmptyView(emptyBinding.rootLayout);
        }
    }

    @Override
    public void showPosts(List<PostItem2> topicList) {
        // Clearing here keeps a refresh from duplicating rows; the empty check waits for the users
        // step, which comes last.
        items.clear();
        if( CollectionUtils2.isNotEmpty(topicList) ) {
            items.addAll(topicList);
        }
        adapter.notifyDataSetChanged();
        // Users are requested only after posts are in place, so they always land after the posts.
        presenter.loadBlockedList();
    }

    @Override
    public void showBlockedUsers(List<UserSummary> friendHugs) {
        // Refresh is finished here because this is the last step of the load.
        binding.refreshLayout.finishRefresh();
        adapter.removeEmptyView();
        if( CollectionUtils2.isNotEmpty(friendHugs) ){
            items.addAll(friendHugs);
        }
        adapter.notifyDataSetChanged();
        if( items.isEmpty() ){
            adapter.setEmptyView(emptyBinding.rootLayout);
        }
    }

    /**
     * Registering the button id as a child-click view routes taps on it to the activity's
     * child-click listener.
     */
    public static class BlockedAdapter extends BaseQuickAdapter<EmptyModel, BaseViewHolder> {
        public BlockedAdapter(List<EmptyModel> data) {
            super(R.layout.item_loathe_layout, data);
            addChildClickViewIds(R.id.tv_item_loathe_btn);
        }
        @Override
        public void convert(BaseViewHolder helper, EmptyModel item) {
            ImageView headImage = helper.getView(R.id.iv_item_loathe_head);
            TextView content = helper.getView(R.id.tv_item_loathe_content);
            // Users show their nickname and avatar. Posts show their first image (or a placeholder
            // when there is none) and a coloured medal-plus-description text. Any other type gets
            // the default avatar and blank text.
            if( item instanceof UserSummary ){
                UserSummary friendHug = (UserSummary) item;
                String avatarGif = friendHug.getAvatarGif();
                content.setText(friendHug.getNickName());
                ImageLoader.load(headImage,avatarGif,0,0);
            }else if( item instanceof PostItem2) {
                PostItem2 huggyPost = (PostItem2) item;
                List<String> imgList = huggyPost.getImgList();
                String url = null;
                if( imgList != null && !imgList.isEmpty() ) {
                    url = imgList.get(0);
                }
                if( TextUtils.isEmpty(url) ) {
                    headImage.setImageResource(R.mipmap.ic_photo_default_light);
                }else {
                    ImageLoader.load(headImage,url,0,0);
                }
                String title = huggyPost.getMedalName();
                String description = huggyPost.getContent();
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // the decoded value must be a valid colour string.
                int borderColor = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{},new byte[]{}));
                int titleColor = ContextCompat.getColor(getContext(), R.color.theme_222222);
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                // The medal part appears only when the post has a medal name: appendMedal writes
                // it into builder, the decoded result is coloured with borderColor, and a further
                // decoded piece follows in the title colour.
                if( !TextUtils.isEmpty(title) ){
                    StringBuilder builder = new StringBuilder();
                    JsScriptBuilder.appendMedal(DecoderHolder.decoder,new byte[]{},new byte[]{},builder,title);
                    spanTextBuilder.appendColor(DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[]{}, new byte[]{}, builder),borderColor)
                            .appendColor(DecoderHolder.decoder.decode(new byte[]{},new byte[]{}),titleColor);
                }
                if( !TextUtils.isEmpty(description) ){
                    spanTextBuilder.appendColor(description,titleColor);
                }else{
                    spanTextBuilder.append("");
                }
                // The builder holding the spans is set directly, so the colours survive.
                content.setText(spanTextBuilder.builder);
            }else{
                headImage.setImageResource(R.mipmap.ic_avatar_default);
                content.setText("");
            }
        }
    }
}
