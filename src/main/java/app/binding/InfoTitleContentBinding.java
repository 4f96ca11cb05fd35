/*
 * Binds a user home title-and-content row to typed fields: a LinearLayout root with two TextViews.
 * inflate builds it from R.layout.item_user_home_other_title_content, attaches it to the parent
 * only when asked, and passes it to bind. bind looks up the content text before the title text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class InfoTitleContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public InfoTitleContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static InfoTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the row is added afterwards. This way the view
    // returned here is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_user_home_other_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoTitleContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both text views are missing, the error names tv_info_content, since it is checked
      // first.
      id = R.id.tv_info_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new InfoTitleContentBinding((LinearLayout) rootView, content, title);
    }
    // This is reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
