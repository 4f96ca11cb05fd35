/*
 * Binds a gallery screen's list, title bar, back icon and upload text to typed fields. inflate
 * builds the tree from the user gallery layout and forwards its root to bind. bind resolves the
 * four children in order and constructs the binding. A missing child raises an exception that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class UserGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Typed as ImageView; bind fails with ClassCastException if the view under R.id.tvBack has
   * another class.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvUpload;

  public UserGalleryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView tvBack, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvBack = tvBack;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static UserGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built at inflation; they come from
    // whichever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvList, titleLayout, tvBack, tvUpload. id is set before each one, so the
    // exception names the first missing view in that order.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast, so a top view that is not a LinearLayout throws ClassCastException.
      return new UserGalleryBinding((LinearLayout) rootView, rvList, titleLayout, tvBack, tvUpload);
    }
    // Report the first missing view by its resource name
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    // The message is the decrypt result followed by the missing view's full resource name.
    throw new NullPointerException(
        text.StringCipher.INSTANCE.decrypt(data, new byte[]{}).concat(missingId));
  }
}
