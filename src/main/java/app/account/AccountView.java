/*
 * Gives the user card page its own names for UserView's callbacks: each UserView callback
 * overridden here is a default method that passes its arguments unchanged to one of the page's
 * abstract methods, so an implementer writes only those.
 */
package app.account;

import android.view.View;

import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.model.UserProfile3;

import java.util.List;

import app.view.UserView;

/** User card page (UserCardFragment) as the view of UserPresenter. */
public interface AccountView extends UserView {
    void onUserCardResult(int status, UserProfile3 data);

    void onTrendsLoaded(String cursorId, int status, List<MediaPost> data);

    void onLikeSuccess();

    void onLoadError(Throwable e);

    void onTrendLiked(MediaPost trendCard, int position, View v);

    @Override
    default void showResult(int code, UserProfile3 data) {
        onUserCardResult(code, data);
    }

    @Override
    default void showItems(String key, int code, List<MediaPost> data) {
        onTrendsLoaded(key, code, data);
    }

    @Override
    default void showError(Throwable e) {
        onLoadError(e);
    }

    @Override
    default void onTopicSent(MediaPost post, int pos, View view) {
        onTrendLiked(post, pos, view);
    }

    /**
     * The cleared-account callback lands in onLikeSuccess, not in a method of its own.
     */
    @Override
    default void onAccountCleared() {
        onLikeSuccess();
    }
}
