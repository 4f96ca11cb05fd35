/*
 * Bottom-anchored dialog that lists the gifts of a GiftPopupInfo in a horizontal row and posts a
 * send-gift request for the checked one to a target account. showGift or showGiftWithExtras packs
 * the popup info, account id and optional extra parameters into fragment arguments, and
 * onViewCreated reads them back, fills the texts and the GiftAdapter, and wires the buttons.
 * Tapping an item goes through selectGift, which either re-marks the list or calls sendGift; the
 * main button calls sendGift directly. Each request observer is kept in disposables so
 * onDestroyView can cancel it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftPopupInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.GiftSomeDialogBinding;
import app.config3.StringTable;
import app.http.ApiResponse;
import api.ApiClient;
import listener.SingleClickListener;
import decoding.DecoderHolder;
import image.ImageLoader;
import rx.SchedulerProvider;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class GiftSendDialog extends BaseDialogFragment<BasePresenter> {

    public GiftSomeDialogBinding binding;

    /**
     * Each request observer adds itself here in onStart; after dispose, RxJava's
     * CompositeDisposable disposes anything added later at once.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Read from the arguments in onViewCreated; when it stays null the dialog dismisses itself
     * before any view setup runs.
     */
    public GiftPopupInfo popupInfo;

    public GiftAdapter giftAdapter;

    /**
     * Recipient account id, sent with every request; the bundle stores it unchecked, so it can be
     * null.
     */
    public String toAccountId;

    /**
     * Optional extra form parameters, copied into each request first so that a fixed key written
     * later replaces an extra with the same name.
     */
    public HashMap<String, String> extras;

    /**
     * Same as showGiftWithExtras with no extra parameters.
     */
    public static void showGift(FragmentManager fragmentManager, GiftPopupInfo bean, String toAccountId) {
        showGiftWithExtras(fragmentManager,bean,toAccountId,null);
    }
    public static void showGiftWithExtras(FragmentManager fragmentManager, GiftPopupInfo bean, String toAccountId, HashMap<String, String> extras) {
        GiftSendDialog giftSendDialog = new GiftSendDialog();
        Bundle bundle = new Bundle();
        // A null bean is left out of the bundle, so onViewCreated finds no popup info and closes
        // the dialog straight away.
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        }
        bundle.putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toAccountId);
        // Extras are stored only when given, which is why onViewCreated checks containsKey before
        // reading them back.
        if (extras!=null){
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), extras);
        }
        giftSendDialog.setArguments(bundle);
        giftSendDialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This dialog uses no presenter; sendGift calls ApiClient itself.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GiftSomeDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the Dialog is created, so it has to run here rather
        // than in onViewCreated.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Disposing before super cancels a send that is still in flight, so its callbacks cannot
        // dismiss or touch the binding after the view is gone.
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here on every view creation, so the values survive recreation through
        // the fragment's saved arguments.
        if (getArguments() != null) {
            this.toAccountId = getArguments().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))){
                extras = (HashMap<String, String>) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            this.popupInfo = (GiftPopupInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Without popup info nothing below can be filled, so the dialog closes and skips all
        // listener setup.
        if (popupInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Pads the content by the bottom system-bar inset so the bottom-anchored sheet does not
        // sit under the navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.clContent.setPadding(0, 0, 0, systemBarInsets.bottom);
                return insets;
            }
        });
        // The avatar view is hidden when no gif URL is given, but the load below still runs and
        // falls back to the default avatar resource.
        if (TextUtils.isEmpty(popupInfo.getAvatarGif())) {
            binding.ivDialogAvatar.setVisibility(View.GONE);
        } else {
            binding.ivDialogAvatar.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(binding.ivDialogAvatar, popupInfo.getAvatarGif(), R.mipmap.ic_avatar_default, 0);
        binding.tvGiftSomeTitle.setText(popupInfo.getTitle());
        binding.tvGiftSomeContent.setText(popupInfo.getContent());
        binding.tvGiftSomeBtn.setText(popupInfo.getButtonName());
        binding.tvGiftSomeFreeGift.setText(popupInfo.getSecondButtonName());
        // The secondary button is shown only when it has a label.
        if (TextUtils.isEmpty(popupInfo.getSecondButtonName())) {
            binding.rlGiftSomeFree.setVisibility(View.GONE);
        } else {
            binding.rlGiftSomeFree.setVisibility(View.VISIBLE);
        }
        binding.rlGiftSomeFree.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // The URL is opened only when one is set; the dialog is dismissed in either case.
                if (popupInfo!=null&& !TextUtils.isEmpty(popupInfo.getSecondButtonGotoUrl())){
                    ChatNavigator.openUrl(getContext(),popupInfo.getSecondButtonGotoUrl(),false);
                }
                dismissAllowingStateLoss();
            }
        });

        // Created empty and then given the popup's gift list; the checked state lives in each
        // GiftItem, not in the adapter.
        this.giftAdapter = new GiftAdapter(null);
        giftAdapter.setList(popupInfo.getGifts());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlGiftSomeGift.setLayoutManager(linearLayoutManager);
        binding.rlGiftSomeGift.setAdapter(giftAdapter);

        // isCanClose controls back-press cancel and touch-outside cancel together.
        if (getDialog() != null) {
            getDialog().setCancelable(popupInfo.isCanClose());
            getDialog().setCanceledOnTouchOutside(popupInfo.isCanClose());
        }
        binding.ivGiftSomeClose.setVisibility(View.GONE);
        // Item taps pass the tapped GiftItem and its position to selectGift.
        giftAdapter.setOnItemClickListener((adapter, view1, position) -> selectGift(((GiftItem) adapter.getData().get(position)), adapter, position));
        binding.tvGiftSomeBtn.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                sendGift();
            }
        });
        binding.ivGiftSomeClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * A tap on an item whose checked value already matches the decoded string sends the gift at
     * once, so tapping a selected gift again sends it. Otherwise every item's checked value is
     * rewritten, the tapped position in one branch and the others in the other, and the whole list
     * is redrawn so convert updates each background.
     */
    public final void selectGift(GiftItem giftItem, BaseQuickAdapter adapter, int position) {
        if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(giftItem.getChecked())) {
            sendGift();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (position == i) {
                    ((GiftItem) adapter.getData().get(i)).setChecked(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                } else {
                    ((GiftItem) adapter.getData().get(i)).setChecked(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("AutoDispose")
    public final void sendGift() {
        int checkedIndex = giftAdapter.getCheckedIndex();
        if (giftAdapter.getCheckedIndex() != -1) {
            GiftItem giftItem = giftAdapter.getData().get(checkedIndex);
            String giftId = giftItem.getId();
            String amount = giftItem.getCoinAmount();
            HashMap<String, String> params = new HashMap<>();
            // Extras go in first so the fixed parameters below take precedence on key clashes.
            if (extras!=null){
                params.putAll(extras);
            }

            params.put(StringTable.giftIdParam, giftId);
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), CoinUseType.GIFT.name());
            params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toAccountId);
            // For multi-unit gifts the count is sent and the amount becomes per-unit coins times
            // the count, e.g. "10" with giftNumber 3 gives "30". If parsing fails, the unchanged
            // per-unit string is sent.
            if (giftItem.getGiftNumber() > 1) {
                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), String.valueOf(giftItem.getGiftNumber()));
                try {
                    amount = String.valueOf(Integer.parseInt(amount) * giftItem.getGiftNumber());
                } catch (Exception exception) {
                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    exception.toString();
                }
                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), amount);
                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            } else {
                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), amount);
            }
            // The source field is added only when the popup info carries one.
            if (!TextUtils.isEmpty(popupInfo.getFrom())) {
                params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), popupInfo.getFrom());
            }
            // Both device values come from the default KeyValueStore and are added only when
            // non-empty.
            String shumeicode = KeyValueStore.getDefaultInstance().getString(StringTable.deviceCodeStoreKey);
            String shumeibox = KeyValueStore.getDefaultInstance().getString(StringTable.deviceBoxStoreKey);
            if (!StringUtils.isEmpty(shumeicode)) {
                params.put(StringTable.deviceCodeParam, shumeicode);
            }
            if (!StringUtils.isEmpty(shumeibox)) {
                params.put(StringTable.deviceBoxParam, shumeibox);
            }
            RequestBody requestBody = ApiClient.createFormBody(params);
            // The loading indicator is shown before subscribing; hiding it is left to ApiObserver,
            // which receives this dialog.
            showLoading();
            // The request runs on the RxJava io scheduler and its results are delivered on the UI
            // scheduler, where the dialog can be dismissed.
            ApiClient.getDefaultInstance().postSendGift(requestBody)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new ApiObserver<JsonElement>(this,true) {
                        @Override
                        public void onStart() {
                            // Registering here ties the request to the view's lifetime through
                            // onDestroyView.
                            disposables.add(this);
                        }

                        @Override
                        public void handleResultCode(int code, String msg) {
                            super.handleResultCode(code, msg);
                            // Result code 112 opens the coin recharge dialog on the parent
                            // fragment manager, so it outlives this dialog.
                            if (code == 112) {
                                CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
                            }
                            // Any negative code closes this dialog; other non-success codes leave
                            // it open so the user can choose again.
                            if (code<0){
                                dismissAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onSuccess(ApiResponse<JsonElement> jsonElementApiResponse) {
                            dismissAllowingStateLoss();
                        }
                    });
        } else {
            ToastUtils.showResToast(getContext(), R.string.please_choose_gift, 0);
        }
    }

    /**
     * Binds GiftItem rows for the horizontal list; the checked state is read from each item when
     * it is bound.
     */
    public static class GiftAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {
        public GiftAdapter(@Nullable List<GiftItem> data) {
            super(R.layout.item_gift_some_layout, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GiftItem item) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_item_gift_image);
            TextView textView = (TextView) helper.getView(R.id.tv_item_gift_label);
            TextView textView2 = (TextView) helper.getView(R.id.tv_item_gift_name);
            TextView textView3 = (TextView) helper.getView(R.id.tv_item_gift_value);
            ConstraintLayout giftLayout = helper.getView(R.id.ct_item_gift);
            ImageLoader.load(imageView, AppUtils.getGiftImageUrl(item), 0, 0);

            String label = item.getLabel();
            // INVISIBLE rather than GONE keeps the label's space, so cells with and without a
            // label stay aligned.
            if (TextUtils.isEmpty(label)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(label);
            }

            String name = item.getName();
            if (TextUtils.isEmpty(name)) {
                textView2.setVisibility(View.GONE);
            } else {
                // Multi-unit gifts show the name followed by a decoded string and the count.
                if (item.getGiftNumber() > 1) {
                    name = name + DecoderHolder.Messages.decode(new byte[]{54, -45}, new byte[]{}) + item.getGiftNumber();
                }
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(name);
            }

            // Bag gifts show the free-gift text instead of a coin price.
            if (item.isCheckBag()) {
                textView3.setText(R.string.free_gift);
            } else {
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_coin);
                // The coin icon is sized 14dp square and placed before the amount; if the drawable
                // is missing the amount is shown alone.
                int pxValue = DisplayUtils.dpToPx(getContext(), 14.0F);
                if (drawable != null) {
                    drawable.setBounds(0, 0, pxValue, pxValue);
                    spanTextBuilder.appendDrawable(drawable, 1);
                    spanTextBuilder.append(" ");
                }
                String coinAmount = item.getCoinAmount();
                // The shown total is per-unit coins times the count, e.g. "5" with giftNumber 4
                // shows "20"; a non-numeric amount leaves value at 0, so 0 is shown.
                if (item.getGiftNumber() > 1) {
                    int value = 0;
                    try {
                        value = Integer.parseInt(item.getCoinAmount());
                    } catch (Exception exception) {
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        item.getCoinAmount();
                    }
                    coinAmount = String.valueOf(item.getGiftNumber() * value);
                }
                spanTextBuilder.append(coinAmount);
                textView3.setText(spanTextBuilder.builder);
            }
            // The checked string is parsed as a boolean with false as the default, choosing the
            // highlighted or plain background.
            if (ParseUtils.parseBoolean(item.getChecked(), false)) {
                giftLayout.setBackgroundResource(R.drawable.shape_c4ff1d_line_6r);
            } else {
                giftLayout.setBackgroundResource(R.drawable.shape_f6f6f6_6r);
            }
        }

        /**
         * Scans the whole list and keeps overwriting the index, so it returns the last matching
         * position, or -1 for an empty list or no match.
         */
        public int getCheckedIndex() {
            int index = -1;
            List<GiftItem> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChecked() != null && data.get(i).getChecked().equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    index = i;
                }
            }
            return index;
        }
    }
}
