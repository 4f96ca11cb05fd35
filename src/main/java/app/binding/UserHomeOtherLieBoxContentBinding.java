/*
 * Gives typed access to item_user_home_other_lie_box_content: a hint LinearLayout, a PAGImageView,
 * a RecyclerView and two title TextViews under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind looks up the five children in a fixed order and builds the binding
 * only when every one is present. The first missing child stops the lookups and leads to a
 * NullPointerException naming that child's resource. The root itself is never looked up, only
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

public final class UserHomeOtherLieBoxContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llGetHint;

    @NonNull
    public final PAGImageView pagBox;

    /**
     * Only the RecyclerView reference is held; no adapter or layout manager is set anywhere in
     * this class.
     */
    @NonNull
    public final RecyclerView rvLieBox;

    @NonNull
    public final TextView tvInfoSubTitle;

    @NonNull
    public final TextView tvInfoTitle;

    public UserHomeOtherLieBoxContentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull LinearLayout llGetHint, @NonNull PAGImageView pagBox,
                                              @NonNull RecyclerView rvLieBox,
                                              @NonNull TextView tvInfoSubTitle,
                                              @NonNull TextView tvInfoTitle) {
        this.rootView = rootView;
        this.llGetHint = llGetHint;
        this.pagBox = pagBox;
        this.rvLieBox = rvLieBox;
        this.tvInfoSubTitle = tvInfoSubTitle;
        this.tvInfoTitle = tvInfoTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static UserHomeOtherLieBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserHomeOtherLieBoxContentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater only reads parent for layout params, so a null
        // parent is accepted here. The manual add below needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_user_home_other_lie_box_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserHomeOtherLieBoxContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups go in the order ll_get_hint, pag_box, rv_lie_box, tv_info_sub_title,
            // tv_info_title. id is updated before each one, so the error path knows which lookup
            // failed.
            id = R.id.ll_get_hint;
            LinearLayout llGetHint = ViewBindings.findChildViewById(rootView, id);
            if (llGetHint == null) {
                break missingId;
            }

            id = R.id.pag_box;
            PAGImageView pagBox = ViewBindings.findChildViewById(rootView, id);
            if (pagBox == null) {
                break missingId;
            }

            id = R.id.rv_lie_box;
            RecyclerView rvLieBox = ViewBindings.findChildViewById(rootView, id);
            if (rvLieBox == null) {
                break missingId;
            }

            id = R.id.tv_info_sub_title;
            TextView tvInfoSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new UserHomeOtherLieBoxContentBinding((ConstraintLayout) rootView, llGetHint,
                    pagBox, rvLieBox, tvInfoSubTitle, tvInfoTitle);
        }
        // For example, when rv_lie_box is absent, id still holds R.id.rv_lie_box here and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
