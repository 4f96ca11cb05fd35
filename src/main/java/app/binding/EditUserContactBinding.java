/*
 * Holds typed references to the views of the activity_edit_user_contact layout: an EditText for
 * input, four TextViews, a bottom FrameLayout, a status view and a nested title bar binding. The
 * inflate overloads build the view tree from that layout and pass it to bind. bind resolves eight
 * children in the order of its statements and casts the root to LinearLayout partway through. The
 * first lookup that finds nothing stops the sequence, and bind throws a NullPointerException
 * ending with that view's resource name, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EditUserContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View statusView;

  /**
   * Binding for the included title bar, built from the child view found under R.id.titleLayout.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  public EditUserContactBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flBottom, @NonNull LinearLayout llRoot, @NonNull View statusView,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvCode, @NonNull TextView tvSave,
      @NonNull TextView tvTips, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.llRoot = llRoot;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.tvCode = tvCode;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static EditUserContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that bind receives the layout root rather than the
    // parent. addView then attaches it when requested, and a null parent combined with true throws
    // there.
    View root = inflater.inflate(R.layout.activity_edit_user_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // Here the root cast comes after the et_content and flBottom lookups, so those missing ids
      // are reported before a wrong root type could raise ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // tvCode, tvSave, tvTips and tvType share one type, so the compiler would not catch a
      // swapped position here. The argument order has to match the constructor's parameter order.
      return new EditUserContactBinding((LinearLayout) rootView, etContent, flBottom, llRoot,
          statusView, binding_titleLayout, tvCode, tvSave, tvTips, tvType);
    }
    // Example: if tv_tips is absent, the earlier lookups succeed and id holds R.id.tv_tips.
    // tv_type is never searched, and the message ends with the name getResourceName gives, in the
    // form package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Decoded message prefix, followed by the missing view's resource name.
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
