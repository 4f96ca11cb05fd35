package views;

import com.calvodor.nayo.lib.model.VipPageData;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of InfoPresenter2: the VIP/SVIP page data. */
public interface VipView extends MvpView {
    void onVipInfoLoaded(VipPageData data);
}
