package app.view;

import com.calvodor.nayo.lib.model.CoinWalletInfo;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of DetailPresenter: one page of the coin wallet, keyed by the id of the last log entry shown. */
public interface KeyedTransform extends MvpView {
    void showCoinData(String lastId, CoinWalletInfo data);
}
