package contract;

import com.calvodor.nayo.lib.model.PostItem2;
import com.calvodor.nayo.lib.model.UserSummary;
import com.calvodor.nayo.lib.mvp.MvpView;

import java.util.List;

/** The blocked-list screen: blocked posts and users, and the results of removing one. */
public interface FriendListView extends MvpView {
    void showPosts(List<PostItem2> posts);

    void showBlockedUsers(List<UserSummary> users);

    void onContactDeleted(String id, int position);

    void onContactBlocked(String id, int position);

    default void showFriends(List<PostItem2> posts) {
        showPosts(posts);
    }

    default void showBlockedList(List<UserSummary> users) {
        showBlockedUsers(users);
    }
}
