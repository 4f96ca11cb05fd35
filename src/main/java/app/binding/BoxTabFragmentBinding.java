/*
 * Binds the views of the fragment_box_tab layout. inflate builds the view tree from that layout;
 * bind then finds the title frame, the ViewPager2 and the TabLayout by id and stores them with the
 * root in one holder whose fields never change. Callers reach each child through the public final
 * fields instead of calling findViewById again. A missing child makes bind throw before any holder
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class BoxTabFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ViewPager2 pagers;

    @NonNull
    public final TabLayout tab;

    public BoxTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
            @NonNull ViewPager2 pagers, @NonNull TabLayout tab) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.pagers = pagers;
        this.tab = tab;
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
    public static BoxTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false and attaching is done by hand below, so bind always receives
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_box_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxTabFragmentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static BoxTabFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. For example, if fl_title and pagers exist but tab does not, id equals
        // R.id.tab when control reaches the throw.
        missingId: {
            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.pagers;
            ViewPager2 pagers = ViewBindings.findChildViewById(rootView, id);
            if (pagers == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BoxTabFragmentBinding((LinearLayout) rootView, flTitle, pagers, tab);
        }
        byte[] DATA = {};
        throw new NullPointerException(
                DecoderHolder.DECODER.decode(DATA, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
