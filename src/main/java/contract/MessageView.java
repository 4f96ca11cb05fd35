package contract;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.CheckDialogConfig;

/** View of MessagePresenter (box-task requests from the chat page). */
public interface MessageView extends MvpView {

    default void onSendTaskError(int code, String taskId) {
        onTaskResult(code, taskId);
    }

    default void onTaskResult(int code, String taskId) {
    }

    default void onSendTaskSuccess() {
    }

    default void showCheckDialog(CheckDialogConfig config) {
    }
}
