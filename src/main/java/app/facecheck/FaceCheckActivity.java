/*
 * Runs a face-photo check: the user picks one image, it is posted as a multipart form through the
 * presenter, and the detection result either starts a timed result sequence or shows a failure
 * screen. A main-looper Handler drives the stages by message code: 0 ticks captions and attribute
 * tags every 500 ms, 1 reveals descriptive text and a row of avatars starting at 7.5 s, 2 shows
 * the final content with a grid of avatars at 13 s, and 10 returns from the failure screen to the
 * capture screen. The result is cached as JSON in KeyValueStore, so reopening the page jumps
 * straight to stage 2. Confirming the result submits gender, nickname and a derived birthday, and
 * a non-null user in showMessage opens MainActivity.
 */
package app.facecheck;

import app.main.MainActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoding.DecodeHelper;
import app.ui.TagTextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.imagepicker.RedBookPresenter;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.UserInfo2;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DateUtils;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.FaceAttributes;
import com.calvodor.nayo.model.MemberInfo;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import app.main2.NayoApplication;

import app.dialog.PopupDialog;

import app.auth.UserInfoPresenter;

import app.binding.FaceCheckBinding;

import app.config3.StringTable;

import app.view2.MediaView;

import decoding.Ciphers;

import listener.SingleClickListener;

import image.ImageLoader;

import app.picker.PickerBuilder;

import app.callback.ElementCallback;

import app.transition.ImageTransition;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.libpag.PAGFile;
import org.libpag.PAGImage;

import app.target.ImageTarget;

/***
 * AI检测页面
 */
public class FaceCheckActivity extends BaseActivity<UserInfoPresenter> implements MediaView, Handler.Callback {

    /**
     * Inflated in createContentView; initView and every handler stage read views through it.
     */
    private FaceCheckBinding binding;
    /**
     * Created in initView on the main looper with this activity as callback, so every stage runs
     * on the UI thread.
     */
    private Handler handler;
    /**
     * Five captions for stage 0, one per 1500 ms; showFailure also reuses entry 0.
     */
    private final String[] loadingTexts = {Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{})};
    /**
     * Built lazily on the first loadPreviewImage call and reused for every later image load.
     */
    private ImageTarget<Bitmap> bitmapTarget;
    /**
     * Set by uploadFace before loadPreviewImage reads it to decode the preview bitmap.
     */
    private String imagePath;

    /**
     * Set by showFailure and cleared by showResult; the upload listener uses it to choose which
     * event to log.
     */
    private boolean isFailed = false;
    /**
     * Time of the back press that showed the exit toast; a second press within 1000 ms finishes
     * the activity.
     */
    private long lastBackPressTime;
    private String checkFace;
    /**
     * Latest detection result, from onMessageSent or restored from the cache in initView;
     * showError sets it to null, and each handler stage checks for null before reading it.
     */
    private FaceAttributes userInfo;
    /**
     * Milliseconds elapsed in stage 0, advanced by 500 per tick and reset to 0 by showResult and
     * resetState.
     */
    private int textElapsed;
    /**
     * Milliseconds elapsed in stage 1; a value of 0 marks the first tick, which logs an event.
     */
    private int revealElapsed = 0;
    /**
     * Avatar URLs added one at a time by the callback passed to Downloader in onMessageSent;
     * stages 1 and 2 top up from the result's own avatar list when this holds too few.
     */
    private final List<String> allAvatars = new ArrayList<>();
    /**
     * Backing list of likeAdapter, refilled with up to five URLs in stage 1.
     */
    private final List<String> likeAvatars = new ArrayList<>();
    /**
     * Horizontal avatar row; convert shows the cover overlay on the item whose adapter position is
     * the last index of the data.
     */
    private final BaseQuickAdapter<String, BaseViewHolder> likeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_ai_like, likeAvatars) {
        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            ImageLoader.loadInto((ImageView) helper.getViewOrNull(R.id.iv_like_avatar), item, 0, 0);
            helper.setVisible(R.id.iv_like_cover, helper.getBindingAdapterPosition() == getData().size() - 1);
        }
    };

    /**
     * Backing list of matchAdapter, filled with up to nine URLs in stage 2.
     */
    private final List<String> matchAvatars = new ArrayList<>();

    /**
     * Three-column grid; each cell just loads its URL into the avatar image.
     */
    private final BaseQuickAdapter<String, BaseViewHolder> matchAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_ai_match, matchAvatars) {
        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            ImageLoader.loadInto((ImageView) helper.getViewOrNull(R.id.iv_match_avatar), item, 0, 0);
        }
    };

    /**
     * initView and the handler touch binding, so it is inflated here and its root becomes the
     * content view.
     */
    @Override
    public View createContentView() {
        binding = FaceCheckBinding.inflate(getLayoutInflater(), null, false);
        return binding.root;
    }

    /**
     * Wires the buttons, adapters and the three PAG compositions; when a cached result exists it
     * is parsed and stage 2 is sent at once, skipping the upload and the timed stages.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        handler = new Handler(getMainLooper(), this);
        // One 800 ms debounced listener serves both the upload and camera buttons; the event
        // logged depends on whether the last check failed.
        SingleClickListener listener = new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (isFailed) {
                    ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
                } else {
                    ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
                }
                openImagePicker();
            }
        };
        binding.uploadButton.setOnClickListener(listener);
        binding.cameraButton.setOnClickListener(listener);
        binding.resetButton.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
                resetState();
            }
        });

        binding.cancelButton.setOnClickListener(new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View v) {
                // Dropping the pending stage 2 keeps the content screen from appearing while the
                // submit flow runs; submission goes through with reportResult false, so no gender
                // event is logged.
                handler.removeMessages(2);
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
                checkGenderAndSubmit(false);
            }
        });
        binding.genderButton.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // reportResult true makes submitForCheck log a gender-specific event before
                // submitting.
                checkGenderAndSubmit(true);
            }
        });
        binding.likeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.likeRecycler.setAdapter(likeAdapter);
        //初始化适配器

        binding.matchRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The match grid set up above lays out up to nine avatars as three rows of three.
        binding.matchRecycler.setAdapter(matchAdapter);


        // loadPreviewImage later swaps the picked photo into image layer 2 of this composition,
        // layer 1 of the like composition and layer 2 of the match composition.
        PAGFile loadingFile = PAGFile.Load(getAssets(), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.loadingPag.setComposition(loadingFile);

        PAGFile likeFile = PAGFile.Load(getAssets(), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.likePag.setComposition(likeFile);


        PAGFile matchFile = PAGFile.Load(getAssets(), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.matchPag.setComposition(matchFile);
        // A repeat count of 0 makes the PAGView loop; resetProgressViews stops it once the upload
        // finishes or fails.
        binding.matchPag.setRepeatCount(0);

        // A non-empty cached result means a check finished earlier and was not reset or cleared.
        String face = KeyValueStore.getDefaultInstance().getString(StringTable.text14);
        if (!TextUtils.isEmpty(face)) {
            userInfo = JsonUtils.getInstance().fromJsonClass(face, FaceAttributes.class);
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    /**
     * Removes the cached result so a later open does not restore it, logs into IM with the stored
     * value, sets a stored flag, then shows loading and asks the presenter for user info.
     */
    @Override
    public void hideLoading2() {
        KeyValueStore.getDefaultInstance().remove(StringTable.text14);
        NayoApplication.getInstance().loginIm(KeyValueStore.getDefaultInstance().getString(StringTable.text05));
        KeyValueStore.getDefaultInstance().putBoolean(StringTable.text48, true);
        showLoading();
        presenter.loadUserInfo();
    }

    /**
     * Dispatches on msg.what as a stage code; returning false leaves the message unhandled as far
     * as the Handler is concerned.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            // Captions change every three ticks: textElapsed 3000 gives index 3000 / 1500 = 2, and
            // 7000 gives 4, the last entry; the bound check keeps the index inside the array.
            int index = textElapsed / 1500;
            String text;
            if (index < loadingTexts.length) {
                text = loadingTexts[index];
                binding.loadingText.setText(text);
            }
            // Each tick is 500 ms, so steps 2, 5, 8 and 11 fall at 1000, 2500, 4000 and 5500 ms;
            // each of these steps adds one tag.
            int currentStep = textElapsed / 500;
            if (userInfo != null) {
                if (currentStep == 2 || currentStep == 5 || currentStep == 8 || currentStep == 11 || currentStep == 15) {
                    binding.tagContainer.setVisibility(View.VISIBLE);
                    // Each tag is a new view with its size and style set in code: 30 dp tall, 8 dp
                    // side padding and right and bottom margins, white 14 sp text.
                    TagTextView tagView = new TagTextView(this);
                    int height = DisplayUtils.dpToPx(this, 30.0F);
                    int marginRight = DisplayUtils.dpToPx(this, 8.0F);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                    params.rightMargin = marginRight;
                    params.bottomMargin = marginRight;
                    tagView.setLayoutParams(params);
                    tagView.setGravity(Gravity.CENTER);
                    tagView.setPadding(marginRight, 0, marginRight, 0);
                    TextViewCompat.setTextAppearance(tagView, R.style.text_style_font_weight_700);
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tagView.setTextColor(Color.WHITE);
                    tagView.setBackgroundResource(R.drawable.selector_info_tag_bg);
                    tagView.setSelected(true);
                    binding.tagContainer.addView(tagView);
                    int count = binding.tagContainer.getChildCount();
                    // The newest tag is selected and the one before it is deselected, so the
                    // highlight moves along with the sequence.
                    if (count > 1) {
                        View lastButOne = binding.tagContainer.getChildAt(count - 2);
                        lastButOne.setSelected(false);
                    }
                    if (currentStep == 2) {
                        // The 500 ms passed to typeText equals the tick interval.
                        tagView.typeText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), 500L);
                    } else if (currentStep == 5) {
                        String tagText = Ciphers.CIPHER.decode(new byte[]{}, new byte[]{});
                        // The gender tag starts with one text and switches to another when the
                        // result's gender matches SexType.FEMALE by name.
                        if (TextUtils.equals(userInfo.getGender(), SexType.FEMALE.name())) {
                            tagText = Ciphers.CIPHER.decode(new byte[]{}, new byte[]{});
                        }
                        tagView.typeText(tagText, 500L);
                    } else if (currentStep == 8) {
                        StringBuilder builder = new StringBuilder().append(userInfo.getAgeAvg());
                        // The age tag is built from the result's average age held in a
                        // StringBuilder, combined with a decoded text through DecodeHelper.
                        String tagText = DecodeHelper.appendDecoded(Ciphers.CIPHER, new byte[]{}, new byte[]{}, builder);
                        tagView.typeText(tagText, 500L);
                    } else if (currentStep == 11) {
                        String tagText = Ciphers.CIPHER.decode(new byte[]{}, new byte[]{});
                        // The face tag text depends on whether the result reports the face as
                        // occluded.
                        if (userInfo.isFaceOccluded()) {
                            tagText = Ciphers.CIPHER.decode(new byte[]{}, new byte[]{});
                        }
                        tagView.typeText(tagText, 500L);
                    } else if (currentStep == 15) {
                        if (userInfo.isSmile()) {
                            tagView.typeText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), 500L);
                        } else {
                            // Without a smile the tag just added is removed again, so no smile tag
                            // is shown.
                            binding.tagContainer.removeView(tagView);
                        }
                    }

                }
            }
            textElapsed += 500;
            // Ticks are scheduled while textElapsed is below 7500, so the last one runs at 7000
            // ms; showResult has already queued stage 1 for 7500 ms.
            if (textElapsed < 7500) {
                handler.sendEmptyMessageDelayed(0, 500L);
            }
        } else if (msg.what == 1) {
            // revealElapsed is 0 only on the first stage-1 tick, so this event is logged once per
            // run.
            if (revealElapsed == 0) {
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
            }
            binding.titleText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
            binding.tagContainer.setVisibility(View.INVISIBLE);
            binding.cancelButton.setVisibility(View.VISIBLE);
            // Ticks run at 0 through 5000 ms, giving steps 0 to 10; the like row is hidden on
            // steps 0 to 4 and 8 and shown on 5 and 9 when it is refilled, and steps 6, 7 and 10
            // keep its previous state.
            int currentStep = revealElapsed / 500;
            if (currentStep < 5 || currentStep == 8) {
                binding.likeRecycler.setVisibility(View.GONE);
            }
            if (userInfo != null) {
                List<String> contents = userInfo.getContents();
                if (currentStep == 0 || currentStep == 3 || currentStep == 7) {
                    // Steps 0, 3 and 7 map to content entries 0, 1 and 2 (7 / 3 = 2); a missing
                    // entry leaves the previous text in place.
                    int subIndex = currentStep / 3;
                    if (CollectionUtils2.isNotEmpty(contents) && contents.size() > subIndex) {
                        binding.loadingText.setText(contents.get(subIndex));
                    }
                }
                if (currentStep == 5 || currentStep == 9) {
                    binding.likeRecycler.setVisibility(View.VISIBLE);
                    // The row is cleared and notified before refilling so the insert notifications
                    // below start from an empty adapter.
                    likeAvatars.clear();
                    likeAdapter.notifyDataSetChanged();
                    List<String> copy = new ArrayList<>(allAvatars);
                    Collections.shuffle(copy);
                    if (copy.size() < 5) {
                        // Topping up happens only when allAvatars has fewer than five and the
                        // result lists at least five; duplicates are skipped and the loop stops at
                        // five. For example, 2 downloaded plus 8 listed gives 5 once 3 new ones
                        // are added.
                        if (CollectionUtils2.isNotEmpty(userInfo.getAvatars()) && userInfo.getAvatars().size() >= 5) {
                            Collections.shuffle(userInfo.getAvatars());
                            for (int j = 0; j < userInfo.getAvatars().size(); j++) {
                                String avatar = userInfo.getAvatars().get(j);
                                if (!copy.contains(avatar)) {
                                    copy.add(avatar);
                                }
                                if (copy.size() >= 5) {
                                    break;
                                }
                            }
                        }
                    }
                    // Adds at most five avatars, one insert notification each, so a short list
                    // just shows fewer.
                    int count = Math.min(copy.size(), 5);
                    for (int j = 0; j < count; j++) {
                        likeAvatars.add(copy.get(j));
                        likeAdapter.notifyItemInserted(j);
                    }
                }

            }
            revealElapsed += 500;
            // Stage 1 stops after its 5000 ms tick; stage 2 was queued by showResult for 13000 ms,
            // 5500 ms after stage 1 began.
            if (revealElapsed < 5500) {
                handler.sendEmptyMessageDelayed(1, 500L);
            }
        } else if (msg.what == 2) {
            // Stage 2 is also the entry point for a cached result, so it decides reset-button
            // visibility and logs from the stored gender.
            if (userInfo != null && TextUtils.equals(userInfo.getGender(), SexType.FEMALE.name())) {
                binding.resetButton.setVisibility(View.VISIBLE);
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
            } else {
                binding.resetButton.setVisibility(View.INVISIBLE);
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
            }
            // Saving the result here is what lets initView restore this screen on the next open.
            KeyValueStore.getDefaultInstance().putString(StringTable.text14, JsonUtils.getInstance().toJson(userInfo));
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.INVISIBLE);
            binding.captureLayout.setVisibility(View.INVISIBLE);
            matchAvatars.clear();
            matchAdapter.notifyDataSetChanged();
            if (userInfo != null) {
                List<String> copy = new ArrayList<>(allAvatars);
                Collections.shuffle(copy);
                // Same top-up rule as the like row but with nine: it runs only when allAvatars has
                // fewer than nine and the result lists at least nine.
                if (copy.size() < 9 && CollectionUtils2.isNotEmpty(userInfo.getAvatars()) && userInfo.getAvatars().size() >= 9) {
                    Collections.shuffle(userInfo.getAvatars());
                    for (int i = 0; i < userInfo.getAvatars().size(); i++) {
                        String avatar = userInfo.getAvatars().get(i);
                        if (!copy.contains(avatar)) {
                            copy.add(avatar);
                        }
                        if (copy.size() >= 9) {
                            break;
                        }
                    }
                }
                int count = Math.min(copy.size(), 9);
                for (int i = 0; i < count; i++) {
                    matchAvatars.add(copy.get(i));
                    matchAdapter.notifyItemInserted(i);
                }
            }
        } else if (msg.what == 10) {
            // Queued by showFailure 2000 ms after the failure animation starts; it returns to the
            // capture screen and rewinds the like animation.
            binding.hintText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
            binding.captureLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.INVISIBLE);
            binding.likePag.stop();
            binding.likePag.setProgress(0D);
        }
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Opens the picker for a single JPEG, PNG, BMP or WEBP image with a camera tile, four columns,
     * no video, no preview and a 3:4 crop; a null result list starts no upload.
     */
    private void openImagePicker() {
        Set<MimeType> mimeType = new HashSet<>();
        mimeType.add(MimeType.JPEG);
        mimeType.add(MimeType.PNG);
        mimeType.add(MimeType.BMP);
        mimeType.add(MimeType.WEBP);
        RedBookPresenter imagePresenter = new RedBookPresenter(false);
        PickerBuilder builder = new PickerBuilder(imagePresenter);
        builder.pickerConfig.setMaxCount(1);
        builder.pickerConfig.setShowCamera(true);
        builder.pickerConfig.setColumnCount(4);
        builder.setMimeTypes(mimeType);
        builder.setEnableVideo(false);
        builder.setEnablePreview(false);
        builder.setCropRatio(3, 4);
        builder.start(FaceCheckActivity.this, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> resultList) {
                if (resultList != null) {
                    onImagesPicked(resultList);
                }
            }

            @Override
            public void onPickFailed(PickerError error) {

            }
        });
    }


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Callers set errorText first; this switches to the like animation playing the photo, clears
     * the tags, shows the first caption and queues stage 10 for 2000 ms later.
     */
    private void showFailure() {
        isFailed = true;
        ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
        binding.loadingPag.setVisibility(View.INVISIBLE);
        binding.likePag.setVisibility(View.VISIBLE);
        binding.captureLayout.setVisibility(View.GONE);
        resetProgressViews();
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.GONE);
        // 清空 Tag 栏和文字
        binding.tagContainer.removeAllViews();
        binding.loadingText.setText("");
        // 重置动画进度
        binding.likePag.setProgress(0);
        binding.likePag.play();
        binding.titleText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.loadingText.setText(loadingTexts[0]);
        handler.sendEmptyMessageDelayed(10, 2000);
    }

    /**
     * Resets both stage counters and queues the whole sequence: stage 0 at once, stage 1 at 7500
     * ms and stage 2 at 13000 ms.
     */
    private void showResult() {
        isFailed = false;
        binding.likePag.setVisibility(View.INVISIBLE);
        binding.loadingPag.setVisibility(View.VISIBLE);

        binding.captureLayout.setVisibility(View.GONE);
        resetProgressViews();
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.titleText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        // 清空 Tag 栏
        binding.tagContainer.removeAllViews();
        // 重置 PAG 动画进度
        binding.loadingPag.setProgress(0);
        Ciphers.CIPHER.decode(new byte[]{}, new byte[]{});
        binding.loadingPag.play();
        textElapsed = 0;
        revealElapsed = 0;
        binding.loadingText.setText("");
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessageDelayed(1, 7500);
        handler.sendEmptyMessageDelayed(2, 13000);
    }


    /**
     * The picker allows only one image, so the first item is used, preferring its crop URL when
     * that is non-empty; no upload starts if the activity is finishing or destroyed.
     */
    private void onImagesPicked(ArrayList<ImageItem> items) {
        String imagePath = items.get(0).getPath();
        if (!TextUtils.isEmpty(items.get(0).getCropUrl())) {
            imagePath = items.get(0).getCropUrl();
        }
        if (!isFinishing() && !isDestroyed()) {
            uploadFace(imagePath, null);
        }
    }


    /**
     * Removing all messages stops pending stage ticks from touching views after destruction;
     * pending Downloader work is cleared too.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Downloader.clearDisposables();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and records the time; a second press within 1000 ms
        // finishes the activity, and the event is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                ToastUtils.showResToast(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();


            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels all stage messages and downloads, returns to the capture screen and clears the
     * cached result so the next open does not jump to stage 2.
     */
    private void resetState() {
        handler.removeCallbacksAndMessages(null);
        Downloader.clearDisposables();
        binding.hintText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.errorText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.captureLayout.setVisibility(View.VISIBLE);
        binding.resultLayout.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.loadingPag.setVisibility(View.INVISIBLE);
        binding.likePag.setVisibility(View.INVISIBLE);
        binding.loadingPag.stop();
        binding.loadingPag.setProgress(0.0);
        binding.likePag.stop();
        binding.likePag.setProgress(0.0);
        KeyValueStore.getDefaultInstance().remove(StringTable.text14);
        textElapsed = 0;
        revealElapsed = 0;
        likeAvatars.clear();
        likeAdapter.notifyDataSetChanged();
        matchAvatars.clear();
        matchAdapter.notifyDataSetChanged();
    }

    /**
     * 提交信息
     */
    private void submitForCheck(boolean reportResult) {
        // Expects userInfo to be non-null; checkGenderAndSubmit, the only caller, checks it.
        if (reportResult) {
            if (TextUtils.equals(userInfo.getGender(), SexType.FEMALE.name())) {
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
            } else {
                ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
            }
        }
        String name = KeyValueStore.getDefaultInstance().getString(StringTable.text67);
        // Nicknames longer than 12 characters are cut to their first 12; empty or short names pass
        // through as they are.
        if (!TextUtils.isEmpty(name) && name.length() > 12) {
            name = name.substring(0, 12);
        }
        MemberInfo.getInstance().setNickName(name);
        MemberInfo.getInstance().setSex(userInfo.getGender());
        // Age is clamped to 19 through 79, and 19 is used when parsing fails, so 17 becomes 19 and
        // 85 becomes 79.
        int age = 19;
        try {
            age = Integer.parseInt(userInfo.getAgeAvg());
            if (age < 19) {
                age = 19;
            }
            if (age > 79) {
                age = 79;
            }
        } catch (Exception ignored) {
        }
        // The birthday is January 1 of the current year minus the age, with the current time of
        // day kept; a clamped age of 19 gives January 1 nineteen years back, formatted with a
        // decoded pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.YEAR, -age);
        Date date = calendar.getTime();
        String birthday = DateUtils.formatDate(date, Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        MemberInfo.getInstance().setBirthday(birthday);
        showLoading();
        // Loading is shown before the profile is submitted with the result's image URL.
        presenter.submitProfile(userInfo.getImgUrl());
    }

    private void loadPreviewImage() {
        // Only one target is created, so repeated uploads reuse the same callback.
        if (bitmapTarget == null) {
            bitmapTarget = new ImageTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                    // The instanceof checks skip any view whose composition is not a PAGFile, so
                    // replaceImage is never called on another composition type.
                    if (binding.loadingPag.getComposition() instanceof PAGFile) {
                        ((PAGFile) binding.loadingPag.getComposition()).replaceImage(2, PAGImage.FromBitmap(resource));
                    }
                    if (binding.likePag.getComposition() instanceof PAGFile) {
                        ((PAGFile) binding.likePag.getComposition()).replaceImage(1, PAGImage.FromBitmap(resource));
                    }
                    if (binding.matchPag.getComposition() instanceof PAGFile) {
                        ((PAGFile) binding.matchPag.getComposition()).replaceImage(2, PAGImage.FromBitmap(resource));
                    }
                }
            };
        }
        // Decodes the picked file at 750 by 750 with center crop before handing the bitmap to the
        // target.
        ImageLoader.loadFile(this, new File(imagePath), 750, 750, bitmapTarget, new CenterCrop());
    }

    /**
     * Hides the upload progress and rewinds and stops the looping match animation; showResult,
     * showFailure and onUploadFailed all call it.
     */
    private void resetProgressViews() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.matchPag.setProgress(0);
        binding.matchPag.stop();
    }

    /**
     * 检查性别并提交
     */
    private void checkGenderAndSubmit(boolean reportResult) {
        if (userInfo != null) {
            if (TextUtils.equals(userInfo.getGender(), SexType.FEMALE.name())) {
                PopupDialogInfo popupDialogInfo = new PopupDialogInfo.Builder().setCanClose(false).setContent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{})).setContentColor(R.color.theme_222222).setContentStyle(R.style.text_style_font_weight_600).addButton(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), "").addButton(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), "").build();
                PopupDialog.showPopupWithListener(getSupportFragmentManager(), popupDialogInfo, new PopupDialog.Listener() {
                    @Override
                    public void onButtonClick(int index, String text) {
                        if (TextUtils.equals(text, Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}))) {
                            submitForCheck(reportResult);
                        }
                    }
                });
            } else {
                submitForCheck(reportResult);
            }
        }
    }

    /**
     * Stores the path, starts the preview load and shows the looping progress animation, then
     * builds a multipart form with the file under the StringTable.textP field and the other fields
     * joined by PayloadBuilder.
     */
    private void uploadFace(String path, String value) {
        imagePath = path;
        checkFace = "";
        loadPreviewImage();
        binding.captureLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.matchPag.play();
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(file, MediaType.get(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{})));
        builder.addFormDataPart(StringTable.textP, file.getName(), requestFile);
        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.textO, StringTable.textQ);
        // onImagesPicked passes null for value, so this extra field is left out on that path.
        if (!TextUtils.isEmpty(value)) {
            map.put(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        }
        // Every entry returned by PayloadBuilder becomes a plain form field after the file part.
        Map<String, String> bodyMap = PayloadBuilder.joinEntries(map);
        for (Map.Entry<String, String> entry : bodyMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        MultipartBody requestBody = builder.build();
        presenter.uploadImages(requestBody.parts(), 10);
    }

    @Override
    public void onFileUploaded(String name) {

    }

    @Override
    public void onMessageSent(String url, FaceAttributes detectResult) {
        // The result is kept even on the failure branches; showError is the path that clears it.
        userInfo = detectResult;
        // Only when getRealPerson matches the first decoded value are avatars downloaded and the
        // result sequence started; the two other branches differ only in the error text shown
        // before showFailure.
        if (TextUtils.equals(detectResult.getRealPerson(), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}))) {
            allAvatars.clear();
            Downloader.loadUrlsWithCallback(detectResult.getAvatars(), new ElementCallback() {
                @Override
                public Object invoke(Object s) {
                    allAvatars.add((String) s);
                    return null;
                }
            });
            ActionHelper.logEvent(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}), null, null, null);
            showResult();
        } else if (TextUtils.equals(detectResult.getRealPerson(), Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}))) {
            binding.errorText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
            showFailure();
        } else {
            binding.errorText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
            showFailure();
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // Clearing the result makes the handler stages and checkGenderAndSubmit skip their
        // result-dependent work; an empty message falls back to a decoded default text.
        userInfo = null;
        if (TextUtils.isEmpty(errorMsg)) {
            binding.errorText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.errorText.setText(errorMsg);
        }
        showFailure();
    }

    @Override
    public void onUploadFailed(int requestId, List<MultipartBody.Part> params, Throwable t) {
        // Goes back to the capture screen with hint and error text without the failure animation
        // and without setting isFailed.
        resetProgressViews();
        binding.captureLayout.setVisibility(View.VISIBLE);
        binding.hintText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));
        binding.errorText.setText(Ciphers.CIPHER.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void showMessage(UserInfo2 user) {
        // A null user does nothing; otherwise the user is saved and MainActivity replaces this
        // page.
        if (user != null) {
            NayoApplication.getInstance().saveUserInfoAndCheckPay(user, "");
            {
                Intent mianIntent = new Intent(this, MainActivity.class);
                startActivity(mianIntent);
                finish();
            }
        }
    }

}
