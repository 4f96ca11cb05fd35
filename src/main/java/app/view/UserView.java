/*
 * Callbacks through which UserPresenter hands back another user's card: the profile with its
 * status code, a keyed page of posts, failures, a sent post with its list position and view, and a
 * cleared account.
 */
package app.view;

import android.view.View;

import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.UserProfile3;

import java.util.List;

/** View of UserPresenter: another user's card. */
public interface UserView extends MvpView {
    void showResult(int code, UserProfile3 data);

    void showItems(String key, int code, List<MediaPost> data);

    void showError(Throwable e);

    void onTopicSent(MediaPost post, int pos, View view);

    void onAccountCleared();
}
