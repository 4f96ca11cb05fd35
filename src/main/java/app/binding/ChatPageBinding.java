/*
 * Wraps the views of the activity_chat_page layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. Both inflate methods end in bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up every required
 * child by id in a fixed order and builds the binding only when all are found. The first absent id
 * stops the process and is reported by resource name in a NullPointerException. A built instance
 * holds no other state, and its fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.calvodor.nayo.R;

import org.libpag.PAGView;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing this concrete type.
 */
public final class ChatPageBinding implements ViewBinding {
    /**
     * The inflated layout root; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTopAll;

    @NonNull
    public final FrameLayout flTopPop;

    @NonNull
    public final ImageView ivAuth;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivAvatar1;

    @NonNull
    public final ShapeableImageView ivAvatar2;

    @NonNull
    public final ImageView ivDecorLeft;

    @NonNull
    public final ImageView ivDecorRight;

    @NonNull
    public final AppCompatImageView ivGuardImg;

    @NonNull
    public final ImageView ivOnline;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ConstraintLayout llDecorState;

    /**
     * pagLove and pagTop are libpag animation views; this class only locates them and does not
     * load or play anything in them.
     */
    @NonNull
    public final PAGView pagLove;

    @NonNull
    public final PAGView pagTop;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RelativeLayout rlNormal;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final AppCompatTextView tvRight;

    @NonNull
    public final TextView tvShock;

    @NonNull
    public final TextView tvSubContent;

    @NonNull
    public final TextView tvTopPopContent;

    @NonNull
    public final View viewStatusBar;

    /**
     * Stores each argument as given, with no checks; the NonNull annotations are compile-time
     * hints only, so a direct caller passing null gets a null field. Going through bind is the
     * path that guarantees every argument was actually found.
     */
    public ChatPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout 
            clTopAll, @NonNull FrameLayout flTopPop, @NonNull ImageView ivAuth,
            @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivAvatar1,
            @NonNull ShapeableImageView ivAvatar2, @NonNull ImageView ivDecorLeft,
            @NonNull ImageView ivDecorRight, @NonNull AppCompatImageView ivGuardImg,
            @NonNull ImageView ivOnline, @NonNull ImageView ivVip,
            @NonNull ConstraintLayout llDecorState, @NonNull PAGView pagLove,
            @NonNull PAGView pagTop, @NonNull ViewPager2 pager,
            @NonNull RelativeLayout rlNormal, @NonNull TabLayout tab,
            @NonNull RelativeLayout titleLayout, @NonNull TextView tvAge,
            @NonNull TextView tvLeft, @NonNull TextView tvNick,
            @NonNull AppCompatTextView tvRight, @NonNull TextView tvShock,
            @NonNull TextView tvSubContent, @NonNull TextView tvTopPopContent,
            @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.clTopAll = clTopAll;
        this.flTopPop = flTopPop;
        this.ivAuth = ivAuth;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivDecorLeft = ivDecorLeft;
        this.ivDecorRight = ivDecorRight;
        this.ivGuardImg = ivGuardImg;
        this.ivOnline = ivOnline;
        this.ivVip = ivVip;
        this.llDecorState = llDecorState;
        this.pagLove = pagLove;
        this.pagTop = pagTop;
        this.pager = pager;
        this.rlNormal = rlNormal;
        this.tab = tab;
        this.titleLayout = titleLayout;
        this.tvAge = tvAge;
        this.tvLeft = tvLeft;
        this.tvNick = tvNick;
        this.tvRight = tvRight;
        this.tvShock = tvShock;
        this.tvSubContent = tvSubContent;
        this.tvTopPopContent = tvTopPopContent;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same object as getRootLayout returns, typed as plain View to meet the ViewBinding
        // contract.
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Gives the root with its ConstraintLayout type, so callers can use layout-specific API
        // without a cast.
        return rootView;
    }

    @NonNull
    public static ChatPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container to build
        // LayoutParams from, and the root is not attached anywhere; the caller must add it, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root from its
        // layout_ attributes. Attaching is done by hand below, so the returned view is always the
        // layout root and never the parent.
        View root = inflater.inflate(R.layout.activity_chat_page, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while the root is already inside
        // the parent.
        return bind(root);
    }

    /**
     * Builds a binding from an inflated root that must contain all 26 ids searched below. The root
     * itself must be a ConstraintLayout, otherwise the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static ChatPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each step writes its id into id before searching. When a break leaves the block, id
        // therefore still names the view that was not found; the block's only normal exit is the
        // return at its end.
        missingId: {
            id = R.id.cl_top_all;
            // findChildViewById searches rootView's descendants and yields null when no view has
            // the id. Assigning the result to a typed local also casts it, so a view with the
            // right id but the wrong class throws ClassCastException instead of counting as
            // missing.
            ConstraintLayout clTopAll = ViewBindings.findChildViewById(rootView, id);
            if (clTopAll == null) {
                break missingId;
            }

            id = R.id.flTopPop;
            FrameLayout flTopPop = ViewBindings.findChildViewById(rootView, id);
            if (flTopPop == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so the reported id is always the earliest missing
            // one. If both iv_auth and tv_nick were absent, the exception would name iv_auth.
            id = R.id.iv_auth;
            ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivAuth == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar1;
            ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = R.id.iv_avatar2;
            ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.iv_decor_left;
            ImageView ivDecorLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorLeft == null) {
                break missingId;
            }

            id = R.id.iv_decor_right;
            ImageView ivDecorRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorRight == null) {
                break missingId;
            }

            id = R.id.ivGuardImg;
            AppCompatImageView ivGuardImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardImg == null) {
                break missingId;
            }

            id = R.id.iv_online;
            ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_decor_state;
            ConstraintLayout llDecorState = ViewBindings.findChildViewById(rootView, id);
            if (llDecorState == null) {
                break missingId;
            }

            id = R.id.pagLove;
            PAGView pagLove = ViewBindings.findChildViewById(rootView, id);
            if (pagLove == null) {
                break missingId;
            }

            id = R.id.pagTop;
            PAGView pagTop = ViewBindings.findChildViewById(rootView, id);
            if (pagTop == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rl_normal;
            RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
            if (rlNormal == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_right;
            AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_shock;
            TextView tvShock = ViewBindings.findChildViewById(rootView, id);
            if (tvShock == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            id = R.id.tvTopPopContent;
            TextView tvTopPopContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopPopContent == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded. The cast of rootView happens here, after
            // every search, so a root of the wrong type fails only once all children were found.
            return new ChatPageBinding((ConstraintLayout) rootView, clTopAll, flTopPop,
                    ivAuth, ivAvatar, ivAvatar1, ivAvatar2, ivDecorLeft, ivDecorRight, ivGuardImg,
                    ivOnline, ivVip, llDecorState, pagLove, pagTop, pager, rlNormal, tab,
                    titleLayout, tvAge, tvLeft, tvNick, tvRight, tvShock, tvSubContent,
                    tvTopPopContent, viewStatusBar);
        }
        // Runs only after a break. getResourceName turns the stored integer id into its full
        // package:type/entry name, so the message identifies the missing view by name rather than
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text returned by the decode call with the resource name appended; no
        // binding is returned in this case.
        throw new NullPointerException(codec.DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
