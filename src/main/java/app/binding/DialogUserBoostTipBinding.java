/*
 * Holds the views of the dialog_user_boost_tip layout: a ConstraintLayout root, an avatar image,
 * and button, info title and info content texts. inflate creates the tree and passes it to bind,
 * which first takes the root by cast and then resolves the four child ids in order. The holder is
 * built only when all four ids are found, and the first one missing throws through missingId.
 * rootLayout and clRoot always point to the same root instance.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogUserBoostTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Always the root itself and identical to rootLayout, since bind passes the single cast root
     * for both.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final TextView tvInfoTitle;

    /**
     * Leaves it to the caller to decide whether rootLayout and clRoot are the same; bind always
     * passes the same view for both.
     */
    public DialogUserBoostTipBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull ConstraintLayout clRoot,
                                     @NonNull ShapeableImageView ivAvatar,
                                     @NonNull TextView tvBtn,
                                     @NonNull TextView tvInfoContent,
                                     @NonNull TextView tvInfoTitle) {
        this.rootLayout = rootLayout;
        this.clRoot = clRoot;
        this.ivAvatar = ivAvatar;
        this.tvBtn = tvBtn;
        this.tvInfoContent = tvInfoContent;
        this.tvInfoTitle = tvInfoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates with no parent; attachToParent false keeps that null parent away from addView.
     */
    @NonNull
    public static DialogUserBoostTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserBoostTipBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is given only for layout params. The inflater never attaches, and addView
        // below does so when requested.
        View view = inflater.inflate(R.layout.dialog_user_boost_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogUserBoostTipBinding bind(@NonNull View rootView) {
        // Updated before each lookup so missingId can name the id that failed.
        int resourceId;

        // The cast happens before any child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before any id is checked. The root is cast here instead of
        // looked up because findChildViewById never matches rootView itself.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        resourceId = R.id.ivAvatar;
        ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivAvatar == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tvBtn;
        TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvBtn == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tvInfoContent;
        TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvInfoContent == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tvInfoTitle;
        TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvInfoTitle == null) {
            return missingId(rootView, resourceId);
        }

        // The same cast root fills both the rootLayout and clRoot parameters.
        return new DialogUserBoostTipBinding(clRoot, clRoot, ivAvatar, tvBtn, tvInfoContent, tvInfoTitle);
    }

    /**
     * Never returns; the binding return type only lets bind write return missingId(...). The
     * message ends with the resource name of the absent id.
     */
    private static DialogUserBoostTipBinding missingId(View rootView, int resourceId) {
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(resourceId)));
    }
}
