/*
 * Runs the full-screen "match found" dialog, which layers PAG animations. A background animation
 * carries the matching text. An intro animation is filled with shuffled local pictures and
 * avatars. A follow-up animation in pagViewSuc is played after the intro ends when a partner
 * account id exists. show packs MatchData into the arguments, and onViewCreated reads it back,
 * dismisses if it is missing, and then sets up compositions, images, listeners and buttons in that
 * order. The dialog opens non-cancelable with its title hidden, and AnimationFrameListener later
 * reveals the controls through mainHandler. Registration with NotificationGuideQueue runs from
 * onCreate to onDismiss.
 */
package guide;

import app.util.ListUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogChatGuideHBinding;
import listener.SingleClickListener;
import app.dialog.CustomAlertDialog2;
import app.event.BareEvent2;
import image.ImageLoader;
import app.main2.NayoApplication;
import app.target.ImageTarget;
import decoding.DecoderHolder;
import app.transition.ImageTransition;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.model.MatchData;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.SpanTextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;
import org.libpag.PAGView;

/**
 * 匹配成功弹窗
 */
public class MatchDialogFragment extends BaseDialogFragment<BasePresenter> {


    /**
     * inflateView assigns this. AnimationFrameListener's posted task and the asynchronous image
     * callbacks read it later.
     */
    public DialogChatGuideHBinding binding;
    /**
     * This is read back from the arguments in onViewCreated. It stays null when show received
     * none, and then the dialog closes before any setup.
     */
    public MatchData matchData;
    /**
     * This handler is tied to the main looper. AnimationFrameListener posts view changes through
     * it, and onDismiss removes every pending post so none runs after the dialog is gone.
     */
    public Handler mainHandler;


    /**
     * The data is put in the bundle only when it is non-null. An empty bundle still makes
     * onViewCreated find nothing and dismiss. The key has to match the one onViewCreated looks up.
     */
    public static void show(FragmentManager fragmentManager, MatchData matchData) {
        MatchDialogFragment chatGuideDialog = new MatchDialogFragment();
        Bundle bundle = new Bundle();
        if (matchData != null)
            bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), matchData);
        chatGuideDialog.setArguments(bundle);
        chatGuideDialog.show(fragmentManager, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing attachToParent as false leaves adding the root view to the dialog framework.
        binding = DialogChatGuideHBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog registers with the guide queue before the base onCreate runs. onDismiss
        // removes the registration again.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pending frame-listener posts are dropped first, so they cannot touch the binding after
        // dismissal.
        mainHandler.removeCallbacksAndMessages(null);
        NotificationGuideQueue.removeDialog(this);
        // showNext is called only after this instance has been removed from the queue.
        NotificationGuideQueue.showNext();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * These are thirty local picture resources, used when isMale() returns true. onViewCreated
     * shuffles this array in place and uses its first six entries for the intro. Entry 1 is used
     * again by loadAvatars.
     */
    public final Integer[] imageResIds = new Integer[]{
            R.mipmap.p, R.mipmap.p1, R.mipmap.p2, R.mipmap.p3, R.mipmap.p4,
            R.mipmap.p5, R.mipmap.p6, R.mipmap.p7, R.mipmap.p8, R.mipmap.p9,
            R.mipmap.p10, R.mipmap.p11, R.mipmap.p12, R.mipmap.p13, R.mipmap.p14,
            R.mipmap.p15, R.mipmap.p16, R.mipmap.p17, R.mipmap.p18, R.mipmap.p19,
            R.mipmap.p20, R.mipmap.p21, R.mipmap.p22, R.mipmap.p23, R.mipmap.p24,
            R.mipmap.p25, R.mipmap.p26, R.mipmap.p27, R.mipmap.p28, R.mipmap.p29

    };


    /**
     * These thirty resources are used instead when isMale() returns false. The in-place shuffle
     * and the way entries are picked are the same as for imageResIds.
     */
    public final Integer[] altImageResIds = new Integer[]{
            R.mipmap.pm01, R.mipmap.pm02, R.mipmap.pm03, R.mipmap.pm04, R.mipmap.pm05,
            R.mipmap.pm06, R.mipmap.pm07, R.mipmap.pm08, R.mipmap.pm09, R.mipmap.pm10,
            R.mipmap.pm11, R.mipmap.pm12, R.mipmap.pm13, R.mipmap.pm14, R.mipmap.pm15,
            R.mipmap.pm16, R.mipmap.pm17, R.mipmap.pm18, R.mipmap.pm19, R.mipmap.pm20,
            R.mipmap.pm21, R.mipmap.pm22, R.mipmap.pm23, R.mipmap.pm24, R.mipmap.pm25,
            R.mipmap.pm26, R.mipmap.pm27, R.mipmap.pm28, R.mipmap.pm29, R.mipmap.pm30
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is created before the null-data check because the dismiss just below leads
        // to onDismiss, which needs a handler to clear.
        mainHandler = new Handler(Looper.getMainLooper());
        if (getArguments() != null) {
            if (getArguments().containsKey(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})))
                matchData = (MatchData) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // Without match data there is nothing to fill in, so the dialog closes and all setup is
        // skipped.
        if (matchData == null) {
            dismissAllowingStateLoss();
            return;
        }

        final List<Integer> shuffledList;

        if (!NayoApplication.getInstance().isMale()) {

            // Arrays.asList writes through to the field's array. Shuffling the list therefore
            // reorders imageResIds or altImageResIds itself. Shuffling is allowed on this
            // fixed-size list.
            shuffledList = Arrays.asList(altImageResIds);
        } else {
            shuffledList = Arrays.asList(imageResIds);
        }
        Collections.shuffle(shuffledList);

        // This keeps the title below the status bar by copying the system-bar top inset into
        // rlTitle's top margin. The insets are returned as they are, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rlTitle.getLayoutParams();
                params.topMargin = systemBars.top;
                return insets;
            }
        });

        // This is the background animation. Its asset name comes from the decoder.
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.pagBg.setComposition(pagFile);
        binding.pagBg.setScaleMode(3);


        // A global BareEvent2(0) is sent only when a partner account id exists.
        if (!TextUtils.isEmpty(matchData.getOtherAccountId())) {
            EventBus.sendEventGlobal(new BareEvent2(0));

        }

        // 设置匹配中文本
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})));
        CharSequence matchText = SpanTextUtils.buildSpannedText(matchData.getMatchIngText(),
                false, colorSpan);
        // 更新PAG文件中的文本
        PAGText textData = pagFile.getTextData(0);
        // Text layer 0 of the background gets the matching text. If one decoded substring occurs
        // in it, every occurrence is replaced by another decoded string; otherwise the text is
        // used unchanged. replaceText then writes the edited PAGText back into the file.
        textData.text = matchText.toString().indexOf(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) > -1 ?
                matchText.toString().replace
                        (DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : matchText.toString();
        pagFile.replaceText(0, textData);


        // 设置匹配图片
        PAGFile matchDialog = PAGFile.Load(getContext().getAssets(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        // These are the picture slots in the intro composition. Shuffled entry i goes to slot
        // imageIndexes[i]: for example, entry 2 fills slot 3 and entry 5 fills slot 9. Slots 8 and
        // 10 are filled later with avatars.
        int[] imageIndexes = {0, 1, 3, 6, 7, 9};
        for (int i = 0; i < imageIndexes.length; i++) {
            // Each bitmap is decoded synchronously on the main thread from its resource.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    shuffledList.get(i));
            matchDialog.replaceImage(imageIndexes[i], PAGImage.FromBitmap(bitmap));
        }
        // pagView plays the intro, and its end listener below switches to pagViewSuc.
        binding.pagView.setComposition(matchDialog);
        binding.pagView.setScaleMode(3);


        // Both animations start before any avatar arrives. The avatar callbacks later swap images
        // into these compositions while they play.
        binding.pagBg.play();
        binding.pagView.play();

        // pagViewSuc must hold a composition before loadAvatars and the image callbacks run,
        // because they place images into whatever pagViewSuc holds. With no partner id the default
        // composition is used; otherwise the matched-text one is used.
        if (TextUtils.isEmpty(matchData.getOtherAccountId())) {
            loadDefaultComposition();
        } else {
            showMatchText();
        }
        // The user's own avatar is loaded at 360×360 with a center crop. It goes to slot 0 of the
        // default composition or slot 1 of the matched one, and always to slot 10 of the intro.
        // Any view whose composition is not a PAGFile is skipped.
        ImageLoader.loadBitmap(getContext(), matchData.getMyAvatarGif(),
                360, 360, new ImageTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                                PAGComposition pagView = binding.pagViewSuc.getComposition();
                                // 检查composition类型并进行替换
                                if (pagView instanceof PAGFile) {
                                    if (TextUtils.isEmpty(matchData.getOtherAccountId())) {
                                        ((PAGFile) pagView).replaceImage(0, PAGImage.FromBitmap(resource));
                                    } else {
                                        ((PAGFile) pagView).replaceImage(1, PAGImage.FromBitmap(resource));
                                    }
                                }
                                PAGComposition pagView2 = binding.pagView.getComposition();
                                if (pagView2 instanceof PAGFile) {
                                    ((PAGFile) pagView2).replaceImage(10, PAGImage.FromBitmap(resource));
                                }
                            }

                        },
                new CenterCrop());


        // 加载对方的头像
        loadAvatars(shuffledList);


        // 添加动画监听器以检测动画结束
        binding.pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
            }

            // When the intro finishes it is hidden. pagViewSuc is made visible and played here
            // only when a partner id exists.
            @Override
            public void onAnimationEnd(PAGView view) {
                binding.pagView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(matchData.getOtherAccountId())) {
                    binding.pagViewSuc.setVisibility(View.VISIBLE);
                    binding.pagViewSuc.play();
                }
            }

            @Override
            public void onAnimationCancel(PAGView view) {
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {
            }
        });

        // 动画播放到指定帧后显示标题和按钮
        binding.pagViewSuc.addListener(new AnimationFrameListener(this));
        // The chat button label, the remaining count and the sub-button label all come straight
        // from matchData.
        binding.tvChatBtn.setText(matchData.getBtnName());

        // Locale.ENGLISH keeps the formatted number in ASCII digits whatever the device locale is.
        // The format pattern comes from the decoder.
        binding.tvCountLeft.setText(String.format(Locale.ENGLISH, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), matchData.getLeftNum()));
        binding.tvSubBtn.setText(matchData.getSubBtnName());

        // 默认确保在背景和动画播放完成之前不显示文本和按钮
        binding.rlTitle.setVisibility(View.GONE);


        // 控制 rematch 按钮显隐
        if (TextUtils.isEmpty(matchData.getSubBtnName()) && TextUtils.isEmpty(matchData.getSubBtnSubName())) {
            // The rematch row is hidden only when both the sub-button name and its sub name are
            // empty. A single non-empty value keeps it visible.
            binding.llRematch.setVisibility(View.GONE);
        } else {
            binding.llRematch.setVisibility(View.VISIBLE);
        }

        // A backType of exactly 1 shows the close text, and any other value hides it. helpType
        // controls tvRight the same way.
        if (matchData.getBackType() == 1) {
            binding.tvClose.setVisibility(View.VISIBLE);
        } else {
            binding.tvClose.setVisibility(View.GONE);
        }
        if (matchData.getHelpType() == 1) {
            binding.tvRight.setVisibility(View.VISIBLE);
        } else {
            binding.tvRight.setVisibility(View.GONE);
        }


        // The chat opens with the partner id and btnFrom before the dismiss call, while
        // getActivity() is still available. The listener is built with 300L.
        binding.tvChatBtn.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                if (matchData != null) {
                    ChatNavigator.openChat(getActivity(), matchData.getOtherAccountId(), matchData.getBtnFrom());
                }
                dismissAllowingStateLoss();
            }
        });
        // The sub-button URL opens with false as the last argument, and the dialog closes
        // afterwards.
        binding.tvSubBtn.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                if (matchData != null) {
                    ChatNavigator.openUrl(getActivity(), matchData.getSubBtnGotoUrl(), false);
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvRight.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                // The help button shows a closable alert with a fixed tip image. It is hosted in
                // the child fragment manager, so it belongs to this dialog.
                PopupDialogInfo popupDialogInfo = new PopupDialogInfo.Builder()
                        .setCanClose(true)
                        .setImageRes(R.mipmap.icon_match_tip_content)
                        .build();
                CustomAlertDialog2.show(getChildFragmentManager(), popupDialogInfo);
            }
        });

        // The close text uses the no-argument SingleClickListener constructor, unlike the three
        // buttons above that pass 300L. It only dismisses.
        binding.tvClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

    }

    /**
     * This loads the composition used when there is no partner id. onViewCreated calls it before
     * loadAvatars, which then places the local picture into it.
     */
    public final void loadDefaultComposition() {
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.pagViewSuc.setComposition(pagFile);
        binding.pagViewSuc.setScaleMode(3);
    }

    /**
     * This fills the partner slots and depends on pagViewSuc already holding its composition.
     */
    public final void loadAvatars(final List<Integer> shuffledList) {

        // With no partner id, shuffled entry 1 (the same picture as intro slot 1) is decoded
        // locally. It goes into slot 1 of the default composition and slot 8 of the intro, and the
        // method returns without any network load.
        if (TextUtils.isEmpty(matchData.getOtherAccountId())) {
            int index = ListUtils.get(shuffledList, 1);
            // 本地加载
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), index);
            PAGComposition pagView = binding.pagViewSuc.getComposition();
            if (pagView instanceof PAGFile) {
                ((PAGFile) pagView).replaceImage(1, PAGImage.FromBitmap(bitmap));
            }
            PAGComposition pagView2 = binding.pagView.getComposition();
            if (pagView2 instanceof PAGFile) {
                ((PAGFile) pagView2).replaceImage(8, PAGImage.FromBitmap(bitmap));
            }
            return;

        }

        // The sharp partner avatar, loaded at 360×360 with a center crop, goes to slot 2 of the
        // matched composition and to slot 8 of the intro.
        ImageLoader.loadBitmap(getContext(), matchData.getOtherAvatarGif(),
                360, 360, new ImageTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                                PAGComposition pagView = binding.pagViewSuc.getComposition();
                                if (pagView instanceof PAGFile) {
                                    ((PAGFile) pagView).replaceImage(2, PAGImage.FromBitmap(resource));
                                }
                                PAGComposition pagView2 = binding.pagView.getComposition();
                                if (pagView2 instanceof PAGFile) {
                                    ((PAGFile) pagView2).replaceImage(8, PAGImage.FromBitmap(resource));
                                }
                            }

                        },
                new CenterCrop());


        // A blurred copy of the same avatar, using BlurTransformation(25, 3) after the crop, also
        // targets intro slot 8. That slot keeps whichever of the two callbacks runs later.
        ImageLoader.loadBitmap(getContext(), matchData.getOtherAvatarGif(),
                360, 360, new ImageTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                                PAGComposition pagView2 = binding.pagView.getComposition();
                                if (pagView2 instanceof PAGFile) {
                                    ((PAGFile) pagView2).replaceImage(8, PAGImage.FromBitmap(resource));
                                }
                            }

                        },
                new CenterCrop(),
                new BlurTransformation(25, 3));
    }

    /**
     * This puts the matched composition into pagViewSuc and writes matchedText into its text layer
     * 0. It uses the same decoded substring replacement as the background text. getMatchedText
     * must not be null here, because indexOf is called on it.
     */
    public final void showMatchText() {
        // 设置匹配中文本
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        binding.pagViewSuc.setComposition(pagFile);
        binding.pagViewSuc.setScaleMode(3);
        // 更新PAG文本
        PAGText textData = pagFile.getTextData(0);
        textData.text = matchData.getMatchedText().indexOf(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) > -1 ?
                matchData.getMatchedText().replace
                        (DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : matchData.getMatchedText();
        pagFile.replaceText(0, textData);
    }

    /**
     * The window fills the screen. Neither the back key nor a touch outside closes it at first;
     * AnimationFrameListener later turns cancelable back on, while touching outside stays
     * disabled.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }
}
