package app.contract;

import com.calvodor.nayo.lib.model.CoinInfo;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of InfoPresenter: the coin recharge page. */
public interface InfoView extends MvpView {
    void loadCoinInfo(CoinInfo coin);
}
