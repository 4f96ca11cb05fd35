package app.view;

import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.SettingsInfo;

/** View of presenter3.AccountPresenter: location, balance popup and settings of the main page. */
public interface AccountView extends MvpView {
    void onLocationReported();

    void onLocationFailed();

    void onBalanceLoaded(PopupConfig config);

    void onSettingsLoaded(SettingsInfo settings);
}
