/*
 * Binds a BaseView to BasePresenter and adds no requests; the MvpView constructor casts, so a view
 * of another type throws ClassCastException.
 */
package app.auth;

import app.view2.BaseView;

import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.mvp.MvpView;

public class SimplePresenter extends BasePresenter<BaseView> {
    public SimplePresenter(BaseView baseView) {
        super(baseView);
    }

    public SimplePresenter(MvpView view) {
        super((BaseView) view);
    }
}
