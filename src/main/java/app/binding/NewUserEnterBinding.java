/*
 * Binds the dialog_new_user_enter layout, exposing its ConstraintLayout root and two PAGView
 * children, pagView1 and pagView2. The inflate overloads inflate that layout, optionally attach
 * it, and pass it to bind. bind resolves both children by id or throws a NullPointerException that
 * names the missing id.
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

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

import org.libpag.PAGView;

public final class NewUserEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagView1;

  @NonNull
  public final PAGView pagView2;

  public NewUserEnterBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagView1,
      @NonNull PAGView pagView2) {
    this.rootView = rootView;
    this.pagView1 = pagView1;
    this.pagView2 = pagView2;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static NewUserEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserEnterBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants and returns null when no view carries the
    // id. Each null breaks out to the error path below, with id still holding the failed lookup.
    missingId: {
      id = R.id.pagView1;
      PAGView pagView1 = ViewBindings.findChildViewById(rootView, id);
      if (pagView1 == null) {
        break missingId;
      }

      id = R.id.pagView2;
      PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagView2 == null) {
        break missingId;
      }

      return new NewUserEnterBinding((ConstraintLayout) rootView, pagView1, pagView2);
    }
    // getResourceName turns the numeric id into its resource name, for example the one for
    // pagView2 when only pagView1 was found, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Engines.decode(new byte[] {}, new byte[] {

    }).concat(missingId));
  }
}
