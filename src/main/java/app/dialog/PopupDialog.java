/*
 * Shows a centered popup built from a PopupDialogInfo, which holds the title, image, content, tag,
 * up to two buttons and the closing rules. The static show methods put the info into the arguments
 * bundle and keep the listener in a field; onViewCreated reads the info back, fills the views
 * through refreshViews and wires the click handlers. A button either opens its gotoUrl or reports
 * its index and name to the listener, then the dialog dismisses. On dismiss, popups whose popTime
 * is QUITE_CHAT_PAGE start any pending dispatch.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogSystemAlertBinding;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.SpanTextUtils;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class PopupDialog extends BaseDialogFragment<BasePresenter> {
  /**
   * Called only for buttons without a gotoUrl: index 0 is the consent button and index 1 is the
   * cancel button, with that button's name.
   */
  public interface Listener {
    void onButtonClick(int index, String text);
  }

  public DialogSystemAlertBinding binding;
  /**
   * Read from the arguments in onViewCreated. It stays null when no info was passed, and every
   * handler checks for that.
   */
  public PopupDialogInfo popupBean;

  /**
   * Kept only in this field and not in the arguments bundle, so it is not part of the saved
   * arguments.
   */
  public Listener listener;

  /**
   * Each part of the view is shown only when its data exists, so an empty title, image URL,
   * content or tag hides that view. A null info leaves the dialog cancelable.
   */
  private void refreshViews() {
    if (popupBean != null) {

      if (popupBean.isHasCloseButton()) {//closeButton
        binding.ivPopupNotifyClose.setVisibility(View.VISIBLE);
      } else {
        binding.ivPopupNotifyClose.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(popupBean.getTitle())) {
        binding.tvPopupNotifyTitle.setVisibility(View.GONE);
      } else {
        binding.tvPopupNotifyTitle.setVisibility(View.VISIBLE);
        binding.tvPopupNotifyTitle.setText(popupBean.getTitle());
      }

      if (TextUtils.isEmpty(popupBean.getImageUrl())) {
        binding.ivNotifyPic.setVisibility(View.GONE);
      } else {
        binding.ivNotifyPic.setVisibility(View.VISIBLE);
        // The URL is parsed for a width and height. Only when both are positive do they replace
        // the 60dp square, scaled down by three: 180x90 becomes 60dp by 30dp, then converted to
        // pixels.
        int[] wh = AppUtils2.parseDimensions(popupBean.getImageUrl());
        //default
        int w = DisplayUtils.dpToPx(getContext(), 60f);
        int h = DisplayUtils.dpToPx(getContext(), 60f);
        //use the size parsed from the image url, if any
        if(wh[0] > 0 && wh[1] > 0){
          w = DisplayUtils.dpToPx(getContext(), wh[0] / 3f);
          h = DisplayUtils.dpToPx(getContext(), wh[1] / 3f);
        }
        //set
        binding.ivNotifyPic.getLayoutParams().width = w;
        binding.ivNotifyPic.getLayoutParams().height = h;

        ImageLoader.load(binding.ivNotifyPic,
                popupBean.getImageUrl(),
                0,0);
      }

      if (TextUtils.isEmpty(popupBean.getContent())) {
        binding.tvPopupNotifyContent.setVisibility(View.GONE);
        binding.scNotifyContent.setVisibility(View.GONE);
      } else {
        binding.tvPopupNotifyContent.setVisibility(View.VISIBLE);
        binding.scNotifyContent.setVisibility(View.VISIBLE);
        // Zero means no color or style was given. Otherwise each value is used as a resource id,
        // and the text appearance is applied after the color.
        if(popupBean.getContentColor() != 0){
          binding.tvPopupNotifyContent.setTextColor(
                  ContextCompat.getColor(getContext(),
                          popupBean.getContentColor())
          );
        }
        if(popupBean.getContentStyle() != 0){
          TextViewCompat.setTextAppearance(binding.tvPopupNotifyContent,
                  popupBean.getContentStyle());
        }
        CharSequence content = SpanTextUtils.buildSpannedText(popupBean.getContent(),  false);
        binding.tvPopupNotifyContent.setText(content);
      }

      if (TextUtils.isEmpty(popupBean.getNameTag())) {
        binding.tvPopupNotifyTag.setVisibility(View.GONE);
      } else {
        binding.tvPopupNotifyTag.setVisibility(View.VISIBLE);
        binding.tvPopupNotifyTag.setText(popupBean.getNameTag());
      }

      // The first button always goes to the consent view and the second to the cancel view. Any
      // buttons past the second are not shown.
      if (popupBean.getButtons() == null || popupBean.getButtons().isEmpty()) {
        binding.tvPopupNotifyCancel.setVisibility(View.GONE);
        binding.tvPopupNotifyConsent.setVisibility(View.GONE);
      } else {
        binding.tvPopupNotifyConsent.setVisibility(View.VISIBLE);
        binding.tvPopupNotifyConsent.setText(popupBean.getButtons().get(0).getName());
        if (popupBean.getButtons().size() > 1) {
          binding.tvPopupNotifyCancel.setVisibility(View.VISIBLE);
          binding.tvPopupNotifyCancel.setText(popupBean.getButtons().get(1).getName());
        }
      }

      // When the info forbids closing, neither back nor an outside touch dismisses the dialog. It
      // can then close only through the buttons or the close icon.
      if (!popupBean.isCanClose() && getDialog() != null) {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
      }
    } else {
      if (getDialog() != null) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
      }
    }
  }

  /**
   * Shows the popup with no listener, so buttons without a gotoUrl only dismiss.
   */
  public static void showPopup(FragmentManager fm, PopupDialogInfo bean) {
    showPopupWithListener(fm, bean, null);
  }

  public static void showPopupWithListener(FragmentManager fm, PopupDialogInfo bean,
                                           @Nullable Listener listener) {
    PopupDialog dialog = new PopupDialog();
    Bundle bundle = new Bundle();
    if (null != bean) {
      // The info is stored under the key that DecoderHolder returns. onViewCreated reads it back
      // through the same decrypt call, and the fragment tag in show comes from it too.
      bundle.putSerializable(DecoderHolder.decoder.decrypt(new byte[]{}, new byte[]{}), bean);
    }

    dialog.listener = listener;
    dialog.setArguments(bundle);
    dialog.show(fm, DecoderHolder.decoder.decrypt(new byte[]{}, new byte[]{}));
  }

  @Override
  public BasePresenter createPresenter() {
    // This dialog uses no presenter.
    return null;
  }

  @Override
  public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
    super.setupWindow(dialog, window);
    // Full screen width, height wrapped to the content, centered vertically.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without a parent, so the layout is not attached here. The base fragment uses the
    // returned root view.
    binding = DialogSystemAlertBinding.inflate(inflater, null, false);
    return binding.rootView;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // Pending dispatch runs only for popups shown when leaving the chat page. It runs after the
    // base dismiss handling, whichever way the dialog closed.
    if (popupBean != null &&
            PopTime.QUITE_CHAT_PAGE.name().equals(popupBean.getPopTime())) {
      PendingDispatcher.dispatchPending();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The info must be read before refreshViews, which depends on popupBean.
    if (getArguments() != null) {
      if (getArguments().containsKey(DecoderHolder.decoder.decrypt(new byte[]{}, new byte[]{}))) {
        popupBean = (PopupDialogInfo) getArguments()
                .getSerializable(DecoderHolder.decoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
    refreshViews();

    binding.ivPopupNotifyClose.setOnClickListener(v -> dismissAllowingStateLoss());
    binding.tvPopupNotifyConsent.setOnClickListener(new SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // The guards mirror refreshViews: the consent action needs at least one button. A gotoUrl
        // takes priority and skips the listener.
        if (popupBean != null && popupBean.getButtons() != null && !popupBean.getButtons().isEmpty()) {
          if (!TextUtils.isEmpty(popupBean.getButtons().get(0).getGotoUrl())) {
            ChatNavigator.openUrl(getContext(), popupBean.getButtons().get(0).getGotoUrl(), false);
            dismissAllowingStateLoss();
          } else {
            if (listener != null)
              listener.onButtonClick(0, popupBean.getButtons().get(0).getName());
            dismissAllowingStateLoss();
          }
        }
      }
    });
    binding.tvPopupNotifyCancel.setOnClickListener(new SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // The cancel action needs at least two buttons and uses the second one. Like consent, it
        // opens the URL if there is one, otherwise it calls the listener with index 1, and it
        // dismisses in both cases.
        if (popupBean != null && popupBean.getButtons() != null && popupBean.getButtons().size() > 1) {
          if (!TextUtils.isEmpty(popupBean.getButtons().get(1).getGotoUrl())) {
            ChatNavigator.openUrl(getContext(), popupBean.getButtons().get(1).getGotoUrl(), false);
            dismissAllowingStateLoss();
          } else {
            if (listener != null) listener.onButtonClick(1, popupBean.getButtons().get(1).getName());
            dismissAllowingStateLoss();
          }
        }
      }
    });
  }
}
