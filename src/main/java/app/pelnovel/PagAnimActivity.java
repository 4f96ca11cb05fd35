/*
 * Shows a received push message as two libpag animations. launch or launchFromFragment pack the
 * message and a showAnim flag into the intent, and initData reads them back. setupAnimation then
 * either plays an intro template carrying the sender's nickname or goes straight to the photo
 * card. loadPhoto runs on both paths: it prepares the second template and swaps the sender's photo
 * into it once the image loader delivers a bitmap. FrameColorListener shares backgroundColor with
 * this class, and finish releases the image target, pending handler work and the ImHelper
 * registration.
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

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.utils.ImHelper;

import app.ui.DecodedAppender;

import app.binding.PelnoVelReplyBinding;

import image.ImageLoader;

import decoding.DecoderHolder;

import listener.SingleClickListener;

import org.libpag.PAGFile;
import org.libpag.PAGFont;
import org.libpag.PAGImage;
import org.libpag.PAGText;

import app.target.ImageTarget;

import app.transition.ImageTransition;

public class PagAnimActivity extends BaseActivity<BasePresenter> implements Handler.Callback {
    
    public PelnoVelReplyBinding binding;
    
    /**
     * Read from the intent in initData. onResume and the text and photo setup dereference it.
     */
    public PelnoVelPushMessage bean;
    
    /**
     * Main-looper handler used for the delayed ImHelper call; finish drops everything still queued
     * on it.
     */
    public Handler handler;
    
    /**
     * Kept so finish can clear the load through Glide.
     */
    public ImageTarget<Bitmap> photoTarget;
    
    /**
     * Starts black. It is set to the brand color either directly when there is no intro or by
     * FrameColorListener at frame 25 of the card.
     */
    public int backgroundColor = R.color.black;
    /**
     * Replaced by the intent extra, which also falls back to true when absent.
     */
    public boolean showAnim = true;
    
    /**
     * A null activity or message returns without starting anything. The extras are keyed by
     * strings from the shared decoder, and initData reads them back with the same decode calls.
     */
    public static void launch(Activity activity, PelnoVelPushMessage bean, boolean showAnim) {
        if (activity == null || bean == null) return;
        Intent intent = new Intent(activity, PagAnimActivity.class);
        intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), bean);
        intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), showAnim);
        activity.startActivity(intent);
    }
    
    /**
     * Same as launch, but the intent is built from the fragment's context and started through the
     * fragment.
     */
    public static void launchFromFragment(Fragment fragment, PelnoVelPushMessage bean, boolean showAnim) {
        if (fragment == null || bean == null) return;
        Intent intent = new Intent(fragment.getContext(), PagAnimActivity.class);
        intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), bean);
        intent.putExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), showAnim);
        fragment.startActivity(intent);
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
        handler = new Handler(getMainLooper(), this);
        
        // Tapping the intro hides and stops it, reveals the close button and plays the photo card
        // fully opaque.
        binding.pagView.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View view) {
                binding.pagView.setVisibility(View.INVISIBLE);
                binding.pagView.stop();
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.pagView2.setVisibility(View.VISIBLE);
                binding.pagView2.setAlpha(1.0f);
                binding.pagView2.play();
            }
        });
        
        // This listener sends the card back to half progress on each repeat and flips the
        // background at frame 25.
        binding.pagView2.addListener(new FrameColorListener(this));
        
        binding.ivClose.setOnClickListener(v -> finish());
        // The close button stays hidden until the card is shown, either by the tap or by loadPhoto
        // when there is no intro.
        binding.ivClose.setVisibility(View.GONE);
    }
    
    @Override
    public void initData() {
        // A missing message extra ends the activity at once, before any animation is set up.
        if (getIntent() != null && getIntent().hasExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
            bean = (PelnoVelPushMessage) getIntent().getSerializableExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            showAnim = getIntent().getBooleanExtra(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), true);
            setupAnimation();
        } else {
            finish();
        }
    }
    
    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered with ImHelper before super.onCreate and removed again in finish.
        ImHelper.addActivity(this);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // On each resume with the intro enabled, for messages that are not the user's own reply,
        // ImHelper.deleteBmxForActivity is queued 500 ms later; finish removes it if the activity
        // closes sooner.
        if (showAnim && !bean.isSelfReply())
            handler.postDelayed(() -> ImHelper.deleteBmxForActivity(this, bean),
                    500L);
    }
    
    @Override
    public void finish() {
        // Glide.with rejects a destroyed activity, so the target is cleared only while the
        // activity is alive.
        if (photoTarget != null && !this.isDestroyed()) {
            com.bumptech.glide.Glide.with(this)
                    .clear(photoTarget);
        }
        handler.removeCallbacksAndMessages(null);
        ImHelper.removeActivity(this);
        super.finish();
    }
    
    private void setupAnimation() {
        // Without the intro the brand background is set right away, which keeps FrameColorListener
        // from switching it later, and only the photo card is prepared.
        if (!showAnim) {
            backgroundColor = R.color.theme_brand6;
            binding.flRoot.setBackgroundResource(backgroundColor);
            loadPhoto();
            return;
        }
        //设置主模板
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}));
        //设置文字模板信息
        PAGText text = pagFile.getTextData(0);
        // The font registered from the assets is applied to both text layers of the template.
        PAGFont font = PAGFont.RegisterFont(getAssets(), DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}));
        text.fontFamily = font.fontFamily;
        text.fontStyle = font.fontStyle;
        // Layer 0 shows the nickname. For the user's own reply it gets a decoded prefix, and in
        // both cases DecodedAppender adds another decoded string.
        if (bean.isSelfReply()) {
            StringBuilder builder = new StringBuilder()
                    .append(DecoderHolder.decoder.decode(new byte[] {}, new byte[] {}))
                    .append(bean.getNickName());
            text.text = DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[] {}, new byte[] {}, builder);
        } else {
            StringBuilder builder = new StringBuilder().append(bean.getNickName());
            text.text = DecodedAppender.appendDecoded(DecoderHolder.decoder, new byte[] {}, new byte[] {}, builder);
        }
        pagFile.replaceText(0, text);
        
        // Layer 1 keeps its text and only takes the new font, written back with replaceText.
        PAGText text2 = pagFile.getTextData(1);
        text2.fontFamily = font.fontFamily;
        text2.fontStyle = font.fontStyle;
        pagFile.replaceText(1, text2);
        
        binding.pagView.setComposition(pagFile);
        // In libpag a repeat count of 0 loops the intro without end until the tap stops it.
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();
        // The photo card is prepared while the intro plays, so it is ready when tapped.
        loadPhoto();
    }
    
    private void loadPhoto() {
        PAGFile contentFile = PAGFile.Load(getAssets(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        binding.pagView2.setComposition(contentFile);
        // The card also loops without end, and FrameColorListener sends each repeat back to half
        // progress.
        binding.pagView2.setRepeatCount(0);
        photoTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                // The bitmap replaces image layer 0 of the card whether or not the card is visible
                // yet.
                if (binding.pagView2.getComposition() instanceof PAGFile) {
                    PAGFile file = (PAGFile) binding.pagView2.getComposition();
                    file.replaceImage(0, PAGImage.FromBitmap(resource));
                }
                // With no intro the card is revealed here, starting at half progress, the same
                // point repeats return to.
                if (!showAnim) {
                    binding.pagView2.setProgress(0.5);
                    binding.pagView2.setVisibility(View.VISIBLE);
                    binding.pagView.setVisibility(View.INVISIBLE);
                    binding.ivClose.setVisibility(View.VISIBLE);
                    binding.pagView2.setAlpha(1.0f);
                    binding.pagView2.play();
                    backgroundColor = R.color.theme_brand6;
                    binding.flRoot.setBackgroundResource(backgroundColor);
                }
            }
            
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            
            }
        };
        // The photo is requested at 800 by 800 pixels with a transformation built from 8 dp
        // converted to pixels for this screen.
        ImageLoader.loadBitmap(this,
                bean.getPhotoUrl(),
                800,
                800,
                photoTarget,
                new com.bumptech.glide.load.resource.bitmap.DC2(DisplayUtils.dpToPx(this, 8.0f)));
    }
    
    /**
     * Returning false passes plain messages on to the Handler's default handling. The runnable
     * posted in onResume runs directly and never reaches this callback.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }
    
}
