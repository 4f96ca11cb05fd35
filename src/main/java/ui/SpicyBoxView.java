package ui;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.BoxPlayBanner;

/** View of UploadPresenter: spicy box banner, exchange result and unlock status. */
public interface SpicyBoxView extends MvpView {
    void showBanner(BoxPlayBanner banner);

    void showResult(BoxInfo info, String otherBoxId);

    void showStatus(String boxId);
}
