/*
 * Holds typed references to the root ConstraintLayout of the dialog_chat_guide_a layout and to
 * fourteen child views inside it, so callers can use fields instead of repeated lookups. A caller
 * either inflates the layout through inflate, which hands the new root to bind, or passes an
 * already inflated root straight to bind. bind looks up every child by id in a fixed order and
 * builds the object only when all of them are present. If any child is absent, it throws and names
 * the first id that was not found. All fields are final, so a binding stays tied to the view tree
 * it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * View binding for the dialog_chat_guide_a layout.
 */
public final class ChatGuideDialogBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to this type, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomGuide;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final TextView age;

    @NonNull
    public final TextView arrow;

    @NonNull
    public final ImageView authIcon;

    @NonNull
    public final TextView chatText;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView nick;

    @NonNull
    public final TextView onlineStatus;

    /**
     * Stores each view as given, without checks. Going through bind is what guarantees the views
     * are non-null and come from one tree, so a direct call must keep those rules itself.
     */
    public ChatGuideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGuideLine,
                                  @NonNull ConstraintLayout clInfo, @NonNull FrameLayout flBottom,
                                  @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
                                  @NonNull ImageView ivVip, @NonNull RecyclerView rvTags,
                                  @NonNull TextView tvAge, @NonNull TextView tvArrow,
                                  @NonNull ImageView tvAuth, @NonNull TextView tvChat,
                                  @NonNull TextView tvDistance, @NonNull TextView tvNick,
                                  @NonNull TextView tvOnlineStatus) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuideLine;
        this.infoLayout = clInfo;
        this.bottomLayout = flBottom;
        this.avatar = ivAvatar;
        this.closeIcon = ivClose;
        this.vipIcon = ivVip;
        this.tagsList = rvTags;
        this.age = tvAge;
        this.arrow = tvArrow;
        this.authIcon = tvAuth;
        this.chatText = tvChat;
        this.distance = tvDistance;
        this.nick = tvNick;
        this.onlineStatus = tvOnlineStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root has no container to build layout params from until it is added
     * somewhere.
     */
    @NonNull
    public static ChatGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets it create layout params of the parent's type, and the view is then
        // added by hand below.
        View root = inflater.inflate(R.layout.dialog_chat_guide_a, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGuideDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup. Each lookup is nested inside the previous
        // success check, so dropping out of the chain leaves id at the first missing child, which
        // the code after the chain reports.
        int id = R.id.bottom_guide_line;
        View bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
        if (bottomGuideLine != null) {
            id = R.id.cl_info;
            ConstraintLayout clInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clInfo != null) {
                id = R.id.fl_bottom;
                FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flBottom != null) {
                    id = R.id.iv_avatar;
                    ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAvatar != null) {
                        id = R.id.iv_close;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivClose != null) {
                            id = R.id.iv_vip;
                            ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivVip != null) {
                                id = R.id.rv_tags;
                                RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvTags != null) {
                                    id = R.id.tv_age;
                                    TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAge != null) {
                                        id = R.id.tv_arrow;
                                        TextView tvArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvArrow != null) {
                                            id = R.id.tv_auth;
                                            ImageView tvAuth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvAuth != null) {
                                                id = R.id.tv_chat;
                                                TextView tvChat = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvChat != null) {
                                                    id = R.id.tv_distance;
                                                    TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDistance != null) {
                                                        id = R.id.tv_nick;
                                                        TextView tvNick = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvNick != null) {
                                                            id = R.id.tv_online_status;
                                                            TextView tvOnlineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvOnlineStatus != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root is cast only here, so a root that is not
                                                                // a ConstraintLayout throws ClassCastException after
                                                                // its children were all found.
                                                                return new ChatGuideDialogBinding((ConstraintLayout) rootView, bottomGuideLine, clInfo, flBottom, ivAvatar, ivClose, ivVip, rvTags, tvAge, tvArrow, tvAuth, tvChat, tvDistance, tvNick, tvOnlineStatus);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // tv_nick, for example, is reported by name instead of as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoder's result with the missing resource name appended. The failure
        // is a NullPointerException, so code that handles binding errors must catch that type.
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
