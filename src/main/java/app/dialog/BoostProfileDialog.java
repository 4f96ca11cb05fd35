/*
 * Shows a full-width sheet anchored to the bottom of the screen that describes a boosted user
 * profile. newInstance stores the profile as a serializable argument, and onViewCreated reads it
 * back under a key built by the same decode call. If no profile is found, the dialog dismisses
 * itself; otherwise it fills the avatar, title and content text. Window insets pad the root layout
 * so the content clears the bottom system bar, and the single button closes the sheet.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.model.MediaEntry;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.UserBoxBoostTipDialogBinding;
import image.ImageLoader;
import decoding.DecoderHolder;

public class BoostProfileDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Read from the arguments in onViewCreated and null until then.
     */
    public UserProfile3 boostInfo;
    public UserBoxBoostTipDialogBinding binding;

    public static BoostProfileDialog newInstance(UserProfile3 userProfile) {
        Bundle b = new Bundle();
        // The key must match the one read in onViewCreated; both come from the same decode call
        // with the same inputs.
        b.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), userProfile);
        BoostProfileDialog dialog = new BoostProfileDialog();
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width with a height that wraps the content; together with bottom gravity this
        // places the sheet along the lower edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);

        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserBoxBoostTipDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so size and position come only from
        // setupWindow and the slide style.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            boostInfo = (UserProfile3) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // Missing or unreadable arguments leave boostInfo null, so the dialog closes instead of
        // binding an empty profile; dismissAllowingStateLoss does not fail if the fragment state
        // was already saved.
        if (boostInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets sysBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // Only the bottom inset is applied, as padding on clRoot; the insets are returned
                // unconsumed so child views still receive them.
                binding.clRoot.setPadding(0, 0, 0, sysBarInsets.bottom);

                return insets;
            }
        });

        if (boostInfo != null && getContext() != null) {
            // Only the first avatar is loaded; with a null or empty list the avatar view keeps
            // whatever its layout shows.
            if (boostInfo.getAvatars() != null && !boostInfo.getAvatars().isEmpty()) {
                ImageLoader.loadImage(binding.ivAvatar, ((MediaEntry) boostInfo.getAvatars().get(0)).getImageUrl(), 0, 0);
            }
            binding.tvInfoTitle.setText(getString(R.string.user_profile_is_boosting_tip, new Object[]{boostInfo.getNickName()}));

            // One of two decoded labels is chosen by comparing the sex field with a decoded value;
            // the same label fills both format arguments, the second in lower case.
            String sex = TextUtils.equals(boostInfo.getSex(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                    ? DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
                    : DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            binding.tvInfoContent.setText(getString(R.string.user_boost_info_tip, sex, sex.toLowerCase()));
        }

        binding.tvBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because no presenter logic is used by this dialog.
        return null;
    }


}
