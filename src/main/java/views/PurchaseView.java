package views;

import com.calvodor.nayo.model.PurchasePrompt;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of ListPresenter: the purchase prompt of an unlock and its status. */
public interface PurchaseView extends MvpView {
    void onListLoaded(PurchasePrompt data);

    void onStatusLoaded(PurchasePrompt data);
}
