/*
 * Binds the view_text_message_info layout, a ConstraintLayout root holding an avatar, a badge
 * ImageView and two TextViews. inflate creates the tree and passes its root to bind. bind casts
 * the root, then requires iv_avatar, iv_new, tv_content and tv_nick in that order. If all four are
 * found it returns a binding whose rootView and contentLayout are the same view; otherwise it
 * throws with the first missing id's name.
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

/**
 * View binding for the view_text_message_info layout.
 */
public final class TextMessageInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the root itself, because bind supplies the same ConstraintLayout for both this field
     * and rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView newBadge;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nickText;

    public TextMessageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flRoot,
                                  @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivNew,
                                  @NonNull TextView tvContent, @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.contentLayout = flRoot;
        this.avatar = ivAvatar;
        this.newBadge = ivNew;
        this.contentText = tvContent;
        this.nickText = tvNick;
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
    public static TextMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextMessageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes layout params, and the manual addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_text_message_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextMessageInfoBinding bind(@NonNull View rootView) {
        // The cast comes before every lookup, so a root of the wrong type throws
        // ClassCastException first.
        ConstraintLayout flRoot = (ConstraintLayout) rootView;
        // id is updated before each lookup, so after the nested checks it names the first child
        // that was not found, such as iv_new when the avatar exists but the badge does not.
        int id = R.id.iv_avatar;
        ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            id = R.id.iv_new;
            ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNew != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = R.id.tv_nick;
                    TextView tvNick = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvNick != null) {
                        // Reached only when all four children were found; the root fills both root
                        // fields.
                        return new TextMessageInfoBinding(flRoot, flRoot, ivAvatar, ivNew, tvContent, tvNick);
                    }
                }
            }
        }
        // The missing child's resource name, in package:type/entry form, is appended to the
        // decoder's result to make the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
