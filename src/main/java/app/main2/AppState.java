package app.main2;

/** The application state a returning user had stored; restored when the user logs in again. */
public class AppState {

    private String saved;

    public void restore(String stored) {
        this.saved = stored;
    }

    public String get() {
        return saved;
    }
}
