/*
 * Binds the dialog_chat_guide_h layout: a ConstraintLayout root holding two LinearLayouts, a
 * RelativeLayout title bar, three PAGView animation views and five TextViews. inflate always
 * passes its new root on to bind, and bind can also take a root that was inflated elsewhere. bind
 * resolves the eleven children one after another in a fixed order and constructs the binding only
 * when every lookup succeeds. As a result, each public final field is non-null for the life of the
 * instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringCodec;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public final class DialogChatGuideHBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llBottomActions;

    @NonNull
    public final LinearLayout llRematch;

    /**
     * pagBg, pagView and pagViewSuc are libpag animation views; this class only holds them and
     * does not load or play any animation.
     */
    @NonNull
    public final PAGView pagBg;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final PAGView pagViewSuc;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvChatBtn;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCountLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSubBtn;

    public DialogChatGuideHBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llBottomActions, @NonNull LinearLayout llRematch,
            @NonNull PAGView pagBg, @NonNull PAGView pagView, @NonNull PAGView pagViewSuc,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvChatBtn,
            @NonNull TextView tvClose, @NonNull TextView tvCountLeft, @NonNull TextView tvRight,
            @NonNull TextView tvSubBtn) {
        this.rootView = rootView;
        this.llBottomActions = llBottomActions;
        this.llRematch = llRematch;
        this.pagBg = pagBg;
        this.pagView = pagView;
        this.pagViewSuc = pagViewSuc;
        this.rlTitle = rlTitle;
        this.tvChatBtn = tvChatBtn;
        this.tvClose = tvClose;
        this.tvCountLeft = tvCountLeft;
        this.tvRight = tvRight;
        this.tvSubBtn = tvSubBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, typed as ConstraintLayout so constraint-specific calls need no
        // cast.
        return rootView;
    }

    @NonNull
    public static DialogChatGuideHBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root has no parent-derived
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatGuideHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching is done manually
        // below.
        View root = inflater.inflate(R.layout.dialog_chat_guide_h, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent then throws
            // NullPointerException before any view lookup happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatGuideHBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one falls through and is reported by its id.
        int id;
        missingId: {
            id = R.id.ll_bottom_actions;
            // Lookups run in the order written, so when several views are absent the error names
            // the earliest one in this sequence; for example, with both ll_rematch and tv_close
            // absent, the message names ll_rematch.
            LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
            if (llBottomActions == null) {
                break missingId;
            }

            id = R.id.ll_rematch;
            LinearLayout llRematch = ViewBindings.findChildViewById(rootView, id);
            if (llRematch == null) {
                break missingId;
            }

            id = R.id.pagBg;
            PAGView pagBg = ViewBindings.findChildViewById(rootView, id);
            if (pagBg == null) {
                break missingId;
            }

            id = R.id.pagView;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.pagViewSuc;
            PAGView pagViewSuc = ViewBindings.findChildViewById(rootView, id);
            if (pagViewSuc == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_chat_btn;
            TextView tvChatBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvChatBtn == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_count_left;
            TextView tvCountLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCountLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_sub_btn;
            TextView tvSubBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvSubBtn == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; otherwise this
            // throws ClassCastException even though every child was found.
            return new DialogChatGuideHBinding((ConstraintLayout) rootView, llBottomActions,
                    llRematch, pagBg, pagView, pagViewSuc, rlTitle, tvChatBtn, tvClose, tvCountLeft,
                    tvRight, tvSubBtn);
        }
        // id still holds the value of the failed lookup at this point, because every break happens
        // right after its own id is assigned.
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringCodec.Decoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
        // Throws instead of returning, so callers never receive a partly filled binding.
        throw new NullPointerException(missingId);
    }
}
