/*
 * Shows a non-cancellable bottom sheet for one task tip; for option 2 tasks it rolls the
 * description and reward text through shuffled decoys before landing on the real values. showTask
 * passes the tip through arguments. onViewCreated reads it, creates a main-looper Handler and
 * calls bindTask, which sets view visibility by option and, for option 2, fills descTexts and
 * rewardValues and posts the first messages. handleMessage reposts itself one index at a time
 * until each list is used up, and onDetach clears any pending messages. The buttons act on option
 * 2, which opens a link, and option 3, which goes to a chat about the task.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import app.binding.DialogTaskTipPushLayoutBinding;
import app.chat.ChatActivity;
import app.config3.StringTable;
import app.event.TaskEvent;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.model.TaskBoxTip;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskDialog extends BaseDialogFragment<BasePresenter> implements Handler.Callback {

    /**
     * Read from arguments in onViewCreated; if it is still null there, the dialog closes.
     */
    public TaskBoxTip task;
    public DialogTaskTipPushLayoutBinding binding;

    /**
     * A null task leaves the bundle empty, so onViewCreated finds no key and dismisses at once.
     */
    public static void showTask(FragmentManager manager, TaskBoxTip task) {
        TaskDialog dialog = new TaskDialog();
        Bundle bundle = new Bundle();
        if (task != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), task);
        }
        dialog.setArguments(bundle);
        dialog.show(manager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; nothing in this dialog calls one.
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Back presses and outside taps do not close the dialog; only the two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTaskTipPushLayoutBinding.inflate(inflater, null, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before the insets listener and handler are set, so a dialog without a
        // task returns early and sets up neither.
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            task = (TaskBoxTip) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        if (task == null) {
            dismissAllowingStateLoss();
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bars = WindowInsetsUtils.getSystemBarInsets(insets);
                // The spacer is at least 1 px tall, even when the bottom inset is zero.
                binding.bottomBar.getLayoutParams().height = Math.max(bars.bottom, (int)1);
                return insets;
            }
        });
        // The handler must exist before bindTask, which posts messages to it for option 2 tasks.
        // Running on the main looper lets handleMessage update views directly.
        handler = new Handler(Looper.getMainLooper(), this);
        bindTask();
        binding.tvPopupOk.setOnClickListener(new SingleClickListener(1000L) {
            @Override
            public void onSingleClick(View v) {
                // Option 2 opens the task's link when one is set; every option then closes the
                // dialog.
                if (task != null && task.getOption() == 2) {
                    // Visit the outbound link
                    if (!TextUtils.isEmpty(task.getGotoUrl())) {
                        ChatNavigator.openUrl(getActivity(), task.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvPopupCancel.setOnClickListener(new SingleClickListener(1000L) {
            @Override
            public void onSingleClick(View v) {
                if (task != null && task.getOption() == 3) {
                    // The peer is whichever side of the task is not the current account
                    String mCurrentAccountId = KeyValueStore.getDefaultInstance().getString(StringTable.accountIdKey);
                    String fromAccount = task.getToAccount();
                    if (TextUtils.equals(fromAccount, mCurrentAccountId))
                        fromAccount = task.getFromAccount();
                    // Without a task id nothing is sent or opened, but the dialog still closes.
                    // Inside a ChatActivity the event is broadcast globally; elsewhere a chat with
                    // the peer is opened with the task id.
                    if (!TextUtils.isEmpty(task.getTaskId()))
                        if (getActivity() instanceof ChatActivity) {
                            EventBus.sendEventGlobal(new TaskEvent(fromAccount, task.getTaskId()));
                        } else {
                            ChatNavigator.openChatWithTask(getActivity(), fromAccount, task.getTaskId());
                        }
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Fills every view from task. The three middle rows start hidden, and each is shown only when
     * its data applies.
     */
    private void bindTask() {
        if (task == null) {
            return;
        }
        if (TextUtils.isEmpty(task.getText())) {
            binding.tvPopupNotifyTitle.setVisibility(View.GONE);
        } else {
            binding.tvPopupNotifyTitle.setVisibility(View.VISIBLE);
            binding.tvPopupNotifyTitle.setText(task.getText());
        }

        binding.tvPopupTaskContent.setVisibility(View.GONE);
        binding.tvPopupTaskTips.setVisibility(View.GONE);
        binding.tvRewards.setVisibility(View.GONE);

        // Option 3 shows only the tips line; content and rewards stay hidden whatever the task
        // holds.
        if (task.getOption() == 3) {
            binding.tvPopupTaskTips.setVisibility(View.VISIBLE);
            binding.tvPopupTaskTips.setText(task.getTips());
        } else {
            if (!TextUtils.isEmpty(task.getTask())) {
                binding.tvPopupTaskContent.setVisibility(View.VISIBLE);
                binding.tvPopupTaskContent.setText(task.getTask());
            }

            // A null, zero or negative reward keeps the rewards row hidden. The suffix switches
            // when the reward is below 2: a reward of 1 takes the second decoded string, and 3
            // keeps the first.
            if (task.getReward() != null && task.getReward() > 0) {
                binding.tvRewards.setVisibility(View.VISIBLE);
                String currency = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                if (task.getReward() < 2) {
                    currency = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                }
                SpanTextBuilder builder = new SpanTextBuilder();
                builder.append(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                builder.appendStyle(task.getReward() + currency, 1);
                binding.tvRewards.setText(builder.builder);
            }

            // Descriptions start rolling now and rewards 300 ms later, each from index 0; the
            // static text set above shows until the first message runs.
            if (task.getOption() == 2) {
                prepareDescs();
                prepareRewards();
                handler.sendMessage(Message.obtain(handler, MSG_DESC_REFRESH, 0));
                handler.sendMessageDelayed(Message.obtain(handler, MSG_REWARD_REFRESH, 0), 300);
            }
        }

        // An empty or null button label falls back to the got_it string.
        binding.tvPopupOk.setText(task.getButton());
        if (TextUtils.isEmpty(task.getButton())) {
            binding.tvPopupOk.setText(getString(R.string.got_it));
        }
        if (TextUtils.isEmpty(task.getViceButton())) {
            binding.tvPopupCancel.setVisibility(View.GONE);
        } else {
            binding.tvPopupCancel.setVisibility(View.VISIBLE);
            binding.tvPopupCancel.setText(task.getViceButton());
        }
    }

    @Override
    public void onDetach() {
        // Drops every queued roll message so none runs after the fragment leaves its activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetach();
    }

    /**
     * Message codes; msg.obj carries the list index to show as a boxed Integer.
     */
    final static int MSG_DESC_REFRESH = 0;
    final static int MSG_REWARD_REFRESH = 1;
    public boolean started = false;

    // Steps through the shuffled descriptions and rewards; the last entry is the real one.
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Each step shows entry idx and queues idx + 1; once idx reaches the list size the chain
        // stops. With six entries, descriptions change every 400 ms and reach the last one 2000 ms
        // after the first, while rewards step every 350 ms from 300 ms and reach the last one at
        // 2050 ms.
        if (msg.what == MSG_DESC_REFRESH) {
            int idx = (int) msg.obj;
            if (idx < descTexts.size()) {
                String text = descTexts.get(idx);
                if (binding.tvPopupTaskContent != null) {
                    binding.tvPopupTaskContent.setText(text);
                }
                handler.sendMessageDelayed(Message.obtain(handler, MSG_DESC_REFRESH, idx + 1), 400);
            }
        } else if (msg.what == MSG_REWARD_REFRESH) {
            int idx = (int) msg.obj;
            if (idx < rewardValues.size()) {
                int reward = rewardValues.get(idx);
                if (binding.tvRewards != null) {
                    // Same suffix rule as bindTask: a value below 2 uses the second decoded
                    // string.
                    String currency = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    if (reward < 2) {
                        currency = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                    }
                    SpanTextBuilder builder = new SpanTextBuilder();
                    builder.append(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    builder.appendStyle(reward + currency, 1);
                    binding.tvRewards.setText(builder.builder);
                }
                handler.sendMessageDelayed(Message.obtain(handler, MSG_REWARD_REFRESH, idx + 1), 350);
            }
        }
        // Returning true marks every message as handled, including unknown codes.
        return true;
    }

    public Handler handler;
    /**
     * Both lists are filled by prepareDescs and prepareRewards, which clear them before refilling.
     */
    public final List<String> descTexts = new ArrayList<>();
    public final List<Integer> rewardValues = new ArrayList<>();

    /**
     * Builds five decoys plus the task's own text. The description list is shuffled in place;
     * three entries shuffled to B, A, C are padded with B and A to reach five, while eight entries
     * are cut to the first five.
     */
    public final void prepareDescs() {
        // With no description list, descTexts keeps its old contents; on first use it is empty, so
        // the first description message finds no entry and the roll never starts.
        if (task != null && task.getDescList() != null && !task.getDescList().isEmpty()) {
            List<String> list = task.getDescList();
            Collections.shuffle(list);
            if (list.size() <= 5) {
                List<String> ll = new ArrayList<>();
                for (int i = 0; i < 5 - list.size(); i++) {
                    ll.add(list.get(i % list.size()));
                }
                list.addAll(ll);
            } else {
                list = kotlin.collections.CollectionsKt.take(list, 5);
            }
            list.add(task.getTask());
            descTexts.clear();
            descTexts.addAll(list);
        }
    }

    /**
     * Candidates are every integer from 10% to 150% of the price, truncated. A price of 10 gives
     * 1..15, shuffled and cut to five, plus the reward for six entries. A price of 2 gives 0..3,
     * padded with the first shuffled value to five, then the reward.
     */
    public final void prepareRewards() {
        if (task != null) {
            int min = (int) (0.1f * task.getPrice());
            int max = (int) (1.5f * task.getPrice());
            List<Integer> list = new ArrayList<>();
            for (int i = min; i < max + 1; i++) {
                list.add(i);
            }
            Collections.shuffle(list);
            if (list.size() < 5) {
                // take copies from the front and cannot return more than the list holds, so a
                // single candidate, as with a price of 0, only doubles to two entries.
                List<Integer> ll = kotlin.collections.CollectionsKt.take(list, 5 - list.size());
                list.addAll(ll);
            } else if (list.size() > 5) {
                list = kotlin.collections.CollectionsKt.take(list, 5);
            }
            // The real reward is added last, so the reward roll ends on it.
            list.add(task.getReward());
            rewardValues.clear();
            rewardValues.addAll(list);
        }
    }

}
