/*
 * Holds typed references to the views of the adapter_guard_detail_header layout: a
 * ConstraintLayout root, a RecyclerView and two AppCompatTextViews. Both inflate overloads end in
 * bind, and a caller can also pass an already inflated root straight to bind. bind looks up the
 * children by id in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.Decoders;

public final class AdapterGuardDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final AppCompatTextView tvGuardExclusive;

  @NonNull
  public final AppCompatTextView tvGuardGiftsTip;

  /**
   * The constructor only assigns fields and does no lookup. A caller that skips bind must supply
   * matching views itself.
   */
  public AdapterGuardDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGifts, @NonNull AppCompatTextView tvGuardExclusive,
      @NonNull AppCompatTextView tvGuardGiftsTip) {
    this.rootView = rootView;
    this.rvGifts = rvGifts;
    this.tvGuardExclusive = tvGuardExclusive;
    this.tvGuardGiftsTip = tvGuardGiftsTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdapterGuardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGuardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when it will be attached, so the parent
    // only supplies layout parameters. When attachToParent is true, the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_guard_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuardDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a lookup returns null and breaks out of the
    // labelled block, id still holds that view's id.
    missingId: {
      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvGuardExclusive;
      AppCompatTextView tvGuardExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardExclusive == null) {
        break missingId;
      }

      id = R.id.tvGuardGiftsTip;
      AppCompatTextView tvGuardGiftsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardGiftsTip == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new AdapterGuardDetailHeaderBinding((ConstraintLayout) rootView, rvGifts,
          tvGuardExclusive, tvGuardGiftsTip);
    }
    // Reports the first required child view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    byte[] decoderContextList = new byte[] {
    };
    // The message is a prefix from Decoders.DecoderHolder.build followed by the full resource name
    // of the missing id.
    throw new NullPointerException(Decoders.DecoderHolder.build(decoderContextList, new byte[] { }).concat(missingId));
  }
}
