/*
 * Binds the item_region_content layout, whose root is a LinearLayout holding one TextView. inflate
 * builds the tree and passes the root to bind, which finds tv_content and stores both views in
 * final fields. If tv_content is missing, bind throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RegionContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  public RegionContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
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
  public static RegionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this item's root and not the parent; addView
    // below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.item_region_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block, skipping the return, with id left at tv_content for
    // the message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though
      // tv_content was found.
      return new RegionContentBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // The decoder's output is prefixed to the resource name from getResourceName, so the message
    // ends with the missing id's name.
    String message = DecoderHolder.DECODER.decode(encoded, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }
}
