/*
 * Binds item_user_tag, a LinearLayout root with a single TextView, either by inflating the layout
 * through inflate or by wrapping an existing root through bind.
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

import decoding.StringCodec;

import com.calvodor.nayo.R;

public final class ItemUserTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    public ItemUserTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching, if requested, is done below.
        View root = inflater.inflate(R.layout.item_user_tag, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserTagBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one falls through and is reported by its id.
        int id;
        missingId: {
            id = R.id.tv_content;
            // With only one child to check, the error path can only ever report tv_content.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root element of item_user_tag is not a
            // LinearLayout.
            return new ItemUserTagBinding((LinearLayout) rootView, tvContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringCodec.Decoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
        // The message is the decoded prefix joined to the resource name of tv_content.
        throw new NullPointerException(missingId);
    }
}
