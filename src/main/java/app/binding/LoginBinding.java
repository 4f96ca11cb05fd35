/*
 * Binds the phone-login layout's views to typed fields for one screen. inflate builds the tree
 * from the login layout and passes its root to bind, which looks up thirteen children by id in a
 * fixed order and hands them with the root to the constructor. The constructor also copies every
 * child except statusPositionView into a second, differently named field, so both names point at
 * the same view object. A missing child stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.CodeEditText;
import app.ui.FormatEditText;

import com.calvodor.nayo.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final FormatEditText etPhone;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llShowPhone;

  /**
   * Typed as plain View, so bind accepts any view class under this id. It is the only child
   * without a second name below.
   */
  @NonNull
  public final View statusPositionView;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvResent;

  // The names the phone-login screen uses for the same views.
  public final CodeEditText codeInput;
  public final LinearLayout codeLayout;
  public final TextView countryText;
  public final ImageView editIcon;
  public final TextView loginTip;
  public final TextView loginTitle;
  public final TextView nextButton;
  public final FormatEditText phoneInput;
  public final LinearLayout phoneLayout;
  public final TextView phoneNumText;
  public final TextView resendText;
  public final LinearLayout showPhoneLayout;

  /**
   * Only stores references and does no null checks of its own, so callers other than bind must
   * pass real views for every argument.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull CodeEditText etCode,
      @NonNull FormatEditText etPhone, @NonNull ImageView ivEdit, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llShowPhone,
      @NonNull View statusPositionView, @NonNull TextView tvBtnNext, @NonNull TextView tvCountry,
      @NonNull TextView tvLoginTip, @NonNull TextView tvLoginTitle, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvResent) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivEdit = ivEdit;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.llShowPhone = llShowPhone;
    this.statusPositionView = statusPositionView;
    this.tvBtnNext = tvBtnNext;
    this.tvCountry = tvCountry;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhoneNum = tvPhoneNum;
    this.tvResent = tvResent;
    // The second-name fields come from the same arguments and are final, so a change made through
    // either name affects the one shared view, and the two names cannot drift apart.
    this.codeInput = etCode;
    this.codeLayout = llCode;
    this.countryText = tvCountry;
    this.editIcon = ivEdit;
    this.loginTip = tvLoginTip;
    this.loginTitle = tvLoginTitle;
    this.nextButton = tvBtnNext;
    this.phoneInput = etPhone;
    this.phoneLayout = llPhone;
    this.phoneNumText = tvPhoneNum;
    this.resendText = tvResent;
    this.showPhoneLayout = llShowPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // width and height attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is set before each one, so when several views are
    // missing the exception names the first in this order.
    missingId: {
      id = R.id.et_code;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      CodeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      FormatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_show_phone;
      LinearLayout llShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (llShowPhone == null) {
        break missingId;
      }

      id = R.id.status_position_view;
      View statusPositionView = ViewBindings.findChildViewById(rootView, id);
      if (statusPositionView == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_resent;
      TextView tvResent = ViewBindings.findChildViewById(rootView, id);
      if (tvResent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose top view is not a ConstraintLayout
      // throws ClassCastException, but only after all child lookups have succeeded.
      return new LoginBinding((ConstraintLayout) rootView, etCode, etPhone, ivEdit, llCode,
          llPhone, llShowPhone, statusPositionView, tvBtnNext, tvCountry, tvLoginTip, tvLoginTitle,
          tvPhoneNum, tvResent);
    }
    // Report the first missing view by its resource name
    String missingId = rootView.getResources().getResourceName(id);
    byte[] data = {};
    // The message is the decrypt result followed by the full name from getResourceName, which ends
    // in id/et_code when that view is the first one missing.
    throw new NullPointerException(
        text.StringCipher.INSTANCE.decrypt(data, new byte[]{}).concat(missingId));
  }
}
