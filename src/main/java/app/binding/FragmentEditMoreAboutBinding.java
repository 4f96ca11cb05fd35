/*
 * Binds the fragment_edit_more_about layout, whose root is a LinearLayout, to four typed child
 * fields. inflate creates the tree and delegates to bind; bind finds each child by id in a fixed
 * order and builds the holder only once all four exist. The first absent child ends binding with a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentEditMoreAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  public FragmentEditMoreAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTag,
      @NonNull RecyclerView rvItems, @NonNull TextView tvSave, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.rvItems = rvItems;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns rootView with its LinearLayout type, unlike getRoot's View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMoreAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMoreAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the inflated root rather than parent; attaching
    // is done by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_more_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMoreAboutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both iv_tag and tv_save are absent, only iv_tag
      // is named.
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type passes them and then
      // throws ClassCastException here.
      return new FragmentEditMoreAboutBinding((LinearLayout) rootView, ivTag, rvItems, tvSave,
          tvTips);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
