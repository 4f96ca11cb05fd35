/*
 * Binds the dialog_unlimit_peek_spicy_box layout: a ConstraintLayout root holding two image views
 * and three text views that callers reach through final fields. Inflating goes through bind, which
 * checks each child in declaration order. bind stops at the first missing id with a
 * NullPointerException naming it, so a binding object always holds five found children.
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

public final class DialogUnlimitPeekSpicyBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView ivClose;
    
    @NonNull
    public final ImageView ivIcon;
    
    @NonNull
    public final TextView tvBtn;
    
    @NonNull
    public final TextView tvTips1;
    
    @NonNull
    public final TextView tvTips2;
    
    /**
     * Assigns references without checks; callers that bypass bind must supply non-null views
     * themselves.
     */
    public DialogUnlimitPeekSpicyBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvBtn,
            @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvBtn = tvBtn;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Returns rootView typed as ConstraintLayout; getRoot returns the same object as a plain View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
    
    @NonNull
    public static DialogUnlimitPeekSpicyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is unattached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogUnlimitPeekSpicyBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the layout root, which bind
        // expects.
        View root = inflater.inflate(R.layout.dialog_unlimit_peek_spicy_box, parent, false);
        if (attachToParent) {
            // Attaching manually keeps bind working on the root itself; parent must be non-null
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogUnlimitPeekSpicyBoxBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // Lookups run close icon, icon, button, then the two tip texts; a null result breaks out
        // with id naming that view.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches the root's descendants, not the root itself.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvBtn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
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
            // Reached only after all five lookups found views; the cast fails with
            // ClassCastException if the root is another view type.
            return new DialogUnlimitPeekSpicyBoxBinding((ConstraintLayout) rootView, ivClose,
                    ivIcon, tvBtn, tvTips1, tvTips2);
        }
        // The resource name of the first missing id, such as the one for R.id.tv_tips2 when only
        // that view is absent, becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
