/*
 * Gives typed access to the fragment_edit_living_in layout: a name text view, a RecyclerView list
 * and a save text view under a LinearLayout root. Either inflate overload builds the tree and
 * passes it to bind. bind looks up all three children in a fixed order and returns the holder when
 * it finds them all; otherwise it throws for the first id it cannot find. getRoot and
 * getRootLayout return the same root, typed as View and as LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class FragmentEditLivingInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView editName;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView saveButton;

  public FragmentEditLivingInBinding(@NonNull LinearLayout rootView, @NonNull TextView etName,
      @NonNull RecyclerView rvList, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editName = etName;
    this.recyclerList = rvList;
    this.saveButton = tvSave;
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
  public static FragmentEditLivingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLivingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; the view is added by hand below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_edit_living_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLivingInBinding bind(@NonNull View rootView) {
    // Every child view is required; the first id that is not found is reported.
    int id;
    missingId: {
      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Lookups run in declaration order, so if both rv_list and tv_save are absent, the error
      // names rv_list.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentEditLivingInBinding((LinearLayout) rootView, etName, rvList, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    byte[] key = {};
    throw new NullPointerException(util.DecoderHolder.Messages.decode(key, new byte[]{}).concat(missingId));
  }
}
