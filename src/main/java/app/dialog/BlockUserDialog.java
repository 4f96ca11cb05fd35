/*
 * Bottom-sheet menu for one account, offering block, report and close actions. newInstance packs
 * the account id and nickname into the arguments under decoded keys, and onViewCreated reads them
 * back, shows the nickname and wires the actions. Block hands off to BlockAccountDialog through
 * the host activity's fragment manager, report launches ReportActivity with a type code and the
 * account id, and every tap dismisses this menu. The fragment is also the BlockView of an
 * AccountPresenter; that view's success callback shows a toast, posts a UserEvent for the account
 * and dismisses.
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
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.ToastUtils;
import app.base.BaseDialogFragment;
import app.pelnovel.ReportActivity;
import app.chat.presenter.AccountPresenter;
import decoding.StringDecoder;
import app.event.UserEvent;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import view.BlockView;

/**
 * 屏蔽菜单
 */
public class BlockUserDialog extends BaseDialogFragment<AccountPresenter> implements BlockView {

    /**
     * Read from the arguments in onViewCreated. Both the block and the report hand-offs are
     * skipped when it is null or empty.
     */
    public String accountId;
    public String nickname;

    /**
     * The dialog is returned rather than shown, so the caller must call show itself.
     */
    public static BlockUserDialog newInstance(String accountId, String nickname) {
        BlockUserDialog dialog = new BlockUserDialog();
        Bundle bundle = new Bundle();
        StringDecoder decoder = DecoderHolder.decoder;
        bundle.putString(decoder.decode(new byte[]{}, new byte[]{}), accountId);
        bundle.putString(decoder.decode(new byte[]{}, new byte[]{}), nickname);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public AccountPresenter createPresenter() {
        // The presenter gets this fragment as its view, which is how its success result reaches
        // onReportSuccess.
        return new AccountPresenter((MvpView) this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater,
                               @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_block_user, container, false);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // With decor fitting off and FLAG_LAYOUT_NO_LIMITS set, the window draws behind the system
        // bars. The insets listener below therefore has to add the bottom padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setGravity(Gravity.BOTTOM);
        // Unlike ActionDialog, this menu closes on a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarAppearance(true, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets insets1 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                View content = v.findViewById(R.id.clContent);
                if (content != null) {
                    // Sets left, top and right padding to zero and bottom padding to the
                    // system-bar inset. For example, a 48 px navigation bar gives clContent a
                    // bottom padding of 48.
                    content.setPadding(0, 0, 0, insets1.bottom);
                }
                return insets;
            }
        });

        // Without arguments, both fields stay null, the nickname view is never set, and each
        // action only dismisses.
        if (getArguments() != null) {
            StringDecoder decoder = DecoderHolder.decoder;
            accountId = getArguments().getString(decoder.decode(new byte[]{}, new byte[]{}));
            nickname = getArguments().getString(decoder.decode(new byte[]{}, new byte[]{}));
            TextView tvNick = view.findViewById(R.id.tv_nick);
            tvNick.setText(nickname);
        }

        view.findViewById(R.id.tv_block).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Also requires a non-null host activity, because its fragment manager hosts the
                // block dialog. This menu is dismissed whether or not the block dialog opens.
                if (!TextUtils.isEmpty(accountId) && getActivity() != null) {
                    BlockAccountDialog.showBlockDialog(getActivity().getSupportFragmentManager(), accountId);
                }
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.tv_report).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(accountId)) {
                    // Passes the fixed type code 1 to ReportActivity together with the account id.
                    startTypedActivity(1);
                }
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void blockUser() {
        showLoading();
        presenter.requestAccountStatus(accountId);
    }

    @Override
    public void onReportSuccess() {
        // Runs when the presenter reports success. It posts the UserEvent globally so that other
        // screens can react to this account, then closes the menu.
        ToastUtils.showResToast(getContext(), R.string.blocked, Toast.LENGTH_SHORT);
        EventBus.sendEventGlobal(new UserEvent(accountId));
        dismissAllowingStateLoss();
    }

    /**
     * Puts the type and the account id under two decoded extra keys and starts ReportActivity from
     * this fragment's context.
     */
    public final void startTypedActivity(int type) {
        Intent intent = new Intent(getContext(), ReportActivity.class);
        StringDecoder decoder = DecoderHolder.decoder;
        intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(decoder.decode(new byte[]{}, new byte[]{}), accountId);
        startActivity(intent);
    }

}
