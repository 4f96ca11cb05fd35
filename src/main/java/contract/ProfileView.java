/*
 * Maps SummaryView's summary callback onto onUserInfoLoaded, so a page implements only that
 * method.
 */
package contract;

import com.calvodor.nayo.model.UserProfile3;

import views.SummaryView;

/** Profile preview page (ProfileDetailFragment). */
public interface ProfileView extends SummaryView {
    void onUserInfoLoaded(UserProfile3 info);

    @Override
    default void onSummaryLoaded(UserProfile3 data) {
        onUserInfoLoaded(data);
    }
}
