/*
 * Holds direct references to the views of one popup layout so a screen can use them without
 * repeated lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind, which finds each required child by id and passes them to the constructor. bind can also be
 * called on its own with a tree inflated elsewhere. If any required view is absent, bind throws
 * before a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.AutoSwitchView;

import com.calvodor.nayo.R;

public final class ClubPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ctPopClubImg;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AutoSwitchView switcher;

  /** The same views under the names the screens use. */
  public final FrameLayout root;
  public final ImageView closeIcon;
  public final ConstraintLayout popClubImg;
  public final ImageView image;

  public ClubPopupBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ctPopClubImg,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull AutoSwitchView switcher) {
    this.rootView = rootView;
    this.ctPopClubImg = ctPopClubImg;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.switcher = switcher;
    // rootView, flRoot and root end up holding the same FrameLayout, because bind passes the cast
    // root view for both the rootView and flRoot arguments.
    this.root = rootView;
    this.closeIcon = ivClose;
    this.popClubImg = ctPopClubImg;
    this.image = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ClubPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; passing parent still lets it build layout
    // params for the root. Attaching happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming exactly the first missing view for the message below.
    missingId: {
      id = R.id.ctPopClubImg;
      ConstraintLayout ctPopClubImg = ViewBindings.findChildViewById(rootView, id);
      if (ctPopClubImg == null) {
        break missingId;
      }

      // The root itself serves as flRoot, so this cast throws ClassCastException if the layout's
      // top view is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.switcher;
      AutoSwitchView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new ClubPopupBinding((FrameLayout) rootView, ctPopClubImg, flRoot, ivClose, ivImage,
          switcher);
    }
    // Report the first missing view by its resource name
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    // The exception message is the decrypt result with the missing view's full resource name
    // appended.
    throw new NullPointerException(
        text.StringCipher.INSTANCE.decrypt(data, new byte[]{}).concat(missingId));
  }
}
