/*
 * Binds the dialog_report_reason layout, a ConstraintLayout root with a close ImageView, a
 * RecyclerView of reasons and an action TextView. inflate builds the tree and calls bind. bind
 * casts the root, then finds iv_close, rv_list and tv_action in that order. It either returns the
 * binding or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * View binding for the dialog_report_reason layout.
 */
public final class ReportReasonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final TextView actionText;

    public ReportReasonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
                                     @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
                                     @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.contentLayout = clRoot;
        this.closeIcon = ivClose;
        this.reasonList = rvList;
        this.actionText = tvAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ReportReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. When attachToParent is true the root is added below,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_report_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportReasonDialogBinding bind(@NonNull View rootView) {
        // Casting first means a root of another type fails with ClassCastException before any
        // child is looked up.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        // id follows each lookup. If rv_list is missing, for example, tv_action is skipped and the
        // error names rv_list.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R.id.tv_action;
                TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvAction != null) {
                    // Passing clRoot twice is what makes rootView and contentLayout the same
                    // object.
                    return new ReportReasonDialogBinding(clRoot, clRoot, ivClose, rvList, tvAction);
                }
            }
        }
        // Converts the last attempted id into its resource name and throws a NullPointerException
        // whose message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
