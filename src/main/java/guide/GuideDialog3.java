/*
 * Shows a full-screen dialog that presents one recommended user's profile and offers to open a
 * chat with them. show() stores a GuideMsgResponse in the fragment arguments, onViewCreated reads
 * it back, and updateViews renders it; if it is missing, the dialog closes itself. Each instance
 * registers with NotificationGuideQueue when created and, on dismissal, unregisters and asks the
 * queue to show the next one, so these dialogs appear one after another. Tapping the chat button
 * or the background opens the chat and closes the dialog.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import app.binding.DialogChatGuideJBinding;
import app.home.adapter.StringTagAdapter;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class GuideDialog3 extends BaseDialogFragment<BasePresenter> {

    public DialogChatGuideJBinding binding;
    public GuideMsgResponse data;
    public StringTagAdapter adapter;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // The window fills the screen, so the root view covers the whole display and its click
        // listener catches taps anywhere that no child view handles.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatGuideJBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers this instance with the queue at creation, before its view exists.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters this dialog, then asks the queue to show the next one, so each dismissal is
        // what moves the queue forward.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key comes from the same decode call with the same arguments that show() uses when
        // storing the data, so both sides agree on it.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            data = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (data == null || data.getGuideMsg() == null) {
            // The allowing-state-loss variant lets the dialog close even if the host has already
            // saved its state.
            dismissAllowingStateLoss();
        } else {
            binding.rvTags.setLayoutManager(new FlexboxLayoutManager(getContext()));
            // With no item animator, setting the tag list does not play change animations.
            binding.rvTags.setItemAnimator(null);
            adapter = new StringTagAdapter();
            binding.rvTags.setAdapter(adapter);
            // The chat button and the root view run the same action: open the chat, then dismiss.
            binding.tvChat.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    GuideMessage msg = data.getGuideMsg();
                    // The guide message is read again at click time; if it is null, no chat opens,
                    // but the dialog still closes.
                    if (msg != null) {
                        ChatNavigator.startChat(getContext(), msg.getAccountId(), msg.getBtnFrom());
                    }
                    dismissAllowingStateLoss();
                }
            });
            binding.rootView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    GuideMessage msg = data.getGuideMsg();
                    if (msg != null) {
                        ChatNavigator.startChat(getContext(), msg.getAccountId(), msg.getBtnFrom());
                    }
                    dismissAllowingStateLoss();
                }
            });
            binding.ivClose.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismissAllowingStateLoss();
                }
            });

            updateViews();
        }
    }

    /**
     * Requires non-null data, a guide message and the adapter, which holds because it is only
     * called from the branch of onViewCreated where these are set.
     */
    private void updateViews() {
        GuideMessage msg = data.getGuideMsg();
        // Action type 1 lets the user close the dialog; otherwise it can't be dismissed
        if (msg.getActionType() == 1) {
            binding.ivClose.setVisibility(View.VISIBLE);
            // getDialog() can return null, so cancelability is set only when a dialog exists.
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        } else {
            binding.ivClose.setVisibility(View.GONE);
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
        ImageLoader.load(binding.ivAvatar, msg.getAvatarGif(), 0, 0);
        if (!TextUtils.isEmpty(msg.getNickName())) {
            binding.tvNick.setText(msg.getNickName());
            binding.tvNick.setVisibility(View.VISIBLE);
        } else {
            binding.tvNick.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(msg.getAge())) {
            binding.tvAge.setVisibility(View.VISIBLE);
            binding.tvAge.setText(msg.getAge());
        } else {
            binding.tvAge.setVisibility(View.GONE);
        }
        // The badge shows only when the status string equals the enum name, for example "PASS";
        // any other value, including null, hides it.
        if (TextUtils.equals(msg.getRealPersonAuthStatus(), VideoVerifyStatus.PASS.name())) {
            binding.tvAuth.setVisibility(View.VISIBLE);
        } else {
            binding.tvAuth.setVisibility(View.GONE);
        }

        // An empty or missing reason list leaves the adapter unchanged rather than clearing it.
        if (CollectionUtils2.isNotEmpty(msg.getRecReasons())) {
            adapter.setList(msg.getRecReasons());
        }
        // A sex value equal to the decoded constant picks the "she" icon; anything else, including
        // null, picks the "he" icon.
        if (TextUtils.equals(msg.getSex(), DecoderHolder.Messages.decode(new byte[]{51}, new byte[]{}))) {
            binding.ivNearby.setImageResource(R.mipmap.icon_she_is_nearby);
        } else {
            binding.ivNearby.setImageResource(R.mipmap.icon_he_is_nearby);
        }
        // When no button name is given, the button keeps the text from its layout.
        if (!TextUtils.isEmpty(msg.getBtnName())) {
            binding.tvChat.setText(msg.getBtnName());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This dialog has no presenter.
        return null;
    }

    public static void show(FragmentManager manager, GuideMsgResponse data) {
        GuideDialog3 dialog = new GuideDialog3();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        dialog.setArguments(bundle);
        // The fragment tag comes from the same decode helper, called with empty arrays.
        dialog.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

}
