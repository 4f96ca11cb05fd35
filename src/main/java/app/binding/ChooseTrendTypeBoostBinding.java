/*
 * Binds the dialog_choose_pub_trend_type_boost layout, whose root is a LinearLayout, to typed
 * fields for nine child views, four of which are PAGImageView instances. inflate creates the
 * layout and passes it to bind, which looks up those nine children by id and gives them, with the
 * root, to the constructor. clRoot is not looked up: bind fills it with the root itself, so clRoot
 * and rootView are the same object.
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

import decoding.DecoderHolder;

import org.libpag.PAGImageView;

public final class ChooseTrendTypeBoostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ConstraintLayout clBtns;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final LinearLayout llChallenge;

  @NonNull
  public final LinearLayout llRandom;

  @NonNull
  public final LinearLayout llSpicy;

  /**
   * The PAGImageView fields are only stored; loading or playing anything in them is left to the
   * caller.
   */
  @NonNull
  public final PAGImageView pagChallenge;

  @NonNull
  public final PAGImageView pagRandom;

  @NonNull
  public final PAGImageView pagSpicy;

  @NonNull
  public final PAGImageView pubPag;

  public ChooseTrendTypeBoostBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull ConstraintLayout clBtns, @NonNull LinearLayout clRoot,
      @NonNull LinearLayout llChallenge, @NonNull LinearLayout llRandom,
      @NonNull LinearLayout llSpicy, @NonNull PAGImageView pagChallenge,
      @NonNull PAGImageView pagRandom, @NonNull PAGImageView pagSpicy,
      @NonNull PAGImageView pubPag) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clBtns = clBtns;
    this.clRoot = clRoot;
    this.llChallenge = llChallenge;
    this.llRandom = llRandom;
    this.llSpicy = llSpicy;
    this.pagChallenge = pagChallenge;
    this.pagRandom = pagRandom;
    this.pagSpicy = pagSpicy;
    this.pubPag = pubPag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTrendTypeBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTrendTypeBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind can cast it to LinearLayout; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_choose_pub_trend_type_boost, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTrendTypeBoostBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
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

      // No lookup and no break: the root is reused as clRoot. A root that is not a LinearLayout
      // fails here with ClassCastException, not through the missing-id path.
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

      id = R.id.pagChallenge;
      PAGImageView pagChallenge = ViewBindings.findChildViewById(rootView, id);
      if (pagChallenge == null) {
        break missingId;
      }

      id = R.id.pagRandom;
      PAGImageView pagRandom = ViewBindings.findChildViewById(rootView, id);
      if (pagRandom == null) {
        break missingId;
      }

      id = R.id.pagSpicy;
      PAGImageView pagSpicy = ViewBindings.findChildViewById(rootView, id);
      if (pagSpicy == null) {
        break missingId;
      }

      id = R.id.pubPag;
      PAGImageView pubPag = ViewBindings.findChildViewById(rootView, id);
      if (pubPag == null) {
        break missingId;
      }

      return new ChooseTrendTypeBoostBinding((LinearLayout) rootView, bottomBar, clBtns, clRoot,
          llChallenge, llRandom, llSpicy, pagChallenge, pagRandom, pagSpicy, pubPag);
    }
    // id holds the last id tried; for example, if the first eight lookups succeed and pagSpicy is
    // not found, id is R.id.pagSpicy.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix comes from DecoderHolder.decoder, and the appended resource name identifies the
    // missing view.
    throw new NullPointerException(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
