/*
 * MVP view contract that receives an ApiResponse wrapping an AppConfig through onDataLoaded.
 */
package app.view;

import app.http.ApiResponse;

import com.calvodor.nayo.lib.model.AppConfig;
import com.calvodor.nayo.lib.mvp.MvpView;

public interface ListDataView extends MvpView {
    void onDataLoaded(ApiResponse<AppConfig> apiResponse);
}
