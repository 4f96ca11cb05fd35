/*
 * Binds a long list item made of an icon, a user RecyclerView and three text views inside a
 * ConstraintLayout. The fields drop the view-type prefixes of the layout ids, so iv_icon becomes
 * icon and tv_btn becomes btn. The inflate overloads delegate to bind, which resolves each id once
 * and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SvipItemLongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvUsers;

  /**
   * The parameter order (icon, rvUsers, button, content, name) differs from the field declaration
   * order. Callers must follow the parameters: the three TextView arguments could be swapped
   * without any compile error.
   */
  public SvipItemLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull RecyclerView rvUsers, @NonNull TextView tvBtn,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btn = tvBtn;
    this.content = tvContent;
    this.icon = ivIcon;
    this.name = tvName;
    this.rvUsers = rvUsers;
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
  public static SvipItemLongBinding inflate(@NonNull LayoutInflater inflater) {
    return SvipItemLongBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SvipItemLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. A true attachToParent adds the view afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_svip_item_long2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SvipItemLongBinding.bind(root);
  }

  @NonNull
  public static SvipItemLongBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the first missing id, checked in the
    // order iv_icon, rv_users, tv_btn, tv_content, tv_name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, and the cast requires a ConstraintLayout root.
      return new SvipItemLongBinding((ConstraintLayout) rootView, icon, rvUsers, btn, content, name
          );
    }
    // Only a break leads here. The exception message is the decoded prefix plus the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(DecoderHolder.messages.decode(bs, new byte[]{}
    ).concat(missingId));
  }
}
