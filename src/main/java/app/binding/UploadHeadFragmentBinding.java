/*
 * Binds fragment_upload_head, a ConstraintLayout root with fourteen needed children: two images,
 * two LinearLayouts, a FrameLayout, a RecyclerView and eight TextViews. inflate creates the tree
 * and routes it through bind, and bind also accepts an already inflated view. bind checks each id
 * in a fixed order and builds the binding only when all fourteen are present. Otherwise it throws
 * a NullPointerException naming the first missing id. Every field is final and is set once by the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class UploadHeadFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final ImageView ivSuc;

    @NonNull
    public final LinearLayout llFemaleActions;

    @NonNull
    public final RecyclerView rvAvatars;

    @NonNull
    public final LinearLayout svSuccess;

    @NonNull
    public final FrameLayout svUpload;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvLater;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final TextView tvTips2;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final TextView tvUploadMore;

    /**
     * Assigns all fifteen arguments without checks. The non-null promise on the fields holds only
     * when the instance comes from bind, which calls this constructor last.
     */
    public UploadHeadFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivHead,
                                     @NonNull ImageView ivSuc, @NonNull LinearLayout llFemaleActions,
                                     @NonNull RecyclerView rvAvatars, @NonNull LinearLayout svSuccess,
                                     @NonNull FrameLayout svUpload, @NonNull TextView tvContinue,
                                     @NonNull TextView tvLater, @NonNull TextView tvStart, @NonNull TextView tvTips,
                                     @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvUpload,
                                     @NonNull TextView tvUploadMore) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSuc = ivSuc;
        this.llFemaleActions = llFemaleActions;
        this.rvAvatars = rvAvatars;
        this.svSuccess = svSuccess;
        this.svUpload = svUpload;
        this.tvContinue = tvContinue;
        this.tvLater = tvLater;
        this.tvStart = tvStart;
        this.tvTips = tvTips;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvUpload = tvUpload;
        this.tvUploadMore = tvUploadMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static UploadHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the fragment root is not attached and gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root that bind needs,
        // not parent. The optional attach is done by addView below.
        View root = inflater.inflate(R.layout.fragment_upload_head, parent, false);
        if (attachToParent) {
            // Called on parent whenever attachToParent is true, so a caller that passes true must
            // also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadHeadFragmentBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其资源名抛出异常
        int id;
        // Fourteen lookups in constructor-argument order. Each assigns id first, so an early break
        // leaves id pointing at the first view that was not found.
        missingId: {
            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_suc;
            ImageView ivSuc = ViewBindings.findChildViewById(rootView, id);
            if (ivSuc == null) {
                break missingId;
            }

            id = R.id.ll_female_actions;
            LinearLayout llFemaleActions = ViewBindings.findChildViewById(rootView, id);
            if (llFemaleActions == null) {
                break missingId;
            }

            id = R.id.rvAvatars;
            // The generic lookup casts to RecyclerView; a view with this id of another type throws
            // ClassCastException instead of returning null.
            RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
            if (rvAvatars == null) {
                break missingId;
            }

            id = R.id.sv_success;
            LinearLayout svSuccess = ViewBindings.findChildViewById(rootView, id);
            if (svSuccess == null) {
                break missingId;
            }

            id = R.id.sv_upload;
            FrameLayout svUpload = ViewBindings.findChildViewById(rootView, id);
            if (svUpload == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_later;
            TextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_tips1;
            TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips1 == null) {
                break missingId;
            }

            id = R.id.tv_tips2;
            TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tv_upload_more;
            TextView tvUploadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadMore == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found, so a wrong
            // root type with all children present fails here and not in the missing-view path.
            return new UploadHeadFragmentBinding((ConstraintLayout) rootView, ivHead, ivSuc, llFemaleActions,
                    rvAvatars, svSuccess, svUpload, tvContinue, tvLater, tvStart, tvTips, tvTips1, tvTips2, tvUpload,
                    tvUploadMore);
        }
        // For example, if the first eleven lookups succeed and tv_tips2 is absent, id equals
        // R.id.tv_tips2 and this resolves it to its package:type/entry name. Lookups after it
        // never run, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the DecoderHolder.Messages.decode result followed by that
        // resource name.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
