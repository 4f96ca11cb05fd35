/*
 * Builds a screen from the RefundBinding layout with a back button and two tappable views. The
 * back button closes the activity, tvGoGoogle starts an intent whose data URI ends with this app's
 * package name, and tvEmail runs tryStartIntent. The binding field is assigned only in
 * createContentView, so initView and onWindowInsets depend on that having run first.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;

import decoding.DecoderHolder;

import listener.SingleClickListener;

import app.binding.RefundBinding;

public class FeedbackActivity extends BaseActivity<BasePresenter> {

    /**
     * Assigned in createContentView and read by every later callback; it is null before then.
     */
    public RefundBinding binding;

    @Override
    public View createContentView() {
        // Inflates with no parent and without attaching, so the root this method returns can be
        // placed by the base activity.
        binding = RefundBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleLayout.titleText.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        binding.titleLayout.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.tvGoGoogle.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                // The URI is a decoded prefix followed by getPackageName(), so it always names
                // this installed app.
                intent.setData(Uri.parse(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + getPackageName()));
                startActivity(intent);
            }
        });

        binding.tvEmail.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                tryStartIntent();
            }
        });
    }

    /**
     * Reads one stored string, which defaults to "" when no value is saved, and wraps it in a
     * one-element array because the extra is put as a String array. It checks resolveActivity
     * before starting, so startActivity is never called without a handler. When no app can take
     * the intent, it shows a toast and writes the stored value into tvEmail, so the user still
     * sees it on screen.
     */
    public final void tryStartIntent() {
        String[] storedValues = {KeyValueStore.getDefaultInstance().getString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "")};

        Intent intent = new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), storedValues);

        // 检查是否有应用可以处理该 Intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // 如果没有应用可以处理 Intent，给用户一个提示
            ToastUtils.showToast(this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            binding.tvEmail.setText(storedValues[0]);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // Only the top system-bar inset is applied, as top padding on the root. The other three
        // sides are set to zero.
        final Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.getRoot().setPadding(0, statusBars.top, 0, 0);
    }
}
