/*
 * Shows the content of a BoxTaskMessage passed in the launch intent. initData reads the message,
 * parses its data JSON into attachment and, when its ext JSON holds a message uuid, tries to load
 * that IM message, its quick comments and the stored emoji list. refreshView either plays the
 * pagFirst intro with task info or goes straight to bindContent, which prepares the layered PAG
 * views and loads the attachment image into pagFourth. Taps on pagFourth first expand the box,
 * then act on the photo. Observers and QuickCommentCallback keep the shared quickComments list
 * current, and finish publishes it when it changed.
 */
package app.pelnovel;

import app.main.MessageTextFormatter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatUserInfoHandler;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.enums.VipFromType;
import com.calvodor.nayo.im.attachment.BoxTaskRespAttachment;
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
import com.calvodor.nayo.model.BoxTaskMessage;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.DbWriter;
import com.calvodor.nayo.utils.HotInfoCacheHelper;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.PaymentHelper;
import com.calvodor.nayo.utils.Utils;

import app.main2.NayoApplication;

import app.billing.BillingFacade;

import app.binding.BoxTaskReplyBinding;

import app.preview.PreviewActivity2;

import app.dialog.VipPurchaseDialog;

import app.event.QuickCommentEvent;

import app.chats.adapter.EmojiAdapter;
import app.chats.adapter.QuickCommentAdapter;

import app.config3.StringTable;

import image.ImageLoader;

import decoding.DecoderHolder;

import listener.SingleClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;
import org.libpag.PAGView;

import app.target.ImageTarget;

import app.transition.ImageTransition;

/**
 * 任务盲盒-回赞
 */

public class BoxTaskActivity extends BaseActivity<BasePresenter> implements Handler.Callback {
    /**
     * Starts the screen from an Activity, putting the message and the animation flag under decoded
     * extra keys; a null activity or bean makes it a no-op. No ShowBoxPhoto is passed, so
     * showBoxPhoto stays null and the second pagFourth tap treats the photo as showable.
     */
    public static void launch(Activity activity, BoxTaskMessage bean, boolean showAnim) {
        if (activity == null || bean == null) {
            return;
        }
        Intent intent = new Intent(activity, BoxTaskActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), showAnim);
        activity.startActivity(intent);
    }

    /**
     * Fragment launch with no ShowBoxPhoto extra.
     */
    public static void launchFromFragment(Fragment fragment, BoxTaskMessage bean, boolean showAnim) {
        launchWithPhoto(fragment, bean, showAnim, null);
    }

    /**
     * The ShowBoxPhoto extra is added only when non-null, and initData reads it only when the
     * intent carries that extra, so absent photo info leaves showBoxPhoto null.
     */
    public static void launchWithPhoto(Fragment fragment, BoxTaskMessage bean, boolean showAnim, ChatMessage.ShowBoxPhoto showBoxPhoto) {
        if (fragment == null || bean == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), BoxTaskActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), bean);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), showAnim);
        if (showBoxPhoto != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), showBoxPhoto);
        }
        fragment.startActivity(intent);
    }

    /**
     * Resource id of innerFrame's background. It starts as black and becomes R.color.color_871dd6
     * through AnimationFrameListener at frame 25, through refreshView when showAnim is false, or
     * when the image loads without animation; the black check in the listener relies on this
     * field.
     */
    public int bgColor = R.color.black;
    public BoxTaskReplyBinding binding;
    public BoxTaskMessage bean;
    public Handler handler;
    public BoxTaskRespAttachment attachment;
    public ImageTarget<Bitmap> imageTarget;
    public ChatMessage.ShowBoxPhoto showBoxPhoto;
    /**
     * True plays the pagFirst intro and task info first and waits for a tap; false opens directly
     * in the expanded state. initData reads it from the intent with true as the default.
     */
    public boolean showAnim = true;
    /**
     * Becomes true once the box content is showing. The first pagFourth tap sets it and later taps
     * open the photo; it also gates quickCommentList visibility.
     */
    public boolean expanded = false;
    public final ArrayList<QuickComment> emojis = new ArrayList<>();
    public EmojiAdapter emojiAdapter;
    /**
     * IM message that quick comments are attached to, filled by loadMessage on success. While it
     * is null, addComment and removeComment return without doing anything and the add observer
     * ignores events.
     */
    @Nullable
    public IMMessage currentMessage;
    /**
     * Uuid read from the bean's ext JSON. It filters observer events and query results to this
     * message and keys the QuickCommentEvent sent from finish.
     */
    @Nullable
    public String messageUuid;
    /**
     * Backs commentAdapter and is shared: QuickCommentCallback rebuilds it with one wrapper per
     * distinct ext, and removeCommentObserver prunes it in place.
     */
    public final List<QuickCommentOptionWrapper> quickComments = new ArrayList<>();
    public QuickCommentAdapter commentAdapter;
    /**
     * Set after a successful add or remove, so that finish knows to publish the current list.
     */
    public boolean commentsChanged = false;

    /**
     * An added comment on this message triggers a fresh query rather than a local insert, so the
     * per-ext grouping done by QuickCommentCallback is applied again.
     */
    public final Observer<HandleQuickCommentOption> addCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption commentOption) {
            if (commentOption.getKey() != null
                    && TextUtils.equals(commentOption.getKey().getUuid(), messageUuid)
                    && currentMessage != null) {
                queryQuickComments(Collections.singletonList(currentMessage));
            }
        }
    };

    /**
     * Removal is applied locally without a new query: every option matching the removed one on
     * ext, reply type and sender account is dropped, and any wrapper left empty is removed as
     * well.
     */
    public final Observer<HandleQuickCommentOption> removeCommentObserver = new Observer<HandleQuickCommentOption>() {
        @Override
        public void onEvent(HandleQuickCommentOption pair) {
            if (pair.getKey() != null
                    && TextUtils.equals(pair.getKey().getUuid(), messageUuid)
                    && !quickComments.isEmpty()) {
                if (pair.getCommentOption() != null) {
                    QuickCommentOption option = pair.getCommentOption();
                    // Both loops run backwards so that removing index i or j does not shift
                    // entries still to be visited. For wrappers [A, B] where B holds one matching
                    // option, j=0 removes it, B becomes empty and i=1 removes B, leaving [A].
                    for (int i = quickComments.size() - 1; i >= 0; i--) {
                        QuickCommentOptionWrapper wrapper = quickComments.get(i);
                        if (wrapper.getQuickCommentList() != null) {
                            for (int j = wrapper.getQuickCommentList().size() - 1; j >= 0; j--) {
                                QuickCommentOption commentOption = wrapper.getQuickCommentList().get(j);
                                if (TextUtils.equals(commentOption.getExt(), option.getExt())
                                        && commentOption.getReplyType() == option.getReplyType()
                                        && TextUtils.equals(commentOption.getFromAccount(), option.getFromAccount())) {
                                    wrapper.getQuickCommentList().remove(j);
                                }
                            }
                            if (wrapper.getQuickCommentList().isEmpty()) {
                                quickComments.remove(i);
                            }
                        }
                    }
                }
                // The adapter is notified even when the event carried no option, in which case the
                // list itself is unchanged.
                commentAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * No presenter is used.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Inflates the layout into the binding field that every other method reads its views from.
     */
    @Override
    public View createContentView() {
        binding = BoxTaskReplyBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    /**
     * Consumes no messages; the handler only runs postDelayed work, which finish clears.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    /**
     * Creates the main-thread handler, registers the quick comment observers and the payment
     * listener, and wires both horizontal lists and the PAG listeners. Both lists start hidden
     * until the box is expanded and data arrive.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        handler = new Handler(getMainLooper(), this);
        observeComments(true);
        binding.emojiList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.emojiList.setItemAnimator(null);
        binding.emojiList.setVisibility(View.GONE);
        emojiAdapter = new EmojiAdapter(emojis);
        binding.emojiList.setAdapter(emojiAdapter);
        binding.quickCommentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.quickCommentList.setItemAnimator(null);
        binding.quickCommentList.setVisibility(View.GONE);
        commentAdapter = new QuickCommentAdapter(quickComments);
        binding.quickCommentList.setAdapter(commentAdapter);
        // Removed again in finish and in onDestroy.
        PaymentHelper.addListener(dataListener);

        // Avatars and nicks resolve only for the current user (from KeyValueStore) and for the
        // session peer of currentMessage (from the bean); any other user id gets null.
        commentAdapter.setUserInfoHandler(new IChatUserInfoHandler() {
            @Override
            public String getUserAvatar(String userId) {
                if (TextUtils.equals(userId, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.selfAvatar);
                } else if (bean != null && currentMessage != null && TextUtils.equals(currentMessage.getSessionId(), userId)) {
                    return bean.getOtherAvatar();
                }
                return null;
            }

            @Override
            public String getUserNick(String userId) {
                if (TextUtils.equals(userId, NayoApplication.getInstance().getAccountId())) {
                    return KeyValueStore.getDefaultInstance().getString(StringTable.selfNick);
                } else if (bean != null && currentMessage != null && TextUtils.equals(currentMessage.getSessionId(), userId)) {
                    return bean.getOtherNick();
                }
                return null;
            }
        });
        // A chip with one option removes it when it is the current user's, or adds the same ext
        // and reply type when it is the peer's, echoing the peer's reaction. A chip with several
        // options calls removeComment with its first option. Taps within 800 ms are throttled.
        commentAdapter.setOnItemClickListener(new ItemClickDebounceListener(800L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                QuickCommentOptionWrapper item = commentAdapter.getItemOrNull(position);
                if (item == null) {
                    return;
                }
                String sid = NIMClient.getCurrentAccount();
                List<QuickCommentOption> options = item.getQuickCommentList();
                if (options == null) {
                    return;
                }
                if (options.size() == 1) {
                    QuickCommentOption option = options.get(0);
                    String from = option.getFromAccount();
                    if (TextUtils.equals(from, sid)) {
                        removeComment(option);
                    } else if (currentMessage != null && TextUtils.equals(from, currentMessage.getSessionId())) {
                        addComment(option.getExt(), option.getReplyType());
                    }
                } else if (options.size() > 1) {
                    removeComment(options.get(0));
                }
            }
        });

        // Toggles the current user's reaction. If quickComments holds an option matching the
        // emoji's text, reply id and the current account, that option is removed; otherwise, or
        // when the list is empty, the emoji is added. Tapping an emoji the user already sent
        // removes it.
        emojiAdapter.setOnItemClickListener(new ItemClickDebounceListener(1100L) {
            // 点击点赞
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                QuickComment emoji = emojiAdapter.getItemOrNull(position);
                if (emoji == null) {
                    return;
                }
                if (quickComments.isEmpty()) {
                    addComment(emoji.getEmoji(), emoji.getReplyId());
                } else {
                    QuickCommentOption removeOption = null;
                    for (QuickCommentOptionWrapper commentOptionWrapper : quickComments) {
                        if (commentOptionWrapper != null && commentOptionWrapper.getQuickCommentList() != null) {
                            for (QuickCommentOption quickCommentOption : commentOptionWrapper.getQuickCommentList()) {
                                if (TextUtils.equals(quickCommentOption.getExt(), emoji.getEmoji())
                                        && quickCommentOption.getReplyType() == emoji.getReplyId()
                                        && TextUtils.equals(quickCommentOption.getFromAccount(), NayoApplication.getInstance().getAccountId())) {
                                    removeOption = quickCommentOption;
                                    break;
                                }
                            }
                        }
                    }

                    if (removeOption != null) {
                        removeComment(removeOption);
                    } else {
                        addComment(emoji.getEmoji(), emoji.getReplyId());
                    }
                }
            }
        });
        // The first tap reveals the content: it stops and hides pagFirst, swaps task info for task
        // content, shows the close icon and emoji list, and plays pagSecond, pagThird and
        // pagFourth. Later taps act on the attachment photo, and only when attachment is set.
        binding.pagFourth.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (!expanded) {
                    expanded = true;
                    binding.pagFirst.setVisibility(View.INVISIBLE);
                    binding.pagFirst.stop();
                    binding.taskInfo.setVisibility(View.GONE);
                    binding.closeIcon.setVisibility(View.VISIBLE);
                    binding.taskContent.setVisibility(View.VISIBLE);
                    binding.pagSecond.setAlpha(1f);
                    binding.pagSecond.play();
                    binding.pagThird.setAlpha(1f);
                    binding.pagThird.play();
                    binding.pagFourth.setVisibility(View.VISIBLE);
                    binding.pagFourth.setAlpha(1f);
                    binding.pagFourth.play();
                    binding.emojiList.setVisibility(View.VISIBLE);
                    updateCommentVisibility();
                } else if (attachment != null) {
                    // A null showBoxPhoto counts as showable, so launches without photo info take
                    // the preview path.
                    if (showBoxPhoto == null || showBoxPhoto.isShow()) {
                        String photoUrl = attachment.getUrl();
                        if (photoUrl != null) {
                            // For the media type checked here, a url lacking the checked substring
                            // is rebuilt by MessageTextFormatter before it is used.
                            if (TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), attachment.getMediaType()) && !photoUrl.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                                StringBuilder builder = new StringBuilder(photoUrl);
                                photoUrl = MessageTextFormatter.format(DecoderHolder.Messages, new byte[]{}, new byte[]{}, builder, photoUrl);
                            }
                        }
                        // When the bean's target account is in HotInfoCacheHelper, a VIP purchase
                        // dialog opens instead of the preview. Otherwise the single photo opens in
                        // PreviewActivity2 at index 0 and this screen finishes.
                        if (HotInfoCacheHelper.INSTANCE.containsAccount(bean.getToAccount())) {
                            VipPurchaseDialog.showWithType(getSupportFragmentManager(),
                                    DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}),
                                    VipFromType.BUYLIKE_CHATPAGE_TASKFANS_PHOTO.name(), 1);
                        } else {
                            PreviewActivity2.startWithUrls(BoxTaskActivity.this,
                                    Collections.singletonList(photoUrl), 0);
                            finish();
                        }
                    } else {
                        // 打开web页查看拍照
                        ChatNavigator.openUrl(BoxTaskActivity.this, showBoxPhoto.getGotoUrl(), false);
                    }
                }
            }
        });
        // When pagThird finishes, pagThird itself and pagFirst are taken out of innerFrame. The
        // isDestroyed check keeps the callback from touching views after the activity is gone.
        binding.pagThird.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                if (!isDestroyed()) {
                    binding.innerFrame.removeView(pagView);
                    binding.innerFrame.removeView(binding.pagFirst);
                }
            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
        // Drives the one-time background switch while pagFourth plays.
        binding.pagFourth.addListener(new AnimationFrameListener(this));
        binding.closeIcon.setOnClickListener(v -> finish());
        // The close icon stays hidden until the box is expanded.
        binding.closeIcon.setVisibility(View.GONE);
    }

    /**
     * Without the message extra, or with a bean whose data is empty, the screen finishes at once.
     * JSON parse failures are swallowed: attachment keeps whatever parseData set before the
     * failure, and messageUuid may stay unset, so no message or quick comments are loaded.
     */
    @Override
    public void initData() {
        if (getIntent() == null || !getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            finish();
            return;
        }
        bean = (BoxTaskMessage) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (bean == null || TextUtils.isEmpty(bean.getData())) {
            finish();
            return;
        }
        if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            showBoxPhoto = (ChatMessage.ShowBoxPhoto) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        String str = bean.getData();
        attachment = new BoxTaskRespAttachment();
        try {
            JSONObject jsonObject = new JSONObject(str);
            attachment.parseData(jsonObject);
        } catch (Exception ignored) {
        }
        String source = bean.getExt();
        if (!TextUtils.isEmpty(source)) {
            try {
                JSONObject jsonObject = new JSONObject(source);
                messageUuid = jsonObject.optString(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(messageUuid)) {
                    // Reached only with a non-empty uuid, so loadMessage always queries a real id.
                    loadMessage();
                }
            } catch (Exception ignored) {
            }
        }
        // Read before refreshView, which branches on it.
        showAnim = getIntent().getBooleanExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), true);
        refreshView();
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * For an animated open of a reply not sent by the current user, DbWriter.removeBookmark runs
     * 500 ms later on the handler. finish clears pending handler work, so leaving within that
     * window cancels it; the post repeats on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (showAnim && !bean.isSelfReply()) {
            handler.postDelayed(() -> DbWriter.removeBookmark(BoxTaskActivity.this, bean), 500);
        }
    }

    /**
     * Tears down before the normal finish: it cancels the image load, drops pending handler work,
     * unregisters the observers and the payment listener, and detaches the query callback so
     * QuickCommentCallback no longer updates this screen.
     */
    @Override
    public void finish() {
        // Glide rejects requests for a destroyed activity, so the clear is skipped once destroyed.
        if (imageTarget != null && !isDestroyed()) {
            com.bumptech.glide.Glide.with(this).clear(imageTarget);
        }
        handler.removeCallbacksAndMessages(null);
        observeComments(false);
        if (commentsChanged && !TextUtils.isEmpty(messageUuid)) {
            // Published 50 ms later, only after a successful add or remove and only when a uuid
            // exists.
            EventBus.sendEventDelay(new QuickCommentEvent(messageUuid, quickComments), 50);
        }
        if (queryFuture != null) {
            queryFuture.setCallback(null);
        }
        PaymentHelper.removeListener(dataListener);
        super.finish();
    }

    /**
     * Repeats the unregistering from finish for destruction that does not pass through finish.
     */
    @Override
    public void onDestroy() {
        observeComments(false);
        PaymentHelper.removeListener(dataListener);
        super.onDestroy();
    }

    /**
     * Prepares the expanded view. pagSecond and pagThird get asset paths, and a composition loaded
     * from assets is adjusted and set on pagFourth, whose image slot 1 later receives the
     * attachment bitmap through imageTarget.
     */
    private void bindContent() {
        binding.pagSecond.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagSecond.setRepeatCount(0);
        binding.pagThird.setPath(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Unless the attachment's media type matches the checked value, image slot 0 is filled
        // with a 1x1 transparent bitmap, which blanks that layer.
        if (attachment == null || !TextUtils.equals(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), attachment.getMediaType())) {
            ColorDrawable drawable = new ColorDrawable();
            drawable.setBounds(0, 0, 1, 1);
            drawable.setColor(Color.TRANSPARENT);
            Bitmap defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(defaultBitmap);
            drawable.draw(canvas);
            pagFile.replaceImage(0, PAGImage.FromBitmap(defaultBitmap));
        }
        boolean isTaskFan = HotInfoCacheHelper.INSTANCE.containsAccount(bean.getToAccount());
        // hotTip shows only when the target account is in HotInfoCacheHelper and the screen opened
        // without animation.
        binding.hotTip.setVisibility(isTaskFan && !showAnim ? View.VISIBLE : View.GONE);
        // Text slot 0 is set to a single space, which blanks the text while keeping the layer.
        PAGText text = pagFile.getTextData(0);
        if (text != null) {
            text.text = " ";
            pagFile.replaceText(0, text);
        }
        binding.taskContent.setText(attachment.getDesc());
        binding.pagFourth.setComposition(pagFile);
        BlurTransformation blurTransformation = null;
        // The loaded bitmap fills image slot 1 of pagFourth's composition. With showAnim the box
        // then waits for the user's tap; otherwise it opens expanded directly, seeking pagFourth
        // to progress 0.5 before playing and setting the final background.
        imageTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                if (binding.pagFourth.getComposition() instanceof PAGFile) {
                    ((PAGFile) binding.pagFourth.getComposition()).replaceImage(1, PAGImage.FromBitmap(bitmap));
                }
                if (showAnim) {
                    return;
                }
                expanded = true;
                binding.pagFourth.setProgress(0.5d);
                binding.pagFourth.setVisibility(View.VISIBLE);
                binding.pagFirst.setVisibility(View.INVISIBLE);
                binding.closeIcon.setVisibility(View.VISIBLE);
                binding.taskInfo.setVisibility(View.GONE);
                binding.taskContent.setVisibility(View.VISIBLE);
                binding.pagSecond.setAlpha(1f);
                binding.pagSecond.play();
                binding.pagThird.setAlpha(1f);
                binding.pagThird.play();
                binding.pagFourth.setAlpha(1f);
                binding.pagFourth.play();
                bgColor = R.color.color_871dd6;
                binding.innerFrame.setBackgroundResource(bgColor);
                binding.emojiList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        String url = attachment.getUrl();
        // When the url contains the checked separator, the second piece of the split is loaded:
        // pieces [p0, p1, p2] load p1. With a single piece the url is kept as it is.
        if (url != null && url.contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            String[] temp = url.split(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (temp.length > 1) {
                url = temp[1];
            }
        }
        // The image is blurred (radius 25, sampling 3) for a hot account opened without animation,
        // or when showBoxPhoto says the photo must not be shown.
        if ((isTaskFan && !showAnim) || (showBoxPhoto != null && !showBoxPhoto.isShow())) {
            blurTransformation = new BlurTransformation(25, 3);
        }
        // Loaded at 800x800 with DC2 built from 8 dp converted to pixels, plus the blur when one
        // was chosen; a null blur adds no blurring.
        ImageLoader.load(this, url, 800, 800, imageTarget,
                new com.bumptech.glide.load.resource.bitmap.DC2(DisplayUtils.dpToPx(this, 8.0f)), blurTransformation);
    }

    /**
     * Without animation it sets the final background and goes straight to bindContent. With
     * animation it shows the task info panel (nick, title, icon) and plays pagFirst once, then
     * still calls bindContent so the expanded layers are ready for the first tap.
     */
    private void refreshView() {
        if (!showAnim) {
            bgColor = R.color.color_871dd6;
            binding.innerFrame.setBackgroundResource(bgColor);
            bindContent();
            return;
        }
        binding.taskInfo.setVisibility(View.VISIBLE);
        binding.taskContent.setVisibility(View.GONE);
        UserInfo userInfo = UserInfoProvider.getUserInfo(bean.getToAccount(), true);
        // The nick starts from a decoded default, switches to another decoded default when the
        // attachment's sex is FEMALE, and is replaced by the IM user's name when that user info is
        // available.
        String otherNick = DecoderHolder.Messages.decode(new byte[]{14, -53}, new byte[]{});
        if (TextUtils.equals(attachment.getSex(), SexType.FEMALE.name())) {
            otherNick = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        }
        if (userInfo != null) {
            otherNick = userInfo.getName();
        }
        binding.contentInfo.setText(new StringBuilder(String.valueOf(otherNick)).append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString());
        binding.taskName.setText(attachment.getTitle());
        ImageLoader.load(binding.taskIcon, attachment.getIcon(), 0, 0);
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagFirst.setComposition(pagFile);
        binding.pagFirst.setRepeatCount(0);
        binding.pagFirst.play();
        bindContent();
    }

    /**
     * Latest pending quick-comment query; finish clears its callback so a late result is not
     * applied to this screen.
     */
    public InvocationFuture<List<QuickCommentOptionWrapper>> queryFuture = null;

    /**
     * Needs a non-empty emoji list stored under quickCommentEmojis; without one nothing is
     * queried, so currentMessage stays null and reacting stays disabled. On success the first
     * message returned for messageUuid becomes currentMessage, its quick comments are queried and
     * the stored emojis fill the emoji list; failures are ignored.
     */
    public final void loadMessage() {
        String json = KeyValueStore.getDefaultInstance().getString(StringTable.quickCommentEmojis);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Type type = new TypeToken<List<QuickComment>>() {
        }.getType();
        List<QuickComment> temp = (List<QuickComment>) JsonUtils.getInstance().fromJsonType(json, type);
        if (CollectionUtils2.isEmpty(temp)) {
            return;
        }
        NIMClient.getService(MsgService.class).queryMessageListByUuid(Collections.singletonList(messageUuid)).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                if (CollectionUtils2.isNotEmpty(param)) {
                    currentMessage = param.get(0);
                    queryQuickComments(param);
                    updateEmojis(temp);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Each call replaces queryFuture, and the results go to QuickCommentCallback, which rebuilds
     * quickComments and updates the list.
     */
    public final void queryQuickComments(List<IMMessage> param) {
        queryFuture = NIMClient.getService(MsgService.class).queryQuickComment(param);
        queryFuture.setCallback(new QuickCommentCallback(this));
    }

    /**
     * True registers both observers and false unregisters them; initView, finish and onDestroy
     * call it.
     */
    public final void observeComments(boolean observe) {
        NIMClient.getService(MsgServiceObserve.class).observeAddQuickComment(addCommentObserver, observe);
        NIMClient.getService(MsgServiceObserve.class).observeRemoveQuickComment(removeCommentObserver, observe);
    }

    /**
     * The comment list shows only when the box is expanded and there is at least one comment.
     */
    public final void updateCommentVisibility() {
        if (!quickComments.isEmpty() && expanded) {
            binding.quickCommentList.setVisibility(View.VISIBLE);
        } else {
            binding.quickCommentList.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the quick comment with the option's reply type and ext from currentMessage. Code 200
     * marks commentsChanged and queries again; any other code shows the exception's message or a
     * decoded fallback toast.
     */
    public final void removeComment(QuickCommentOption pair) {
        if (currentMessage == null) {
            return;
        }
        NIMClient.getService(MsgService.class).removeQuickComment(currentMessage,
                pair.getReplyType(),
                pair.getExt(),
                false,
                false,
                "",
                "",
                Collections.emptyMap()).setCallback(new RequestCallbackWrapper<Long>() {
            @Override
            public void onResult(int code, Long result, Throwable exception) {
                if (code != 200) {
                    if (exception != null && exception.getMessage() != null) {
                        ToastUtils.showToast(BoxTaskActivity.this, exception.getMessage(), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.showToast(BoxTaskActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                    }
                } else {
                    commentsChanged = true;
                    queryQuickComments(Collections.singletonList(currentMessage));
                }
            }
        });
    }

    /**
     * Adds a quick comment with the emoji as ext and the user's stored nick. On success it marks
     * commentsChanged, reports the emoji through Utils.reportMessageAttachment only for incoming
     * messages, and queries again so the grouped list refreshes; failures toast as in
     * removeComment.
     */
    public final void addComment(String emoji, long replyType) {
        if (currentMessage == null) {
            return;
        }
        String selfNick = KeyValueStore.getDefaultInstance().getString(StringTable.selfNick);
        NIMClient.getService(MsgService.class).addQuickComment(currentMessage,
                replyType,
                emoji,
                true,
                false,
                selfNick,
                emoji,
                Collections.emptyMap()).setCallback(new RequestCallbackWrapper<Long>() {
            @Override
            public void onResult(int code, Long result, Throwable exception) {
                if (code != 200) {
                    if (exception != null && exception.getMessage() != null) {
                        ToastUtils.showToast(BoxTaskActivity.this, exception.getMessage(), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.showToast(BoxTaskActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                    }
                } else {
                    commentsChanged = true;
                    if (currentMessage != null && currentMessage.getDirect() == MsgDirectionEnum.In) {
                        Utils.reportMessageAttachment(currentMessage.getSessionId(), currentMessage, emoji);
                    }
                    if (currentMessage != null) {
                        queryQuickComments(Collections.singletonList(currentMessage));
                    }
                }
            }
        });
    }

    /**
     * Replaces the contents in place, keeping the list instance that emojiAdapter was built with.
     */
    public final void updateEmojis(List<QuickComment> temp) {
        emojis.clear();
        emojis.addAll(temp);
        emojiAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the screen when a payment reports success, unless it is already finishing or
     * destroyed; registered with PaymentHelper in initView.
     */
    public final BillingFacade.PayParamsCallback dataListener = (ok, data) -> {
        if (ok) {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }
    };
}
