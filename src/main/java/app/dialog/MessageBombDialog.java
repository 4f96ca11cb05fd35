/*
 * Shows a full-width dialog anchored to the bottom of the screen in one of two modes, picked from
 * its fragment arguments: a pop-up built from a ChoiceDialog, or a filter confirmation built from
 * a UserFilter. The static show methods put the bean into a Bundle, and onViewCreated reads it
 * back. When both beans are present the ChoiceDialog wins, and when neither is present the dialog
 * dismisses itself. In filter mode, the send button, the keyboard's send action or a small
 * listener object each end in sendFilterRequest. That method posts the filter criteria and the
 * stored user credentials as a form body, then dismisses on success or on one result code. Both
 * modes fill the same container with rows marked by a red check icon.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.ChoiceDialog;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.UserFilter;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SimpleTextWatcher;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.MessageBoomDialogBinding;
import app.config3.StringTable;
import app.http.ApiResponse;
import com.calvodor.nayo.lib.util.DisplayUtils;
import rx.SchedulerProvider;
import decoding.DecoderHolder;
import app.ui.CenteredDrawable;
import api.ApiClient;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 消息轰炸弹窗
 */

public class MessageBombDialog extends BaseDialogFragment<BasePresenter> {


    /**
     * Assigned in inflateView; the insets listener, both bind methods and sendFilterRequest read
     * it, so none of them may run before the view is inflated.
     */
    public MessageBoomDialogBinding binding;
    /**
     * Read from the arguments in onViewCreated; when it is non-null, the dialog runs in pop-up
     * mode and filterBean is ignored.
     */
    public ChoiceDialog messageBean;
    /**
     * Used only when messageBean is null; it drives bindFilter and is later passed along to
     * sendFilterRequest.
     */
    public UserFilter filterBean;

    /**
     * Each call creates a new dialog. With a null bean the Bundle stays empty, so onViewCreated
     * finds no bean and dismisses the dialog straight away.
     */
    public static void showFilter(FragmentManager fragmentManager, UserFilter bean) {
        MessageBombDialog dialog = new MessageBombDialog();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Same as showFilter but stores a ChoiceDialog. That bean takes priority over a filter in
     * onViewCreated.
     */
    public static void showMessageBomb(FragmentManager fragmentManager, ChoiceDialog bean) {
        MessageBombDialog dialog = new MessageBombDialog();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        // Calling super first lets the base setup run before this override sets full width,
        // content height and bottom gravity, which together give the sheet-like layout.
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false,true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToParent leaves attaching the root view to the fragment
        // machinery.
        binding = MessageBoomDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is created, for the frameless
        // style and the bottom slide animation to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.calvodor.nayo.R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key leaves the matching field null, and the branch below relies on that.
        if (getArguments() != null) {
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                messageBean = (ChoiceDialog) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
            if (getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                filterBean = (UserFilter) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Pads the content's bottom by the system bar inset so the buttons stay clear of the
        // navigation bar. The insets are returned as they came, so other listeners and children
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                binding.ctContent.setPadding(0, 0, 0, systemBarInsets.bottom);
                return insets;
            }
        });
        // Pop-up mode is checked first, so a ChoiceDialog wins over a UserFilter when both arrive.
        if (messageBean != null) {
            bindMessageBomb(messageBean);
        } else {
            if (filterBean == null) {
                // State loss is allowed because this can run during view creation after state is
                // saved. The return skips the click listener setup below.
                dismissAllowingStateLoss();
                return;
            }
            bindFilter(filterBean);
        }
        // Registering any click listener makes the content clickable, so taps on it are consumed
        // there and don't reach the view behind it.
        binding.ctContent.setOnClickListener(noopClick);
    }

    private static void noOpClick(View view) {

    }

    /**
     * A single shared static listener that only forwards to the empty noOpClick.
     */
    private static final View.OnClickListener noopClick=
    new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            noOpClick(v);
        }
    };


    /**
     * Pop-up mode can be dismissed by back or by an outside touch. It sets the title, the buttons,
     * the optional result text and one checked row per choice.
     */
    private void bindMessageBomb(ChoiceDialog messageBoomPopInfoBean) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }
        //标题
        String title = messageBoomPopInfoBean.getTitle();
        String buttonTitle = messageBoomPopInfoBean.getButtonName();
        List<String> choiceNews = messageBoomPopInfoBean.getChoosensNew();
        // One span colour is shared by the title and the result text.
        int color = Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        binding.tvMessageBoomUseTitle.setText(SpanTextUtils.buildSpannedText(title, false, colorSpan));
        //按钮
        if (TextUtils.isEmpty(buttonTitle)) {
            // Used when the button name is null or empty.
            binding.tvBtnMessageBoom.setText(R.string.go_on_useing);
        } else {
            binding.tvBtnMessageBoom.setText(buttonTitle);
        }
        //二级按钮|取消按钮
        if (!TextUtils.isEmpty(messageBoomPopInfoBean.getSubButtonName())) {
            // The cancel button is made visible only when a sub-button name exists; otherwise its
            // visibility stays as the layout declares it.
            binding.tvMessageBoomCancel.setVisibility(View.VISIBLE);
            binding.tvMessageBoomCancel.setText(messageBoomPopInfoBean.getSubButtonName());
        }
        //提示信息
        if (!TextUtils.isEmpty(messageBoomPopInfoBean.getResult())) {
            // The result text gets its own colour and the shared span, and is shown only when it
            // is non-empty.
            binding.tvMessageBoomContent.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
            binding.tvMessageBoomContent.setText(SpanTextUtils.buildSpannedText(messageBoomPopInfoBean.getResult(), false, colorSpan));
            binding.tvMessageBoomContent.setVisibility(View.VISIBLE);
        }
        binding.tvBtnMessageBoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the button's target URL first, then dismisses the dialog.
                ChatNavigator.openUrl(getContext(), messageBoomPopInfoBean.getButtonGotoUrl(), false);
                MessageBombDialog.this.dismiss();
            }
        });
        // Clicking cancel only dismisses the dialog, through dismissOnClick.
        binding.tvMessageBoomCancel.setOnClickListener(new DismissClickListener9(this));
        //选项
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_check_circle_red);
        // Sets initial bounds; setCompoundDrawables uses the bounds a drawable already has, so
        // they must be set before the drawable is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Adds one TextView row per entry. A null or empty list adds nothing.
        if (choiceNews != null && choiceNews.size() != 0) {
            for (int i = 0; i < choiceNews.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
                textView.setText(choiceNews.get(i));
                textView.setTextSize(16);
                // Each row gets its own CenteredDrawable wrapper around the one shared icon, sized
                // to the icon's intrinsic width and height.
                Drawable drawableC = new CenteredDrawable(drawable);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawableC.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(drawableC, null, null, null);
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 6));
                binding.llMessageBoomContainer.addView(textView);
                // Every row except the first gets a 12dp top margin. The layout params are read
                // after addView, because the container assigns them when the view is added.
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, DisplayUtils.dpToPx(getContext(), 12), 0, 0);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Forwards to sendFilterRequest.
     */
    public static void submitFilter(MessageBombDialog s, UserFilter data, String type) {
        s.sendFilterRequest(data, type);
    }

    /**
     * Filter mode cannot be cancelled by back or by an outside touch, so it closes only through
     * the request callbacks. The filter's type picks one of three button setups; a type matching
     * none of them leaves the button with no listener. Summary rows for age, distance and the
     * real-user flag follow.
     */
    public final void bindFilter(final UserFilter bean) {
        //定义填充项目列表
        List<String> contentData = new ArrayList<>();
        binding.tvMessageBoomUseTitle.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        binding.tvMessageBoomUseTitle.setText(R.string.looking_for_opposite_sex_for_you);
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        String type = bean.getType();
        // This type hides the text field, and the button sends straight away through
        // DialogItemOnClickListener.
        if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(type)) {
            binding.etMessageBoomContent.setVisibility(View.GONE);
            binding.tvBtnMessageBoom.setText(R.string.send_message_bomb);
            binding.tvBtnMessageBoom.setOnClickListener(new DialogItemOnClickListener(this, bean, type));
        } else if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(type)) {
            // This type shows the text field but leaves the button enabled, so it can send with
            // empty text.
            binding.tvBtnMessageBoom.setText(R.string.send_message_bomb);
            binding.etMessageBoomContent.setVisibility(View.VISIBLE);
            binding.tvBtnMessageBoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendFilterRequest(bean, type);
                }
            });
        } else if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(type)) {
            //自定义信息布局的配置
            binding.tvBtnMessageBoom.setText(R.string.send_message_bomb);
            // This type needs text: the button starts disabled and is enabled again only while the
            // field is non-empty.
            binding.etMessageBoomContent.setVisibility(View.VISIBLE);
            binding.tvBtnMessageBoom.setEnabled(false);
            binding.etMessageBoomContent.addTextChangedListener(new SimpleTextWatcher(0) {
                @Override
                public void afterTextChanged(Editable s) {
                    binding.tvBtnMessageBoom.setEnabled(!s.toString().isEmpty());
                }
            });
            // The keyboard send action checks for empty text and shows a toast instead of sending.
            // Returning false leaves the default editor-action handling in place.
            binding.etMessageBoomContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (TextUtils.isEmpty(binding.etMessageBoomContent.getText())) {
                            ToastUtils.showResToast(getContext(), R.string.please_enter_the_greeting_content, Toast.LENGTH_SHORT);
                        } else {
                            MessageBombDialog.this.sendFilterRequest(bean, type);
                        }
                    }
                    return false;
                }
            });

            // The button sends through SendClickListener, which reaches sendFilterRequest with the
            // same bean and type.
            binding.tvBtnMessageBoom.setOnClickListener(new SendClickListener(this, bean, type));

        }
        //定义填充项目图标
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_check_circle_red);

        // An upper age of exactly 40 gets an extra suffix. For example, ageLeft 18 and ageRight 40
        // build the label, then "18", the separator, "40" and the suffix; ageRight 35 ends at
        // "35".
        if (bean.getAgeRight() == 40) {
            contentData.add(getContext().getString(R.string.age) + bean.getAgeLeft() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + bean.getAgeRight() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else {
            contentData.add(getContext().getString(R.string.age) + bean.getAgeLeft() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + bean.getAgeRight());
        }
        // A distance of 0 adds no row here, and sendFilterRequest likewise leaves that parameter
        // out.
        if (bean.getDistance() != 0) {
            contentData.add(getContext().getString(R.string.distance) + bean.getDistance() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // The real-user row appears only when getReal() is exactly 1.
        if (bean.getReal() == 1) {
            contentData.add(getContext().getString(R.string.real_first));
        }
        // Builds the rows the same way as bindMessageBomb. Here the icon's bounds are set inside
        // the loop rather than before it.
        if (!contentData.isEmpty()) {
            for (int i = 0; i < contentData.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(Color.parseColor(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
                textView.setText(contentData.get(i));
                textView.setTextSize(16);
                Drawable drawableC = new CenteredDrawable(drawable);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawableC.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(drawableC, null, null, null);
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 6));
                binding.llMessageBoomContainer.addView(textView);
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, DisplayUtils.dpToPx(getContext(), 12), 0, 0);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }

    }

   /**
    * Forwards to sendFilterRequest; the view argument is unused.
    */
   public static void sendFilterOnClick(MessageBombDialog data, UserFilter type, String filterType, View view){
        data.sendFilterRequest(type, filterType);
    }

    /**
     * Same forwarding as sendFilterOnClick.
     */
    public static void submitFilterOnClick(MessageBombDialog data, UserFilter type, String filterType, View view){
        data.sendFilterRequest(type, filterType);
    }

    /**
     * Same forwarding as sendFilterOnClick.
     */
    public static void submitFilterTap(MessageBombDialog data, UserFilter type, String filterType, View view){
        data.sendFilterRequest(type, filterType);
    }

    /**
     * Holds the dialog, the filter and its type so a click can send later without capturing the
     * enclosing instance. Used by the third type branch in bindFilter.
     */
    static class SendClickListener implements View.OnClickListener {
        private final MessageBombDialog data;
        private final UserFilter type;
        private final String filterType;

        public SendClickListener(MessageBombDialog data, UserFilter type, String filterType) {
            this.data = data;
            this.type = type;
            this.filterType = filterType;
        }


        @Override
        public void onClick(View view) {
            sendFilterOnClick(data, type, filterType, view);
        }
    }

    /**
     * Holds the same three values as SendClickListener; used by the first type branch, which hides
     * the text field.
     */
    static class DialogItemOnClickListener implements View.OnClickListener {
        private final MessageBombDialog data;
        private final UserFilter type;
        private final String filterType;

        public DialogItemOnClickListener(MessageBombDialog data, UserFilter type, String filterType) {
            this.data = data;
            this.type = type;
            this.filterType = filterType;
        }


        @Override
        public void onClick(View view) {
            submitFilterOnClick(data, type, filterType, view);
        }
    }



    /**
     * Builds the form parameters. User identity and token are added only when they are non-empty;
     * both age bounds and the real flag are always added; distance is added only when non-zero.
     * Numbers become strings by concatenation, so ageLeft 18 is sent as "18".
     */
    public final void sendFilterRequest(UserFilter filterBean, String type) {
        HashMap<String, String> flagNamePostParam = new HashMap<>();
        String userIdentity = KeyValueStore.getDefaultInstance().getString(StringTable.USER_IDENTITY_KEY);
        String userToken = KeyValueStore.getDefaultInstance().getString(StringTable.USER_TOKEN_KEY);
        if (!TextUtils.isEmpty(userIdentity)) {
            flagNamePostParam.put(StringTable.PARAM_USER_IDENTITY, userIdentity);
        }
        if (!TextUtils.isEmpty(userToken)) {
            flagNamePostParam.put(StringTable.PARAM_USER_TOKEN, userToken);
        }
        flagNamePostParam.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), filterBean.getAgeLeft() + "");
        flagNamePostParam.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), filterBean.getAgeRight() + "");
        if (filterBean.getDistance() != 0) {
            flagNamePostParam.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), filterBean.getDistance() + "");
        }
        flagNamePostParam.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), filterBean.getReal() + "");
        if (DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).equals(type)) {
            // The message text is read from the bound text field only for one type value, so this
            // needs the view to still exist.
            flagNamePostParam.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), binding.etMessageBoomContent.getText().toString());
        }
        RequestBody body = ApiClient.createFormBody(flagNamePostParam);

        // The request runs on the io scheduler and its callbacks run on the main thread.
        // AutoDispose ties the subscription to this fragment's lifecycle, so it is disposed at the
        // matching end event and callbacks don't reach a destroyed dialog.
        ApiClient.getDefaultInstance().post(body).subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ApiObserver<JsonElement>(this, true) {
            @Override
            public void handleResultCode(int errorCode, String errorMsg) {
                super.handleResultCode(errorCode, errorMsg);
                // After the base handling, result code 242 opens a decoded URL and closes the
                // dialog. Other codes get only the base handling and leave the dialog open.
                if (errorCode == 242) {
                    String url = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    ChatNavigator.openUrl(getActivity(), url, false);
                    dismissAllowingStateLoss();
                }

            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                // A successful response simply closes the dialog.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Returns the binding field as it is, so it holds null until inflateView has run.
     */
    public static MessageBoomDialogBinding getBinding(MessageBombDialog dialog) {
        return dialog.binding;
    }

    /**
     * Dismisses without state loss allowed; the view argument is unused.
     */
    public static void dismissOnClick(MessageBombDialog data, View view) {
       data.dismiss();
    }

    /**
     * Keeps a reference to the dialog so the cancel button can dismiss it.
     */
    static class DismissClickListener9 implements View.OnClickListener {
        private MessageBombDialog data;

        public DismissClickListener9(MessageBombDialog data) {
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            dismissOnClick(data, view);
        }
    }

    /**
     * Does nothing with the given view.
     */
    public static void noOpTap(View v) {

    }

}
