/*
 * Holds the views of the item_user_tags_style2 layout: an icon and two text lines under a
 * ConstraintLayout root. The inflate overloads create that tree, and bind resolves the three
 * children by id. bind returns a binding only when all three are present, and otherwise throws a
 * NullPointerException that carries the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemUserTagsStyle2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An AppCompatImageView rather than a plain ImageView, so the AppCompat tinting API of that
   * class can be used on it.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoSubContent;

  public ItemUserTagsStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvInfoContent,
      @NonNull TextView tvInfoSubContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoSubContent = tvInfoSubContent;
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
  public static ItemUserTagsStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false gives the root correct layout parameters without
   * adding it. The root is then added by hand when attachToParent is true, in which case the
   * parent must not be null.
   */
  @NonNull
  public static ItemUserTagsStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_tags_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static ItemUserTagsStyle2Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends the block with its id.
    int id;
    // The lookups run in order: icon, content, then sub content. If tv_info_content is missing,
    // the icon lookup has already succeeded, the second lookup breaks out, and id names
    // tv_info_content in the error.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_info_sub_content;
      TextView tvInfoSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubContent == null) {
        break missingId;
      }

      return new ItemUserTagsStyle2Binding((ConstraintLayout) rootView, ivIcon, tvInfoContent,
          tvInfoSubContent);
    }
    // Converts the failing id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
