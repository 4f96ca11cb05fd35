/*
 * Wraps the views of the activity_ny_love_space layout in one object with a typed final field per
 * child. It follows the same path as its sibling binding: inflate leads to bind, bind searches 18
 * child ids in a fixed order, and the first id not found ends in a NullPointerException naming it.
 * One field, clRoot, is not searched at all, because it is the root itself. Instances hold only
 * these references, and the references never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import org.libpag.PAGView;

public final class NyLoveSpaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAvatars;

    @NonNull
    public final ConstraintLayout clProgress;

    /**
     * The same object as rootView; bind fills both fields from the single cast root, so no
     * separate child carries this id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flSmallAnim;

    @NonNull
    public final FrameLayout flTopBg;

    @NonNull
    public final ShapeableImageView ivLeftAvatar;

    @NonNull
    public final ImageView ivLeftDecor;

    @NonNull
    public final ShapeableImageView ivRightAvatar;

    @NonNull
    public final ImageView ivRightDecor;

    /**
     * pagBg and pagMid are libpag animation views; here they are only located, not loaded or
     * started.
     */
    @NonNull
    public final PAGView pagBg;

    @NonNull
    public final PAGView pagMid;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvLevelLeft;

    @NonNull
    public final TextView tvLevelRight;

    @NonNull
    public final TextView tvSubContent;

    @NonNull
    public final View viewProgress;

    @NonNull
    public final View viewStatusBar;

    /**
     * Assigns arguments as given, with no null or identity checks. A direct caller may pass
     * different objects for rootView and clRoot, which bind itself never does.
     */
    public NyLoveSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
            clAvatars, @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clRoot,
            @NonNull FrameLayout flSmallAnim, @NonNull FrameLayout flTopBg,
            @NonNull ShapeableImageView ivLeftAvatar, @NonNull ImageView ivLeftDecor,
            @NonNull ShapeableImageView ivRightAvatar, @NonNull ImageView ivRightDecor,
            @NonNull PAGView pagBg, @NonNull PAGView pagMid, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvList, @NonNull TextView tvLeft, @NonNull TextView tvLevelLeft,
            @NonNull TextView tvLevelRight, @NonNull TextView tvSubContent,
            @NonNull View viewProgress, @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.clAvatars = clAvatars;
        this.clProgress = clProgress;
        this.clRoot = clRoot;
        this.flSmallAnim = flSmallAnim;
        this.flTopBg = flTopBg;
        this.ivLeftAvatar = ivLeftAvatar;
        this.ivLeftDecor = ivLeftDecor;
        this.ivRightAvatar = ivRightAvatar;
        this.ivRightDecor = ivRightDecor;
        this.pagBg = pagBg;
        this.pagMid = pagMid;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.tvLeft = tvLeft;
        this.tvLevelLeft = tvLevelLeft;
        this.tvLevelRight = tvLevelRight;
        this.tvSubContent = tvSubContent;
        this.viewProgress = viewProgress;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View, as ViewBinding requires; getRootLayout returns the
        // same object with its ConstraintLayout type.
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static NyLoveSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build LayoutParams
        // from, and the view is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NyLoveSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // The parent is given only to build the root's LayoutParams; attachToRoot is false, so the
        // inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_ny_love_space, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is used here without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child throws while the root is already
        // added to the parent.
        return bind(root);
    }

    /**
     * Works on any inflated root of this layout. The root must be a ConstraintLayout, and all 18
     * searched ids must resolve to views of the declared classes.
     */
    @NonNull
    public static NyLoveSpaceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id always holds the last id searched, so a break leaves it naming the missing view. If
        // fl_small_anim were absent, for example, id would hold R.id.fl_small_anim when the block
        // exits.
        missingId: {
            id = R.id.cl_avatars;
            ConstraintLayout clAvatars = ViewBindings.findChildViewById(rootView, id);
            if (clAvatars == null) {
                break missingId;
            }

            id = R.id.cl_progress;
            ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            // The root needs no search and cannot be missing, so id is not updated here. A root of
            // another type throws ClassCastException at this point, only after cl_avatars and
            // cl_progress were found.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.fl_small_anim;
            FrameLayout flSmallAnim = ViewBindings.findChildViewById(rootView, id);
            if (flSmallAnim == null) {
                break missingId;
            }

            id = R.id.fl_top_bg;
            FrameLayout flTopBg = ViewBindings.findChildViewById(rootView, id);
            if (flTopBg == null) {
                break missingId;
            }

            id = R.id.ivLeftAvatar;
            ShapeableImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftAvatar == null) {
                break missingId;
            }

            id = R.id.ivLeftDecor;
            ImageView ivLeftDecor = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftDecor == null) {
                break missingId;
            }

            id = R.id.ivRightAvatar;
            ShapeableImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRightAvatar == null) {
                break missingId;
            }

            id = R.id.ivRightDecor;
            ImageView ivRightDecor = ViewBindings.findChildViewById(rootView, id);
            if (ivRightDecor == null) {
                break missingId;
            }

            id = R.id.pagBg;
            PAGView pagBg = ViewBindings.findChildViewById(rootView, id);
            if (pagBg == null) {
                break missingId;
            }

            id = R.id.pagMid;
            PAGView pagMid = ViewBindings.findChildViewById(rootView, id);
            if (pagMid == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            // A RecyclerView is only located here; nothing about its contents is set up by this
            // class.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvLevelLeft;
            TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelLeft == null) {
                break missingId;
            }

            id = R.id.tvLevelRight;
            TextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelRight == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            id = R.id.view_progress;
            View viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // clRoot is passed twice, once as the root and once as the clRoot field, so both
            // fields refer to one view.
            return new NyLoveSpaceBinding(clRoot, clAvatars, clProgress, clRoot, flSmallAnim,
                    flTopBg, ivLeftAvatar, ivLeftDecor, ivRightAvatar, ivRightDecor, pagBg, pagMid,
                    rlTitle, rvList, tvLeft, tvLevelLeft, tvLevelRight, tvSubContent, viewProgress,
                    viewStatusBar);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name of
        // the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decode result with the resource name appended, and no binding is
        // returned.
        throw new NullPointerException(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
