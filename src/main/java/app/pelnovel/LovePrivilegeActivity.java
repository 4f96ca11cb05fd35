/*
 * Shows the intimacy level between the current user and a target user, with a three-column grid of
 * privilege badges. initView reads the intent extras and builds the grid adapter over the shared
 * privileges list. initData then seeds five privilege entries, loads the avatars and starts
 * loadIntimacy. loadIntimacy stores the server's PrivilegeBean in intimacyInfo and calls
 * updateViews. updateViews fills in the level labels, progress bar and level animation, and merges
 * the server's permissions into the seeded entries by type. initData uses the adapter that
 * initView creates, so it relies on initView having run first.
 */
package app.pelnovel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.http.ApiResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.Achievement;
import com.calvodor.nayo.lib.model.BadgeType;
import com.calvodor.nayo.lib.model.IntimacyBean;
import com.calvodor.nayo.lib.model.LevelInfoBean;
import com.calvodor.nayo.lib.model.PrivilegeBean;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.GiftEffectInfo;

import app.main2.NayoApplication;

import app.binding.NyLoveSpaceBinding;

import api.ApiClient;

import app.config3.StringTable;

import image.ImageLoader;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import listener.SingleClickListener;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 爱意特权
 */
public class LovePrivilegeActivity extends BaseActivity<BasePresenter> {
    /**
     * Set in createContentView; every view this screen touches is reached through it.
     */
    public NyLoveSpaceBinding binding;

    /**
     * Stays null until loadIntimacy succeeds, and updateViews does nothing while it is null.
     */
    public PrivilegeBean intimacyInfo;

    /**
     * Comes from the intent and is always sent as a request parameter in loadIntimacy, even when
     * it is null.
     */
    public String targetUserId;

    public PrivilegeAdapter adapter;

    /**
     * The adapter wraps this same list instance, so entries are seeded and changed in place and
     * then shown with notifyDataSetChanged, never replaced.
     */
    public final List<Achievement> privileges = new ArrayList<>();
    /**
     * Only assigned when the intent carries the extra; while it is null, initData skips the other
     * user's avatar and both decor images.
     */
    public GiftEffectInfo userInfo;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; loadIntimacy calls ApiClient directly.
        return null;
    }

    @Override
    public View createContentView() {
        //初始化界面binding
        binding = NyLoveSpaceBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        targetUserId = getIntent().getStringExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        // Checking for the extra first keeps userInfo null when it is absent.
        if (getIntent().hasExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))){
            userInfo = (GiftEffectInfo) getIntent().getSerializableExtra(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        binding.tvLeft.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Three columns, so the five seeded privileges lay out as rows of three and two.
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PrivilegeAdapter(privileges);
        binding.rvList.setAdapter(adapter);
        // Both animation views get a repeat count of 0 before updateLevelAnimation gives them
        // paths and plays them.
        binding.pagBg.setRepeatCount(0);
        binding.pagMid.setRepeatCount(0);
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        int statusBarHeight = statusBarInsets.top;
        // A missing or zero inset still gives the status bar view a height of 1 px, for example
        // top 0 becomes 1.
        if (statusBarHeight <= 0) {
            statusBarHeight = 1;
        }

        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
    }

    @Override
    public void onPreInit() {
        setLightBars(false, true);
    }

    /**
     * Experience values are shown relative to the start level. For example, start 100, current 250
     * and next 400 give a label of 150 against 300 and a progress width of 0.5. It is called from
     * loadIntimacy's success callback, on the UI thread.
     */
    public final void updateViews(){
        if (intimacyInfo == null){
            return;
        }
        binding.tvSubContent.setText(intimacyInfo.getDesc());
        IntimacyBean userIntimacy = intimacyInfo.getUserIntimacy();
        //更新左侧等级信息
        LevelInfoBean startLevel = userIntimacy.getStartLevel();
        // Stays 0 when there is no start level, so the current and next experience are then shown
        // as absolute values.
        long leftExp = 0;
        if (startLevel!=null){
            leftExp = startLevel.getExp();
            binding.tvLevelLeft.setText(String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), startLevel.getLevel()));
        }

        //更新右侧等级信息
        LevelInfoBean currentLevel = userIntimacy.getCurrentLevel();
        LevelInfoBean nextLevel = userIntimacy.getNextLevel();
        long curExp = 0;
        long nextExp = 0;
        if (currentLevel != null){
            curExp = currentLevel.getExp();
            // Needs a next level above 0. Otherwise the right label gets fixed decoded text and
            // nextExp stays 0.
            if (nextLevel != null && nextLevel.getLevel() > 0){
                nextExp = nextLevel.getExp();
                binding.tvLevelRight.setText(String.format(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), curExp - leftExp, nextExp - leftExp), String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), nextLevel.getLevel())));
            }else {
                binding.tvLevelRight.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
            // The level animation and background only change when a current level exists.
            updateLevelAnimation(currentLevel.getLevel());
        }
        // With no usable next level the bar is drawn full (1f). With one, the width changes only
        // when the span to it is positive, otherwise the previous width is kept.
        if (nextLevel!=null && nextLevel.getLevel() > 0){
            long max = nextExp - leftExp;
            if (max > 0){
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.viewProgress.getLayoutParams();
                // Multiplying by 1f makes this a float division, so 150 over 300 gives 0.5 and not
                // integer 0.
                params.matchConstraintPercentWidth = (curExp - leftExp) * 1f / max;
                binding.viewProgress.setLayoutParams(params);
            }
        }else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.viewProgress.getLayoutParams();
            params.matchConstraintPercentWidth = 1f;
            binding.viewProgress.setLayoutParams(params);
        }
        //更新特权信息
        for (Achievement achievement : intimacyInfo.getPermissons()) {
            for (Achievement privilege : privileges) {
                if (achievement.getType() == privilege.getType()){
                    privilege.setUnlock(achievement.isUnlock());
                    privilege.setLockIcon(achievement.getLockIcon());
                    privilege.setUnlockIcon(achievement.getUnlockIcon());
                    // The level is formatted through a decoded pattern before being stored,
                    // because the adapter shows it directly as text.
                    privilege.setLevel(String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), achievement.getLevel()));
                }
            }
        }
        // A full refresh is needed because the items were changed in place and no per-item change
        // was signalled.
        adapter.notifyDataSetChanged();
    }

    //从服务器获取亲密度等级信息
    private void loadIntimacy(){
        // The stored special user id and token are added only when non-empty; the target user id
        // is always put in the form.
        HashMap<String, String> params = new HashMap<>();
        String specialUserId = KeyValueStore.getDefaultInstance().getString(StringTable.SP_SPECIAL_USER_ID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.SP_TOKEN);
        if (!TextUtils.isEmpty(specialUserId)) {
            params.put(StringTable.PARAM_SPECIAL_USER_ID, specialUserId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(StringTable.PARAM_TOKEN, token);
        }
        params.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), targetUserId);
        RequestBody body = ApiClient.createFormBody(params);
        // The request runs on the IO scheduler and its result is delivered on the UI scheduler, so
        // the callback can touch views.
        Observable apiResponseObservable = ApiClient.getDefaultInstance().checkPrivacy(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui());
        ((ObservableSubscribeProxy) apiResponseObservable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY))))
                .subscribe(new ApiObserver<PrivilegeBean>(this, true) {
                    @Override
                    public void onSuccess(ApiResponse<PrivilegeBean> response) {
                        // If the response has no data, intimacyInfo becomes null and updateViews
                        // returns at once.
                        intimacyInfo = response.getData();
                        updateViews();
                    }
                });
    }

    public final void updateLevelAnimation(int level){
        // An even level is lowered to the odd level before it, so the background animation is
        // shared by pairs: 1 and 2 use 1, and 4 uses 3. Level 0 gives -1.
        int leftLevel = level % 2 == 0 ? level -1 : level;
        String leftPagUrl = String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), leftLevel);
        String rightPagUrl = String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), level);
        // Color.parseColor throws IllegalArgumentException if a decoded string is not a valid
        // color.
        int firstColor = Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        int secondColor = Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        int thirdColor = Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        // 每两个等级共用一种背景色
        int[] colors = new int[]{
                firstColor,
                firstColor,
                secondColor,
                secondColor,
                thirdColor,
                thirdColor,
        };
        // Only levels 1 to 6 set the background: 1–2 use the first color, 3–4 the second and 5–6
        // the third. Any other level leaves the background unchanged.
        if (level > 0 && level - 1 < 6){
            binding.rootView.setBackgroundColor(colors[level - 1]);
        }
        // The background view plays the shared pair animation, while the middle view plays the one
        // for the exact level.
        binding.pagBg.setPath(leftPagUrl);
        binding.pagBg.play();
        binding.pagMid.setPath(rightPagUrl);
        binding.pagMid.play();
    }

    @Override
    public void initData() {
        // The five entries are added in a fixed order that sets their grid order. Their types are
        // the keys updateViews matches against, and level and icons stay empty until the server
        // data arrives.
        Achievement achievement = new Achievement();
        achievement.setName(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        achievement.setType(BadgeType.PHOTO);
        privileges.add(achievement);

        achievement = new Achievement();
        achievement.setName(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        achievement.setType(BadgeType.VIDEO);
        privileges.add(achievement);

        achievement = new Achievement();
        achievement.setName(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        achievement.setType(BadgeType.ADDRESS);
        privileges.add(achievement);

        achievement = new Achievement();
        achievement.setName(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        achievement.setType(BadgeType.VOICE);
        privileges.add(achievement);

        achievement = new Achievement();
        achievement.setName(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        achievement.setType(BadgeType.AVATAR_BOARD);
        privileges.add(achievement);
        // Shows the seeded entries with their built-in icons before the request returns.
        adapter.notifyDataSetChanged();

        // The right side always shows the current user's stored avatar; the left side shows the
        // other user, taken from userInfo.
        String url = KeyValueStore.getDefaultInstance().getString(StringTable.SP_USER_AVATAR);
        ImageLoader.load(binding.ivRightAvatar, url, 0, 0);
        if (userInfo != null){
            ImageLoader.load(binding.ivLeftAvatar, userInfo.getOtherAvatar(), 0, 0);
            if (!TextUtils.isEmpty(userInfo.getLocalOtherDecor())){
                ImageLoader.load(binding.ivLeftDecor, userInfo.getLocalOtherDecor(), 0, 0);
            }
            if (!TextUtils.isEmpty(userInfo.getLocalUserDecor())){
                ImageLoader.load(binding.ivRightDecor, userInfo.getLocalUserDecor(), 0, 0);
            }
        }
        // The loading state is shown before the request starts.
        showLoading();
        loadIntimacy();
    }

    /**
     * Uses a server icon URL for the entry's current lock state when one is set. Otherwise
     * setPrivilegeIcon picks a built-in resource by type.
     */
    public static final class PrivilegeAdapter extends BaseQuickAdapter<Achievement, BaseViewHolder> {

        public PrivilegeAdapter(@Nullable List<Achievement> data) {
            super(R.layout.adapter_love_privilege_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Achievement item) {
            holder.setText(R.id.tvName, item.getName()).setText(R.id.tvLevel, item.getLevel());
            ImageView ivIcon = holder.getView(R.id.ivIcon);
            // The chosen icon must match isUnlock; each branch falls back to the built-in icon
            // only when its own URL is empty.
            if (item.isUnlock()) {
                //已解锁
                if (TextUtils.isEmpty(item.getUnlockIcon())) {
                    setPrivilegeIcon(item, ivIcon);
                } else {
                    ImageLoader.load(ivIcon, item.getUnlockIcon(), 0, 0);
                }
            } else {
                //未解锁
                if (TextUtils.isEmpty(item.getLockIcon())) {
                    setPrivilegeIcon(item, ivIcon);
                } else {
                    ImageLoader.load(ivIcon, item.getLockIcon(), 0, 0);
                }
            }
        }

        /**
         * Maps type and lock state to a mipmap resource. For any type outside the five handled,
         * bgImg stays 0 and is passed to setImageResource as is.
         */
        public final void setPrivilegeIcon(Achievement item, ImageView ivIcon) {
            int bgImg = 0;
            if (item.getType() == BadgeType.PHOTO) {
                bgImg = item.isUnlock() ? R.mipmap.icon_p_photo_unlock : R.mipmap.icon_p_photo_locked;
            } else if (item.getType() == BadgeType.VIDEO) {
                bgImg = item.isUnlock() ? R.mipmap.icon_p_video_unlock : R.mipmap.icon_p_video_locked;
            } else if (item.getType() == BadgeType.ADDRESS) {
                bgImg = item.isUnlock() ? R.mipmap.icon_p_location_unlock : R.mipmap.icon_p_location_locked;
            } else if (item.getType() == BadgeType.VOICE) {
                bgImg = item.isUnlock() ? R.mipmap.icon_p_voice_unlock : R.mipmap.icon_p_voice_locked;
            } else if (item.getType() == BadgeType.AVATAR_BOARD) {
                // For the avatar board, the resource pair depends on the isMale flag from
                // NayoApplication.
                if(!NayoApplication.getInstance().isMale()){
                    bgImg = item.isUnlock() ? R.mipmap.icon_p_decor_unlock : R.mipmap.icon_p_decor_locked;
                }else{
                    bgImg = item.isUnlock() ? R.mipmap.icon_p_decor_female_unlock : R.mipmap.icon_p_decor_female_locked;
                }
            }
            ivIcon.setImageResource(bgImg);
        }
    }
}
