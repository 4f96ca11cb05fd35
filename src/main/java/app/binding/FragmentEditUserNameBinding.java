/*
 * Binds the fragment_edit_user_name layout, a LinearLayout root with a name EditText and a save
 * TextView, to typed fields. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up both children and throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentEditUserNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSave;

  public FragmentEditUserNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are used, then attaches manually;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names et_name.
      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found; a root of another type fails
      // with ClassCastException.
      return new FragmentEditUserNameBinding((LinearLayout) rootView, etName, tvSave);
    }
    // Appends the missing view's resource name to the decoder's result to form the exception
    // message; no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    String message = DecoderHolder.DECODER.decode(messageBytes, new byte[]{})
        .concat(missingId);
    throw new NullPointerException(message);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
