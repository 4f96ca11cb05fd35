/*
 * Binds the root and three required children of one layout into a single object, following the
 * same inflate-then-bind path, where bind returns a complete instance or throws with the name of
 * the first absent child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EditUserTagsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; bind casts the root for it instead of searching by
   * id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvSave;

  public EditUserTagsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvTags, @NonNull TitleBarBinding titleLayout,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvTags = rvTags;
    this.titleLayout = titleLayout;
    this.tvSave = tvSave;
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
  public static EditUserTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast, not looked up, because findChildViewById searches below the root and would not match
      // the root itself; a root of another type throws ClassCastException here, before any child
      // is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Children are checked in the order rv_tags, titleLayout, tv_save; with the first two
      // present and tv_save absent, id ends as R.id.tv_save.
      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new EditUserTagsBinding((LinearLayout) rootView, llRoot, rvTags, binding_titleLayout,
          tvSave);
    }
    // id is always the value set just before the break that led here, so the message names that
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
