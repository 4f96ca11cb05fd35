/*
 * Gates a server-side logout behind typed confirmation and a popup. Typing enables the continue
 * button once at least six characters are present, and a tap proceeds only if the text equals a
 * decoded string, which opens a two-button popup. Choosing the button with index 1 posts the
 * stored openid and token to the logout endpoint. Only a response whose data reads true clears
 * user data, restarts the login screen in a fresh task and signs out of the NIM service.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.DeleteAccountBinding;
import listener.SingleClickListener;
import app.config3.StringTable;
import app.dialog.PopupDialog;
import app.facecheck.LoginActivity;
import app.http.ApiResponse;
import app.main.MainActivity;
import app.main2.NayoApplication;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.SimpleTextWatcher;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ConfirmLogoutActivity extends BaseActivity<BasePresenter> {
    public DeleteAccountBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = DeleteAccountBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleLayout.backBtn.setOnClickListener(v -> finish());
        binding.titleLayout.titleText.setText("");
        binding.etInput.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked again on every edit, so deleting back below six characters
                // disables the button again; five characters leave it disabled, six enable it.
                binding.btnContinue.setEnabled(s.length() >= 6);
            }
        });
        binding.btnContinue.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // The enabled state filters only on length; this exact match decides, so a
                // six-character entry that differs does nothing.
                String confirm = binding.etInput.getText().toString();
                if (TextUtils.equals(confirm, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})))
                    showConfirmDialog();
            }
        });
    }

    @Override
    public void initData() {

    }

    public final void showConfirmDialog() {
        PopupDialog.showPopupWithListener(getSupportFragmentManager(),
                new PopupDialogInfo.Builder()
                        .setTitle(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                        .setContent(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))
                        .addButton(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "")
                        .addButton(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), "")
                        .build(),
                new PopupDialog.Listener() {
                    @Override
                    public void onButtonClick(int which, String gotoUrl) {
                        // Only index 1 starts the request; other indices do nothing here.
                        if (which == 1) {
                            requestLogout();
                        }
                    }
                });
    }

    public final void requestLogout() {
        showLoading();
        HashMap<String, String> partMap = new HashMap<>();
        String openid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_OPENID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_TOKEN);
        // Keys are added only when the stored value is non-empty, so a missing openid or token
        // gives a form body without that field rather than an empty value.
        if (!TextUtils.isEmpty(openid)) partMap.put(StringTable.PARAM_OPENID, openid);
        if (!TextUtils.isEmpty(token)) partMap.put(StringTable.PARAM_TOKEN, token);

        RequestBody body = ApiClient.createFormBody(partMap);
        // The call runs on the IO scheduler and delivers on the UI thread so the callback can
        // start activities; AutoDispose ties the subscription to this activity's lifecycle, so a
        // reply arriving after the matching end event is dropped.
        ApiClient.getDefaultInstance().logout(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> jsonElementApiResponse) {
                        // A null response or data that is not true leaves the user on this screen
                        // with nothing cleared.
                        if (jsonElementApiResponse != null && jsonElementApiResponse.getData().getAsBoolean()) {
                            NayoApplication.getInstance().clearUserData();
                            Intent intent = new Intent();
                            intent.setClass(ConfirmLogoutActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the existing task before
                            // LoginActivity starts, so back navigation cannot return to signed-in
                            // screens; MainActivity instances are also finished through
                            // ActivityStack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            ActivityStack.Holder.INSTANCE.finishActivitiesOf(MainActivity.class);
                            // The NIM session ends only after navigation has started, and finish()
                            // then closes this screen.
                            NIMClient.getService(AuthService.class).logout();
                            finish();
                        }
                    }
                });
    }
}
