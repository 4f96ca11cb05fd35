package views;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.UserProfile3;

/** View of SummaryPresenter: my profile summary. */
public interface SummaryView extends MvpView {
    void onSummaryLoaded(UserProfile3 data);
}
