/*
 * Holds typed references to the views of the activity_album_random layout, so callers need no
 * findViewById lookups. Both inflate overloads inflate the layout and hand its root to bind, which
 * looks up each required child by id, wraps the included title bar in a TitleBarBinding and builds
 * the instance. bind can also be called on a root that was inflated elsewhere. Every field is
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class AlbumRandomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBtns;

  @NonNull
  public final FrameLayout flImages;

  /**
   * Same object as rootView, because bind casts the root itself to LinearLayout instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PAGView pagBox;

  @NonNull
  public final View statusView;

  /**
   * Nested binding for the included title bar, built by TitleBarBinding.bind from the view found
   * under R.id.titleLayout.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTips;

  public AlbumRandomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBtns,
      @NonNull FrameLayout flImages, @NonNull LinearLayout llRoot, @NonNull PAGView pagBox,
      @NonNull View statusView, @NonNull TitleBarBinding titleLayout, @NonNull TextView tvChange,
      @NonNull TextView tvLoading, @NonNull TextView tvSend, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flBtns = flBtns;
    this.flImages = flImages;
    this.llRoot = llRoot;
    this.pagBox = pagBox;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.tvChange = tvChange;
    this.tvLoading = tvLoading;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same view as getRoot, typed as LinearLayout so callers can use layout methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AlbumRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching, so the returned root is the
    // layout's own root; parent must be non-null when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_album_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumRandomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.fl_btns;
      FrameLayout flBtns = ViewBindings.findChildViewById(rootView, id);
      if (flBtns == null) {
        break missingId;
      }

      id = R.id.fl_images;
      FrameLayout flImages = ViewBindings.findChildViewById(rootView, id);
      if (flImages == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pagBox;
      PAGView pagBox = ViewBindings.findChildViewById(rootView, id);
      if (pagBox == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the title view was found, so TitleBarBinding.bind never receives null
      // here.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new AlbumRandomBinding((LinearLayout) rootView, flBtns, flImages, llRoot, pagBox,
          statusView, binding_titleLayout, tvChange, tvLoading, tvSend, tvTips);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; if fl_btns and tv_tips were both absent, only fl_btns is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
