/*
 * Bottom-sheet dialog that presents one discounted VIP product and starts its purchase. show()
 * packs the product into the fragment arguments, and onViewCreated reads it back, dismissing at
 * once if it is absent. Otherwise it fills the discount percentage, both prices, the banner lines
 * and the countdown from that product. Tapping the main container hands the product id and sale
 * price to PaymentHelper. purchaseListener is registered in onViewCreated, removed in
 * onDestroyView, and closes the dialog when a purchase reports success.
 */
package app.dialog;

import app.base.BaseDialogFragment;
import app.billing.BillingFacade;
import app.binding.DialogVipDiscountBinding;
import app.config3.StringTable;
import decoding.DecoderHolder;
import com.calvodor.nayo.lib.util.DisplayUtils;
import listener.SingleClickListener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.iwgang.countdownview.CountdownView;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.VipProduct;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.PaymentHelper;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfferDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Product shown by the dialog; it is set only from the arguments in onViewCreated and read
     * again by the click handler at purchase time.
     */
    public VipProduct offer;
    /**
     * Assigned in inflateView, so every later view access assumes inflateView has already run.
     */
    public DialogVipDiscountBinding binding;

    /**
     * A null bean leaves the arguments empty, so the dialog dismisses itself in onViewCreated
     * instead of showing an offer. The key used here must match the key read back in
     * onViewCreated.
     */
    public static void show(FragmentManager fmg, VipProduct bean) {
        OfferDialog dialog = new OfferDialog();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.setArguments(bundle);
        dialog.show(fmg, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        // Supplies no presenter; all behaviour lives in this fragment's own view code.
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full screen width, content height and bottom gravity together make the window sit as a
        // sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVipDiscountBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment.setStyle only takes effect before the dialog is created, so it has to run
        // here rather than in the later view callbacks.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onDestroyView() {
        // Undoes the addListener call in onViewCreated before the view is torn down; this works
        // because purchaseListener is the same instance both times.
        PaymentHelper.removeListener(purchaseListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            offer = (VipProduct) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // Missing arguments end here, before any listener is registered or any view is filled.
        if (offer == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Pads the bottom of the main container by the system bar inset so the sheet's content
        // stays above the navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull @Override public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.clVipDiscount.setPadding(0, 0, 0, systemInsets.bottom);
                return insets;
            }
        });

        // Registered only after the null check, so a dialog with no offer never listens for
        // purchase results.
        PaymentHelper.addListener(purchaseListener);
        binding.ivVipDiscountClose.setOnClickListener(v->dismissAllowingStateLoss());

        String originPrice = offer.getOriginalPrice();
        String currentPrice = offer.getSalePrice();
        // Discount percent is (original - sale) / original * 100, truncated by the int cast. For
        // example, original 9.99 and sale 6.99 give 3 / 9.99 * 100 ≈ 30.03, shown as 30. Both
        // price strings must parse as floats, or parseFloat throws.
        int number = (int) ((Float.parseFloat(originPrice) - Float.parseFloat(currentPrice)) / Float.parseFloat(originPrice) * 100);
        StringBuilder hb = new StringBuilder();
        hb.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        hb.append(number);
        hb.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // The title is a decoded prefix, then the whole-number percentage, then a decoded suffix.
        binding.tvVipDiscountTitle.setText(hb.toString());

        // 价格处理
        StringBuilder cb = new StringBuilder();
        cb.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        cb.append(currentPrice);
        // Both price lines wrap the raw price strings from the offer in decoded text; the original
        // price is then struck through below.
        binding.tvVipDiscountCurrent.setText(cb.toString());
        StringBuilder ob = new StringBuilder();
        ob.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        ob.append(originPrice);
        ob.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.tvVipDiscountOrigin.setText(ob.toString());
        binding.tvVipDiscountOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        binding.tvVipDiscountOrigin.getPaint().setAntiAlias(true); //抗锯齿

        // 优惠描述处理
        List<String> banners = offer.getBanners();
        // One drawable, sized 20 dp square, is shared by every banner line as its left icon.
        // setCompoundDrawables needs the bounds set beforehand, unlike the WithIntrinsicBounds
        // variant.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_gou_yellow);
        drawable.setBounds(0, 0, DisplayUtils.dpToPx(getContext(), 20), DisplayUtils.dpToPx(getContext(), 20));
        // A null or empty banner list adds no lines.
        if (banners != null && banners.size() != 0) {
            for (int i = 0; i < banners.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 6));
                textView.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
                textView.setText(banners.get(i));
                textView.setTextSize(18);
                // The parent supplies LinearLayout.LayoutParams during addView, so reading and
                // casting them must come after this call.
                binding.llVipDiscountContent.addView(textView);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), 0, 0);// 设置左右上下的间距
                textView.setLayoutParams(params);
            }
        }

        // 倒计时
        if (offer.getLeftSeconds() == 0) {
            binding.rlVipDiscountCount.setVisibility(View.VISIBLE);
            binding.tvVipDiscountCount.setText(getContext().getString(R.string.offer_is_end));
            binding.cvVipDiscountCount.setVisibility(View.GONE);
        } else if (offer.getLeftSeconds() > 0) {
            binding.rlVipDiscountCount.setVisibility(View.VISIBLE);
            binding.cvVipDiscountCount.setVisibility(View.VISIBLE);
            // CountdownView counts in milliseconds, so 90 seconds left starts at 90000.
            binding.cvVipDiscountCount.start(offer.getLeftSeconds() * 1000);
            binding.cvVipDiscountCount.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override public void onEnd(CountdownView cv) {
                    // When the timer runs out it hides, and the same ended text as the zero case
                    // takes its place.
                    binding.cvVipDiscountCount.setVisibility(View.GONE);
                    binding.tvVipDiscountCount.setText(getContext().getString(R.string.offer_is_end));
                }
            });
        }

        // 点击购买
        binding.clVipDiscount.setOnClickListener(new SingleClickListener(500) { //防止重复点击
            @Override
            public void onSingleClick(View v) {
                // Id and price are read from offer at tap time; the same pay type value is stored
                // under two parameter keys.
                String goodsId = offer.getProductId();
                String payType = StringTable.text06;
                String productPrice = offer.getSalePrice();
                HashMap<String, String> mParam = new HashMap<String, String>();
                mParam.put(StringTable.text32, goodsId);
                mParam.put(StringTable.text35, productPrice);
                mParam.put(StringTable.text33, payType);
                mParam.put(StringTable.text34, payType);
                ArrayList<String> arr = new ArrayList<>();
                arr.add(goodsId);
                // Starts the purchase from this fragment with the product id and parameter map;
                // the outcome arrives through purchaseListener.
                PaymentHelper.purchaseFromFragment(OfferDialog.this, mParam, goodsId, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Closes the dialog only on a successful result and ignores the returned params, so a failed
     * purchase leaves the offer open for another try.
     */
    public final BillingFacade.PayParamsCallback purchaseListener = new BillingFacade.PayParamsCallback() {
        @Override public void onResult(boolean success, HashMap<String, String> params) {
            if (success) {
                dismissAllowingStateLoss();
            }
        }
    };
}
