/*
 * Wraps the inflated message dialog layout, whose root FrameLayout also serves as the container.
 * bind looks up no children: it rejects a null root, casts it once and passes that single view to
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Typed view-binding class for {@code dialog_message.xml}.
 */
public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout flContainer;

    /** The same views under the names the dialogs use. */
    public final FrameLayout frameRoot;

    /**
     * flContainer and frameRoot always hold the same reference. When built through bind, root is
     * that same view as well.
     */
    public DialogMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.root = rootView;
        this.flContainer = flContainer;
        this.frameRoot = flContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // A null root is rejected before the cast, with a NullPointerException whose message is
        // the decoder's output alone and carries no resource name.
        if (rootView == null) {
            throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        // A root that is not a FrameLayout throws a ClassCastException here.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new DialogMessageBinding((FrameLayout) rootView, flContainer);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }
}
