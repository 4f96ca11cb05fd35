/*
 * Wraps one inflated dialog layout and exposes its root ConstraintLayout and eight child views as
 * final fields, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree from R.layout.dialog_visited_e_layout and hands it to bind. bind finds each child by
 * id in a fixed order and builds the binding only once all of them are found. A missing child ends
 * bind with a NullPointerException naming the resource of the first id not found. getRoot and
 * getRootLayout return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringCodec;

import com.calvodor.nayo.R;

public final class DialogVisitedEBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctPopVisitedEContent;

    @NonNull
    public final ImageView ivPopVisitedE;

    @NonNull
    public final ImageView ivPopVisitedEClose;

    /**
     * Typed as TextView even though it is named like an image view; bind fetches
     * R.id.iv_pop_visited_e_secret as a TextView, so the layout must place a TextView under that
     * id.
     */
    @NonNull
    public final TextView ivPopVisitedESecret;

    @NonNull
    public final TextView ivPopVisitedETitle;

    @NonNull
    public final TextView tvPopVisitedEBtn;

    @NonNull
    public final TextView tvPopVisitedEDesc;

    @NonNull
    public final TextView tvPopVisitedENum;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure each one
     * is non-null before calling this.
     */
    public DialogVisitedEBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctPopVisitedEContent,
            @NonNull ImageView ivPopVisitedE, @NonNull ImageView ivPopVisitedEClose,
            @NonNull TextView ivPopVisitedESecret, @NonNull TextView ivPopVisitedETitle,
            @NonNull TextView tvPopVisitedEBtn, @NonNull TextView tvPopVisitedEDesc,
            @NonNull TextView tvPopVisitedENum) {
        this.rootView = rootView;
        this.ctPopVisitedEContent = ctPopVisitedEContent;
        this.ivPopVisitedE = ivPopVisitedE;
        this.ivPopVisitedEClose = ivPopVisitedEClose;
        this.ivPopVisitedESecret = ivPopVisitedESecret;
        this.ivPopVisitedETitle = ivPopVisitedETitle;
        this.tvPopVisitedEBtn = tvPopVisitedEBtn;
        this.tvPopVisitedEDesc = tvPopVisitedEDesc;
        this.tvPopVisitedENum = tvPopVisitedENum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVisitedEBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVisitedEBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so inflation can build layout params that suit it, while attaching
        // is left false and done by addView below; setting attachToParent to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_visited_e_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVisitedEBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // naming the first child that was not found; for example, if the close image is absent, id
        // holds R.id.iv_pop_visited_e_close and the later lookups never run.
        missingId: {
            id = R.id.ct_pop_visited_e_content;
            ConstraintLayout ctPopVisitedEContent = ViewBindings.findChildViewById(rootView, id);
            if (ctPopVisitedEContent == null) {
                break missingId;
            }

            id = R.id.iv_pop_visited_e;
            ImageView ivPopVisitedE = ViewBindings.findChildViewById(rootView, id);
            if (ivPopVisitedE == null) {
                break missingId;
            }

            id = R.id.iv_pop_visited_e_close;
            ImageView ivPopVisitedEClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPopVisitedEClose == null) {
                break missingId;
            }

            id = R.id.iv_pop_visited_e_secret;
            TextView ivPopVisitedESecret = ViewBindings.findChildViewById(rootView, id);
            if (ivPopVisitedESecret == null) {
                break missingId;
            }

            id = R.id.iv_pop_visited_e_title;
            TextView ivPopVisitedETitle = ViewBindings.findChildViewById(rootView, id);
            if (ivPopVisitedETitle == null) {
                break missingId;
            }

            id = R.id.tv_pop_visited_e_btn;
            TextView tvPopVisitedEBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPopVisitedEBtn == null) {
                break missingId;
            }

            id = R.id.tv_pop_visited_e_desc;
            TextView tvPopVisitedEDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPopVisitedEDesc == null) {
                break missingId;
            }

            id = R.id.tv_pop_visited_e_num;
            TextView tvPopVisitedENum = ViewBindings.findChildViewById(rootView, id);
            if (tvPopVisitedENum == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast requires the layout root to
            // be a ConstraintLayout.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new DialogVisitedEBinding(rootView_, ctPopVisitedEContent, ivPopVisitedE,
                    ivPopVisitedEClose, ivPopVisitedESecret, ivPopVisitedETitle, tvPopVisitedEBtn,
                    tvPopVisitedEDesc, tvPopVisitedENum);
        }
        // Turns the failing id into its full resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] bs = {};
        String message = StringCodec.INSTANCE.decode(bs, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
