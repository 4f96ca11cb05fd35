package main;

/** Whether the main process has finished its start-up work. */
public final class StartupFlags {

    private static volatile boolean started;

    private StartupFlags() {
    }

    public static void init(boolean mainProcess) {
        started = mainProcess;
    }

    public static boolean isStarted() {
        return started;
    }
}
