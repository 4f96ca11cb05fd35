/*
 * Shows the user's video verification status and a single action button whose look and behavior
 * follow that status. Each onResume shows loading and asks the DataPresenter to refresh, and the
 * result comes back through showVerifyBean, which stores the bean, reveals the card and restyles
 * the button. A tap on the button is then routed by the stored bean's action type. The CloseEvent2
 * and ImageEvent handlers registered in initData also trigger a refresh. The binding is assigned
 * in createContentView and read by every other method, so that method has to run first.
 */
package app.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.utils.ChatNavigator;

import decoding.StringDecoder;

import listener.SingleClickListener;

import app.binding.VideoVerifyBinding;

import contract.VerifyCallback;

import app.dialog.VerifyStatusDialog;

import app.media.upload.DataPresenter;

import app.event.ImageEvent;
import app.event.CloseEvent2;

/**
 * Implements VerifyCallback so the presenter can push verification results back through
 * showVerifyBean.
 */
public class VideoVerifyActivity extends BaseActivity<DataPresenter> implements VerifyCallback {

    /**
     * Null until createContentView runs.
     */
    public VideoVerifyBinding binding;
    /**
     * The latest status from the presenter, and null until the first result arrives. Button taps
     * do nothing while it is null.
     */
    public UserAvatarStatus verifyBean;

    @Override
    public View createContentView() {
        // Inflated with no parent and not attached, because the root view is returned to the base
        // class to be used as the content view.
        binding = VideoVerifyBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleLayout.tvLeft.setOnClickListener(v -> finish());
        binding.titleLayout.tvTitle.setText(R.string.verify_center);

        binding.tvActBtn.setOnClickListener(new SingleClickListener(400L) {
            @Override
            public void onSingleClick(View v) {

                if (verifyBean != null) {
                    // Action type 1 opens a chat using a decoded string as its target, and types 2
                    // and 3 both open the status dialog with the current bean. Any other value
                    // makes the tap do nothing.
                    if (verifyBean.getActionType() == 1) {
                        byte[] encoded = {};
                        String decoded = StringDecoder.INSTANCE.decode(encoded, new byte[]{});
                        ChatNavigator.open(VideoVerifyActivity.this, decoded, false);
                    } else if (verifyBean.getActionType() == 2) {
                        VerifyStatusDialog.show(getSupportFragmentManager(), verifyBean);
                    } else if (verifyBean.getActionType() == 3) {
                        VerifyStatusDialog.show(getSupportFragmentManager(), verifyBean);
                    }
                }
            }
        });
    }



    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        Insets sysInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The status spacer's height is clamped to at least 1 px, so a top inset of 0 gives 1 and
        // an inset of 63 gives 63.
        binding.statusView.getLayoutParams().height = Math.max(sysInsets.top, 1);
    }

    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter((MvpView) this);
    }

    @Override
    public void initData() {
        // Both handlers only re-query the presenter, so either event reloads the status shown on
        // screen.
        EventBus.registerEventActivity(this, new EventHandler<CloseEvent2>() {
            @Override
            public String getEventType() {
                byte[] encoded = {};
                return StringDecoder.INSTANCE.decode(encoded, new byte[]{});
            }

            @Override
            public void onEvent(CloseEvent2 event) {
                presenter.refresh();
            }
        });
        EventBus.registerEventActivity(this, new EventHandler<ImageEvent>() {
            @Override
            public String getEventType() {
                byte[] encoded = {};
                return StringDecoder.INSTANCE.decode(encoded, new byte[]{});
            }

            @Override
            public void onEvent(ImageEvent event) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner starts before every refresh, which runs on the first display and again
        // whenever the screen returns to the foreground.
        showLoading();
        presenter.refresh();
    }

    @Override
    public void onDataResult(int code, String data) {}

    @Override
    public void showError(final Throwable err) { }

    @Override
    public void showVerifyBean(UserAvatarStatus verifyBean, boolean doAfter) {
        this.verifyBean = verifyBean;
        // A null result still clears the stored bean, which disables tap handling, but it leaves
        // the card and button as they were.
        if (verifyBean != null)
        {
            binding.cvMenBg.setVisibility(View.VISIBLE);
            updateVerifyButton(verifyBean.getSex(), verifyBean.getRealStatus());
        }
    }

    // Updates the action button's text, colors and enabled state for the verification status
    public final void updateVerifyButton(String gender, String status) {
        // White is reset first because only the PASS branch sets a different color. Without this
        // reset, a later change from PASS to another status would keep the blue text.
        binding.tvActBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Status strings are compared with the enum constant names, and a null status matches none
        // of them, so it falls through to the final branch.
        if (TextUtils.equals(status, VideoVerifyStatus.NONE.name())) {
            binding.tvActBtn.setEnabled(true);
            binding.tvActBtn.setText(R.string.verify_immediately);
            binding.tvActBtn.setBackgroundResource(R.drawable.shape_1e85ff_30r);
        } else if (TextUtils.equals(status, VideoVerifyStatus.INIT.name()) || TextUtils.equals(status, VideoVerifyStatus.MANUAL.name())) {
            binding.tvActBtn.setEnabled(false);
            binding.tvActBtn.setText(R.string.verify_init);
            binding.tvActBtn.setBackgroundResource(R.drawable.shape_aaa_30r);
        } else if (TextUtils.equals(status, VideoVerifyStatus.PASS.name())) {
            binding.tvActBtn.setEnabled(false);
            binding.tvActBtn.setText(R.string.verify_complete);
            binding.tvActBtn.setBackgroundResource(R.drawable.shape_1e85ff_line_30r);
            binding.tvActBtn.setTextColor(ContextCompat.getColor(this, R.color.theme_1e85ff));
        } else if (TextUtils.equals(status, VideoVerifyStatus.FAIL.name())) {
            binding.tvActBtn.setEnabled(true);
            binding.tvActBtn.setText(R.string.re_examination);
            binding.tvActBtn.setBackgroundResource(R.drawable.shape_ff1d53_30r);
        } else {
            binding.tvActBtn.setEnabled(false);
            binding.tvActBtn.setText(R.string.verify_immediately);
            binding.tvActBtn.setBackgroundResource(R.drawable.shape_1e85ff_30r);
        }
    }

    @Override
    public void openUrl(String url) {

    }
}
