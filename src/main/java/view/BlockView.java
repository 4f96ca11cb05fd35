package view;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of AccountPresenter: after a block or report the account status was reloaded. */
public interface BlockView extends MvpView {

    default void onStatusLoaded() {
        onReportSuccess();
        onBlockSuccess();
    }

    default void onReportSuccess() {
    }

    default void onBlockSuccess() {
    }
}
