/*
 * Binds the activity_setting layout, whose root is a LinearLayout containing a divider view, an
 * included title bar and eight text views. Both inflate overloads inflate the layout and call
 * bind. bind checks every required id in the order the fields are declared and builds a
 * TitleBarBinding from the included title view. It then passes the root and all found views to the
 * constructor; if any lookup fails, no binding is created and a NullPointerException names the
 * missing id.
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

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rateLine is held as a plain View, so any view class under R.id.rateLine satisfies the lookup.
   */
  @NonNull
  public final View rateLine;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvActSetBlocked;

  @NonNull
  public final TextView tvActSetLogout;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvPraiseUs;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVersion;

  public SettingBinding(@NonNull LinearLayout rootView, @NonNull View rateLine,
      @NonNull TitleBarBinding titleLayout, @NonNull TextView tvActSetBlocked,
      @NonNull TextView tvActSetLogout, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvPraiseUs, @NonNull TextView tvPrivacy, @NonNull TextView tvTag,
      @NonNull TextView tvTerms, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rateLine = rateLine;
    this.titleLayout = titleLayout;
    this.tvActSetBlocked = tvActSetBlocked;
    this.tvActSetLogout = tvActSetLogout;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvPraiseUs = tvPraiseUs;
    this.tvPrivacy = tvPrivacy;
    this.tvTag = tvTag;
    this.tvTerms = tvTerms;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns rootView as a LinearLayout, the same object that getRoot returns as a View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, which keeps the return value
    // the inflated root; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Ten lookups run in sequence and the first miss breaks out, so each call reports only one
    // missing id even when several are absent.
    missingId: {
      id = R.id.rateLine;
      View rateLine = ViewBindings.findChildViewById(rootView, id);
      if (rateLine == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built only once the title view is known to exist, so TitleBarBinding.bind always receives
      // a non-null view.
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      id = R.id.tv_act_set_blocked;
      TextView tvActSetBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvActSetBlocked == null) {
        break missingId;
      }

      id = R.id.tv_act_set_logout;
      TextView tvActSetLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvActSetLogout == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_praise_us;
      TextView tvPraiseUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseUs == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new SettingBinding((LinearLayout) rootView, rateLine, binding_titleLayout,
          tvActSetBlocked, tvActSetLogout, tvDeleteAccount, tvPraiseUs, tvPrivacy, tvTag, tvTerms,
          tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/name string, which is appended to
    // the prefix returned by DecoderHolder.Messages.decode before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
