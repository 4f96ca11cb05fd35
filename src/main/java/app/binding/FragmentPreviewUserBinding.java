/*
 * Wraps the single list view of a screen layout together with its ConstraintLayout root. inflate
 * hands the inflated view to bind, which requires rv_list among the root's descendants and
 * otherwise throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class FragmentPreviewUserBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final RecyclerView rvList;

	public FragmentPreviewUserBinding(
			@NonNull ConstraintLayout root,
			@NonNull RecyclerView rvList
	) {
		this.root = root;
		this.rvList = rvList;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return root;
	}

	@NonNull
	public static FragmentPreviewUserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPreviewUserBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Inflating against parent without attaching gives the root layout params derived from the
		// parent; attachment, if asked for, happens only through addView.
		View root = inflater.inflate(R.layout.fragment_preview_user, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentPreviewUserBinding bind(@NonNull View rootView) {
		int id;
		id = R.id.rv_list;
		RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
		if (rvList == null) {
			throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
		}

		// Reached only after rv_list is found; a root that is not a ConstraintLayout then fails
		// with ClassCastException.
		ConstraintLayout root = (ConstraintLayout) rootView;

		// The RecyclerView is handed over as found; no adapter or layout manager is set here.
		return new FragmentPreviewUserBinding(root, rvList);
	}
}
