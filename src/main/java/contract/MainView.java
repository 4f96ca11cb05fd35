/*
 * Routes AccountView's callbacks to MainActivity's own method names: location report success and
 * failure, popup config, and settings.
 */
package contract;

import com.calvodor.nayo.lib.model.PopupConfig;
import com.calvodor.nayo.model.LocationInfo;
import com.calvodor.nayo.model.SettingsInfo;

import app.view.AccountView;

/** Main page (MainActivity) as the view of presenter3.AccountPresenter. */
public interface MainView extends AccountView {
    void showPopData(PopupConfig data);

    void onLocationReport(LocationInfo info);

    void onLocationUploadFinish();

    void onLocationUploadError();

    /**
     * Each override only forwards, so the four abstract methods above are all MainActivity must
     * supply.
     */
    @Override
    default void onLocationReported() {
        onLocationUploadFinish();
    }

    @Override
    default void onLocationFailed() {
        onLocationUploadError();
    }

    @Override
    default void onBalanceLoaded(PopupConfig config) {
        showPopData(config);
    }

    @Override
    default void onSettingsLoaded(SettingsInfo settings) {
        onLocationReport(settings);
    }
}
