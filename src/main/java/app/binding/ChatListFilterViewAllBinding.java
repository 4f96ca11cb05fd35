/*
 * Binds the layout item_chat_list_filter_view_all to typed fields. inflate creates the view tree
 * without letting the inflater attach it, then hands it to bind. bind looks up the single TextView
 * child by id and wraps it together with the root FrameLayout. A missing child ends in a
 * NullPointerException naming its resource id, and a root that is not a FrameLayout fails on the
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class ChatListFilterViewAllBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvAllMsg;

    public ChatListFilterViewAllBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAllMsg) {
        this.rootView = rootView;
        this.tvAllMsg = tvAllMsg;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ChatListFilterViewAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListFilterViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater apply the parent's
        // layout params to root. Attaching is done by hand on the next lines, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_list_filter_view_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListFilterViewAllBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tv_all_msg;
            TextView tvAllMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMsg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ChatListFilterViewAllBinding((FrameLayout) rootView, tvAllMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
