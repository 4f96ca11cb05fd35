/*
 * Shows a full-screen guide overlay for a profile that is passed in together with a pixel offset,
 * and stops at the first tap. The static show method packs both values into the fragment
 * arguments. onViewCreated reads them back and closes the dialog at once if either is unusable. It
 * then places the tip card relative to the offset and fills in the guide text. A tap anywhere
 * records a guide state in the default key-value store, opens a chat with the profile's account
 * and closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogHomeTrendTipsBinding;
import app.config3.StringTable;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import decoding.DecoderHolder;
import listener.SingleClickListener;

@Deprecated
public class BoxGuideDialog extends BaseDialogFragment<BasePresenter> {


	public UserProfile3 box;
	public int btnBottom;
	/**
	 * Callers pass the bottom edge in pixels as margin, and onViewCreated reads it back as
	 * btnBottom. The three keys used here must match the ones read in onViewCreated, or the dialog
	 * finds no data and dismisses itself.
	 */
	public static void show(FragmentManager fragmentManager, UserProfile3 box,int margin) {
		BoxGuideDialog dialog = new BoxGuideDialog();

		Bundle bundle = new Bundle();
		bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), box);
		bundle.putInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), margin);
		dialog.setArguments(bundle);
		dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
	}

	public DialogHomeTrendTipsBinding binding;

	@Override
	public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
		super.setupWindow(dialog, window);
		// Neither the back key nor an outside touch closes the overlay, so the root click handler
		// below is the only way out.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DialogHomeTrendTipsBinding.inflate(inflater, container, false);
		return binding.rootView;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			box = (UserProfile3) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
			btnBottom = getArguments().getInt(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
		}
		// A margin of zero or less is treated like a missing profile, since the card could not be
		// placed against it.
		if (box == null || btnBottom<=0) {
			dismissAllowingStateLoss();
			return;
		}
		// The card's top sits 72 dp above btnBottom: with btnBottom 600 px at density 2, 72 dp is
		// 144 px, giving topMargin 456.
		if (binding.cardTrend.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
			((ViewGroup.MarginLayoutParams) binding.cardTrend.getLayoutParams()).topMargin =  btnBottom - DisplayUtils.dpToPx(getContext(), 72.0F);
		}
		// The listener is built with 600L, and the whole root view is the tap target.
		binding.rootView.setOnClickListener(new SingleClickListener(600L) {
			@Override
			public void onSingleClick(View v) {
				// The value 100 is written to BOX_GUIDE_STATE before navigating, whether or not a
				// chat is opened.
				KeyValueStore.getDefaultInstance().putInt(StringTable.BOX_GUIDE_STATE, 100);
				if (box != null) {
					ChatNavigator.openChat(getContext(), box.getAccountId(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
				}
				dismissAllowingStateLoss();
			}
		});
		if (!TextUtils.isEmpty(box.getBoxTrendsGuideWord())) {
			// A default word is picked and then swapped for another only when the profile's sex
			// equals SexType.MALE's name; that word replaces the placeholder token inside the
			// guide text.
			String sex=DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
			if (TextUtils.equals(box.getSex(), SexType.MALE.name())){
				sex=DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
			}
			binding.tipsContent.setText(box.getBoxTrendsGuideWord().replace(
					DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),sex
			));
		}
	}
}
