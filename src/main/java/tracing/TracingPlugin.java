package tracing;

import tracingconfig.TracingOptions;

/** The monitor's tracing plugin; here it only keeps its settings and whether it runs. */
public class TracingPlugin {

    public final TracingOptions options;
    private boolean started;

    public TracingPlugin(TracingOptions options) {
        this.options = options;
    }

    public void start() {
        started = options.traceEnabled || options.monitorEnabled;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
