/*
 * Adapts the image picker library to this app by implementing its presenter interface: images load
 * through Glide, the picker UI takes the brand theme color on black backgrounds, and toasts, a
 * loading dialog and permission dialogs come from app utilities. The picker calls these callbacks
 * itself; the only state is the two constructor values, which getUiConfig hands to
 * RedBookUiProvider. Every intercept hook returns false and does nothing else.
 */
package com.calvodor.nayo.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;

import app.dialog.BottomPopupDialog;
import decoding.DecoderHolder;
import ui.RedBookUiProvider;
import app.ui3.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;

public class RedBookPresenter implements IPickerPresenter {

    /**
     * Stays true when the no-argument constructor is used.
     */
    private boolean canBurn = true;
    /**
     * Stays null unless the two-argument constructor sets it, and is passed to RedBookUiProvider
     * unchanged.
     */
    private CharSequence mNextTxt;

    public RedBookPresenter(boolean canBurn) {
        this.canBurn = canBurn;
    }

    public RedBookPresenter(boolean canBurn, CharSequence nextTxt) {
        this.canBurn = canBurn;
        this.mNextTxt = nextTxt;
    }

    public RedBookPresenter() {
    }

    /**
     * show image，if big size，please 1080
     */
    @Override
    public void displayImage(final View imageView, ImageItem imageItem, int size, boolean isThumbnail) {
        // Uses the item's Uri when it has one and falls back to its path string otherwise, since
        // Glide can load either.
        Object uri = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        // ARGB_8888 keeps full color depth, and override gives a square decode target: a thumbnail
        // asked for at 300 is decoded at 300x300, while any non-thumbnail request ignores size and
        // uses 1080x1080.
        Glide.with(imageView.getContext()).load(uri).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).override(!isThumbnail
                ? 1080 : size).into(((ImageView) imageView));
    }

    /**
     * init style of view
     */
    @NonNull
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(ContextCompat.getColor(context, R.color.theme_brand6));
        // The color is also set on ImagePicker globally, so picker code that reads it from there
        // gets the same value as this config.
        ImagePicker.setThemeColor(uiConfig.getThemeColor());
        uiConfig.setShowStatusBar(true);
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        uiConfig.setFolderListOpenDirection(1);
        // The folder list's maximum margin is 200dp converted to pixels for this context's screen
        // density.
        uiConfig.setFolderListOpenMaxMargin(ViewUtils.dp2px(context, 200.0F));
        uiConfig.setPickerUiProvider(new RedBookUiProvider(canBurn, mNextTxt));
        return uiConfig;
    }

    @Override
    public DialogInterface showProgressDialog(@Nullable Activity activity, ProgressSceneEnum opera) {
        // Shows the same loading dialog for every ProgressSceneEnum value; onVideoProgress later
        // updates its message.
        return LoadingDialog.showDialog(activity, null, true, false);
    }

    @Override
    public void tip(Context context, String tip) {
        // A null context means there is nowhere to show the toast, so the tip is dropped.
        if (context == null) {
            return;
        }
        ToastUtils.showToast(context, tip, Toast.LENGTH_SHORT);
    }

    @Override
    public boolean interceptItemClick(@Nullable Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectImageList,
                                      ArrayList<ImageItem> allSetImageList, BaseSelectConfig config, PickerItemAdapter adapter, boolean isAddSelect,
                                      @Nullable IReloadExecutor reload) {
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(final Activity activity, final ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, final ICameraExecutor takePhoto) {
        return false;
    }

    @Override
    public boolean showPermissionDialog(Fragment fragment, int scene) {
        // Scene 1 opens a bottom dialog with a cancel option, and every other scene opens a
        // cancelable titled dialog; both are shown only while the fragment is added.
        if (scene == 1) {
            if (fragment != null && fragment.isAdded()) {
                AppUtils.showFragmentDialogWithCancel(fragment, 1, new BottomPopupDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int position, String text) {
                        // Pressing the button at position 1 finishes the host activity; the
                        // activity is looked up again here because the fragment may have been
                        // detached by the time of the click.
                        if (position == 1) {
                            if (fragment != null && fragment.getActivity() != null) {
                                fragment.getActivity().finish();
                            }
                        }
                    }
                });
            }
        } else if (fragment != null && fragment.isAdded()) {
            FragmentActivity activity = fragment.getActivity();
            AppUtils.showCancelableTitledDialog(activity, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true for every scene, including when no dialog could be shown because the
        // fragment was null or not added.
        return true;
    }

    @Override
    public void onVideoProgress(float progress) {
        // The fraction is scaled to a percentage before formatting, so 0.42 becomes 42.0;
        // Locale.ENGLISH keeps the decimal separator a dot on every device locale.
        LoadingDialog.updateMessage(String.format(Locale.ENGLISH, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),
                progress * 100) + DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean interceptPickerCancel(final Activity activity, ArrayList<ImageItem> selectedList) {
        return false;
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        if (context == null) {
            return;
        }
        // The max count fills the choose_max_num string, so a limit of 9 puts 9 in the message.
        ToastUtils.showToast(context, context.getString(R.string.choose_max_num, maxCount), Toast.LENGTH_SHORT);
    }

}
