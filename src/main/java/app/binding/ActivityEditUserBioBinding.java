/*
 * Wraps the inflated edit-bio screen layout and exposes its views as typed final fields. Both
 * inflate overloads inflate the layout unattached and pass its root to bind, which looks up each
 * required child by id and either throws a NullPointerException naming the first missing id or
 * calls the constructor once with every view found. Nothing but view references is held.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Typed view-binding class for {@code activity_edit_user_bio.xml}.
 */
public final class ActivityEditUserBioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flBottom;

    /**
     * Holds the same object as root, because bind passes the cast root view here instead of
     * looking up a child.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TitleBarBinding titleLayout;

    @NonNull
    public final TextView tvSave;

    public ActivityEditUserBioBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent,
            @NonNull FrameLayout flBottom,
            @NonNull LinearLayout llRoot,
            @NonNull TitleBarBinding titleLayout,
            @NonNull TextView tvSave) {
        this.root = rootView;
        this.etContent = etContent;
        this.flBottom = flBottom;
        this.llRoot = llRoot;
        this.titleLayout = titleLayout;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditUserBioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditUserBioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than parent. Attaching is then done by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_user_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditUserBioBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each lookup stores its id before the null check, so a break leaves the failing id in id.
        // For example, if et_content is found but flBottom is not, the block exits with id equal
        // to R.id.flBottom.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title bar is an included layout, so its root is handed to TitleBarBinding.bind,
            // which does its own lookups and may throw in turn.
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            return new ActivityEditUserBioBinding((LinearLayout) rootView, etContent, flBottom,
                    llRoot, binding_titleLayout, tvSave);
        }
        // Reached only through a break. The exception message is the decoder's output with the
        // missing view's resource name appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }
}
