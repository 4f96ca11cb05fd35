/*
 * Shows a full-screen guide dialog for a GuideMsgResponse passed in the fragment arguments,
 * offering a grid of preset phrases and a text box for sending a quick message to another account.
 * show8 stores the response in a Bundle and shows the dialog; onViewCreated reads it back,
 * dismisses at once if it or its guide message is missing, then wires the grid adapter, inset
 * handling and send listeners before calling updateView to fill the avatar, close button and
 * phrase list. Every send path calls ChatNavigator.sendQuickMessage and then dismisses. onCreate
 * pushes the instance onto NotificationGuideQueue, and onDismiss removes it and asks the queue to
 * show the next entry.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseDialogFragment;
import app.binding.ChatGuideDialogView;
import app.chat.presenter.ChatPresenter;
import app.home.adapter.QuickReplyAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.model.PhraseItem;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChatPhraseDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Keeps the response as a Serializable argument so it survives fragment recreation; the key
     * must match the one onViewCreated reads back.
     */
    public static void show8(FragmentManager fm, GuideMsgResponse data) {
        ChatPhraseDialog dialog = new ChatPhraseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Assigned only in onViewCreated, and the listeners are attached only after it is checked
     * non-null, so they can dereference it.
     */
    public GuideMsgResponse data;
    public ChatGuideDialogView binding;
    /**
     * Created in onViewCreated over phrases; updateView refills that list in place and notifies
     * this adapter, so the list instance must never be replaced.
     */
    public QuickReplyAdapter adapter;
    /**
     * Shared with the adapter by reference, which is why it is final and is cleared and refilled
     * instead of reassigned.
     */
    public final List<PhraseItem> phrases = new ArrayList<>();


    /**
     * Dereferences data and adapter, so it must run only after onViewCreated has checked the one
     * and created the other.
     */
    private void updateView() {

        GuideMessage guideData = data.getGuideMsg();

        // Action type 1 makes the dialog dismissable, with the close icon shown and back press or
        // an outside touch cancelling it; any other value hides the icon and blocks both, so the
        // user can leave only through a send action.
        if (guideData.getActionType() == 1) {
            binding.ivClose.setVisibility(View.VISIBLE);
            // getDialog returns null when the fragment has no dialog, so the cancel flags are set
            // only when one exists.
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

        String sex = DecoderHolder.Messages.decode(new byte[]{83}, new byte[]{});

        // equals is called on the decoded constant, so a null sex from the message falls through
        // to the he-likes-you icon instead of throwing.
        if (sex.equals(guideData.getSex())) {
            binding.ivLike.setImageResource(R.mipmap.icon_she_like_you);
        } else {
            binding.ivLike.setImageResource(R.mipmap.icon_he_like_you);
        }

        String[] phraseStrings = new String[]{};
        // Cleared first so that a repeated call replaces the phrases instead of appending a second
        // set.
        phrases.clear();
        for (int i = 0; i < 4; i++) {
            String phraseString = phraseStrings[i];
            PhraseItem temp = new PhraseItem();
            temp.setType(1);
            temp.setName(phraseString);
            phrases.add(temp);
        }

        // The adapter holds phrases by reference, so a full refresh is enough to show the rebuilt
        // items.
        adapter.notifyDataSetChanged();

    }


    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Fills the screen in both directions; the inset listener in onViewCreated then keeps the
        // close icon and edit box clear of the system bars and keyboard.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public ChatPresenter getTracker() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the dialog framework adds the
        // returned root itself.
        binding = ChatGuideDialogView.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the removal in onDismiss, so each instance the queue holds is taken out
        // again when it closes.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removal comes before showNext, so the queue no longer holds this instance when it picks
        // the next dialog.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                // A missing key leaves data null, which the check below turns into an immediate
                // dismiss.
                data = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (data == null || data.getGuideMsg() == null) {
            // dismissAllowingStateLoss does not throw if state is already saved, and the return
            // skips all listener setup.
            dismissAllowingStateLoss();
            return;
        }

        // Four columns, so the four phrase items built in updateView sit in a single row.
        binding.rvChatGChatEdit.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new QuickReplyAdapter(phrases);
        binding.rvChatGChatEdit.setAdapter(adapter);

        // The base bottom margin is read once, before the listener starts overwriting it, so each
        // inset pass starts from the original value instead of compounding. For example, a 16px
        // base plus a 48px navigation bar gives 64px, and the next pass still starts from 16.
        int etBottom = ((ViewGroup.MarginLayoutParams) binding.ctChatGEdit.getLayoutParams()).bottomMargin;

        //沉浸模式，自适应手机状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                if (getContext() != null) {
                    // The close icon sits the status-bar height plus 26dp below the top;
                    // getContext is null once the fragment is detached, so the margin is left
                    // unchanged then.
                    int distance = DisplayUtils.dpToPx(getContext(), 26F);
                    ViewGroup.MarginLayoutParams ivClose = (ViewGroup.MarginLayoutParams) binding.ivClose.getLayoutParams();
                    ivClose.topMargin = systemBars.top + distance;
                }


                int navigationBars = systemBars.bottom;

                int keyboard = etBottom + navigationBars;

                // A visible keyboard replaces the whole margin with the IME bottom inset, which is
                // measured from the screen bottom and so already covers the navigation bar area.
                // For example, a 900px keyboard gives a 900px margin regardless of the base value.
                if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                    keyboard = ime.bottom;
                }

                ViewGroup.MarginLayoutParams etParams = (ViewGroup.MarginLayoutParams) binding.ctChatGEdit.getLayoutParams();
                etParams.bottomMargin = keyboard;


                // The insets are returned unchanged, so they are not consumed here.
                return insets;
            }
        });


        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Shared by the send button and the avatar, so tapping either sends the trimmed text, even
        // when trimming leaves it empty, and then closes the dialog.
        SingleClickListener onSend = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (data.getGuideMsg() == null) {
                    dismissAllowingStateLoss();
                    return;
                }

                GuideMessage guideData = data.getGuideMsg();

                String msg = binding.etChatGEdit.getText().toString().trim();

                ChatNavigator.sendQuickMessage(getContext(), guideData.getOtherAccountId(), guideData.getBtnFrom(), msg);

                dismissAllowingStateLoss();
            }
        };

        binding.tvChatGSend.setOnClickListener(onSend);
        binding.ivAvatar.setOnClickListener(onSend);

        // Tapping a phrase sends its name instead of the typed text; getItemOrNull gives null for
        // an out-of-range position, and then nothing is sent but the dialog still closes.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GuideMessage guideData = data.getGuideMsg();
                if (guideData == null) {
                    return;
                }

                // Qualified with the outer class because the callback parameter named adapter
                // shadows the field.
                PhraseItem phraseItem = ChatPhraseDialog.this.adapter.getItemOrNull(position);

                if (phraseItem != null) {
                    ChatNavigator.sendQuickMessage(getContext(), guideData.getOtherAccountId(), guideData.getBtnFrom(), phraseItem.getName());
                }

                dismissAllowingStateLoss();
            }
        });

        binding.etChatGEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's send key like the send button; returning true marks the
                // action handled, and any other action returns false so the default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (data.getGuideMsg() == null) {
                        dismissAllowingStateLoss();
                        return false;
                    }

                    GuideMessage guideData = data.getGuideMsg();

                    String msg = binding.etChatGEdit.getText().toString().trim();

                    ChatNavigator.sendQuickMessage(getContext(), guideData.getOtherAccountId(), guideData.getBtnFrom(), msg);

                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });


        // Runs last because it notifies the adapter created above and changes cancelability on the
        // live dialog.
        updateView();
    }
}
