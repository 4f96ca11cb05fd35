/*
 * Holds the views of the dialog_intimacy_permission_tip layout: a ConstraintLayout root, two
 * button texts, a LinearLayout of actions, and title and content texts. inflate creates the view
 * tree and forwards it to bind, which resolves each child id in order and fails through missingId
 * on the first one absent. The root is exposed twice, as rootLayout and as clRoot, and both fields
 * refer to the same view object. Because of that, code that changes one of these fields is
 * changing the other as well.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogIntimacyPermissionTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnLater;

    /**
     * Always the root view itself, the same instance as rootLayout, because bind fills it by
     * casting rootView rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Does not check that clRoot and rootLayout are the same view; only bind sets them up that
     * way.
     */
    public DialogIntimacyPermissionTipBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull TextView btnAction,
                                              @NonNull TextView btnLater,
                                              @NonNull ConstraintLayout clRoot,
                                              @NonNull LinearLayout llActions,
                                              @NonNull TextView tvContent,
                                              @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnAction = btnAction;
        this.btnLater = btnLater;
        this.clRoot = clRoot;
        this.llActions = llActions;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Typed accessor for the root. It returns the same object as getRoot, and also the same object
     * as clRoot.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogIntimacyPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the false flag keeps the null parent out of addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIntimacyPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attaching is never left to the inflater. The parent only provides layout params, and
        // addView below attaches when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_intimacy_permission_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogIntimacyPermissionTipBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so a failure names exactly that id.
        int resourceId;

        resourceId = R.id.btn_action;
        TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (btnAction == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.btn_later;
        TextView btnLater = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (btnLater == null) {
            return missingId(rootView, resourceId);
        }

        // ViewBindings.findChildViewById searches only beneath rootView and never matches rootView
        // itself, so the root's own id could not be found that way and the root is taken by a
        // cast. A non-ConstraintLayout root throws ClassCastException here, after the two button
        // ids were already resolved.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        resourceId = R.id.ll_actions;
        LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (llActions == null) {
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

        // rootView is cast again for rootLayout, so rootLayout and clRoot end up as the same view.
        return new DialogIntimacyPermissionTipBinding((ConstraintLayout) rootView, btnAction, btnLater, clRoot, llActions, tvContent, tvTitle);
    }

    /**
     * Always throws; the binding return type exists only so bind can use return missingId(...).
     * The message ends with the missing id's resource name.
     */
    private static DialogIntimacyPermissionTipBinding missingId(View rootView, int resourceId) {
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(resourceId)));
    }
}
