/*
 * Shows a full-screen popup described by a PopupDialogInfo taken from the fragment arguments,
 * rendering it in one of three views: evaView, pagView or ivSystemImage. setupView sets
 * cancellability from the bean, picks the renderer from resourceUrl, pagUrl or imageUrl, and wires
 * the close icon and the image taps. The evaView and pagView paths first fetch the file through a
 * per-dialog ResourceDownloader and start playback from its completion callback. The dismiss,
 * dismissAllowingStateLoss and onCancel paths all run releaseResources, which unhooks those
 * callbacks and may dispatch pending work.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.enums.PopTime;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.PendingDispatcher;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.calvodor.nayo.utils.ResourceDownloader.Callback;

import app.binding.DialogSystemImageFullBinding;

import image.ImageLoader;
import decoding.StringDecoder;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import app.animation.AnimConfig;
import app.listener.AnimListener;

import java.io.File;

public class CustomAlertDialog3 extends DismissTrackingDialog<BasePresenter> {

    public DialogSystemImageFullBinding binding;
    public PopupDialogInfo alertBean;
    public AnimListener animListener;
    public ResourceDownloader downloader;
    public Callback pagCallback;
    public Callback imageCallback;
    public String filePath;

    /**
     * A null info is not stored, so onViewCreated finds nothing and dismisses right away.
     */
    public static void newInstance(
            FragmentManager fragmentManager,
            PopupDialogInfo customAlertBean) {
        CustomAlertDialog3 dialog = new CustomAlertDialog3();
        Bundle bundle = new Bundle();
        if (customAlertBean != null) {
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), customAlertBean);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors read or replace the fields directly; filePath is also overwritten
     * when an evaView download completes.
     */
    public static void setFilePath(CustomAlertDialog3 dialog, String filePath) {
        dialog.filePath = filePath;
    }

    public static PopupDialogInfo getAlertBean(CustomAlertDialog3 dialog) {
        return dialog.alertBean;
    }

    public static String getFilePath(CustomAlertDialog3 dialog) {
        return dialog.filePath;
    }

    public static DialogSystemImageFullBinding getBinding(CustomAlertDialog3 dialog) {
        return dialog.binding;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Fills the whole screen and leaves the dialog's cancel flags to setupView, which sets
        // them from the bean.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSystemImageFullBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            alertBean = (PopupDialogInfo) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        if (alertBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        setupView();
    }

    private void setupView() {
        // 设置是否可以点击外部和返回键关闭
        if (getDialog() != null) {
            // When isCanClose is false, back press and outside taps are both disabled; otherwise
            // both are enabled.
            if (alertBean != null && !alertBean.isCanClose()) {
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
            } else {
                getDialog().setCanceledOnTouchOutside(true);
                getDialog().setCancelable(true);
            }
        }
        String resourceUrl = alertBean.getResourceUrl();
        // A non-empty resourceUrl alone picks the renderer, so pagUrl and imageUrl are ignored. If
        // resourceUrl is empty and pagUrl is set, playPag(pagUrl) runs; if both are empty,
        // showImage falls back to imageUrl, which may itself be empty.
        if (!TextUtils.isEmpty(resourceUrl)) {
            if (AppUtils2.matchesSuffixOrKeyword(resourceUrl)) {
                playAnimation(resourceUrl);
            } else if (resourceUrl.equals(DecoderHolder.Messages.decode(new byte[]{},new byte[]{}))) {
                playPag(resourceUrl);
            } else {
                // A resourceUrl that passes neither test is shown as a still image.
                showImage(resourceUrl);
            }
        } else if (!TextUtils.isEmpty(alertBean.getPagUrl())) {
            playPag(alertBean.getPagUrl());
        } else {
            showImage(alertBean.getImageUrl());
        }
        if (alertBean != null && alertBean.isHasCloseButton()) {
            binding.ivSystemImageClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivSystemImageClose.setVisibility(View.GONE);
        }
        binding.ivSystemImageClose.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Tapping the pagView or the image opens imageGotoUrl when it is set and dismisses in
        // every case; the close icon only dismisses.
        binding.pagView.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (alertBean != null && !TextUtils.isEmpty(alertBean.getImageGotoUrl())) {
                    ChatNavigator.navigate(getActivity(), alertBean.getImageGotoUrl(), false);
                }
                dismissAllowingStateLoss();
            }
        });
        binding.ivSystemImage.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                if (alertBean != null && !TextUtils.isEmpty(alertBean.getImageGotoUrl())) {
                    ChatNavigator.navigate(getActivity(), alertBean.getImageGotoUrl(), false);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Shows only evaView, then downloads the file and starts playback when the download completes.
     * The listener, downloader and callback are created once and reused if this method runs again.
     */
    public final void playAnimation(String resourceUrl) {
        binding.evaView.setVisibility(View.VISIBLE);
        binding.ivSystemImage.setVisibility(View.GONE);
        binding.pagView.setVisibility(View.GONE);
        if (animListener == null) {
            animListener = new AnimListener() {
                @Override
                public boolean onConfigLoad(@NonNull AnimConfig evaAnimConfig) {
                    return true;
                }

                @Override
                public void onFrame(int i, @Nullable AnimConfig evaAnimConfig) {

                }

                //动画播放失败代表动画是坏的，这里需要缓存失败的逻辑
                @Override
                public void onFailed(int i, @Nullable String errorInfo) {
                    StringDecoder decoder = DecoderHolder.Messages;
                    decoder.decode(new byte[]{}, new byte[]{});
                    decoder.decode(new byte[]{}, new byte[]{});
                    decoder.decode(new byte[]{}, new byte[]{});

                    // Recovery happens only for error code 10001 with a known filePath, which is
                    // set by a completed download. The cached file is deleted and resourceUrl is
                    // fetched again through the ResourceDownloader singleton with no callback, so
                    // this dialog does not replay it and releaseResources does not touch that
                    // download.
                    if (i == 10001 && alertBean != null) {
                        if (!TextUtils.isEmpty(filePath)) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                            if (!TextUtils.isEmpty(alertBean.getResourceUrl())) {
                                ResourceDownloader.getInstance().download(
                                        alertBean.getResourceUrl(),
                                        decoder.decode(new byte[]{},new byte[]{}),
                                        ResourceDownloader.getFileName(alertBean.getResourceUrl()));
                            }
                        }
                    }
                }

                @Override
                public void onDestroy() {

                }

                @Override
                public void onStop(boolean isCanceled) {

                }

                @Override
                public void onComplete(boolean isRunning) {

                }

                @Override
                public void onStart() {

                }
            };
        }
        // The listener is attached before the download is requested, so it is in place by the time
        // onComplete calls startPlay.
        binding.evaView.setAnimListener(animListener);

        String fileName = ResourceDownloader.getFileName(resourceUrl);
        if (downloader == null) {
            downloader = ResourceDownloader.DownloaderFactory.create();
        }
        if (imageCallback == null) {
            imageCallback = new Callback() {
                @Override
                public void onStart(long totalLength) {
                }

                @Override
                public void onComplete(DownloadType type, String key, String filePath) {
                    // The parameter shadows the field, so the qualified name is needed to keep the
                    // path for onFailed's delete-and-retry.
                    CustomAlertDialog3.this.filePath = filePath;
                    // Playback is skipped when the fragment is detached, but the path is still
                    // recorded.
                    if (!isDetached()) {
                        binding.evaView.startPlay(new File(filePath));
                    }
                }
            };
        }
        // imageCallback is registered on this dialog's own downloader, which is why
        // releaseResources removes it from that same instance.
        downloader.download(
                resourceUrl,
                DecoderHolder.Messages.decode(new byte[]{},new byte[]{}),
                fileName,
                imageCallback);
    }

    public final void showImage(String url) {
        binding.evaView.setVisibility(View.GONE);
        binding.pagView.setVisibility(View.GONE);
        binding.ivSystemImage.setVisibility(View.VISIBLE);
        // A non-zero local imageRes wins over any URL, including a resourceUrl passed in from
        // setupView.
        if (alertBean.getImageRes() != 0) {
            ImageLoader.loadResource(binding.ivSystemImage, alertBean.getImageRes(), 0, 0);
        } else {
            ImageLoader.loadUrl(binding.ivSystemImage, url, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        // Both dismiss variants call releaseResources before closing; removeCallback on the
        // downloader detaches this dialog's callbacks.
        releaseResources();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        releaseResources();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // back key or outside touch: no dismiss override runs
        releaseResources();
        super.onCancel(dialog);
    }

    /**
     * Works like playAnimation: it shows only pagView and reuses the lazily created downloader and
     * a single pagCallback. On completion it loads the downloaded path into pagView and plays it
     * if the fragment is still attached.
     */
    public final void playPag(String pagUrl) {
        binding.pagView.setVisibility(View.VISIBLE);
        binding.ivSystemImage.setVisibility(View.GONE);
        binding.evaView.setVisibility(View.GONE);
        String fileName = ResourceDownloader.getFileName(pagUrl);
        if (downloader == null) {
            downloader = ResourceDownloader.DownloaderFactory.create();
        }
        if (pagCallback == null) {
            pagCallback = new Callback() {
                @Override
                public void onStart(long totalLength) {
                }

                @Override
                public void onComplete(DownloadType type, String key, String path) {
                    if (!isDetached()) {
                        binding.pagView.setPath(path);
                        binding.pagView.play();
                    }
                }
            };
        }
        downloader.download(
                pagUrl,
                DecoderHolder.Messages.decode(new byte[]{},new byte[]{}),
                fileName,
                pagCallback);
    }

    /**
     * This can run from several close paths. Each step is null-guarded, so it works even when no
     * download was ever started, for example when only showImage ran.
     */
    public final void releaseResources() {
        if (downloader != null) {
            if (pagCallback != null) {
                downloader.removeCallback(pagCallback);
            }
            if (imageCallback != null){
                downloader.removeCallback(imageCallback);
            }
        }
        // The popTime string is compared with the enum constant's name. Only QUITE_CHAT_PAGE
        // popups trigger dispatchPending, and a null popTime fails the match.
        if (alertBean != null && PopTime.QUITE_CHAT_PAGE.name().equals(alertBean.getPopTime())) {
            PendingDispatcher.dispatchPending();
        }
    }
}
