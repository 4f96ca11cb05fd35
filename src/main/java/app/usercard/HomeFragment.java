/*
 * Runs the home card pager. It waits for the activity-wide LocationVm to report that the location
 * upload finished or failed, then pages nearby users in through NearbyPresenter. Each page is
 * appended to homeList, and the last card's id and score are kept as the cursor for the next
 * request. The first card's user fills the header, and that user's lock state is fetched when it
 * is unknown. AccountPresenter and UploadPresenter handle the spicy box exchange (quota, box
 * check, photo upload), and their results end in markUnlocked, which clears the box on the cards
 * and broadcasts a BoxIdEvent.
 */
package app.usercard;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.calvodor.nayo.lib.model.AccountDetail;
import com.calvodor.nayo.lib.model.HomeBoxData;
import com.calvodor.nayo.lib.model.MediaEntry;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxPlayBanner;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.model.PeekQuota;
import com.calvodor.nayo.ui.home.vm.LocationVm;
import com.calvodor.nayo.utils.LocationHolder;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentMainBinding;
import app.base.BaseFragment;
import app.callback.ResultListener;
import dialog.SpicyPickerDialog;
import app.event.BoxIdEvent;
import app.home.adapter.HomeCardAdapter2;
import app.main2.NayoApplication;
import app.media.upload.AccountPresenter;
import app.media.upload.UploadPresenter;
import app.presenter3.NearbyPresenter;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import contract.NearbyView;
import decoding.DecoderHolder;
import ui.SpicyBoxView;
import view.AccountView2;

/**
 * Home tab: the nearby-user cards. Swiping the first card away drops it (PageChangeListener) and more
 * cards are loaded when few are left; the cards wait for the location the main page reports.
 */
public class HomeFragment extends BaseFragment<NearbyPresenter> implements NearbyView, AccountView2, SpicyBoxView {

    /**
     * Used as the fragment tag when the photo picker dialog is shown.
     */
    public final String tag = getClass().getSimpleName();
    public FragmentMainBinding binding;
    /**
     * The list the adapter renders directly; any change to it needs the matching adapter notify
     * call, or positions go out of step.
     */
    public final List<UserProfile3> homeList = new ArrayList<>();
    public HomeCardAdapter2 avatarAdapter;
    public AccountPresenter boxPresenter;
    public UploadPresenter uploadPresenter;
    /**
     * The user shown in the header. It is null until the first page arrives, which is how
     * showNearbyList knows to bind the first card.
     */
    public UserProfile3 currentBean;
    public LocationVm locationVm;
    /**
     * Paging cursor, together with lastScore: the account id and score of the last card loaded;
     * both are empty before the first page.
     */
    public String lastId = "";
    public String lastScore = "";
    /**
     * True from a page request until showNearbyList or showError clears it, so only one request is
     * in flight.
     */
    public boolean loading;

    @Override
    public NearbyPresenter createPresenter() {
        // The upload and box presenters are registered with addPresenter alongside the
        // NearbyPresenter returned below; this fragment is the view of all three.
        addPresenter(boxPresenter = new AccountPresenter((AccountView2) this));
        addPresenter(uploadPresenter = new UploadPresenter((SpicyBoxView) this));
        return new NearbyPresenter((NearbyView) this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Status bar insets are routed to onApplyWindowInsets below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new WindowInsetsListener(this));
        // The same listener object is handed to the adapter and registered as the pager's page
        // callback.
        PageChangeListener pageChangeListener = new PageChangeListener(this);
        avatarAdapter = new HomeCardAdapter2(homeList, pageChangeListener);
        avatarAdapter.setOnItemChildClickListener(new AvatarClickListener(this));
        binding.cardPager.setAdapter(avatarAdapter);
        binding.cardPager.registerOnPageChangeCallback(pageChangeListener);
        // Retry hides the error panel first, then requests the next page with the current cursor.
        binding.tvErrorBtn.setOnClickListener(v -> {
            binding.clError.setVisibility(View.GONE);
            fetchHomeData();
        });
        binding.tvReqLocation.setOnClickListener(v -> locationVm.setAction(LocationVm.LocationAction.REQUEST_LOCATION));
    }

    @Override
    public void initData() {
        // Scoped to the activity, so this fragment observes the same LocationVm that the main page
        // reports into.
        locationVm = new ViewModelProvider(requireActivity()).get(LocationVm.class);
        // 定位上报完成后再拉取首页卡片
        locationVm.getActionLiveData().observe(getViewLifecycleOwner(), action -> {
            // A finished upload and a failed upload both unblock the cards. The empty-list check
            // keeps a repeated action from reloading cards that are already shown.
            if (action == LocationVm.LocationAction.LOCATION_UPLOAD_FINISH || action == LocationVm.LocationAction.LOCATION_UPLOAD_ERROR) {
                binding.clNoLocation.setVisibility(View.GONE);
                if (homeList.isEmpty()) {
                    fetchHomeData();
                }
            } else if (action == LocationVm.LocationAction.NO_LOCATION_PERMISSION) {
                // The no-permission prompt appears only while no cards are shown.
                binding.clNoLocation.setVisibility(homeList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onFirstResume() {
        // Location is requested only when nothing has been attempted yet or permission was
        // missing; any other state is left to the observer in initData.
        LocationVm.LocationAction action = locationVm.getActionLiveData().getValue();
        if (action == null || action == LocationVm.LocationAction.NONE || action == LocationVm.LocationAction.NO_LOCATION_PERMISSION) {
            locationVm.setAction(LocationVm.LocationAction.REQUEST_LOCATION);
        }
        // Loads the peek quota, whose answer arrives in onAccountInfoLoaded.
        boxPresenter.loadAccount();
    }

    /** Loads the next page of cards after the last one shown. */
    public void fetchHomeData() {
        // A call made while a page is loading is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // The full-screen loader shows only for the first page; later pages load behind the
        // visible cards.
        if (homeList.isEmpty()) {
            binding.clLoading.setVisibility(View.VISIBLE);
        }
        // Passes the current location and the cursor, which is empty on the first call.
        presenter.fetchNearbyList(LocationHolder.getInstance().getLocation(), lastId, lastScore);
    }

    @Override
    public void showNearbyList(HomeBoxData data) {
        // The flag is cleared before the data is checked, so an empty page does not block later
        // requests.
        loading = false;
        binding.clLoading.setVisibility(View.GONE);
        // An empty or missing page shows the error only when no cards exist; otherwise the cards
        // already shown stay.
        if (data == null || CollectionUtils2.isEmpty(data.getHomeDtoList())) {
            if (homeList.isEmpty()) {
                binding.clError.setVisibility(View.VISIBLE);
            }
            return;
        }
        binding.clError.setVisibility(View.GONE);
        // For example, with 5 cards shown and 10 arriving, start is 5 and positions 5 to 14 are
        // reported as inserted.
        int start = homeList.size();
        homeList.addAll(data.getHomeDtoList());
        avatarAdapter.notifyItemRangeInserted(start, data.getHomeDtoList().size());
        // The cursor moves to the last card appended, ready for the next fetchHomeData.
        UserProfile3 last = homeList.get(homeList.size() - 1);
        lastId = last.getAccountId();
        lastScore = last.getScore();
        // The header is bound only from the first page; later pages leave it alone.
        if (currentBean == null) {
            bindHomeBean(homeList.get(0));
        }
    }

    @Override
    public void showError(int code, String msg, Throwable e) {
        // Mirrors showNearbyList: clears the flag and the loader, and shows the error only when no
        // cards exist.
        loading = false;
        binding.clLoading.setVisibility(View.GONE);
        if (homeList.isEmpty()) {
            binding.clError.setVisibility(View.VISIBLE);
            // An empty message keeps the panel's existing sub-text.
            if (!TextUtils.isEmpty(msg)) {
                binding.tvErrorSubContent.setText(msg);
            }
        }
    }

    @Override
    public void showAccountDetail(int code, UserProfile3 userProfile, AccountDetail detail) {
        // Responses with a code other than 100, or without detail, leave the card untouched.
        if (code != 100 || detail == null) {
            return;
        }
        // The lock is written onto the profile object itself. List.indexOf then locates its card
        // so only that item is rebound with refreshPayload.
        userProfile.setUserLock(detail.getUserLock());
        int index = homeList.indexOf(userProfile);
        if (index >= 0) {
            avatarAdapter.notifyItemChanged(index, HomeCardAdapter2.refreshPayload);
        }
    }

    /** Shows the first card's user in the header. */
    public void bindHomeBean(UserProfile3 bean) {
        // Stored even when null, so a null clears currentBean and the next page rebinds the
        // header.
        currentBean = bean;
        if (bean == null) {
            return;
        }
        binding.tvNick.setText(bean.getNickName());
        binding.tvAge.setText(bean.getAge());
        binding.tvDistance.setText(bean.getDistance());
        binding.tvSignature.setText(bean.getIntroduction());
        binding.ivVip.setVisibility(bean.isVipStatus() ? View.VISIBLE : View.GONE);
        // Each bind resets these header parts to full opacity.
        binding.clTop.setAlpha(1.0F);
        binding.flRecTag.setAlpha(1.0F);
        binding.llIndicators.setAlpha(1.0F);
        // The lock state is fetched only when unknown; showAccountDetail fills it in, so later
        // binds of the same user skip the request.
        if (bean.getUserLock() == null) {
            presenter.fetchAccountDetail(bean);
        }
    }

    /**
     * Puts the status bar height into clTop's top padding and keeps its other three paddings.
     */
    public static void onApplyWindowInsets(HomeFragment owner, View v, WindowInsetsCompat compat) {
        Insets bars = compat.getInsets(WindowInsetsCompat.Type.statusBars());
        owner.binding.clTop.setPadding(owner.binding.clTop.getPaddingLeft(), bars.top, owner.binding.clTop.getPaddingRight(), owner.binding.clTop.getPaddingBottom());
    }

    public static void showUploadToast(Boolean uploaded) {
        // Boolean.TRUE.equals makes null count as not uploaded, so a toast appears only for true.
        if (Boolean.TRUE.equals(uploaded)) {
            ToastUtils.showToast(NayoApplication.getInstance(), DecoderHolder.messages.decode(new byte[0], new byte[0]), 0);
        }
    }

    /** Exchange a spicy box: my photo for hers, after the storage permission. */
    public static void startPermissionCheck(HomeFragment owner, String accountId, String url, String boxId) {
        // The permission name is decoded at run time, and a different one is used from API 33
        // (TIRAMISU) on.
        String permission = DecoderHolder.messages.decode(new byte[0], new byte[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = DecoderHolder.messages.decode(new byte[0], new byte[0]);
        }
        // With the permission already held, the picker opens at once and no request is made.
        if (PermissionHelper.hasPermissions(owner.getContext(), permission)) {
            owner.choosePhoto(accountId, url, boxId);
            return;
        }
        // AutoDispose ties the request to ON_DESTROY, so a result arriving after destroy is
        // dropped.
        new RxPermissions(owner).request(permission)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    // A denial does nothing; the user can start the exchange again.
                    if (granted) {
                        owner.choosePhoto(accountId, url, boxId);
                    }
                });
    }

    public final void choosePhoto(String accountId, String url, String boxId) {
        // The dialog is not shown once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A picker limited to one item.
        SpicyPickerDialog dialog = SpicyPickerDialog.createWithMax(false, false, 1);
        dialog.chooseListener = new ResultListener() {
            @Override
            public void onResult(int type, List<MediaItem> data) {
                // Only the first chosen item is uploaded. The loader stays up until a box callback
                // such as showResult hides it.
                if (CollectionUtils2.isNotEmpty(data)) {
                    showLoading();
                    uploadPresenter.uploadMedia(accountId, url, type, data.get(0), boxId);
                }
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show(getChildFragmentManager(), tag);
    }

    /** Marks the spicy box as open on the shown cards. */
    public final void markUnlocked(String boxId) {
        // Scans every card and every avatar. A box shown on several cards is cleared on each, with
        // one item refresh per matching entry.
        for (int i = 0; i < homeList.size(); i++) {
            List<MediaEntry> avatars = homeList.get(i).getAvatars();
            if (avatars == null) {
                continue;
            }
            for (MediaEntry entry : avatars) {
                if (TextUtils.equals(entry.getSpicyBoxId(), boxId)) {
                    entry.setSpicyBox(false);
                    avatarAdapter.notifyItemChanged(i, HomeCardAdapter2.refreshPayload);
                }
            }
        }
        // Sent even when no card matched, so other screens can clear the same box.
        EventBus.sendEventGlobal(new BoxIdEvent(boxId));
    }

    @Override
    public void onAccountInfoLoaded(PeekQuota quota, String boxId) {
        // Stores the quota in application-wide fields. The retry count is the sum of both peek
        // counts; for example, 3 and 2 give 5.
        NayoApplication.isRegistering = quota.isBuyUnlimitedPeek();
        NayoApplication.getInstance().setRetryCount(quota.getPeekTimes() + quota.getUnlimitedPeekTimes());
        NayoApplication.defaultText = quota.getTakePeekTitle();
        // A box id arriving with the quota is checked at once, behind the loader.
        if (!TextUtils.isEmpty(boxId)) {
            showLoading();
            boxPresenter.checkAccount(boxId);
        }
    }

    @Override
    public void onAccountChecked(String boxId) {
        hideLoading();
        // A successful check costs one peek (for example, 5 becomes 4). The account is then
        // reloaded so the quota comes from the server again.
        NayoApplication.getInstance().setRetryCount(NayoApplication.getInstance().getRetryCount() - 1);
        markUnlocked(boxId);
        boxPresenter.loadAccount();
    }

    @Override
    public void onBindResult(BoxInfo info, String boxId) {
        markUnlocked(boxId);
    }

    @Override
    public void showBanner(BoxPlayBanner banner) {
    }

    @Override
    public void showResult(BoxInfo info, String otherBoxId) {
        hideLoading();
        markUnlocked(otherBoxId);
    }

    @Override
    public void showStatus(String boxId) {
        markUnlocked(boxId);
    }
}
