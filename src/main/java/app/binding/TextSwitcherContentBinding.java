/*
 * Binds the view_text_switcher_content layout, whose root is a HorizontalScrollView holding a text
 * view. inflate inflates the layout unattached, optionally adds it to the parent, and passes the
 * root to bind. bind looks up the text view by id. The scroll view field is the root itself, so it
 * needs no lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class TextSwitcherContentBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    /**
     * Holds the same object as rootView, because bind passes the root cast to HorizontalScrollView
     * for both arguments.
     */
    @NonNull
    public final HorizontalScrollView hScrollContent;

    @NonNull
    public final TextView tvContentText;

    public TextSwitcherContentBinding(@NonNull HorizontalScrollView rootView,
            @NonNull HorizontalScrollView hScrollContent, @NonNull TextView tvContentText) {
        this.rootView = rootView;
        this.hScrollContent = hScrollContent;
        this.tvContentText = tvContentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public HorizontalScrollView getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TextSwitcherContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextSwitcherContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the scroll view root instead of the parent, and addView
        // attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_text_switcher_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextSwitcherContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The root view is itself the scroll content, so this is a cast, not a lookup. It runs
            // before any id is assigned, and a root of another type throws ClassCastException
            // here.
            HorizontalScrollView hScrollContent = (HorizontalScrollView) rootView;

            id = R.id.tv_content_text;
            // tv_content_text is the only child looked up, so it is the only id that can appear in
            // the error.
            TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
            if (tvContentText == null) {
                break missingId;
            }

            return new TextSwitcherContentBinding((HorizontalScrollView) rootView, hScrollContent,
                    tvContentText);
        }
        // Reached only when the text view is missing; its full resource name ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
