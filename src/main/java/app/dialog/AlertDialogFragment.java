/*
 * Shows a full-screen popup that cannot be cancelled, built from a PopupDialogInfo passed through
 * the fragment arguments. show() stores the info in a Bundle; onViewCreated reads it back, closes
 * the dialog if it is absent, attaches the click handlers and then calls bindContent. bindContent
 * starts a PAG animation and fills in the title, subtitle and up to two buttons. Avatar URLs are
 * loaded asynchronously by loadAvatar, blurred, and written into the animation's replaceable image
 * slots, so they rely on bindContent having set the composition first. Every button tap ends in
 * dismissAllowingStateLoss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.SpanTextUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogPremiumABinding;
import decoding.DecoderHolder;
import image.ImageLoader;
import listener.SingleClickListener;
import app.target.ImageTarget;
import app.transition.ImageTransition;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;
import org.libpag.PAGImage;

public class AlertDialogFragment extends BaseDialogFragment<BasePresenter> {
    /**
     * Assigned in inflateView, which runs before onViewCreated, so the click handlers and
     * bindContent can use it; it is null before inflation.
     */
    public DialogPremiumABinding binding;
    /**
     * Filled from the arguments in onViewCreated; the click listeners read it at tap time rather
     * than capturing a copy.
     */
    public PopupDialogInfo alertData;

    /**
     * A null alertData leaves the bundle without the entry, so the dialog closes itself as soon as
     * its view is created.
     */
    public static void show(FragmentManager fm, PopupDialogInfo alertData) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        if (alertData != null) {
            bundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), alertData); // PopupDialogInfo is Serializable
        }
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        
        // Full screen layout
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Gravity center
        window.setGravity(Gravity.CENTER);
        // Together these block the back key and outside taps, so the popup closes only through
        // llSure, tvCancel or the tap handler on the root view.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        setStatusBarAppearance(false, true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPremiumABinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The key is produced by the same decoder call that show() used when writing the entry.
        if (getArguments() != null) {
            alertData = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Covers show() being called with null and arguments that lack the entry;
        // dismissAllowingStateLoss also works after the host has saved its state.
        if (alertData == null) {
            dismissAllowingStateLoss();
            return;
        }

        // First button and background tap open the first button's link, then close
        SingleClickListener listener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With a null or empty button list a tap only closes the popup; llSure is hidden
                // in that case, so only the root view can reach this path.
                if (alertData != null && alertData.getButtons() != null && !alertData.getButtons().isEmpty()) {
                    PopupDialogInfo.ButtonsBean btn = alertData.getButtons().get(0);
                    if (!TextUtils.isEmpty(btn.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), btn.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        };
        
        binding.llSure.setOnClickListener(listener);
        binding.root.setOnClickListener(listener);

        binding.tvCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                 // The second entry is used only when the list has at least two items, which is
                 // also the only case where bindContent makes tvCancel visible.
                 if (alertData != null && alertData.getButtons() != null && alertData.getButtons().size() > 1) {
                    PopupDialogInfo.ButtonsBean btn = alertData.getButtons().get(1);
                    if (!TextUtils.isEmpty(btn.getGotoUrl())) {
                        ChatNavigator.openUrl(getContext(), btn.getGotoUrl(), false);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        // Runs after the listeners are attached; it may itself close the dialog when no activity
        // is attached.
        bindContent();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fills every view from alertData, which onViewCreated has already checked for null; any
     * avatar slots loaded later depend on the composition set here.
     */
    private void bindContent() {
        if (getActivity() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The animation file is loaded from the app assets; it must be on pagView before any
        // loadAvatar callback arrives, because those callbacks look up the current composition.
        PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.pagView.setComposition(pagFile);
        // A repeat count of 0 makes PAGView loop the animation indefinitely.
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();

        int themeBrand6 = ContextCompat.getColor(getContext(), R.color.theme_brand6);
        ForegroundColorSpan span = new ForegroundColorSpan(themeBrand6);
        
        if (alertData.getTitle() != null) {
             // The title goes through toString(), so it may be any CharSequence; SpanTextUtils
             // applies the brand-colour span to it. A null title clears the view instead of
             // leaving the layout text.
             binding.tvTitle.setText(SpanTextUtils.buildSpannedText(alertData.getTitle().toString(), false, span));
        } else {
             binding.tvTitle.setText("");
        }
       
        binding.tvContent.setText(alertData.getSubTitle());

        // Bind Avatars, only the first three are used
        if (CollectionUtils2.isNotEmpty(alertData.getAvatars())) {
            // The loop walks the whole list but loads only indices 0 to 2; with five URLs, three
            // loads start and indices 3 and 4 are skipped. The index doubles as the PAG image
            // slot.
            for (int i = 0; i < alertData.getAvatars().size(); i++) {
                String url = alertData.getAvatars().get(i);
                if (i < 3) {
                    loadAvatar(url, i);
                }
            }
        }

        // Default visibility handling
        binding.llSure.setVisibility(View.GONE);
        // Both buttons start hidden: no entries keeps both hidden, one entry shows only llSure,
        // and two or more show both, with any further entries ignored.
        binding.tvCancel.setVisibility(View.GONE);

        if (CollectionUtils2.isNotEmpty(alertData.getButtons())) {
             // Sure Button
             binding.llSure.setVisibility(View.VISIBLE);
             PopupDialogInfo.ButtonsBean btnConfirm = alertData.getButtons().get(0);
             binding.tvBtnName.setText(btnConfirm.getName());
             
             if (!TextUtils.isEmpty(btnConfirm.getFontColor())) {
                 // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                 // IllegalArgumentException for anything else, which would abort binding.
                 binding.tvBtnName.setTextColor(Color.parseColor(btnConfirm.getFontColor()));
             } else {
                 binding.tvBtnName.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_222222));
             }
             
             if (!TextUtils.isEmpty(btnConfirm.getBackgroundColor())) {
                // Builds a pill-shaped background filled with the given colour and a 24dp corner
                // radius on every corner, for example 72px on a 3x density screen.
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor(btnConfirm.getBackgroundColor())));
                ShapeAppearanceModel baseShapeAppearance = shapeDrawable.getShapeAppearanceModel();
                ShapeAppearanceModel.Builder shapeAppearanceBuilder = baseShapeAppearance.toBuilder();
                shapeAppearanceBuilder.setAllCorners(CornerFamily.ROUNDED, DisplayUtils.dpToPx(getContext(), 24f));
                ShapeAppearanceModel newShapeAppearance = shapeAppearanceBuilder.build();
                shapeDrawable.setShapeAppearanceModel(newShapeAppearance);
                binding.llSure.setBackground(shapeDrawable);
             } else {
                 binding.llSure.setBackgroundResource(R.drawable.shape_white_60r);
             }

             // Cancel Button
             if (alertData.getButtons().size() > 1) {
                 binding.tvCancel.setVisibility(View.VISIBLE);
                 PopupDialogInfo.ButtonsBean btnCancel = alertData.getButtons().get(1);
                 binding.tvCancel.setText(btnCancel.getName());

                 if (!TextUtils.isEmpty(btnCancel.getFontColor())) {
                     binding.tvCancel.setTextColor(Color.parseColor(btnCancel.getFontColor()));
                 } else {
                     binding.tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                 }

                 if (!TextUtils.isEmpty(btnCancel.getBackgroundColor())) {
                      MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
                      shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor(btnCancel.getBackgroundColor())));
                      ShapeAppearanceModel baseShapeAppearance = shapeDrawable.getShapeAppearanceModel();
                      ShapeAppearanceModel.Builder shapeAppearanceBuilder = baseShapeAppearance.toBuilder();
                      shapeAppearanceBuilder.setAllCorners(CornerFamily.ROUNDED, DisplayUtils.dpToPx(getContext(), 24f));
                      ShapeAppearanceModel newShapeAppearance = shapeAppearanceBuilder.build();
                      shapeDrawable.setShapeAppearanceModel(newShapeAppearance);
                      binding.tvCancel.setBackground(shapeDrawable);
                 } else {
                     // Resource id 0 removes the background entirely, leaving plain text when no
                     // colour is given.
                     binding.tvCancel.setBackgroundResource(0);
                 }
             }
        }
    }

    /**
     * Loads the URL as a 360x360 bitmap blurred with radius 25 and sampling 3, then swaps it into
     * the PAG image slot given by index. The callback reads pagView's composition when the load
     * finishes, not when it was requested.
     */
    public final void loadAvatar(String url, final int index) {
        ImageLoader.loadBitmap(getContext(), url, 360, 360, new ImageTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                // Put the avatar into the image slot of the PAG animation at the same index
                PAGComposition composition = binding.pagView.getComposition();
                // If no PAGFile is set at callback time, the bitmap is dropped without any
                // replacement.
                if (composition instanceof PAGFile) {
                    PAGFile pagFile = (PAGFile) composition;
                    PAGImage pagImage = PAGImage.FromBitmap(resource);
                    pagFile.replaceImage(index, pagImage);
                }
            }
        }, new BlurTransformation(25, 3));
    }


}
