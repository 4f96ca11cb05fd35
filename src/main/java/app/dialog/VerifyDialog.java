/*
 * Shows a bottom-sheet explanation of real-person verification for a given nickname, avatar URL
 * and sex. show writes those three strings into the arguments, and onViewCreated reads them back
 * into the public fields. It then fills the header and decides whether to offer a
 * video-verification button. That choice depends on the current user's stored verification status
 * in the default key-value store, not on the passed values. One button starts VideoVerifyActivity
 * and closes the dialog, and the other only closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogRealVerifyExplainBinding;
import app.ui2.VideoVerifyActivity;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import app.config3.StringTable;
import image.ImageLoader;
import decoding.DecoderHolder;

public class VerifyDialog extends BaseDialogFragment<BasePresenter> {

	public String imageUrl;
	public String sex;
	public String nick;

	/**
	 * The argument order is nick, imageUrl, sex, while the bundle is written sex, nick, imageUrl.
	 * Each key must match its read in onViewCreated.
	 */
	public static void show(FragmentManager fragmentManager, String nick, String imageUrl, String sex) {
		VerifyDialog dialog = new VerifyDialog();

		Bundle bundle = new Bundle();
		bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), sex);
		bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), nick);
		bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), imageUrl);
		dialog.setArguments(bundle);
		dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
	}

	public DialogRealVerifyExplainBinding binding;

	@Override
	public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
		super.setupWindow(dialog, window);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		// Unlike the notice dialog, this sheet can be closed by touching outside it.
		dialog.setCanceledOnTouchOutside(true);
		setStatusBarAppearance(false, true);
	}

	@Override
	public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DialogRealVerifyExplainBinding.inflate(inflater, container, false);
		return binding.rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only a missing bundle dismisses. Missing individual strings come back as null and are
		// used as they are below.
		if (getArguments() == null) {
			dismissAllowingStateLoss();
			return;
		}
		ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets statusBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
				// All padding is replaced, so the content view keeps only the system-bar bottom
				// inset and loses any left, top or right padding.
				binding.clContent.setPadding(0, 0, 0, statusBarInsets.bottom);
				return insets;
			}
		});

		sex = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
		imageUrl = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
		nick = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

		ImageLoader.loadImage(binding.ivRealPopHead, imageUrl, 0, 0);
		// The title is the nickname directly followed by the verify_title string; a null nick is
		// concatenated by Java as the text "null".
		binding.tvRealPopHeadTitle.setText(nick + getContext().getResources().getString(R.string.verify_title));
		binding.tvRealPopHeadContent.setText(getContext().getResources().getString(R.string.verify_descripe));
		// The status is read fresh from the key-value store each time the view is created. It is
		// compared by enum name.
		final String photoChecking = KeyValueStore.getDefaultInstance().getString(StringTable.VIDEO_VERIFY_STATUS);
		boolean isPassed = TextUtils.equals(VideoVerifyStatus.PASS.name(), photoChecking);
		boolean isManual = TextUtils.equals(VideoVerifyStatus.MANUAL.name(), photoChecking);
		// The verify button is hidden for INIT, PASS or MANUAL. Any other stored value, including
		// null, shows it.
		if (TextUtils.equals(VideoVerifyStatus.INIT.name(), photoChecking) ||
				isPassed || isManual) {
			binding.tvRealPopHeadVerify.setVisibility(View.GONE);
		} else {
			binding.tvRealPopHeadVerify.setVisibility(View.VISIBLE);
		}

		binding.tvRealPopHeadVerify.setOnClickListener(v -> {
			// Dismissal follows the activity launch so the sheet does not remain over the
			// verification screen.
			startActivity(new Intent(getContext(), VideoVerifyActivity.class));
			dismissAllowingStateLoss();
		});
		binding.tvRealPopHeadBtn.setOnClickListener(v -> {
			dismissAllowingStateLoss();
		});
	}
}
