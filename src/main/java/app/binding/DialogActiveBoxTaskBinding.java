/*
 * Wraps the views of the dialog_activie_box_task layout so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload creates the layout and hands it to bind;
 * bind can also be called directly on a tree that is already inflated. bind resolves seven child
 * views by id and builds the binding, or throws a NullPointerException naming the first id it
 * cannot find. Because of that, a binding object only exists with every field set, and its root
 * must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.DecoderHolder;

import com.calvodor.nayo.R;

public final class DialogActiveBoxTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivPopImg;

    @NonNull
    public final RecyclerView rvTasks;

    /**
     * Typed as ImageView even though its id is tv_box_task, so only image APIs apply to it.
     */
    @NonNull
    public final ImageView tvBoxTask;

    @NonNull
    public final TextView tvPopBtn;

    @NonNull
    public final TextView tvPopSubTitle;

    @NonNull
    public final TextView tvPopTitle;

    public DialogActiveBoxTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBottom, @NonNull ImageView ivPopImg,
            @NonNull RecyclerView rvTasks, @NonNull ImageView tvBoxTask,
            @NonNull TextView tvPopBtn, @NonNull TextView tvPopSubTitle,
            @NonNull TextView tvPopTitle) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.ivPopImg = ivPopImg;
        this.rvTasks = rvTasks;
        this.tvBoxTask = tvBoxTask;
        this.tvPopBtn = tvPopBtn;
        this.tvPopSubTitle = tvPopSubTitle;
        this.tvPopTitle = tvPopTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout; this one meets the ViewBinding interface with
        // the plain View type.
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogActiveBoxTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActiveBoxTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root, and false defers
        // attaching so the addView below runs only when asked. With attachToParent true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_activie_box_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActiveBoxTaskBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id on the missing
        // view. For example, if fl_bottom and iv_pop_img are found but rv_tasks is not, the thrown
        // message ends with the name of rv_tasks.
        missingId: {
            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_pop_img;
            ImageView ivPopImg = ViewBindings.findChildViewById(rootView, id);
            if (ivPopImg == null) {
                break missingId;
            }

            id = R.id.rv_tasks;
            RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
            if (rvTasks == null) {
                break missingId;
            }

            id = R.id.tv_box_task;
            ImageView tvBoxTask = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxTask == null) {
                break missingId;
            }

            id = R.id.tv_pop_btn;
            TextView tvPopBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPopBtn == null) {
                break missingId;
            }

            id = R.id.tv_pop_sub_title;
            TextView tvPopSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_pop_title;
            TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPopTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogActiveBoxTaskBinding((ConstraintLayout) rootView, flBottom, ivPopImg,
                    rvTasks, tvBoxTask, tvPopBtn, tvPopSubTitle, tvPopTitle);
        }
        // getResourceName gives the full "package:id/entry" form of the id, such as
        // "package:id/rv_tasks".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a prefix produced by DecoderHolder followed by that resource name.
        throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
