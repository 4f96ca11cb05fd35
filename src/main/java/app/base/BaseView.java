package app.base;

import com.calvodor.nayo.model.TopicBundle;

import java.util.List;

import app.view.TopicListView;

/** The "my boxes" page under its own name; TopicListPresenter's call hands on to it. */
public interface BaseView extends TopicListView {
    void onBoxesLoaded(List<TopicBundle> data);

    @Override
    default void onSubjectsLoaded(List<TopicBundle> data) {
        onBoxesLoaded(data);
    }
}
