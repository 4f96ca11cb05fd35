/*
 * Read-only user profile screen that shows a vertical list of section cards built from a
 * UserProfile3. Each onResume asks the SummaryPresenter to load the summary. The ProfileView
 * callback onUserInfoLoaded passes non-null results to bindData, which rebuilds the shared items
 * list in a fixed section order and refreshes the adapter. Only sections that have content get a
 * card. Avatar taps open either the gallery activity or a preview of every avatar with its audit
 * status.
 */
package app.profile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.binding.FragmentPreviewUserBinding;
import app.main2.NayoApplication;
import app.media.upload.SummaryPresenter;
import app.preview.ImageAuditInfo;
import app.preview.PreviewActivity;
import app.ui.DecodedAppender;
import app.ui.adapter.UserHomeAdapter;
import app.ui2.UserGalleryActivity;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.model.TagItem;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.SectionCard;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.utils.AvatarStatusUtils;
import decoding.DecoderHolder;
import contract.ProfileView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：查看用户详情
 */
public class ProfileDetailFragment extends BaseFragment<SummaryPresenter> implements ProfileView {
    public FragmentPreviewUserBinding binding;
    public UserHomeAdapter adapter;
    public UserProfile3 userInfo;
    /**
     * The adapter gets this list by reference in initView, so bindData clears and refills it in
     * place and then notifies the adapter; replacing the list would leave the adapter showing the
     * old one.
     */
    public final List<SectionCard> items = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserHomeAdapter(items, true);
        binding.rvList.setAdapter(adapter);
        // A blank footer 120 dp tall, converted to pixels, adds empty space below the last card.
        View footer = new View(getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(getContext(), 120.0F)));
        adapter.setFooterView(footer);
        adapter.setAvatarClickListener(new UserHomeAdapter.AvatarClickListener() {
            @Override
            public void onAvatarClick(View view, int position) {
                // Taps that arrive before any profile has been bound are ignored.
                if (userInfo == null) return;
                // 查看头像集合
                List<MediaItem> avatars = userInfo.getAvatars();
                ArrayList<ImageAuditInfo> imageInfos = new ArrayList<>();
                // Every avatar goes into the preview list with its image URL and audit code, and
                // the tapped position picks which entry the preview opens at.
                for (MediaItem avatar : avatars) {
                    ImageAuditInfo imageInfo = new ImageAuditInfo();
                    imageInfo.setImageUrl(avatar.getImageUrl());
                    imageInfo.setAuditStatus(AvatarStatusUtils.avatarCodeOf(avatar));
                    imageInfos.add(imageInfo);
                }
                // 点击第六个头像 并且 头像集合大于6个 点击 查看其他头像
                if (position == 5 && avatars.size() > 6) {
                    startActivity(new Intent(getContext(), UserGalleryActivity.class));
                    return;
                }
                PreviewActivity.start(getContext(), imageInfos, position);
            }
        });
    }

    @Override
    public void onFirstResume() {

    }

    /**
     * Stores the profile and rebuilds every card from scratch. A null profile or a fragment with
     * no context still clears the list and notifies the adapter, so stale cards disappear; in the
     * no-context case the profile is still stored for avatar taps.
     */
    public final void bindData(UserProfile3 userInfo3) {
        // 填充数据
        this.userInfo = userInfo3;
        items.clear();
        if (userInfo3 == null || getContext() == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // 基础信息
        items.add(SectionCard.Companion.ofBaseInfo(userInfo));
        // 简介
        if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
            // TextUtils.isEmpty skips the introduction card for null or empty text.
            items.add(SectionCard.Companion.ofTitleContent(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getIntroduction()));
        }
        // 个人信息
        if (userInfo.getBasicInfo() != null) {
            // Height, weight and constellation are added only when non-empty, and any other tags
            // follow them. The card is added only if at least one tag results.
            List<TagItem> tagItems = new ArrayList<>();
            if (!TextUtils.isEmpty(userInfo.getBasicInfo().getHeight())) {
                tagItems.add(new TagItem(userInfo.getBasicInfo().getHeight(), R.mipmap.ic_height_black));
            }
            if (!TextUtils.isEmpty(userInfo.getBasicInfo().getWeight())) {
                // The weight tag's text is built by DecodedAppender from a StringBuilder that
                // already holds the weight value, together with a decoded piece.
                tagItems.add(new TagItem(DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{-80, -106}, new byte[]{}, new StringBuilder().append(userInfo.getBasicInfo().getWeight()))
                        , R.mipmap.ic_weight_black));
            }
            if (!TextUtils.isEmpty(userInfo.getBasicInfo().getConstellation())) {
                // The constellation tag uses the one-argument constructor, so its icon is set
                // afterwards.
                TagItem tagItem = new TagItem(userInfo.getBasicInfo().getConstellation());
                tagItem.setIcon(R.mipmap.ic_constellation_tag_black);
                tagItems.add(tagItem);
            }
            if (userInfo.getBasicInfo().getOtherTags() != null) {
                tagItems.addAll(userInfo.getBasicInfo().getOtherTags());
            }
            if (!tagItems.isEmpty()) {
                items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), tagItems, false));
            }
        }
        // 更多信息
        if (userInfo.getMoreInfo() != null && !NayoApplication.getInstance().isFeatureEnabled()) {
            List<TagItem> tagItems2 = new ArrayList<>();
            // Each of the five entries pairs its value with an icon and a decoded label, and
            // entries with empty values are dropped.
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getLookingfor())) {
                tagItems2.add(new TagItem(userInfo.getMoreInfo().getLookingfor(), R.mipmap.icon_edit_looking_for,
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getSmoking())) {
                tagItems2.add(new TagItem(userInfo.getMoreInfo().getSmoking(), R.mipmap.icon_edit_smoking,
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getDrinking())) {
                tagItems2.add(new TagItem(userInfo.getMoreInfo().getDrinking(), R.mipmap.icon_edit_drinking,
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getKids())) {
                tagItems2.add(new TagItem(userInfo.getMoreInfo().getKids(), R.mipmap.icon_edit_children,
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getPets())) {
                tagItems2.add(new TagItem(userInfo.getMoreInfo().getPets(), R.mipmap.icon_edit_pet,
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
            }
            if (!tagItems2.isEmpty()) {
                items.add(SectionCard.Companion.ofTitleTagsStyle2(
                        DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), tagItems2));
            }
        }
        // 联系方式
        if (CollectionUtils2.isNotEmpty(userInfo.getContactInfos())) {
            items.add(SectionCard.Companion.ofTitleContacts(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getContactInfos()));
        }
        // 人物类型
        if (CollectionUtils2.isNotEmpty(userInfo.getCharacters())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getCharacters()));
        }
        // 兴趣
        if (CollectionUtils2.isNotEmpty(userInfo.getInterests())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getInterests()));
        }
        // 居住地
        if (CollectionUtils2.isNotEmpty(userInfo.getStayings())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getStayings()));
        }
        // 运动
        if (CollectionUtils2.isNotEmpty(userInfo.getSports())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getSports()));
        }
        // 旅行偏好
        if (CollectionUtils2.isNotEmpty(userInfo.getTravelings())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getTravelings()));
        }
        // 外出偏好
        if (CollectionUtils2.isNotEmpty(userInfo.getGoingOuts())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getGoingOuts()));
        }
        // 文娱偏好
        if (CollectionUtils2.isNotEmpty(userInfo.getCreativities())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getCreativities()));
        }
        // 饮食喜好
        if (CollectionUtils2.isNotEmpty(userInfo.getFoodDrinks())) {
            items.add(SectionCard.Companion.ofTitleTags(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), userInfo.getFoodDrinks()));
        }
        // One full refresh after all cards are in place, rather than per-item notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentPreviewUserBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the preview or gallery activity, so the
        // cards reflect the latest summary.
        presenter.loadSummary();
    }

    @Override
    public void onUserInfoLoaded(UserProfile3 info) {
        // A null result is ignored and the cards already shown stay in place, whereas
        // bindData(null) would clear them.
        if (info != null) {
            bindData(info);
        }
    }

    @Override
    public SummaryPresenter createPresenter() {
        // The presenter receives this fragment as its view.
        return new SummaryPresenter((MvpView) this);
    }
}
