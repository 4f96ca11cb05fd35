/*
 * Binds the dialog_visited_layout layout, whose ConstraintLayout root also serves as
 * ctPopVisitedContent, alongside two ImageViews for close and title and two TextViews for the
 * button and description. inflate produces the root and delegates to bind, which takes the content
 * container from the root and then resolves the four children by id in order. The binding is
 * constructed only when all four are found; otherwise a NullPointerException names the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class VisitedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView when built by bind, which assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout ctPopVisitedContent;

  @NonNull
  public final ImageView ivPopVisitedClose;

  @NonNull
  public final ImageView ivPopVisitedTitle;

  @NonNull
  public final TextView tvPopVisitedBtn;

  @NonNull
  public final TextView tvPopVisitedDesc;

  /**
   * Stores the views as given, without checks. Only bind ties them to the layout's ids.
   */
  public VisitedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctPopVisitedContent, @NonNull ImageView ivPopVisitedClose,
      @NonNull ImageView ivPopVisitedTitle, @NonNull TextView tvPopVisitedBtn,
      @NonNull TextView tvPopVisitedDesc) {
    this.rootView = rootView;
    this.ctPopVisitedContent = ctPopVisitedContent;
    this.ivPopVisitedClose = ivPopVisitedClose;
    this.ivPopVisitedTitle = ivPopVisitedTitle;
    this.tvPopVisitedBtn = tvPopVisitedBtn;
    this.tvPopVisitedDesc = tvPopVisitedDesc;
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
  public static VisitedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent, if any, only supplies layout parameters to the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_visited_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast instead of looked up because findChildViewById does
      // not match the root. id is not set here, but every later break follows an assignment to id,
      // so the error path always has a value.
      ConstraintLayout ctPopVisitedContent = (ConstraintLayout) rootView;

      id = R.id.iv_pop_visited_close;
      ImageView ivPopVisitedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_title;
      ImageView ivPopVisitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_btn;
      TextView tvPopVisitedBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_desc;
      TextView tvPopVisitedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedDesc == null) {
        break missingId;
      }

      return new VisitedLayoutBinding((ConstraintLayout) rootView, ctPopVisitedContent,
          ivPopVisitedClose, ivPopVisitedTitle, tvPopVisitedBtn, tvPopVisitedDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Engines.decode(new byte[] {}, new byte[] {

    }).concat(missingId));
  }
}
