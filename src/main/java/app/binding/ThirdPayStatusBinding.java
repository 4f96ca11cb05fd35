/*
 * Binds the views of the activity_third_pay_status layout to typed fields so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, then hand the root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. btnFirst
 * and btnSecond hold the same view objects as tvBtn1 and tvBtn2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGView;

public final class ThirdPayStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final PAGView pag;

  @NonNull
  public final AppCompatTextView tvBtn1;

  @NonNull
  public final AppCompatTextView tvBtn2;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  /** The two buttons under the names PayResultActivity uses. */
  public final AppCompatTextView btnFirst, btnSecond;

  public ThirdPayStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivState, @NonNull PAGView pag, @NonNull AppCompatTextView tvBtn1,
      @NonNull AppCompatTextView tvBtn2, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivState = ivState;
    this.pag = pag;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvName = tvName;
    // Aliases only: btnFirst and tvBtn1 are the same object, as are btnSecond and tvBtn2, so a
    // change made through either name shows on one view.
    this.btnFirst = tvBtn1;
    this.btnSecond = tvBtn2;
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
  public static ThirdPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // attaching; attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_third_pay_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPayStatusBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed; for
    // example, if ivBack is found but ivState is not, id equals R.id.ivState.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.pag;
      PAGView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.tvBtn1;
      AppCompatTextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tvBtn2;
      AppCompatTextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ThirdPayStatusBinding((ConstraintLayout) rootView, ivBack, ivState, pag, tvBtn1,
          tvBtn2, tvContent, tvName);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
