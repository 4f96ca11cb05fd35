/*
 * Gives typed access to the eight child views of the item_system_notify_layout_small layout, whose
 * root is a LinearLayout. Callers either inflate the layout through the inflate overloads or pass
 * an already inflated view to bind. Both routes end in bind, which resolves two images, a
 * container and five text views in order and then constructs the binding. If any child is absent,
 * bind throws a NullPointerException naming the first missing one and nothing is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * 系统消息
 */
public final class SystemNotifySmallBinding implements ViewBinding {
    /**
     * The root is a LinearLayout; bind casts to that type, so a layout with a different root fails
     * with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ShapeableImageView notifyImage;

    @NonNull
    public final ConstraintLayout bigContainer;

    /**
     * Bound from R.id.tv_btn, while subBtn comes from R.id.tv_sub_btn; both must exist for bind to
     * succeed.
     */
    @NonNull
    public final AppCompatTextView btn;

    @NonNull
    public final AppCompatTextView msgContent;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subBtn;

    public SystemNotifySmallBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
            @NonNull ShapeableImageView notifyImage, @NonNull ConstraintLayout bigContainer,
            @NonNull AppCompatTextView btn, @NonNull AppCompatTextView msgContent,
            @NonNull AppCompatTextView time, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subBtn) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.notifyImage = notifyImage;
        this.bigContainer = bigContainer;
        this.btn = btn;
        this.msgContent = msgContent;
        this.time = time;
        this.title = title;
        this.subBtn = subBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as LinearLayout for callers that need layout-specific calls.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SystemNotifySmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root receives no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemNotifySmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for layout params; the manual
        // addView below runs only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_system_notify_layout_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemNotifySmallBinding bind(@NonNull View rootView) {
        // Kept outside the block so it survives the break and tells which lookup failed.
        int id;
        missingId : {
            // Example: if every view up to tv_item_system_notify_time is found but
            // tv_item_system_notify_title is missing, id equals R.id.tv_item_system_notify_title
            // at the break and tv_sub_btn is never searched.
            id = R.id.ivAvatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_item_system_notify_image;
            ShapeableImageView notifyImage = ViewBindings.findChildViewById(rootView, id);
            if (notifyImage == null) {
                break missingId;
            }

            id = R.id.ll_big;
            ConstraintLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
            if (bigContainer == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.tv_item_system_notify_msg_content;
            AppCompatTextView msgContent = ViewBindings.findChildViewById(rootView, id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.tv_item_system_notify_time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_item_system_notify_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_sub_btn;
            AppCompatTextView subBtn = ViewBindings.findChildViewById(rootView, id);
            if (subBtn == null) {
                break missingId;
            }

            return new SystemNotifySmallBinding((LinearLayout) rootView, avatar, notifyImage,
                    bigContainer, btn, msgContent, time, title, subBtn);
        }
        // Resolves the failed id to its full resource name, which is appended to the decoder
        // output to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] encoded = {};
        String message = DecoderHolder.DECODER.decode(encoded, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }
}
