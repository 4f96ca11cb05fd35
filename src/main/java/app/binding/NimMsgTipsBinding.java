/*
 * Binds the message tip layout: an icon and a text view inside a ConstraintLayout root, with the
 * root exposed both as root and as nimTipsRoot. Views come from inflate or bind, and inflate
 * always funnels into bind. bind requires both children and throws, naming the first id it cannot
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

public final class NimMsgTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout nimTipsRoot;

    @NonNull
    public final ImageView nimTipsIcon;

    @NonNull
    public final TextView nimTipsContent;

    public NimMsgTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlNimTipsRoot,
            @NonNull ImageView ivNimTips, @NonNull TextView tvNimTipsContent) {
        this.root = rootView;
        // Set to the same instance as root whenever bind creates the object.
        this.nimTipsRoot = ctlNimTipsRoot;
        this.nimTipsIcon = ivNimTips;
        this.nimTipsContent = tvNimTipsContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static NimMsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tip view gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMsgTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; that happens below only when requested, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.nim_msg_item_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMsgTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The root cast comes first, so a root of the wrong type fails with ClassCastException
            // before either child is looked up.
            ConstraintLayout ctlNimTipsRoot = (ConstraintLayout) rootView;

            // The icon is looked up before the text. If both are missing, the reported id is
            // R.id.iv_nim_tips.
            id = R.id.iv_nim_tips;
            ImageView ivNimTips = ViewBindings.findChildViewById(rootView, id);
            if (ivNimTips == null) {
                break missingId;
            }

            id = R.id.tv_nim_tips_content;
            TextView tvNimTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNimTipsContent == null) {
                break missingId;
            }

            return new NimMsgTipsBinding((ConstraintLayout) rootView, ctlNimTipsRoot, ivNimTips,
                    tvNimTipsContent);
        }
        // The integer id becomes its package:type/entry name, which is appended to the decoded
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decoder.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
