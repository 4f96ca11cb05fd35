/*
 * Holds the views of the view_vip_page_banner layout, a ConstraintLayout root with a shaped image
 * and title and content texts. Both inflate overloads inflate the layout and forward it to bind,
 * which also serves views inflated elsewhere. bind resolves the three ids in order and creates the
 * holder only when all are found. The first missing id throws through missingId, so later ids are
 * never checked.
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

public final class ViewVipPageBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Performs no checks on the views it is given; bind is the path that ensures they exist under
     * rootLayout.
     */
    public ViewVipPageBannerBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull ShapeableImageView ivImage,
                                    @NonNull TextView tvContent,
                                    @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same object as getRoot, exposed as a ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ViewVipPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; attachToParent false keeps the null parent from being used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipPageBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attaching is never delegated to the inflater; the parent only provides layout params,
        // and the addView below attaches it.
        View view = inflater.inflate(R.layout.view_vip_page_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewVipPageBannerBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error names exactly the id that was missing.
        int resourceId;

        resourceId = R.id.iv_image;
        ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivImage == null) {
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

        // The root is cast last, so a wrong root type shows up as ClassCastException only after
        // all three children are found.
        return new ViewVipPageBannerBinding((ConstraintLayout) rootView, ivImage, tvContent, tvTitle);
    }

    /**
     * Always throws, with a message ending in the missing id's resource name; the return type only
     * lets bind write return missingId(...).
     */
    private static ViewVipPageBannerBinding missingId(View rootView, int resourceId) {
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(resourceId)));
    }
}
