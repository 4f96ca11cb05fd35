/*
 * Binds the dialog_no_contact layout: the root LinearLayout plus three text views found by id.
 * inflate builds the tree and hands it to bind, which either returns a fully populated holder or
 * throws on the first absent child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NoContactDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the root view itself: bind assigns the same cast root object to both rootView and
     * llRoot.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public NoContactDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvAction = tvAction;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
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
    public static NoContactDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoContactDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static NoContactDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The cast demands a LinearLayout root and runs before any lookup. A wrong root type
            // therefore fails with ClassCastException rather than the missing-view exception.
            LinearLayout llRoot = (LinearLayout) rootView;

            // Lookups run as tv_action, tv_content, tv_title. If both tv_action and tv_title are
            // missing, only tv_action is reported, because the first break ends the search.
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new NoContactDialogBinding((LinearLayout) rootView, llRoot, tvAction, tvContent,
                    tvTitle);
        }
        // The exception message ends with the resource name of the id held at the break, which
        // tells which view the inflated layout lacks.
        byte[] DATA = {};
        throw new NullPointerException(
                DecoderHolder.DECODER.decode(DATA, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
