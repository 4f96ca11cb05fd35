/*
 * Presenter for the guide view that only passes the view to BasePresenter and adds no behaviour.
 */
package app.presenter3;

import com.calvodor.nayo.lib.mvp.BasePresenter;

import contract.GuideView;

public class GuidePresenterImpl extends BasePresenter<GuideView> {

    public GuidePresenterImpl(GuideView guideView) {
        super(guideView);
    }
}
