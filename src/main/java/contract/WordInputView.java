package contract;

import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.model.WordListInfo;
import com.google.gson.JsonElement;

/** View of WordStatsPresenter: the word list to answer, and the result of sending the answers. */
public interface WordInputView extends MvpView {
    void showQuestion(WordListInfo info);

    void onSubmitResult(JsonElement data);

    default void showWordListInfo(WordListInfo info) {
        showQuestion(info);
    }

    default void onExported(JsonElement data) {
        onSubmitResult(data);
    }
}
