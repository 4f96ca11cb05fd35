package app.view;

import com.calvodor.nayo.lib.model.ChatPageConfig;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of AuthorityPresenter: the VIP page configuration. */
public interface AuthorityView extends MvpView {
    void showAuthority(ChatPageConfig config);

    void onError(int status);
}
