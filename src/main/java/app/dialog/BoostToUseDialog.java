/*
 * A bottom sheet that shows the content of a BSN and, when its main button is pressed, posts a
 * form request. show() puts the BSN in the arguments, and onViewCreated reads it back and
 * dismisses at once if it is missing. Otherwise it wires the insets, the cancel and submit
 * buttons, and then renderContent fills the image, texts and cancel button from the bean.
 * submitRequest sends up to two values read from KeyValueStore. On success it posts global sync
 * and refresh events and closes the dialog. Result code 241 also opens a chat.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BSN;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogBoostInfoTouseBinding;
import app.config3.StringTable;
import app.event.RefreshEvent;
import app.event.SyncEvent;
import api.ApiClient;
import app.http.ApiResponse;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class BoostToUseDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Read from the arguments in onViewCreated, and every text on screen comes from it.
     */
    public BSN bean;
    public DialogBoostInfoTouseBinding binding;

    public static void show(FragmentManager fragmentManager, BSN bsn) {
        BoostToUseDialog boostDialog = new BoostToUseDialog();
        Bundle bundle = new Bundle();
        // A null bsn is not stored, so onViewCreated then finds no bean and dismisses right away.
        if (bsn != null) {
            bundle.putSerializable(DecoderHolder.instance.decode(new byte[0], new byte[0]), bsn);
        }
        boostDialog.setArguments(bundle);
        boostDialog.show(fragmentManager, DecoderHolder.instance.decode(new byte[0], new byte[0]));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 80 is Gravity.BOTTOM, which
        // gives a full-width sheet at the bottom of the screen.
        window.setLayout(-1, -2);
        window.setGravity(80);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = DialogBoostInfoTouseBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            this.bean = (BSN) getArguments().getSerializable(DecoderHolder.instance.decode(new byte[0], new byte[0]));
        }
        // Returning here, before any listener or text is set, means renderContent never runs with
        // a null bean.
        if (this.bean == null) {
            dismissAllowingStateLoss();
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view2, @NonNull WindowInsetsCompat windowInsetsCompat) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(windowInsetsCompat);
                // The bottom inset pads clContent, not the root view that receives the insets.
                BoostToUseDialog.this.binding.clContent.setPadding(0, 0, 0, systemBarInsets.bottom);
                return windowInsetsCompat;
            }
        });
        // The cancel button gets a BoostToUseDismissListener built around this dialog instance.
        this.binding.tvPopBoostTouseCancel.setOnClickListener(new BoostToUseDismissListener(this));
        // The submit button goes through a SingleClickListener built with 300L, whose
        // onSingleClick calls submitRequest.
        this.binding.tvPopBoostTouseBtn.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View view2) {
                BoostToUseDialog.this.submitRequest();
            }
        });
        renderContent();
    }

    private void renderContent() {
        if (getDialog() != null) {
            // Both back-press cancel and outside-touch cancel follow the bean's isCanClose flag;
            // this is skipped while no dialog exists.
            getDialog().setCancelable(this.bean.isCanClose());
            getDialog().setCanceledOnTouchOutside(this.bean.isCanClose());
        }
        this.binding.ivPopBoostTouse.setImageResource(R.mipmap.icon_boost_to_use);
        this.binding.tvPopBoostTouseContent.setText(SpanTextUtils.buildSpannedText(this.bean.getSubTitle(), false, new ForegroundColorSpan(Color.parseColor(DecoderHolder.instance.decode(new byte[0], new byte[0])))));
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(this.bean.getButtonName());
        // The button shows the button name on its first line and the sub name on a second line at
        // size 12, through appendSize.
        spanTextBuilder.appendSize("\n" + this.bean.getButtonSubName(), 12);
        this.binding.tvPopBoostTouseBtn.setText(spanTextBuilder.builder);
        // TextUtils.isEmpty is true for null or empty text, so the cancel button is GONE (8)
        // unless a name is given, and VISIBLE (0) with that name otherwise.
        if (TextUtils.isEmpty(this.bean.getCancelButtonName())) {
            this.binding.tvPopBoostTouseCancel.setVisibility(8);
        } else {
            this.binding.tvPopBoostTouseCancel.setVisibility(0);
            this.binding.tvPopBoostTouseCancel.setText(this.bean.getCancelButtonName());
        }
    }

    /**
     * Dismisses the given dialog, allowing state loss.
     */
    public static void dismissFromView(BoostToUseDialog boostDialog, View view) {
        boostDialog.dismissAllowingStateLoss();
    }

    public static DialogBoostInfoTouseBinding getBinding(BoostToUseDialog boostDialog) {
        return boostDialog.binding;
    }

    /**
     * Static entry that runs the same request as the submit button.
     */
    public static void triggerSubmit(BoostToUseDialog boostDialog) {
        boostDialog.submitRequest();
    }

    /**
     * Posts the stored values that are present and refreshes state on success.
     */
    public final void submitRequest() {
        // The loading state is shown before the form is built and sent.
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        String string = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_PRIMARY_KEY);
        String string2 = KeyValueStore.getDefaultInstance().getString(StringTable.PREF_SECONDARY_KEY);
        // Each stored value is sent only when non-empty, so with both empty the form body is built
        // from an empty map.
        if (!TextUtils.isEmpty(string)) {
            hashMap.put(StringTable.PARAM_PRIMARY_KEY, string);
        }
        if (!TextUtils.isEmpty(string2)) {
            hashMap.put(StringTable.PARAM_SECONDARY_KEY, string2);
        }
        RequestBody body = ApiClient.createFormBody(hashMap);
        // The request runs on the io scheduler and its results come back on the main thread.
        // AutoDispose ties the subscription to this fragment's lifecycle, so callbacks stop once
        // that scope ends.
        ApiClient.getDefaultInstance().postForm(body).subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ApiObserver<JsonElement>(this, true) {
            @Override
            public void handleResultCode(int i, String str) {
                super.handleResultCode(i, str);
                // After the base handling, code 241 also opens a chat through ChatNavigator with
                // this dialog's context.
                if (i == 241) {
                    ChatNavigator.openChat(BoostToUseDialog.this.getContext(), DecoderHolder.instance.decode(new byte[0], new byte[0]), false);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                // A global SyncEvent and a RefreshEvent, each built with 0, are posted before the
                // dialog closes.
                EventBus.sendEventGlobal(new SyncEvent(0));
                EventBus.sendEventGlobal(new RefreshEvent(0));
                BoostToUseDialog.this.dismissAllowingStateLoss();
            }
        });
    }
}
