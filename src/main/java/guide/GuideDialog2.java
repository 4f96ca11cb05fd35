/*
 * Shows a top-anchored, undimmed banner dialog for a GuideMsgResponse passed through the fragment
 * arguments, with an avatar, title text and an action button that opens a chat with the message's
 * account. show7 stores the response and shows the dialog; onViewCreated restores it, dismisses at
 * once if it or its guide message is missing, sets up the status-bar inset and click listeners,
 * and then calls updateContent to fill the views. onCreate pushes the instance onto
 * NotificationGuideQueue, and onDismiss removes it and asks the queue for the next entry.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogChatGuideFBinding;
import app.chat.presenter.ChatPresenter;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.util.Locale;

public class GuideDialog2 extends BaseDialogFragment<BasePresenter> {

    /**
     * Stores the response under the key that onViewCreated reads back, and shows the dialog with a
     * tag.
     */
    public static void show7(FragmentManager fm, GuideMsgResponse data) {
        GuideDialog2 dialog = new GuideDialog2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Assigned only in onViewCreated; the listeners are attached only once it and its guide
     * message are known non-null.
     */
    public GuideMsgResponse data;
    public DialogChatGuideFBinding binding;


    private void updateContent() {

        GuideMessage guideData = data.getGuideMsg();

        // Action type 1 shows the close icon and lets back press or an outside touch cancel the
        // dialog; any other value hides the icon and blocks both, so the user leaves through the
        // action button or the banner itself.
        if (guideData.getActionType() == 1) {
            binding.ivClose.setVisibility(View.VISIBLE);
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

        ImageLoader.loadImage(binding.ivAvatar, guideData.getAvatarGif(), 0, 0);
        binding.tvTitle.setText(guideData.getContent());
        // A non-empty button name from the message is used as is; otherwise a decoded template is
        // formatted with one of two decoded words chosen by the message's sex.
        if (!TextUtils.isEmpty(guideData.getBtnName())) {
            binding.btnAction.setText(guideData.getBtnName());
        } else {
            String matchLabel = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            // TextUtils.equals accepts a null sex, which selects the second word.
            String sex = TextUtils.equals(guideData.getSex(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                    ? matchLabel : DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            // Locale.ENGLISH keeps the formatted label independent of the device locale.
            binding.btnAction.setText(String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), sex));
        }

    }


    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width, height wrapped to content, pinned to the top with no dimming, so the screen
        // behind stays visible and usable like a notification banner.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0f);
        window.setGravity(Gravity.TOP);
        setStatusBarAppearance(false, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatGuideFBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_top_slide);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        NotificationGuideQueue.removeDialog(this);
        // The instance is removed before showNext, so the queue does not pick this dialog again.
        NotificationGuideQueue.showNext();
    }

    public ChatPresenter getTracker() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                data = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (data == null || data.getGuideMsg() == null) {
            // Dismisses without a response or guide message and skips all listener setup.
            dismissAllowingStateLoss();
            return;
        }

        //沉浸模式，自适应手机状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.ivClose.getLayoutParams();

                // Moves the close icon below the status bar; the insets are returned unconsumed.
                params.topMargin = systemBars.top;

                return insets;
            }
        });


        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.btnAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // If the guide message has since become null, the dialog only closes; otherwise it
                // opens the chat first and then dismisses.
                if (data.getGuideMsg() == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                ChatNavigator.openChat(getContext(), data.getGuideMsg().getAccountId(), data.getGuideMsg().getBtnFrom());
                dismissAllowingStateLoss();
            }
        });
        // A tap anywhere on the banner acts like the button, except that a null guide message
        // leaves the dialog open.
        binding.rootLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (data.getGuideMsg() == null) {
                    return;
                }
                ChatNavigator.openChat(getContext(), data.getGuideMsg().getAccountId(), data.getGuideMsg().getBtnFrom());
                dismissAllowingStateLoss();
            }
        });
        // Runs last because it can change cancelability on the dialog that now exists.
        updateContent();
    }
}
