/*
 * Gives typed access to the birthday edit layout: a LinearLayout root holding a date input, a save
 * text and three line views for day, month and year. Inflation always goes through bind. bind
 * resolves the five children in a fixed order and either returns a binding with every view set or
 * throws naming the first view it could not find.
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

import app.ui.DateInputView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EditUserBirthdayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DateInputView inputDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewLineDay;

  @NonNull
  public final View viewLineMonth;

  @NonNull
  public final View viewLineYear;

  /**
   * Takes views that bind has already checked for null. A caller that uses the constructor
   * directly must keep that rule itself.
   */
  public EditUserBirthdayBinding(@NonNull LinearLayout rootView, @NonNull DateInputView inputDate,
      @NonNull TextView tvSave, @NonNull View viewLineDay, @NonNull View viewLineMonth,
      @NonNull View viewLineYear) {
    this.rootView = rootView;
    this.inputDate = inputDate;
    this.tvSave = tvSave;
    this.viewLineDay = viewLineDay;
    this.viewLineMonth = viewLineMonth;
    this.viewLineYear = viewLineYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same object as getRoot, typed as the LinearLayout it really is.
    return rootView;
  }

  @NonNull
  public static EditUserBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given. The parent only shapes the layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_edit_user_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserBirthdayBinding bind(@NonNull View rootView) {
          // id always holds the lookup in progress. After a break it names the view that failed,
          // which is the first missing one in the order input_date, tv_save, then the three line
          // views.
          int id;
          // Each lookup leaves this labelled block on a null, which skips the return. Control
          // reaches the throw below only when some view is missing.
          missingId: {
              id = R.id.input_date;
              DateInputView inputDate = ViewBindings.findChildViewById(rootView, id);
              if (inputDate == null) {
                  break missingId;
              }
      
              id = R.id.tv_save;
              TextView tvSave = ViewBindings.findChildViewById(rootView, id);
              if (tvSave == null) {
                  break missingId;
              }
      
              id = R.id.view_line_day;
              View viewLineDay = ViewBindings.findChildViewById(rootView, id);
              if (viewLineDay == null) {
                  break missingId;
              }
      
              id = R.id.view_line_month;
              View viewLineMonth = ViewBindings.findChildViewById(rootView, id);
              if (viewLineMonth == null) {
                  break missingId;
              }
      
              id = R.id.view_line_year;
              View viewLineYear = ViewBindings.findChildViewById(rootView, id);
              if (viewLineYear == null) {
                  break missingId;
              }
      
              // Reached only when all five views were found. The cast throws ClassCastException if
              // the root is not a LinearLayout.
              return new EditUserBirthdayBinding((LinearLayout) rootView, inputDate, tvSave, viewLineDay, viewLineMonth,
                  viewLineYear);
          }
          String missingId = rootView.getResources().getResourceName(id);
          byte[] data = {};
          // The message joins the decoder's output with the missing resource name, for example the
          // name of view_line_month if only that line is absent.
          throw new NullPointerException(DecoderHolder.decoder.decode(data, new byte[]{}).concat(missingId));
  }
}
