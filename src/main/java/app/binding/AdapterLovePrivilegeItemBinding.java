/*
 * Holds the views of the adapter_love_privilege_item layout, whose root is a LinearLayout, with
 * direct references to its icon image and two text views. The inflate overloads inflate the layout
 * and pass the new view to bind; callers that already have an inflated view call bind directly.
 * bind looks up each child id in turn and builds the holder only when all three are found.
 * Otherwise missingId throws, naming the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class AdapterLovePrivilegeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the views as given and checks nothing; only bind guarantees that each one was found
     * under the same root.
     */
    public AdapterLovePrivilegeItemBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull ShapeableImageView ivIcon,
                                           @NonNull TextView tvLevel,
                                           @NonNull TextView tvName) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static AdapterLovePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and attachToParent
        // false means the null parent is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLovePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so the root's
        // layout params are generated from it, and the explicit addView below does the attaching
        // when asked.
        View view = inflater.inflate(R.layout.adapter_love_privilege_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterLovePrivilegeItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at the moment, so the failure branch can report exactly
        // which one was missing.
        int resourceId;

        resourceId = R.id.ivIcon;
        ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivIcon == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tvLevel;
        TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvLevel == null) {
            return missingId(rootView, resourceId);
        }

        resourceId = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvName == null) {
            return missingId(rootView, resourceId);
        }

        // The cast requires the layout's top element to be a LinearLayout; any other root type
        // fails here with ClassCastException, after all child checks have passed.
        return new AdapterLovePrivilegeItemBinding((LinearLayout) rootView, ivIcon, tvLevel, tvName);
    }

    /**
     * Declared to return the binding type only so bind can write return missingId(...). It always
     * throws, and the message ends with the full name that getResourceName gives for the missing
     * id.
     */
    private static AdapterLovePrivilegeItemBinding missingId(View rootView, int resourceId) {
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                .getResourceName(resourceId)));
    }
}
