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
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogUserVerifyTipBinding;
import prefs.PrefKeys;
import app.ui2.MainTabsActivity;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import image.ImageLoader;
import strings.StringDecoder;
import listener.SingleClickListener;

public class VerifyStatusDialog extends BaseDialogFragment<BasePresenter> {
    public DialogUserVerifyTipBinding binding;
    public UserAvatarStatus verifyInfo;

    public int actionType;

    public static void show(FragmentManager fm, UserAvatarStatus verifyInfo) {
        VerifyStatusDialog fragment = new VerifyStatusDialog();
        Bundle bundle = new Bundle();
        if (verifyInfo != null) {
            bundle.putSerializable(StringDecoder.keys.decode(new byte[]{}, new byte[]{}), verifyInfo);
        }
        fragment.setArguments(bundle);
        fragment.show(fm, StringDecoder.keys.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUserVerifyTipBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                if(getActivity() != null) {
                    int bottomPad = DisplayUtils.dpToPx(getActivity(), 32.0F);
                    view.setPadding(0, 0, 0, systemInsets.bottom + bottomPad);
                }
                return insets;
            }
        });

        if (getArguments() != null) {
            verifyInfo = (UserAvatarStatus) getArguments().getSerializable(StringDecoder.keys.decode(new byte[]{}, new byte[]{}));
        }
        if (verifyInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (verifyInfo == null) {
                    return;
                }
                if (actionType == 2) {
                    Intent toMine = new Intent(getContext(), MainTabsActivity.class);
                    startActivity(toMine);
                } else if (actionType == 3) {
                    if (!TextUtils.equals(KeyValueStore.getDefaultInstance().getString(PrefKeys.AVATAR_STATUS), AvatarVerifyStatus.PASS.name())) {
                        actionType = 2;
                        refreshViews();
                        return;
                    }
                    String target = StringDecoder.keys.decode(new byte[]{}, new byte[]{});
                    ChatNavigator.open(getActivity(), target, false);
                }
                dismissAllowingStateLoss();
            }
        });
        binding.secondaryButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (verifyInfo == null) {
                    return;
                }
                if (verifyInfo.getActionType() == 3) {
                    Intent toMine = new Intent(getContext(), MainTabsActivity.class);
                    startActivity(toMine);
                }
                dismissAllowingStateLoss();
            }
        });
        actionType = verifyInfo.getActionType();
        refreshViews();
    }

    // Updates texts, images and visibility for the current actionType.
    private void refreshViews() {
        binding.secondaryButton.setVisibility(View.GONE);
        binding.statusTagView.setVisibility(View.GONE);
        if (actionType == 2) {
            binding.tipIconView.setVisibility(View.VISIBLE);
            binding.avatarView.setVisibility(View.GONE);
            binding.confirmButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String avatarVerifyStatus = KeyValueStore.getDefaultInstance().getString(PrefKeys.AVATAR_STATUS);
            if (AvatarVerifyStatus.WATING.name().equals(avatarVerifyStatus)) {
                binding.messageView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            binding.messageView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (actionType == 3) {
            binding.tipIconView.setVisibility(View.GONE);
            binding.avatarView.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.avatarView, verifyInfo.getAvatarGifAudit());

            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.confirmButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.secondaryButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.messageView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.statusTagView.setVisibility(View.VISIBLE);
            binding.statusTagView.setImageResource(R.mipmap.icon_real_auth_fail_tag);
            return;
        }
        if (actionType == 0) {
            ImageLoader.load(binding.avatarView, verifyInfo.getAvatarGifAudit());
            binding.tipIconView.setVisibility(View.GONE);
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.confirmButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.equals(verifyInfo.getRealStatus(), VideoVerifyStatus.PASS.name())) {
                binding.titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                binding.messageView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            binding.statusTagView.setVisibility(View.VISIBLE);
            binding.statusTagView.setImageResource(R.mipmap.icon_real_auth_state_circle);
            binding.titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.messageView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
