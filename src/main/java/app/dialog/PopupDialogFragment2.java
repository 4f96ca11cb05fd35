/*
 * Shows a bottom-anchored, non-cancelable dialog built from a PopupDialogInfo passed through the
 * fragment arguments. show stores the item in a Bundle under a string-table key, and onViewCreated
 * reads it back, dismisses if it is missing, then wires the listeners and fills the views through
 * updateViews. The first button labels the action view and, on tap, runs its action with a JSON
 * extra holding the image URL and the toggle's selected state. The second button's name labels the
 * toggle, and its action runs when the close icon is tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

import app.base.BaseDialogFragment;
import app.binding.LikeChatImageDialogBinding;
import image.ImageLoader;
import listener.SingleClickListener;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PopupDialogFragment2 extends BaseDialogFragment<BasePresenter> {

    public LikeChatImageDialogBinding binding;
    public PopupDialogInfo item;

    /**
     * A new fragment is built on every call. A null item is simply not put in the bundle, so the
     * fragment dismisses itself later in onViewCreated.
     */
    public static void show(FragmentManager fragmentManager, PopupDialogInfo item) {
        final PopupDialogFragment2 fragment = new PopupDialogFragment2();
        Bundle bundle = new Bundle();
        if(item != null){
            bundle.putSerializable(strings.StringTable.DECODER.decode(new byte[]{}, new byte[]{}), item);
        }
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, strings.StringTable.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LikeChatImageDialogBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog is created, or it will not
        // take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            item = (PopupDialogInfo) getArguments().getSerializable(strings.StringTable.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // updateViews dereferences item without a null check, so a missing item has to end the
        // dialog here, before any listener or view is set up.
        if (item == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        // 底部内边距 = 系统栏底部高度 + 24dp
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInset = WindowInsetsUtils.getSystemBarInsets(insets);
                if (getContext() != null) {
                    int padding = DisplayUtils.dpToPx(getContext(), 24.0F);
                    binding.clRoot.setPadding(0, 0, 0, systemInset.bottom + padding);
                }
                return insets;
            }
        });
        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Runs the second button's action, if there is one, before dismissing. With zero
                // or one button the tap only dismisses.
                if (item != null && CollectionUtils2.isNotEmpty(item.getButtons())) {
                    if (item.getButtons().size() > 1) {
                        PopupDialogInfo.ButtonsBean buttons = item.getButtons().get(1);
                        if (buttons != null) {
                            ActionHelper.handleAction(buttons.getActionName(), buttons.getActionType(), "", "");
                        }
                    }
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (item != null && CollectionUtils2.isNotEmpty(item.getButtons())) {
                    // The action view always uses the first button. An empty list or a null first
                    // button skips the action, but the dialog is still dismissed.
                    PopupDialogInfo.ButtonsBean buttons = item.getButtons().get(0);
                    if (buttons != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(strings.StringTable.DECODER.decode(new byte[]{}, new byte[]{}), item.getImageUrl());
                        map.put(strings.StringTable.DECODER.decode(new byte[]{}, new byte[]{}), binding.tvAskAgain.isSelected());
                        JSONObject jsonObject = new JSONObject(map);
                        ActionHelper.handleAction(buttons.getActionName(), buttons.getActionType(), "", jsonObject.toString());
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        // The toggle starts selected, so tapping the action without touching it reports true in
        // the JSON extra.
        binding.tvAskAgain.setOnClickListener(new ToggleSelectedClickListener());
        binding.tvAskAgain.setSelected(true);

        updateViews();
    }

    private void updateViews() {
        if (item.isHasCloseButton()) {
            binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivClose.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(item.getTitle());
        if (item.getImageUrl() != null) {
            // The video tag is chosen only when the URL contains a string-table marker. Any other
            // URL, or a null one, gets the picture tag.
            if (item.getImageUrl().contains(strings.StringTable.DECODER.decode(new byte[]{}, new byte[]{}))) {
                binding.ivMediaTag.setImageResource(R.mipmap.icon_like_video_pop_tag);
            } else {
                binding.ivMediaTag.setImageResource(R.mipmap.icon_like_pic_pop_tag);
            }
        } else {
            binding.ivMediaTag.setImageResource(R.mipmap.icon_like_pic_pop_tag);
        }
        ImageLoader.loadImage(binding.ivImage, item.getImageUrl(), 0, 0);
        binding.tvContent.setText(item.getContent());
        // The action view and the toggle are made visible only when their buttons exist; otherwise
        // they keep the layout's visibility. With a single button only the action text is set.
        if (CollectionUtils2.isNotEmpty(item.getButtons())) {
            PopupDialogInfo.ButtonsBean buttons = item.getButtons().get(0);
            binding.tvAction.setVisibility(View.VISIBLE);
            binding.tvAction.setText(buttons.getName());
            if (item.getButtons().size() > 1) {
                PopupDialogInfo.ButtonsBean buttons2 = item.getButtons().get(1);
                binding.tvAskAgain.setVisibility(View.VISIBLE);
                binding.tvAskAgain.setText(buttons2.getName());
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This dialog is backed by no presenter.
        return null;
    }

    // 点击切换选中状态
    static class ToggleSelectedClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Flips the selection on each tap. The action handler reads this state when it builds
            // its JSON extra.
            v.setSelected(!v.isSelected());
        }
    }
}
