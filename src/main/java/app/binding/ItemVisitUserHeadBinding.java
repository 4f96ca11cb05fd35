/*
 * Binds R.layout.item_visit_user_head to typed references: a ConstraintLayout root holding
 * ShapeableImageView ivAvatar and TextView tvCount. inflate builds the tree, and bind finds
 * iv_avatar and then tv_count. bind throws a NullPointerException naming the first of these that
 * is absent.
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

public final class ItemVisitUserHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvCount;

  public ItemVisitUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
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
  public static ItemVisitUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lends layout parameters only. The root is added to it solely through
    // the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_visit_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitUserHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // If iv_avatar is missing, tv_count is never looked up, and id still holds R.id.iv_avatar when
    // the block is left.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than reporting an id.
      return new ItemVisitUserHeadBinding((ConstraintLayout) rootView, ivAvatar, tvCount);
    }
    // Only a failed lookup reaches this point; the resource name of id is appended to the decoded
    // text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    String message = DecoderHolder.INSTANCE.decode(data, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
