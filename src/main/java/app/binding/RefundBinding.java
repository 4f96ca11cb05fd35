/*
 * Gives typed access to the activity_refund layout: a LinearLayout root holding an included title
 * bar and two AppCompatTextView children. inflate builds the view tree and delegates to bind. bind
 * resolves each child by id, wraps the title bar in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class RefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvGoGoogle;

  public RefundBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleLayout,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvGoGoogle) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvEmail = tvEmail;
    this.tvGoGoogle = tvGoGoogle;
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
  public static RefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater supplies no container layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached from parent and added only if asked, so bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title bar has its own binding class, so its children are reached through titleLayout
      // rather than through fields here.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGoGoogle;
      AppCompatTextView tvGoGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoGoogle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout.
      return new RefundBinding((LinearLayout) rootView, binding_titleLayout, tvEmail, tvGoGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
