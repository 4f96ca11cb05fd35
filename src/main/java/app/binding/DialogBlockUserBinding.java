/*
 * Wraps the inflated block-user dialog layout and exposes its root and five child views as typed
 * final fields. inflate creates the view tree and delegates to bind. bind checks the children in a
 * fixed order and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Typed view-binding class for {@code dialog_block_user.xml}.
 */
public final class DialogBlockUserBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout, so a layout with another
     * root type fails with a ClassCastException once all five lookups succeed.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvReport;

    public DialogBlockUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivClose,
            @NonNull TextView tvBlock,
            @NonNull TextView tvNick,
            @NonNull TextView tvReport) {
        this.root = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.tvBlock = tvBlock;
        this.tvNick = tvNick;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only afterwards. Passing
        // attachToParent true with a null parent therefore throws at addView.
        View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run from clContent to tv_report. When several views are missing, only the
        // earliest in this order is reported: if both iv_close and tv_nick are absent, the message
        // names iv_close.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            return new DialogBlockUserBinding((ConstraintLayout) rootView, clContent, ivClose,
                    tvBlock, tvNick, tvReport);
        }
        // The resource name of the stored id is appended to the decoder's output to form the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers skip a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }
}
