/*
 * Wraps an inflated dialog layout and exposes its named child views as typed final fields. This
 * covers four FrameLayout and ImageView/TextView groups, a card, a close icon, a title, a
 * description and a button text. inflate builds the tree from the layout resource and forwards the
 * root to bind. bind resolves each child by id in a fixed order and constructs the binding. If any
 * lookup fails, it throws a NullPointerException naming the first missing id. Both the root field
 * and the content field refer to the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Created only through bind in the shown code, either directly or through inflate; the constructor
 * performs no checks of its own.
 */
public final class DialogVisitedABinding implements ViewBinding {
  /**
   * The inflated root; getRoot and getRootLayout return it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned from the root itself in bind, so this and rootView are the same ConstraintLayout
   * instance.
   */
  @NonNull
  public final ConstraintLayout ctPopVisitedAContent;

  /**
   * The four cv fields are declared as FrameLayout, so only FrameLayout members are reachable
   * without a cast.
   */
  @NonNull
  public final FrameLayout cv0;

  @NonNull
  public final FrameLayout cv1;

  @NonNull
  public final FrameLayout cv2;

  @NonNull
  public final FrameLayout cv3;

  /**
   * Declared as CardView, unlike the four cv fields above.
   */
  @NonNull
  public final CardView cvUsers;

  @NonNull
  public final ImageView ivPopVisitedA0;

  @NonNull
  public final ImageView ivPopVisitedA1;

  @NonNull
  public final ImageView ivPopVisitedA2;

  @NonNull
  public final ImageView ivPopVisitedA3;

  /**
   * Declared as AppCompatImageView, a narrower type than the ImageView fields.
   */
  @NonNull
  public final AppCompatImageView ivPopVisitedAClose;

  /**
   * Declared as a TextView.
   */
  @NonNull
  public final TextView ivPopVisitedATitle;

  @NonNull
  public final ConstraintLayout llPopVisitedA0;

  @NonNull
  public final ConstraintLayout llPopVisitedA1;

  @NonNull
  public final TextView tvPopVisitedA0;

  @NonNull
  public final TextView tvPopVisitedA1;

  @NonNull
  public final TextView tvPopVisitedA2;

  @NonNull
  public final TextView tvPopVisitedA3;

  @NonNull
  public final TextView tvPopVisitedABtn;

  @NonNull
  public final TextView tvPopVisitedADesc;

  /**
   * Keeps the references as passed; the non-null annotations hold in practice because bind checks
   * every lookup before calling here.
   */
  public DialogVisitedABinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctPopVisitedAContent, @NonNull FrameLayout cv0,
      @NonNull FrameLayout cv1, @NonNull FrameLayout cv2, @NonNull FrameLayout cv3,
      @NonNull CardView cvUsers, @NonNull ImageView ivPopVisitedA0,
      @NonNull ImageView ivPopVisitedA1, @NonNull ImageView ivPopVisitedA2,
      @NonNull ImageView ivPopVisitedA3, @NonNull AppCompatImageView ivPopVisitedAClose,
      @NonNull TextView ivPopVisitedATitle, @NonNull ConstraintLayout llPopVisitedA0,
      @NonNull ConstraintLayout llPopVisitedA1, @NonNull TextView tvPopVisitedA0,
      @NonNull TextView tvPopVisitedA1, @NonNull TextView tvPopVisitedA2,
      @NonNull TextView tvPopVisitedA3, @NonNull TextView tvPopVisitedABtn,
      @NonNull TextView tvPopVisitedADesc) {
    this.rootView = rootView;
    this.ctPopVisitedAContent = ctPopVisitedAContent;
    this.cv0 = cv0;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cvUsers = cvUsers;
    this.ivPopVisitedA0 = ivPopVisitedA0;
    this.ivPopVisitedA1 = ivPopVisitedA1;
    this.ivPopVisitedA2 = ivPopVisitedA2;
    this.ivPopVisitedA3 = ivPopVisitedA3;
    this.ivPopVisitedAClose = ivPopVisitedAClose;
    this.ivPopVisitedATitle = ivPopVisitedATitle;
    this.llPopVisitedA0 = llPopVisitedA0;
    this.llPopVisitedA1 = llPopVisitedA1;
    this.tvPopVisitedA0 = tvPopVisitedA0;
    this.tvPopVisitedA1 = tvPopVisitedA1;
    this.tvPopVisitedA2 = tvPopVisitedA2;
    this.tvPopVisitedA3 = tvPopVisitedA3;
    this.tvPopVisitedABtn = tvPopVisitedABtn;
    this.tvPopVisitedADesc = tvPopVisitedADesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitedABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitedABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up layout parameters from
    // the parent while keeping the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.dialog_visited_a_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitedABinding bind(@NonNull View rootView) {
    // The root itself is the content layout; every other child view is looked up and
    // the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, skipping
    // the return below.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout ctPopVisitedAContent = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first failure. For example, if both cv2 and
      // tv_pop_visited_a_desc were absent, only cv2 would be reported.
      id = R.id.cv0;
      FrameLayout cv0 = ViewBindings.findChildViewById(rootView, id);
      if (cv0 == null) {
        break missingId;
      }

      id = R.id.cv1;
      FrameLayout cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      FrameLayout cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      FrameLayout cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv_users;
      CardView cvUsers = ViewBindings.findChildViewById(rootView, id);
      if (cvUsers == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_0;
      ImageView ivPopVisitedA0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedA0 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_1;
      ImageView ivPopVisitedA1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedA1 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_2;
      ImageView ivPopVisitedA2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedA2 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_3;
      ImageView ivPopVisitedA3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedA3 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_close;
      // The found view is returned as this type, so a view under this id that is not an
      // AppCompatImageView would fail at this assignment.
      AppCompatImageView ivPopVisitedAClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedAClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_title;
      TextView ivPopVisitedATitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPopVisitedATitle == null) {
        break missingId;
      }

      id = R.id.ll_pop_visited_a_0;
      ConstraintLayout llPopVisitedA0 = ViewBindings.findChildViewById(rootView, id);
      if (llPopVisitedA0 == null) {
        break missingId;
      }

      id = R.id.ll_pop_visited_a_1;
      ConstraintLayout llPopVisitedA1 = ViewBindings.findChildViewById(rootView, id);
      if (llPopVisitedA1 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_0;
      TextView tvPopVisitedA0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedA0 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_1;
      TextView tvPopVisitedA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedA1 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_2;
      TextView tvPopVisitedA2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedA2 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_3;
      TextView tvPopVisitedA3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedA3 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_btn;
      TextView tvPopVisitedABtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedABtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_desc;
      TextView tvPopVisitedADesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopVisitedADesc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ctPopVisitedAContent, which is why
      // both fields point to the same object.
      return new DialogVisitedABinding((ConstraintLayout) rootView, ctPopVisitedAContent, cv0, cv1,
          cv2, cv3, cvUsers, ivPopVisitedA0, ivPopVisitedA1, ivPopVisitedA2, ivPopVisitedA3,
          ivPopVisitedAClose, ivPopVisitedATitle, llPopVisitedA0, llPopVisitedA1, tvPopVisitedA0,
          tvPopVisitedA1, tvPopVisitedA2, tvPopVisitedA3, tvPopVisitedABtn, tvPopVisitedADesc);
    }
    // Turns the numeric id into its full package:type/entry resource name, such as one ending in
    // id/cv_users, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is concatenated with that name to form the exception message.
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use it without
   * casting.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
