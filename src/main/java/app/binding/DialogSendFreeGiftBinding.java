/*
 * Holds the views of the dialog_send_free_gift layout, a ConstraintLayout root with one shaped
 * image and two text views. The inflate overloads inflate the layout and hand the result to bind,
 * which callers with an existing view can also use directly. bind resolves the three child ids in
 * order and constructs the holder only when every one is present. The first missing id ends the
 * lookup with an exception from missingId.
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

public final class DialogSendFreeGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvPopBtn;

    @NonNull
    public final TextView tvPopTitle;

    /**
     * Accepts the views unchecked; bind is the path that ensures each was found under rootLayout.
     */
    public DialogSendFreeGiftBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull ShapeableImageView ivImage,
                                     @NonNull TextView tvPopBtn,
                                     @NonNull TextView tvPopTitle) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.tvPopBtn = tvPopBtn;
        this.tvPopTitle = tvPopTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same root as getRoot, without the cast to ConstraintLayout that callers would
     * otherwise need.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogSendFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation; attachToParent false ensures the null parent is never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false is always passed to the inflater, so the parent only shapes the root's layout
        // params. The attach happens in the addView call below.
        View view = inflater.inflate(R.layout.dialog_send_free_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSendFreeGiftBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup so a failure reports that exact id.
        int resourceId;

        resourceId = R.id.iv_image;
        ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivImage == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tv_pop_btn;
        TextView tvPopBtn = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvPopBtn == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tv_pop_title;
        TextView tvPopTitle = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvPopTitle == null) {
            return missingId(rootView, resourceId);
        }

        // The root cast comes after all lookups, so a wrong root type appears as
        // ClassCastException only once all three children exist.
        return new DialogSendFreeGiftBinding((ConstraintLayout) rootView, ivImage, tvPopBtn, tvPopTitle);
    }

    /**
     * Throws every time it is called, with a message that ends in the missing id's resource name.
     * The binding return type only serves return missingId(...) in bind.
     */
    private static DialogSendFreeGiftBinding missingId(View rootView, int resourceId) {
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(resourceId)));
    }
}
