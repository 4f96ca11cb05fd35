package views;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of ReportPresenter: my contact ID was saved. */
public interface ContactInputView extends MvpView {

    default void onReportSent(String result) {
        onSubmitResult(result);
    }

    default void onSubmitResult(String result) {
    }
}
