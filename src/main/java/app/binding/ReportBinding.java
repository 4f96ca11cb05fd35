/*
 * Wraps the activity_report layout in typed fields: a text input, a content container, an image
 * RecyclerView, an included title bar and two text views. The inflate overloads create the view
 * tree and pass its root to bind. bind searches under that root for each id in turn and wraps the
 * title bar view with TitleBarBinding.bind. It either returns a binding with every field found or
 * throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Nested binding for the included title bar; the title bar's own views are reached through this
   * object.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvChooseReason;

  @NonNull
  public final TextView tvContinue;

  public ReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvImages,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvChooseReason,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llContent = llContent;
    this.rvImages = rvImages;
    this.titleLayout = titleLayout;
    this.tvChooseReason = tvChooseReason;
    this.tvContinue = tvContinue;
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
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent afterwards
    // instead, so the result is the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each block sets id before its lookup, so on a break id identifies exactly the view that was
    // absent.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_choose_reason;
      TextView tvChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseReason == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so bind accepts only a root of that type.
      return new ReportBinding((LinearLayout) rootView, etContent, llContent, rvImages,
          binding_titleLayout, tvChooseReason, tvContinue);
    }
    // If rv_images were missing, id would equal R.id.rv_images and the exception text would end
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
