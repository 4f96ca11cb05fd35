/*
 * Shows a bottom-sheet notice built from a PopupDialogInfo, with a title, image, body text and up
 * to two action buttons. show stores the info in the arguments, and onViewCreated reads it back;
 * when it is absent, the dialog dismisses before any views are bound. onCreateDialog asks
 * DialogQueue whether an animation is playing and, if so, changes the window type. An insets
 * listener keeps the content clear of the system bars. Each button opens the URL of the button
 * entry at its index, and both buttons close the dialog whether or not a URL was opened.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.GuidanceOfCupidBinding;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class NoticeDialog2 extends BaseDialogFragment<BasePresenter> {

	/**
	 * A null params still yields an empty arguments bundle, so onViewCreated sees non-null
	 * arguments with no data and dismisses.
	 */
	public static void show(FragmentManager fragmentManager, PopupDialogInfo params) {
		NoticeDialog2 dialog = new NoticeDialog2();

		Bundle bundle = new Bundle();
		if (params != null) {
			bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),  params);
		}
		dialog.setArguments(bundle);
		dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
	}

	public PopupDialogInfo data;

	public GuidanceOfCupidBinding binding;

	@Override
	public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
		super.setupWindow(dialog, window);
		// The window spans the full width, wraps its content in height and sits at the bottom. It
		// cannot be cancelled, so only the two buttons close it.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		setStatusBarAppearance(false, true);
	}

	@Override
	public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = GuidanceOfCupidBinding.inflate(inflater, container, false);
		return binding.root;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_FRAME with the bottom-slide theme supplies the slide animation; setStyle must
		// run in onCreate, before the dialog is created.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
	}

	@Override
	public @NonNull
	Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog mDialog = super.onCreateDialog(savedInstanceState);
		// This check runs each time a dialog is created, so a dialog recreated later uses whatever
		// animation state DialogQueue reports at that moment.
		if (DialogQueue.SingletonHolder.getInstance().isAnyAnimPlaying()) {
			if (mDialog.getWindow() != null) {
				// Show as a panel window while an animation is playing
				mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
			}
		}
		return mDialog;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			data = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
		}
		if (data == null) {
			dismissAllowingStateLoss();
			return;
		}
		// Bottom padding is the system-bar bottom inset plus 32 dp: an inset of 48 px at density 3
		// gives 48 + 96 = 144 px. Left, top and right padding are kept as they are. The insets are
		// returned unchanged, so other views still receive them.
		ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets statusBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);

				// The context check avoids dpToPx when the fragment is already detached; in that
				// case, the padding stays as it was.
				if (getContext() != null) {
					int bottom = DisplayUtils.dpToPx(getContext(), 32.0F);
					binding.container.setPadding(binding.container.getPaddingLeft(), binding.container.getPaddingTop(), binding.container.getPaddingRight(), statusBarInsets.bottom + bottom);
				}
				return insets;
			}
		});
		binding.action.setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// The primary button maps to the first button entry. An empty or null URL on that
				// entry only dismisses.
				if (data != null && CollectionUtils2.isNotEmpty(data.getButtons())) {
					PopupDialogInfo.ButtonsBean buttonsBean = data.getButtons().get(0);
					if (buttonsBean != null) {
						if (!TextUtils.isEmpty(buttonsBean.getGotoUrl())) {
							ChatNavigator.openUrl(getContext(), buttonsBean.getGotoUrl(), false);
						}
					}
				}
				dismissAllowingStateLoss();
			}
		});
		binding.subAction.setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				if (data != null && CollectionUtils2.isNotEmpty(data.getButtons())) {
					// The secondary button maps to the second entry, so with fewer than two
					// entries a tap only dismisses.
					if (data.getButtons().size() > 1) {
						PopupDialogInfo.ButtonsBean buttonsBean = data.getButtons().get(1);
						if (buttonsBean != null) {
							if (!TextUtils.isEmpty(buttonsBean.getGotoUrl())) {
								ChatNavigator.openUrl(getContext(), buttonsBean.getGotoUrl(), false);
							}
						}
					}
				}
				dismissAllowingStateLoss();
			}
		});
		bindData();
	}

	/**
	 * Runs only after data was confirmed non-null. The buttons are made visible only here: the
	 * primary one when the list has at least one entry, and the secondary one when it has more
	 * than one. Each shows the name of its entry.
	 */
	private void bindData() {
		binding.tvRealPopHeadTitle.setText(data.getTitle());

		// The two zero arguments are passed through to ImageLoader unchanged.
		ImageLoader.loadImage(binding.ctPopMsgBoomReplayContent, data.getImageUrl(), 0, 0);
		binding.subContent.setText(data.getContent());
		if (CollectionUtils2.isNotEmpty(data.getButtons())) {
			PopupDialogInfo.ButtonsBean buttonsBean = data.getButtons().get(0);
			binding.action.setVisibility(View.VISIBLE);
			binding.action.setText(buttonsBean.getName());
			if (data.getButtons().size() > 1) {
				PopupDialogInfo.ButtonsBean buttonsBean2 = data.getButtons().get(1);
				binding.subAction.setVisibility(View.VISIBLE);
				binding.subAction.setText(buttonsBean2.getName());
			}
		}
	}
}
