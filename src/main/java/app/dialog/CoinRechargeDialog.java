/*
 * Shows a full-screen bottom dialog that lists coin packs in a three-column grid and starts a
 * purchase when one is tapped. Coin data comes either from a CoinInfo passed in the arguments,
 * which onStart hands straight to loadCoinInfo, or from the presenter's loadInfo request, whose
 * result arrives through the InfoView callback loadCoinInfo. That method may first query store
 * product details, and then bindData fills the grid, balance, tips and agreement link. A tap
 * builds a PurchaseOrder for PaymentHelper, and purchaseListener (registered in onViewCreated,
 * removed in onDestroyView) reacts to a successful result by posting an event, possibly showing a
 * notice, and dismissing. The nested CoinAdapter renders each pack and keeps a looping scale pulse
 * on best-selection items while their views are attached.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.CoinInfo;
import com.calvodor.nayo.lib.model.CoinProduct;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.model.PurchaseOrder;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.LinkSpan;
import com.calvodor.nayo.utils.PaymentHelper;

import app.base.BaseDialogFragment;
import app.billing.BillingFacade;
import app.billing.ProductDetailsUpdater;
import app.billing.ProductQueryHelper;
import app.binding.BuyCoinDialogBinding;
import app.contract.InfoView;
import app.event.TaskEvent2;
import app.main2.NayoApplication;
import app.media.upload.InfoPresenter;
import config.PayKeys;
import decoding.DecoderHolder;
import decoding.DecodedAppender;
import decoding.DecodedSuffix;
import app.ui.PulseInterpolator;
import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CoinRechargeDialog extends BaseDialogFragment<InfoPresenter> implements InfoView {
    private BuyCoinDialogBinding binding;
    private CoinAdapter coinAdapter;
    /**
     * Backing list shared with coinAdapter by reference; bindData clears and refills it in place
     * so the adapter keeps seeing the same list object.
     */
    private final List<CoinProduct> coinList = new ArrayList<>();
    /**
     * Product ids in the same order as coinList, rebuilt by bindData and attached as the sku list
     * of every purchase order.
     */
    private final List<String> skuIds = new ArrayList<>();
    private String descText = "";
    private String agreementUrl;
    private String fromSource = "";
    /**
     * Makes onStart load data once per instance, so coming back from the background, which calls
     * onStart again, does not trigger a second load.
     */
    private boolean needsLoad = true;
    private CoinInfo coinInfo;
    private ProductQueryHelper billingManager;

    /**
     * Failed results return without dismissing, so the user stays on the dialog and can pick
     * again.
     */
    private final BillingFacade.PayParamsCallback purchaseListener = new BillingFacade.PayParamsCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> params) {
            if (!success) return;
            // fromSource is null when the dialog was opened through show(), because no source key
            // is written and Bundle.getString returns null for a missing key.
            EventBus.sendEventGlobal(new TaskEvent2(fromSource));

            // The notice is skipped when params is null or when the value under one decoded key
            // equals a decoded constant; the dialog is dismissed either way.
            if (params != null && !DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                    .equals(params.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})))) {
                String text = params.get(PayKeys.COIN_AMOUNT);
                String usd = params.get(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                // With a non-empty second value, the coin amount and that value are merged through
                // a decoded format string; otherwise the text stays the raw coin amount.
                if (!TextUtils.isEmpty(usd)) {
                    text = String.format(Locale.ENGLISH,
                            DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), text, usd);
                }
                FragmentManager fragmentManager = getParentFragmentManager();
                NotifyMessage.Builder messageBuilder = new NotifyMessage.Builder();
                StringBuilder message = new StringBuilder();
                DecodedAppender.append(DecoderHolder.decoder, new byte[]{}, new byte[]{}, message, text);
                PushNoticeDialog.show(fragmentManager, messageBuilder.setNotify(R.mipmap.icon_msg_coin,
                        DecodedSuffix.build(DecoderHolder.decoder, new byte[]{}, new byte[]{}, message)).build());
            }
            // dismissAllowingStateLoss is used because the purchase result can arrive after the
            // host has saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    };

    /**
     * Only the product id is copied; these beans serve solely as the store query keys in
     * loadCoinInfo.
     */
    static ProductItemBean toProductParam(CoinProduct item) {
        ProductItemBean param = new ProductItemBean();
        param.setProductId(item.getId());
        return param;
    }

    public static void show(FragmentManager fragmentManager) {
        showWithTaskId(fragmentManager, null);
    }

    /**
     * A null or empty source is not stored, so onViewCreated later reads fromSource back as null.
     */
    public static void showWithTaskId(FragmentManager fragmentManager, String fromSource) {
        CoinRechargeDialog dialog = new CoinRechargeDialog();
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(fromSource)) {
            args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), fromSource);
        }
        dialog.setArguments(args);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Putting the CoinInfo in the arguments makes onStart bind it directly instead of asking the
     * presenter to load it.
     */
    public static void showWithInfo(FragmentManager fragmentManager, CoinInfo coinBean) {
        CoinRechargeDialog dialog = new CoinRechargeDialog();
        Bundle args = new Bundle();
        if (coinBean != null) {
            args.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), coinBean);
        }
        dialog.setArguments(args);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null data is ignored, leaving whatever was shown before. The frozen line is hidden first and
     * shown again only for a positive frozen count; a count of 1 picks one decoded unit word and 2
     * or more picks the other.
     */
    private void bindData(CoinInfo data) {
        if (data == null) return;
        coinInfo = data;
        descText = data.getText();
        agreementUrl = data.getAgreementUrl();

        binding.tvFrozen.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.getReChargeTips())) {
            binding.tvTips.setVisibility(View.GONE);
        } else {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(data.getReChargeTips());
        }
        if (data.getFrozenCoin() > 0) {
            binding.tvFrozen.setVisibility(View.VISIBLE);
            String unit = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            if (data.getFrozenCoin() > 1) {
                unit = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }
            binding.tvFrozen.setText(String.format(Locale.ENGLISH,
                    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), data.getFrozenCoin(), unit));
        }
        // Must run after agreementUrl is assigned, since the link span captures the URL at the
        // moment it is created.
        showAgreement(getContext());

        int balance = data.getLeftCoins();
        binding.tvBalance.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})
                + AppUtils.formatNumber(balance));
        List<CoinProduct> products = data.getProductCoins();
        coinList.clear();
        // Null or empty product lists leave coinList empty, and the grid is still refreshed so
        // stale packs disappear.
        if (CollectionUtils2.isNotEmpty(products)) {
            coinList.addAll(products);
        }
        coinAdapter.notifyDataSetChanged();
        skuIds.clear();
        for (CoinProduct item : coinList) {
            skuIds.add(item.getId());
        }
    }

    /**
     * The link covers exactly the marker's characters inside the description: a marker found at
     * index 20 with length 8 spans characters 20 to 28.
     */
    private void showAgreement(Context context) {
        if (context == null) return;
        String fullText = context.getString(R.string.coin_recharge_desc);
        SpannableString spannable = new SpannableString(fullText);
        String marker = context.getString(R.string.coin_recharge_protocol);
        int start = fullText.indexOf(marker);
        int color = Color.parseColor(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // The protocol part of the description opens the agreement link
        spannable.setSpan(new LinkSpan(color, agreementUrl, false), start, start + marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProtocol.setText(spannable);
        // LinkMovementMethod is what routes taps to the click span, and the transparent highlight
        // hides the default press tint on the link.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(true, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BuyCoinDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog object is built, or it has no
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        PaymentHelper.removeListener(purchaseListener);
        if (coinAdapter != null) {
            coinAdapter.cancelAnimations();
        }
        if (billingManager != null) {
            billingManager.clearCallback();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!needsLoad) return;
        needsLoad = false;
        if (coinInfo != null) {
            loadCoinInfo(coinInfo);
        } else {
            showLoading();
            presenter.loadInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            fromSource = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                coinInfo = (CoinInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        billingManager = new ProductQueryHelper(0);
        // Paired with removeListener in onDestroyView; each view creation adds exactly one
        // registration.
        PaymentHelper.addListener(purchaseListener);

        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        coinAdapter = new CoinAdapter(coinList);
        binding.rvList.setAdapter(coinAdapter);

        // The 1200 ms debounce drops rapid repeat taps, so one pack cannot start two purchase
        // flows at once.
        coinAdapter.setOnItemClickListener(new ItemClickDebounceListener(1200L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                CoinProduct item = coinAdapter.getItemOrNull(position);
                if (item == null) return;
                // Selection is shown before the purchase starts, so the tapped pack stays
                // highlighted during the flow.
                coinAdapter.setSelectedPosition(position);
                HashMap<String, String> params = new HashMap<>();
                String productId = item.getId();
                params.put(PayKeys.PRODUCT_ID, productId);
                params.put(PayKeys.TYPE, PayKeys.COIN_TYPE);
                params.put(PayKeys.SUB_TYPE, PayKeys.COIN_TYPE);
                params.put(PayKeys.REAL_AMOUNT, item.getRealAmount());
                params.put(PayKeys.COIN_AMOUNT, item.getCoinAmount());
                // The source entry is added only when the CoinInfo exists and carries a non-empty
                // source value.
                if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getFrom())) {
                    params.put(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), coinInfo.getFrom());
                }
                PurchaseOrder.Builder builder = new PurchaseOrder.Builder()
                        .setSku(productId)
                        .setParams(params)
                        .setSkuList(skuIds);
                // The order carries the chosen sku plus every listed sku, with its sku type taken
                // from a decoded string.
                PaymentHelper.retryPayFromFragment(CoinRechargeDialog.this,
                        builder.setSkuType(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})).build(), "");
            }
        });
        // Tapping the frozen-coins line shows the description text as a toast, and nothing happens
        // when that text is empty.
        binding.tvFrozen.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(descText)) {
                    ToastUtils.showToast(getContext(), descText, 0);
                }
            }
        });
        // Closing reports an action with the CoinInfo source, or an empty string without one,
        // before dismissing.
        binding.ivClose.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                String from = coinInfo != null ? coinInfo.getFrom() : "";
                ActionHelper.openAction(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), from, null, null);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void loadCoinInfo(CoinInfo coin) {
        if (!NayoApplication.getInstance().isGuideShown()) {
            bindData(coin);
            return;
        }

        // Fill in the store's product details before showing the coins
        List<ProductItemBean> skuList = kotlin.collections.QJ4.F1(coin.getProductCoins(),
                CoinRechargeDialog::toProductParam);
        billingManager.queryProducts(skuList, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                new ProductQueryHelper.ProductsCallback() {
            @Override
            public void onProductsLoaded(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> coinList) {
                for (ProductDetails product : coinList) {
                    // Each returned detail is passed along with the whole pack list, so the
                    // updater works on the same CoinProduct objects that bindData then shows.
                    ProductDetailsUpdater.updateCoins(coin.getProductCoins(), product);
                }
                bindData(coin);
            }
        });
    }

    /**
     * selectedPosition of -1 means no pack is highlighted. animators keeps every pulse that has
     * been started, so cancelAnimations can stop them when the view is destroyed.
     */
    public static class CoinAdapter extends BaseQuickAdapter<CoinProduct, BaseViewHolder> {
        private int selectedPosition = -1;
        private final List<AnimatorSet> animators = new ArrayList<>();

        public CoinAdapter(@Nullable List<CoinProduct> data) {
            super(R.layout.item_pop_buy_coin, data);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * A full refresh is used so the previously selected cell also gets its unselected
         * background back.
         */
        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }

        public void cancelAnimations() {
            for (AnimatorSet set : animators) {
                if (set != null) {
                    set.cancel();
                }
            }
        }

        @Override
        public void convert(BaseViewHolder holder, CoinProduct coin) {
            ConstraintLayout item = holder.getView(R.id.ctl_item_pop_coin_root);
            TextView amount = holder.getView(R.id.tv_item_pop_coin_amount);
            TextView price = holder.getView(R.id.tv_item_pop_coin_money);
            TextView badge = holder.getView(R.id.tv_item_pop_coin_discount_dir);

            amount.setText(coin.getCoinAmount());
            if (NayoApplication.getInstance().isGuideShown() && !TextUtils.isEmpty(coin.getFormatPrice())) {
                price.setText(coin.getFormatPrice());
            } else {
                price.setText(coin.getCurrencyLabel() + coin.getRealAmount());
            }

            String guide = coin.getGuideDesc();
            if (TextUtils.isEmpty(guide)) {
                badge.setText("");
                badge.setVisibility(View.INVISIBLE);
            } else {
                badge.setText(guide);
                badge.setVisibility(View.VISIBLE);
            }

            // Compared by layout position, matching the adapter position that the click handler
            // stores.
            if (holder.getLayoutPosition() == selectedPosition) {
                item.setBackgroundResource(R.drawable.coins_selected_bg);
            } else {
                item.setBackgroundResource(R.drawable.coins_unselected_bg);
            }

            int amountColor = R.color.theme_222222;
            int priceColor = R.color.color_aaaa;
            // Best-selection packs use the brand color for both texts. Other packs reset any pulse
            // left on a recycled view and set its scale back to 1.
            if (coin.isBestSelection()) {
                amountColor = R.color.theme_brand6;
                priceColor = amountColor;
            } else if (holder.itemView.getTag() instanceof AnimatorSet) {
                // A recycled view may still carry the pulse of a best-selection item
                AnimatorSet pending = (AnimatorSet) holder.itemView.getTag();
                pending.cancel();
                animators.remove(pending);
                holder.itemView.setScaleX(1f);
                holder.itemView.setScaleY(1f);
            }
            holder.setTextColorRes(R.id.tv_item_pop_coin_amount, amountColor);
            holder.setTextColorRes(R.id.tv_item_pop_coin_money, priceColor);
        }

        /**
         * Any set already stored in the view's tag is cancelled first, so a view never runs two
         * pulses. Each animator takes 800 ms and repeats without end, scaling from 1 to 1.1 and
         * back.
         */
        public final void startBestAnimation(BaseViewHolder holder) {
            View target = holder.itemView;
            if (target.getTag() instanceof AnimatorSet) {
                AnimatorSet pending = (AnimatorSet) target.getTag();
                pending.cancel();
                animators.remove(pending);
            }

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(target,
                    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1f, 1.1f);
            scaleX.setDuration(800);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(target,
                    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1f, 1.1f);
            scaleY.setDuration(800);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator scaleXBack = ObjectAnimator.ofFloat(target,
                    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1.1f, 1f);
            scaleXBack.setDuration(800);
            scaleXBack.setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator scaleYBack = ObjectAnimator.ofFloat(target,
                    DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), 1.1f, 1f);
            scaleYBack.setDuration(800);
            scaleYBack.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet animatorSet = new AnimatorSet();
            // X and Y grow together, and both shrink animators are ordered after the grow
            // animator.
            animatorSet.play(scaleX).with(scaleY).before(scaleXBack).before(scaleYBack);
            animatorSet.setInterpolator(new PulseInterpolator(0));
            animatorSet.start();

            // The tag lets convert, later calls of this method and the detach handler find and
            // cancel this set.
            target.setTag(animatorSet);
            animators.add(animatorSet);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // getItemOrNull returns null for a position outside the data, which the null check
            // then skips.
            CoinProduct coin = getItemOrNull(holder.getBindingAdapterPosition());
            if (coin == null || !coin.isBestSelection()) return;
            startBestAnimation(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Cancelling and setting the scale back to 1 keeps a detached view from later
            // reappearing in an enlarged state.
            CoinProduct coin = getItemOrNull(holder.getBindingAdapterPosition());
            if (coin == null || !coin.isBestSelection()) return;
            View target = holder.itemView;
            if (target.getTag() != null && target.getTag() instanceof AnimatorSet) {
                AnimatorSet pending = (AnimatorSet) target.getTag();
                pending.cancel();
                animators.remove(pending);
                holder.itemView.setScaleX(1f);
                holder.itemView.setScaleY(1f);
            }
        }
    }

}
