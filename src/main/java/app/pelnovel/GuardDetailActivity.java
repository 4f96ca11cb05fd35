/*
 * Shows a purchase page for one DuelInfo: two avatars, a status line, a selectable grid of
 * products, four benefit rows and a bottom buy button that shows the chosen product's price.
 * initData registers a ProductTransferEvent handler and asks the presenter to load purchase info
 * for roomId. When showGuardInfo receives the data, it fills the one-element infos list and the
 * benefits list, selects a default product and starts a countdown through the main-thread handler
 * if guarded. The buy button stores productId and calls presenter.buyProduct. A matching transfer
 * event or onPurchaseSuccess posts a delayed EmptyEvent2 and closes the page, and error code 112
 * opens the recharge dialog.
 */
package app.pelnovel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.CoinProductBean;
import com.calvodor.nayo.lib.model.DuelInfo;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.TipItem;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.ItemClickThrottleListener;

import app.binding.GuardDetailPageBinding;
import app.dialog.CoinRechargeDialog;
import app.chat.presenter.ProductPresenter;
import app.event.EmptyEvent2;
import app.event.ProductTransferEvent;
import image.ImageLoader;
import decoding.DecoderHolder;
import view.ProductView;
import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.QJ4;

/**
 * @Description: 守护详情页面
 */
public class GuardDetailActivity extends BaseActivity<ProductPresenter> implements ProductView, Handler.Callback {

    /**
     * Set in createContentView; every view access in this class goes through it.
     */
    private GuardDetailPageBinding binding;
    private ConcatAdapter concatAdapter;
    /**
     * Read from the launch intent, then used for both presenter calls and compared with the target
     * account id of incoming transfer events.
     */
    private String roomId;
    /**
     * Backing list of headerAdapter; it holds at most one DuelInfo because showGuardInfo clears it
     * before adding. Index 0 is read by the buy button and the countdown.
     */
    private ArrayList<DuelInfo> infos = new ArrayList<>();
    /**
     * Backing list of guardAdapter, rebuilt with four rows on each showGuardInfo call.
     */
    private ArrayList<TipItem> benefits = new ArrayList<>();
    private GuardBenefitAdapter guardAdapter;
    private BaseQuickAdapter<DuelInfo, BaseViewHolder> headerAdapter;
    /**
     * Null until the first purchase attempt; afterwards identifies the in-flight product for event
     * matching and isCurrentProduct.
     */
    private String productId;
    /**
     * Created on the main looper with this activity as callback, so handleMessage runs on the UI
     * thread and may touch views; message 0 drives the countdown.
     */
    private Handler handler;

    @Override
    public View createContentView() {
        binding = GuardDetailPageBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        handler = new Handler(getMainLooper(), this);
        roomId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        setLightBars(false, true);

        binding.tvLeft.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Assigned before the adapter is built so the field and the adapter share one list; later
        // code must mutate it in place, never reassign it, or the adapter stops seeing updates.
        infos = new ArrayList<>();
        headerAdapter = new BaseQuickAdapter<DuelInfo, BaseViewHolder>(R.layout.adapter_guard_detail_header, infos) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, DuelInfo item) {
                RecyclerView rvGifts = holder.getView(R.id.rvGifts);
                rvGifts.setLayoutManager(new GridLayoutManager(getContext(), 3));
                rvGifts.setItemAnimator(null);
                // A new list, but it holds the same CoinProductBean objects as the DuelInfo, so
                // selection flags set in the grid are the ones the buy button later searches.
                ArrayList<CoinProductBean> products = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(item.getProductOptions())) {
                    products.addAll(item.getProductOptions());
                }
                GiftAdapter giftAdapter = new GiftAdapter(products);
                rvGifts.setAdapter(giftAdapter);
                giftAdapter.setOnItemClickListener(new ItemClickDebounceListener(300L) {
                    @Override
                    public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        CoinProductBean selectedBean = giftAdapter.getItemOrNull(position);
                        // Taps on the already-selected item are ignored. Otherwise selection acts
                        // like a radio group: with B selected among A, B, C, tapping C clears B
                        // (row 1 redrawn), sets C (row 2 redrawn) and shows C's price.
                        if (selectedBean != null && !selectedBean.isSelected()) {
                            for (int i = 0; i < giftAdapter.getData().size(); i++) {
                                CoinProductBean giftBean = giftAdapter.getData().get(i);
                                if (giftBean.isSelected()) {
                                    giftBean.setSelected(false);
                                    giftAdapter.notifyItemChanged(i);
                                }
                            }
                            selectedBean.setSelected(true);
                            giftAdapter.notifyItemChanged(position);
                            updatePrice(selectedBean);
                        }
                    }
                });
            }
        };

        guardAdapter = new GuardBenefitAdapter(benefits);
        // Fires only for tvAction, the child view registered in GuardBenefitAdapter; a row with a
        // button name opens PelnoVelAlbumActivity for this roomId and closes this page.
        guardAdapter.setOnItemChildClickListener(new ItemClickThrottleListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                TipItem item = guardAdapter.getItemOrNull(position);
                if (item != null && view.getId() == R.id.tvAction && !TextUtils.isEmpty(item.getBtnName())) {
                    PelnoVelAlbumActivity.start(GuardDetailActivity.this, roomId, null);
                    finish();
                }
            }
        });

        // Stacks the single header row above the benefit rows in one vertical list.
        concatAdapter = new ConcatAdapter(headerAdapter, guardAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setItemAnimator(null);
        binding.rvList.setAdapter(concatAdapter);

        // The 1200 ms click window keeps a fast double tap from starting two purchases.
        binding.tvBottom.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                // Does nothing until data has loaded and it has product options.
                if (CollectionUtils2.isNotEmpty(infos)) {
                    DuelInfo info = infos.get(0);
                    if (info != null && CollectionUtils2.isNotEmpty(info.getProductOptions())) {
                        // the option the user has selected
                        CoinProductBean productBean = QJ4.N0(info.getProductOptions(),
                                (CoinProductBean coinProductBean) -> coinProductBean.isSelected());
                        // showGuardInfo preselects a product, so this toast shows only if no
                        // option carries the selected flag.
                        if (productBean == null) {
                            ToastUtils.showResToast(GuardDetailActivity.this, R.string.please_select_a_product, 0);
                        } else {
                            // Stored before the request so the transfer event and isCurrentProduct
                            // can recognise this purchase.
                            productId = productBean.getProductId();
                            showLoading();
                            presenter.buyProduct(productBean, roomId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The status bar spacer is kept at least 1 px tall, so a top inset of 0 still gives 1.
        binding.viewStatusBar.getLayoutParams().height = Math.max(systemBars.top, 1);
        int bottomPadding = DisplayUtils.dpToPx(this, 48.0F);
        // Base padding is 48 dp, halved when the bottom inset exceeds 24 dp. At density 3, a 126
        // px inset is over 72 px, so padding is 72 + 126 = 198; a 0 inset gives 144.
        int pd = systemBars.bottom > DisplayUtils.dpToPx(this, 24.0F) ? bottomPadding / 2 : bottomPadding;
        binding.flBottom.setPadding(0, 0, 0, pd + systemBars.bottom);
    }

    @Override
    public void showGuardInfo(DuelInfo info) {
        // A null result leaves the current content unchanged.
        if (info == null) {
            return;
        }
        ImageLoader.load(binding.ivLeftAvatar, info.getAvatarGif(), 0, 0);
        ImageLoader.load(binding.ivRightAvatar, info.getOtherAvatarGif(), R.mipmap.ic_avatar_default, 0);
        binding.tvSubContent.setVisibility(View.VISIBLE);
        // The guarded state starts the per-second countdown; otherwise the status line gets fixed
        // text and no timer runs.
        if (info.isGuarded()) {
            binding.tvSubContent.setTextAppearance(this, R.style.text_style_font_weight_700);
            handler.sendEmptyMessage(0);
        } else {
            binding.tvSubContent.setTextAppearance(this, R.style.text_style_font_weight_600);
            binding.tvSubContent.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }


        // Old rows are removed and reported before the new one is inserted, so the adapter's item
        // count matches the list at every notify call.
        int infoSize = infos.size();
        if (infoSize > 0) {
            infos.clear();
            headerAdapter.notifyItemRangeRemoved(0, infoSize);
        }
        infos.add(info);
        headerAdapter.notifyItemInserted(0);

        if (CollectionUtils2.isNotEmpty(info.getProductOptions())) {
            // The second option is preselected when there are several, otherwise the first: three
            // options give index 1, one option gives index 0.
            int selectIndex = info.getProductOptions().size() > 1 ? 1 : 0;
            CoinProductBean productBean = info.getProductOptions().get(selectIndex);
            productBean.setSelected(true);
            updatePrice(productBean);
        }

        // The same clear-then-insert sequence as the header keeps guardAdapter's counts
        // consistent.
        int benefitSize = benefits.size();
        if (benefitSize > 0) {
            benefits.clear();
            guardAdapter.notifyItemRangeRemoved(0, benefitSize);
        }
        // Each row gets the guarded flag, which GuardBenefitAdapter uses to show or hide its
        // action button; only the third row uses the constructor with an extra string.
        benefits.add(new TipItem(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_guard_exclusive1, info.isGuarded()));
        benefits.add(new TipItem(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_guard_exclusive2, info.isGuarded()));
        benefits.add(new TipItem(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_guard_exclusive3, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), info.isGuarded()));
        benefits.add(new TipItem(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), R.mipmap.ic_guard_exclusive4, info.isGuarded()));
        guardAdapter.notifyItemRangeInserted(0, benefits.size());
    }

    @Override
    public void onError(int code, String msg) {
        // Only code 112 is handled here; it opens the coin recharge dialog, and every other error
        // is ignored by this method.
        if (code == 112) {
            CoinRechargeDialog.showWithTaskId(getSupportFragmentManager(), null);
        }
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void initData() {
        // The handler is registered against this activity. An event counts only when both its
        // target account equals roomId and its product equals the last productId used for
        // purchase.
        EventBus.registerEventActivity(this, new EventHandler<ProductTransferEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ProductTransferEvent event) {
                if (event != null) {
                    if (TextUtils.equals(event.getTargetAccountId(), roomId) && TextUtils.equals(event.getProductId(), productId)) {
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        // The value passed is not read by onPurchaseSuccess as shown.
                        onPurchaseSuccess(100);
                    }
                }
            }
        });
        // Starts the first load; results arrive through the ProductView callbacks.
        showLoading();
        presenter.loadPurchaseInfo(roomId);
    }

    /**
     * Returns true only for a non-null match: if both values are null, TextUtils.equals is true,
     * but the null check makes the result false.
     */
    public boolean isCurrentProduct(String productCode) {
        return TextUtils.equals(productCode, productId) && productId != null;
    }

    /**
     * Builds the button label as a size-16 prefix, a 14 dp coin icon with a trailing space, then
     * the coin cost plus a suffix. If the drawable cannot be loaded, the icon and space are
     * skipped.
     */
    private void updatePrice(CoinProductBean productBean) {
        SpanTextBuilder priceBuilder = new SpanTextBuilder();
        priceBuilder.appendSize(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 16);
        Drawable coin = ContextCompat.getDrawable(GuardDetailActivity.this, R.mipmap.icon_coin);
        int sz = DisplayUtils.dpToPx(GuardDetailActivity.this, 14);
        if (coin != null) {
            // Bounds must be set before the drawable goes into a span, or it has no size to draw
            // at.
            coin.setBounds(0, 0, sz, sz);
            priceBuilder.appendDrawable(coin, 1);
            priceBuilder.append(" ");
        }
        priceBuilder.append(productBean.getCoinCost() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.tvBottom.setText(priceBuilder.builder);
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown messages so no tick runs against the views or presenter after
        // destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPurchaseSuccess(int successId) {
        // The event is sent after a one-second delay, while the page closes at once.
        EventBus.sendEventDelay(new EmptyEvent2(0), 1000);
        finish();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 0:
                // With no loaded info, the message is dropped and the countdown stops.
                if (CollectionUtils2.isNotEmpty(infos)) {
                    // The end time arrives in seconds and is converted to milliseconds and shifted
                    // by the server offset, so an end time of 1000 s becomes 1,000,000 ms plus the
                    // offset.
                    long endTime = infos.get(0).getEndTime() * 1000L + AppUtils.serverTimeOffset;
                    long currentTime = System.currentTimeMillis();
                    // On expiry the data is reloaded without rescheduling; the countdown resumes
                    // only if showGuardInfo starts it again.
                    if (currentTime >= endTime) { //过期了重新调用接口
                        presenter.loadPurchaseInfo(roomId);
                        return true;
                    }
                    // Whole seconds left, split below into hours, minutes and seconds: 3725 s
                    // gives 1 h, 2 min, 5 s.
                    long diffTime = (endTime - currentTime) / 1000;//秒
                    binding.tvSubContent.setText(String.format(Locale.ENGLISH, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), diffTime / 60 / 60, (diffTime / 60) % 60, diffTime % 60));
                    // Reschedules itself one second later, forming the countdown loop.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
        }
        return true;
    }

    public static class GiftAdapter extends BaseQuickAdapter<CoinProductBean, BaseViewHolder> {
        /**
         * One icon per grid slot; a position of 3 or more, or a negative position such as an
         * unbound holder's, falls back to the first icon.
         */
        private final int[] giftIcons = new int[]{R.mipmap.ic_guard_gift1, R.mipmap.ic_guard_gift2, R.mipmap.ic_guard_gift3};

        public GiftAdapter(@Nullable List<CoinProductBean> data) {
            super(R.layout.adapter_item_guard_gift, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, CoinProductBean item) {
            baseViewHolder.getView(R.id.clRoot).setSelected(item.isSelected());
            int position = baseViewHolder.getBindingAdapterPosition();
            if (position >= giftIcons.length || position < 0) {
                position = 0;
            }
            baseViewHolder.setImageResource(R.id.ivGift, giftIcons[position]);
            baseViewHolder.setText(R.id.tvGiftCount, DecoderHolder.Messages.decode(new byte[]{-79}, new byte[]{}) + item.getProductQuantity());
            baseViewHolder.setGone(R.id.tvGiftCount, true);
            TextView tvGiftName = baseViewHolder.getView(R.id.tvGiftName);
            // The name colour follows the same selected flag that marks the root view.
            if (item.isSelected()) {
                tvGiftName.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
            } else {
                tvGiftName.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
            }
            tvGiftName.setText(item.getDurationDays());
        }
    }

    public static class GuardBenefitAdapter extends BaseQuickAdapter<TipItem, BaseViewHolder> {
        public GuardBenefitAdapter(@Nullable List<TipItem> data) {
            super(R.layout.adapter_item_guard_exclusive, data);
            // Registering tvAction is what lets the activity's child-click listener receive taps
            // on it.
            addChildClickViewIds(R.id.tvAction);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, TipItem item) {
            baseViewHolder.setText(R.id.tvContent, item.getTitle());
            baseViewHolder.setText(R.id.tvSubContent, item.getContent());
            baseViewHolder.setImageResource(R.id.ivIcon, item.getIconRes());
            // The action button is hidden unless the row has a button name and the guarded flag is
            // set.
            baseViewHolder.setGone(R.id.tvAction, TextUtils.isEmpty(item.getBtnName()) || !item.isGuard());
        }
    }
}
