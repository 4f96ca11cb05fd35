/*
 * Binds the activity_edit_user_info layout: a LinearLayout root, a ViewPager2 and a nested title
 * bar binding. inflate builds the tree from that layout, and bind resolves the pager and
 * titleLayout children by id. If either child is absent, bind throws a NullPointerException
 * carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class EditUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Found under R.id.pager among the root's descendants, and bind fails if it is absent.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TitleBarBinding titleLayout;

  public EditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ViewPager2 pager, @NonNull TitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.pager = pager;
    this.titleLayout = titleLayout;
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
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Attachment, if requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup. llRoot and rootView then refer to the same view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

      return new EditUserInfoBinding((LinearLayout) rootView, llRoot, pager,
          binding_titleLayout);
    }
    // If pager is missing, id is still R.id.pager and titleLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Decoded message prefix, followed by the missing view's resource name.
    throw new NullPointerException(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}
