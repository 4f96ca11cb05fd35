/*
 * Shows a bottom-anchored sheet built from a pop-tips bean and an account id passed through
 * fragment arguments, and lets the user start a friend-removal check on that account. showPopTips
 * packs both values into arguments and shows the dialog. onViewCreated reads them back, fills the
 * texts and wires the buttons. The main button shows a loading state and calls the
 * ContactPresenter, which receives this dialog as its view. The presenter's showPopTips callback
 * then closes the dialog.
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
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogSendContactBinding;
import app.chat.presenter.ContactPresenter;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ChatShareInfo;
import com.calvodor.nayo.lib.model.ContactListInfo;
import com.calvodor.nayo.lib.model.InviteInfo;
import com.calvodor.nayo.lib.model.PhoneContact;
import com.calvodor.nayo.lib.model.ReceiptData;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.ContentDialogInfo;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import decoding.DecoderHolder;
import contract.PopTipsView;
import listener.SingleClickListener;

public class PopTipsDialog extends BaseDialogFragment<ContactPresenter> implements PopTipsView {

    /**
     * View binding, set in inflateView and read by onViewCreated and by the insets listener.
     */
    public DialogSendContactBinding binding;
    /**
     * Both fields are filled from arguments in onViewCreated; accountId is the value later passed
     * to removeFriendChecked.
     */
    public InviteInfo.PopTipsBean popTips;
    public String accountId;

    /**
     * The bean is stored as Serializable under one decoded key and the account id under another,
     * then the dialog is shown under a decoded tag.
     */
    public static void showPopTips(FragmentManager manager, InviteInfo.PopTipsBean popTips, String accountId) {
        PopTipsDialog dialog = new PopTipsDialog();
        Bundle extra = new Bundle();
        extra.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), popTips);
        extra.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), accountId);
        dialog.setArguments(extra);
        dialog.show(manager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ContactPresenter createPresenter() {
        // The presenter reports back to this dialog through the PopTipsView callbacks below.
        return new ContactPresenter((MvpView) this);
    }

    /**
     * Set the popup window attribute
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width and content height, pinned to the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSendContactBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the bottom-slide theme, set in onCreate so it applies before the
        // dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bars = WindowInsetsUtils.getSystemBarInsets(insets);
                // Sizes the bottom spacer to the system bar bottom inset so the buttons sit above
                // the navigation bar; a zero inset collapses it.
                binding.bottomBar.getLayoutParams().height = bars.bottom;
                return insets;
            }
        });
        // Only one key's presence is checked here; a missing bundle or key closes the dialog
        // before any view is filled.
        if (getArguments() == null || !getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            dismissAllowingStateLoss();
            return;
        }
        accountId = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        popTips =(InviteInfo.PopTipsBean) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // A null bean, for example a key that is present but holds null, also closes the dialog.
        if (popTips == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.title.setText(popTips.getTitle());
        binding.content.setText(popTips.getContent());
        // The bean's button name goes on secondAction and its sub-button name on the primary
        // action button.
        binding.secondAction.setText(popTips.getBtnName());
        binding.action.setText(popTips.getSubBtnName());
        // Shows loading, then sends the account id to the presenter; the dialog stays open until
        // the presenter calls back.
        binding.action.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                presenter.removeFriendChecked(accountId);
            }
        });
        binding.secondAction.setOnClickListener(new PopTipsDismissListener(this));
    }

    /**
     * This dialog ignores the contact-list, contact-card, content-dialog, image-preview and
     * tip-message callbacks of the shared view contract.
     */
    @Override
    public void onContactList(ContactListInfo data) {

    }

    @Override
    public void onContactCardUpdated(final IMMessageInfo route, PhoneContact contact) {

    }

    @Override
    public void showPopTips(InviteInfo info) {
        // Any pop-tips result from the presenter closes this dialog and the passed info is not
        // read; the state-loss variant avoids an exception if the host state is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showContentDialog(ContentDialogInfo content) {

    }

    @Override
    public void onImagePreview(ReceiptData receiptData) {

    }

    @Override
    public void onTipsMessageBound(IMMessageInfo message, ChatShareInfo shareInfo) {
    }

}
