/*
 * Binds R.layout.fragment_set_name to typed references for an EditText, an ImageView and three
 * TextViews. inflate builds the tree, and bind looks up et_nick, iv_tag, tv_count, tv_name and
 * tv_tips in that order. The root is cast to ConstraintLayout only once all five are found. The
 * constructor also copies tvCount and etNick into countText and nickInput, so either name reaches
 * the same widget. The first absent id aborts binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SetNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  // The names the screen uses for the same views.
  public final TextView countText;
  public final EditText nickInput;

  public SetNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNick,
      @NonNull ImageView ivTag, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.ivTag = ivTag;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTips = tvTips;
    // These are set from the same arguments as tvCount and etNick, so text written through
    // countText shows on tvCount. The aliases lack @NonNull, but bind never passes null here,
    // since both lookups must succeed first.
    this.countText = tvCount;
    this.nickInput = etNick;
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
  public static SetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters to the inflater. addView below attaches the root,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    missingId: {
      // A missing et_nick stops the walk at once, so the later four views are not searched and the
      // error names et_nick.
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and only fails here with
      // ClassCastException.
      return new SetNameBinding((ConstraintLayout) rootView, etNick, ivTag, tvCount, tvName,
          tvTips);
    }
    // Reached only when a lookup returned null, so id holds that view's id. Its package:type/entry
    // name is appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    String message = DecoderHolder.INSTANCE.decode(data, new byte[]{}).concat(missingId);
    throw new NullPointerException(message);
  }
}
