/*
 * Shows a bottom-sheet confirmation for one box id and, on confirm, posts a form request for it.
 * showBoxDialog stores the id under BOX_ID_ARG, and onViewCreated reads it back and wires cancel,
 * confirm and inset handling. The confirm button calls showLoading and then sendRequest. On a
 * successful response, a BoxEvent with the id is sent globally and the dialog closes.
 */
package app.dialog;

import app.base.BaseDialogFragment;
import app.binding.DelTrendDialogBinding;
import app.event.BoxEvent;
import app.config3.StringTable;
import app.http.ApiResponse;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.WindowInsetsUtils;
import api.ApiClient;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BoxDialogFragment extends BaseDialogFragment<BasePresenter> {


    /**
     * Decoded once when the class loads, so showBoxDialog and onViewCreated use the same argument
     * key.
     */
    public static final String BOX_ID_ARG;
    static {
        byte[] de_msg25 = {};
        byte[] de_msg26 = {};
        BOX_ID_ARG = DecoderHolder.messages.decode(de_msg26, de_msg25);
    }

    /**
     * A null or empty boxId is stored as given; the confirm button then only closes the dialog.
     */
    public static void showBoxDialog(FragmentManager fragmentManager, String boxId) {
        BoxDialogFragment fragment = new BoxDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BOX_ID_ARG, boxId);
        fragment.setArguments(bundle);
        byte[] de_msg27 = {};
        byte[] de_msg28 = {};
        fragment.show(fragmentManager, DecoderHolder.messages.decode(de_msg28, de_msg27));
    }


    /**
     * Read from the arguments in onViewCreated and stays null when the key is missing.
     */
    private String boxId;
    private DelTrendDialogBinding binding;


    /**
     * Builds the form from the stored token and LL values, each added only when non-empty, plus
     * the box id under a decoded key.
     */
    private void sendRequest() {
        HashMap<String, String> params = new HashMap<>();
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.TOKEN_KEY);
        String ll = KeyValueStore.getDefaultInstance().getString(StringTable.LL_KEY);
        if (!TextUtils.isEmpty(token)) params.put(StringTable.TOKEN_PARAM, token);
        if (!TextUtils.isEmpty(ll)) params.put(StringTable.LL_PARAM, ll);

        byte[] de_msg1 = {};
        byte[] de_msg2 = {};
        params.put(DecoderHolder.messages.decode(de_msg2, de_msg1), boxId);

        RequestBody formBody = ApiClient.createFormBody(params);
        // Runs on the io scheduler and delivers on the main thread. It is disposed at the view
        // lifecycle's ON_DESTROY, so a response arriving after the view is gone is not delivered.
        ApiClient.getDefaultInstance().postForm(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> result) {
                        // Only success is handled here: BoxEvent listeners learn which box was
                        // affected before the dialog closes.
                        EventBus.sendEventGlobal(new BoxEvent(boxId));
                        dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void configureWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.configureWindow(dialog, window);
        // Full width and content height, pinned to the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Passes false and true to setStatusBarAppearance, where the alert dialog passes false and
        // false.
        setStatusBarAppearance(false, true);
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DelTrendDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the bottom-slide style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(BOX_ID_ARG)) {
            boxId = getArguments().getString(BOX_ID_ARG);
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Pads the content by the bottom system bar plus 24 dp; for example, a 48 px nav
                // bar at density 3 gives 48 + 72 = 120 px. This is skipped while getContext is
                // null, because dpToPx needs a context.
                Insets systemBar = WindowInsetsUtils.getSystemBarInsets(insets);
                if (getContext() != null) {
                    int bottom = DisplayUtils.dpToPx(getContext(), 24.0F);
                    binding.contentLayout.setPadding(0, 0, 0, systemBar.bottom + bottom);
                }
                return insets;
            }
        });
        // Cancel closes at once and sends no request.
        binding.cancelText.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.sureText.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // Without an id there is nothing to send, so confirm only closes the dialog.
                if (TextUtils.isEmpty(boxId)) {
                    dismissAllowingStateLoss();
                    return;
                }
                // Loading shows before the request starts; closing on success happens in
                // sendRequest's observer.
                showLoading();
                sendRequest();
            }
        });
    }
}
