/*
 * Downloads a gift effect's three resources in a fixed chain: the big background first, then the
 * background, then the animation, each started from the previous download's completion callback
 * after its local path is written into the GiftEffectInfo. The target directory for each step is a
 * decoded string chosen by whether that resource is PAG or MP4. Only when the animation file
 * finishes are the registered DownloadCallbacks told, with that file's type, URL and path; if a
 * step's resource is neither format the chain stops there and no callback fires.
 */
package com.calvodor.nayo.utils;

import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.model.GiftEffectInfo;

import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;

public class BackgroundResourceLoader {


    /**
     * Shared by all models; entries stay registered across downloads until removeCallback is
     * called.
     */
    public static final List<DownloadCallback> callbacks = new ArrayList<>();

    public static void downloadBigBackgroundFile(final GiftEffectInfo model, final String dir) {
        String url = model.getBackgroundBigUrl();
        // The file name comes from ResourceDownloader.getFileName on the same URL; the
        // total-length callback is ignored.
        ResourceDownloader.getInstance().download(url, dir,
                ResourceDownloader.getFileName(url),
                new ResourceDownloader.Callback() {
                    @Override
                    public void onTotalLength(long totalLength) {

                    }

                    @Override
                    public void onDownloaded(DownloadType type, String url, String path) {
                        model.setLocalBigBgPath(path);
                        // Continues the chain, so the background download starts only after this
                        // file is saved.
                        downloadBackground(model);
                    }
                });
    }

    public static void downloadBackgroundFile(final GiftEffectInfo model, final String dir) {
        String url = model.getBackgroundUrl();
        ResourceDownloader.getInstance().download(url, dir,
                ResourceDownloader.getFileName(url),
                new ResourceDownloader.Callback() {
                    @Override
                    public void onTotalLength(long totalLength) {

                    }

                    @Override
                    public void onDownloaded(DownloadType type, String url, String path) {
                        model.setLocalBgPath(path);
                        downloadAnimation(model);
                    }
                });
    }

    public static void downloadAnimationFile(final GiftEffectInfo model, final String dir) {
        String url = model.getBackgroundAnimationUrl();
        ResourceDownloader.getInstance().download(url, dir,
                ResourceDownloader.getFileName(url),
                new ResourceDownloader.Callback() {
                    @Override
                    public void onTotalLength(long totalLength) {

                    }

                    @Override
                    public void onDownloaded(DownloadType type, String url, String path) {
                        model.setLocalAnimPath(path);
                        // Walking from the end means a listener that removes itself inside
                        // onDownloaded only shifts entries already visited; null entries are
                        // skipped.
                        for (int i = getCallbacks().size() - 1; i >= 0; i--) {
                            DownloadCallback listener = callbacks.get(i);
                            if (listener != null) {
                                listener.onDownloaded(type, url, path);
                            }
                        }
                    }
                });
    }


    public static void subscribeBigBackground(final GiftEffectInfo model, DownloadCallback callBack) {
        // Duplicates are detected with contains, so a callback subscribed twice is still notified
        // once per finished chain.
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack);
        }
        // PAG is checked before MP4, so a model flagged as both takes the PAG branch.
        if (model.isBigBgPag()) {
            downloadBigBackgroundFile(model, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else if (model.isBigBgMp4()) {
            downloadBigBackgroundFile(model, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void downloadBackground(GiftEffectInfo model) {
        downloadBackgroundResource(model);
    }

    public static void downloadBackgroundResource(GiftEffectInfo model) {
        if (model.isBgPag()) {
            downloadBackgroundFile(model, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else if (model.isBgMP4()) {
            downloadBackgroundFile(model, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void downloadAnimation(GiftEffectInfo model) {
        downloadAnimationResource(model);
    }


    public static void downloadAnimationResource(GiftEffectInfo model) {
        if (model.isAnimResPag()) {
            downloadAnimationFile(model, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else if (model.isAnimResMp4()) {
            downloadAnimationFile(model, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list itself, raw-typed, so changes made through it affect who is notified.
     */
    public static List getCallbacks() {
        return callbacks;
    }

    public static void removeCallback(DownloadCallback listener) {
        callbacks.remove(listener);
    }

    public interface DownloadCallback {
        void onDownloaded(DownloadType type, String url, String path);
    }


}
