/*
 * Binds the dialog_del_trend layout, a ConstraintLayout root holding a cancel TextView and a
 * confirm TextView. inflate creates the tree and delegates to bind. bind requires both children by
 * id, checking tv_cancel first and then tv_sure, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * View binding for the dialog_del_trend layout.
 */
public final class DelTrendDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView sureText;

    public DelTrendDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
                                 @NonNull TextView tvCancel, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.contentLayout = clRoot;
        this.cancelText = tvCancel;
        this.sureText = tvSure;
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
    public static DelTrendDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelTrendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attachment happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_del_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelTrendDialogBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException, not with the missing-view error.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        // id tracks the last lookup, so the error names tv_sure only when tv_cancel was found
        // first.
        int id = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCancel != null) {
            id = R.id.tv_sure;
            TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSure != null) {
                return new DelTrendDialogBinding(clRoot, clRoot, tvCancel, tvSure);
            }
        }
        // Reports the resource name of the first absent child, which becomes the tail of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
