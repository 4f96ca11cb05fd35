/*
 * Holds typed references to the views of the dialog_boost_using_layout layout: a root
 * ConstraintLayout and eight child views, so callers need no repeated lookups. Callers get an
 * instance from inflate, which builds the view tree, or from bind on a tree that already exists.
 * Both paths end in bind, which resolves every child by id and hands them to the constructor. A
 * layout that lacks any expected id fails inside bind, not at a later use of the view.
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

public final class BoostUsingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView popBoostUseCard;

  @NonNull
  public final ImageView boostingBg;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView popBoostUseButton;

  @NonNull
  public final TextView popBoostUseContent;

  @NonNull
  public final TextView upToText;

  @NonNull
  public final TextView viewsText;

  /**
   * Stores the views as given and checks none of them; the non-null guarantee comes from bind,
   * which builds instances only after every lookup succeeds.
   */
  public BoostUsingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView cvPopBoostUse,
      @NonNull ImageView ivBoostingBg, @NonNull TextView tvNum,
      @NonNull TextView tvPopBoostUseBtn, @NonNull TextView tvPopBoostUseContent,
      @NonNull TextView tvUpTo, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.contentLayout = clContent;
    this.popBoostUseCard = cvPopBoostUse;
    this.boostingBg = ivBoostingBg;
    this.numText = tvNum;
    this.popBoostUseButton = tvPopBoostUseBtn;
    this.popBoostUseContent = tvPopBoostUseContent;
    this.upToText = tvUpTo;
    this.viewsText = tvViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostUsingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostUsingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, while parent
    // still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_boost_using_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostUsingDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the id that failed. For
    // example, if tv_num is missing, the three earlier lookups succeed and id is left at
    // R.id.tv_num.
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

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new BoostUsingDialogBinding((ConstraintLayout) rootView, clContent, cvPopBoostUse,
          ivBoostingBg, tvNum, tvPopBoostUseBtn, tvPopBoostUseContent, tvUpTo, tvViews);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from DecoderHolder.Messages.inflate followed by that resource name.
    throw new NullPointerException(DecoderHolder.Messages.inflate(new byte[]{}, new byte[]{})
        .concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
    return rootView;
  }
}
