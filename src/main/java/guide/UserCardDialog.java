/*
 * Shows a full-screen, non-cancelable card for a GuideMessage in two stages. A first PAG animation
 * plays when the card opens. Tapping it swaps in a second composition whose text layers carry the
 * user's distance, nickname and age, and whose image layers receive the loaded avatar. The dialog
 * registers itself with NotificationGuideQueue when created, and on dismissal removes itself and
 * asks the queue for the next entry. PagAnimationListener reads and writes the public
 * backgroundColor and binding fields to reveal the close and action views partway through the
 * second animation.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.resource.bitmap.DC2;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import app.binding.ChatGuideBoxBinding2;

import decoding.DecoderHolder;
import image.ImageLoader;
import app.target.ImageTarget;
import app.transition.ImageTransition;
import listener.SingleClickListener;

import java.util.Locale;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGLayer;
import org.libpag.PAGText;

public class UserCardDialog extends BaseDialogFragment<BasePresenter> {
    /**
     * Black marks the not-yet-revealed state. PagAnimationListener changes this value once, so
     * resetting it to black would let the reveal run again.
     */
    public int backgroundColor = R.color.black;
    public ChatGuideBoxBinding2 binding;
    public GuideMessage user;
    public ImageTarget<Bitmap> imageTarget;

    /**
     * The message travels in the arguments bundle, which survives fragment recreation.
     * onViewCreated reads it back with a key produced by the same decoder call.
     */
    public static void showDialog(FragmentManager fragmentManager, GuideMessage user) {
        UserCardDialog profileGuideDialog = new UserCardDialog();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), user);
        profileGuideDialog.setArguments(mBundle);
        profileGuideDialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = ChatGuideBoxBinding2.inflate(layoutInflater, viewGroup, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before super.onCreate. onDismiss undoes it and then triggers the
        // next queued dialog.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clearing the Glide target cancels a pending avatar load, so onResourceReady does not run
        // against a dismissed dialog.
        if (imageTarget != null)
            com.bumptech.glide.Glide.with(this).clear(imageTarget);
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context the asset load below cannot run, so the dialog closes at once.
        if (getContext() == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})))
            user = (GuideMessage) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // If the argument is absent, user stays null and the dialog closes instead of failing on
        // the getters below.
        if (user == null) {
            dismissAllowingStateLoss();
            return;
        }
        // ivClose stays hidden until PagAnimationListener shows it at frame 25 of the second
        // animation.
        binding.ivClose.setVisibility(View.GONE);
        binding.pagBoxImage.setPath(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.pagBoxImage.setRepeatCount(0);
        // The second composition is edited before it is attached. Text layer 0 gets the distance,
        // and layer 1 gets the nickname and age joined by a space; for example, nickname X and age
        // 24 give "X 24".
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        PAGText textData = pagFile.getTextData(0);
        textData.text = user.getDistanceMile();
        pagFile.replaceText(0, textData);

        PAGText secondText = pagFile.getTextData(1);
        secondText.text = String.format("%s %s", user.getNickName(), user.getAge());
        pagFile.replaceText(1, secondText);

        // Unless the active time matches, the first image layer is replaced with a transparent pixel
        if (!TextUtils.equals(user.getActiveTime().toUpperCase(Locale.ENGLISH), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            ColorDrawable drawable = new ColorDrawable();
            // A 1x1 ARGB_8888 bitmap drawn with a transparent color yields a single invisible
            // pixel. This hides the layer's picture while keeping the layer itself.
            drawable.setBounds(0, 0, 1, 1);
            drawable.setColor(Color.TRANSPARENT);
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
            pagFile.replaceImage(0, PAGImage.FromBitmap(bitmap));
        }

        // pagBoxAfter holds the edited file but does not play until the first animation is tapped.
        binding.pagBoxAfter.setComposition(pagFile);
        binding.pagBoxAfter.setRepeatCount(0);
        binding.pagBoxImage.play();
        // The target edits whatever composition pagBoxAfter holds when the bitmap arrives, so an
        // avatar that loads after playback has started still appears.
        imageTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> imageTransition) {
                if (binding.pagBoxAfter.getComposition() instanceof PAGFile) {
                    // The avatar goes into the second editable image layer. With indices {0, 1} it
                    // replaces index 1; with only one entry, nothing is replaced.
                    int[] imageIndices = ((PAGFile) binding.pagBoxAfter.getComposition()).getEditableIndices(PAGLayer.LayerTypeImage);
                    if (imageIndices.length > 1) {
                        ((PAGFile) binding.pagBoxAfter.getComposition()).replaceImage(imageIndices[1], PAGImage.FromBitmap(bitmap));
                    }
                }
            }
        };
        // Requests the avatar at 800 by 800 pixels with a DC2 built from 8 dp converted to pixels.
        // The bitmap is delivered to imageTarget.
        ImageLoader.loadBitmap(getContext(), user.getAvatarGif(), 800, 800, imageTarget, new DC2(DisplayUtils.dpToPx(getContext(), 8.0F)));
        binding.tvBoxBtn.setText(user.getBtnName());
        // Tapping the first animation hides it and starts the prepared second composition in its
        // place.
        binding.pagBoxImage.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                binding.pagBoxImage.setVisibility(View.GONE);
                binding.pagBoxAfter.setVisibility(View.VISIBLE);
                binding.pagBoxAfter.play();
            }
        });

        // Attaching the listener here is early enough, because pagBoxAfter only starts playing
        // after the tap above.
        binding.pagBoxAfter.addListener(new PagAnimationListener(this));
        binding.tvBoxBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Navigation is skipped when the account id is empty, but the dialog dismisses
                // either way, which also advances the queue.
                if (user != null && !TextUtils.isEmpty(user.getAccountId())) {
                    ChatNavigator.openChat(getContext(), user.getAccountId(),user.getBtnFrom());
                }
                dismissAllowingStateLoss();
            }
        });
        // Closing through ivClose skips navigation and goes straight to the queue handling in
        // onDismiss.
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

}
