/*
 * Shows a full-screen, non-cancelable feedback popup built from a PopupDialogInfo passed in the
 * fragment arguments. showAlert packs the info into the arguments, and onViewCreated reads it
 * back, dismissing at once if it is absent. It then wires the inset, click, text and event
 * listeners, and bindData fills the title, subtitle, input limits and up to two buttons. The first
 * button drives tvSubmit and the second drives tvCancel; each may run an action through
 * ActionHelper and open a URL through ChatNavigator. alertData is shared by the listeners and by
 * onDismiss, which flushes PendingDispatcher for popups tied to leaving the chat page.
 */
package app.dialog;

import app.main.MessageTextFormatter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.binding.DialogRateFeedBackBinding;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.SimpleTextWatcher;
import app.event.PlainEventB;
import decoding.StringDecoder;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlertDialogFragment2 extends DismissTrackingDialog<BasePresenter> {

    /**
     * Set in createContentView; every listener and bindData read views through it, so they need
     * the content view to exist first.
     */
    private DialogRateFeedBackBinding binding;
    /**
     * Null until onViewCreated reads the arguments; onDismiss and the click handlers check for
     * null because the dialog can close before it is set.
     */
    private PopupDialogInfo alertData;

    /**
     * A null alertData is not stored, so the shown dialog finds no data in onViewCreated and
     * dismisses itself; the same decoded key must be used when reading it back.
     */
    public static void showAlert(FragmentManager fragmentManager, PopupDialogInfo alertData) {
        AlertDialogFragment2 fragment = new AlertDialogFragment2();
        Bundle bundle = new Bundle();
        byte[] de_msg3 = {};
        byte[] de_msg4 = {};
        if (alertData != null) {
            bundle.putSerializable(DecoderHolder.messages.decode(de_msg4, de_msg3), alertData);
        }
        fragment.setArguments(bundle);
        byte[] de_msg5 = {};
        byte[] de_msg6 = {};
        fragment.show(fragmentManager, DecoderHolder.messages.decode(de_msg6, de_msg5));
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the base class receives null.
        return null;
    }

    @Override
    public void configureWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.configureWindow(dialog, window);
        // Content draws behind the system bars, so the keyboard padding is applied by hand in the
        // inset listener of onViewCreated rather than by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        // Back presses and outside touches never close the dialog; it closes only through the
        // buttons, a root tap when isCanClose is true, or the PlainEventB handler.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRateFeedBackBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the frameless feedback_dialog style is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.feedback_dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only popups whose popTime is QUITE_CHAT_PAGE release the pending work; calling equals on
        // the enum name keeps a null popTime from throwing.
        if (alertData!=null&& PopTime.QUITE_CHAT_PAGE.name().equals(alertData.getPopTime())){
            PendingDispatcher.dispatchPending();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The 500 ms delay lets the window attach before the field takes focus and the keyboard is
        // requested; it runs on every start, so returning to the dialog reopens the keyboard.
        binding.etFeedContent.postDelayed(() -> {
            binding.etFeedContent.requestFocus();
            KeyboardUtils2.showKeyboard(getContext(), binding.etFeedContent);
        }, 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        byte[] de_msg8 = {};
        byte[] de_msg9 = {};
        if (getArguments() != null) {
            alertData = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.messages.decode(de_msg9, de_msg8));
        }
        // With no data there is nothing to render, so the dialog closes and none of the listeners
        // below are set up.
        if (alertData == null) {
            dismissAllowingStateLoss();
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                int keyboardHeight = 0;
                if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    int contentBottom = binding.clContent.getBottom();
                    int rootBottom = binding.rootView.getBottom();
                    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Pads only the part of the keyboard that would overlap clContent: the IME
                    // height minus the free space below the content, plus the system bar height.
                    // Example: IME 800 px, root bottom 2000, content bottom 1400 and nav bar 100
                    // give 800 - 600 + 100 = 300 px of padding.
                    keyboardHeight = imeInsets.bottom - (rootBottom - contentBottom) + systemBarsInsets.bottom;
                }

                // A keyboard shorter than the free space gives a negative value, for example 400 -
                // 600 + 100 = -100, which is clamped so the padding is never negative.
                if (keyboardHeight < 0) keyboardHeight = 0;
                binding.rootView.setPadding(0, 0, 0, keyboardHeight);
                return insets;
            }
        });

        // A tap on the area around the card hides the keyboard but closes the dialog only when the
        // data allows closing.
        binding.rootView.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                KeyboardUtils2.hideKeyboardFromView(getActivity(), binding.etFeedContent);
                if (alertData != null && alertData.isCanClose()) {
                    dismissAllowingStateLoss();
                }

            }
        });

        // Because the card has its own click handler, taps on it hide the keyboard without
        // reaching the root handler that may close the dialog.
        binding.clContent.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                KeyboardUtils2.hideKeyboardFromView(getActivity(), binding.etFeedContent);
            }
        });
        binding.tvCancel.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                // Cancel uses the second button. Its action and URL run only when at least two
                // buttons exist, and the dialog closes afterwards in every case.
                if (alertData!=null&& CollectionUtils2.isNotEmpty(alertData.getButtons())){
                    if (alertData.getButtons().size()>1){
                        PopupDialogInfo.ButtonsBean buttonsBean = alertData.getButtons().get(1);
                        if (!TextUtils.isEmpty(buttonsBean.getActionName())) {
                            ActionHelper.handleAction(buttonsBean.getActionName(), buttonsBean.getActionType(),null,null);
                        }
                        if (!TextUtils.isEmpty(buttonsBean.getGotoUrl())) {
                            ChatNavigator.openUrl(getActivity(), buttonsBean.getGotoUrl(),false);
                        }
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvSubmit.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                // Submit uses the first button; when there are no buttons, a tap just closes the
                // dialog.
                if (alertData!=null&& CollectionUtils2.isNotEmpty(alertData.getButtons())){
                    PopupDialogInfo.ButtonsBean buttonsBean = alertData.getButtons().get(0);
                    if (!TextUtils.isEmpty(buttonsBean.getActionName())) {
                        ActionHelper.handleAction(buttonsBean.getActionName(), buttonsBean.getActionType(),null, null);
                    }
                    if (!TextUtils.isEmpty(buttonsBean.getGotoUrl())) {
                        String gotoUrl = buttonsBean.getGotoUrl();
                        StringDecoder messages = DecoderHolder.messages;

                        byte[] de_target10 = {};
                        byte[] de_target11 = {};
                        // When the URL contains the decoded marker, the trimmed input is merged
                        // into it through MessageTextFormatter and then opened. The method returns
                        // without dismissing, so the dialog stays on screen.
                        if(gotoUrl.contains(messages.decode(de_target11, de_target10))){
                            String contentStr = binding.etFeedContent.getText().toString().trim();

                            byte[] de_msg15 = {};
                            byte[] de_msg16 = {};
                            String msg_number_1;
                            if (gotoUrl.contains(messages.decode(de_msg16, de_msg15))) {
                                byte[] de_source11 = {};
                                byte[] val_msg_number_1 = {};
                                msg_number_1 = MessageTextFormatter.format(messages, de_source11, val_msg_number_1, new StringBuilder(gotoUrl), contentStr);
                            } else {
                                byte[] de_source11 = {};
                                byte[] val_msg_number_1 = {};
                                msg_number_1 = MessageTextFormatter.format(messages, de_source11, val_msg_number_1, new StringBuilder(gotoUrl), contentStr);
                            }

                            ChatNavigator.openUrl(getActivity(), msg_number_1,false);
                            return;
                        }

                        // A URL without the marker opens unchanged, and then the dialog closes.
                        ChatNavigator.openUrl(getActivity(), gotoUrl,false);
                        dismissAllowingStateLoss();
                    }
                }else {
                    dismissAllowingStateLoss();
                }
            }
        });

        binding.etFeedContent.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only for non-blank text. The counter shows the untrimmed
                // length, so typing "ab " enables submit and shows a count of 3 in the decoded
                // format.
                binding.tvSubmit.setEnabled(s != null && !s.toString().trim().isEmpty());
                byte[] de_msg18 = {};
                byte[] de_msg19 = {};
                binding.tvContentCount.setText(String.format(Locale.ENGLISH, DecoderHolder.messages.decode(de_msg19, de_msg18), s != null ? s.length() : 0));
            }
        });
        // Registered with this fragment as owner. A PlainEventB of the decoded type shows a
        // decoded toast and then closes the dialog.
        EventBus.registerEvent(this, new EventHandler<PlainEventB>() {
            @Override
            public String getEventType() {
                byte[] de_msg21 = {};
                byte[] de_msg22 = {};
                return DecoderHolder.messages.decode(de_msg22, de_msg21);
            }

            @Override
            public void onEvent(PlainEventB event) {
                byte[] de_msg24 = {};
                byte[] de_msg25 = {};
                ToastUtils.showToast(getContext(), DecoderHolder.messages.decode(de_msg25, de_msg24), Toast.LENGTH_SHORT);
                dismissAllowingStateLoss();
            }
        });

        // Runs only after the null check above, so alertData is set when the views are filled.
        bindData();
    }

    private void bindData() {
        if (alertData != null) {
            binding.tvFeedTitle.setText(alertData.getTitle());
            // An empty subtitle hides its view instead of leaving a blank line.
            if (!TextUtils.isEmpty(alertData.getSubContent())) {
                binding.tvSubContent.setVisibility(View.VISIBLE);
                binding.tvSubContent.setText(alertData.getSubContent());
            } else {
                binding.tvSubContent.setVisibility(View.GONE);
            }

            if (alertData.getInput() != null) {
                // A positive limit replaces any existing LengthFilter while keeping the other
                // filters, so only one cap applies; a limit of 200 caps the input at 200
                // characters. Zero or less leaves the layout's filters unchanged.
                if (alertData.getInput().getInputLimitCount() > 0) {
                    InputFilter[] inputFilters = binding.etFeedContent.getFilters();

                    List<InputFilter> newFilters = new ArrayList<>();
                    for (InputFilter f : inputFilters) {
                        if (!(f instanceof InputFilter.LengthFilter)) {
                            newFilters.add(f);
                        }
                    }
                    newFilters.add(new InputFilter.LengthFilter(alertData.getInput().getInputLimitCount()));

                    binding.etFeedContent.setFilters(newFilters.toArray(new InputFilter[0]));
                }
                if (!TextUtils.isEmpty(alertData.getInput().getInputPlaceHolder())) {
                    binding.etFeedContent.setHint(alertData.getInput().getInputPlaceHolder());
                }
            }
            // Both buttons start hidden. The first name goes on submit when the list is non-empty,
            // and the second goes on cancel only when a second entry exists, which matches the
            // indexes the click handlers read.
            binding.tvSubmit.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            if (CollectionUtils2.isNotEmpty(alertData.getButtons())) {
                PopupDialogInfo.ButtonsBean buttonsBean = alertData.getButtons().get(0);
                binding.tvSubmit.setText(buttonsBean.getName());
                binding.tvSubmit.setVisibility(View.VISIBLE);
                if (alertData.getButtons().size()>1){
                    PopupDialogInfo.ButtonsBean buttonsBean2 = alertData.getButtons().get(1);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    binding.tvCancel.setText(buttonsBean2.getName());
                }
            }

        }
    }
}
