/*
 * Receives NearbyPresenter's results for the Home tab cards: the nearby list, errors, and an
 * account's detail.
 */
package contract;

import com.calvodor.nayo.lib.model.AccountDetail;
import com.calvodor.nayo.lib.model.HomeBoxData;
import com.calvodor.nayo.lib.model.UserProfile3;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of NearbyPresenter: the Home tab cards. */
public interface NearbyView extends MvpView {
    void showNearbyList(HomeBoxData data);

    /**
     * Carries the failure code, message and throwable together.
     */
    void showError(int code, String msg, Throwable e);

    void showAccountDetail(int code, UserProfile3 userProfile, AccountDetail detail);
}
