/*
 * Shows an animated reply screen for the PelnoVelPushMessage passed in the intent. initData reads
 * the message and the showAnim flag, then loadReplyAnim either plays an intro composition in
 * pagView, with the nickname written into its text, or goes straight to the final state. Both
 * paths end in loadAvatar, which loads a second composition into pagView2 and requests the avatar
 * bitmap into avatarTarget. Tapping the intro reveals the close button and plays pagView2, whose
 * ReplyAnimListener hides the intro and changes the background through the public binding and
 * bgColor fields. finish cancels the avatar load and pending handler work and unregisters the
 * activity from ImHelper.
 */
package app.pelnovel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.PelnoVelReplyBinding;

import listener.SingleClickListener;

import com.bumptech.glide.load.resource.bitmap.DC2;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.utils.ImHelper;

import image.ImageLoader;

import org.libpag.PAGFile;
import org.libpag.PAGFont;
import org.libpag.PAGImage;
import org.libpag.PAGText;

import decoding.DecoderHolder;

import app.target.ImageTarget;

import app.ui.DecodedAppender;

import app.transition.ImageTransition;

public class ReplyAnimActivity extends BaseActivity<BasePresenter> implements Handler.Callback {
    /**
     * Null until initData reads it from the intent.
     */
    public PelnoVelPushMessage reply;
    /**
     * Kept so finish can cancel the avatar request if it is still pending.
     */
    public ImageTarget<Bitmap> avatarTarget;
    public Handler handler;
    /**
     * Background colour resource. It starts black, and the switch to color_7414ff is what the
     * listener checks, so the change is applied only once.
     */
    public int bgColor = R.color.black;
    public PelnoVelReplyBinding binding;
    /**
     * False opens the screen in its final state: no intro, the close button shown at once, and the
     * avatar animation started at half progress.
     */
    public boolean showAnim = true;

    /**
     * Does nothing when either argument is null.
     */
    public static void start(Activity activity, PelnoVelPushMessage reply, boolean showAnim) {
        if (activity != null && reply != null) {
            Intent intent = new Intent(activity, ReplyAnimActivity.class);
            intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), reply);
            intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), showAnim);
            activity.startActivity(intent);
        }
    }

    /**
     * Same as the Activity overload, but it builds the intent from the fragment's context and
     * starts it through the fragment.
     */
    public static void start(Fragment fragment, PelnoVelPushMessage reply, boolean showAnim) {
        if (fragment != null && reply != null) {
            Intent intent = new Intent(fragment.getContext(), ReplyAnimActivity.class);
            intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), reply);
            intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), showAnim);
            fragment.startActivity(intent);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = PelnoVelReplyBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Used only for posted runnables; handleMessage handles no messages.
        handler = new Handler(getMainLooper(), this);
        // Tapping the intro shows the close button and starts the avatar animation at full
        // opacity.
        binding.pagView.setOnClickListener(new SingleClickListener(300) {

            @Override
            public void onSingleClick(View view) {
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.pagView2.setAlpha(1f);
                binding.pagView2.play();
            }
        });
        binding.pagView2.addListener(new ReplyAnimListener(this));
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });
        // Hidden until the intro is tapped, unless loadReplyAnim shows it for the non-animated
        // case.
        binding.ivClose.setVisibility(View.GONE);
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate; finish removes it again.
        ImHelper.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        // Cancel the pending avatar load before leaving
        if (avatarTarget != null && !isDestroyed()) {
            // The isDestroyed check matters because Glide.with rejects an already destroyed
            // activity.
            com.bumptech.glide.Glide.with(this).clear(avatarTarget);
        }
        // Drops the delayed delete posted in onResume so it cannot run after the screen closes.
        handler.removeCallbacksAndMessages(null);
        ImHelper.removeActivity(this);
        super.finish();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only for animated replies that are not the user's own. Each resume posts another call
        // after 500 ms.
        if (showAnim && !reply.isSelfReply()) {
            handler.postDelayed(() -> ImHelper.deleteBmxForActivity(this, reply), 500);
        }
    }

    @Override
    public void initData() {
        // Without the expected extra the screen closes immediately.
        if (getIntent() != null && getIntent().hasExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            reply = (PelnoVelPushMessage) getIntent().getSerializableExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            // Defaults to true when the flag is absent.
            showAnim = getIntent().getBooleanExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), true);
            loadReplyAnim();
        } else {
            finish();
        }
    }

    private void loadAvatar() {
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.pagView2.setComposition(pagFile);
        // A repeat count of 0 makes PAG loop indefinitely. The listener's onAnimationRepeat jumps
        // back to 0.5, so later loops replay only the second half.
        binding.pagView2.setRepeatCount(0);
        avatarTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                // Put the loaded avatar into the first image layer of the animation
                if (binding.pagView2.getComposition() instanceof PAGFile) {
                    ((PAGFile) binding.pagView2.getComposition()).replaceImage(0, PAGImage.FromBitmap(resource));
                }
                // Without an intro, this reproduces the state the tap and the listener would
                // reach: half progress, intro hidden, purple background. Setting bgColor here also
                // keeps the listener from switching it again.
                if (!showAnim) {
                    binding.pagView2.setProgress(0.5d);
                    binding.pagView.setVisibility(View.INVISIBLE);
                    binding.pagView2.setAlpha(1f);
                    binding.pagView2.play();
                    bgColor = R.color.color_7414ff;
                    binding.flRoot.setBackgroundResource(bgColor);
                }
            }
        };
        // Requests the image at 800 by 800, passing DC2 with 8 dp converted to pixels. The result
        // arrives in onResourceReady above.
        ImageLoader.load(this, reply.getPhotoUrl(), 800, 800, avatarTarget, new DC2(DisplayUtils.dpToPx(this, 8)));
    }
    private void loadReplyAnim() {
        // The intro is skipped completely, so its composition is never loaded.
        if (!showAnim) {
            binding.ivClose.setVisibility(View.VISIBLE);
            bgColor = R.color.color_7414ff;
            binding.flRoot.setBackgroundResource(bgColor);
            loadAvatar();
            return;
        }
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        // Text layer 0 gets the nickname, and both layers 0 and 1 get the font registered from
        // assets.
        PAGText someText = pagFile.getTextData(0);
        PAGFont someFont = PAGFont.RegisterFont(getAssets(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        someText.fontFamily = someFont.fontFamily;
        someText.fontStyle = someFont.fontStyle;
        // An own reply puts a decoded prefix before the nickname. Both branches then append a
        // decoded piece through DecodedAppender.
        if (reply.isSelfReply()) {
            StringBuilder builder = new StringBuilder().append(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})).append(reply.getNickName());
            someText.text = DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[]{}, new byte[]{}, builder);
        } else {
            StringBuilder builder = new StringBuilder().append(reply.getNickName());
            someText.text = DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[]{}, new byte[]{}, builder);
        }
        // The edited PAGText takes effect only once it is written back with replaceText.
        pagFile.replaceText(0, someText);
        PAGText someText1 = pagFile.getTextData(1);
        someText1.fontFamily = someFont.fontFamily;
        someText1.fontStyle = someFont.fontStyle;
        pagFile.replaceText(1, someText1);
        binding.pagView.setComposition(pagFile);
        // The intro loops until the listener stops it after pagView2 starts.
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();
        // The avatar loads while the intro plays. When showAnim is true, pagView2 plays only after
        // the tap.
        loadAvatar();
    }
}
