package app.tasks;

/**
 * Self-contained Runnable wrapping a call to a static void method with no args.
 */
public final class StaticCallTask implements Runnable {
    public StaticCallTask() {}

    // The argument is not used.
    public StaticCallTask(int ignored) {}

    /**
     * @see DismissableDialog#dismiss()
     */
    @Override public final void run() { DismissableDialog.dismiss(); }
}
