/*
 * Binds the item_user_home_other_base_info layout, a ConstraintLayout root whose only bound child
 * is the rv_avatars RecyclerView. The inflate overloads inflate the layout, attach it to the
 * parent only when asked, and pass it to bind, which throws a NullPointerException naming
 * rv_avatars if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ItemUserHomeOtherBaseInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child the binding checks; if it is missing, bind throws rather than returning a
   * binding.
   */
  @NonNull
  public final RecyclerView rvAvatars;

  public ItemUserHomeOtherBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAvatars) {
    this.rootView = rootView;
    this.rvAvatars = rvAvatars;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHomeOtherBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomeOtherBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_user_home_other_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomeOtherBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_avatars;
      RecyclerView rvAvatars = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      // Casting the root after the lookup means a wrong root type fails with ClassCastException
      // only once rv_avatars was found.
      return new ItemUserHomeOtherBaseInfoBinding((ConstraintLayout) rootView, rvAvatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    String message = DecoderHolder.DECODER.decode(messageBytes, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
