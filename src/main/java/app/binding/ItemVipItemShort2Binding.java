/*
 * Binds item_vip_item_short2, a ConstraintLayout root with a shaped icon and two TextViews, to
 * typed final fields. inflate inflates the layout detached, attaches it if asked and passes the
 * root to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemVipItemShort2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views as given with no checks; bind is the path that finds them under one root.
   */
  public ItemVipItemShort2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvName = tvName;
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
  public static ItemVipItemShort2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes give no layout parameters, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipItemShort2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_item_short2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipItemShort2Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path with id still set. If iv_icon and tv_name are both missing,
    // only iv_icon is reported, because lookups stop at the first failure.
    missingId: {
      id = R.id.iv_icon;
      // Cast to ShapeableImageView; a plain ImageView with this id throws ClassCastException.
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here.
      return new ItemVipItemShort2Binding((ConstraintLayout) rootView, ivIcon, tvContent, tvName);
    }
    // Report the resource name of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.Messages.text(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
