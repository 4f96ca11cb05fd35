/*
 * Lists the child regions of a Region passed in the launching Intent and returns the user's pick
 * to the caller. initView reads the parent and finishes at once if it is absent. It then copies
 * the parent's children into the adapter's backing list. On a tap it puts both the parent and the
 * tapped child into the result Intent with RESULT_OK, then finishes. Window insets size the
 * status-bar spacer and pad the list above the navigation bar.
 */
package app.ui2;

import app.main.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.model.Region;

import app.main2.NayoApplication;

import app.facecheck.LoginActivity;

import app.binding.RegionChildBinding;

import app.adapter.OnItemClickListener;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择
 */
public class RegionPickerActivity extends BaseActivity<BasePresenter> {
    public RegionChildBinding binding;
    /**
     * Parent region from the Intent; it is also returned in the result alongside the chosen child.
     */
    public Region region;
    public BaseQuickAdapter<Region, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter; initView clears it and refills it from the parent's
     * children.
     */
    public final List<Region> regions = new ArrayList<>();
    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public View createContentView() {
        binding = RegionChildBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            region = (Region) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // A missing extra and a null value both finish the screen before any view is set up.
        if (region == null) {
            finish();
            return;
        }
        binding.titleLayout.titleText.setText(region.getLabel());
        binding.titleLayout.backButton.setOnClickListener(v -> finish());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        regions.clear();
        regions.addAll(region.getChildren());
        adapter = new BaseQuickAdapter<Region, BaseViewHolder>(R.layout.item_region_content, regions) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, Region regionBean) {

                TextView textView = baseViewHolder.getView(R.id.tv_content);
                textView.setText(regionBean.getLabel());
                // Clears any compound drawables on the row's text, so each row shows only the
                // label.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }
        };
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Reads the row from this activity's adapter field rather than the callback's
                // adapter parameter; a null item makes the tap do nothing.
                Region _region = (Region) RegionPickerActivity.this.adapter.getItemOrNull(i);
                if (_region != null) {
                    Intent intent = new Intent();
                    intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), region);
                    intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), _region);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    // 登出
    private void logout3() {
        NayoApplication.getInstance().clearUserData();
        // 跳转登录，关闭 MainActivity
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityStack.Holder.INSTANCE.finishActivitiesOf(MainActivity.class);
        // 退出登录
        NIMClient.getService(AuthService.class).logout();
        finish();
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // systemBars covers the status and navigation bars; the top inset becomes the spacer
        // height, and the bottom inset pads the list so the last row clears the navigation bar.
        Insets basicInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.statusView.getLayoutParams().height = basicInsets.top;
        binding.listView.setPadding(0, 0, 0, basicInsets.bottom);
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    @Override
    public void initData() {

    }
}
