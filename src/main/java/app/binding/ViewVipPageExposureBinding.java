/*
 * Holds three child views of view_vip_page_exposure, a layout with a ConstraintLayout root: one
 * avatar image and two text views. inflate builds the tree and calls bind. bind resolves
 * iv_avatar, tv_content and tv_title in that order and throws a NullPointerException naming the
 * first one it cannot find. The fields drop the id prefixes and are named avatar, content and
 * title.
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

import decoding.DecoderHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

public final class ViewVipPageExposureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * tvContent and tvTitle share the TextView type, so passing them in swapped order compiles but
     * binds text to the wrong view.
     */
    public ViewVipPageExposureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.avatar = ivAvatar;
        this.content = tvContent;
        this.title = tvTitle;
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
    public static ViewVipPageExposureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipPageExposureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; it must be non-null when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.view_vip_page_exposure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVipPageExposureBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // If iv_avatar is found but tv_content is missing, id is left at R.id.tv_content and
        // tv_title is never searched.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException
            // for a root that is not a ConstraintLayout.
            return new ViewVipPageExposureBinding((ConstraintLayout) rootView, ivAvatar, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a DecoderHolder prefix followed by the "package:id/entry" name of the
        // missing view.
        throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
