/*
 * Hosts a ten-page ViewPager2 wizard that edits one UserProfile2 taken from the launching Intent,
 * one profile item per page. The profile is placed in an activity-scoped RegionViewModel.
 * saveCurrentTab copies the current page's value from the view model's form data into that
 * profile, then advances. updateTabs works out which items are still empty, and either toggles the
 * right title action or jumps to the next empty page; once nothing is empty, the activity
 * finishes. Edited parameters arrive as ParamsEvent on the EventBus and are submitted through
 * FormPresenter.
 */
package app.ui2;

import app.profile.BirthdayFragment;
import app.profile.NicknameEditFragment;
import app.profile.PreferenceChoiceFragment;
import app.profile.RegionFragment;
import app.profile.WheelPickerFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.UserProfile2;
import com.calvodor.nayo.lib.mvp.MvpView;

import app.main2.NayoApplication;

import viewmodel.RegionViewModel;

import app.binding.EditUserInfoBinding;

import app.event.ParamsEvent;

import app.media.upload.FormPresenter;

import decoding.DecoderHolder;

import listener.SingleClickListener;

import app.contract.FormView;

import java.util.HashMap;

/**
 * 编辑用户信息
 */
public class ProfileEditActivity extends BaseActivity<FormPresenter> implements FormView {
    public EditUserInfoBinding binding;
    /**
     * Intent extra key for the page index to open; initView reads it with a default of 0 and
     * ignores values outside the titles range.
     */
    public static final String EXTRA_CURRENT_TAB = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra key for the serialized UserProfile2; without this extra initView finishes
     * immediately.
     */
    public static final String EXTRA_USER = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    
    /**
     * Holds the profile under edit and the form data that saveCurrentTab reads from.
     */
    public RegionViewModel viewModel;
    /**
     * Profile as received from the Intent; the right action passes this instance to updateTabs,
     * while saveCurrentTab works on the view model's current value.
     */
    public UserProfile2 user;
    
    /**
     * Page indices; createFragment and saveCurrentTab switch on them, and updateTabs builds its
     * status array in the same order.
     */
    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
    public static final int TAB_3 = 3;
    public static final int TAB_4 = 4;
    public static final int TAB_5 = 5;
    public static final int TAB_6 = 6;
    public static final int TAB_7 = 7;
    public static final int TAB_8 = 8;
    public static final int TAB_9 = 9;


    /**
     * Page titles indexed by pager position; the array length also sets the adapter's item count
     * and bounds the start page check.
     */
    public final String[] titles = new String[]{
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
            DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})
    };

    public FragmentStateAdapter pagerAdapter;

    @Override
    public View createContentView() {
        binding = EditUserInfoBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Both the Intent and the user extra are required; otherwise the else branch finishes
        // without building the pager.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_USER)) {
            viewModel = new ViewModelProvider(this).get(RegionViewModel.class);
            user = (UserProfile2) getIntent().getSerializableExtra(EXTRA_USER);
            viewModel.setUser(user);
            
            // 返回
            binding.titleLayout.backButton.setOnClickListener(new SingleClickListener(500L) {
                @Override
                public void onSingleClick(View v) {
                    finish();
                }
            });
            
            // 右侧按钮：跳到下一个未填写的页面
            binding.titleLayout.rightAction.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            binding.titleLayout.rightAction.setTextColor(ContextCompat.getColor(this, R.color.theme_1e85ff));
            binding.titleLayout.rightAction.setOnClickListener(new SingleClickListener(500L) {
                @Override
                public void onSingleClick(View v) {
                    // Re-checks the unchanged intent profile and jumps to the next empty page
                    // after the current one, or finishes if every tracked item is filled; nothing
                    // from the current page is saved on this path.
                    int position = binding.pager.getCurrentItem();
                    updateTabs(user, position, false);
                }
            });

            // 设置 ViewPager2 Adapter
            pagerAdapter = new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // TAB_3 and TAB_4 share WheelPickerFragment, and TAB_5 to TAB_9 share
                    // PreferenceChoiceFragment, each given its tab index. The plain default
                    // Fragment is not reached while the item count equals the ten titles.
                    switch (position) {
                        case TAB_0:
                            return new NicknameEditFragment();
                        case TAB_1:
                            return new RegionFragment();

                        case TAB_2:
                            return new BirthdayFragment();
                        case TAB_3:
                            return WheelPickerFragment.newInstance(TAB_3);
                        case TAB_4:
                            return WheelPickerFragment.newInstance(TAB_4);
                        case TAB_5:
                            return PreferenceChoiceFragment.newInstance(TAB_5);
                        case TAB_6:
                            return PreferenceChoiceFragment.newInstance(TAB_6);
                        case TAB_7:
                            return PreferenceChoiceFragment.newInstance(TAB_7);
                        case TAB_8:
                            return PreferenceChoiceFragment.newInstance(TAB_8);
                        case TAB_9:
                            return PreferenceChoiceFragment.newInstance(TAB_9);
                        default:
                            return new Fragment();
                    }
                }

                @Override
                public int getItemCount() {
                    return titles.length;
                }
            };

            // 注册编辑监听之后的结果
            EventBus.registerEventActivity(this, new EventHandler<ParamsEvent>() {
                @Override
                public String getEventType() {
                    return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onEvent(ParamsEvent event) {
                    // Null events are ignored; otherwise the event's parameter map goes straight
                    // to submitParams.
                    if (event != null) {
                        submitParams(event.getParams());
                    }
                }
            });

            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps the title in step with programmatic page changes, such as those made
                    // by moveToNextUnchecked.
                    binding.titleLayout.titleText.setText(titles[position]);
                }
            });
            // Swiping is off, so pages change only through the setCurrentItem calls in this class.
            binding.pager.setUserInputEnabled(false);
            binding.pager.setAdapter(pagerAdapter);
            int position = getIntent().getIntExtra(EXTRA_CURRENT_TAB, 0);
            // An out-of-range start index leaves the pager on page 0 with no title set and no
            // right-action update.
            if (position >= 0 && position < titles.length) {
                binding.pager.setCurrentItem(position, false);
                binding.titleLayout.titleText.setText(titles[position]);

                // checkOnly true only sets the right action's visibility: it is shown while any
                // item other than this page's is still empty.
                updateTabs(user, position, true);
            }
        } else {
            finish();
        }
    }

    @Override
    public void saveCurrentTab() {
        // Works on the view model's current profile rather than the intent copy; if that value is
        // null, nothing is saved and the page does not move.
        int position = binding.pager.getCurrentItem();
        UserProfile2 old = viewModel.getUserLiveData().getValue();
        if (old != null) {
            switch (position) {
                case TAB_0:
                    old.setNickName(viewModel.getFormData().getNickName());
                    break;
                case TAB_1:
                    // Province and city are copied only when non-empty, so a blank selection keeps
                    // the previous values.
                    if (!TextUtils.isEmpty(viewModel.getFormData().getHomeProvince())) {
                        old.setHomeProvince(viewModel.getFormData().getHomeProvince());
                    }
                    if (!TextUtils.isEmpty(viewModel.getFormData().getHomeCity())) {
                        old.setHomeCity(viewModel.getFormData().getHomeCity());
                    }
                    break;
                case TAB_2:
                    // Birthday is stored both as text and as the millis value that updateTabs
                    // checks.
                    old.setBirthday(viewModel.getFormData().getBirthday());
                    old.setBirthdayMillis(viewModel.getFormData().getBirthdayMillis());
                    break;
                case TAB_3:
                    old.setHeight(viewModel.getFormData().getHeight());
                    break;
                case TAB_4:
                    old.setWeight(viewModel.getFormData().getWeight());
                    break;
                case TAB_5:
                    old.setLookingFor(viewModel.getFormData().getLookingFor());
                    break;
                case TAB_6:
                    old.setSmoking(viewModel.getFormData().getSmoking());
                    break;
                case TAB_7:
                    old.setDrinking(viewModel.getFormData().getDrinking());
                    break;
                case TAB_8:
                    old.setKids(viewModel.getFormData().getKids());
                    break;
                case TAB_9:
                    old.setPets(viewModel.getFormData().getPets());
                    break;
                default:
                    break;
            }
            // Writes the updated profile back to the view model, then advances past this page, or
            // finishes when every tracked item is filled.
            viewModel.setUser(old);
            updateTabs(old, position, false);
        }
    }
    @Override
    public FormPresenter createPresenter() {
        return new FormPresenter((MvpView) this);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds one filled flag per page in TAB order. Weight counts as filled only above zero; the
     * other items count when their text is non-empty. With checkOnly it only shows or hides the
     * right action; otherwise it moves on or finishes. A null profile does nothing.
     */
    public final void updateTabs(UserProfile2 userProfile2, int position, boolean checkOnly) {
        if (userProfile2 == null) return;
        boolean nickOk = !TextUtils.isEmpty(userProfile2.getNickName());
        boolean regionOk = !TextUtils.isEmpty(userProfile2.getHomeProvince()) && !TextUtils.isEmpty(userProfile2.getHomeCity());
        boolean birthdayOk = !TextUtils.isEmpty(userProfile2.getBirthdayMillis());
        boolean heightOk = !TextUtils.isEmpty(userProfile2.getHeight());
        boolean weightOk = userProfile2.getWeight() > 0;
        boolean[] statuses;
        // With the feature on, only the first five pages are tracked, so the five preference pages
        // never count as empty.
        if (NayoApplication.getInstance().isFeatureEnabled()) {
            statuses = new boolean[]{nickOk, regionOk, birthdayOk, heightOk, weightOk};
        } else {
            boolean lookingForOk = !TextUtils.isEmpty(userProfile2.getLookingFor());
            boolean smokingOk = !TextUtils.isEmpty(userProfile2.getSmoking());
            boolean drinkingOk = !TextUtils.isEmpty(userProfile2.getDrinking());
            boolean kidsOk = !TextUtils.isEmpty(userProfile2.getKids());
            boolean petsOk = !TextUtils.isEmpty(userProfile2.getPets());
            statuses = new boolean[]{nickOk, regionOk, birthdayOk, heightOk, weightOk, lookingForOk, smokingOk, drinkingOk, kidsOk, petsOk};
        }
        
        boolean hasUnchecked = hasUnchecked(statuses);
        if(checkOnly){
            if (hasUncheckedExcept(statuses, position)) {
                binding.titleLayout.rightAction.setVisibility(View.VISIBLE);
            } else {
                binding.titleLayout.rightAction.setVisibility(View.INVISIBLE);
            }
        }else {
            if (hasUnchecked) {
                moveToNextUnchecked(statuses, position);
            } else {
                finish();
            }
        }

    }

    /**
     * True if any flag other than excludePos is false. For example, flags {true, false, true} with
     * excludePos 1 give false, so the right action is hidden on the only empty page.
     */
    public final boolean hasUncheckedExcept(boolean[] statuses, int excludePos) {
        for (int i = 0; i < statuses.length; i++) {
            if (!statuses[i] && i != excludePos) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any flag is false; an empty array gives false.
     */
    public final boolean hasUnchecked(boolean[] statuses) {
        for (boolean status : statuses) {
            if (!status) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches forward from the page after currentPos, wrapping from the last index to 0, and
     * selects the first empty page it finds. It recurses once per filled page, so at least one
     * flag must be false, which updateTabs checks first through hasUnchecked. With five flags,
     * only index 1 empty and currentPos 3, it checks 4, wraps to 0, then selects 1. The current
     * page is reached last and is chosen only if it is the sole empty one.
     */
    public final void moveToNextUnchecked(boolean[] statuses, int currentPos) {
        int nextPos = currentPos + 1;
        if (nextPos >= statuses.length) {
            nextPos = 0;
        }

        if (!statuses[nextPos]) {
            binding.pager.setCurrentItem(nextPos, false);
            // The right action stays visible only if another empty page remains besides the one
            // just selected.
            if (hasUncheckedExcept(statuses, nextPos)) {
                binding.titleLayout.rightAction.setVisibility(View.VISIBLE);
            } else {
                binding.titleLayout.rightAction.setVisibility(View.INVISIBLE);
            }
        } else {
            moveToNextUnchecked(statuses, nextPos);
        }
    }
    public final void submitParams(HashMap<String, String> params) {
        // The loading indicator is shown before the map is handed to the presenter.
        showLoading();
        presenter.submitForm(params);
    }
}
