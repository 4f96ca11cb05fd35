/*
 * Binds the item_edit_user_tag_title layout to a typed object. inflate builds the view tree and
 * passes its root to bind, which looks up the one TextView by id and stores it with the root in
 * final fields. If the lookup finds nothing, bind throws a NullPointerException naming the missing
 * id, so no half-filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EditUserTagTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  public EditUserTagTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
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
  public static EditUserTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToParent false, so the parent can supply layout
    // params while the call still returns the layout's own root. The root is attached afterwards
    // with addView, which means bind always receives the root and never the parent.
    View root = inflater.inflate(R.layout.item_edit_user_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserTagTitleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block and skips the return. Control then falls into
    // the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.tv_item_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new EditUserTagTitleBinding((ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    String message = DecoderHolder.DECODER.decode(encoded, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }
}
