package contract;

import com.calvodor.nayo.lib.model.MatchHomeInfo;
import com.calvodor.nayo.lib.model.MessageConfig;
import com.calvodor.nayo.lib.model.SemBanner;

import app.view2.BaseView;

/** View of ProfilePresenter: a user's home info, the message settings and the boost banner. */
public interface Digester extends BaseView {

    void showUserInfo(MatchHomeInfo info);

    void showMessageConfig(MessageConfig config);

    void showSemBanner(SemBanner banner);
}
