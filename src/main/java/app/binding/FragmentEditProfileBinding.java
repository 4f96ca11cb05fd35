/*
 * Binds the views of the fragment_edit_info layout to typed final fields so callers reach each
 * child without repeated lookups. Construction runs in three steps. inflate builds the view tree,
 * then bind finds every required child by id and fails at the first one that is absent, then the
 * constructor stores the found views. An instance holds only these references, all set at
 * construction and declared non-null. The root must be a LinearLayout, because bind casts it and
 * getRootLayout returns it with that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.StringCipher;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot and getRootLayout both return this same object and differ
   * only in declared type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authPerLabel;

  @NonNull
  public final TextView baseInfoLabel;

  @NonNull
  public final TextView baseInfoPerLabel;

  @NonNull
  public final TextView bioPerLabel;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final TextView childrenLabel;

  @NonNull
  public final LinearLayout childrenContainer;

  @NonNull
  public final LinearLayout drinkingContainer;

  @NonNull
  public final TextView drinkingLabel;

  @NonNull
  public final TextView friendSaidCount;

  @NonNull
  public final TextView friendSaidInput;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final LinearLayout heightContainer;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final LinearLayout weightContainer;

  @NonNull
  public final TextView lookingForLabel;

  @NonNull
  public final LinearLayout lookingForContainer;

  @NonNull
  public final TextView moreAboutMeLabel;

  @NonNull
  public final LinearLayout moreAboutMeContainer;

  @NonNull
  public final TextView moreInfoPerLabel;

  @NonNull
  public final TextView myBioLabel;

  @NonNull
  public final TextView nickInput;

  @NonNull
  public final TextView petsLabel;

  @NonNull
  public final LinearLayout petsContainer;

  @NonNull
  public final TextView photoTips;

  @NonNull
  public final TextView photoError;

  /**
   * No adapter or layout manager is set on this RecyclerView here, so whoever uses the binding
   * must attach them before it shows anything.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView smokingLabel;

  @NonNull
  public final LinearLayout smokingContainer;

  /**
   * Like photoList, this RecyclerView is handed over bare, with nothing attached to it by this
   * class.
   */
  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TextView tagsLabel;

  @NonNull
  public final TextView tagsPerLabel;

  @NonNull
  public final TextView uploadImgLabel;

  @NonNull
  public final ImageView vipIcon;

  /**
   * This is the only RelativeLayout in the binding, and userContentState is looked up separately
   * by its own id.
   */
  @NonNull
  public final RelativeLayout userStateLayout;

  @NonNull
  public final TextView userContentState;

  /**
   * Parameters come in the same order bind looks the views up, sorted by lookup variable name
   * rather than by field order. Many of them share the TextView or LinearLayout type, so swapping
   * two arguments still compiles and silently binds the wrong view. Nothing here checks for null,
   * so a caller other than bind must supply every view.
   */
  public FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etActEditInfoFriendSaid, @NonNull TextView etActEditInfoNick,
      @NonNull ImageView ivEditVip, @NonNull LinearLayout llActEditChildren,
      @NonNull LinearLayout llActEditDrinking, @NonNull LinearLayout llActEditInfoBirthdayContainer,
      @NonNull LinearLayout llActEditInfoHeightContainer,
      @NonNull LinearLayout llActEditInfoHomeContainer,
      @NonNull LinearLayout llActEditInfoWeightContainer, @NonNull LinearLayout llActEditPets,
      @NonNull LinearLayout llActEditSmoking, @NonNull LinearLayout llLookingFor,
      @NonNull LinearLayout llMoreAboutMe, @NonNull RelativeLayout rlUserState,
      @NonNull RecyclerView rlvActEditInfoPhoto, @NonNull RecyclerView rvTags,
      @NonNull TextView tvActEditChildren, @NonNull TextView tvActEditDrinking,
      @NonNull TextView tvActEditInfoBirthday, @NonNull TextView tvActEditInfoFriendSaidInputCount,
      @NonNull TextView tvActEditInfoHeight, @NonNull TextView tvActEditInfoHome,
      @NonNull TextView tvActEditInfoWeight, @NonNull TextView tvActEditPets,
      @NonNull TextView tvActEditSmoking, @NonNull TextView tvAuthPer,
      @NonNull TextView tvBaseInfo, @NonNull TextView tvBaseInfoPer, @NonNull TextView tvBioPer,
      @NonNull TextView tvLookingFor, @NonNull TextView tvMoreAboutMe,
      @NonNull TextView tvMoreInfoPer, @NonNull TextView tvMyBio, @NonNull TextView tvPhotoError,
      @NonNull TextView tvPhotoTips, @NonNull TextView tvTags, @NonNull TextView tvTagsPer,
      @NonNull TextView tvUploadImg, @NonNull TextView tvUserContentState) {
    // Each assignment moves a lookup variable into its renamed field, for example tvAuthPer
    // becomes authPerLabel. Callers of this binding see the field name, not the id.
    this.rootView = rootView;
    this.authPerLabel = tvAuthPer;
    this.baseInfoLabel = tvBaseInfo;
    this.baseInfoPerLabel = tvBaseInfoPer;
    this.bioPerLabel = tvBioPer;
    this.birthdayLabel = tvActEditInfoBirthday;
    this.birthdayContainer = llActEditInfoBirthdayContainer;
    this.childrenLabel = tvActEditChildren;
    this.childrenContainer = llActEditChildren;
    this.drinkingContainer = llActEditDrinking;
    this.drinkingLabel = tvActEditDrinking;
    this.friendSaidCount = tvActEditInfoFriendSaidInputCount;
    this.friendSaidInput = etActEditInfoFriendSaid;
    this.heightLabel = tvActEditInfoHeight;
    this.heightContainer = llActEditInfoHeightContainer;
    this.homeLabel = tvActEditInfoHome;
    this.homeContainer = llActEditInfoHomeContainer;
    this.weightLabel = tvActEditInfoWeight;
    this.weightContainer = llActEditInfoWeightContainer;
    this.lookingForLabel = tvLookingFor;
    this.lookingForContainer = llLookingFor;
    this.moreAboutMeLabel = tvMoreAboutMe;
    this.moreAboutMeContainer = llMoreAboutMe;
    this.moreInfoPerLabel = tvMoreInfoPer;
    this.myBioLabel = tvMyBio;
    this.nickInput = etActEditInfoNick;
    this.petsLabel = tvActEditPets;
    this.petsContainer = llActEditPets;
    this.photoTips = tvPhotoTips;
    this.photoError = tvPhotoError;
    this.photoList = rlvActEditInfoPhoto;
    this.smokingLabel = tvActEditSmoking;
    this.smokingContainer = llActEditSmoking;
    this.tagsList = rvTags;
    this.tagsLabel = tvTags;
    this.tagsPerLabel = tvTagsPer;
    this.uploadImgLabel = tvUploadImg;
    this.vipIcon = ivEditVip;
    this.userStateLayout = rlUserState;
    this.userContentState = tvUserContentState;
  }

  /**
   * Satisfies ViewBinding with the root typed as a plain View.
   */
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

  /**
   * Inflates with no parent and no attaching. The returned root has no container for its layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only has to be non-null when attachToParent is true. With false, parent only guides how
   * the inflater builds layout parameters for the root.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent. Attaching is then done by hand so that bind still receives the inflated root. For
    // example, with attachToParent true the root is created, added as the last child of parent,
    // and that root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.fragment_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. Each call
   * returns a new binding, so two calls on the same tree give two objects holding the same view
   * references.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block holds the only success path. Every failed lookup breaks out of it,
    // skipping the return and falling through to the exception with id still set to the view that
    // was not found. Lookups run in a fixed order and stop at the first miss, so when several
    // views are absent only the earliest is reported. For example, if both the nick id and tvMyBio
    // are missing, the nick id is named because it is checked first.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with this id is found under
      // rootView. Its generic result takes the declared local type, so a view of another class
      // under this id fails with ClassCastException instead of taking the missing-view path.
      id = R.id.et_act_edit_info_friend_said;
      TextView etActEditInfoFriendSaid = ViewBindings.findChildViewById(rootView, id);
      if (etActEditInfoFriendSaid == null) {
        break missingId;
      }

      id = R.id.et_act_edit_info_nick;
      TextView etActEditInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (etActEditInfoNick == null) {
        break missingId;
      }

      // The only ImageView lookup. Its type must match the layout, or the assignment's cast fails
      // before the null check is reached.
      id = R.id.iv_edit_vip;
      ImageView ivEditVip = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVip == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_children;
      LinearLayout llActEditChildren = ViewBindings.findChildViewById(rootView, id);
      if (llActEditChildren == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_drinking;
      LinearLayout llActEditDrinking = ViewBindings.findChildViewById(rootView, id);
      if (llActEditDrinking == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_birthday_container;
      LinearLayout llActEditInfoBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_height_container;
      LinearLayout llActEditInfoHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoHeightContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_home_container;
      LinearLayout llActEditInfoHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoHomeContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_info_weight_container;
      LinearLayout llActEditInfoWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActEditInfoWeightContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_pets;
      LinearLayout llActEditPets = ViewBindings.findChildViewById(rootView, id);
      if (llActEditPets == null) {
        break missingId;
      }

      id = R.id.ll_act_edit_smoking;
      LinearLayout llActEditSmoking = ViewBindings.findChildViewById(rootView, id);
      if (llActEditSmoking == null) {
        break missingId;
      }

      id = R.id.ll_looking_for;
      LinearLayout llLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (llLookingFor == null) {
        break missingId;
      }

      id = R.id.ll_more_about_me;
      LinearLayout llMoreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAboutMe == null) {
        break missingId;
      }

      // RelativeLayout and RecyclerView lookups sit between the LinearLayout and TextView groups.
      // Their order follows the variable names, and it decides which id is reported when more than
      // one is missing.
      id = R.id.rl_user_state;
      RelativeLayout rlUserState = ViewBindings.findChildViewById(rootView, id);
      if (rlUserState == null) {
        break missingId;
      }

      id = R.id.rlv_act_edit_info_photo;
      RecyclerView rlvActEditInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlvActEditInfoPhoto == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_children;
      TextView tvActEditChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditChildren == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_drinking;
      TextView tvActEditDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditDrinking == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_birthday;
      TextView tvActEditInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoBirthday == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_friend_said_input_count;
      TextView tvActEditInfoFriendSaidInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoFriendSaidInputCount == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_height;
      TextView tvActEditInfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoHeight == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_home;
      TextView tvActEditInfoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoHome == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_info_weight;
      TextView tvActEditInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditInfoWeight == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_pets;
      TextView tvActEditPets = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditPets == null) {
        break missingId;
      }

      id = R.id.tv_act_edit_smoking;
      TextView tvActEditSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvActEditSmoking == null) {
        break missingId;
      }

      // From here some ids use camelCase instead of underscores. Each R.id constant is generated
      // from the layout's exact id name, so renaming an id in the layout without changing it here
      // stops this line compiling.
      id = R.id.tvAuthPer;
      TextView tvAuthPer = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPer == null) {
        break missingId;
      }

      id = R.id.tvBaseInfo;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvBaseInfoPer;
      TextView tvBaseInfoPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoPer == null) {
        break missingId;
      }

      id = R.id.tvBioPer;
      TextView tvBioPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBioPer == null) {
        break missingId;
      }

      id = R.id.tv_looking_for;
      TextView tvLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.tvMoreAboutMe;
      TextView tvMoreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAboutMe == null) {
        break missingId;
      }

      id = R.id.tvMoreInfoPer;
      TextView tvMoreInfoPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfoPer == null) {
        break missingId;
      }

      id = R.id.tvMyBio;
      TextView tvMyBio = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBio == null) {
        break missingId;
      }

      id = R.id.tv_photo_error;
      TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError == null) {
        break missingId;
      }

      id = R.id.tvPhotoTips;
      TextView tvPhotoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTips == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTagsPer;
      TextView tvTagsPer = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsPer == null) {
        break missingId;
      }

      id = R.id.tvUploadImg;
      TextView tvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImg == null) {
        break missingId;
      }

      // This is the last required view. Passing its check means all thirty-nine child lookups
      // succeeded.
      id = R.id.tv_user_content_state;
      TextView tvUserContentState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContentState == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a tree whose root is another type fails with
      // ClassCastException even after every child was found. The arguments follow the same order
      // as the lookups above.
      return new FragmentEditProfileBinding((LinearLayout) rootView, etActEditInfoFriendSaid,
          etActEditInfoNick, ivEditVip, llActEditChildren, llActEditDrinking,
          llActEditInfoBirthdayContainer, llActEditInfoHeightContainer, llActEditInfoHomeContainer,
          llActEditInfoWeightContainer, llActEditPets, llActEditSmoking, llLookingFor,
          llMoreAboutMe, rlUserState, rlvActEditInfoPhoto, rvTags, tvActEditChildren,
          tvActEditDrinking, tvActEditInfoBirthday, tvActEditInfoFriendSaidInputCount,
          tvActEditInfoHeight, tvActEditInfoHome, tvActEditInfoWeight, tvActEditPets,
          tvActEditSmoking, tvAuthPer, tvBaseInfo, tvBaseInfoPer, tvBioPer, tvLookingFor,
          tvMoreAboutMe, tvMoreInfoPer, tvMyBio, tvPhotoError, tvPhotoTips, tvTags, tvTagsPer,
          tvUploadImg, tvUserContentState);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, so the message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] bs = {};
    // The message is the decoder's output for these arrays followed by that resource name. Because
    // a NullPointerException is thrown, code that wants to survive a missing view must catch that
    // type.
    throw new NullPointerException(
        StringCipher.Decoder.decode(bs, new byte[]{}).concat(missingId));
  }
}
