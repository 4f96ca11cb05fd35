package contract;

/** Signature editor: leaves the page once the form is saved. */
public interface FormView extends view.FormView {
    void onBack();

    @Override
    default void onSubmitted() {
        onBack();
    }
}
