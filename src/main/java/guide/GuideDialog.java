/*
 * Shows a full-screen dialog that presents one guide message (avatar, name, age, activity,
 * verification, distance and medal tags) and invites the user to open a chat with that account.
 * show3 puts the response into the fragment arguments. onViewCreated reads it back and dismisses
 * at once if it or its message is missing. Otherwise it wires the insets, the tag list, the swipe
 * and the click handlers, then bindGuideMsg fills the views. onCreate registers the dialog with
 * NotificationGuideQueue, and onDismiss unregisters it and asks that queue to show the next entry.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import app.binding.ChatGuideDialogBinding;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import app.home.adapter.StringTagAdapter;
import image.ImageLoader;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

/**
 * Both startChat and bindGuideMsg read guideData without a null check, so they may only run after
 * onViewCreated has passed its guard.
 */
public class GuideDialog extends BaseDialogFragment<BasePresenter> {
    public ChatGuideDialogBinding binding;
    /**
     * The argument key comes from the same DecoderHolder call that onViewCreated uses to read it
     * back, so the two calls must stay identical or the data will not be found.
     */
    public static void show3(FragmentManager fragmentManager, GuideMsgResponse guideData) {
        GuideDialog dialog = new GuideDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), guideData);
        dialog.setArguments(bundle);

        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Created in onViewCreated before bindGuideMsg runs, so setList always has an adapter to fill.
     */
    public StringTagAdapter medalAdapter;
    public GuideMsgResponse guideData;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(70 - 53);
        setStatusBarAppearance(false, false);
    }

    /**
     * An action type of 1 makes the dialog closable: the close icon is shown, and back or outside
     * taps cancel it. Any other value hides the icon and blocks both, so only the chat actions
     * dismiss it.
     */
    public final void bindGuideMsg() {
        GuideMessage guideMessage = guideData.getGuideMsg();
        if (guideMessage.getActionType() == 1) {
            binding.closeIcon.setVisibility(View.VISIBLE);
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        } else {
            binding.closeIcon.setVisibility(View.GONE);
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
        ImageLoader.load(binding.avatar, guideMessage.getAvatarGif(), 0, 0);
        if (!TextUtils.isEmpty(guideMessage.getNickName())) {
            binding.nick.setText(guideMessage.getNickName());
            binding.nick.setVisibility(View.VISIBLE);
        } else {
            binding.nick.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(guideMessage.getAge())) {
            binding.age.setVisibility(View.VISIBLE);
            binding.age.setText(guideMessage.getAge());
        } else {
            binding.age.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(guideMessage.getActiveTime())) {
            binding.onlineStatus.setVisibility(View.GONE);
        } else {
            binding.onlineStatus.setVisibility(View.VISIBLE);
            binding.onlineStatus.setText(guideMessage.getActiveTime());
        }

        // The verified icon appears only when the status string equals the name of
        // VideoVerifyStatus.PASS. Null or any other text hides it.
        if (TextUtils.equals(guideMessage.getRealPersonAuthStatus(), VideoVerifyStatus.PASS.name())) {
            binding.authIcon.setVisibility(View.VISIBLE);
        } else {
            binding.authIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(guideMessage.getDistanceMile())) {
            binding.distance.setVisibility(View.VISIBLE);
            binding.distance.setText(guideMessage.getDistanceMile());
        } else {
            // Uses INVISIBLE rather than GONE, so an empty distance still keeps its space in the
            // layout, unlike the other fields.
            binding.distance.setVisibility(View.INVISIBLE);
        }

        // Medals are set only when the list is non-empty. Otherwise the adapter keeps the list it
        // already had.
        if (CollectionUtils2.isNotEmpty(guideMessage.getMedals())) {
            medalAdapter.setList(guideMessage.getMedals());
        }
        // A sex value equal to the decoded text picks the "her" label. Anything else, including
        // null, falls back to the "he" label.
        if (TextUtils.equals(guideMessage.getSex(), DecoderHolder.Messages.decode(new byte[]{-72}, new byte[]{}))) {
            binding.chatText.setText(R.string.chat_with_her);
        } else {
            binding.chatText.setText(R.string.chat_with_he);
        }

    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatGuideDialogBinding.inflate(inflater, container ,false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers with the queue before the base class runs its own creation.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes this dialog from the queue before asking for the next entry, so showNext runs on
        // a queue that no longer holds it.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the same key as show3 to read the response back out of the arguments.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            guideData = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // When the data is missing, the dialog dismisses and returns early, so no listeners,
        // adapter or bindings are set up.
        if (guideData == null || guideData.getGuideMsg() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Places the close icon 26dp below the system bar inset. For example, if 26dp converts to
        // 78px and the top inset is 72px, the top margin becomes 150px. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @androidx.annotation.NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets (@androidx.annotation.NonNull View v, @androidx.annotation.NonNull WindowInsetsCompat insets) {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                if (getContext() != null) {
                    ViewGroup.LayoutParams layoutParams = binding.closeIcon.getLayoutParams();
                    int topOffset = DisplayUtils.dpToPx(getContext(), 26.0F);
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams MarginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        MarginLayoutParams.topMargin = topOffset + systemBarsInsets.top;
                    }
                    binding.closeIcon.setLayoutParams(layoutParams);
                }
                return insets;
            }
        });
        // A Flexbox layout lets the medal tags wrap onto new lines. Removing the item animator
        // makes list changes appear without animation.
        binding.tagsList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        binding.tagsList.setItemAnimator(null);
        medalAdapter = new StringTagAdapter();
        binding.tagsList.setAdapter(medalAdapter);
        binding.arrow.setOnTouchListener(new View.OnTouchListener() {
            public float mDownX;
            public float mDownY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN records the start position. Each ACTION_MOVE measures how far the
                // finger has risen from it, so a touch going down at y=300 and moving to y=235
                // rises 65px, which passes the 60px threshold and starts the chat.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = event.getX();
                    mDownY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float mCurrentY = event.getY();
                    //上滑
                    if (mDownY - mCurrentY >= 60) {
                        startChat();
                    }
                }

                // Returning true consumes every event, so the arrow receives the whole gesture and
                // not only the first touch.
                return true;
            }
        });

        binding.chatText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startChat();
            }
        });
        binding.closeIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        bindGuideMsg();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Opens the chat using the message's account id and button source, then dismisses the dialog
     * even if the message was null.
     */
    public final void startChat() {
        GuideMessage guideMessage = guideData.getGuideMsg();
        if (guideMessage != null) {
            String from = guideMessage.getAccountId();
            ChatNavigator.openChat(getContext(), from, guideMessage.getBtnFrom());
        }

        dismissAllowingStateLoss();
    }
}
