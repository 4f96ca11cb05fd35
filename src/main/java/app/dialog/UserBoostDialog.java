/*
 * Bottom sheet telling the viewer that a user profile is being boosted. newInstance stores a
 * UserProfile3 in the arguments but does not show the dialog; the caller must do that.
 * onViewCreated reads the profile back and dismisses if it is missing. Otherwise it loads the
 * first avatar, puts the nickname into the title and a sex-dependent label into the content. The
 * bottom padding follows the system bar inset, and the only button dismisses.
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

import app.base.BaseDialogFragment;
import app.binding.DialogUserBoostTipBinding;
import decoding.DecoderHolder;
import image.ImageLoader;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.WindowInsetsUtils;

public class UserBoostDialog extends BaseDialogFragment<BasePresenter> {

    public DialogUserBoostTipBinding binding;
    public UserProfile3 userInfo;

    /**
     * Unlike the show() helpers in other dialogs here, this only builds the fragment; the caller
     * must show it with a FragmentManager.
     */
    public static UserBoostDialog newInstance(UserProfile3 userProfile) {
        UserBoostDialog fragment = new UserBoostDialog();
        Bundle args = new Bundle();
        args.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), userProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUserBoostTipBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userInfo = (UserProfile3) arguments.getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Dismissing without state loss keeps this safe after state is saved, and returning early
        // skips all view binding when there is no profile.
        if (userInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // 设置布局内边距适配导航栏
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.clRoot.setPadding(0, 0, 0, systemInsets.bottom);
                return insets;
            }
        });
        // userInfo is already non-null here; the context check guards getString, which needs the
        // fragment to be attached.
        if (userInfo != null && getContext() != null) {
            // Only the first avatar is used. An empty or null list leaves the avatar view as the
            // layout defines it.
            if (userInfo.getAvatars() != null && !userInfo.getAvatars().isEmpty()) {
                ImageLoader.loadUrl(binding.ivAvatar, userInfo.getAvatars().get(0).getImageUrl(), 0, 0);
            }

            binding.tvInfoTitle.setText(getString(R.string.user_profile_is_boosting_tip, userInfo.getNickName()));
            String sex;
            // getSex is compared with one decoded constant. A match picks one decoded label, and
            // any other value picks the second.
            if (TextUtils.equals(userInfo.getSex(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                sex = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            } else {
                sex = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }
            // The same label fills two format arguments, the second one lowercased.
            binding.tvInfoContent.setText(getString(R.string.user_boost_info_tip, sex, sex.toLowerCase()));
        }
        // The button does nothing besides closing the sheet.
        binding.tvBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
