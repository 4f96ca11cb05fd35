/*
 * Shows a centered dialog of up to ten reason options taken from a serialized BSN bean, lets the
 * user pick at most three, and posts the picks to the server. showDialog stores the bean in the
 * arguments, and onViewCreated reads it back, calls bindConfigs to place each config text on a
 * fixed arrangement of option views, and wires one shared click listener. Taps toggle entries in
 * selectedItems: removeOldestSelection evicts the first pick when a fourth is chosen, and
 * styleOption recolors each view. submit joins the picks into one form field, sends them with
 * stored ids, and on success posts a SyncEvent and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BSN;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.ChatNavigator;
import api.ApiClient;
import app.base.BaseDialogFragment;
import app.binding.BoostSelectDialogBinding;
import app.config3.StringTable;
import app.event.SyncEvent;
import app.http.ApiResponse;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/***
 * 原因选择弹窗
 */
public class ReasonDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Bean read from the arguments in onViewCreated. It is null before that, and the dialog
     * dismisses itself if it stays null. It also supplies the button labels and the buttonAction
     * checked after a successful submit.
     */
    public BSN bean;
    /**
     * Backgrounds for selected options, picked in turn by colorIndex so that successive selections
     * get different gradients.
     */
    public final int[] selectedBackgrounds = {
            R.drawable.text_bg_gradient_corner200_1,
            R.drawable.text_bg_gradient_corner200_2,
            R.drawable.text_bg_gradient_corner200_3
    };
    /**
     * Selected option texts in the order they were picked, oldest at index 0; the click handler
     * keeps at most three entries. Items are matched by text, so two options with equal text share
     * one entry.
     */
    public final List<String> selectedItems = new ArrayList<>();
    /**
     * Counter that grows on every selected styling and is never reset. For example, four
     * selections in a row use backgrounds 0, 1, 2, then 0 again.
     */
    public int colorIndex = 0;
    /**
     * View binding set in inflateView. Every other method reaches the option views through it, so
     * none of them may run before inflation.
     */
    public BoostSelectDialogBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; submit calls ApiClient directly instead.
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BoostSelectDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (getArguments() != null) {
            // The key comes from the same decode call that showDialog uses when storing the bean,
            // so the two calls must stay in step.
            bean = (BSN) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // showDialog leaves the bean out when given null, so this check also covers a dialog shown
        // without one. Returning here skips wiring any listeners.
        if (bean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Without configs, bindButton sets no tags, and the shared listener below ignores views
        // whose tag is not a String.
        if (bean.getConfigs() != null) {
            bindConfigs(bean);
        }
        // 选项点击：切换选中状态，最多保留3个
        SingleClickListener listener = new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                Object tag = v.getTag();
                if (!(tag instanceof String)) return;
                String text = (String) tag;
                int selectedIndex = selectedItems.indexOf(text);
                // 已选中 → 取消选中
                if (selectedIndex >= 0) {
                    selectedItems.remove(selectedIndex);
                    styleOption(v, false, selectedItems);
                    return;
                }
                // 未选中：先判断是否超过3个，超过则自动移除最早的
                if (selectedItems.size() >= 3) {
                    removeOldestSelection();
                }
                // 添加新选项，设置选中样式
                selectedItems.add(text);
                styleOption(v, true, selectedItems);
            }
        };
        //绑定通用点击事件
        binding.tvRecReasonCenter.setOnClickListener(listener);
        binding.tvRecReason002.setOnClickListener(listener);
        binding.tvRecReason003.setOnClickListener(listener);
        binding.tvRecReason004.setOnClickListener(listener);
        binding.tvRecReason005.setOnClickListener(listener);
        binding.tvRecReason006.setOnClickListener(listener);
        binding.tvRecReason007.setOnClickListener(listener);
        binding.tvRecReason008.setOnClickListener(listener);
        binding.tvRecReason009.setOnClickListener(listener);
        binding.tvRecReason0010.setOnClickListener(listener);
        // The submit button's label is built in bindConfigs; a tap only triggers submit, which
        // validates and sends the selection.
        binding.tvPopBoostSelectBtn.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                ReasonDialog.this.submit();
            }
        });
    }

    /***
     * 动态绑定配置文本
     */
    public final void bindConfigs(BSN bean) {
        //先隐藏所有按钮
        for (int i = 0; i < binding.ctlPopBoostSelectWords.getChildCount(); i++) {
            binding.ctlPopBoostSelectWords.getChildAt(i).setVisibility(View.GONE);
        }
        List<String> configs = bean.getConfigs();
        // An empty list leaves every option hidden and skips the description, the button label and
        // the cancel listener set below.
        if (null == configs || configs.isEmpty()) return;
        binding.tvPopBoostSelectDes.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        SpanTextBuilder builder = new SpanTextBuilder();
        // The button label is the bean's button name, followed by the sub name on a new line
        // passed to appendSize with 12.
        builder.append(bean.getButtonName());
        builder.appendSize("\n" + bean.getButtonSubName(), 12);
        binding.tvPopBoostSelectBtn.setText(builder.builder);
        // Cancel uses plain dismiss, unlike the dismissAllowingStateLoss calls elsewhere in this
        // class.
        binding.tvPopBoostSelectCancel.setOnClickListener(new ReasonDismissClickListener(this));
        // Each list size maps to a fixed set of the ten views. The first config goes to the center
        // view in every case except sizes 2 and 3.
        switch (configs.size()) {
            case 1:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                break;

            case 2:
                bindButton(binding.tvRecReason002, configs.get(0));
                bindButton(binding.tvRecReason003, configs.get(1));
                break;

            case 3:
                bindButton(binding.tvRecReason004, configs.get(0));
                bindButton(binding.tvRecReason005, configs.get(1));
                bindButton(binding.tvRecReason006, configs.get(2));
                break;

            case 4:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason004, configs.get(1));
                bindButton(binding.tvRecReason005, configs.get(2));
                bindButton(binding.tvRecReason006, configs.get(3));
                break;

            case 5:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason007, configs.get(1));
                bindButton(binding.tvRecReason008, configs.get(2));
                bindButton(binding.tvRecReason009, configs.get(3));
                bindButton(binding.tvRecReason0010, configs.get(4));
                break;

            case 6:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason006, configs.get(1));
                bindButton(binding.tvRecReason007, configs.get(2));
                bindButton(binding.tvRecReason008, configs.get(3));
                bindButton(binding.tvRecReason005, configs.get(4));
                bindButton(binding.tvRecReason009, configs.get(5));
                break;

            case 7:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason006, configs.get(1));
                bindButton(binding.tvRecReason007, configs.get(2));
                bindButton(binding.tvRecReason004, configs.get(3));
                bindButton(binding.tvRecReason008, configs.get(4));
                bindButton(binding.tvRecReason005, configs.get(5));
                bindButton(binding.tvRecReason009, configs.get(6));
                break;

            case 8:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason006, configs.get(1));
                bindButton(binding.tvRecReason002, configs.get(2));
                bindButton(binding.tvRecReason004, configs.get(3));
                bindButton(binding.tvRecReason008, configs.get(4));
                bindButton(binding.tvRecReason003, configs.get(5));
                bindButton(binding.tvRecReason005, configs.get(6));
                bindButton(binding.tvRecReason0010, configs.get(7));
                break;

            case 9:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason0010, configs.get(1));
                bindButton(binding.tvRecReason003, configs.get(2));
                bindButton(binding.tvRecReason004, configs.get(3));
                bindButton(binding.tvRecReason005, configs.get(4));
                bindButton(binding.tvRecReason006, configs.get(5));
                bindButton(binding.tvRecReason007, configs.get(6));
                bindButton(binding.tvRecReason008, configs.get(7));
                bindButton(binding.tvRecReason009, configs.get(8));
                break;

            // Reached for ten or more items. It binds the first ten in view order and shows no
            // item past index 9.
            default:
                bindButton(binding.tvRecReasonCenter, configs.get(0));
                bindButton(binding.tvRecReason002, configs.get(1));
                bindButton(binding.tvRecReason003, configs.get(2));
                bindButton(binding.tvRecReason004, configs.get(3));
                bindButton(binding.tvRecReason005, configs.get(4));
                bindButton(binding.tvRecReason006, configs.get(5));
                bindButton(binding.tvRecReason007, configs.get(6));
                bindButton(binding.tvRecReason008, configs.get(7));
                bindButton(binding.tvRecReason009, configs.get(8));
                bindButton(binding.tvRecReason0010, configs.get(9));
                break;
        }
    }

    /***
     * 通用绑定按钮文本和选中状态
     */
    public final void bindButton(TextView btn, String text) {
        // Makes the slot visible again after bindConfigs hid it.
        btn.setVisibility(View.VISIBLE);
        // The tag keeps the raw text, which the click listener, removeOldestSelection and submit
        // all use; only the displayed text has the decoded sequence turned into line breaks.
        btn.setTag(text);
        btn.setText(text.replace(DecoderHolder.DECODER.decode(new byte[]{-120, 76}, new byte[]{}), "\n"));
        // Restores the selected look if the text is already picked, and a selected text also
        // advances colorIndex here. On first binding selectedItems is empty, so every option
        // starts unselected.
        styleOption(btn, selectedItems.contains(text), selectedItems);
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height from the
        // content; 17 below is Gravity.CENTER.
        window.setLayout(-1, -2);
        window.setGravity(17);
        setStatusBarAppearance(false, false);
    }
    /**
     * Arguments are always set, possibly empty, so onViewCreated sees a bundle and detects a
     * missing bean by a null lookup result.
     */
    public static void showDialog(FragmentManager manager, BSN bean) {
        ReasonDialog dialog = new ReasonDialog();
        Bundle args = new Bundle();
        if (bean != null) {
            args.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), bean);
        }
        dialog.setArguments(args);
        dialog.show(manager, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }
    /***
     * 设置选项的选中/未选中样式
     */
    public final void styleOption(View view, boolean isSelected, List<String> selectedItems) {
        // Views that are not TextViews are left unstyled.
        if (!(view instanceof TextView)) return;
        TextView textView = (TextView) view;
        if (isSelected) {
            // 选中状态：轮换渐变色背景 + 白色文字
            int colorIdx = colorIndex++ % selectedBackgrounds.length;
            textView.setBackgroundResource(selectedBackgrounds[colorIdx]);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // 未选中状态：默认背景 + 深色文字
            textView.setBackgroundResource(R.drawable.rec_reason_normal_bg);
            // 恢复原始深色文字
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_222222));
        }
    }

    /***
     * 提交选中的选项
     */
    public final void submit() {
        // An empty selection shows a toast and sends nothing.
        if (selectedItems.isEmpty()) {
            ToastUtils.showToast(getContext(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0);
            return;
        }
        // This second guard shows its own toast when more than three items are picked.
        if (selectedItems.size() > 3) {
            ToastUtils.showToast(getContext(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), 0);
            return;
        }
        // Each item has a decoded sequence stripped and a decoded separator appended after it.
        StringBuilder valueBuilder = new StringBuilder();
        for (int i = 0; i < selectedItems.size(); i++) {
            valueBuilder.append(selectedItems.get(i).replace(DecoderHolder.DECODER.decode(new byte[]{-14, 100}, new byte[]{}), "")).append(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // Removes the single last character of the joined text, which after the loop is the end of
        // what was appended for the final item. selectedItems is non-empty at this point.
        valueBuilder.deleteCharAt(valueBuilder.length() - 1);
        HashMap<String, String> params = new HashMap<>();
        // The part and user ids come from the default KeyValueStore and are sent only when
        // non-empty, so the request may carry neither.
        String partId = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_PART_ID);
        String usrId = KeyValueStore.getDefaultInstance().getString(StringTable.STORED_USER_ID);
        if (!TextUtils.isEmpty(partId)) {
            params.put(StringTable.PARAM_PART_ID, partId);
        }
        if (!TextUtils.isEmpty(usrId)) {
            params.put(StringTable.PARAM_USER_ID, usrId);
        }
        // The joined selection goes under a decoded field name, and the map then becomes a form
        // body.
        params.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), valueBuilder.toString());
        RequestBody body = ApiClient.createFormBody(params);
        // The request runs on the io scheduler and its callbacks on the main thread. AutoDispose
        // ties the subscription to this dialog's lifecycle, so callbacks stop once that lifecycle
        // ends.
        ApiClient.getDefaultInstance().submitReasons(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> result) {
                        // Only button actions 1 and 2 post a global SyncEvent(0) and close the
                        // dialog; any other value leaves it open after a successful submit.
                        if (bean.getButtonAction() == 1) {
                            EventBus.sendEventGlobal(new SyncEvent(0));
                            ReasonDialog.this.dismissAllowingStateLoss();
                        } else if (bean.getButtonAction() == 2) {
                            EventBus.sendEventGlobal(new SyncEvent(0));
                            ReasonDialog.this.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void handleResultCode(int code, String errMsg) {
                        // Base handling runs first. Code 220 then also opens a decoded target
                        // through ChatNavigator, with false as the third argument.
                        super.handleResultCode(code, errMsg);
                        if (code == 220) {
                            String target = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                            ChatNavigator.navigate(ReasonDialog.this.getContext(), target, false);
                        }
                    }
                });
    }

    /***
     * 移除最早选中的选项，并恢复其未选中样式
     */
    public final void removeOldestSelection() {
        // Precondition: selectedItems is non-empty. The click listener calls this only when there
        // are three entries.
        String firstItem = selectedItems.get(0);
        // 找到要移除的视图，恢复样式
        int childCount = binding.ctlPopBoostSelectWords.getChildCount();
        // Scans the direct children of the option container for the first view tagged with the
        // oldest text and restores its unselected look. A view outside that container would not be
        // found.
        for (int i = 0; i < childCount; i++) {
            View childView = binding.ctlPopBoostSelectWords.getChildAt(i);
            Object childTag = childView.getTag();
            if (childTag instanceof String && TextUtils.equals(firstItem, (String) childTag)) {
                styleOption(childView, false, selectedItems);
                break;
            }
        }
        // The entry is removed after restyling, so index 0 still names the evicted text during the
        // scan; later entries then shift down by one.
        selectedItems.remove(0);
    }
}
