/*
 * Gives typed access to the dialog_home_trend_tips layout: its root, a frame for the trend guide,
 * the trend card image and the tips text. inflate creates the view tree and passes the root to
 * bind, which resolves three children by id. The root itself fills both rootView and boxRoot. If
 * any of the three ids is missing, bind throws rather than returning.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;
import decoding.DecoderHolder;

public final class DialogHomeTrendTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind passes the cast root for both, so this field names the layout's
   * root view.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final FrameLayout trendGuide;

  @NonNull
  public final ImageView cardTrend;

  @NonNull
  public final TextView tipsContent;

  public DialogHomeTrendTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoxRoot, @NonNull FrameLayout flTrendGuide,
      @NonNull ImageView ivCardTrend, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.boxRoot = clBoxRoot;
    this.trendGuide = flTrendGuide;
    this.cardTrend = ivCardTrend;
    this.tipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTrendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTrendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_home_trend_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTrendTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The box root needs no lookup because it is the root view cast directly. A root that is not
      // a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout clBoxRoot = (ConstraintLayout) rootView;
      // The lookup order fl_trend_guide, iv_card_trend, tv_tips_content decides which missing id
      // is reported when several are absent.
      id = R.id.fl_trend_guide;
      FrameLayout flTrendGuide = ViewBindings.findChildViewById(rootView, id);
      if (flTrendGuide == null) {
        break missingId;
      }

      id = R.id.iv_card_trend;
      ImageView ivCardTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTrend == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new DialogHomeTrendTipsBinding((ConstraintLayout) rootView, clBoxRoot, flTrendGuide,
          ivCardTrend, tvTipsContent);
    }
    // The message is the decoder's result followed by the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
