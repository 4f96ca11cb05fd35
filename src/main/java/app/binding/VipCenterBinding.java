/*
 * Binds the activity_vip_center layout to typed fields for its header frames, images, nickname and
 * subtitle text, tab strip and pager. inflate builds the layout and passes it to bind. bind looks
 * up each child by id in a fixed order, casting the root partway through, and builds the instance.
 * The root LinearLayout is passed as both rootView and contentLayout, so those fields always share
 * one object. The first id that is not found stops binding with a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VipCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView topBgImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This field is typed as FrameLayout, so the view under R.id.ll_top must be a FrameLayout.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView subContentText;

    public VipCenterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
            @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLeft,
            @NonNull ImageView ivTopBg, @NonNull LinearLayout llRoot, @NonNull FrameLayout llTop,
            @NonNull ViewPager2 pager, @NonNull TabLayout tab, @NonNull TextView tvNick,
            @NonNull TextView tvSubContent) {
        this.rootView = rootView;
        this.topFrame = flTop;
        this.avatarImage = ivAvatar;
        this.leftImage = ivLeft;
        this.topBgImage = ivTopBg;
        this.contentLayout = llRoot;
        this.topLayout = llTop;
        this.pager = pager;
        this.tabLayout = tab;
        this.nickText = tvNick;
        this.subContentText = tvSubContent;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false so parent only provides layout params. It
        // is added to parent only on request, and the new root is then bound.
        View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipCenterBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its id before searching, so a break leaves id holding the first id not
        // found. For example, if iv_left is absent, id is R.id.iv_left and none of the later views
        // are searched.
        missingId: {
            id = R.id.fl_top;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The generic result of findChildViewById is cast to the declared local type. A view
            // of another class under this id fails with ClassCastException, not the missing-id
            // error.
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // The content layout is the root view itself
            LinearLayout rootView_ = (LinearLayout) rootView;

            // The root cast above runs after the four image and frame lookups. Those ids are
            // therefore checked before a root that is not a LinearLayout would throw
            // ClassCastException.
            id = R.id.ll_top;
            FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            // rootView_ is passed twice, filling both rootView and contentLayout.
            return new VipCenterBinding(rootView_, flTop, ivAvatar, ivLeft, ivTopBg,
                    rootView_, llTop, pager, tab, tvNick, tvSubContent);
        }
        // The id left by the break is turned into its full resource name and appended to the
        // decoder's output to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
