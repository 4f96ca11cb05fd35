package contract;

import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of WordSharePresenter: lie-box guess shared, friend added. */
public interface AccountView extends MvpView {
    void onContactAdded();

    void onWordShared(LieWord word);
}
