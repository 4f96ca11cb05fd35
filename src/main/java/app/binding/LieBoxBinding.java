/*
 * Binds the lie-box screen layout to typed view references. inflate loads
 * R.layout.activity_my_lie_box and passes the root to bind. bind looks up each child by id, wraps
 * the included title bar in a TitleBarBinding and hands everything to the constructor. The
 * constructor stores several views twice: once under the layout-derived name and once under an
 * alias. Both names point at the same object. bind either returns a binding with every looked-up
 * view present or throws before any binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

import decoding.DecoderHolder;

public final class LieBoxBinding implements ViewBinding {
  /**
   * The layout's root. bind passes this same LinearLayout object as llRoot, so the two fields name
   * one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etLie;

  @NonNull
  public final EditText etTruth1;

  @NonNull
  public final EditText etTruth2;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivLie;

  @NonNull
  public final ImageView ivTruth1;

  @NonNull
  public final ImageView ivTruth2;

  @NonNull
  public final LinearLayout llLie;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTruth1;

  @NonNull
  public final LinearLayout llTruth2;

  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final PAGImageView pagView;

  /**
   * A nested binding for the included title bar rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvBoxTips;

  @NonNull
  public final TextView tvBoxTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips2;

  /** The same views under the names WordInputActivity uses. */
  public final EditText lieInput, truth1Input, truth2Input;
  public final ImageView lieImage, truth1Image, truth2Image;
  public final FrameLayout topFrame;
  public final TitleBarBinding titleBar;
  public final TextView boxTipsText, saveText, tips2Text;

  public LieBoxBinding(@NonNull LinearLayout rootView, @NonNull EditText etLie,
      @NonNull EditText etTruth1, @NonNull EditText etTruth2, @NonNull FrameLayout flTop,
      @NonNull ImageView ivLie, @NonNull ImageView ivTruth1, @NonNull ImageView ivTruth2,
      @NonNull LinearLayout llLie, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTruth1,
      @NonNull LinearLayout llTruth2, @NonNull LinearLayout llWords, @NonNull PAGImageView pagView,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvBoxTips,
      @NonNull TextView tvBoxTitle, @NonNull TextView tvSave, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.etLie = etLie;
    this.etTruth1 = etTruth1;
    this.etTruth2 = etTruth2;
    this.flTop = flTop;
    this.ivLie = ivLie;
    this.ivTruth1 = ivTruth1;
    this.ivTruth2 = ivTruth2;
    this.llLie = llLie;
    this.llRoot = llRoot;
    this.llTruth1 = llTruth1;
    this.llTruth2 = llTruth2;
    this.llWords = llWords;
    this.pagView = pagView;
    this.titleLayout = titleLayout;
    this.tvBoxTips = tvBoxTips;
    this.tvBoxTitle = tvBoxTitle;
    this.tvSave = tvSave;
    this.tvTips2 = tvTips2;
    // Each alias gets the same reference as its original field, so writing text through lieInput
    // shows in etLie. The ll* layouts, pagView and tvBoxTitle have no alias.
    this.lieInput = etLie;
    this.truth1Input = etTruth1;
    this.truth2Input = etTruth2;
    this.lieImage = ivLie;
    this.truth1Image = ivTruth1;
    this.truth2Image = ivTruth2;
    this.topFrame = flTop;
    this.titleBar = titleLayout;
    this.boxTipsText = tvBoxTips;
    this.saveText = tvSave;
    this.tips2Text = tvTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LieBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LieBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when attaching is asked for, so the
    // parent only supplies layout params. The view is added by hand next, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_lie_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LieBoxBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before searching, and break jumps out of the labelled block straight to
    // the throw below, so id still holds the failed id. For example, if et_lie, et_truth1,
    // et_truth2 and fl_top are found but iv_lie is not, id is R.id.iv_lie when the block exits.
    // Only that first missing view is reported.
    missingId: {
      id = R.id.et_lie;
      // The generic result is cast to the declared type on assignment, so an id bound to a
      // different widget class throws ClassCastException here.
      EditText etLie = ViewBindings.findChildViewById(rootView, id);
      if (etLie == null) {
        break missingId;
      }

      id = R.id.et_truth1;
      EditText etTruth1 = ViewBindings.findChildViewById(rootView, id);
      if (etTruth1 == null) {
        break missingId;
      }

      id = R.id.et_truth2;
      EditText etTruth2 = ViewBindings.findChildViewById(rootView, id);
      if (etTruth2 == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_lie;
      ImageView ivLie = ViewBindings.findChildViewById(rootView, id);
      if (ivLie == null) {
        break missingId;
      }

      id = R.id.iv_truth1;
      ImageView ivTruth1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTruth1 == null) {
        break missingId;
      }

      id = R.id.iv_truth2;
      ImageView ivTruth2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTruth2 == null) {
        break missingId;
      }

      id = R.id.ll_lie;
      LinearLayout llLie = ViewBindings.findChildViewById(rootView, id);
      if (llLie == null) {
        break missingId;
      }

      // The root is not looked up but cast directly. A root that is not a LinearLayout therefore
      // throws ClassCastException here, once the earlier lookups have passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_truth1;
      LinearLayout llTruth1 = ViewBindings.findChildViewById(rootView, id);
      if (llTruth1 == null) {
        break missingId;
      }

      id = R.id.ll_truth2;
      LinearLayout llTruth2 = ViewBindings.findChildViewById(rootView, id);
      if (llTruth2 == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the title bar's presence is checked above; binding its inner views is left to
      // TitleBarBinding.bind.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_box_tips;
      TextView tvBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTips == null) {
        break missingId;
      }

      id = R.id.tv_box_title;
      TextView tvBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView and is the
      // same object as llRoot.
      return new LieBoxBinding((LinearLayout) rootView, etLie, etTruth1, etTruth2, flTop, ivLie,
          ivTruth1, ivTruth2, llLie, llRoot, llTruth1, llTruth2, llWords, pagView,
          binding_titleLayout, tvBoxTips, tvBoxTitle, tvSave, tvTips2);
    }
    // getResourceName returns the package:type/entry form, e.g. com.calvodor.nayo:id/iv_lie. It is
    // appended to a prefix decoded by DecoderHolder to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[] {  }, new byte[] {  }).concat(missingId));
  }
}
