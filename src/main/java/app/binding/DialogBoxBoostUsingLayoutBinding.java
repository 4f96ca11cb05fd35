/*
 * Gives typed access to a dialog layout whose ConstraintLayout root holds a nested
 * ConstraintLayout, an image and six text views. inflate creates the view tree and defers to bind,
 * which finds each child by id in a fixed order. bind constructs the binding only once all eight
 * are found, so a layout missing any expected id fails at bind time rather than later when a field
 * is used.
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

public final class DialogBoxBoostUsingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView cvPopBoostUse;

  @NonNull
  public final ImageView ivBoostingBg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPopBoostUseBtn;

  @NonNull
  public final TextView tvPopBoostUseContent;

  @NonNull
  public final TextView tvUpTo;

  @NonNull
  public final TextView tvViews;

  /**
   * Stores the views as given; bind is the path that guarantees every argument came from one
   * layout and none is null.
   */
  public DialogBoxBoostUsingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView cvPopBoostUse,
      @NonNull ImageView ivBoostingBg, @NonNull TextView tvNum, @NonNull TextView tvPopBoostUseBtn,
      @NonNull TextView tvPopBoostUseContent, @NonNull TextView tvUpTo, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cvPopBoostUse = cvPopBoostUse;
    this.ivBoostingBg = ivBoostingBg;
    this.tvNum = tvNum;
    this.tvPopBoostUseBtn = tvPopBoostUseBtn;
    this.tvPopBoostUseContent = tvPopBoostUseContent;
    this.tvUpTo = tvUpTo;
    this.tvViews = tvViews;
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
  public static DialogBoxBoostUsingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxBoostUsingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root instead of parent; the
    // manual addView below does the attaching, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_box_boost_using_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxBoostUsingLayoutBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    // Lookups run in declaration order, so only the first absent child is reported even if several
    // are missing.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cv_pop_boost_use;
      TextView cvPopBoostUse = ViewBindings.findChildViewById(rootView, id);
      if (cvPopBoostUse == null) {
        break missingId;
      }

      id = R.id.iv_boosting_bg;
      ImageView ivBoostingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoostingBg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_use_btn;
      TextView tvPopBoostUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostUseBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_boost_use_content;
      TextView tvPopBoostUseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBoostUseContent == null) {
        break missingId;
      }

      id = R.id.tv_up_to;
      TextView tvUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTo == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogBoxBoostUsingLayoutBinding((ConstraintLayout) rootView, clContent,
          cvPopBoostUse, ivBoostingBg, tvNum, tvPopBoostUseBtn, tvPopBoostUseContent, tvUpTo,
          tvViews);
    }
    // getResourceName turns the failing id into its full package:id/entry name, which is appended
    // to the decoded prefix.
    String missingId = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
