/*
 * Shows tags grouped under headers in a flexbox-wrapped list, lets the user select up to
 * maxTagCount of them, and saves the selection through the settings presenter. initView needs the
 * profile as a serializable intent extra, then binds the adapter to the shared tagList, whose
 * contents are later replaced by showTags. showTags rebuilds the list as one header entry (type 1)
 * per group followed by that group's tags, preselecting the tags already in the profile's label
 * list. Tapping a tag toggles it within the cap and refreshes the count in the title, and saving
 * joins the selected tag names into one string parameter.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.model.TagGroup;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.SelectableTag;

import decoding.DecoderHolder;

import app.binding.EditUserTagsBinding;

import contract.SettingsView;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.upload.SettingsPresenter;

import listener.SingleClickListener;

import app.ui.adapter.EditTagAdapter;

public class TagSelectActivity extends BaseActivity<SettingsPresenter> implements SettingsView {
    /**
     * Intent extra key under which callers must put the UserProfile2 whose tags are edited.
     */
    public static final String tagsExtraKey = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Cap on selected tags, checked only when a tap would add a selection; the toast shown at the
     * cap uses a string resource named for 20.
     */
    public final int maxTagCount = 20;
    /**
     * The adapter is built on this same list instance, so the list is edited in place and then
     * notified rather than replaced.
     */
    public final List<SelectableTag> tagList = new ArrayList<>();
    public EditUserTagsBinding binding;
    public UserProfile2 user;
    public EditTagAdapter tagAdapter;

    @Override
    public View createContentView() {
        binding = EditUserTagsBinding.inflate(this.getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() == null || !getIntent().hasExtra(tagsExtraKey)) {
            finish();
            return;
        }

        user = (UserProfile2) getIntent().getSerializableExtra(tagsExtraKey);
        binding.titleLayout.title.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.back.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.rvTags.setLayoutManager(new FlexboxLayoutManager(this));
        // With no item animator, notifyItemChanged redraws a toggled tag at once instead of
        // cross-fading it.
        binding.rvTags.setItemAnimator(null);
        tagAdapter = new EditTagAdapter(tagList);
        binding.rvTags.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItemOrNull returns null for a position outside the list, so a stale click
                // does nothing.
                SelectableTag item = tagAdapter.getItemOrNull(position);
                // Only tag items (type 0) can be toggled; group headers are ignored
                if (item == null || item.getType() != 0) {
                    return;
                }

                // Deselecting is always allowed; for example, with 20 selected, tapping an
                // unselected tag shows the toast, while tapping a selected one drops the count to
                // 19.
                if (!item.isSelect() && getSelectedCount() >= maxTagCount) {
                    ToastUtils.showResToast(TagSelectActivity.this, R.string.add_up_to_20_tags, 0);
                    return;
                }

                item.setSelect(!item.isSelect());
                tagAdapter.notifyItemChanged(position);
                refreshCountText();
            }
        });

        // The 600 ms click throttle keeps a double tap from submitting twice.
        binding.tvSave.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                saveTags();
            }
        });
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter((MvpView) this);
    }

    /**
     * Scans the whole list each time; headers never become selected, so only tag entries are
     * counted.
     */
    public final int getSelectedCount() {
        int count = 0;
        for (SelectableTag item : tagList) {
            if (item.isSelect()) count++;
        }

        return count;
    }

    /**
     * Selected names are joined in list order, for example tags a and b give a, separator, b; with
     * nothing selected an empty string is still submitted.
     */
    public final void saveTags() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder selectedTagIds = new StringBuilder();
        for (SelectableTag item : tagList) {
            if (item.isSelect()) {
                selectedTagIds.append(item.getTagName()).append(DecoderHolder.Messages.decode(new byte[]{123},new byte[]{}));
            }
        }

        // Drop the trailing separator
        if (selectedTagIds.length() > 0) {
            // deleteCharAt removes exactly one character, so this relies on the appended separator
            // being one character long.
            selectedTagIds.deleteCharAt(selectedTagIds.length() - 1);
        }

        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), selectedTagIds.toString());
        showLoading();
        presenter.saveSettings(params);
    }

    /**
     * With one or more tags selected the title wraps the count in fixed text; with none it shows
     * the plain title.
     */
    public final void refreshCountText() {
        int count = getSelectedCount();
        if (count > 0) {
            binding.titleLayout.title.setText(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}) + count + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.titleLayout.title.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initData() {
        // Loading is shown before the tag groups are requested.
        showLoading();
        presenter.loadNotices();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showTags(List<TagGroup> tagGroups) {
        // Clearing first means a repeated callback replaces the entries instead of appending
        // duplicates.
        tagList.clear();
        List<String> selectedTags = user.getPersonalLabel();
        if (CollectionUtils2.isNotEmpty(tagGroups)) {
            for (TagGroup group : tagGroups) {
                SelectableTag header = new SelectableTag();
                header.setTagName(group.getTagType());
                // Headers are type 1 so the click handler ignores them; tag entries below keep
                // their default type.
                header.setType(1);
                tagList.add(header);

                if (CollectionUtils2.isNotEmpty(group.getTags())) {
                    for (String item : group.getTags()) {
                        SelectableTag tag = new SelectableTag();
                        tag.setTagName(item);
                        // Preselection is an exact string match against the profile's saved
                        // labels; a null label list leaves every tag unselected.
                        if (selectedTags != null && selectedTags.contains(item)) {
                            tag.setSelect(true);
                        }
                        tagList.add(tag);
                    }
                }
            }
        }

        // The whole list was rebuilt, so a full refresh is needed instead of per-item
        // notifications.
        tagAdapter.notifyDataSetChanged();
        // Updates the title so the count of preselected tags is shown as soon as the list appears.
        refreshCountText();
    }

}
