package views;

import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.AccountInfo;

/** View of AccountPresenter2: my photo list and the unlock-photo popup. */
public interface AccountView extends MvpView {
    void onAccountLoaded(AccountInfo info);

    void onUnlockPopResult(int code, UnlockPhotoPopBean data, Throwable e);
}
