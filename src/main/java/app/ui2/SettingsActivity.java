/*
 * Builds the settings screen: initView shows or hides optional rows from app flags, then wires
 * each row to open another screen, a browser page, an external intent, or logout. Logout goes from
 * the row's listener through the static logout helper into performLogout, which clears local user
 * data, restarts at the login screen in a fresh task, finishes the main screen and signs out of
 * the messaging service. The only extra state is clickCount, which grows with each tap on the tag
 * row.
 */
package app.ui2;

import app.main.MainActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;

import app.main2.NayoApplication;

import app.facecheck.LoginActivity;

import listener.SingleClickListener;

import app.binding.SettingBinding;

import app.preview.BrowserActivity;

import app.config3.ConfigFlags;

import decoding.DecoderHolder;

/**
 * 设置页
 */
public class SettingsActivity extends BaseActivity<BasePresenter> {
    public SettingBinding binding;
    /**
     * Never reset while this activity lives; each tap on tvTag increments it before it is appended
     * to the toast text, so the first tap shows 1, the second 2.
     */
    public int clickCount = 0;

    public static void logout(SettingsActivity activity) {
        activity.performLogout();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = SettingBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The tag row is visible only when AppUtils2.startsWithKnownPrefix() is true, and only
        // then can clickCount grow.
        if (AppUtils2.startsWithKnownPrefix()) {
            binding.tvTag.setVisibility(View.VISIBLE);
        } else {
            binding.tvTag.setVisibility(View.GONE);
        }

        // The praise row and its divider line share one condition, so the divider never shows
        // without the row.
        if (NayoApplication.getInstance().isGuideShown()) {
            binding.tvPraiseUs.setVisibility(View.VISIBLE);
            binding.rateLine.setVisibility(View.VISIBLE);
        } else {
            binding.tvPraiseUs.setVisibility(View.GONE);
            binding.rateLine.setVisibility(View.GONE);
        }

        binding.titleLayout.back.setOnClickListener(v -> finish());
        binding.titleLayout.title.setText(R.string.setting);
        binding.tvVersion.setText(AppUtils2.getVersionName());
        binding.tvActSetBlocked.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(SettingsActivity.this, BlockedListActivity.class));
            }
        });
        binding.tvTerms.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                BrowserActivity.start(SettingsActivity.this, ConfigFlags.termsUrl);
            }
        });
        binding.tvPrivacy.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                BrowserActivity.start(SettingsActivity.this, ConfigFlags.privacyUrl);
            }
        });
        binding.tvDeleteAccount.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ConfirmLogoutActivity.class));
            }
        });
        binding.tvPraiseUs.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // The data URI is a decoded prefix followed by this app's package name, so the
                // request always names this app; setPackage then limits resolution to the single
                // decoded package.
                intent.setData(Uri.parse(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + SettingsActivity.this.getPackageName()));
                intent.setPackage(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // With no matching activity, startActivity would throw ActivityNotFoundException,
                // so resolution is checked first and a toast is shown instead.
                if (intent.resolveActivity(SettingsActivity.this.getPackageManager()) != null) {
                    SettingsActivity.this.startActivity(intent);
                } else {
                    ToastUtils.showToast(SettingsActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                }
            }
        });
        binding.tvActSetLogout.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                SettingsActivity.logout(SettingsActivity.this);
            }

        });
        binding.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                ToastUtils.showCancelableToast(SettingsActivity.this.getApplicationContext(),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + clickCount, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWindowInsets(@NonNull View rootView, @NonNull WindowInsetsCompat insets) {
        // Only the status bar inset is read, not the navigation bar; its top value and the fixed
        // title bar height are handed to applyTopInset for the title layout.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        applyTopInset(binding.titleLayout.root, titleHeight, systemBars.top);
    }

    @Override
    public void onPreInit() {
        setLightBars(true,true);
    }

    /**
     * Order matters: user data is cleared before the login screen starts, and NEW_TASK combined
     * with CLEAR_TASK drops the existing task so Back cannot return to screens of the signed-out
     * user.
     */
    public final void performLogout() {
        NayoApplication.getInstance().clearUserData();
        Intent intent = new Intent();
        intent.setClass(SettingsActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SettingsActivity.this.startActivity(intent);
        // MainActivity is finished explicitly through the shared ActivityStack holder as well;
        // after that the messaging SDK session is logged out and this screen finishes last.
        ActivityStack.Holder.INSTANCE.finishActivitiesOf(MainActivity.class);

        NIMClient.getService(AuthService.class).logout();
        SettingsActivity.this.finish();
    }
}
