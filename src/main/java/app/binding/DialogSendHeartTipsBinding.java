/*
 * Gives typed access to seven child views of dialog_send_heart_tips, a layout with a LinearLayout
 * root. The views come either from inflate, which creates the layout and forwards it, or from
 * calling bind on an existing tree. bind looks up each id in turn and throws a
 * NullPointerException naming the first one that is absent. The ids mix camelCase (ivClose,
 * tvAskAgain) and snake_case (tv_action, tv_content), and the fields are renamed again
 * (closeImage, actionText), so the lookups in bind are the reference for which id feeds which
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.DecoderHolder;

import com.calvodor.nayo.R;

public final class DialogSendHeartTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class placed under the bottomBar id satisfies the lookup.
     */
    @NonNull
    public final View bottomBar;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView heartImage;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView askAgainText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Four AppCompatTextView parameters in a row share one type. Their order (action, ask again,
     * content, title) must match the call in bind, or text lands in the wrong view without a
     * compile error.
     */
    public DialogSendHeartTipsBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHeartImg,
            @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvAskAgain,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.closeImage = ivClose;
        this.heartImage = ivHeartImg;
        this.actionText = tvAction;
        this.askAgainText = tvAskAgain;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same root as getRoot, but typed as LinearLayout so orientation and other layout calls need
     * no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogSendHeartTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendHeartTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_send_heart_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendHeartTipsBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // id tracks the current lookup. If bottomBar, ivClose and ivHeartImg are found but
        // tv_action is not, the break leaves id at R.id.tv_action and the remaining three ids are
        // never searched.
        missingId: {
            id = R.id.bottomBar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHeartImg;
            AppCompatImageView ivHeartImg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartImg == null) {
                break missingId;
            }

            id = R.id.tv_action;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvAskAgain;
            AppCompatTextView tvAskAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvAskAgain == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all seven views were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogSendHeartTipsBinding((LinearLayout) rootView, bottomBar, ivClose, ivHeartImg, tvAction,
                    tvAskAgain, tvContent, tvTitle);
        }
        // Turns the failing id into its full "package:id/entry" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a DecoderHolder prefix joined with the missing resource name.
        throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
