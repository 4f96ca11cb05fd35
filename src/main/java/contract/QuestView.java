package contract;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of QuestPresenter (photo challenge pages): the challenge photo of a box was sent. */
public interface QuestView extends MvpView {
    default void onSubmitSuccess(String boxId) {
        onBoxSelected(boxId);
    }

    default void onBoxSelected(String boxId) {
        onOtherBoxSelected(boxId);
    }

    default void onOtherBoxSelected(String boxId) {
    }
}
