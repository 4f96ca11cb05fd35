/*
 * Shows a bottom-anchored dialog about the user's avatar and video verification state and routes
 * the user onward from its buttons. show() packs a UserAvatarStatus into the fragment arguments,
 * and onViewCreated reads it back, wires both buttons and copies its action type into the
 * actionType field. refreshViews() then picks the texts, images and visibility for that action
 * type. The main button can change actionType from 3 to 2 and re-render in place instead of
 * closing, so the field and the views must be kept in step by calling refreshViews() after each
 * change.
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
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogUserVerifyTipBinding;
import app.prefs.PrefKeys;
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
    /**
     * Assigned in inflateView, so it is only usable from onViewCreated onward.
     */
    public DialogUserVerifyTipBinding binding;
    /**
     * Read back from the arguments in onViewCreated; both click handlers ignore clicks while it is
     * null.
     */
    public UserAvatarStatus verifyInfo;

    /**
     * Starts as verifyInfo.getActionType() and drives both refreshViews() and the main button;
     * only 0, 2 and 3 get their own layout, and any other value just hides the sub button and
     * status tag.
     */
    public int actionType;

    /**
     * A null verifyInfo leaves the bundle empty, so the dialog is still shown but dismisses itself
     * as soon as its view is created.
     */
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
        // Full screen width, with height following the content, pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUserVerifyTipBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set in onCreate, before the dialog is built, for the frameless slide-up
        // style to apply.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the content above the navigation bar: bottom padding is the system bar inset plus
        // 32dp, e.g. a 48px bar on a density-3 screen gives 48 + 96 = 144px; the insets are passed
        // on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // dpToPx needs a context, so the padding is skipped while the fragment is
                // detached.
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
        // Without verification data nothing can be rendered; dismissAllowingStateLoss avoids a
        // crash if state was already saved.
        if (verifyInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // In state 2 the main button opens MainTabsActivity; in state 3 it opens a chat only once
        // the stored avatar status is PASS. Any other state simply closes the dialog.
        binding.tvBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (verifyInfo == null) {
                    return;
                }
                if (actionType == 2) {
                    Intent toMine = new Intent(getContext(), MainTabsActivity.class);
                    startActivity(toMine);
                } else if (actionType == 3) {
                    // A missing stored status counts as not PASS, since TextUtils.equals treats
                    // null as unequal to a non-null name.
                    if (!TextUtils.equals(KeyValueStore.getDefaultInstance().getString(PrefKeys.AVATAR_STATUS), AvatarVerifyStatus.PASS.name())) {
                        // Switches to the state 2 layout and returns before the dismiss below, so
                        // the dialog stays open showing the new state.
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
        binding.tvSubBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (verifyInfo == null) {
                    return;
                }
                // Uses the action type from verifyInfo rather than the field, so it reflects the
                // state the dialog was opened with.
                if (verifyInfo.getActionType() == 3) {
                    Intent toMine = new Intent(getContext(), MainTabsActivity.class);
                    startActivity(toMine);
                }
                dismissAllowingStateLoss();
            }
        });
        // Set only after the listeners are attached, then rendered once; later changes come from
        // the main button.
        actionType = verifyInfo.getActionType();
        refreshViews();
    }

    // Updates texts, images and visibility for the current actionType.
    private void refreshViews() {
        // Reset first so each branch only turns on the views it needs.
        binding.tvSubBtn.setVisibility(View.GONE);
        binding.ivStatus.setVisibility(View.GONE);
        if (actionType == 2) {
            binding.tvIcon.setVisibility(View.VISIBLE);
            binding.ivIcon.setVisibility(View.GONE);
            binding.tvBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.tvTips1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String avatarVerifyStatus = KeyValueStore.getDefaultInstance().getString(PrefKeys.AVATAR_STATUS);
            // WATING selects the second tip text for a pending review; any other stored value,
            // including none, gets the other text.
            if (AvatarVerifyStatus.WATING.name().equals(avatarVerifyStatus)) {
                binding.tvTips2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            binding.tvTips2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (actionType == 3) {
            binding.tvIcon.setVisibility(View.GONE);
            binding.ivIcon.setVisibility(View.VISIBLE);
            // Shows the avatar image under audit in place of the text icon.
            ImageLoader.load(binding.ivIcon, verifyInfo.getAvatarGifAudit());

            binding.tvSubBtn.setVisibility(View.VISIBLE);
            binding.tvBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.tvSubBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.tvTips1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.tvTips2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.ivStatus.setVisibility(View.VISIBLE);
            // Marks the avatar as failed with the failure tag image.
            binding.ivStatus.setImageResource(R.mipmap.icon_real_auth_fail_tag);
            return;
        }
        if (actionType == 0) {
            ImageLoader.load(binding.ivIcon, verifyInfo.getAvatarGifAudit());
            binding.tvIcon.setVisibility(View.GONE);
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.tvBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the real status equals VideoVerifyStatus.PASS no status tag is shown; otherwise
            // the circle tag marks verification as not yet passed.
            if (TextUtils.equals(verifyInfo.getRealStatus(), VideoVerifyStatus.PASS.name())) {
                binding.tvTips1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                binding.tvTips2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setImageResource(R.mipmap.icon_real_auth_state_circle);
            binding.tvTips1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.tvTips2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
