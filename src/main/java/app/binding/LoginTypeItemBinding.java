/*
 * Binds the login-type list item, keeping its ConstraintLayout root with a Group, two line
 * ImageViews and three TextViews. inflate inflates the item layout and delegates to bind. bind
 * checks the six children by id in the order group, left line, right line, last, login type, sub.
 * The first one missing stops the search, and its resource name goes into a NullPointerException.
 * Because the checks run in that order, a layout missing several ids reports only the earliest.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class LoginTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A constraint Group is itself a child view, so bind resolves it by id like the others.
     */
    @NonNull
    public final Group groupContinue;

    @NonNull
    public final ImageView ivLeftLine;

    @NonNull
    public final ImageView ivRightLine;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvLoginType;

    @NonNull
    public final TextView tvSub;

    public LoginTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContinue,
            @NonNull ImageView ivLeftLine, @NonNull ImageView ivRightLine,
            @NonNull TextView tvLast, @NonNull TextView tvLoginType, @NonNull TextView tvSub) {
        this.rootView = rootView;
        this.groupContinue = groupContinue;
        this.ivLeftLine = ivLeftLine;
        this.ivRightLine = ivRightLine;
        this.tvLast = tvLast;
        this.tvLoginType = tvLoginType;
        this.tvSub = tvSub;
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
    public static LoginTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_login_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginTypeItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id name.
        int id;
        // A break jumps past the return with id left on the failed lookup. For example, if the
        // group and both lines are found but tvLast is not, id equals R.id.tvLast and that name is
        // reported.
        missingId: {
            id = R.id.group_continue;
            Group groupContinue = ViewBindings.findChildViewById(rootView, id);
            if (groupContinue == null) {
                break missingId;
            }

            id = R.id.iv_left_line;
            ImageView ivLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftLine == null) {
                break missingId;
            }

            id = R.id.iv_right_line;
            ImageView ivRightLine = ViewBindings.findChildViewById(rootView, id);
            if (ivRightLine == null) {
                break missingId;
            }

            id = R.id.tvLast;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tvLoginType;
            TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginType == null) {
                break missingId;
            }

            id = R.id.tvSub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            // Only reached after all six lookups returned non-null. Casting the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new LoginTypeItemBinding((ConstraintLayout) rootView, groupContinue, ivLeftLine,
                    ivRightLine, tvLast, tvLoginType, tvSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] start = {};
        // The message is a decoded prefix followed by the missing id's resource name in
        // package:type/entry form.
        throw new NullPointerException(DecoderHolder.Messages.decode(start, new byte[]{}).concat(missingId));
    }
}
