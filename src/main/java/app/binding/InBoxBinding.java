/*
 * Exposes the views of the fragment_in_box layout, a FrameLayout root holding the loading, error,
 * no-location and step sections, a refresh layout and a list. inflate builds the view tree and
 * calls bind. bind finds 27 children by id, stopping at the first missing one, and passes them by
 * position to the constructor. The constructor stores each view under its id-based field name, and
 * for 11 of them also under a second alias field. Because of this, both names always point at the
 * same view object, and code may use either one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.WaveView2;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Unlike ChatsListItemBinding, the root here is a FrameLayout and is not reused as any child
 * field.
 */
public final class InBoxBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clError;

    @NonNull
    public final ConstraintLayout clLoading;

    @NonNull
    public final ConstraintLayout clNoLocation;

    @NonNull
    public final ConstraintLayout clSteps;

    /**
     * android.widget.FrameLayout is the imported FrameLayout, so this field has the same type as
     * rootView.
     */
    @NonNull
    public final android.widget.FrameLayout flPubTips;

    @NonNull
    public final android.widget.ImageView ivArrow1;

    @NonNull
    public final android.widget.ImageView ivArrow2;

    @NonNull
    public final android.widget.ImageView ivArrow3;

    @NonNull
    public final android.widget.ImageView ivArrow4;

    @NonNull
    public final android.widget.ImageView ivPub;

    @NonNull
    public final ShapeableImageView ivUserAvatar;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library; it is looked up by id like
     * the other views.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvErrorBtn;

    @NonNull
    public final TextView tvErrorSubContent;

    @NonNull
    public final TextView tvErrorTitle;

    @NonNull
    public final TextView tvLocTips2;

    @NonNull
    public final TextView tvLocationTips;

    /**
     * android.widget.TextView is the imported TextView, so it has the same type as the other text
     * fields.
     */
    @NonNull
    public final android.widget.TextView tvPubTips;

    @NonNull
    public final TextView tvReqLocation;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvStep4;

    @NonNull
    public final TextView tvStep5;

    @NonNull
    public final TextView tvViewAll;

    /**
     * Custom view from app.ui. Its type must match the layout entry, or the implicit cast in bind
     * throws.
     */
    @NonNull
    public final WaveView2 waveHomeSearch;

    /** The same views under the names the pages use. */
    public final ShapeableImageView ivLoadingAvatar;
    public final ConstraintLayout loadingLayout, noLocationLayout, errorLayout;
    /**
     * Same object as rvList.
     */
    public final RecyclerView listView;
    /**
     * In order, these alias tvViewAll, tvReqLocation, tvErrorBtn and tvPubTips.
     */
    public final TextView viewAllText, requestLocationText, errorButton, pubTips;
    /**
     * Same object as ivPub.
     */
    public final android.widget.ImageView pubImage;
    /**
     * Same object as flPubTips.
     */
    public final android.widget.FrameLayout pubTipsLayout;

    /**
     * Takes the root plus 27 views, in the same order as the call in bind. Fields are set from
     * parameters only, so the aliases below always match their originals.
     */
    public InBoxBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clError,
            @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clNoLocation,
            @NonNull ConstraintLayout clSteps, @NonNull android.widget.FrameLayout flPubTips,
            @NonNull android.widget.ImageView ivArrow1, @NonNull android.widget.ImageView ivArrow2,
            @NonNull android.widget.ImageView ivArrow3, @NonNull android.widget.ImageView ivArrow4,
            @NonNull android.widget.ImageView ivPub, @NonNull ShapeableImageView ivUserAvatar,
            @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvList, @NonNull TextView tvErrorBtn,
            @NonNull TextView tvErrorSubContent, @NonNull TextView tvErrorTitle,
            @NonNull TextView tvLocTips2, @NonNull TextView tvLocationTips,
            @NonNull android.widget.TextView tvPubTips, @NonNull TextView tvReqLocation,
            @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
            @NonNull TextView tvStep4, @NonNull TextView tvStep5, @NonNull TextView tvViewAll,
            @NonNull WaveView2 waveHomeSearch) {
        this.rootView = rootView;
        this.clError = clError;
        this.clLoading = clLoading;
        this.clNoLocation = clNoLocation;
        this.clSteps = clSteps;
        this.flPubTips = flPubTips;
        this.ivArrow1 = ivArrow1;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.ivArrow4 = ivArrow4;
        this.ivPub = ivPub;
        this.ivUserAvatar = ivUserAvatar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvErrorBtn = tvErrorBtn;
        this.tvErrorSubContent = tvErrorSubContent;
        this.tvErrorTitle = tvErrorTitle;
        this.tvLocTips2 = tvLocTips2;
        this.tvLocationTips = tvLocationTips;
        this.tvPubTips = tvPubTips;
        this.tvReqLocation = tvReqLocation;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStep4 = tvStep4;
        this.tvStep5 = tvStep5;
        this.tvViewAll = tvViewAll;
        this.waveHomeSearch = waveHomeSearch;
        // These alias fields are set after the originals, from the same parameters. For example,
        // ivLoadingAvatar and ivUserAvatar both refer to the view found at iv_user_avatar.
        this.ivLoadingAvatar = ivUserAvatar;
        this.loadingLayout = clLoading;
        this.noLocationLayout = clNoLocation;
        this.errorLayout = clError;
        this.listView = rvList;
        this.viewAllText = tvViewAll;
        this.requestLocationText = tvReqLocation;
        this.errorButton = tvErrorBtn;
        this.pubImage = ivPub;
        this.pubTipsLayout = flPubTips;
        this.pubTips = tvPubTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Typed as FrameLayout for callers that need it; it returns the same object as getRoot.
     */
    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static InBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params, but attach is false, so the value returned is
        // the fragment root and not parent.
        View root = inflater.inflate(R.layout.fragment_in_box, parent, false);
        if (attachToParent) {
            // parent must be non-null here; it is only dereferenced when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the 27 ids in declaration order and returns on full success. On the first null it
     * leaves the labelled block with id still set to that view's id.
     */
    @NonNull
    public static InBoxBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // A break from any check jumps straight to the resource-name lookup below the block.
        missingId: {
            // Ids use the layout's own names, mostly in snake_case, while fields use camelCase;
            // for example, cl_error becomes clError.
            id = R.id.cl_error;
            ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.cl_loading;
            ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }

            id = R.id.cl_no_location;
            ConstraintLayout clNoLocation = ViewBindings.findChildViewById(rootView, id);
            if (clNoLocation == null) {
                break missingId;
            }

            id = R.id.cl_steps;
            ConstraintLayout clSteps = ViewBindings.findChildViewById(rootView, id);
            if (clSteps == null) {
                break missingId;
            }

            id = R.id.fl_pub_tips;
            android.widget.FrameLayout flPubTips = ViewBindings.findChildViewById(rootView, id);
            if (flPubTips == null) {
                break missingId;
            }

            id = R.id.iv_arrow1;
            android.widget.ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow1 == null) {
                break missingId;
            }

            id = R.id.iv_arrow2;
            android.widget.ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow2 == null) {
                break missingId;
            }

            id = R.id.iv_arrow3;
            android.widget.ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow3 == null) {
                break missingId;
            }

            id = R.id.iv_arrow4;
            android.widget.ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow4 == null) {
                break missingId;
            }

            id = R.id.iv_pub;
            android.widget.ImageView ivPub = ViewBindings.findChildViewById(rootView, id);
            if (ivPub == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            // This id and tvPubTips keep camelCase in the layout, unlike the other ids, so the
            // field and id names match for them.
            id = R.id.refreshLayout;
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_error_btn;
            TextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorBtn == null) {
                break missingId;
            }

            id = R.id.tv_error_sub_content;
            TextView tvErrorSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorSubContent == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_loc_tips2;
            TextView tvLocTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLocTips2 == null) {
                break missingId;
            }

            id = R.id.tv_location_tips;
            TextView tvLocationTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTips == null) {
                break missingId;
            }

            // Its alias, pubTips, is the last field the constructor assigns.
            id = R.id.tvPubTips;
            android.widget.TextView tvPubTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPubTips == null) {
                break missingId;
            }

            id = R.id.tv_req_location;
            TextView tvReqLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvReqLocation == null) {
                break missingId;
            }

            id = R.id.tv_step1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step2;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step3;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tv_step4;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.tv_step5;
            TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep5 == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // Last lookup. If it passes, every view has been found.
            id = R.id.wave_home_search;
            WaveView2 waveHomeSearch = ViewBindings.findChildViewById(rootView, id);
            if (waveHomeSearch == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout. That can
            // only happen after every child has been found.
            return new InBoxBinding((FrameLayout) rootView, clError, clLoading, clNoLocation,
                    clSteps, flPubTips, ivArrow1, ivArrow2, ivArrow3, ivArrow4, ivPub,
                    ivUserAvatar, refreshLayout, rvList, tvErrorBtn, tvErrorSubContent,
                    tvErrorTitle, tvLocTips2, tvLocationTips, tvPubTips, tvReqLocation, tvStep1,
                    tvStep2, tvStep3, tvStep4, tvStep5, tvViewAll, waveHomeSearch);
        }
        // Converts the failing id into its full resource name, so the exception names the exact
        // view, such as one ending in id/tv_step3.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined with the name, and the result is thrown as a
        // NullPointerException instead of returning a binding with a null field.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
