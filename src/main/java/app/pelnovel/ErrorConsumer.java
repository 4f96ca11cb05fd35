/*
 * Casts each accepted value to Throwable and passes it to ReportActivity.ignoreError; neither
 * constructor keeps any state.
 */
package app.pelnovel;

import functions.BooleanConsumer;

public final class ErrorConsumer implements BooleanConsumer {
    public ErrorConsumer() {}

    @Override
    public final void accept(Object obj) {
        ReportActivity.ignoreError((Throwable) obj);
    }

    public ErrorConsumer(int i) {}
}
