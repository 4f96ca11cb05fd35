/*
 * RxJava Consumer that casts each received item to Throwable and hands it to
 * LocationPickerActivity.printError; the int constructor ignores its argument.
 */
package errorhandling;

import app.chat.LocationPickerActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LocationPickerActivity.printError((Throwable) obj);
    }

    public ErrorConsumer(int i) {
    }
}
