/*
 * Shows a full-screen popup that offers a free gift to another account and sends it on tap.
 * showGiftPopup puts the gift bean and the account into the arguments. onViewCreated reads them
 * back, closes at once if either is missing, and fills the title, button label and image. A tap on
 * the button or the root layout calls submitGift, which builds form parameters, posts them through
 * ApiClient and closes the dialog on success.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogSendFreeGiftBinding;
import app.config3.StringTable;
import app.http.ApiResponse;
import image.ImageLoader;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import app.ui.DecodedAppender;
import listener.SingleClickListener;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;

import api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class GiftPopupDialog extends BaseDialogFragment<BasePresenter> {

    public DialogSendFreeGiftBinding binding;


    /**
     * Receiver account. An empty value makes the dialog close in onViewCreated and again in
     * submitGift.
     */
    public String otherAccount = "";
    public ChatMessage.PopGiftBean popGift;

    /**
     * 创建并弹出对话框
     *
     * @param fragmentManager 管理器
     */
    public static void showGiftPopup(FragmentManager fragmentManager,
                                     ChatMessage.PopGiftBean popGift,
                                     String otherAccount) {
        GiftPopupDialog dialog = new GiftPopupDialog();
        Bundle bundle = new Bundle();
        // A null gift is not stored, so onViewCreated finds none and closes.
        if (popGift != null) {
            bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), popGift);
        }
        // The account is stored as given, so an empty one also leads to an immediate close.
        bundle.putString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), otherAccount);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Back press and outside touches cannot close it. Closing goes only through this class's
        // own dismiss calls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        binding = DialogSendFreeGiftBinding.inflate(inflater, container, false);
        return binding.rootLayout;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            popGift = (ChatMessage.PopGiftBean) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            otherAccount = getArguments().getString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }

        if (popGift == null || TextUtils.isEmpty(otherAccount)) {
            dismissAllowingStateLoss();
            return;
        }

        binding.tvPopTitle.setText(popGift.getSubTitle());
        // An empty button name falls back to a decoded default label.
        if (TextUtils.isEmpty(popGift.getButtonName())) {
            binding.tvPopBtn.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.tvPopBtn.setText(popGift.getButtonName());
        }

        // The default image URL is a decoded prefix followed by the gift type and completed by
        // DecodedAppender. A non-empty normal URL from the gift replaces it.
        StringBuilder urlBuilder = new StringBuilder()
                .append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                .append(popGift.getGiftType());
        String modelUrl = DecodedAppender.appendDecoded(DecoderHolder.DECODER, new byte[]{}, new byte[]{}, urlBuilder);
        if (!TextUtils.isEmpty(popGift.getNormalUrl())) {
            modelUrl = popGift.getNormalUrl();
        }
        ImageLoader.load(binding.ivImage, modelUrl, 0, 0);

        // One listener serves both the button and the whole root layout, so a tap on either sends
        // the gift.
        SingleClickListener singleClickListener = new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (popGift != null) {
                    submitGift();
                }
            }
        };
        binding.tvPopBtn.setOnClickListener(singleClickListener);
        binding.rootLayout.setOnClickListener(singleClickListener);
    }

    @SuppressLint("AutoDispose")
    private void submitGift() {
        String giftId = String.valueOf(popGift.getId());
        // Without a gift id or an account, no request is sent and the dialog simply closes.
        if (TextUtils.isEmpty(giftId) || TextUtils.isEmpty(otherAccount)) {
            dismissAllowingStateLoss();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), giftId);
        params.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), otherAccount);
        String conversationId = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_CONVERSATION_ID);
        String chatmsgid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_CHAT_MSG_ID);
        // The conversation id and chat message id come from the default KeyValueStore and are
        // added only when non-empty, so an empty value leaves its key out of the request.
        if (!TextUtils.isEmpty(conversationId)) {
            params.put(StringTable.PARAM_CONVERSATION_ID, conversationId);
        }
        if (!TextUtils.isEmpty(chatmsgid)) {
            params.put(StringTable.PARAM_CHAT_MSG_ID, chatmsgid);
        }

        // The loading indicator shows before the request. subscribeOn moves the call to the I/O
        // scheduler, and observeOn delivers onSuccess on the main thread, where the dismiss
        // touches the UI.
        showLoading();
        RequestBody body = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance().sendFreeGift(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread()).subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                        dismissAllowingStateLoss();
                    }
                });
    }
}
