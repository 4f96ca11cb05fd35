package app.view;

import com.calvodor.nayo.lib.model.LikePageConfig;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of CouponPresenter: the SVIP page configuration. */
public interface PurchaseView extends MvpView {
    void showCoupons(LikePageConfig config);
}
