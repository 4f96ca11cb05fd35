/*
 * Bottom-sheet dialog that shows a purchase offer from a BannerPopInfo passed in fragment
 * arguments and sends a buy request when its main button is tapped. show() packs the info into a
 * Bundle, and onViewCreated reads it back into boomInfo, dismisses at once if it is missing, then
 * fills the title, content, icon and a two-line button label with a coin image and the sale price.
 * submitBoomOrder builds form parameters from boomInfo's product plus optional stored values and
 * posts them through ApiClient. On success it broadcasts a BareEvent2 and closes, and on result
 * code 112 it also opens the coin recharge dialog. boomInfo is shared state set in onViewCreated
 * and read later by both button handlers, so those handlers rely on it having been set.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.CoinUseType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BannerPopInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.BuyBoomDialogBinding;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.event.BareEvent2;
import app.http.ApiResponse;
import image.ImageLoader;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import api.ApiClient;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 购买弹窗
 */
public class BoomBuyDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView and read by onViewCreated and the insets listener, so it is only
     * usable after the view is inflated.
     */
    public BuyBoomDialogBinding binding;
    /**
     * Null until onViewCreated restores it from the arguments; submitBoomOrder reads it and its
     * product without a null check.
     */
    public BannerPopInfo boomInfo;

    public static void show(FragmentManager fm, BannerPopInfo buyBoomBean) {
        BoomBuyDialog dFg = new BoomBuyDialog();
        Bundle bundle = new Bundle();
        // A null bean leaves the bundle empty, so onViewCreated finds nothing and dismisses
        // straight away.
        if (buyBoomBean != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), buyBoomBean);
        }
        dFg.setArguments(bundle);
        dFg.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full-width window sized to its content and anchored to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BuyBoomDialogBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for STYLE_NO_FRAME and the
        // bottom-slide theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            boomInfo = (BannerPopInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Covers both missing arguments and a missing entry; the state-loss variant avoids an
        // exception if state was already saved.
        if (boomInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Pads the content layout's bottom by the system bar inset so the buttons sit above the
        // navigation bar; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets mInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.popContentLayout.setPadding(0, 0, 0, mInsets.bottom);
                return insets;
            }
        });
        binding.popTitle.setText(boomInfo.getTitle());
        binding.popContent.setText(boomInfo.getContent());
        ImageLoader.load(binding.popIcon, boomInfo.getBannerUrl(), 0, 0);

        SpanTextBuilder buttonTextBuilder = new SpanTextBuilder();
        // A drawable used in a span needs bounds to have a size, so it is set to a 14dp square;
        // getDrawable can return null, which skips the bounds.
        Drawable coinDrawable = AppCompatResources.getDrawable(getContext(), R.mipmap.icon_coin);
        int size = DisplayUtils.dpToPx(getContext(), 14.0F);
        if (coinDrawable != null) {
            coinDrawable.setBounds(new Rect(0, 0, size, size));
        }
        // The label is the button name, a line break, then the coin image and the sale price at
        // size 12 with a size-12 suffix; for a name "Buy" and price "30" the second line reads
        // coin, "30", suffix.
        buttonTextBuilder.append(boomInfo.getButtonName());
        buttonTextBuilder.append("\n");
        buttonTextBuilder.appendDrawable(coinDrawable, 1);
        buttonTextBuilder.appendSize(boomInfo.getProduct().getSalePrice(), 12);
        buttonTextBuilder.appendSize(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 12);
        binding.popButton.setText(buttonTextBuilder.builder);

        // TextUtils.isEmpty treats null and "" alike, so either hides the secondary button.
        if (TextUtils.isEmpty(boomInfo.getSubButtonName())) {
            binding.popSub.setVisibility(View.GONE);
        } else {
            binding.popSub.setVisibility(View.VISIBLE);
            SpanTextBuilder subTextBuilder = new SpanTextBuilder();
            subTextBuilder.append(boomInfo.getSubButtonName());
            subTextBuilder.append("\n");
            subTextBuilder.appendTypeface(boomInfo.getSubButtonSubName(), 12, Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.popSub.setText(subTextBuilder.builder);
            // Opens the secondary button's URL through ChatNavigator, then closes the dialog.
            binding.popSub.setOnClickListener(v -> {
                ChatNavigator.openUrl(getContext(), boomInfo.getSubButtonGotoUrl(), false);
                dismiss();
            });
        }

        // Taps reach submitBoomOrder only through onSingleClick of a SingleClickListener built
        // with 300L.
        binding.popButton.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                submitBoomOrder();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the request is made directly in submitBoomOrder.
        return null;
    }

    /**
     * 创建订单
     */
    public final void submitBoomOrder() {
        // The use type is sent as the enum constant's name string.
        String boomType = CoinUseType.BOMB_MSG.name();
        String productId = boomInfo.getProduct().getProductId();
        // The same sale price shown on the button is sent with the order.
        String salePrice = boomInfo.getProduct().getSalePrice();
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.text32, productId);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), boomType);
        params.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), salePrice);

        // 附加本地保存的参数（有值时才带上）
        String firstStoredValue = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        String secondStoredValue = KeyValueStore.getDefaultInstance().getString(StringTable.text68);
        // Each stored value is added only when non-empty, so an absent value is left out of the
        // form rather than sent blank.
        if (!TextUtils.isEmpty(firstStoredValue)) {
            params.put(StringTable.text16, firstStoredValue);
        }
        if (!TextUtils.isEmpty(secondStoredValue)) {
            params.put(StringTable.text17, secondStoredValue);
        }

        RequestBody body = ApiClient.createFormBody(params);
        // The loading dialog is shown before the request starts.
        showCancelableLoadingDialog(false);
        // The request runs on the io scheduler with results delivered on the main thread, and
        // AutoDispose ties the subscription to this fragment's lifecycle so callbacks stop once
        // that scope ends.
        ApiClient.getDefaultInstance().buyBoom(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(BoomBuyDialog.this, true) {
                    @Override
                    public void handleResultCode(int code, String msg) {
                        super.handleResultCode(code, msg);
                        // After the base handling, code 112 opens CoinRechargeDialog with a null
                        // task id through the parent fragment manager and closes this dialog.
                        if (code == 112) {
                            CoinRechargeDialog.showWithTaskId(getParentFragmentManager(), null);
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> o) {
                        // A global BareEvent2 with 0 lets other screens react to the purchase
                        // before the dialog closes.
                        EventBus.sendEventGlobal(new BareEvent2(0));
                        dismissAllowingStateLoss();
                    }
                });
    }
}
