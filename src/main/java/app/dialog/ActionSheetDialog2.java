/*
 * A bottom sheet that asks the server for dialog info and shows it as a title, a description and
 * up to two action labels. onViewCreated sizes a bottom spacer from the system-bar insets, wires
 * the close and action clicks, then starts loadData. A successful response goes through setData,
 * which stores the info in data and fills the views held by binding. Each action click opens its
 * button's gotoUrl through ChatNavigator when one is present, then dismisses. setData writes to
 * binding, so it must not run before inflateView has assigned it.
 */
package app.dialog;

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

import app.base.BaseDialogFragment;
import app.binding.DialogRealAuthOutOfChatsBinding;
import app.http.ApiResponse;
import app.config3.StringTable;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.model.DialogInfo2;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import listener.SingleClickListener;

import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ActionSheetDialog2 extends BaseDialogFragment<BasePresenter> {
    /**
     * Assigned in inflateView; setData, the insets listener and the click handlers all read it, so
     * they depend on inflateView having run first.
     */
    public DialogRealAuthOutOfChatsBinding binding;

    /**
     * Shows a new, empty instance under a tag returned by DecoderHolder.Messages.decode; the
     * content arrives later through loadData, not from the caller.
     */
    public static void show(FragmentManager manager) {
        new ActionSheetDialog2().show(manager, DecoderHolder.Messages.decode(new byte[]{
                27, -70, -61, 113, -105, 106, -15, 35, 6, -86, -42, 82, -80, 92, -19, 42, 61, -84, -26, 116, -73, 115, -22, 44
        }, new byte[]{
                73, -33, -94, 29, -42, 31, -123, 75
        }));
    }
    /**
     * The info last applied by setData; it stays null until then, which is why both action
     * handlers check it before reading buttons.
     */
    public DialogInfo2 data;

    /**
     * Puts a saved location value into the form only when it is non-empty, so a saved province
     * with an empty city sends only the province key.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        String province = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_SAVED_PROVINCE);
        String city = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_SAVED_CITY);
        if (!TextUtils.isEmpty(province)) {
            params.put(StringTable.PARAM_PROVINCE, province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put(StringTable.PARAM_CITY, city);
        }
        showLoading();
        RequestBody requestBody = ApiClient.createFormBody(params);
        ApiClient.getDefaultInstance()
                .fetchDialogInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<DialogInfo2>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<DialogInfo2> response) {
                        // Runs on the main thread because of observeOn, which setData needs since
                        // it writes to views.
                        setData(response.getData());
                    }
                });
    }

    // Static access to the dialog's state.
    public static DialogInfo2 dataOf(ActionSheetDialog2 dialog) {
        return dialog.data;
    }

    public static DialogRealAuthOutOfChatsBinding bindingOf(ActionSheetDialog2 dialog) {
        return dialog.binding;
    }

    /**
     * Goes through the same setData path as the network response, so the dialog's binding must
     * already be inflated.
     */
    public static void applyData(ActionSheetDialog2 dialog, DialogInfo2 data) {
        dialog.setData(data);
    }

    /**
     * Button labels map by position: index 0 fills tvAction and index 1 fills tvSubAction, and any
     * further entries are ignored. For a list of [null, B], tvAction keeps its layout text and
     * tvSubAction shows B's name.
     */
    public final void setData(DialogInfo2 data) {
        this.data = data;

        binding.tvTitle.setText(data.getTitle());
        binding.tvContent.setText(data.getDesc());

        if (CollectionUtils2.isNotEmpty(data.getButtons())) {
            ButtonInfo firstButton = data.getButtons().get(0);
            if (firstButton != null) {
                binding.tvAction.setText(firstButton.getName());
            }
            if (data.getButtons().size() > 1) {
                ButtonInfo secondButton = data.getButtons().get(1);
                if (secondButton != null) {
                    binding.tvSubAction.setText(secondButton.getName());
                }
            }
        }
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Full width, content height and bottom gravity make the window sit at the bottom of the
        // screen as a sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Outside taps and back presses cannot close it, so the only exits are ivClose and the two
        // action views.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRealAuthOutOfChatsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment applies its style when it builds the dialog,
        // which happens after this.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // The spacer's height becomes the bottom system-bar inset, so a 48px navigation
                // bar gives a 48px bottomBar. The insets are returned unconsumed, so other views
                // still receive them.
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.LayoutParams params = binding.bottomBar.getLayoutParams();
                params.height = systemBarInsets.bottom;
                return insets;
            }
        });

        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A URL opens only when data is loaded, the list is non-empty and the first entry
                // is non-null with a non-empty gotoUrl. The dialog is dismissed in every case.
                if (data != null && CollectionUtils2.isNotEmpty(data.getButtons())) {
                    ButtonInfo firstButton = data.getButtons().get(0);
                    if (firstButton != null && !TextUtils.isEmpty(firstButton.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), firstButton.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        binding.tvSubAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The explicit size > 1 check means a one-button list, or a tap before data
                // arrives, only dismisses.
                if (data != null && data.getButtons() != null && data.getButtons().size() > 1) {
                    ButtonInfo secondButton = data.getButtons().get(1);
                    if (secondButton != null && !TextUtils.isEmpty(secondButton.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), secondButton.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        // Called after every listener is wired, so a tap made before the response arrives finds
        // data null and only dismisses.
        loadData();
    }

    @Override
    public BasePresenter createPresenter() {
        // This dialog uses no presenter, so the base class receives null.
        return null;
    }
}
