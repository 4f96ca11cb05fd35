package view;

import com.calvodor.nayo.lib.mvp.MvpView;

/** View of FormPresenter: a profile form was saved. */
public interface FormView extends MvpView {
    void onSubmitted();
}
