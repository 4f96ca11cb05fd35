/*
 * Shows a bottom sheet listing country codes from a login config stored as JSON. It marks the
 * entry whose name matches the phone area id passed in the arguments, and reports a tapped entry
 * to a CountrySelectListener before dismissing. onViewCreated builds the list and adapter, and
 * onStart sizes and places the window. The listener must be set through setListener before a tap,
 * or the choice is not delivered.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.LoginConfig;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.CountryDialogBinding;

import decoding.DecoderHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.config3.StringTable;

public class CountryCodeDialog extends BaseDialogFragment<BasePresenter> {
    public CountryDialogBinding binding;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in onViewCreated so that a
     * recreated view does not duplicate entries.
     */
    public final List<LoginConfig.CountryCodesBean> countryCodes = new ArrayList<>();
    /**
     * May be null; a tap then only dismisses the dialog.
     */
    public CountrySelectListener listener;
    public BaseQuickAdapter<LoginConfig.CountryCodesBean, BaseViewHolder> adapter;

    /**
     * Called from onStart, when the dialog window exists, and returns silently if there is no
     * dialog or window. It makes the window full-width and content-height at the bottom, and lets
     * an outside touch cancel it.
     */
    public final void adjustWindow() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        setStatusBarAppearance(false, true);
    }

    public static CountryDialogBinding getBinding(CountryCodeDialog dialog) {
        return dialog.binding;
    }

    /**
     * Static helper that closes the given dialog without requiring saved state.
     */
    public static void onCloseClick(CountryCodeDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    public static CountrySelectListener getListener(CountryCodeDialog dialog) {
        return dialog.listener;
    }

    public static BaseQuickAdapter getAdapter(CountryCodeDialog dialog) {
        return dialog.adapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CountryDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override // androidx.fragment.app.Fragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        adjustWindow();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(windowInsetsCompat);
                // Sizes the navBar spacer to the bottom system bar inset; the insets are returned
                // unconsumed.
                binding.navBar.getLayoutParams().height = systemBarInsets.bottom;
                return windowInsetsCompat;
            }
        });

        String phoneAreaId = "";
        if (getArguments() != null) {
            byte[] bytes = {};
            // The selected area id is an empty string when there are no arguments or no value
            // under the decoded key.
            phoneAreaId = getArguments().getString(DecoderHolder.Messages.decode(bytes, new byte[]{}), "");
        }
        countryCodes.clear();
        String string = KeyValueStore.getDefaultInstance().getString(StringTable.text46);
        // Parses the login config JSON stored under StringTable.text46; a null config or a null
        // code list leaves the list empty.
        LoginConfig config = JsonUtils.getInstance().fromJsonClass(string, LoginConfig.class);

        if (config != null && config.getCountryCodes() != null) {
            countryCodes.addAll(config.getCountryCodes());
        }
        for (LoginConfig.CountryCodesBean bean : countryCodes) {
            // Sets select on exactly the entries whose name equals the area id and clears it on
            // all others; TextUtils.equals treats two nulls as equal.
            bean.setSelect(TextUtils.equals(bean.getName(), phoneAreaId));
        }
        adapter = new BaseQuickAdapter<LoginConfig.CountryCodesBean, BaseViewHolder>(R.layout.item_choose_country_info, countryCodes) {
            @Override
            public void convert(BaseViewHolder helper, LoginConfig.CountryCodesBean item) {

                {
                    // Both text views take the item's select flag, so selector-based styling can
                    // highlight the current code.
                    TextView tvCountryFlag = helper.getView(R.id.tv_country_content);
                    tvCountryFlag.setText(item.getCountryFullShow());
                    tvCountryFlag.setSelected(item.isSelect());

                }

                TextView tvCountryCode = helper.getView(R.id.tv_country);
                tvCountryCode.setText(item.getName());
                tvCountryCode.setSelected(item.isSelect());
            }
        };
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.list.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks the item up through the adapter field. A null item or a missing listener
                // skips the callback, but the dialog still closes.
                LoginConfig.CountryCodesBean item = CountryCodeDialog.this.adapter.getItem(position);
                if (listener != null && item != null) {
                    listener.onCountrySelected(item);
                }
                dismissAllowingStateLoss();

            }
        });

        // A tap on the frame layout is handled by a DismissClickListener4 that is given this
        // dialog.
        binding.frameLayout.setOnClickListener(new DismissClickListener4(this));
    }

    public interface CountrySelectListener {
        void onCountrySelected(LoginConfig.CountryCodesBean country);
    }


}
