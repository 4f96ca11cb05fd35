/*
 * Wraps the views of the dialog_active_game layout so callers reach its two LinearLayouts and
 * three TextViews through final fields instead of repeated id lookups. Either inflate method
 * builds the view tree and passes its root to bind. bind returns a binding only when all five
 * children are found, and otherwise throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogActiveGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvAlbumTips;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public DialogActiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llPhoto,
      @NonNull TextView tvAlbumTips, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llPhoto = llPhoto;
    this.tvAlbumTips = tvAlbumTips;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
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
  public static DialogActiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so the parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static DialogActiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_active_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because the constructor call casts it. A root of another
   * type fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public static DialogActiveGameBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends the block with its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if tv_sub_title is absent, the exception names tv_sub_title even though ll_album,
    // ll_photo and tv_album_tips were found.
    missingId: {
      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_album_tips;
      TextView tvAlbumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTips == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogActiveGameBinding((ConstraintLayout) rootView, llAlbum, llPhoto, tvAlbumTips,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message points at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
