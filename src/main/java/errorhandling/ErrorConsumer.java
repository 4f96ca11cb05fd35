package errorhandling;

import app.chat.LocationPickerActivity;

import callbacks.Consumer;

public final class ErrorConsumer implements Consumer {
    public ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LocationPickerActivity.logError((Throwable) obj);
    }

    public ErrorConsumer(int i) {
    }
}
