/*
 * Binds the fragment_vip layout: a LinearLayout root with nine children found by id, namely a
 * ConstraintLayout, a ShapeableImageView, a RecyclerView, a ScrollView and five TextViews. inflate
 * builds the tree and bind resolves the children in a fixed order, returning a holder only when
 * every lookup succeeds. Fields are final and set once in the constructor, so a holder stays tied
 * to the views of a single inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VipFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTrial;

    @NonNull
    public final ShapeableImageView ivTrial;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ScrollView svTerms;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTermsDesc;

    @NonNull
    public final TextView tvTrialMore;

    @NonNull
    public final TextView tvTrialSubContent;

    @NonNull
    public final TextView tvTrialTitle;

    public VipFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTrial, @NonNull ShapeableImageView ivTrial,
            @NonNull RecyclerView rvList, @NonNull ScrollView svTerms, @NonNull TextView tvAction,
            @NonNull TextView tvTermsDesc, @NonNull TextView tvTrialMore,
            @NonNull TextView tvTrialSubContent, @NonNull TextView tvTrialTitle) {
        this.rootView = rootView;
        this.clTrial = clTrial;
        this.ivTrial = ivTrial;
        this.rvList = rvList;
        this.svTerms = svTerms;
        this.tvAction = tvAction;
        this.tvTermsDesc = tvTermsDesc;
        this.tvTrialMore = tvTrialMore;
        this.tvTrialSubContent = tvTrialSubContent;
        this.tvTrialTitle = tvTrialTitle;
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
    public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the fragment_vip root itself, which bind needs
        // so it can cast it to LinearLayout. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipFragmentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static VipFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Nine lookups run in the order cl_trial, iv_trial, rv_list, svTerms, tv_action,
        // tv_termsDesc, tv_trial_more, tv_trial_sub_content, tv_trial_title. The first null breaks
        // out with id still set, so later views are not searched.
        missingId: {
            id = R.id.cl_trial;
            ConstraintLayout clTrial = ViewBindings.findChildViewById(rootView, id);
            if (clTrial == null) {
                break missingId;
            }

            id = R.id.iv_trial;
            ShapeableImageView ivTrial = ViewBindings.findChildViewById(rootView, id);
            if (ivTrial == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Unlike the surrounding ids, svTerms and tv_termsDesc use camel case. Any rename in
            // the layout must keep these exact ids, or this lookup returns null.
            id = R.id.svTerms;
            ScrollView svTerms = ViewBindings.findChildViewById(rootView, id);
            if (svTerms == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_termsDesc;
            TextView tvTermsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsDesc == null) {
                break missingId;
            }

            id = R.id.tv_trial_more;
            TextView tvTrialMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTrialMore == null) {
                break missingId;
            }

            id = R.id.tv_trial_sub_content;
            TextView tvTrialSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTrialSubContent == null) {
                break missingId;
            }

            id = R.id.tv_trial_title;
            TextView tvTrialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrialTitle == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new VipFragmentBinding((LinearLayout) rootView, clTrial, ivTrial, rvList, svTerms,
                    tvAction, tvTermsDesc, tvTrialMore, tvTrialSubContent, tvTrialTitle);
        }
        // Example: if every view through tv_trial_more is found but tv_trial_sub_content is
        // absent, the eighth lookup breaks out and the message ends with the resource name of
        // tv_trial_sub_content.
        byte[] DATA = {};
        throw new NullPointerException(
                DecoderHolder.DECODER.decode(DATA, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
