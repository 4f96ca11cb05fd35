package contract;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of ChatPresenter (chat page, guide dialogs, quick-message input). */
public interface GuideBView extends MvpView {

    /** A text went out through the IM. */
    default void onMessageSent() {
        onConfirm();
    }

    /** A quick message was taken by the server. */
    default void onServerMessageSent() {
        notifyAndFinish();
        onSendSuccess();
    }

    default void onConfirm() {
    }

    default void notifyAndFinish() {
    }

    default void onSendSuccess() {
    }

    default void onDismissRequest() {
    }

    default void onMessageSent(String message) {
    }

    default void showError2(String message) {
    }

    default void onGuideShown() {
    }
}
