/*
 * Binds the timely-news message item layout and keeps a reference to its root, an image container,
 * an image with a video tag, and three text views. Calling inflate or bind directly leads to the
 * same lookups. The root fills two fields at once, rootView and ctlNimRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class NimTimelyNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainImage;

  @NonNull
  public final ConstraintLayout ctlNimRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNimTipsContent;

  @NonNull
  public final TextView tvTips;

  public NimTimelyNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainImage, @NonNull ConstraintLayout ctlNimRoot,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivVideoTag,
      @NonNull TextView tvContent, @NonNull TextView tvNimTipsContent, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clContainImage = clContainImage;
    this.ctlNimRoot = ctlNimRoot;
    this.ivImage = ivImage;
    this.ivVideoTag = ivVideoTag;
    this.tvContent = tvContent;
    this.tvNimTipsContent = tvNimTipsContent;
    this.tvTips = tvTips;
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
  public static NimTimelyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return NimTimelyNewsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NimTimelyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent attaches the view by hand and then
    // needs a non-null parent; bind always gets the inflated root.
    View root = inflater.inflate(R.layout.nim_msg_item_timely_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NimTimelyNewsBinding.bind(root);
  }

  @NonNull
  public static NimTimelyNewsBinding bind(@NonNull View rootView) {
    // id follows each lookup in turn, so after a break it names the first missing child. The
    // lookups run clContainImage, iv_image, iv_video_tag, tv_content, tv_nim_tips_content, tvTips.
    int id;
    missingId: {
      // This lookup runs before the root is cast. A missing clContainImage is therefore reported
      // as a NullPointerException even when the root is not a ConstraintLayout; otherwise a wrong
      // root type fails the cast with ClassCastException.
      id = R.id.clContainImage;
      ConstraintLayout clContainImage = ViewBindings.findChildViewById(rootView, id);
      if (clContainImage == null) {
        break missingId;
      }

      // The root layout itself serves as ctlNimRoot
      ConstraintLayout ctlNimRoot = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nim_tips_content;
      TextView tvNimTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNimTipsContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // ctlNimRoot goes in both as the root and as its own field, so rootView and ctlNimRoot refer
      // to the same view object.
      return new NimTimelyNewsBinding(ctlNimRoot, clContainImage, ctlNimRoot,
          ivImage, ivVideoTag, tvContent, tvNimTipsContent, tvTips);
    }
    // Only a break reaches this line. The exception text is the decoded prefix joined to the full
    // resource name that getResourceName returns for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(DecoderHolder.messages.decode(bs, new byte[]{}
    ).concat(missingId));
  }
}
