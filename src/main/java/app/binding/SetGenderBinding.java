/*
 * Binds the gender-selection screen, which holds three PAG animation views and four text views
 * inside a ConstraintLayout root. The root is stored twice, as rootView and clRoot. Every view is
 * also exposed under a second field name. Both inflate overloads end in bind, which looks each
 * child up once and throws, naming the first id it cannot find.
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

import org.libpag.PAGView;

public final class SetGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PAGView pagBg;

  @NonNull
  public final PAGView pagGender;

  @NonNull
  public final PAGView pagLoginBg;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvTips;

  // The names the screen uses for the same views.
  public final PAGView background;
  public final ConstraintLayout container;
  public final TextView femaleLabel;
  public final PAGView genderAnimation;
  public final PAGView loginBackground;
  public final TextView loginButton;
  public final TextView maleLabel;
  public final TextView tips;

  /**
   * Argument order is root, clRoot, the three PAG views, then female, login, male, tips. The alias
   * fields are filled from these same arguments, so either name reaches one view.
   */
  public SetGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull PAGView pagBg, @NonNull PAGView pagGender, @NonNull PAGView pagLoginBg,
      @NonNull TextView tvFemale, @NonNull TextView tvLogin, @NonNull TextView tvMale,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.pagBg = pagBg;
    this.pagGender = pagGender;
    this.pagLoginBg = pagLoginBg;
    this.tvFemale = tvFemale;
    this.tvLogin = tvLogin;
    this.tvMale = tvMale;
    this.tvTips = tvTips;
    this.background = pagBg;
    this.container = clRoot;
    this.femaleLabel = tvFemale;
    this.genderAnimation = pagGender;
    this.loginBackground = pagLoginBg;
    this.loginButton = tvLogin;
    this.maleLabel = tvMale;
    this.tips = tvTips;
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
  public static SetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return SetGenderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind receives the layout root. A true attachToParent adds the
    // view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SetGenderBinding.bind(root);
  }

  @NonNull
  public static SetGenderBinding bind(@NonNull View rootView) {
    // The cast to ConstraintLayout runs before any lookup, so a root of another type throws
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // The root layout itself serves as clRoot
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is overwritten before each lookup. A break therefore reports the first missing child,
      // in the order pagBg, pagGender, pagLoginBg, tv_female, tv_login, tv_male, tv_tips.
      id = R.id.pagBg;
      PAGView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.pagGender;
      PAGView pagGender = ViewBindings.findChildViewById(rootView, id);
      if (pagGender == null) {
        break missingId;
      }

      id = R.id.pagLoginBg;
      PAGView pagLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (pagLoginBg == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // clRoot fills both the rootView and clRoot slots, so those two fields and container hold
      // the same view.
      return new SetGenderBinding(clRoot, clRoot, pagBg, pagGender, pagLoginBg,
          tvFemale, tvLogin, tvMale, tvTips);
    }
    // Reached only by break. The message is the decoded prefix concatenated with the missing id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    throw new NullPointerException(DecoderHolder.messages.decode(bs, new byte[]{}
    ).concat(missingId));
  }
}
