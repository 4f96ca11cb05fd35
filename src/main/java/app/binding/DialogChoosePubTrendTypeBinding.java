/*
 * Binds the dialog_choose_pub_trend_type layout's views to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException that names the first missing
 * resource. The root must be a LinearLayout and is stored twice, as rootView and as clRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

import decoding.DecoderHolder;

public final class DialogChoosePubTrendTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ConstraintLayout clBtns;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final LinearLayout llChallenge;

  @NonNull
  public final LinearLayout llRandom;

  @NonNull
  public final LinearLayout llSpicy;

  @NonNull
  public final PAGImageView pubPag;

  public DialogChoosePubTrendTypeBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull ConstraintLayout clBtns, @NonNull LinearLayout clRoot,
      @NonNull LinearLayout llChallenge, @NonNull LinearLayout llRandom,
      @NonNull LinearLayout llSpicy, @NonNull PAGImageView pubPag) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clBtns = clBtns;
    this.clRoot = clRoot;
    this.llChallenge = llChallenge;
    this.llRandom = llRandom;
    this.llSpicy = llSpicy;
    this.pubPag = pubPag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePubTrendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePubTrendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent; parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_choose_pub_trend_type, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePubTrendTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // that failed and the error can name it.
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cl_btns;
      ConstraintLayout clBtns = ViewBindings.findChildViewById(rootView, id);
      if (clBtns == null) {
        break missingId;
      }

      // clRoot is not looked up; it is rootView itself, and this cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.ll_challenge;
      LinearLayout llChallenge = ViewBindings.findChildViewById(rootView, id);
      if (llChallenge == null) {
        break missingId;
      }

      id = R.id.ll_random;
      LinearLayout llRandom = ViewBindings.findChildViewById(rootView, id);
      if (llRandom == null) {
        break missingId;
      }

      id = R.id.ll_spicy;
      LinearLayout llSpicy = ViewBindings.findChildViewById(rootView, id);
      if (llSpicy == null) {
        break missingId;
      }

      id = R.id.pubPag;
      PAGImageView pubPag = ViewBindings.findChildViewById(rootView, id);
      if (pubPag == null) {
        break missingId;
      }

      return new DialogChoosePubTrendTypeBinding((LinearLayout) rootView, bottomBar, clBtns,
          clRoot, llChallenge, llRandom, llSpicy, pubPag);
    }
    // Reached only through a break. getResourceName expands the failing id to its full
    // package:type/entry name; if R.id.cl_btns is absent, the message ends with id/cl_btns.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    throw new NullPointerException(DecoderHolder.decoder.decode(encoded, new byte[]{})
        .concat(missingId));
  }
}
