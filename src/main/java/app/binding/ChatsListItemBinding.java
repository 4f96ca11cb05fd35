/*
 * Wraps the views of the chat list item layout so callers can reach each child through a typed
 * field instead of calling findViewById. The inflate methods turn the layout resource into a view
 * tree and pass its root to bind. bind looks up 20 children by id in a fixed order and casts the
 * root to ConstraintLayout. It then hands everything, by position, to the constructor, which
 * stores each view once under its field name. If any lookup comes back null, bind throws instead
 * of returning a partly filled binding, so a binding that exists always holds all of its views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

/**
 * View binding for {@code R.layout.item_chats_list_new_layout} (ConstraintLayout root).
 */
public final class ChatsListItemBinding implements ViewBinding {
    /**
     * Root of the inflated item. It is the same object as itemBackground, because bind passes the
     * cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final ImageView hotTip;

    /**
     * Not looked up by id: bind fills it from the root view itself, so any change made through
     * itemBackground also changes rootView.
     */
    @NonNull
    public final ConstraintLayout itemBackground;

    @NonNull
    public final AppCompatImageView guardIcon;

    @NonNull
    public final ImageView authenIcon;

    @NonNull
    public final ImageView godnessIcon;

    @NonNull
    public final ImageView intimacyIcon;

    @NonNull
    public final ShapeableImageView presentIcon;

    @NonNull
    public final ImageView vipStateIcon;

    @NonNull
    public final ImageView decorIcon;

    @NonNull
    public final ImageView strongGiftIcon;

    @NonNull
    public final AppCompatImageView userTagIcon;

    /**
     * Animation view from the libpag library. It is looked up like any other child and gets no
     * extra setup here.
     */
    @NonNull
    public final PAGView giftAnim;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView nameText;

    /**
     * Declared and cast as a ShapeableImageView, even though its id begins with tv_; the type in
     * the layout must match or the assignment in bind fails.
     */
    @NonNull
    public final ShapeableImageView onlineAvatar;

    @NonNull
    public final TextView unreadCountText;

    @NonNull
    public final View onlineStateView;

    /**
     * Parameter names follow the view ids, and each is stored under a shorter field name. bind
     * passes arguments by position only, so adding, removing or reordering a view means changing
     * the fields, this parameter list and the call in bind together.
     */
    public ChatsListItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ShapeableImageView biv_chats_list_head,
                                  @NonNull FrameLayout fl_chats_list_head,
                                  @NonNull ImageView hotTip,
                                  @NonNull ConstraintLayout clContainer,
                                  @NonNull AppCompatImageView iv_chats_guard,
                                  @NonNull ImageView iv_chats_list_authen,
                                  @NonNull ImageView iv_chats_list_godness,
                                  @NonNull ImageView iv_chats_list_intimacy,
                                  @NonNull ShapeableImageView iv_chats_list_present,
                                  @NonNull ImageView iv_chats_list_vipstate,
                                  @NonNull ImageView iv_decor,
                                  @NonNull ImageView iv_strong_gift,
                                  @NonNull AppCompatImageView ivUserTag,
                                  @NonNull PAGView pagGiftAnim,
                                  @NonNull TextView tv_chats_list_date,
                                  @NonNull TextView tv_chats_list_desc,
                                  @NonNull TextView tv_chats_list_msg,
                                  @NonNull TextView tv_chats_list_name,
                                  @NonNull ShapeableImageView tv_chats_list_online,
                                  @NonNull TextView unread_chats_list_count,
                                  @NonNull View vOnlineState) {
        this.rootView = rootView;
        this.avatar = biv_chats_list_head;
        this.avatarFrame = fl_chats_list_head;
        this.hotTip = hotTip;
        this.itemBackground = clContainer;
        this.guardIcon = iv_chats_guard;
        this.authenIcon = iv_chats_list_authen;
        this.godnessIcon = iv_chats_list_godness;
        this.intimacyIcon = iv_chats_list_intimacy;
        this.presentIcon = iv_chats_list_present;
        this.vipStateIcon = iv_chats_list_vipstate;
        this.decorIcon = iv_decor;
        this.strongGiftIcon = iv_strong_gift;
        this.userTagIcon = ivUserTag;
        this.giftAnim = pagGiftAnim;
        this.dateText = tv_chats_list_date;
        this.descText = tv_chats_list_desc;
        this.msgText = tv_chats_list_msg;
        this.nameText = tv_chats_list_name;
        this.onlineAvatar = tv_chats_list_online;
        this.unreadCountText = unread_chats_list_count;
        this.onlineStateView = vOnlineState;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding; returns the stored root, not a fresh lookup.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ChatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always passes false and attaches by hand below. With a parent, the root still gets
        // matching layout params, and the value returned is the item root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.item_chats_list_new_layout, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; parent must then be non-null, since
            // addView is called on it.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up every child under rootView and returns a filled binding, or throws on the first
     * view that is missing. Views are checked in the order listed, so only the first missing id is
     * reported, even if several are missing.
     */
    @NonNull
    public static ChatsListItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Labelled block. Each failed lookup breaks out of it and skips the return. The only way
        // to reach the code after the block is a missing view, so that code needs no condition of
        // its own.
        missingId: {
            id = R.id.biv_chats_list_head;
            // findChildViewById searches the views below rootView, not rootView itself. A null
            // result means this id is not in the inflated layout.
            ShapeableImageView biv_chats_list_head = ViewBindings.findChildViewById(rootView, id);
            if (biv_chats_list_head == null) break missingId;

            id = R.id.fl_chats_list_head;
            FrameLayout fl_chats_list_head = ViewBindings.findChildViewById(rootView, id);
            if (fl_chats_list_head == null) break missingId;

            id = R.id.hotTip;
            ImageView hotTip = ViewBindings.findChildViewById(rootView, id);
            if (hotTip == null) break missingId;

            // No lookup for the container: the root is reused, and the cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.iv_chats_guard;
            AppCompatImageView iv_chats_guard = ViewBindings.findChildViewById(rootView, id);
            if (iv_chats_guard == null) break missingId;

            id = R.id.iv_chats_list_authen;
            ImageView iv_chats_list_authen = ViewBindings.findChildViewById(rootView, id);
            if (iv_chats_list_authen == null) break missingId;

            id = R.id.iv_chats_list_godness;
            ImageView iv_chats_list_godness = ViewBindings.findChildViewById(rootView, id);
            if (iv_chats_list_godness == null) break missingId;

            id = R.id.iv_chats_list_intimacy;
            ImageView iv_chats_list_intimacy = ViewBindings.findChildViewById(rootView, id);
            if (iv_chats_list_intimacy == null) break missingId;

            id = R.id.iv_chats_list_present;
            ShapeableImageView iv_chats_list_present = ViewBindings.findChildViewById(rootView, id);
            if (iv_chats_list_present == null) break missingId;

            id = R.id.iv_chats_list_vipstate;
            ImageView iv_chats_list_vipstate = ViewBindings.findChildViewById(rootView, id);
            if (iv_chats_list_vipstate == null) break missingId;

            id = R.id.iv_decor;
            ImageView iv_decor = ViewBindings.findChildViewById(rootView, id);
            if (iv_decor == null) break missingId;

            id = R.id.iv_strong_gift;
            ImageView iv_strong_gift = ViewBindings.findChildViewById(rootView, id);
            if (iv_strong_gift == null) break missingId;

            id = R.id.ivUserTag;
            AppCompatImageView ivUserTag = ViewBindings.findChildViewById(rootView, id);
            if (ivUserTag == null) break missingId;

            id = R.id.pagGiftAnim;
            PAGView pagGiftAnim = ViewBindings.findChildViewById(rootView, id);
            if (pagGiftAnim == null) break missingId;

            id = R.id.tv_chats_list_date;
            TextView tv_chats_list_date = ViewBindings.findChildViewById(rootView, id);
            if (tv_chats_list_date == null) break missingId;

            id = R.id.tv_chats_list_desc;
            TextView tv_chats_list_desc = ViewBindings.findChildViewById(rootView, id);
            if (tv_chats_list_desc == null) break missingId;

            id = R.id.tv_chats_list_msg;
            TextView tv_chats_list_msg = ViewBindings.findChildViewById(rootView, id);
            if (tv_chats_list_msg == null) break missingId;

            id = R.id.tv_chats_list_name;
            TextView tv_chats_list_name = ViewBindings.findChildViewById(rootView, id);
            if (tv_chats_list_name == null) break missingId;

            id = R.id.tv_chats_list_online;
            ShapeableImageView tv_chats_list_online = ViewBindings.findChildViewById(rootView, id);
            if (tv_chats_list_online == null) break missingId;

            id = R.id.unread_chats_list_count;
            TextView unread_chats_list_count = ViewBindings.findChildViewById(rootView, id);
            if (unread_chats_list_count == null) break missingId;

            id = R.id.vOnlineState;
            View vOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (vOnlineState == null) break missingId;

            // By now all 20 lookups have succeeded. The root is cast again for the first argument,
            // and clContainer carries the same object.
            return new ChatsListItemBinding((ConstraintLayout) rootView,
                    biv_chats_list_head, fl_chats_list_head, hotTip, clContainer,
                    iv_chats_guard, iv_chats_list_authen, iv_chats_list_godness,
                    iv_chats_list_intimacy, iv_chats_list_present, iv_chats_list_vipstate,
                    iv_decor, iv_strong_gift, ivUserTag, pagGiftAnim,
                    tv_chats_list_date, tv_chats_list_desc, tv_chats_list_msg,
                    tv_chats_list_name, tv_chats_list_online, unread_chats_list_count,
                    vOnlineState);
        }
        // id still holds the id of the lookup that failed, because each id is set before its
        // lookup. For example, a missing vOnlineState is reported under its own resource name, in
        // the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text from DecoderHolder.Messages.decode followed by the resource
        // name. NullPointerException marks a required view that is absent.
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
