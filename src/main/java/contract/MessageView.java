/*
 * Receives MessagePresenter's box-task results on the chat page; apart from the abstract MvpView
 * members, every method here has a default, mostly a no-op.
 */
package contract;

import com.calvodor.nayo.lib.model.ChatMessage;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.CheckDialogConfig;
import com.google.gson.JsonElement;

import app.http.ApiResponse;

/**
 * View of MessagePresenter (box-task requests from the chat page). The chat page answers the MvpView calls under
 * the names showToast and handleResponse.
 */
public interface MessageView extends MvpView {

    @Override
    default void showError(String message) {
        showToast(message);
    }

    @Override
    default void onResponse(ApiResponse<JsonElement> response) {
        handleResponse(response);
    }

    default void showToast(String message) {
    }

    default void handleResponse(ApiResponse<JsonElement> response) {
    }

    /**
     * These hooks do nothing by default, so the chat page implements only those it uses.
     */
    default void onError(String message) {
    }

    default void onDefaultAction() {
    }

    default void onMessageAction(int actionType, String msgId) {
    }

    default void onGiftCleared() {
    }

    default void refreshContacts() {
    }

    /**
     * Null unless overridden, so a caller gets no message model from a view that leaves this out.
     */
    default ChatMessage userModel() {
        return null;
    }

    /**
     * A failed task send goes to onTaskResult with its code and task id; onSendTaskSuccess has no
     * such forwarding.
     */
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
