package app.view;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.TopicBundle;

import java.util.List;

/** View of TopicListPresenter: the box categories. */
public interface TopicListView extends MvpView {
    void onSubjectsLoaded(List<TopicBundle> data);
}
