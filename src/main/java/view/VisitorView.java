/*
 * showTypeInfo, showVisitors and onSendComplete each forward to an on... method whose default is
 * empty, so a screen overrides only the callbacks it needs.
 */
package view;

import com.calvodor.nayo.lib.model.SemBanner;
import com.calvodor.nayo.lib.model.VisitorListBean;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of ChatPresenter2 (who visited me). */
public interface VisitorView extends MvpView {

    default void showTypeInfo(SemBanner banner) {
        onBoostStatusLoaded(banner);
    }

    default void showVisitors(String id, VisitorListBean bean) {
        onVisitorsLoaded(id, bean);
    }

    default void onSendComplete() {
        onMessagesSent();
    }

    default void onBoostStatusLoaded(SemBanner banner) {
    }

    default void onVisitorsLoaded(String id, VisitorListBean bean) {
    }

    default void onMessagesSent() {
    }
}
