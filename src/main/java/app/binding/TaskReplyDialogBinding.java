/*
 * Binds the views of a dialog layout to typed fields. inflate loads the layout, optionally adds it
 * to a parent, then hands the root to bind. bind finds five child views by id and wraps them,
 * together with the root cast to ConstraintLayout, in an instance. If any lookup fails, bind
 * throws a NullPointerException naming the missing view's resource instead of returning a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class TaskReplyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llNoPop;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvContent;

    public TaskReplyDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheck,
            @NonNull LinearLayout llNoPop,
            @NonNull PAGView pagView,
            @NonNull TextView tvBtn,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.llNoPop = llNoPop;
        this.pagView = pagView;
        this.tvBtn = tvBtn;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TaskReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskReplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that it is only added through addView below; when
        // attachToParent is true, parent must be non-null or that call fails.
        View root = inflater.inflate(R.layout.dialog_task_reply_full_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskReplyDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any break leaves this block, skipping the constructor and reaching the throw; views are
        // checked in order from iv_check to tv_content, so only the first missing one is reported.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_no_pop;
            LinearLayout llNoPop = ViewBindings.findChildViewById(rootView, id);
            if (llNoPop == null) {
                break missingId;
            }

            id = R.id.pagView;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type raises ClassCastException here.
            return new TaskReplyDialogBinding((ConstraintLayout) rootView, ivCheck, llNoPop,
                    pagView, tvBtn, tvContent);
        }
        // Resolves the failed id to its full resource name, in the form package:type/entry, for
        // the error text.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a fixed prefix built from the two byte arrays, with the resource name
        // appended.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{55, 98, -50, 91, 30, -9, 96, 91, 8, 110, -52, 93, 30, -21, 98, 31, 90, 125, -44, 77, 0, -71, 112, 18, 14, 99, -99, 97, 51, -93, 39}, new byte[]{122, 11, -67, 40, 119, -103, 7, 123}).concat(missingId));
    }
}
