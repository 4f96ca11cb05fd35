/*
 * Binds the dialog_chat_guide_b layout: a close image, a ViewPager2 and two text views under a
 * ConstraintLayout root. Either inflate overload inflates the layout without attaching and then
 * hands the root to bind. bind resolves each child by id and returns a binding only when all four
 * are found. Callers keep the returned instance and reach the views through its final fields or
 * through getRoot and getRootLayout, which return the same root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calvodor.nayo.R;

public final class ChatGuideDialogBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvChatThem;

    public ChatGuideDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ViewPager2 pager, @NonNull TextView tvChat, @NonNull TextView tvChatThem) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.pager = pager;
        this.tvChat = tvChat;
        this.tvChatThem = tvChatThem;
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
    public static ChatGuideDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGuideDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added manually after inflating unattached, so that bind gets the layout root
        // and not the parent. This works only when a parent is given with attachToParent true.
        View root = inflater.inflate(R.layout.dialog_chat_guide_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGuideDialogBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Children are checked in the order iv_close, pager, tv_chat, tv_chat_them. For example,
        // if pager and tv_chat are both missing, the break happens at pager, so id is R.id.pager
        // and only pager is named in the error.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_chat_them;
            TextView tvChatThem = ViewBindings.findChildViewById(rootView, id);
            if (tvChatThem == null) {
                break missingId;
            }

            return new ChatGuideDialogBinding2((ConstraintLayout) rootView, ivClose, pager, tvChat,
                    tvChatThem);
        }
        // getResourceName turns the numeric id into its full resource name. The thrown exception's
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
