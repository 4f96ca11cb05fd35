/*
 * Shows a full-width overlay at the top of the screen. It pairs the other party's avatar with a
 * second avatar, adds an optional decoration image to each, and plays animation and background
 * files described by a GiftEffectInfo. showDecor puts the GiftEffectInfo into the arguments
 * Bundle, onViewCreated reads it back, fills the views and registers lifecycleCallbacks, and
 * onDestroyView unregisters them. While the callbacks are registered, the overlay dismisses itself
 * as soon as any DialogFragment attaches to the activity's fragment manager. The window takes no
 * touches, so the screen below stays usable.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GiftEffectInfo;

import app.base.BaseDialogFragment;
import app.binding.DialogDecorGiftTopBigBinding;
import app.chat.presenter.GiftPresenter;
import app.config3.StringTable;
import image.ImageLoader;
import decoding.DecoderHolder;

public class DecorDialog extends BaseDialogFragment<BasePresenter> {
    public DialogDecorGiftTopBigBinding binding;
    public GiftEffectInfo decorData;

    public DecorDialog() {
    }

    /**
     * Passing null data leaves the Bundle without the entry, so onViewCreated finds no decorData
     * and dismisses at once.
     */
    public static void showDecor(FragmentManager fragmentManager, GiftEffectInfo data) {
        DecorDialog dialog = new DecorDialog();
        Bundle bundle = new Bundle();
        if (data != null)
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The window has no dim and takes no focus or touches; FLAG_NOT_TOUCH_MODAL together with
     * FLAG_NOT_TOUCHABLE lets every touch, inside or outside the overlay, reach what lies beneath.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window w) {
        super.setupWindow(dialog, w);
        w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        w.setGravity(Gravity.TOP);
        w.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        w.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        w.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setStatusBarAppearance(true, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public GiftPresenter createController() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDecorGiftTopBigBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // 有其他弹窗出现时关闭自身
    public final FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            super.onFragmentAttached(fm, f, context);
            // Any attaching DialogFragment counts, including nested ones, because registration
            // passes recursive true; dismissAllowingStateLoss avoids an exception if state has
            // already been saved.
            if (f instanceof DialogFragment) {
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Removal uses the same callback instance that onViewCreated registered, so the
        // dismiss-on-attach hook does not outlive this view.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup uses the same decoded key that showDecor wrote; without that entry decorData
        // stays null.
        if (null != getArguments()) {
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                decorData = (GiftEffectInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Nothing is loaded or registered when there is no data, so an empty overlay never adds
        // the lifecycle hook.
        if (decorData == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Registration waits until data is known, so later dialogs close this overlay only once it
        // has content to show.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
        // 赋值
        // 双方头像
        ImageLoader.load(binding.ivAvatarLeft, decorData.getOtherAvatar(), 0, 0);
        // The right avatar URL comes from the default KeyValueStore under StringTable.text69
        // rather than from decorData.
        String myUrl = KeyValueStore.getDefaultInstance().getString(StringTable.text69);
        ImageLoader.load(binding.ivAvatarRight, myUrl, 0, 0);
        // 默认
        binding.ivLeftDecor.setAlpha(0f);
        binding.ivRightDecor.setAlpha(0f);

        // 优先使用本地装饰图，否则使用装饰地址
        String giftUrl = decorData.getDecorateUrl();
        String leftUrl = giftUrl;
        // TextUtils.isEmpty treats null and empty alike. A null or empty local other decor makes
        // the left image fall back to getDecorateUrl, and a non-empty local value wins.
        if (!TextUtils.isEmpty(decorData.getLocalOtherDecor())) {
            leftUrl = decorData.getLocalOtherDecor();
        }
        ImageLoader.load(binding.ivLeftDecor, leftUrl, 0, 0);
        // The right side follows the same rule, using getLocalUserDecor.
        String rightUrl = decorData.getDecorateUrl();
        if (!TextUtils.isEmpty(decorData.getLocalUserDecor())) {
            rightUrl = decorData.getLocalUserDecor();
        }
        ImageLoader.load(binding.ivRightDecor, rightUrl, 0, 0);
        // 是否显示
        if (decorData.isShowLeftDecor()) {
            binding.ivLeftDecor.setAlpha(1f);
        }
        if (decorData.isShowRightDecor()) {
            binding.ivRightDecor.setAlpha(1f);
        }
        // 动画显示
        if (decorData.getLocalAnimPath() != null) {
            String path = decorData.getLocalAnimPath().toLowerCase();
            if (path.endsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                binding.pagLove.setPath(decorData.getLocalAnimPath());
                binding.pagLove.setRepeatCount(0);
                binding.pagLove.play();
            }
        }
        // 背景
        if (decorData.getLocalBigBgPath() != null) {
            String path = decorData.getLocalBigBgPath().toLowerCase();
            if (path.endsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                binding.pagTop.setPath(decorData.getLocalBigBgPath());
                binding.pagTop.setRepeatCount(0);
                binding.pagTop.play();
            }
        }
    }
}
