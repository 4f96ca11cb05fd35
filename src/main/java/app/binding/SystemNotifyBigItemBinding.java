/*
 * Binds item_system_notify_layout_big: a LinearLayout root containing two ShapeableImageViews, an
 * inner ConstraintLayout and five AppCompatTextViews. Control flows from inflate to bind to the
 * constructor, and bind can also be called on a view of this layout that is already inflated. Each
 * of the eight lookups either yields its view or aborts with a NullPointerException carrying the
 * first missing id's resource name, so a constructed binding holds no nulls. Fields are public and
 * final, so callers read the views directly and cannot swap them.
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

public final class SystemNotifyBigItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivItemSystemNotifyImage;

    /**
     * An inner ConstraintLayout found by id; it is a different view from the LinearLayout root
     * held in rootView.
     */
    @NonNull
    public final ConstraintLayout llBig;

    @NonNull
    public final AppCompatTextView tvBtn;

    @NonNull
    public final AppCompatTextView tvItemSystemNotifyMsgContent;

    @NonNull
    public final AppCompatTextView tvItemSystemNotifyTime;

    @NonNull
    public final AppCompatTextView tvItemSystemNotifyTitle;

    @NonNull
    public final AppCompatTextView tvSubBtn;

    /**
     * Stores its arguments without checks; the non-null guarantee comes from bind, which calls
     * this only after every lookup succeeds.
     */
    public SystemNotifyBigItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
                                      @NonNull ShapeableImageView ivItemSystemNotifyImage,
                                      @NonNull ConstraintLayout llBig, @NonNull AppCompatTextView tvBtn,
                                      @NonNull AppCompatTextView tvItemSystemNotifyMsgContent,
                                      @NonNull AppCompatTextView tvItemSystemNotifyTime,
                                      @NonNull AppCompatTextView tvItemSystemNotifyTitle,
                                      @NonNull AppCompatTextView tvSubBtn) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivItemSystemNotifyImage = ivItemSystemNotifyImage;
        this.llBig = llBig;
        this.tvBtn = tvBtn;
        this.tvItemSystemNotifyMsgContent = tvItemSystemNotifyMsgContent;
        this.tvItemSystemNotifyTime = tvItemSystemNotifyTime;
        this.tvItemSystemNotifyTitle = tvItemSystemNotifyTitle;
        this.tvSubBtn = tvSubBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so its layout API is available
     * without a cast.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SystemNotifyBigItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the item root detached and without LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemNotifyBigItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the item root, which bind needs. parent is
        // still used to build LayoutParams, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_system_notify_layout_big, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemNotifyBigItemBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以其资源名抛出异常
        int id;
        // Eight lookups run in constructor-argument order. Because id is reassigned before each
        // check, it always names the lookup that just failed when the block is exited early.
        missingId: {
            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_item_system_notify_image;
            ShapeableImageView ivItemSystemNotifyImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSystemNotifyImage == null) {
                break missingId;
            }

            id = R.id.ll_big;
            // Typed as ConstraintLayout; a view with this id of another type fails with a
            // ClassCastException from the generic lookup instead of returning null.
            ConstraintLayout llBig = ViewBindings.findChildViewById(rootView, id);
            if (llBig == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_item_system_notify_msg_content;
            AppCompatTextView tvItemSystemNotifyMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSystemNotifyMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_item_system_notify_time;
            AppCompatTextView tvItemSystemNotifyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSystemNotifyTime == null) {
                break missingId;
            }

            id = R.id.tv_item_system_notify_title;
            AppCompatTextView tvItemSystemNotifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSystemNotifyTitle == null) {
                break missingId;
            }

            id = R.id.tv_sub_btn;
            AppCompatTextView tvSubBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvSubBtn == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all eight children are found, so a root of the
            // wrong type fails here with ClassCastException.
            return new SystemNotifyBigItemBinding((LinearLayout) rootView, ivAvatar, ivItemSystemNotifyImage,
                    llBig, tvBtn, tvItemSystemNotifyMsgContent, tvItemSystemNotifyTime, tvItemSystemNotifyTitle,
                    tvSubBtn);
        }
        // For example, if avatar, image, llBig and tv_btn are all found but the message-content
        // view is absent, id equals R.id.tv_item_system_notify_msg_content and this yields its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the DecoderHolder.Messages.decode result followed by the missing resource
        // name.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
