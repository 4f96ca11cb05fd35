package view;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.BoxInfo;
import com.calvodor.nayo.model.PeekQuota;

/** View of media.upload.AccountPresenter: spicy box peek quota, peek and exchange results. */
public interface AccountView2 extends MvpView {
    void onBindResult(BoxInfo info, String account);

    void onAccountChecked(String account);

    void onAccountInfoLoaded(PeekQuota quota, String account);
}
