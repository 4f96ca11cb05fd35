/*
 * Binds nim_msg_item_heart_tip_layout, whose ConstraintLayout root also serves as the container
 * field, plus an ImageView and a TextView that are found by id. inflate creates the root and
 * passes it to bind, and bind can also wrap a root inflated elsewhere. bind returns a binding only
 * when both children exist under the root.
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

import decoding.StringCodec;

import com.calvodor.nayo.R;

public final class NimMsgItemHeartTipLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; bind takes it from the root itself rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout ctNimContainer;

    @NonNull
    public final ImageView ivNimTips;

    @NonNull
    public final TextView tvNimTipContent;

    public NimMsgItemHeartTipLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctNimContainer, @NonNull ImageView ivNimTips,
            @NonNull TextView tvNimTipContent) {
        this.rootView = rootView;
        this.ctNimContainer = ctNimContainer;
        this.ivNimTips = ivNimTips;
        this.tvNimTipContent = tvNimTipContent;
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
    public static NimMsgItemHeartTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMsgItemHeartTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only the root's layout params; it is not attached here.
        View root = inflater.inflate(R.layout.nim_msg_item_heart_tip_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMsgItemHeartTipLayoutBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one falls through and is reported by its id.
        int id;
        missingId: {
                // The root itself is the container, so no lookup or id check is needed here; a
                // wrong root type fails at this cast with ClassCastException, not with the
                // missing-view error below.
                ConstraintLayout ctNimContainer = (ConstraintLayout) rootView;

            id = R.id.iv_nim_tips;
            // Only these two lookups can send control to the error path, so id there is always
            // either iv_nim_tips or tv_nim_tip_content.
            ImageView ivNimTips = ViewBindings.findChildViewById(rootView, id);
            if (ivNimTips == null) {
                break missingId;
            }

            id = R.id.tv_nim_tip_content;
            TextView tvNimTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNimTipContent == null) {
                break missingId;
            }

            return new NimMsgItemHeartTipLayoutBinding((ConstraintLayout) rootView, ctNimContainer,
                    ivNimTips, tvNimTipContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringCodec.Decoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
        // A missing tip image or text is reported as NullPointerException whose message ends with
        // that view's resource name.
        throw new NullPointerException(missingId);
    }
}
