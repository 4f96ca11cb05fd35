/*
 * Extends contract.AccountView and routes two of its callbacks to the card page's names, arguments
 * unchanged: onWordShared goes to onWordSelected and onContactAdded to onHintUnlocked.
 */
package app.wordshare;

import com.calvodor.nayo.lib.model.LieWord;

import contract.AccountView;

/** User card page as the view of WordSharePresenter. */
public interface WordShareView extends AccountView {
    void onWordSelected(LieWord newWord);

    void onHintUnlocked();

    @Override
    default void onWordShared(LieWord word) {
        onWordSelected(word);
    }

    @Override
    default void onContactAdded() {
        onHintUnlocked();
    }
}
