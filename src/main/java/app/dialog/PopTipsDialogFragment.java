/*
 * Shows a tip as a full-width dialog pinned to the bottom of the screen, with a title, body text
 * and one action button whose only effect is to close it. show stores the PopTipsBean in the
 * arguments, and onViewCreated reads it back, pads the root for the navigation bar and fills the
 * three text views. If the key is missing or the stored tips is null, the dialog dismisses itself
 * as soon as its view is created.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.NoContactDialogBinding;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.InviteInfo;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import decoding.DecoderHolder;

public class PopTipsDialogFragment extends BaseDialogFragment<BasePresenter> {
    private NoContactDialogBinding binding;
    private InviteInfo.PopTipsBean tips;


    /**
     * tips is stored even when null; onViewCreated catches that case and dismisses.
     */
    public static void show(FragmentManager manager, InviteInfo.PopTipsBean tips) {
        PopTipsDialogFragment dialog = new PopTipsDialogFragment();

        Bundle b = new Bundle();

        b.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), tips);
        dialog.setArguments(b);
        dialog.show(manager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has an OnClickListener shape so it can be passed as this::dismissOnClick.
     */
    private void dismissOnClick(View view) {
        dismissAllowingStateLoss();
    }
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog,window);
        // Outside-tap cancelation is not changed here.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false,true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NoContactDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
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

        // Without the key there is nothing to show, so the dialog closes before the inset listener
        // or any view is set up.
        if (getArguments() == null || !getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            dismissAllowingStateLoss();
            return;
        }
        //全面屏自适应处理
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            // Bottom padding of llRoot follows the system-bar bottom inset, and the insets are
            // returned unconsumed.
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // 获取系统栏（状态栏+导航栏）的Insets
                Insets systemBarsInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // 底部留出导航栏高度
                binding.llRoot.setPadding(0, 0, 0, systemBarsInsets.bottom);
                // 返回原始的insets，让子View也能接收到
                return insets;
            }
        });
        // A key stored with a null value passes the check above, which is why null is tested again
        // here.
        tips = (InviteInfo.PopTipsBean) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

        if(tips == null){
            dismissAllowingStateLoss();
            return;
        }

        // A null title, content or button name leaves the matching TextView empty.
        binding.tvTitle.setText(tips.getTitle());
        binding.tvContent.setText(tips.getContent());
        binding.tvAction.setText(tips.getBtnName());
        binding.tvAction.setOnClickListener(this::dismissOnClick);
    }
}
