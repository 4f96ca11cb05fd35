/*
 * Binds the user-home title-and-tags item: a LinearLayout root holding a RecyclerView of tags and
 * a title TextView. inflate inflates the item layout and delegates to bind, which resolves the tag
 * list and then the title by id. It returns the binding only when both exist, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * 标题+标签
 */
public final class UserHomeTitleTagsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as the base RecyclerView, so any RecyclerView subclass carrying flow_tags binds here.
     */
    @NonNull
    public final RecyclerView flowTags;

    @NonNull
    public final TextView tvInfoTitle;

    public UserHomeTitleTagsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView flowTags, @NonNull TextView tvInfoTitle) {
        this.rootView = rootView;
        this.flowTags = flowTags;
        this.tvInfoTitle = tvInfoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static UserHomeTitleTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserHomeTitleTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens via addView, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_home_other_title_tags_style2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserHomeTitleTagsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id name.
        int id;
        // A break skips the return with id left on the failed lookup. For example, with flow_tags
        // present and tv_info_title absent, R.id.tv_info_title is reported.
        missingId: {
            id = R.id.flow_tags;
            RecyclerView flowTags = ViewBindings.findChildViewById(rootView, id);
            if (flowTags == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new UserHomeTitleTagsBinding((LinearLayout) rootView, flowTags, tvInfoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] start = {};
        // The message is a decoded prefix joined to the missing id's resource name in
        // package:type/entry form.
        throw new NullPointerException(DecoderHolder.Messages.decode(start, new byte[]{}).concat(missingId));
    }
}
