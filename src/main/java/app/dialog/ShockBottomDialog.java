/*
 * Shows a full-width dialog pinned to the bottom of the window, with content from
 * UpdatePhotoGuideBinding. onCreate picks a frameless style with a bottom slide theme, and
 * setupWindow sizes and places the window. inflateView creates the binding. onViewCreated then
 * keeps the content container's bottom padding clear of the system bars.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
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
import app.binding.UpdatePhotoGuideBinding;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

/**
 * 底部弹出的对话框
 */
public class ShockBottomDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView and read by the inset listener in onViewCreated, so it must not be
     * used before the view is inflated.
     */
    public UpdatePhotoGuideBinding binding;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // The window takes the full width and wraps its content in height, and the next line pins
        // it to the bottom edge.
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UpdatePhotoGuideBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, or the frameless style and the
        // slide theme would not take effect.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                // The listener can run while the fragment has no context; in that case the padding
                // is left unchanged.
                if (getContext() != null) {
                    int bottomPaddingPx = DisplayUtils.dpToPx(getContext(), 32.0F);
                    // The bottom padding is set to the inset plus a fixed amount, not added to the
                    // current value, so repeated inset dispatches do not make it grow. For
                    // example, if dpToPx returns 64 and the bottom inset is 48, the padding
                    // becomes 112. Left, top and right padding are kept as they are.
                    binding.clContainer.setPadding(
                            binding.clContainer.getPaddingLeft(),
                            binding.clContainer.getPaddingTop(),
                            binding.clContainer.getPaddingRight(),
                            systemBarInsets.bottom + bottomPaddingPx);
                }
                // The insets are returned unchanged rather than consumed.
                return insets;
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is supplied for this dialog.
        return null;
    }
}
