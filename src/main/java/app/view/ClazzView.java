package app.view;

import android.view.View;

import com.calvodor.nayo.lib.model.ItemList;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.mvp.MvpView;

/** View of ClazzPresenter: a box's posts and the result of a like. */
public interface ClazzView extends MvpView {
    void onClazzInfoLoaded(String recordId, ItemList data);

    void onTopicReported(MediaPost post, int position, View itemView);
}
