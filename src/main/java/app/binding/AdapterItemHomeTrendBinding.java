/*
 * Wraps one inflated trend item layout, a FrameLayout holding an image, a type icon, a video tag,
 * a cover view and a "view more" text, so callers reach each child through a typed field instead
 * of repeated lookups. Both inflate overloads end in bind. bind finds every child by id and either
 * builds the binding or throws, naming the first id in its check order that it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class AdapterItemHomeTrendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivHomeTrendImg;

  @NonNull
  public final ImageView ivHomeTrendType;

  @NonNull
  public final ImageView ivTrendVideoTag;

  @NonNull
  public final View trendCover;

  @NonNull
  public final TextView trendViewMore;

  public AdapterItemHomeTrendBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivHomeTrendImg, @NonNull ImageView ivHomeTrendType,
      @NonNull ImageView ivTrendVideoTag, @NonNull View trendCover,
      @NonNull TextView trendViewMore) {
    this.rootView = rootView;
    this.ivHomeTrendImg = ivHomeTrendImg;
    this.ivHomeTrendType = ivHomeTrendType;
    this.ivTrendVideoTag = ivTrendVideoTag;
    this.trendCover = trendCover;
    this.trendViewMore = trendViewMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added with addView, so the call
    // returns the item's own root rather than the parent. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.adapter_item_home_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeTrendBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on any break it holds the id of the child that was
    // missing, and the message below reports that id.
    missingId: {
      id = R.id.iv_home_trend_img;
      ShapeableImageView ivHomeTrendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTrendImg == null) {
        break missingId;
      }

      id = R.id.iv_home_trend_type;
      ImageView ivHomeTrendType = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTrendType == null) {
        break missingId;
      }

      id = R.id.iv_trend_video_tag;
      ImageView ivTrendVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendVideoTag == null) {
        break missingId;
      }

      id = R.id.trend_cover;
      View trendCover = ViewBindings.findChildViewById(rootView, id);
      if (trendCover == null) {
        break missingId;
      }

      id = R.id.trend_view_more;
      TextView trendViewMore = ViewBindings.findChildViewById(rootView, id);
      if (trendViewMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new AdapterItemHomeTrendBinding((FrameLayout) rootView, ivHomeTrendImg,
          ivHomeTrendType, ivTrendVideoTag, trendCover, trendViewMore);
    }
    // Turns the numeric id into its package:type/entry resource name and appends it to the decoded
    // text, so the NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    throw new NullPointerException(
        DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
