/*
 * Binds the dialog_marquee_msg layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the tree and calls bind. bind finds five descendants by id, reuses the root itself for
 * flContainer, and either builds the binding or throws a NullPointerException naming the first
 * missing id. Because flContainer and rootView end up as the same object, a change made through
 * either field affects the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.DecoderHolder;
import app.ui.LockedHorizontalScrollView;

import com.calvodor.nayo.R;

public final class DialogMarqueeMsgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backBg;

    /**
     * Bound to the cl_content id and stored under the shorter name content.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout container;

    /**
     * Set by bind to the root view, not found by id, so it is identical to rootView.
     */
    @NonNull
    public final FrameLayout flContainer;

    /**
     * A custom horizontal scroll view found under the hScroll id.
     */
    @NonNull
    public final LockedHorizontalScrollView hScroll;

    @NonNull
    public final ImageView iconLb;

    public DialogMarqueeMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBg,
            @NonNull ConstraintLayout clContent, @NonNull FrameLayout container,
            @NonNull FrameLayout flContainer, @NonNull LockedHorizontalScrollView hScroll,
            @NonNull ImageView iconLb) {
        this.rootView = rootView;
        this.backBg = backBg;
        this.content = clContent;
        this.container = container;
        this.flContainer = flContainer;
        this.hScroll = hScroll;
        this.iconLb = iconLb;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogMarqueeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarqueeMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout params; attachToParent true requires a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.dialog_marquee_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarqueeMsgBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // The last id assigned before a break names the missing view. For example, if backBg is
        // found but cl_content is not, the message ends with the name of cl_content.
        missingId: {
            id = R.id.backBg;
            ImageView backBg = ViewBindings.findChildViewById(rootView, id);
            if (backBg == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root view itself serves as flContainer.
            FrameLayout flContainer = (FrameLayout) rootView;

            // Only reached once the root cast above has succeeded. A root that is not a
            // FrameLayout throws ClassCastException there, before hScroll and iconLb are checked.
            id = R.id.hScroll;
            LockedHorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
            if (hScroll == null) {
                break missingId;
            }

            id = R.id.iconLb;
            ImageView iconLb = ViewBindings.findChildViewById(rootView, id);
            if (iconLb == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as flContainer.
            return new DialogMarqueeMsgBinding((FrameLayout) rootView, backBg, clContent, container, flContainer,
                    hScroll, iconLb);
        }
        // Looks up the "package:id/entry" name of whichever id was being searched when the block
        // was left.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text is a DecoderHolder prefix followed by that resource name.
        throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
