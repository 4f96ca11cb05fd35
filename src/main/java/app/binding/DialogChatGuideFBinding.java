/*
 * Holds the views of the dialog_chat_guide_f layout, a ConstraintLayout root with an action
 * button, avatar image, close image and title and content texts. Both inflate overloads inflate
 * the layout and then pass the view to bind, which is also the entry point for a view inflated
 * elsewhere. bind resolves the five ids in field order and builds the holder only when every one
 * is found. The first absent id stops the lookup through missingId, so ids after it are not
 * checked.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogChatGuideFBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes already resolved views without validation; going through bind is what ensures each is
     * non-null and found under rootLayout.
     */
    public DialogChatGuideFBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView btnAction,
                                   @NonNull ShapeableImageView ivAvatar,
                                   @NonNull ImageView ivClose,
                                   @NonNull TextView tvContent,
                                   @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same object as getRoot, exposed with its ConstraintLayout type.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogChatGuideFBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a root with no parent. Passing attachToParent false here keeps the
        // null parent from ever reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatGuideFBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToParent is deliberately not forwarded: the parent only supplies layout params,
        // and the conditional addView below performs the attach.
        View view = inflater.inflate(R.layout.dialog_chat_guide_f, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogChatGuideFBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that missingId always receives the id that just failed.
        int resourceId;

        // The lookup order fixes which id is reported when several are missing; for example, if
        // both iv_avatar and tv_title are absent, only iv_avatar is named.
        resourceId = R.id.btn_action;
        TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (btnAction == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.iv_avatar;
        ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivAvatar == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivClose == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvContent == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvTitle == null) {
            return missingId(rootView, resourceId);
        }

        // The root is cast only after all five children are found, so a root that is not a
        // ConstraintLayout surfaces as ClassCastException rather than a missing-id error.
        return new DialogChatGuideFBinding((ConstraintLayout) rootView, btnAction, ivAvatar, ivClose, tvContent, tvTitle);
    }

    /**
     * Never returns normally; the return type only lets bind use it in a return statement. The
     * message ends with the resource name of the missing id.
     */
    private static DialogChatGuideFBinding missingId(View rootView, int resourceId) {
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(resourceId)));
    }
}
