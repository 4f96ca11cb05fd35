/*
 * Runnable whose run calls TaskDispatcher.dispatch; neither constructor keeps state.
 */
package app.task;

public final class BackgroundTask implements Runnable {
    public BackgroundTask() {}

    @Override
    public final void run() {
        TaskDispatcher.dispatch();
    }

    public BackgroundTask(int ignored) {}
}
