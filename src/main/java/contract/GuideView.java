package contract;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of GuidePresenterImpl. */
public interface GuideView extends MvpView {
}
