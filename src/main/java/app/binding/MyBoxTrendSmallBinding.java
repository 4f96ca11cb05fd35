/*
 * Binds the small trend item in the my-box list. Its ConstraintLayout root holds a tag frame, an
 * image, a video tag, a PAG animation tag and two counters. inflate creates it from
 * R.layout.adapter_item_my_box_trend_small, adds it to a parent only on request and hands it to
 * bind. bind checks six children in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException carrying the resource name of the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

import decoding.DecoderHolder;

public final class MyBoxTrendSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final FrameLayout tags;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView videoTag;

  @NonNull
  public final PAGImageView pagTag;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView totalCount;

  public MyBoxTrendSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull FrameLayout tags,
      @NonNull ShapeableImageView image, @NonNull ImageView videoTag, @NonNull PAGImageView pagTag,
      @NonNull TextView likeNum, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tags = tags;
    this.image = image;
    this.videoTag = videoTag;
    this.pagTag = pagTag;
    this.likeNum = likeNum;
    this.totalCount = totalCount;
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
  public static MyBoxTrendSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBoxTrendSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_my_box_trend_small, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBoxTrendSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // itemRoot is the root view cast, not a child lookup, so it never causes a missing-id
      // failure and is the same object as rootView. A root of another type throws
      // ClassCastException before any lookup.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.flTags;
      FrameLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // pagTag must be a PAGImageView from libpag. findChildViewById has a generic return type, so
      // a view of another class under this id fails with ClassCastException at this assignment.
      id = R.id.pagTag;
      PAGImageView pagTag = ViewBindings.findChildViewById(rootView, id);
      if (pagTag == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new MyBoxTrendSmallBinding((ConstraintLayout) rootView, itemRoot, tags, image,
          videoTag, pagTag, likeNum, totalCount);
    }
    // For example, if flTags is present but ivImage is absent, id is R.id.ivImage here, and its
    // full resource name follows the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
