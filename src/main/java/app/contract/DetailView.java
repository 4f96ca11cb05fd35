package app.contract;

import android.view.View;

import com.calvodor.nayo.lib.model.ActionResult;
import com.calvodor.nayo.lib.model.VisitedPageData;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of ItemDetailPresenter: the Like tab (who visited or liked me). */
public interface DetailView extends MvpView {
    void showPageData(VisitedPageData pageData);

    void onVisitedDetail(String accountId, ActionResult bean, View clickView);
}
