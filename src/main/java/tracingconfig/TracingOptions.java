package tracingconfig;

import com.tencent.mrs.plugin.IDynamicConfig;

/** Settings of the tracing plugin (the monitor's trace files and switches). */
public class TracingOptions {

    public IDynamicConfig dynamicConfig;
    public String traceFilePath;
    public String backupFilePath;
    public boolean traceEnabled;
    public boolean monitorEnabled;

    public static final class Builder {
        public final TracingOptions options = new TracingOptions();
    }
}
