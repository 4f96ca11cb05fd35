/*
 * Wallet screen that shows the coin balance, an optional frozen amount, and a paged list of coin
 * records. A load with an empty key fetches the first page. Load-more passes the id of the last
 * loaded record as the key. showCoinData uses an empty lastId to recognise a first-page result:
 * that path resets the header and replaces the records, while later pages append records or end
 * paging. Two registered events and initData all reload from the first page. The records list is
 * shared with the adapter.
 */
package app.ui2;

import app.util.ListUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.refresh.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.CoinWalletInfo;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;

import app.binding.WalletBinding;
import app.binding.EmptyLayoutBinding;

import app.view.KeyedTransform;

import app.dialog.CoinRechargeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.media.upload.DetailPresenter;

import app.event.TaskEvent2;
import app.event.BareEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class WalletActivity extends BaseActivity<DetailPresenter> implements KeyedTransform {

    public WalletBinding binding;
    public EmptyLayoutBinding emptyBinding;
    public WalletActivity.RecordAdapter adapter;
    /**
     * Shared with the adapter; the id of its last element is the paging key for the next page.
     */
    public final List<CoinWalletInfo.CoinLogsBean> coinLogs = new ArrayList<>();
    /**
     * Text from the latest first-page data, shown as a toast when the frozen amount is tapped.
     */
    public String copyText;

    @Override
    public View createContentView() {
        binding = WalletBinding.inflate(getLayoutInflater(),null,false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleLayout.backButton.setOnClickListener(view -> finish());
        binding.titleLayout.titleText.setText(getString(R.string.wallet));

        TextViewCompat.setTextAppearance(binding.titleLayout.titleText, R.style.text_style_font_weight_600);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(coinLogs);
        binding.list.setAdapter(adapter);

        emptyBinding = EmptyLayoutBinding.inflate(getLayoutInflater(), binding.list, false);
        // A vertical bias of 0.25 places the empty image a quarter of the way down its constraints
        // instead of centred.
        emptyBinding.emptyImage.setImageResource(R.mipmap.icon_wallet_empty);
        ((ConstraintLayout.LayoutParams) emptyBinding.emptyImage.getLayoutParams()).verticalBias = 0.25f;
        emptyBinding.emptyText.setText(DecoderHolder.decoder.decode(new byte[]{},new byte[]{}));
        ((ConstraintLayout.LayoutParams) emptyBinding.emptyText.getLayoutParams()).topMargin = DisplayUtils.dpToPx(this, 24.0f);
        // Pull-to-refresh is off; fresh data comes only through loadData.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Request the next page after the records already loaded
                if( !coinLogs.isEmpty() ) {
                    // The last record's id becomes the key; with no records there is no key, so
                    // paging is marked finished instead.
                    String id = String.valueOf(((CoinWalletInfo.CoinLogsBean) ListUtils.get(coinLogs, coinLogs.size() - 1)).getId());
                    presenter.loadDetailByKey(id);
                }else{
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        binding.rechargeText.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // The recharge dialog is opened with a null task id.
                CoinRechargeDialog.showWithTaskId(getSupportFragmentManager(),null);
            }
        });
        binding.frozenText.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // Nothing is shown until a first page has supplied non-empty text.
                if( !TextUtils.isEmpty(copyText) ){
                    ToastUtils.showToast(WalletActivity.this,copyText,0);
                }
            }
        });
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    /**
     * showCoinData treats an empty lastId as a first-page result, which matches the empty key sent
     * here.
     */
    public final void loadData(){
        showLoading();
        presenter.loadDetailByKey("");
    }

    @Override
    public void initData() {
        // Both handlers are registered against this activity and react only to their decoded event
        // type; each reloads the first page, which resets the header and replaces the list.
        EventBus.registerEventActivity(this, new EventHandler<TaskEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{},new byte[]{});
            }
            @Override
            public void onEvent(TaskEvent2 event) {
                loadData();
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<BareEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{},new byte[]{});
            }
            @Override
            public void onEvent(BareEvent event) {
                loadData();
            }
        });
        // Runs after registration, so the first load is already in flight when an event arrives.
        loadData();
    }

    @Override
    public void showCoinData(String lastId,  CoinWalletInfo data) {
        // First-page branch: it ends any pending load-more and hides the frozen line. The line
        // reappears only when data reports a frozen amount above zero. Null data leaves the header
        // as it was and shows the empty view.
        if( TextUtils.isEmpty(lastId) ) {
            binding.refreshLayout.finishLoadMore();
            adapter.removeEmptyView();
            binding.frozenText.setVisibility(View.GONE);
            if( data == null ) {
                adapter.setEmptyView(emptyBinding.rootView);
            }else {
                int leftCoin = data.getLeftCoin();
                copyText = data.getText();
                binding.balanceText.setText(AppUtils.formatNumber(leftCoin));
                if( data.getFrozenCoin() > 0 ){
                    binding.frozenText.setVisibility(View.VISIBLE);
                    String key1 = DecoderHolder.decoder.decode(new byte[]{},new byte[]{});
                    // A frozen amount of 1 keeps the first decoded word; 5 takes the second. The
                    // format uses Locale.ENGLISH so the number's digits do not follow the device
                    // locale.
                    if( data.getFrozenCoin() > 1 ){
                        key1 = DecoderHolder.decoder.decode(new byte[]{},new byte[]{});
                    }
                    binding.frozenText.setText(String.format(Locale.ENGLISH,DecoderHolder.decoder.decode(new byte[]{},new byte[]{}), data.getFrozenCoin(),key1));
                }
            }
        }
        // With data, a first page clears the old records. Non-empty logs are appended and
        // load-more finishes. An empty later page ends paging, while an empty first page leaves
        // paging state alone. For example, after 20 records, a next page of 0 calls
        // finishLoadMoreWithNoMoreData.
        if( data != null ) {
            if( TextUtils.isEmpty(lastId) ){
                coinLogs.clear();
            }
            List<CoinWalletInfo.CoinLogsBean> logs = data.getCoinLogs();
            if( CollectionUtils2.isNotEmpty(logs) ){
                binding.refreshLayout.finishLoadMore();
                coinLogs.addAll(logs);
            }else if ( !TextUtils.isEmpty(lastId) ){
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The empty view is set from the combined list, so an empty later page does not show
            // it over existing records.
            if( coinLogs.isEmpty() ){
                adapter.setEmptyView(emptyBinding.rootView);
            }
            adapter.notifyDataSetChanged();
        }else if( !TextUtils.isEmpty(lastId) ){
            binding.refreshLayout.finishLoadMore();
        }
    }

    public static class RecordAdapter extends BaseQuickAdapter<CoinWalletInfo.CoinLogsBean, BaseViewHolder> {
        public RecordAdapter(@Nullable List<CoinWalletInfo.CoinLogsBean> data) {
            super(R.layout.item_pocket_record_layout, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CoinWalletInfo.CoinLogsBean item) {
            TextView tvItemTopDesc= helper.getView(R.id.tv_item_pocket_top_desc);
            TextView tvItemPocket = helper.getView(R.id.tv_item_pocket_date);
            TextView tvItemAmount = helper.getView(R.id.tv_item_pocket_amount);
            tvItemTopDesc.setText(item.getOperateDesc());
            String text;
            // A null or non-numeric createTime makes Long.parseLong throw NumberFormatException;
            // the date then shows blank rather than failing the row.
            try {
                text = AppUtils.formatDate(Long.parseLong(item.getCreateTime()));
            }catch (Exception e){
                e.printStackTrace();
                text = "";
            }
            tvItemPocket.setText(text);
            String inOutType = item.getInOutType();
            StringBuilder builder = new StringBuilder();
            // inOutType is checked against two decoded codes. Each match adds its own decoded
            // prefix and colour (green for the first, ff1d53 for the second). Any other value adds
            // no prefix.
            if( TextUtils.equals(inOutType,DecoderHolder.decoder.decode(new byte[]{-9, 56},new byte[]{})) ){
                builder.append(DecoderHolder.decoder.decode(new byte[]{},new byte[]{}));
                tvItemAmount.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_green));
            }else if( TextUtils.equals(inOutType,DecoderHolder.decoder.decode(new byte[]{},new byte[]{})) ){
                builder.append(DecoderHolder.decoder.decode(new byte[]{},new byte[]{}));
                tvItemAmount.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ff1d53));
            }else{
                builder.append("");
            }
            // The amount follows the prefix, so the sign or marker comes first.
            builder.append(item.getAmount());
            tvItemAmount.setText(builder);
        }
    }
}
