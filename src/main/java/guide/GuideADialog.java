/*
 * Shows a full-screen guide card built from one GuideMessage. show5 puts the message into the
 * fragment arguments and shows the dialog. onViewCreated reads the message back and dismisses at
 * once if it is absent; otherwise it fills the views through bindData and wires the two buttons.
 * The instance registers with NotificationGuideQueue in onCreate, and on dismissal it removes
 * itself and asks the queue to show the next entry, so guide dialogs appear one after another.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import listener.SingleClickListener;
import app.binding.ChatGuideBoxBinding;
import image.ImageLoader;
import decoding.DecoderHolder;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GuideADialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Set only in onViewCreated from the arguments; bindData and the button handlers assume it is
     * non-null once that check has passed.
     */
    public GuideMessage guideData;
    public ChatGuideBoxBinding binding;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // The window is full-screen, and cancelling by back press or outside tap is disabled, so
        // the dialog closes only through its buttons or a dismiss call.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatGuideBoxBinding.inflate(inflater, container, false);
        return binding.rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            guideData = (GuideMessage) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));

        }

        // Without a message there is nothing to show, so the dialog closes itself and skips
        // binding and listener setup.
        if (guideData == null) {
            dismissAllowingStateLoss();
            return;

        }
        bindData();


        binding.boxBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the chat only when an account id exists; the dialog is dismissed either
                // way.
                if (guideData != null && guideData.getAccountId() != null) {
                    ChatNavigator.openChat(getContext(), guideData.getAccountId(), guideData.getBtnFrom());
                }
                dismissAllowingStateLoss();
            }
        });
        binding.boxSubBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public final void bindData() {
        // The background image is blurred with radius 25 and sampling 4 before display.
        ImageLoader.loadWithTransformation(binding.boxImage, guideData.getImgUrl(),
                new BlurTransformation(25, 4));
        binding.boxBtn.setText(guideData.getBtnName());
        binding.boxTitle.setText(guideData.getTitle());
        binding.boxContent.setText(guideData.getContent());
        binding.boxSubContent.setText(guideData.getSubTitle());
    }

    public static void show5(FragmentManager fragmentManager, GuideMessage guideMessage) {
        // Packs the message into the arguments so onViewCreated can read it back, including after
        // the fragment is recreated.
        GuideADialog dialog = new GuideADialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), guideMessage);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

}
