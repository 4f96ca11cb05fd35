/*
 * Shows a full-screen preview of a box-task photo from a chat message, layered over three PAG
 * animations, with an emoji bar and a row of grouped quick comments. initData reads a
 * MediaMessage2 and an optional ShowBoxPhoto from the intent, then applyBackgroundColor builds the
 * PAG composition and starts the photo load. The animations, close icon and emoji bar appear only
 * once that bitmap arrives. When cached emojis exist, the IM message is found by uuid and its
 * quick comments are queried; the add and remove observers and QuickCommentQueryCallback keep
 * quickCommentWrappers in step with the server. Emoji and chip taps add or remove the current
 * user's comment, and finish posts a QuickCommentEvent when comments changed, then unregisters the
 * observers and the payment listener.
 */
package app.pelnovel;

import app.billing.BillingFacade;
import app.binding.PreviewBoxTaskReplyBinding;
import app.chats.adapter.EmojiAdapter;
import app.chats.adapter.QuickCommentAdapter;
import app.config3.StringTable;
import app.dialog.VipPurchaseDialog;
import app.event.QuickCommentEvent;
import image.ImageLoader;
import listener.SingleClickListener;
import app.main.MessageTextFormatter;
import app.main2.NayoApplication;
import app.preview.PreviewActivity2;
import decoding.DecoderHolder;
import app.target.ImageTarget;
import app.transition.ImageTransition;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.calvodor.nayo.enums.VipFromType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.model.QuickComment;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.JsonUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.MediaMessage2;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.HotInfoCacheHelper;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.PaymentHelper;
import com.calvodor.nayo.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;
import org.libpag.PAGView;

/**
 * 盒子任务图片预览，带 PAG 动画和快捷评论
 */
public class BoxTaskPreviewActivity extends BaseActivity<BasePresenter> implements Handler.Callback {
    /**
     * Built in initView on the main looper with this activity as callback; finish drops any
     * pending callbacks and messages on it.
     */
    public Handler handler;
    /**
     * Holds a color resource id, not a color value; PagAnimationListener compares it with black so
     * its background switch runs at most once.
     */
    public int bgColor = com.calvodor.nayo.R.color.black;
    public PreviewBoxTaskReplyBinding binding;
    public MediaMessage2 messageBean;
    /**
     * Kept as a field so finish can cancel the Glide load that feeds the photo into the PAG
     * composition.
     */
    public ImageTarget<Bitmap> imageTarget;
    /**
     * Set true only in onResourceReady; updateQuickCommentVisibility keeps the comment row hidden
     * until then.
     */
    public boolean photoReady = false;
    public EmojiAdapter emojiAdapter;
    /**
     * Backing list handed to EmojiAdapter; updateEmojis refills it in place so the adapter keeps
     * the same list reference.
     */
    public final ArrayList<QuickComment> emojiList = new ArrayList<>();
    public QuickCommentAdapter quickCommentAdapter;
    /**
     * One wrapper per distinct ext, shared with QuickCommentAdapter; rebuilt by
     * QuickCommentQueryCallback and patched by removeCommentObserver, each followed by
     * notifyDataSetChanged.
     */
    public final List<QuickCommentOptionWrapper> quickCommentWrappers = new ArrayList<>();
    /**
     * Set only after a successful add or remove; finish posts a QuickCommentEvent only when it is
     * true.
     */
    public boolean commentChanged = false;

    /**
     * Copied from messageBean.getMsgId(); both observers and the query callback drop anything
     * whose key uuid differs.
     */
    public String messageUuid;
    /**
     * Resolved by uuid in loadEmojisFromCache and null until then, so add, remove and the peer
     * lookups in the user info handler do nothing before it arrives.
     */
    public IMMessage message;
    /**
     * Optional; when present with isShow() false, the photo is blurred and tapping it opens
     * getGotoUrl() instead of the full preview.
     */
    public ChatMessage.ShowBoxPhoto showBoxPhoto;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, so null is returned.
        return null;
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; its root becomes the content view.
        binding = PreviewBoxTaskReplyBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        handler = new Handler(getMainLooper(), this);
        // Registered before the message is known; events are filtered by messageUuid, and the add
        // observer also waits for message to be set.
        observeQuickComments(true);

        binding.emojiList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Item animations are turned off, and the list stays hidden until onResourceReady shows
        // it.
        binding.emojiList.setItemAnimator(null);
        binding.emojiList.setVisibility(View.GONE);
        emojiAdapter = new EmojiAdapter(emojiList);
        binding.emojiList.setAdapter(emojiAdapter);

        binding.quickComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.quickComments.setItemAnimator(null);
        binding.quickComments.setVisibility(View.GONE);
        quickCommentAdapter = new QuickCommentAdapter(quickCommentWrappers);
        binding.quickComments.setAdapter(quickCommentAdapter);

        // Resolves names and avatars only for the signed-in account, from KeyValueStore, and for
        // the session peer, from messageBean; any other account gets null.
        quickCommentAdapter.setUserInfoHandler(new IChatUserInfoHandler() {
            @Override
            public String getUserAvatar(String account) {
                if (TextUtils.equals(account, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.KEY_USER_AVATAR);
                } else if (messageBean != null && message != null) {
                    if (TextUtils.equals(message.getSessionId(), account)) {
                        return messageBean.getOtherAvatar();
                    }
                }
                return null;
            }

            @Override
            public String getUserNick(String account) {
                if (TextUtils.equals(account, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.KEY_USER_NICK);
                } else if (messageBean != null && message != null) {
                    if (TextUtils.equals(message.getSessionId(), account)) {
                        return messageBean.getOtherNick();
                    }
                }
                return null;
            }
        });
        // An 800 ms debounce. On a chip with one option, the user's own option is removed, and an
        // option from the session peer is copied as the user's own comment with the same ext and
        // reply type.
        quickCommentAdapter.setOnItemClickListener(new ItemClickDebounceListener(800L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                QuickCommentOptionWrapper item = quickCommentAdapter.getItemOrNull(position);
                if (item == null) return;
                String myAccount = NIMClient.getCurrentAccount();
                List<QuickCommentOption> options = item.getQuickCommentList();
                if (options == null) return;
                if (options.size() == 1) {
                    String fromAccount = options.get(0).getFromAccount();
                    if (TextUtils.equals(fromAccount, myAccount)) {
                        removeQuickComment2(options.get(0));
                    } else if (message != null && TextUtils.equals(fromAccount, message.getSessionId())) {
                        addQuickComment2(options.get(0).getExt(), options.get(0).getReplyType());
                    }
                } else if (options.size() > 1) {
                    removeQuickComment2(options.get(0));
                }
            }
        });

        // Toggles the user's own comment for the tapped emoji, with a 1100 ms debounce. An empty
        // comment list means a plain add; otherwise every wrapper is scanned for an option with
        // the same ext, reply type and the signed-in account, which is removed if found and added
        // if not.
        emojiAdapter.setOnItemClickListener(new ItemClickDebounceListener(1100L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                QuickComment quickComment = emojiAdapter.getItemOrNull(position);
                if (quickComment == null) return;
                if (quickCommentWrappers.isEmpty()) {
                    addQuickComment2(quickComment.getEmoji(), quickComment.getReplyId());
                } else {
                    QuickCommentOption he = null;// 自己已添加的选项
                    for (QuickCommentOptionWrapper wrapper : quickCommentWrappers) {
                        if (wrapper == null || wrapper.getQuickCommentList() == null) continue;
                        for (QuickCommentOption option : wrapper.getQuickCommentList()) {
                            if (TextUtils.equals(option.getExt(), quickComment.getEmoji())
                                    && option.getReplyType() == quickComment.getReplyId()
                                    // 只能删除自己的
                                    && TextUtils.equals(option.getFromAccount(), NayoApplication.getInstance().getAccountId())) {
                                he = option;
                                break;
                            }
                        }
                    }
                    if (he != null) {// 删除自己的
                        removeQuickComment2(he);
                    } else {
                        addQuickComment2(quickComment.getEmoji(), quickComment.getReplyId());
                    }
                }
            }
        });
        // When showBoxPhoto marks the photo as not shown, the tap only opens its goto URL.
        // Otherwise the URL may be extended, and then either the VIP dialog or the full preview is
        // shown.
        binding.pagView3.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (messageBean == null) return;
                if (showBoxPhoto != null && !showBoxPhoto.isShow()) {
                    ChatNavigator.openUrl(BoxTaskPreviewActivity.this, showBoxPhoto.getGotoUrl(), false);
                    return;
                }
                String url = messageBean.getUrl();
                if (url != null) {
                    // For one fixed media type, MessageTextFormatter.appendDecoded builds an
                    // extended URL unless the URL already holds a fixed marker.
                    if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), messageBean.getMediaType())) {
                        if (!url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                            url = MessageTextFormatter.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{},
                                    new StringBuilder(url), url);
                        }
                    }
                }
                // A hot recipient account gets the VIP purchase dialog and this screen stays open;
                // any other account gets PreviewActivity2 with the single URL, and this screen
                // closes.
                if (HotInfoCacheHelper.INSTANCE.containsAccount(messageBean.getToAccount())) {
                    VipPurchaseDialog.showWithType(getSupportFragmentManager(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), VipFromType.BUYLIKE_CHATPAGE_TASKFANS_PHOTO.name(),
                            1);
                } else {
                    PreviewActivity2.startWithUrls(BoxTaskPreviewActivity.this, Collections.singletonList(url), 0);
                    finish();
                }
            }
        });
        // pagView2 takes itself out of flRoot once its animation ends, unless the activity is
        // already destroyed.
        binding.pagView2.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
            }

            @Override
            public void onAnimationEnd(PAGView view) {
                if (!isDestroyed()) {
                    binding.flRoot.removeView(view);
                }
            }

            @Override
            public void onAnimationCancel(PAGView view) {
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
            }

            @Override
            public void onAnimationUpdate(PAGView view) {
            }
        });
        // Switches the background from black once pagView3 passes frame 25.
        binding.pagView3.addListener(new PagAnimationListener());
        binding.closeIcon.setOnClickListener((v) -> finish());
        // Hidden until the photo bitmap is ready in onResourceReady.
        binding.closeIcon.setVisibility(View.GONE);

        // Removed again in both finish and onDestroy, so a payment result cannot reach a closed
        // screen.
        PaymentHelper.addListener(finishListener);
    }

    @Override
    public void initData() {
        // Without the message extra there is nothing to show, so the screen closes at once.
        if (getIntent() == null || !getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            finish();
        } else {
            messageBean = (MediaMessage2) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (messageBean == null) {
                finish();
                return;
            }
            // The ShowBoxPhoto extra is optional and leaves showBoxPhoto null when absent.
            if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                showBoxPhoto = (ChatMessage.ShowBoxPhoto) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            }
            messageUuid = messageBean.getMsgId();
            // With an empty msgId neither emojis nor comments are loaded, message stays null, and
            // comment taps do nothing.
            if (!TextUtils.isEmpty(messageUuid)) {
                loadEmojisFromCache();
            }
            // Also builds the PAG composition and starts the photo load through setupPagAnimation.
            applyBackgroundColor();
        }

    }


    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The order matters: the Glide target is cleared only while the activity is not destroyed,
     * because Glide.with rejects a destroyed activity. The event is posted before the query
     * callback is detached, and super.finish runs last.
     */
    @Override
    public void finish() {
        // finish方法被重写
        if (imageTarget != null && !isDestroyed()) {
            com.bumptech.glide.Glide.with(this)
                    .clear(imageTarget);
        }
        handler.removeCallbacksAndMessages(null);
        observeQuickComments(false);
        if (commentChanged) {// 改变过评论
            if (!TextUtils.isEmpty(messageUuid)) {
                // Posted with a 50 ms delay and carrying the uuid and the current wrapper list, so
                // other screens can update that message's comments.
                EventBus.sendEventDelay(new QuickCommentEvent(messageUuid, quickCommentWrappers), 50L);
            }
        }
        if (queryFuture != null) {
            // Detaches the latest pending query so a late result does not rebuild lists for a
            // closing screen.
            queryFuture.setCallback(null);
        }
        PaymentHelper.removeListener(finishListener);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Repeats the unregistering for destruction that does not pass through this class's
        // finish.
        observeQuickComments(false);
        PaymentHelper.removeListener(finishListener);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Returning false marks every message as not handled here.
        return false;
    }

    private void applyBackgroundColor() {
        // Sets bgColor to the purple resource before the animations start, so the frame-25 check
        // in PagAnimationListener no longer matches black afterwards.
        this.bgColor = com.calvodor.nayo.R.color.color_871dd6;
        binding.flRoot.setBackgroundResource(this.bgColor);
        setupPagAnimation();
    }

    private void setupPagAnimation() {
        binding.pagView1.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // A repeat count of 0, which PAG treats as looping without end.
        binding.pagView1.setRepeatCount(0);
        binding.pagView2.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // The composition is loaded from assets. Image slot 0 receives a 1x1 transparent bitmap
        // unless the media type matches a fixed value, and image slot 1 receives the photo later
        // in onResourceReady.
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (messageBean == null || !TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), messageBean.getMediaType())) {
            // 用 1x1 透明图替换占位图
            ColorDrawable colorDrawable = new ColorDrawable();
            colorDrawable.setBounds(0, 0, 1, 1);
            colorDrawable.setColor(0x00000000);
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            colorDrawable.draw(canvas);
            pagFile.replaceImage(0, PAGImage.FromBitmap(bitmap));
        }
        // isHot controls both the hot tip and the blur applied below.
        boolean isHot = HotInfoCacheHelper.INSTANCE.containsAccount(messageBean.getToAccount());
        binding.hotTip.setVisibility(isHot ? View.VISIBLE : View.GONE);
        PAGText pagText = pagFile.getTextData(0);
        if (pagText != null) {
            // Replaces text slot 0 with a single space, which blanks the template text.
            pagText.text = " ";
            pagFile.replaceText(0, pagText);
        }
        binding.taskContent.setText(messageBean.getDesc());
        binding.pagView3.setComposition(pagFile);
        // Runs when the bitmap arrives. It puts the photo into image slot 1, marks photoReady,
        // sets pagView3 to half progress, plays all three views at full alpha, swaps the task info
        // for the task content, and reveals the emoji bar and, if comments exist, the comment row.
        imageTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                if (binding.pagView3.getComposition() instanceof PAGFile) {
                    ((PAGFile) binding.pagView3.getComposition()).replaceImage(1, PAGImage.FromBitmap(resource));
                }
                BoxTaskPreviewActivity.this.photoReady = true;
                binding.pagView3.setProgress(0.5);
                binding.pagView3.setVisibility(View.VISIBLE);
                binding.closeIcon.setVisibility(View.VISIBLE);
                binding.taskInfo.setVisibility(View.GONE);
                binding.taskContent.setVisibility(View.VISIBLE);
                binding.pagView1.setAlpha(1.0F);
                binding.pagView1.play();
                binding.pagView2.setAlpha(1.0F);
                binding.pagView2.play();
                binding.pagView3.setAlpha(1.0F);
                binding.pagView3.play();
                bgColor = com.calvodor.nayo.R.color.color_871dd6;
                binding.flRoot.setBackgroundResource(bgColor);
                binding.emojiList.setVisibility(View.VISIBLE);
                updateQuickCommentVisibility();
            }
        };
        // When the URL contains a fixed separator, only the part after its first occurrence is
        // kept. For example, "x<sep>y<sep>z" splits into three parts and keeps "y". split treats
        // the separator as a regular expression.
        String url = messageBean.getUrl();
        if (url != null) {
            if (url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                String[] s = url.split(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                if (s.length > 1) {
                    url = s[1];
                }
            }
        }
        // 热门账号或未展示的图片需要模糊
        BlurTransformation blurTransformation = null;
        // A blur of radius 25 with sampling 3 is applied to hot accounts and to photos marked as
        // not shown; otherwise null is passed and no blur is added.
        if (isHot || (showBoxPhoto != null && !showBoxPhoto.isShow())) {
            blurTransformation = new BlurTransformation(25, 3);
        }
        // Requests the bitmap at 800x800 into imageTarget and passes 8 dp converted to pixels
        // along with the optional blur.
        ImageLoader.loadBitmap(this, url, 800, 800, imageTarget,
                new com.bumptech.glide.load.resource.bitmap.DC2(DisplayUtils.dpToPx(this, 8f)), blurTransformation);
    }

    private void updateQuickCommentVisibility() {
        // The row needs both a non-empty comment list and a loaded photo; either one missing hides
        // it.
        if (quickCommentWrappers.isEmpty() || !photoReady) {
            binding.quickComments.setVisibility(View.GONE);
        } else {
            binding.quickComments.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same flag is used for both observers: true in initView, false in finish and onDestroy.
     */
    private void observeQuickComments(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeAddQuickComment(addCommentObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRemoveQuickComment(removeCommentObserver, register);
    }

    /**
     * Instead of patching the list, the add observer re-queries every comment of the message, and
     * it skips the query while message is still null.
     */
    public final Observer<HandleQuickCommentOption> addCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption handleQuickCommentOption) {
            if (handleQuickCommentOption.getKey() != null && TextUtils.equals(handleQuickCommentOption.getKey().getUuid(), messageUuid)) {
                if (message != null) {
                    queryQuickComments(Collections.singletonList(message));
                }
            }
        }
    };
    /**
     * Patches the list locally instead of re-querying. An option is dropped when its ext, reply
     * type and fromAccount all match the removed one, and a wrapper left empty is dropped too.
     * Both loops run backwards so removing by index skips no element.
     */
    public final Observer<HandleQuickCommentOption> removeCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption handleQuickCommentOption) {
            if (handleQuickCommentOption.getKey() != null && TextUtils.equals(handleQuickCommentOption.getKey().getUuid(), messageUuid)) {
                if (!quickCommentWrappers.isEmpty()) {
                    if (handleQuickCommentOption.getCommentOption() != null) {
                        QuickCommentOption removedCommentOption = handleQuickCommentOption.getCommentOption();
                        for (int i = quickCommentWrappers.size() - 1; i >= 0; i--) {
                            QuickCommentOptionWrapper wrapper = quickCommentWrappers.get(i);
                            if (wrapper.getQuickCommentList() != null) {
                                for (int j = wrapper.getQuickCommentList().size() - 1; j >= 0; j--) {
                                    QuickCommentOption item = wrapper.getQuickCommentList().get(j);
                                    if (TextUtils.equals(item.getExt(), removedCommentOption.getExt())
                                            && item.getReplyType() == removedCommentOption.getReplyType()
                                            && TextUtils.equals(item.getFromAccount(), removedCommentOption.getFromAccount())) {
                                        wrapper.getQuickCommentList().remove(j);
                                    }
                                }
                                if (wrapper.getQuickCommentList().isEmpty()) {
                                    quickCommentWrappers.remove(i);
                                }
                            }
                        }
                    }
                    quickCommentAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Holds the most recent query only; each queryQuickComments call overwrites it, so finish can
     * detach only the latest.
     */
    public InvocationFuture<List<QuickCommentOptionWrapper>> queryFuture = null;

    private void queryQuickComments(List<IMMessage> messages) {
        queryFuture = NIMClient.getService(MsgService.class).queryQuickComment(messages);
        // Results go through a static callback class that reaches this activity by its host field.
        queryFuture.setCallback(new QuickCommentQueryCallback(this));
    }

    /**
     * Removal uses the option's reply type and ext. On code 200 it marks the comments as changed
     * and re-queries; on failure it toasts the exception message, or a fixed text when there is
     * none.
     */
    private void removeQuickComment2(QuickCommentOption commentOption) {
        if (message == null) return;
        NIMClient.getService(MsgService.class).removeQuickComment(message, commentOption.getReplyType(), commentOption.getExt(), false, false,
                "", "", Collections.<String, Object>emptyMap()).setCallback(new RequestCallbackWrapper<Long>() {
            @Override
            public void onResult(int code, Long result, Throwable exception) {
                if (code == 200) {
                    commentChanged = true;
                    queryQuickComments(Collections.singletonList(message));
                } else {
                    if (exception == null || exception.getMessage() == null) {
                        ToastUtils.showToast(BoxTaskPreviewActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0);
                    } else {
                        ToastUtils.showToast(BoxTaskPreviewActivity.this, exception.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * The content string is both the comment ext and a later argument, with the stored nick
     * between them. On success, an incoming message is also reported through
     * Utils.reportMessageAttachment before the re-query.
     */
    private void addQuickComment2(String content, long replyType) {
        if (message == null) return;
        NIMClient.getService(MsgService.class).addQuickComment(message, replyType, content, true, false,
                KeyValueStore.getDefaultInstance().getString(StringTable.KEY_USER_NICK),
                content, Collections.<String, Object>emptyMap()).setCallback(new RequestCallbackWrapper<Long>() {
            @Override
            public void onResult(int code, Long result, Throwable exception) {
                if (code == 200) {
                    commentChanged = true;
                    if (message != null && message.getDirect() == MsgDirectionEnum.In) {
                        Utils.reportMessageAttachment(message.getSessionId(), message, content);
                    }
                    if (message != null) {
                        queryQuickComments(Collections.singletonList(message));
                    }
                } else {
                    if (exception == null || exception.getMessage() == null) {
                        ToastUtils.showToast(BoxTaskPreviewActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0);
                    } else {
                        ToastUtils.showToast(BoxTaskPreviewActivity.this, exception.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * The emoji set is parsed from JSON in KeyValueStore. Only a non-empty set leads to the uuid
     * lookup, so with no cached emojis, message, the comments and the emoji bar all stay empty.
     * The first matching message is used, and failures are ignored.
     */
    private void loadEmojisFromCache() {
        String str = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_QUICK_COMMENT_EMOJIS);
        if (!TextUtils.isEmpty(str)) {
            Type type = new TypeToken<List<QuickComment>>() {
            }.getType();
            List<QuickComment> cache = (List<QuickComment>) JsonUtils.getInstance().fromJsonType(str, type);
            if (!CollectionUtils2.isEmpty(cache)) {
                NIMClient.getService(MsgService.class).queryMessageListByUuid(Collections.singletonList(messageUuid))
                        .setCallback(new RequestCallback<List<IMMessage>>() {
                            public void onSuccess(List<IMMessage> messages) {
                                if (CollectionUtils2.isNotEmpty(messages)) {
                                    message = messages.get(0);
                                    queryQuickComments(messages);
                                    updateEmojis(cache);
                                }
                            }

                            public void onFailed(int code) {
                            }

                            public void onException(Throwable exception) {
                            }
                        });
            }
        }
    }

    private void updateEmojis(List<QuickComment> emojis) {
        // Clearing and refilling the same list keeps the adapter's reference valid.
        emojiList.clear();
        emojiList.addAll(emojis);
        emojiAdapter.notifyDataSetChanged();
    }

    public static void startFromActivity(Activity activity, MediaMessage2 message) {
        // Does nothing when either argument is null; otherwise the message is put under the fixed
        // extra key that initData reads.
        if (activity == null || message == null) return;
        Intent intent = new Intent(activity, BoxTaskPreviewActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        activity.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, MediaMessage2 message) {
        if (fragment == null || message == null) return;
        // Same as startFromActivity, but uses the fragment's context and starts through the
        // fragment.
        Intent intent = new Intent(fragment.getContext(), BoxTaskPreviewActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        fragment.startActivity(intent);
    }

    /**
     * Rebuilds the host's comment list from a query result, splitting each returned wrapper into
     * one wrapper per distinct ext.
     */
    public static class QuickCommentQueryCallback extends RequestCallbackWrapper<List<QuickCommentOptionWrapper>> {
        private final BoxTaskPreviewActivity host;

        public QuickCommentQueryCallback(BoxTaskPreviewActivity host) {
            this.host = host;
        }

        @Override
        public void onResult(int code, List<QuickCommentOptionWrapper> quickComments, Throwable exception) {
            // A non-200 code or a null result leaves the current list untouched.
            if (code != 200 || quickComments == null) {
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The list is cleared before the rebuild, and only wrappers whose key uuid equals
            // messageUuid are kept.
            host.quickCommentWrappers.clear();
            for (QuickCommentOptionWrapper wrapper : quickComments) {
                // 按 ext 分组，每组一个 wrapper
                ArrayList<QuickCommentOptionWrapper> newWrappers = new ArrayList<>();
                if (wrapper.getQuickCommentList() != null) {
                    List<QuickCommentOption> options = wrapper.getQuickCommentList();
                    // Sorting by ext places equal exts side by side, and a new group starts
                    // whenever the ext changes. For example, exts [b, a, b] sort to [a, b, b] and
                    // yield two wrappers, a with one option and b with two. Each option that
                    // follows one with a null ext starts a new group.
                    Collections.sort(options, QuickCommentQueryCallback::compareByExt);
                    String ext = null;
                    List<QuickCommentOption> group = null;
                    for (QuickCommentOption option : options) {
                        if (ext == null || !TextUtils.equals(option.getExt(), ext)) {
                            group = new ArrayList<>();
                            newWrappers.add(new QuickCommentOptionWrapper(wrapper.getKey(), group, wrapper.isModify(), wrapper.getTime()));
                            group.add(option);
                        } else {
                            group.add(option);
                        }
                        ext = option.getExt();
                    }
                }
                // Every new wrapper reuses the source key, modify flag and time, so the uuid check
                // applies to all of them.
                if (TextUtils.equals(host.messageUuid, wrapper.getKey().getUuid())) {
                    host.quickCommentWrappers.addAll(newWrappers);
                }
            }
            host.quickCommentAdapter.notifyDataSetChanged();
            // Called after the rebuild, so the row appears once comments exist and the photo is
            // ready.
            host.updateQuickCommentVisibility();
        }

        private static int compareByExt(QuickCommentOption o1, QuickCommentOption o2) {
            // An option with a null ext compares as equal to any other option.
            if (o1.getExt() == null || o2.getExt() == null) {
                return 0;
            }
            return o1.getExt().compareTo(o2.getExt());
        }
    }

    // 回调成功时关闭页面
    public final BillingFacade.PayParamsCallback finishListener = (success, params) -> {
        // Runs only on success. The isFinishing check keeps finish, and its event post, from
        // running twice.
        if (success) {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }
    };

    /**
     * Switches the background from black to purple once pagView3 reaches frame 25, and sets it
     * through runOnUiThread so the view changes on the UI thread.
     */
    public class PagAnimationListener implements PAGView.PAGViewListener {
        @Override
        public void onAnimationUpdate(PAGView pagView) {
            // Matches only while bgColor is still black, so the switch happens at most once; once
            // applyBackgroundColor has run, this is a no-op.
            if (pagView.currentFrame() >= 25L && bgColor == com.calvodor.nayo.R.color.black) {
                bgColor = com.calvodor.nayo.R.color.color_871dd6;
                runOnUiThread(() -> binding.flRoot.setBackgroundResource(bgColor));
            }
        }

        @Override
        public void onAnimationStart(PAGView pagView) {
        }

        @Override
        public void onAnimationEnd(PAGView pagView) {
        }

        @Override
        public void onAnimationCancel(PAGView pagView) {
        }

        @Override
        public void onAnimationRepeat(PAGView pagView) {
        }
    }
}
