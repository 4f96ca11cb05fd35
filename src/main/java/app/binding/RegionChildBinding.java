/*
 * Wraps the views of the activity_choose_region_child layout in typed final fields. Either inflate
 * overload builds the layout and hands its root to bind, and bind can also be called on a view
 * that is already inflated. bind looks up the list, the status view and the title bar by id before
 * it builds the instance. A missing id stops binding with a NullPointerException whose message
 * ends with that resource's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RegionChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View statusView;

    /**
     * Holds the title bar wrapper that TitleBarBinding.bind builds from the view found under
     * R.id.titleLayout.
     */
    @NonNull
    public final TitleBarBinding titleLayout;

    public RegionChildBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
            @NonNull View statusView, @NonNull TitleBarBinding titleLayout) {
        this.rootView = rootView;
        this.listView = rvList;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without attaching the
        // view. The view is added below only when attachToParent is true, so bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_choose_region_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegionChildBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so after a break id holds the first absent id in
        // lookup order. findChildViewById searches below rootView, not rootView itself.
        missingId: {
            id = R.id.rv_list;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
            // therefore throws ClassCastException, not the missing-id error.
            return new RegionChildBinding((LinearLayout) rootView, listView, statusView,
                    binding_titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
