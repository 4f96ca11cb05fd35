package ui;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of TrendUploadPresenter (publishing a post): the post went out. */
public interface TrendView extends MvpView {
    void onPublishSuccess();

    default void onTrendPosted() {
        onPublishSuccess();
    }
}
