package app.contract;

import com.calvodor.nayo.model.TopicBundle;

import java.util.List;

import app.view.TopicListView;

/** A page of box categories under its own name; TopicListPresenter's call hands on to it. */
public interface PageView extends TopicListView {
    void setData(List<TopicBundle> data);

    @Override
    default void onSubjectsLoaded(List<TopicBundle> data) {
        setData(data);
    }
}
