/*
 * Wraps the inflated bottom task-box layout, holding its root ConstraintLayout and the
 * TouchRecyclerView found inside it. Callers either inflate the layout through an inflate overload
 * or pass an already inflated view to bind. Both paths end in bind, which looks the list up by id
 * and throws a NullPointerException naming the id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.TouchRecyclerView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ChatBottomBoxTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TouchRecyclerView boxTaskList;

    public ChatBottomBoxTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull TouchRecyclerView boxTaskList) {
        this.rootView = rootView;
        this.boxTaskList = boxTaskList;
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
    public static ChatBottomBoxTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBottomBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_chat_bottom_box_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBottomBoxTaskBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its id name.
        int id = R.id.rv_box_task_list;
        // Null when no descendant of the root carries this id.
        TouchRecyclerView boxTaskList = ViewBindings.findChildViewById(rootView, id);
        if (boxTaskList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            byte[] start = {};
            // The message is a decoded prefix followed by the resource name in package:type/entry
            // form.
            throw new NullPointerException(DecoderHolder.Messages.decode(start, new byte[]{}).concat(missingId));
        }

        // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
        return new ChatBottomBoxTaskBinding((ConstraintLayout) rootView, boxTaskList);
    }
}
