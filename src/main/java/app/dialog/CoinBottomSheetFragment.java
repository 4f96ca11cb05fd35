/*
 * Shows a bottom sheet built from a CheckPopInfo passed in the arguments, with an optional action
 * button, a logo, a title and a toggleable ask-again text. show() stores the info in a Bundle;
 * onViewCreated reads it, closes the sheet if it is missing, sizes a bottom spacer to the system
 * bar inset, styles the views and attaches the handlers. Tapping the action saves the toggle's
 * selected state under StringTable.textI in KeyValueStore, then either opens the button's link or
 * posts a global PingEvent, and closes the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.model.CheckPopInfo;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ButtonStyler;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogSendHeartTipsBinding;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.event.PingEvent;
import image.ImageLoader;
import listener.SingleClickListener;

public class CoinBottomSheetFragment extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView before onViewCreated runs; the click and inset callbacks read it
     * later.
     */
    public DialogSendHeartTipsBinding binding;
    /**
     * Filled from the arguments in onViewCreated; the action listener reads its button again at
     * tap time.
     */
    public CheckPopInfo popInfo;

    /**
     * A null popInfo leaves the bundle empty, so the sheet dismisses itself once its view is
     * created.
     */
    public static void show(FragmentManager fragmentManager, CheckPopInfo popInfo) {
        CoinBottomSheetFragment fragment = new CoinBottomSheetFragment();
        Bundle bundle = new Bundle();
        if (popInfo != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), popInfo);
        }
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Bottom sheet specific setup
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSendHeartTipsBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        if (getArguments() != null) {
            popInfo = (CheckPopInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (popInfo == null) {
             dismissAllowingStateLoss();
             return;
        }

        // Keeps bottomBar as tall as the bottom system bar so the content stays above it; a 48px
        // navigation bar gives 48, and a zero inset still gives at least 1px.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = WindowInsetsUtils.getSystemBarInsets(insets);
                ViewGroup.LayoutParams bottomParams = binding.bottomBar.getLayoutParams();
                bottomParams.height = Math.max(systemBars.bottom, 1);
                return insets;
            }
        });

        // The coin icon is given 14dp square bounds so it can be drawn inline in the button label;
        // if the lookup fails, null is passed to insertDrawable.
        Drawable drawable= ContextCompat.getDrawable(getContext(),R.mipmap.icon_coin);
        if(drawable!=null){
            int dp14 = DisplayUtils.dpToPx(getContext(),14f);
            drawable.setBounds(0,0,dp14,dp14);
        }
        if (popInfo.getButton() != null) {
             binding.actionText.setVisibility(View.VISIBLE);
             ButtonInfo btn = popInfo.getButton();
             ButtonStyler.applyButtonStyle(getContext(), binding.actionText,btn, 1,24);
             binding.actionText.setText(SpanTextUtils.insertDrawable(btn.getName(),drawable));
        } else {
             binding.actionText.setVisibility(View.GONE);
        }

        // An empty logo or title leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(popInfo.getLogo())) {
            ImageLoader.loadImage(binding.heartImage,popInfo.getLogo(),0,0);
        }

        if (!TextUtils.isEmpty(popInfo.getTitle())) {
            binding.titleText.setText(popInfo.getTitle());
        }

        binding.closeImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.askAgainText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The toggle lives only in the view's selected state; nothing is stored until the
                // action button is tapped.
                v.setSelected(!v.isSelected());
            }
        });

        binding.actionText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Saved before navigating, so the choice is kept whichever branch runs; closing
                // through closeImage skips saving.
                KeyValueStore.getDefaultInstance().putBoolean(StringTable.textI,binding.askAgainText.isSelected());
                if(popInfo.getButton()!=null&& !TextUtils.isEmpty(popInfo.getButton().getGotoUrl())){
                    ChatNavigator.openUrl(getContext(),popInfo.getButton().getGotoUrl(), false);
                } else {
                    // Without a link, post the event instead
                    EventBus.sendEventGlobal(new PingEvent(0));
                }
                dismissAllowingStateLoss();
            }
        });


        if(TextUtils.isEmpty(popInfo.getCheckDesc())){
            binding.askAgainText.setVisibility(View.GONE);
        }else{
            binding.askAgainText.setVisibility(View.VISIBLE);
            // When a description exists the toggle starts selected, so true is saved unless the
            // user taps it off.
            binding.askAgainText.setSelected(true);
            binding.askAgainText.setText(popInfo.getCheckDesc());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
