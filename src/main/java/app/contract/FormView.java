package app.contract;

/** Profile field editor: keeps the saved tab once the form is saved. */
public interface FormView extends view.FormView {
    void saveCurrentTab();

    @Override
    default void onSubmitted() {
        saveCurrentTab();
    }
}
