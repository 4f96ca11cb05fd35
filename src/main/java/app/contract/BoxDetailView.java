package app.contract;

import android.view.View;

import com.calvodor.nayo.lib.model.ItemList;
import com.calvodor.nayo.lib.model.MediaPost;

import app.view.ClazzView;

/** The box detail page under its own names; ClazzPresenter's calls hand on to them. */
public interface BoxDetailView extends ClazzView {
    void showRecords(String recordId, ItemList data);

    void onLikeClick(MediaPost post, int position, View itemView);

    @Override
    default void onClazzInfoLoaded(String recordId, ItemList data) {
        showRecords(recordId, data);
    }

    @Override
    default void onTopicReported(MediaPost post, int position, View itemView) {
        onLikeClick(post, position, itemView);
    }
}
