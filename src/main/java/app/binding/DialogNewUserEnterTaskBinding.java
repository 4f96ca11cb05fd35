/*
 * Binds the fourteen required children of the dialog_new_user_enter_task layout, plus its
 * ConstraintLayout root, to typed final fields. inflate builds the view tree, optionally adds it
 * to a parent, and always finishes in bind. bind looks up each child by id in the order the
 * constructor lists them. It stops at the first absent view and throws a NullPointerException
 * carrying that view's resource name, so a binding is only created when every view exists. The
 * root is held as both rootView and clRoot, which are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

import decoding.DecoderHolder;

public final class DialogNewUserEnterTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChooseTask;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWaitOpen;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final PAGView pagSendAnim;

  @NonNull
  public final PAGView pagStart;

  @NonNull
  public final PAGView pagStartMove;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvSendNow;

  @NonNull
  public final TextView tvStartAction;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final ViewPager2 vPager;

  /**
   * Stores the references exactly as given without checking them; only bind guarantees that every
   * argument is a view actually found in the tree.
   */
  public DialogNewUserEnterTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChooseTask, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clWaitOpen, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llIndicators, @NonNull PAGView pagSendAnim, @NonNull PAGView pagStart,
      @NonNull PAGView pagStartMove, @NonNull TextView tvLater, @NonNull TextView tvSendNow,
      @NonNull TextView tvStartAction, @NonNull TextView tvStartContent,
      @NonNull TextView tvStartTitle, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.clChooseTask = clChooseTask;
    this.clRoot = clRoot;
    this.clWaitOpen = clWaitOpen;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llIndicators = llIndicators;
    this.pagSendAnim = pagSendAnim;
    this.pagStart = pagStart;
    this.pagStartMove = pagStartMove;
    this.tvLater = tvLater;
    this.tvSendNow = tvSendNow;
    this.tvStartAction = tvStartAction;
    this.tvStartContent = tvStartContent;
    this.tvStartTitle = tvStartTitle;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, but typed as ConstraintLayout so callers avoid a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserEnterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserEnterTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent only contributes
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_new_user_enter_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserEnterTaskBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so after a break it identifies exactly the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in constructor order. If both cl_choose_task and vPager are absent, the break
      // happens here and the error names cl_choose_task, not vPager.
      id = R.id.cl_choose_task;
      ConstraintLayout clChooseTask = ViewBindings.findChildViewById(rootView, id);
      if (clChooseTask == null) {
        break missingId;
      }

      // Not a lookup: the root doubles as clRoot, and a non-ConstraintLayout root fails this cast
      // with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_wait_open;
      ConstraintLayout clWaitOpen = ViewBindings.findChildViewById(rootView, id);
      if (clWaitOpen == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_indicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      // Three separate PAGView children are required; if any one of them is missing, the whole
      // bind fails even when the other two exist.
      id = R.id.pagSendAnim;
      PAGView pagSendAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagSendAnim == null) {
        break missingId;
      }

      id = R.id.pagStart;
      PAGView pagStart = ViewBindings.findChildViewById(rootView, id);
      if (pagStart == null) {
        break missingId;
      }

      id = R.id.pagStartMove;
      PAGView pagStartMove = ViewBindings.findChildViewById(rootView, id);
      if (pagStartMove == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_send_now;
      TextView tvSendNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNow == null) {
        break missingId;
      }

      id = R.id.tv_start_action;
      TextView tvStartAction = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAction == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartContent == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fourteen looked-up views were
      // found.
      id = R.id.vPager;
      ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so it and clRoot end up pointing at the
      // same ConstraintLayout.
      return new DialogNewUserEnterTaskBinding((ConstraintLayout) rootView, clChooseTask, clRoot,
          clWaitOpen, ivLeft, ivRight, llIndicators, pagSendAnim, pagStart, pagStartMove, tvLater,
          tvSendNow, tvStartAction, tvStartContent, tvStartTitle, vPager);
    }
    // Only a break reaches here. The failing id becomes a full package:type/entry resource name
    // and is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(encoded, new byte[]{})
        .concat(missingId));
  }
}
