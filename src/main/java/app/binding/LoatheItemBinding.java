/*
 * Gives typed access to a list item layout with a LinearLayout root holding an image view and two
 * text views. Both inflate paths end in bind. bind checks the three children in order and throws a
 * NullPointerException naming the first one it cannot find. When it succeeds, every field is
 * non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class LoatheItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemLoatheHead;

  @NonNull
  public final TextView tvItemLoatheBtn;

  @NonNull
  public final TextView tvItemLoatheContent;

  public LoatheItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivItemLoatheHead, @NonNull TextView tvItemLoatheBtn,
      @NonNull TextView tvItemLoatheContent) {
    this.rootView = rootView;
    this.ivItemLoatheHead = ivItemLoatheHead;
    this.tvItemLoatheBtn = tvItemLoatheBtn;
    this.tvItemLoatheContent = tvItemLoatheContent;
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
  public static LoatheItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoatheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes layout params. Attaching happens below, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loathe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoatheItemBinding bind(@NonNull View rootView) {
          // id is updated before each lookup, so when the block is left early it still identifies
          // the view that was not found.
          int id;
          missingId: {
              // Lookup order is head image, button text, content text. If both text views were
              // missing, the error would name tv_item_loathe_btn, because it is checked first.
              id = R.id.iv_item_loathe_head;
              ShapeableImageView ivItemLoatheHead = ViewBindings.findChildViewById(rootView, id);
              if (ivItemLoatheHead == null) {
                  break missingId;
              }
      
              id = R.id.tv_item_loathe_btn;
              TextView tvItemLoatheBtn = ViewBindings.findChildViewById(rootView, id);
              if (tvItemLoatheBtn == null) {
                  break missingId;
              }
      
              id = R.id.tv_item_loathe_content;
              TextView tvItemLoatheContent = ViewBindings.findChildViewById(rootView, id);
              if (tvItemLoatheContent == null) {
                  break missingId;
              }
      
              // Runs only after all three lookups succeed. The root must be a LinearLayout or the
              // cast throws.
              return new LoatheItemBinding((LinearLayout) rootView, ivItemLoatheHead, tvItemLoatheBtn,
                  tvItemLoatheContent);
          }
          String missingId = rootView.getResources().getResourceName(id);
          byte[] data = {};
          // The message is the decoder's output with the missing view's resource name appended.
          throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }
}
