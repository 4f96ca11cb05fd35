/*
 * Binds the chat user-head list item: a FrameLayout root holding an avatar ShapeableImageView, a
 * more ImageView and a count TextView. Both inflate overloads inflate the item layout and hand the
 * result to bind. bind resolves the three children by id in a fixed order. It then either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatUserHeadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvCount;

    public ChatUserHeadBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivMore, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMore = ivMore;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ChatUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatUserHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chats_user_head_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatUserHeadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id name.
        int id;
        // A break out of this block skips the return, and id still holds the id that failed. For
        // example, with the avatar found but iv_more absent, id is R.id.iv_more when control
        // reaches the message code below.
        missingId: {
            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The root must be a
            // FrameLayout or this cast throws ClassCastException.
            return new ChatUserHeadBinding((FrameLayout) rootView, ivAvatar, ivMore, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] start = {};
        // The thrown message is a decoded prefix joined to the missing id's resource name in
        // package:type/entry form.
        throw new NullPointerException(DecoderHolder.Messages.decode(start, new byte[]{}).concat(missingId));
    }
}
