/*
 * Publishes a prepared trend draft, either a photo or a video, into a box category. The draft
 * arrives as an intent extra and is held in trendDraft, which the unlock-type observer, gift
 * listener, publish button and fetchClazzInfo all read and write. initView takes the box class id
 * from a class list cached in KeyValueStore, or fetches the box config from the server when no
 * cached entry matches. Tapping the right button checks the gift choice and copies the text. It
 * then either publishes through the presenter or first fetches the class id and publishes once
 * that succeeds. onPublishSuccess posts a BoxTypeEvent and closes the screen, and leaving the
 * screen needs confirmation in a bottom popup.
 */
package app.boxpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.http.ApiResponse;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.BoxType;
import com.calvodor.nayo.lib.model.BoxInfo;
import com.calvodor.nayo.lib.model.UnlockType;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.model.UnlockItem;
import com.calvodor.nayo.model.BoostInfo;
import com.calvodor.nayo.ui.box.vm.FilterTrendUnlockVm;
import com.calvodor.nayo.utils.SimpleTextWatcher;

import image.ImageLoader;
import decoding.StringDecoder;
import ui.TrendView;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;

import api.ApiClient;

import app.binding.PubTrendBinding;

import app.dialog.BottomPopupDialog;
import app.dialog.GiftDialog;
import app.dialog.TrendUnlockDialog;

import app.presenter2.TrendUploadPresenter;

import app.config3.StringTable;

import app.event.BoxTypeEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public class TrendPublishActivity extends BaseActivity<TrendUploadPresenter> implements TrendView {
    public PubTrendBinding binding;
    /**
     * Shared mutable draft: the dialogs and listeners fill in unlock type, gift, text and class
     * id, and presenter.publish sends the result.
     */
    public TrendDraft trendDraft;
    public FilterTrendUnlockVm unlockViewModel;

    /**
     * Stores the draft as a Serializable extra, so initView must read it back with
     * getSerializableExtra under the same decoded key.
     */
    public static void launch(Context context, TrendDraft data) {
        Intent intent = new Intent(context, TrendPublishActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = PubTrendBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        StringDecoder dec = DecoderHolder.Messages;
        trendDraft = (TrendDraft) intent.getSerializableExtra(dec.decode(new byte[]{}, new byte[]{}));
        // Without a draft the screen finishes at once and returns before any view or listener is
        // set up.
        if (trendDraft == null) {
            finish();
            return;
        }

        unlockViewModel = new ViewModelProvider(this)
                .get(FilterTrendUnlockVm.class);

        // JSON class list written by fetchClazzInfo; an empty string or a null parse result leaves
        // clazzes empty, so the lookup below falls through to a fetch.
        String info = KeyValueStore.getDefaultInstance()
                .getString(dec.decode(new byte[]{}, new byte[]{}), "");
        List<BoxInfo> clazzes = new ArrayList<>();
        if (!TextUtils.isEmpty(info)) {
            List<BoxInfo> data = JsonUtils.getInstance().fromJsonType(info,
                    new TypeToken<List<BoxInfo>>() {
                    }.getType());
            if (data != null) {
                clazzes.addAll(data);
            }
        }

        BoxType boxType = null;
        int res = 0, backgroundRes = 0;
        // Maps the trend type to tag icon, button background and box type; any other type leaves
        // res and backgroundRes at 0 and boxType null, so no icon is set and no cached class can
        // match.
        if (trendDraft.getTrendType() == TrendDraft.TrendType.SPICY) {
            res = com.calvodor.nayo.R.mipmap.icon_spicy_box;
            backgroundRes = com.calvodor.nayo.R.drawable.shape_ff1d53_30r;
            boxType = BoxType.SPICY_BOX;
        } else if (trendDraft.getTrendType() == TrendDraft.TrendType.CHALLENGE) {
            res = com.calvodor.nayo.R.mipmap.icon_photo_challenge_tag2;
            backgroundRes = com.calvodor.nayo.R.drawable.shape_ff14af_30r;
            boxType = BoxType.CHALLENGE_BOX;
        } else if (trendDraft.getTrendType() == TrendDraft.TrendType.RANDOM) {
            res = com.calvodor.nayo.R.mipmap.icon_album_box_tag2;
            backgroundRes = com.calvodor.nayo.R.drawable.shape_7414ff_30r;
            boxType = BoxType.RANDOM_BOX;
        }

        // Use the cached box class for this type, or fetch the classes when it is missing.
        BoxType finalBoxType = boxType;
        // finalBoxType exists because boxType is reassigned above and so cannot be captured by
        // this lambda or by the publish click listener; a null type never matches.
        BoxInfo match = CollectionsKt.firstOrNull(clazzes, it -> finalBoxType != null && finalBoxType == it.getType());
        if (match != null) {
            trendDraft.setClazzId(match.getId());
        } else {
            // Fetch without publishing, only to fill in the class id before the user taps publish.
            fetchClazzInfo(boxType, false);
        }
        binding.tvRight.setBackgroundResource(backgroundRes);
        if (res != 0) {
            Drawable drawa = ContextCompat.getDrawable(this, res);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // a 26 dp square; without bounds the icon would not show.
            int size = DisplayUtils.dpToPx(this, 26f);
            if (drawa != null) {
                drawa.setBounds(0, 0, size, size);
            }
            binding.tvRight.setCompoundDrawables(drawa, null, null, null);
        }
        String avatar = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_AVATAR);
        ImageLoader.loadUrl(binding.ivAvatar, avatar, 0, 0);
        String nickName = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_NICKNAME);
        binding.tvNick.setText(nickName);


        {
            // fileType 1 is shown with its thumbnail and the video tag, while every other value
            // loads the file path itself as the preview.
            if (trendDraft.getFileType() == 1) {
                ImageLoader.loadFile(binding.ivImage, new File(trendDraft.getThumbPath()),
                        0, 0);
                binding.ivVideoTag.setVisibility(View.VISIBLE);
            } else {
                binding.ivVideoTag.setVisibility(View.GONE);
                ImageLoader.loadFile(binding.ivImage, new File(trendDraft.getFilePath()),
                        0, 0);
            }
        }


        // Picking GIFT opens the gift picker and clears giftId and giftNum, so any earlier gift is
        // dropped and publishing stays blocked until giftListener stores a new one. Other types
        // hide the gift row but leave the previous gift fields on the draft.
        unlockViewModel.getSelectedTrendUnlock().observe(this, trendUnlock -> {
            if (trendUnlock == null) return;
            binding.tvLockType.setText(trendUnlock.getDesc());
            trendDraft.setUnlockType(trendUnlock.getUnlockType());
            if (TextUtils.equals(trendUnlock.getUnlockType(), UnlockType.GIFT.name())) {
                showGiftPicker();
                binding.clGift.setVisibility(View.VISIBLE);
                binding.ivGift.setImageResource(0);
                binding.tvGiftCount.setVisibility(View.INVISIBLE);
                trendDraft.setGiftNum(0);
                trendDraft.setGiftId("");
            } else {
                binding.clGift.setVisibility(View.GONE);
            }
        });
        binding.tvLeft.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        // An 800 ms single-click window keeps fast double taps from sending two publish requests.
        binding.tvRight.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                if (TextUtils.equals(UnlockType.GIFT.name(), trendDraft.getUnlockType()) &&
                        TextUtils.isEmpty(trendDraft.getGiftId())) {
                    ToastUtils.showResToast(TrendPublishActivity.this,
                            com.calvodor.nayo.R.string.please_choose_gift, 0);
                    return;
                }
                trendDraft.setWorldText(binding.etContent.getText().toString().trim());
                // An empty class id means neither the cache nor the first fetch produced one, so
                // it fetches again with publish set to true and publishes from the success
                // callback.
                if (TextUtils.isEmpty(trendDraft.getClazzId())) {
                    fetchClazzInfo(finalBoxType, true);
                } else {
                    showLoading();
                    presenter.publish(trendDraft);
                }
            }
        });
        binding.tvLockType.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                new TrendUnlockDialog().show(getSupportFragmentManager(),
                        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
        });
        binding.clGift.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                showGiftPicker();
            }
        });

        // Caps the text at 500 characters.
        binding.etContent.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // Each pass removes the final character, and since editing the Editable inside
                // afterTextChanged fires the watcher again, passes repeat until the length is 500.
                // For example, text that reaches 503 gets three deletions and three toasts.
                if (s.length() > 500) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils
                            .showCancelableToast(TrendPublishActivity.this,
                                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        });
    }

    @Override
    public void onFirstResume() {
        // Focus and the keyboard request are posted with a 300 ms delay, so they run after the
        // first resume instead of inside it.
        binding.etContent.postDelayed(() -> {
           binding.etContent.requestFocus();
           KeyboardUtils2.showKeyboard(this, binding.etContent);
        }, 300);
    }

    /**
     * An empty giftId is ignored, so the draft keeps its previous gift. Otherwise the count is
     * formatted with Locale.ENGLISH, and the id and count are stored on the draft for the publish
     * check.
     */
    public final GiftDialog.OnGiftChosenListener giftListener = (giftId, giftImg, giftCount) -> {
        if (!TextUtils.isEmpty(giftId)) {
            binding.clGift.setVisibility(View.VISIBLE);
            binding.tvGiftCount.setText(String.format(Locale.ENGLISH,
                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), giftCount));
            ImageLoader.loadUrl(binding.ivGift, giftImg, 0, 0);
            binding.tvGiftCount.setVisibility(View.VISIBLE);
            trendDraft.setGiftId(giftId);
            trendDraft.setGiftNum(giftCount);
        }
    };

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets in = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Status spacer height is the top system-bar inset but never below 1 px, even when that
        // inset is 0.
        binding.statusView.getLayoutParams().height = Math.max(1, in.top);
        Insets imeInset = insets.getInsets(WindowInsetsCompat.Type.ime());
        boolean isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        // The bottom bar sits above the keyboard when it is visible and above the navigation bar
        // otherwise; with an 800 px IME inset the margin is 800, and with the keyboard hidden and
        // a 48 px bar inset it is 48.
        int padding = isKeyboardVisible ? imeInset.bottom : in.bottom;

        if (binding.flBottom.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) binding.flBottom.getLayoutParams();
            mlp.bottomMargin = padding;
            // requestLayout is needed because changing the margin on the existing params does not
            // trigger a layout pass by itself.
            binding.flBottom.requestLayout();
        }
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    /**
     * Country code and province are sent only when stored and non-empty. The request runs on the
     * io scheduler, delivers on the main thread and is disposed at ON_DESTROY.
     */
    public final void fetchClazzInfo(BoxType boxType, boolean publish) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        String countryCode = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_COUNTRY_CODE);
        String province = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_PROVINCE);
        if (!TextUtils.isEmpty(countryCode)) map.put(StringTable.PARAM_COUNTRY_CODE, countryCode);
        if (!TextUtils.isEmpty(province)) map.put(StringTable.PARAM_PROVINCE, province);
        ApiClient.getDefaultInstance().getBoxConfig(ApiClient.createFormBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(),
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<JsonElement>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // When data is null or not a JSON object, nothing is cached and nothing is
                        // published, even if publish is true.
                        if (response.getData() != null) {
                            if (response.getData().isJsonObject()) {
                                JsonObject jsonObj = response.getData().getAsJsonObject();
                                BoostInfo boostInfo = JsonUtils.getInstance()
                                        .fromJsonElement(jsonObj, BoostInfo.class);
                                if (boostInfo != null) {
                                    List<UnlockItem> unlockTypes = boostInfo.getUnlockTypes();
                                    if (unlockTypes != null) {
                                        // Caches the unlock types under a decoded key for later
                                        // readers; a null list leaves the old cached value in
                                        // place.
                                        KeyValueStore.getDefaultInstance().putString(
                                                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                                                JsonUtils.getInstance().toJson(unlockTypes));
                                    }
                                    List<BoxInfo> clazzes = boostInfo.getClazzes();
                                    if (clazzes != null) {
                                        KeyValueStore.getDefaultInstance().putString(
                                                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                                                JsonUtils.getInstance().toJson(clazzes));
                                        // Same type match as in initView, but against the fresh
                                        // list; when nothing matches, clazzId stays unchanged.
                                        BoxInfo match = CollectionsKt.firstOrNull(clazzes, it -> boxType != null && boxType == it.getType());
                                        if (match != null) {
                                            trendDraft.setClazzId(match.getId());
                                        }
                                    }
                                }
                                // Publishes after the caching step whether or not a class id was
                                // found.
                                if (publish) {
                                    showLoading();
                                    presenter.publish(trendDraft);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public TrendUploadPresenter createPresenter() {
        return new TrendUploadPresenter(this);
    }

    public final void showGiftPicker() {
        // Hides the keyboard first so the gift dialog is not covered. The current gift id and
        // count are passed in so the dialog can show the existing choice.
        KeyboardUtils2.hideKeyboardFromView(this, binding.etContent);
        GiftDialog.showGiftDialog(getSupportFragmentManager(),
                trendDraft.getGiftId(), trendDraft.getGiftNum(), giftListener);
    }

    @Override
    public void onPublishSuccess() {
        // Sends the trend type's name to listeners after a 100 ms delay and then closes the
        // screen.
        EventBus.sendEventDelay(new BoxTypeEvent(trendDraft.getTrendType().name()), 100);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The left button also goes through here. Only button position 0 calls super.onBackPressed
        // and closes the screen; the other button or dismissing the popup keeps the draft open.
        PopupDialogInfo info = new PopupDialogInfo.Builder()
                .setTitle(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "")
                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "")
                .build();
        BottomPopupDialog.show(getSupportFragmentManager(),
                info, (position, text) -> {
                    if (position == 0) {
                        super.onBackPressed();
                    }
                });
    }
}
