/*
 * Binds the view_chat_bottom_quick_gift layout, a ConstraintLayout root holding a single
 * TouchRecyclerView, to one object. inflate builds the tree and calls bind. bind resolves the list
 * by id and throws a NullPointerException naming rv_quick_list when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.TouchRecyclerView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ViewChatBottomQuickGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The layout's list, typed as the app's TouchRecyclerView so that class's own members are
   * reachable without a cast.
   */
  @NonNull
  public final TouchRecyclerView rvQuickList;

  public ViewChatBottomQuickGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchRecyclerView rvQuickList) {
    this.rootView = rootView;
    this.rvQuickList = rvQuickList;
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
  public static ViewChatBottomQuickGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is not attached during inflation. It is added afterwards only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ViewChatBottomQuickGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_bottom_quick_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBottomQuickGiftBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends the block with its id.
    int id;
    // With a single lookup, the only failure this block can report is a missing rv_quick_list.
    missingId: {
      id = R.id.rv_quick_list;
      TouchRecyclerView rvQuickList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickList == null) {
        break missingId;
      }

      return new ViewChatBottomQuickGiftBinding((ConstraintLayout) rootView, rvQuickList);
    }
    // The resource name of the missing id is appended to the decoder's text to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
