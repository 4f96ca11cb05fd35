/*
 * Declares the box feed's four callbacks and maps the presenter's names onto them with default
 * methods that pass arguments unchanged: onActionSent goes to onDataLoaded, onActionError to
 * onLoadFailed, onTopicUnlocked to onBoxClicked, and onTopicReported to onLikeClicked. A page
 * therefore implements only the first four.
 */
package app.view;

import android.view.View;

import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.BoxPopupInfo;

/** View of TopicPresenter (the box feed). The presenter's calls hand on to the page's names. */
public interface TopicView extends MvpView {
    void onDataLoaded(BoxPopupInfo data, String recordId);

    void onLoadFailed(int errorCode);

    void onBoxClicked(MediaPost post, String topicId);

    void onLikeClicked(MediaPost post, int position, View itemView);

    default void onActionSent(BoxPopupInfo data, String recordId) {
        onDataLoaded(data, recordId);
    }

    default void onActionError(int code) {
        onLoadFailed(code);
    }

    default void onTopicUnlocked(MediaPost post, String topicId) {
        onBoxClicked(post, topicId);
    }

    default void onTopicReported(MediaPost post, int position, View itemView) {
        onLikeClicked(post, position, itemView);
    }
}
