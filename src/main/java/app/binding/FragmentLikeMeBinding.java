/*
 * Binds the fragment_like_me layout to typed fields along the same path: inflate builds the view
 * tree, bind looks up each required child under its root, and the constructor stores the results.
 * Field names drop the ll, rl, rv and tv prefixes used by the ids and constructor parameters, so
 * the id-to-field mapping is fixed by the constructor assignments. A missing child makes bind
 * throw a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentLikeMeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * LinearLayout from ll_complete_tips; distinct from completeTipsText, which is the TextView
     * from tv_complete_tips.
     */
    @NonNull
    public final LinearLayout completeTips;

    @NonNull
    public final LinearLayout seeMeTrial;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RecyclerView list;

    /**
     * Kept as plain View, so bind checks only that the statusView id exists, not what class it is.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final TextView completeAction;

    @NonNull
    public final TextView completeTipsText;

    @NonNull
    public final TextView likeBtn;

    @NonNull
    public final TextView seeMeContent;

    @NonNull
    public final TextView seeMeTitle;

    @NonNull
    public final TextView title;

    /**
     * Parameter names differ from field names (llCompleteTips goes to completeTips, rvList to
     * list, tvCompleteTips to completeTipsText), so keep these assignments in step with bind's
     * argument order whenever either list changes.
     */
    public FragmentLikeMeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llCompleteTips, @NonNull LinearLayout llSeeMeTrial,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvList, @NonNull View statusView,
            @NonNull TextView tvCompleteAction, @NonNull TextView tvCompleteTips,
            @NonNull TextView tvLikeBtn, @NonNull TextView tvSeeMeContent,
            @NonNull TextView tvSeeMeTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.completeTips = llCompleteTips;
        this.seeMeTrial = llSeeMeTrial;
        this.refreshLayout = refreshLayout;
        this.titleLayout = rlTitle;
        this.list = rvList;
        this.statusView = statusView;
        this.completeAction = tvCompleteAction;
        this.completeTipsText = tvCompleteTips;
        this.likeBtn = tvLikeBtn;
        this.seeMeContent = tvSeeMeContent;
        this.seeMeTitle = tvSeeMeTitle;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root carries no container layout params until the caller
        // adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent while the
        // returned View stays the layout root that bind needs.
        View root = layoutInflater.inflate(R.layout.fragment_like_me, parent, false);
        // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikeMeBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one breaks out and its id is reported below.
        int id;
        // On a failed check, id keeps the failing value; e.g. if the five lookups before rv_list
        // succeed and it fails, id is R.id.rv_list when the block exits.
        missingId: {
            id = R.id.ll_complete_tips;
            LinearLayout llCompleteTips = ViewBindings.findChildViewById(rootView, id);
            if (llCompleteTips == null) {
                break missingId;
            }

            id = R.id.ll_see_me_trial;
            LinearLayout llSeeMeTrial = ViewBindings.findChildViewById(rootView, id);
            if (llSeeMeTrial == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tv_complete_action;
            TextView tvCompleteAction = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteAction == null) {
                break missingId;
            }

            id = R.id.tv_complete_tips;
            TextView tvCompleteTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteTips == null) {
                break missingId;
            }

            id = R.id.tv_like_btn;
            TextView tvLikeBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeBtn == null) {
                break missingId;
            }

            id = R.id.tv_see_me_content;
            TextView tvSeeMeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMeContent == null) {
                break missingId;
            }

            id = R.id.tv_see_me_title;
            TextView tvSeeMeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMeTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root is then cast to
            // ConstraintLayout, which throws ClassCastException if the layout root is another
            // class.
            return new FragmentLikeMeBinding((ConstraintLayout) rootView, llCompleteTips,
                    llSeeMeTrial, refreshLayout, rlTitle, rvList, statusView, tvCompleteAction,
                    tvCompleteTips, tvLikeBtn, tvSeeMeContent, tvSeeMeTitle, tvTitle);
        }
        // getResourceName converts the failing int id into its full resource name, e.g. the name
        // of tv_title if that is the first lookup to fail.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] data = new byte[]{};
        byte[] key = new byte[]{};
        // Throws with the decoded prefix followed by the missing resource name, so the failing
        // view can be found from the message alone.
        throw new NullPointerException(DecoderHolder.Messages.decode(data, key).concat(missingId));
    }
}
