/*
 * Shows a bottom-anchored confirmation dialog for blocking one account. The account id travels in
 * the fragment arguments from showBlockDialog to onViewCreated. The window is drawn edge to edge,
 * so an insets listener pads the content above the system bars. consentText only closes the
 * dialog, while cancelText starts the block request through an AccountPresenter that receives this
 * dialog as its BlockView. When onBlockSuccess is called, the dialog shows a toast, broadcasts a
 * UserEvent for the account and closes.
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
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.SystemAlertDialogBinding;
import app.chat.presenter.AccountPresenter;
import app.event.UserEvent;
import view.BlockView;
import listener.SingleClickListener;
import decoding.DecoderHolder;

public class BlockAccountDialog extends BaseDialogFragment<AccountPresenter> implements BlockView {

    public SystemAlertDialogBinding binding;
    /**
     * Stays null when the dialog is shown without arguments. It is read in onViewCreated and used
     * both for the request and for the UserEvent sent on success.
     */
    public String accountId;

    public static void showBlockDialog(FragmentManager fm, String accountId) {
        BlockAccountDialog popupDialog = new BlockAccountDialog();
        Bundle bundle = new Bundle();
        // The key written here has to match the key read back in onViewCreated, or accountId stays
        // null.
        bundle.putString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), accountId);
        popupDialog.setArguments(bundle);
        popupDialog.show(fm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void onBlockSuccess() {
        ToastUtils.showResToast(getContext(), R.string.blocked, 0);
        // Other screens learn about the block through this global event, which carries the id read
        // from the arguments.
        EventBus.sendEventGlobal(new UserEvent(this.accountId));
        dismissAllowingStateLoss();
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Drawing behind the system bars is why the insets listener in onViewCreated adds bottom
        // padding; without that padding the buttons could sit under the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // -1 is MATCH_PARENT, so the sheet spans the full width and is only as tall as its
        // content.
        window.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        setStatusBarAppearance(true, true);
    }


    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SystemAlertDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME. It is set in onCreate because the style must
        // be in place before the dialog is created.
        setStyle(2, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                if (binding != null) {
                    // Returning the insets unconsumed lets other views still see them. With a 48
                    // px navigation bar, contentLayout gets 48 px of bottom padding.
                    binding.contentLayout.setPadding(0, 0, 0, systemBarInsets.bottom);
                }
                return insets;
            }
        });

        if (getArguments() != null) {
            this.accountId = getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }

        // The shared alert layout is adapted here: the close icon is hidden, and the scroll body,
        // consent text and cancel text are shown with decoded labels.
        binding.closeImage.setVisibility(View.GONE);
        binding.titleText.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.notifyScroll.setVisibility(View.VISIBLE);
        binding.bodyText.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.consentText.setVisibility(View.VISIBLE);
        binding.consentText.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.cancelText.setVisibility(View.VISIBLE);
        binding.cancelText.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));

        binding.consentText.setOnClickListener(new BlockDismissListener(this));

        binding.cancelText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                blockAccount();
            }
        });
    }

    public final void blockAccount() {
        showLoading();
        // The id goes to the presenter as it is, so it is null if the dialog was shown without
        // arguments.
        this.presenter.requestAccountStatus(accountId);
    }
}
