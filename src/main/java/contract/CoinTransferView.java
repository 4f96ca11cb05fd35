package contract;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of CoinTransferPresenter: the result code of a coin payment. */
public interface CoinTransferView extends MvpView {

    default void showTransferResult(int code, String value) {
        handleResultCode(code, value);
    }

    default void handleResultCode(int code, String value) {
    }
}
