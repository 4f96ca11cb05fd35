/*
 * Shows a full-screen guide that pages through suggested users and lets the viewer open a chat
 * with one of them or send a message to all of them. show4 stores a GuideMsgResponse in the
 * arguments. onViewCreated reads it and dismisses when it or its guide message is missing;
 * otherwise it wires the close, chat and send actions, subscribes to DataEvent, and calls
 * setupViews to configure the pager and texts. Sending goes through sendGuideMessage to
 * ChatPresenter, and notifyAndFinish shows a confirmation notice with the users' avatars before
 * closing. The dialog joins NotificationGuideQueue in onCreate and, on dismissal, leaves it and
 * shows the next guide.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.model.GuideUser;
import com.calvodor.nayo.model.NotifyMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import listener.SingleClickListener;
import contract.GuideBView;
import app.binding.ChatGuideDialogBinding2;
import app.event.DataEvent;
import image.ImageLoader;
import app.dialog.PushNoticeDialog;
import app.chat.presenter.ChatPresenter;
import decoding.DecoderHolder;

import java.util.ArrayList;

public class GuideBDialog extends BaseDialogFragment<ChatPresenter> implements GuideBView {
    /**
     * Read from the arguments in onViewCreated; setupViews and sendGuideMessage dereference it
     * without a null check, relying on the early return there.
     */
    public GuideMsgResponse guideData;

    public ChatGuideDialogBinding2 binding;
    /**
     * Created in onViewCreated, before setupViews attaches it to the pager; there is one page per
     * GuideUser.
     */
    public BaseQuickAdapter<GuideUser, BaseViewHolder> userAdapter;

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Cancel behaviour is not set here; setupViews sets it from the guide message's action
        // type.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public ChatPresenter createPresenter() {
        // The presenter is given this dialog as its MvpView; sendGuideMessage reaches it through
        // the inherited presenter field.
        return new ChatPresenter((MvpView) this);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatGuideDialogBinding2.inflate(inflater, container, false);
        return binding.rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Reads the response only when its key is present in the arguments that show4 set.
            if (getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                guideData = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
            }
        }

        // A response without a guide message cannot be shown, so the dialog closes before any view
        // or listener is set up.
        if (this.guideData == null || this.guideData.getGuideMsg() == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Keeps the text above the navigation bar
        int oldBottomMargin = ((ViewGroup.MarginLayoutParams) binding.tvChatThem.getLayoutParams()).bottomMargin;
        // The base margin is captured once, outside the listener, so each inset dispatch
        // recomputes from it instead of stacking: a 20 px margin with a 48 px navigation bar gives
        // 68 px every time, not 116 px on the second call.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                ((ViewGroup.MarginLayoutParams) binding.tvChatThem.getLayoutParams()).bottomMargin =
                        oldBottomMargin + navigationBarInsets.bottom;

                return insets;
            }
        });
        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Each page shows the user's avatar, nickname and active time; the active-time view is
        // hidden when that text is empty.
        userAdapter = new BaseQuickAdapter<GuideUser, BaseViewHolder>(R.layout.item_guide_b_user_info) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, GuideUser guideUserBean) {
                ImageLoader.load((ImageView) baseViewHolder.getView(R.id.iv_avatar), guideUserBean.getAvatarGif(), 0, 0);
                baseViewHolder.setText(R.id.tv_nick, guideUserBean.getNickName())
                        .setText(R.id.tv_active_info, guideUserBean.getActiveTime())
                        .setGone(R.id.tv_active_info, TextUtils.isEmpty(guideUserBean.getActiveTime()));
            }
        };

        binding.tvChat.setOnClickListener(new SingleClickListener(400L) {

            @Override
            public void onSingleClick(View v) {
                if (guideData != null) {
                    GuideMessage guideMessage = guideData.getGuideMsg();
                    if (guideMessage != null) {
                        // The chat target is the user on the page the pager currently shows; if
                        // the list is empty or the position falls outside it, accountId stays
                        // empty and the chat is still opened.
                        int position = binding.pager.getCurrentItem();
                        String accountId = "";
                        if (CollectionUtils2.isNotEmpty(guideMessage.getUsers())) {
                            if (position >= 0 && position < guideMessage.getUsers().size()) {
                                GuideUser guideUser = guideMessage.getUsers().get(position);
                                accountId = guideUser.getAccountId();
                            }
                        }
                        ChatNavigator.openChat(getContext(), accountId, guideMessage.getBtnFrom());
                        dismissAllowingStateLoss();
                    }
                }

            }
        });
        binding.tvChatThem.setOnClickListener(new SingleClickListener(500L) {

            @Override
            public void onSingleClick(View v) {
                // Sends to all users and asks the presenter to show the message, unlike the event
                // path below, which passes false.
                sendGuideMessage(true);
            }
        });

        // A DataEvent whose data type equals the ChatGuideB ordinal triggers the same send without
        // showing the message; events of other types are ignored.
        EventBus.registerEvent(this, new EventHandler<DataEvent>() {

            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DataEvent event) {
                if (event != null && event.getData() != null) {
                    if (event.getData().getType() == ChatLeftActionType.ChatGuideB.ordinal()) {
                        sendGuideMessage(false);
                    }
                }
            }
        });

        setupViews();
    }

    public final void sendGuideMessage(boolean showMsg) {
        // With no users there is nothing to send, so the dialog just closes.
        if (guideData.getGuideMsg() == null || CollectionUtils2.isEmpty(guideData.getGuideMsg().getUsers())) {
            dismissAllowingStateLoss();
            return;
        }
        StringBuilder buffer = new StringBuilder();
        String photo = "";
        // Collects every account id, each followed by the decoded separator, and takes the first
        // non-empty avatar as the photo: for avatars "", "a.gif", "b.gif" the photo is "a.gif".
        for (GuideUser tmpUser : guideData.getGuideMsg().getUsers()) {
            if (photo.isEmpty()) {
                photo = tmpUser.getAvatarGif();
            }
            buffer.append(tmpUser.getAccountId()).append(DecoderHolder.DECODER.decode(new byte[]{0x47}, new byte[]{}));
        }

        // Drop the trailing separator
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        String accountIds = buffer.toString();
        showLoading();
        presenter.sendAndRecordMessage(accountIds, photo, "", guideData.getGuideMsg().getBtnFrom(), showMsg, true, ChatLeftActionType.ChatGuideB);
    }

    @Override
    public void showError2(String errorMessage) {

    }

    @Override
    public void notifyAndFinish() {
        // The confirmation notice is shown only when there are users and the fragment is still
        // attached to an activity; the dialog is dismissed in every case.
        if (guideData != null && guideData.getGuideMsg() != null) {
            if (CollectionUtils2.isNotEmpty(guideData.getGuideMsg().getUsers()) && getActivity() != null) {
                ArrayList<String> avatars = new ArrayList<>();
                for (GuideUser tmpUser : guideData.getGuideMsg().getUsers()) {
                    avatars.add(tmpUser.getAvatarGif());
                }
                // The notice lists all user avatars in list order, together with the
                // sent-successfully string.
                PushNoticeDialog.show(getActivity().getSupportFragmentManager(), new NotifyMessage.Builder()
                        .setNotify(avatars, getString(R.string.messages_sent_successfully)).setLocalGotoUrl(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})).build());
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onGuideShown() {

    }

    private void setupViews() {
        // Action type 1 makes the guide closable by the close button, back press and outside taps;
        // any other value hides the button and blocks both cancel paths.
        if (guideData.getGuideMsg().getActionType() == 1) {
            binding.ivClose.setVisibility(View.VISIBLE);
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);

            }
        } else {
            binding.ivClose.setVisibility(View.GONE);
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);

            }
        }

        // Pages are not clipped, so the padding set below leaves neighbouring pages visible at the
        // sides; three pages on each side of the current one are kept laid out.
        binding.pager.setClipToPadding(false);
        binding.pager.setClipChildren(false);
        binding.pager.setOffscreenPageLimit(3);
        int pageRealWidth = DisplayUtils.dpToPx(getContext(), 224.0f);
        // The horizontal padding centres a 224 dp page: on a 1080 px screen where 224 dp is 672
        // px, the padding is (1080 - 672) / 2 = 204 px per side.
        int padding = (DisplayUtils.getScreenWidth(getContext()) - pageRealWidth) / 2;
        // Half of 16 dp, used as the full downward shift for pages one or more positions away.
        final float pageOffset = DisplayUtils.dpToPx(getContext(), 16.0f) / 2.0f;

        // ViewPager2 holds its pages in an internal RecyclerView as its first child, so the
        // padding and unclipping must be applied there for the side pages to show.
        if (binding.pager.getChildAt(0) instanceof RecyclerView) {
            ((RecyclerView) binding.pager.getChildAt(0)).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            ((RecyclerView) binding.pager.getChildAt(0)).setClipChildren(false);
            ((RecyclerView) binding.pager.getChildAt(0)).setClipToPadding(false);
            ((RecyclerView) binding.pager.getChildAt(0)).setPadding(padding, 0, padding, 0);
        }


        CompositePageTransformer transformer = new CompositePageTransformer();


        // Neighbouring pages are narrowed and shifted down relative to the current one
        transformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // For the left neighbour, position % 1 equals position in this range, so at -0.5
                // the page is scaled to 0.95 and shifted down by half of pageOffset.
                if (position < 0 && position > -1) {
                    float overfraction = position % 1;
                    page.setScaleX(1 + 0.1f * overfraction);
                    page.setTranslationY(pageOffset * Math.abs(overfraction));
                } else if (position == 0) {
                    page.setScaleX(1f);
                    page.setTranslationY(0);
                } else if (position < 1 && position > 0) {
                    float f = 1 - position % 1;
                    page.setScaleX(0.9f + 0.1f * f);
                    page.setTranslationY(pageOffset - pageOffset * f);
                } else {
                    page.setScaleX(0.9f);
                    page.setTranslationY(pageOffset);
                }

            }
        });
        binding.pager.setPageTransformer(transformer);
        binding.pager.setAdapter(userAdapter);
        // The list is set after the adapter is attached, and the start page is chosen afterwards,
        // so setCurrentItem has items to move to.
        userAdapter.setList(guideData.getGuideMsg().getUsers());
        // With two or more users, the pager opens on the second one without animation, so a user
        // is also visible on the left.
        if (CollectionUtils2.isNotEmpty(guideData.getGuideMsg().getUsers()) && guideData.getGuideMsg().getUsers().size() > 1) {
            binding.pager.setCurrentItem(1, false);
        }
        // The button and content texts replace the layout's defaults only when the message
        // supplies a non-empty value.
        if (!TextUtils.isEmpty(guideData.getGuideMsg().getBtnName())) {
            binding.tvChat.setText(guideData.getGuideMsg().getBtnName());
        }
        if (!TextUtils.isEmpty(guideData.getGuideMsg().getContent())) {
            binding.tvChatThem.setText(guideData.getGuideMsg().getContent());
        }
    }

    /**
     * Packs the response into the arguments and shows the dialog; onViewCreated reads it back,
     * including after the fragment is recreated.
     */
    public static void show4(FragmentManager fragmentManager, GuideMsgResponse guideMsgResponse) {
        GuideBDialog dialog = new GuideBDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), guideMsgResponse);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

}
