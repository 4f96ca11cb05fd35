/*
 * Binds view_chat_bottom_heart: a ConstraintLayout root with a FrameLayout tip container, a tip
 * TextView, an AppCompatImageView, a PAGView and the app's own HeartFlyLayout. The inflate
 * overloads create the root and pass it to bind. bind resolves the five children in a fixed order
 * and constructs the binding only if all of them are present; otherwise it throws with the
 * resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.HeartFlyLayout;

import decoding.StringCodec;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public final class ViewChatBottomHeartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flHeartTips;

    @NonNull
    public final AppCompatImageView ivHeartGift;

    /**
     * HeartFlyLayout is an app view class that the binding only stores; the layout must declare a
     * view of this type with the loveHeart id.
     */
    @NonNull
    public final HeartFlyLayout loveHeart;

    @NonNull
    public final PAGView pagHeart;

    @NonNull
    public final TextView tvHeartTips;

    public ViewChatBottomHeartBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flHeartTips, @NonNull AppCompatImageView ivHeartGift,
            @NonNull HeartFlyLayout loveHeart, @NonNull PAGView pagHeart,
            @NonNull TextView tvHeartTips) {
        this.rootView = rootView;
        this.flHeartTips = flHeartTips;
        this.ivHeartGift = ivHeartGift;
        this.loveHeart = loveHeart;
        this.pagHeart = pagHeart;
        this.tvHeartTips = tvHeartTips;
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
    public static ViewChatBottomHeartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatBottomHeartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching is handled on the
        // next lines.
        View root = inflater.inflate(R.layout.view_chat_bottom_heart, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; passing a null parent in that case throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatBottomHeartBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one falls through and is reported by its id.
        int id;
        missingId: {
            id = R.id.flHeartTips;
            FrameLayout flHeartTips = ViewBindings.findChildViewById(rootView, id);
            if (flHeartTips == null) {
                break missingId;
            }

            id = R.id.ivHeartGift;
            AppCompatImageView ivHeartGift = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartGift == null) {
                break missingId;
            }

            id = R.id.loveHeart;
            // findChildViewById is generic, so its result is cast to HeartFlyLayout on assignment;
            // a view of a different type under this id fails with ClassCastException, not the
            // missing-view error.
            HeartFlyLayout loveHeart = ViewBindings.findChildViewById(rootView, id);
            if (loveHeart == null) {
                break missingId;
            }

            id = R.id.pagHeart;
            PAGView pagHeart = ViewBindings.findChildViewById(rootView, id);
            if (pagHeart == null) {
                break missingId;
            }

            id = R.id.tvHeartTips;
            TextView tvHeartTips = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartTips == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's root element must be of that
            // type.
            return new ViewChatBottomHeartBinding((ConstraintLayout) rootView, flHeartTips,
                    ivHeartGift, loveHeart, pagHeart, tvHeartTips);
        }
        // id holds the id of whichever lookup broke out of the block, for example ivHeartGift if
        // that view is absent while flHeartTips was found.
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringCodec.Decoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
        // Throws NullPointerException instead of returning, so every field of a returned binding
        // is always set.
        throw new NullPointerException(missingId);
    }
}
