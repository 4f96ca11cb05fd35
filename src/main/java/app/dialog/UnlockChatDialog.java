/*
 * Shows a bottom-anchored dialog that offers to unlock a chat with another user. onViewCreated
 * reads a ChatMessage from the arguments, wires the buttons and calls loadDetails, which fetches
 * popup content that bindData writes into the views. The main button calls unlockChat, which posts
 * the same profile fields plus the checkbox state. On success it shows a toast, sends a global
 * DataEvent carrying the user and dismisses. Both requests add their observers to one
 * CompositeDisposable, which onDestroyView disposes so no reply reaches the views after they are
 * gone.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.PopupDialog;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.ChatMessage;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.TouchAreaExpander;

import app.base.BaseDialogFragment;
import app.binding.DialogChatLeftTimesBinding;
import app.config3.StringTable;
import app.event.DataEvent;
import app.http.ApiResponse;
import api.ApiClient;
import image.ImageLoader;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listener.SingleClickListener;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UnlockChatDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Assigned in inflateView, so bindData, unlockChat and the listeners all rely on the view
     * having been inflated first.
     */
    public DialogChatLeftTimesBinding binding;
    /**
     * Once disposed in onDestroyView, RxJava disposes anything added later right away, so a
     * request started after that never delivers.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null when the dialog was shown without a user; it is then also null inside the
     * DataEvent sent after an unlock.
     */
    public ChatMessage user;
    /**
     * Copied from user in onViewCreated; when null or empty it is left out of both request bodies.
     */
    public String otherId;

    /**
     * The user goes into the arguments under the same key that onViewCreated reads, so it survives
     * fragment recreation; a null user leaves the Bundle empty.
     */
    public static void showDialog(FragmentManager fm, ChatMessage user) {
        UnlockChatDialog dialog = new UnlockChatDialog();
        Bundle args = new Bundle();
        if (user != null) {
            args.putSerializable(DecoderHolder.Messages.decode(new byte[0], new byte[0]), user);
        }
        dialog.setArguments(args);
        dialog.show(fm, DecoderHolder.Messages.decode(new byte[0], new byte[0]));
    }

    @SuppressLint("AutoDispose")
    private void loadDetails() {
        // The gender and main-age values are sent only when non-empty, since TextUtils.isEmpty
        // treats null and "" alike; a missing value simply leaves its form field out.
        HashMap<String, String> body = new HashMap<>();
        String gender = KeyValueStore.getDefaultInstance().getString(StringTable.genderKey);
        String mainAge = KeyValueStore.getDefaultInstance().getString(StringTable.mainAgeKey);
        if (!TextUtils.isEmpty(gender)) {
            body.put(StringTable.genderParam, gender);
        }
        if (!TextUtils.isEmpty(mainAge)) {
            body.put(StringTable.mainAgeParam, mainAge);
        }
        if (!TextUtils.isEmpty(otherId)) {
            body.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), otherId);
        }
        RequestBody requestBody = ApiClient.createFormBody(body);
        // The loading dialog is shown before subscribing so it covers the whole network call.
        showCancelableLoadingDialog(false);
        // The call runs on the io scheduler, but the result is observed on the main thread because
        // bindData touches views.
        ApiClient.getDefaultInstance().getPopupDialog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<PopupDialog>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<PopupDialog> data) {
                        bindData(data.getData());
                    }

                    @Override
                    public void onStart() {
                        // Registering here lets onDestroyView cancel a request that is still in
                        // flight.
                        disposables.add(this);
                    }
                });
    }

    public final void bindData(PopupDialog data) {
        // A null payload dismisses the dialog instead of leaving it with unfilled views.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageLoader.loadImage(binding.ivTopPopupBuyTimesRighthead, data.getOtherAvatarGif(), 0, 0);
        binding.ivTag.setVisibility(View.VISIBLE);

        binding.tvLeftTimesDesc.setText(data.getCheckBoxText());
        // The checkbox starts in the state the server chose; later taps toggle it, and unlockChat
        // reads whatever state is current at that moment.
        binding.ivLeftTimesImg.setSelected(data.isCheckBox());
        // The brand colour span is handed to SpanTextUtils together with the server content to
        // style the title.
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.theme_brand6));
        binding.tvPopLeftTimesTitle.setText(SpanTextUtils.buildSpannedText(data.getContent(), false, nameSpan));
        binding.tvPopLeftTimesUseNow.setText(data.getMainBtnName());
        binding.tvPopLeftTimesCancel.setText(data.getMinorBtnName());

        // The subtitle under the main button is hidden when absent, so an empty string never takes
        // up space.
        if (TextUtils.isEmpty(data.getMainBtnSubName())) {
            binding.tvPopLeftTimesUseNowDes.setVisibility(View.GONE);
        } else {
            binding.tvPopLeftTimesUseNowDes.setVisibility(View.VISIBLE);
            binding.tvPopLeftTimesUseNowDes.setText(data.getMainBtnSubName());
        }
    }

    @SuppressLint("AutoDispose")
    public final void unlockChat() {
        HashMap<String, String> body = new HashMap<>();
        String gender = KeyValueStore.getDefaultInstance().getString(StringTable.genderKey);
        String mainAge = KeyValueStore.getDefaultInstance().getString(StringTable.mainAgeKey);
        if (!TextUtils.isEmpty(gender)) {
            body.put(StringTable.genderParam, gender);
        }
        if (!TextUtils.isEmpty(mainAge)) {
            body.put(StringTable.mainAgeParam, mainAge);
        }
        if (!TextUtils.isEmpty(otherId)) {
            body.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), otherId);
        }
        // The checkbox state is sent along with the unlock request
        if (binding.ivLeftTimesImg.isSelected()) {
            // Reading isSelected from the view means the request reflects the user's toggles made
            // after bindData.
            body.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), DecoderHolder.Messages.decode(new byte[0], new byte[0]));
        } else {
            body.put(DecoderHolder.Messages.decode(new byte[0], new byte[0]), DecoderHolder.Messages.decode(new byte[0], new byte[0]));
        }

        RequestBody requestBody = ApiClient.createFormBody(body);
        showCancelableLoadingDialog(false);
        ApiClient.getDefaultInstance().unlockChat(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> data) {
                        // Dismissal comes last, after the toast and the event, which both use this
                        // fragment's context and user field.
                        ToastUtils.showResToast(getContext(), R.string.unlock_chat_success, 0);
                        // Other screens learn of the unlock through this global event rather than
                        // through a return value.
                        EventBus.sendEventGlobal(new DataEvent(user));
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws if
                        // the state was already saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onStart() {
                        disposables.add(this);
                    }
                });
    }


    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width with height wrapping the content, pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatLeftTimesBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the Dialog is built, or the frameless
        // bottom-slide style would not apply.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Disposal happens before super so no reply can arrive while the views are being torn
        // down.
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // user and otherId must be set before loadDetails at the end of this method, otherwise the
        // request would go out without the other user's id.
        if (getArguments() != null) {
            user = (ChatMessage) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[0], new byte[0]));
            if (user != null) {
                otherId = user.getOtherId();
            }
        }
        binding.tvPopLeftTimesCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // Enlarges the small checkbox's tap target by 8 dp on each side, converted to pixels for
        // the current display.
        TouchAreaExpander.expandTouchArea(binding.ivLeftTimesImg, DisplayUtils.dpToPx(getContext(), 8.0F));

        binding.ctPopLeftTimesBtn.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                unlockChat();
            }
        });

        binding.ivLeftTimesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local selection changes here; nothing is sent until the main button
                // triggers unlockChat.
                v.setSelected(!v.isSelected());
            }
        });
        // Called last, once arguments are read and listeners are attached, so the reply can bind
        // into a fully wired view.
        loadDetails();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
