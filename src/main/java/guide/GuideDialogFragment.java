/*
 * Shows a full-screen dialog that lists the guide message's users in a two-column grid, all
 * checked at first, and sends a message to the checked users through the chat presenter. Setup
 * runs in onViewCreated. It reads the guide response from the arguments, dismisses at once if it
 * is missing, then wires the adapter, the click handlers and an event bus handler, and finally
 * binds the data. Checked state lives on each GuideUser, and both getSelectedIds and
 * getSelectedAvatars read it. The dialog joins NotificationGuideQueue in onCreate and leaves it in
 * onDismiss. On a successful send it shows a push notice and dismisses itself.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.model.GuideUser;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import listener.SingleClickListener;
import contract.GuideBView;
import app.binding.DialogChatGuideBinding;
import app.dialog.PushNoticeDialog;
import app.event.DataEvent;
import image.ImageLoader;
import listener.OnItemChildClickListener;
import app.chat.presenter.ChatPresenter;
import decoding.DecoderHolder;
import app.ui.DecodedAppender;

import java.util.ArrayList;
import java.util.List;

public class GuideDialogFragment extends BaseDialogFragment<ChatPresenter> implements GuideBView {
    public DialogChatGuideBinding binding;
    public BaseQuickAdapter<GuideUser, BaseViewHolder> adapter;
    /**
     * Set only from the arguments in onViewCreated. Every handler below reads it without a null
     * check, because onViewCreated returns before wiring any handler when it is null.
     */
    public GuideMsgResponse guideData;
    /**
     * Despite the name, this holds every user of the guide message, checked or not. The adapter is
     * built on this same list, so clearing and refilling it and then calling notifyDataSetChanged
     * updates the grid.
     */
    public final ArrayList<GuideUser> selectedUsers = new ArrayList<>();

    /**
     * Stores the response as a Serializable argument, so it is restored with the fragment, then
     * shows the dialog under a decoded tag.
     */
    public static void show6(FragmentManager fm, GuideMsgResponse d) {
        GuideDialogFragment dialog = new GuideDialogFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), d);
        dialog.setArguments(arg);
        dialog.show(fm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window win) {
        super.setupWindow(dialog, win);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        win.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatGuideBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with removeDialog in onDismiss, so the queue tracks this dialog from creation
        // until dismissal.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        NotificationGuideQueue.removeDialog(this);
        // Removal comes first, so the next queued dialog is chosen with this one already gone from
        // the queue.
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
            guideData = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // Returning here leaves the adapter, listeners and bound data unset. A dialog without a
        // guide message never shows content.
        if (guideData == null || guideData.getGuideMsg() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Pushes the close icon below the system bars: top margin = inset top + 26dp. For example,
        // a 72px status bar at density 3 gives 72 + 78 = 150px. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                if (getContext() != null) {
                    int topPadding = DisplayUtils.dpToPx(getContext(), 26.0F);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.closeIcon.getLayoutParams();
                    lp.topMargin = systemBars.top + topPadding;
                }
                return insets;
            }
        });
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapter = new BaseQuickAdapter<GuideUser, BaseViewHolder>(R.layout.item_guide_d_user_info, selectedUsers) {
            {
                // Registers the check icon so its taps reach the item child click listener set
                // below.
                addChildClickViewIds(R.id.iv_pop_chat_guide_d_check);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, GuideUser item) {
                ImageLoader.loadAvatar((ImageView) helper.getView(R.id.iv_user_avatar), item.getAvatarGif(), 0, 0);
                helper.setText(R.id.tv_user_nick, item.getNickName());
                // With no distance, the age is followed by a decoded suffix. Otherwise it reads
                // age, a decoded separator, then the distance. For example, age 24 and distance "3
                // mi" give "24", the separator, then "3 mi".
                helper.setText(R.id.tv_age_mile, TextUtils.isEmpty(item.getDistanceMile()) ? DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{}, new StringBuilder().append(item.getAge())) : (item.getAge() + DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}) + item.getDistanceMile()));
                ImageView checkView = helper.getView(R.id.iv_pop_chat_guide_d_check);
                if (item.isSelected()) {
                    checkView.setImageResource(R.mipmap.icon_checked_circle);
                } else {
                    checkView.setImageResource(R.mipmap.icon_check_gray_circle);
                }
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, GuideUser item, @NonNull List<?> payloads) {
                super.convert(helper, item, payloads);
                if (!payloads.isEmpty()) {
                    if (TextUtils.equals(payloads.get(0).toString(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                        ImageView checkView = helper.getView(R.id.iv_pop_chat_guide_d_check);
                        if (item != null && item.isSelected()) {
                            checkView.setImageResource(R.mipmap.icon_checked_circle);
                        } else {
                            checkView.setImageResource(R.mipmap.icon_check_gray_circle);
                        }
                    }
                }
            }
        };
        binding.list.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks the item up through the fragment's adapter field. getItemOrNull gives null
                // for a stale or out-of-range position, so the click is ignored.
                GuideUser user = GuideDialogFragment.this.adapter.getItemOrNull(position);
                if (user == null) return;
                if (view.getId() == R.id.iv_pop_chat_guide_d_check) {
                    user.setSelected(!user.isSelected());
                    // The payload comes from the same decode call the payload convert compares
                    // against, so only the check icon of this row is refreshed.
                    adapter.notifyItemChanged(position, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The close icon is only visible when the action type is 1, as set in bindGuideData.
        binding.closeIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.actionButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (guideData.getGuideMsg() == null) {
                    dismissAllowingStateLoss();
                    return;
                }
                // An empty id string means no user is checked, so a toast is shown and no request
                // is made.
                String ids = getSelectedIds();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.please_check_a_chat_partner), 0);
                    return;
                }
                showLoading();
                List<String> avatars = getSelectedAvatars();
                // Only the first checked user's avatar is sent, or an empty string when none is
                // checked.
                String v1 = CollectionUtils2.isNotEmpty(avatars) ? avatars.get(0) : "";
                presenter.sendAndRecordMessage(ids, v1, "", guideData.getGuideMsg().getBtnFrom(), true, true, ChatLeftActionType.ChatGuideD);
            }
        });

        // A tap on the background also sends, with true as the flag. Unlike the action button,
        // nothing happens when no user is checked.
        binding.rootView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendGuideMessage(true);
            }
        });

        // The handler is registered against this fragment. A DataEvent whose type equals the
        // ChatGuideD ordinal triggers a send with the flag set to false.
        EventBus.registerEvent(GuideDialogFragment.this, new EventHandler<DataEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DataEvent data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().getType() == ChatLeftActionType.ChatGuideD.ordinal()) {
                        sendGuideMessage(false);
                    }
                }
            }
        });

        // Runs last because it calls notifyDataSetChanged on the adapter created above.
        bindGuideData();
    }

    /**
     * Sends to the checked users, passing the flag to the presenter. It does nothing when the
     * guide message is gone or no user is checked, and then no loading is shown.
     */
    public final void sendGuideMessage(boolean v) {
        if (guideData.getGuideMsg() != null) {
            String ids = getSelectedIds();
            List<String> avatars = getSelectedAvatars();
            String v1 = CollectionUtils2.isNotEmpty(avatars) ? avatars.get(0) : "";
            if (!TextUtils.isEmpty(ids)) {
                showLoading();
                presenter.sendAndRecordMessage(ids, v1, "", guideData.getGuideMsg().getBtnFrom(), v, true, ChatLeftActionType.ChatGuideD);
            }
        }
    }

    private void bindGuideData() {

        GuideMessage msgData = guideData.getGuideMsg();
        // Action type 1 makes the dialog closable by the icon, back press and outside touch. Any
        // other value hides the icon and disables both ways of cancelling.
        if (msgData.getActionType() == 1) {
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
        // Falls back to a built-in subtitle when the message has none. An empty button name keeps
        // the layout's button text.
        if (TextUtils.isEmpty(msgData.getSubTitle())) {
            binding.subContent.setText(R.string.high_quality_girls_carefully_selected_for_you);
        } else {
            binding.subContent.setText(msgData.getSubTitle());
        }
        if (!TextUtils.isEmpty(msgData.getBtnName())) {
            binding.actionButton.setText(msgData.getBtnName());
        }

        // Refills the list from the message and checks every user. An empty or null user list
        // leaves the grid empty.
        selectedUsers.clear();
        if (CollectionUtils2.isNotEmpty(msgData.getUsers())) {
            selectedUsers.addAll(msgData.getUsers());
        }

        for (int i = 0; i < selectedUsers.size(); i++) {
            selectedUsers.get(i).setSelected(true);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Joins the account ids of checked users in list order, appending the decoded separator after
     * each one. For example, with ids 1 (checked), 2 (unchecked) and 3 (checked), it builds "1",
     * separator, "3", separator, then drops the final character.
     */
    public final String getSelectedIds() {
        StringBuilder ids = new StringBuilder();

        for (int i = 0; i < selectedUsers.size(); i++) {
            if (selectedUsers.get(i).isSelected()) {
                ids.append(selectedUsers.get(i).getAccountId());
                ids.append(DecoderHolder.DECODER.decode(new byte[]{(byte) 0xc5}, new byte[]{}));
            }
        }

        // Guards deleteCharAt against an empty builder, where index -1 would throw. In that case
        // it returns "".
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Uses the same filter and order as getSelectedIds, so index 0 belongs to the first checked
     * id.
     */
    public final List<String> getSelectedAvatars() {
        List<String> avatars = new ArrayList<>();

        for (int i = 0; i < selectedUsers.size(); i++) {
            if (selectedUsers.get(i).isSelected()) {
                avatars.add(selectedUsers.get(i).getAvatarGif());
            }
        }
        return avatars;
    }

    @Override
    public void hideLoading() {}

    @Override
    public void showError(String msg) {}

    @Override
    public void onSendSuccess() {
        List<String> avatars = getSelectedAvatars();
        String msg = getString(R.string.message_sent_successfully);
        // The plural wording is used when more than one user was checked.
        if (avatars.size() > 1) {
            msg = getString(R.string.messages_sent_successfully);
        }
        if (getActivity() != null) {
            // Shown on the activity's fragment manager, so the notice does not depend on this
            // dialog, which is dismissed next.
            PushNoticeDialog.show(getActivity().getSupportFragmentManager(), new NotifyMessage.Builder().setNotify(avatars, msg).setLocalGotoUrl(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})).build());
        }
        // Dismissing runs onDismiss, which lets the queue show its next dialog.
        dismissAllowingStateLoss();
    }

}
