/*
 * Shows the user's profile page. initView wires clicks that open settings, wallet, verification,
 * contact and box screens, and binds a horizontally snapping privilege-card list to the privileges
 * field. onResume and two event-bus handlers push into refreshSubject, which, after 500 ms without
 * new requests, asks the presenter to check for updates. showUserInfo receives a UserProfile4,
 * fills the views, caches some status values in the key-value store, and refills privileges in
 * place. The chat, boost and bomb listener classes read that same list, so it must stay the
 * instance given to the adapter.
 */
package app.profile;

import app.main.MainActivity;
import app.main.MessageTextFormatter;
import app.main2.NayoApplication;
import app.binding.FragmentMineBinding;
import app.pelnovel.ContactInputActivity;
import app.ui2.SettingsActivity;
import app.ui2.WalletActivity;
import app.ui2.ContactInfoActivity;
import app.ui2.VideoVerifyActivity;
import app.ui2.EditSpicyBoxActivity;
import app.ui2.WordInputActivity;
import app.ui2.FeedbackActivity;
import app.base.BaseFragment;
import app.media.upload.AppUpdatePresenter;
import app.dialog.PopupDialog;
import app.event.BareEvent2;
import app.event.PlaceholderEvent;
import app.config3.StringTable;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.AvatarVerifyStatus;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.UserProfile4;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.TouchAreaExpander;

import image.ImageLoader;
import decoding.DecoderHolder;
import rx.SchedulerProvider;
import listener.SingleClickListener;

import contract.AppUpdateView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

/**
 * Serves as the presenter's AppUpdateView and as the callback for its own main-thread handler.
 */
public class ProfileFragment extends BaseFragment<AppUpdatePresenter> implements AppUpdateView, Handler.Callback {

    /**
     * Created in initView on the main looper with this fragment as callback; onDestroyView clears
     * its queue, so it relies on initView having run.
     */
    public Handler handler;

    @Override
    public AppUpdatePresenter createPresenter() {
        return new AppUpdatePresenter(this);
    }

    /**
     * Set in inflateView; every view this class touches is reached through it.
     */
    public FragmentMineBinding binding;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Consumes every message without acting on it.
        return true;
    }

    @Override
    public void onFirstResume() {

    }

    /**
     * Last non-null profile passed to showUserInfo; the click handlers that read it do nothing
     * while it is still null.
     */
    public UserProfile4 userInfo;
    public PagerSnapHelper snapHelper;
    public PrivilegesAdapter privilegesAdapter;
    /**
     * Backing list shared by privilegesAdapter and the chat, boost and bomb listeners; it is
     * cleared and refilled, never replaced.
     */
    public final List<UserProfile4.PrivilegesBean> privileges = new ArrayList<>();
    /**
     * Starts at -1 and becomes 0 whenever showUserInfo receives a non-empty privilege list.
     */
    public int selectedPrivilegeIndex = -1;

    /**
     * Multi-type adapter for privilege cards: each bean's getType() picks the provider, so type 1
     * goes to VipProvider and type 2 to VisitedProvider.
     */
    static public class PrivilegesAdapter extends BaseProviderMultiAdapter<UserProfile4.PrivilegesBean> {
        public PrivilegesAdapter(@Nullable List<UserProfile4.PrivilegesBean> data) {
            super(data);
            // Registers the bomb, chat and boost sections of each card as child-click views.
            addChildClickViewIds(R.id.cl_bomb, R.id.cl_chat, R.id.cl_boost);
            addItemProvider(new VipProvider());
            addItemProvider(new VisitedProvider());
        }

        @Override
        public int getItemType(@NonNull List<? extends UserProfile4.PrivilegesBean> list, int i) {
            return list.get(i).getType();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            // Each card is the screen width minus 16dp and 50dp. For example, if those convert to
            // 48px and 150px on a 1080px screen, the card is 882px wide, so a snapped card does
            // not fill the full width.
            baseViewHolder.itemView.getLayoutParams().width = DisplayUtils.getScreenWidth(getContext()) -
                    DisplayUtils.dpToPx(getContext(), 16) - DisplayUtils.dpToPx(getContext(), 50);
            return baseViewHolder;
        }

        public static class VipProvider extends BaseItemProvider<UserProfile4.PrivilegesBean> {

            @Override
            public int getItemViewType() {
                // Handles beans whose type is 1.
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_mine_vip;
            }

            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, UserProfile4.PrivilegesBean privilegesBean) {
                baseViewHolder.setText(R.id.tv_vip_title, privilegesBean.getTitle())
                        .setText(R.id.tv_vip_des, privilegesBean.getContent());
            }
        }

        public static class VisitedProvider extends BaseItemProvider<UserProfile4.PrivilegesBean> {


            @Override
            public int getItemViewType() {
                // Handles beans whose type is 2.
                return 2;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_mine_visitied;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, UserProfile4.PrivilegesBean data) {
                helper.setText(R.id.tv_visit_title, data.getTitle())
                        .setText(R.id.tv_visit_des, data.getContent());
            }
        }

        /**
         * Adapter for a row of visitor avatar URLs. An item equal to the decoded placeholderTag is
         * drawn as a count label in place of an image.
         */
        public static class VisitorHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            public int totalCount;
            public boolean checkVisited;
            public static final String placeholderTag = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

            public VisitorHeadAdapter(@Nullable List<String> data, int totalCount, boolean checkVisited) {
                super(R.layout.item_visit_user_head, data);
                this.totalCount = totalCount;
                this.checkVisited = checkVisited;
            }

            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                ImageView ivHead = baseViewHolder.getView(R.id.iv_avatar);
                // Earlier positions get higher elevation so they draw over later ones: position 0
                // gets 10, and position 3 gets 7.
                ViewCompat.setElevation(baseViewHolder.itemView, 10 - baseViewHolder.getBindingAdapterPosition());
                TextView textView = baseViewHolder.getView(R.id.tv_count);
                // Counts above 999 are replaced by a fixed decoded text, so 1500 shows that text
                // while 42 shows as "42".
                String countToShow = totalCount > 999 ? DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) : String.valueOf(totalCount);

                if (TextUtils.equals(placeholderTag, s)) {
                    ivHead.setVisibility(View.GONE);
                    // The chosen count is inserted into a decoded message template.
                    textView.setText(MessageTextFormatter.format(DecoderHolder.Messages, new byte[]{-111}, new byte[]{}, new StringBuilder(), countToShow));
                    textView.setVisibility(View.VISIBLE);

                } else {
                    ivHead.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    BlurTransformation transformation = null;
                    // Avatars are blurred with radius 25 unless checkVisited is true, in which
                    // case no transformation is passed.
                    if (!checkVisited) {
                        transformation = new BlurTransformation(25);
                    }
                    ImageLoader.load(ivHead, s,
                            transformation);
                }
            }
        }

    }

    @Override
    public void initData() {
        // Debounce turns a burst of refresh requests, such as an onResume and an event arriving
        // together, into a single update check 500 ms after the last one. The check runs on the
        // main thread, and the subscription is disposed at ON_DESTROY.
        refreshSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<Integer>() {
                    @Override
                    public void onNext(@NonNull Integer integer) {
                        presenter.checkUpdate();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Both handlers are registered with this fragment as owner and only request a debounced
        // refresh; their event types are decoded strings.
        EventBus.registerEvent(this, new EventHandler<BareEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(BareEvent2 event) {
                refreshSubject.onNext(0);
            }
        });
        EventBus.registerEvent(this, new EventHandler<PlaceholderEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(PlaceholderEvent event) {
                refreshSubject.onNext(0);
            }
        });
    }

    @Override
    public void initView() {
        // Sizes statusView to the top status-bar inset, requesting a layout only when its current
        // height differs, and returns the insets unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                if (binding.statusView.getHeight() != systemInsets.top) {
                    binding.statusView.getLayoutParams().height = systemInsets.top;
                    binding.statusView.requestLayout();
                }
                return insets;
            }
        });
        handler = new Handler(Looper.getMainLooper(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvVip.setLayoutManager(linearLayoutManager);
        // The adapter wraps the privileges field itself, so showUserInfo updates the cards through
        // clear, addAll and notifyDataSetChanged on that list.
        privilegesAdapter = new PrivilegesAdapter(privileges);
        binding.rvVip.setAdapter(privilegesAdapter);
        // PagerSnapHelper makes the horizontal list settle on one card at a time.
        snapHelper = new PagerSnapHelper();
        // 将 SnapHelper 绑定到 RecyclerView
        snapHelper.attachToRecyclerView(binding.rvVip);
        // The refund entry appears only when the application reports its guide as shown.
        if (NayoApplication.getInstance().isGuideShown()) {
            binding.flRefund.setVisibility(View.VISIBLE);
        } else {
            binding.flRefund.setVisibility(View.GONE);
        }
        binding.ivSetting.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                startActivity(intent);
            }
        });
        // One listener instance opens the tabs screen from the avatar, nickname, age and edit
        // views.
        SingleClickListener tabCickListener = new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getContext(), app.ui2.MainTabsActivity.class);
                startActivity(intent);
            }
        };
        binding.ivAvatar.setOnClickListener(tabCickListener);
        binding.tvNick.setOnClickListener(tabCickListener);
        binding.tvAge.setOnClickListener(tabCickListener);
        binding.llEdit.setOnClickListener(tabCickListener);
        // Tapping a card opens that bean's general goto URL; getItemOrNull returns null for a
        // position no longer in the data, and that case is ignored.
        privilegesAdapter.setOnItemClickListener(new ItemClickDebounceListener() {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserProfile4.PrivilegesBean data = privilegesAdapter.getItemOrNull(position);
                if (data != null) {
                    ChatNavigator.openUrl(getContext(), data.getGotoUrl(), false);
                }
            }
        });

        // Does nothing until a profile with a contact tag has arrived.
        binding.ivAddContactTipTag.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                if (userInfo != null) {
                    if (userInfo.getContactInfoTagDto() != null) {
                        // Contact types 3, 4 and 5 each select a decoded platform name, matching
                        // the icons set in showUserInfo; any other type opens the input screen
                        // with an empty platform.
                        String platform = "";
                        if (userInfo.getContactInfoTagDto().getType() == 3) {
                            platform = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        }
                        if (userInfo.getContactInfoTagDto().getType() == 4) {
                            platform = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        }
                        if (userInfo.getContactInfoTagDto().getType() == 5) {
                            platform = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                        }
                        ContactInputActivity.start(getActivity(), platform, "");
                    }
                }
            }
        });

        binding.flContactInfo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), ContactInfoActivity.class));

            }
        });
        binding.flWallet.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), WalletActivity.class));
            }
        });
        binding.flFeedback.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                // Until a profile has arrived there is no service email to show, so the tap is
                // ignored.
                if (userInfo == null) {
                    return;
                }
                // The popup uses the profile's service email as its content, has a single button
                // and can be closed.
                PopupDialog.showPopupWithListener(getChildFragmentManager(),
                        new PopupDialogInfo.Builder()
                                .setTitle(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                                .setContent(userInfo.getServiceEmail())
                                .addButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), "")
                                .setCanClose(true)
                                .build(), null);
            }
        });

        // Enlarges ivAuth's tap target by 6dp on each side handled by the expander.
        TouchAreaExpander.expandTouchArea(binding.ivAuth, DisplayUtils.dpToPx(getContext(), 6));
        binding.ivAuth.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Video verification opens only after a profile has loaded.
                if (userInfo == null) {
                    return;
                }
                startActivity(new Intent(getContext(), VideoVerifyActivity.class));
            }
        });
        binding.tvErrorTips.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                // showUserInfo makes tvErrorTips visible only when a warning exists; these checks
                // still cover a tap with no profile or no warning.
                if (userInfo != null) {
                    if (userInfo.getWarnDto() != null) {
                        ChatNavigator.openUrl(getActivity(), userInfo.getWarnDto().getGotoUrl(), false);
                    }
                }
            }
        });

        binding.llSpicyBox.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), EditSpicyBoxActivity.class));
            }
        });
        binding.llLieBox.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), WordInputActivity.class));
            }
        });

        // These three listeners use a 1200 ms window and read the privileges field at click time,
        // so they act on whichever profile was shown last.
        binding.clChat.setOnClickListener(new ChatClickListener(this, 1200));
        binding.clBoost.setOnClickListener(new BoostClickListener(this, 1200));
        binding.clBomb.setOnClickListener(new BombClickListener(this, 1200));

        binding.flRefund.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), FeedbackActivity.class));
            }
        });
    }

    @NonNull
    @Override
    public View inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        binding = FragmentMineBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removing every pending message and callback before the view is torn down keeps queued
        // work from running against a destroyed binding.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The light status-bar and navigation-bar appearance needs both the activity's window and
        // the fragment view, so it is skipped while either is missing.
        if (getActivity() != null) {
            if (getView() != null) {
                WindowCompat.getInsetsController(getActivity().getWindow(), getView()).setAppearanceLightStatusBars(true);
                WindowCompat.getInsetsController(getActivity().getWindow(), getView()).setAppearanceLightNavigationBars(true);
            }
        }
        // When hosted by MainActivity, the host's background is set to white.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBackgroundColor(R.color.white);
        }
        // Every resume requests a refresh, which the debounce in initData may merge with nearby
        // requests.
        refreshSubject.onNext(0);
    }

    /**
     * Field initializers run at construction, so the subject exists before initData subscribes and
     * before any onResume pushes into it. The pushed value is ignored; only the timing matters.
     */
    public final PublishSubject<Integer> refreshSubject = PublishSubject.create();

    @Override
    public void showUserInfo(UserProfile4 userProfile) {
        // A null profile is ignored, leaving userInfo and every view as they were.
        if (userProfile == null) {
            return;
        }
        this.userInfo = userProfile;
        // Caches the service email in the default key-value store under a decoded key.
        KeyValueStore.getDefaultInstance().putString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), userInfo.getServiceEmail());
        UserProfile4.WarnDtoBean warnDtoBean = userProfile.getWarnDto();
        if (warnDtoBean == null) {
            binding.tvErrorTips.setVisibility(View.GONE);

        } else {
            binding.tvErrorTips.setVisibility(View.VISIBLE);
            binding.tvErrorTips.setText(warnDtoBean.getMsg());
        }
        // 头像
        ImageLoader.load(binding.ivAvatar,
                userProfile.getAvatarGif(), 0, 0);
        // 更新头像状态
        String updPhotoStatus = userProfile.getAvatarStatus();
        // The pending-review marker is hidden first and shown again only by the first branch. Each
        // branch stores an AvatarVerifyStatus name under StringTable.text75, with NONE for any
        // status that matches none of the decoded values.
        binding.ivAvatarStatus.setVisibility(View.GONE);
        if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), updPhotoStatus)) { // 待审核
            binding.ivAvatarStatus.setVisibility(View.VISIBLE);
            KeyValueStore.getDefaultInstance().putString(StringTable.text75, AvatarVerifyStatus.WATING.name());
        } else if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), updPhotoStatus)) { // 审核通过
            KeyValueStore.getDefaultInstance().putString(StringTable.text75, AvatarVerifyStatus.PASS.name());
        } else if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), updPhotoStatus)) { // 审核未通过
            KeyValueStore.getDefaultInstance().putString(StringTable.text75, AvatarVerifyStatus.REJECT.name());
        } else {
            KeyValueStore.getDefaultInstance().putString(StringTable.text75, AvatarVerifyStatus.NONE.name());
        }
        // 昵称
        binding.tvNick.setText(userProfile.getNickName());
        // The age shows as a decoded prefix followed by its value, and the view is hidden when the
        // age is empty.
        if (!TextUtils.isEmpty(userProfile.getAge())) {
            binding.tvAge.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + userProfile.getAge());
            binding.tvAge.setVisibility(View.VISIBLE);
        } else {
            binding.tvAge.setVisibility(View.GONE);
        }
        // 真人认证
        if (TextUtils.equals(userProfile.getRealPersonStatus(), VideoVerifyStatus.PASS.name())) {
            // Only an exact match with VideoVerifyStatus.PASS's name shows the verified icon; null
            // or any other status gets the unverified icon.
            binding.ivAuth.setImageResource(R.mipmap.icon_auth);
        } else {
            binding.ivAuth.setImageResource(R.mipmap.icon_un_auth);
        }

        // 个性签名
        if (TextUtils.isEmpty(userProfile.getPersonalSignature())) {
            binding.tvSignature.setVisibility(View.GONE);
        } else {
            binding.tvSignature.setText(userProfile.getPersonalSignature());
            binding.tvSignature.setVisibility(View.VISIBLE);
        }
        // 资料完成度
        binding.tvCompletePercent.setText(" " + userProfile.getIntegrity() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // 隐藏权益次数
        binding.tvChatCount.setVisibility(View.GONE);
        // All three counters start hidden and become visible again only when a type-1 privilege
        // exists below.
        binding.tvBoostCount.setVisibility(View.GONE);
        binding.tvBoomCount.setVisibility(View.GONE);
        // VIP管理
        List<UserProfile4.PrivilegesBean> privileges = userProfile.getPrivileges();
        // When the list is empty, the cards are hidden and the shared privileges list is left
        // untouched, so the adapter and the chat, boost and bomb listeners keep the previous
        // profile's entries.
        if (CollectionUtils2.isNotEmpty(privileges)) {
            binding.llVipRights.setVisibility(View.VISIBLE);
            binding.rvVip.setVisibility(View.VISIBLE);
            // The first type-1 bean supplies the chat, boost and bomb counts, each shown as its
            // number followed by a decoded suffix.
            UserProfile4.PrivilegesBean vipPrivilegeOpt = CollectionsKt.firstOrNull(privileges, item -> item.getType() == 1);
            selectedPrivilegeIndex = 0;
            if (vipPrivilegeOpt != null) {
                UserProfile4.PrivilegesBean bean = vipPrivilegeOpt;
                binding.tvChatCount.setVisibility(View.VISIBLE);
                binding.tvBoostCount.setVisibility(View.VISIBLE);
                binding.tvBoomCount.setVisibility(View.VISIBLE);
                binding.tvChatCount.setText(bean.getChatNum() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                binding.tvBoostCount.setText(bean.getBoostNum() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                binding.tvBoomCount.setText(bean.getBombNum() + DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

            }

            // Refilling the same list object, rather than assigning a new one, keeps the adapter
            // and listeners on current data; notifyDataSetChanged then rebinds every card.
            this.privileges.clear();
            this.privileges.addAll(privileges);
            privilegesAdapter.notifyDataSetChanged();
        } else {
            binding.rvVip.setVisibility(View.GONE);
            binding.llVipRights.setVisibility(View.GONE);
        }
        // The contact tip starts hidden and appears whenever a contact tag exists. Types 3, 4 and
        // 5 choose its icon, and any other type leaves the previous image in place.
        binding.ivAddContactTipTag.setVisibility(View.GONE);
        if (userProfile.getContactInfoTagDto() != null) {
            binding.ivAddContactTipTag.setVisibility(View.VISIBLE);
            switch (userProfile.getContactInfoTagDto().getType()) {
                case 3:
                    binding.ivAddContactTipTag.setImageResource(R.mipmap.ic_mine_add_snap);
                    break;
                case 4:
                    binding.ivAddContactTipTag.setImageResource(R.mipmap.ic_mine_add_phone);
                    break;
                case 5:
                    binding.ivAddContactTipTag.setImageResource(R.mipmap.ic_mine_add_ins);
                    break;
            }
        }

    }
}
