/*
 * A Builder collects the application, an issue listener and plugins, build() copies them into a
 * hub, and init stores that hub in a static field. isInstalled() tests that field and with()
 * returns it, so with() gives null until init has run.
 */
package monitor;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import listener.IssueListener;
import tracing.TracingPlugin;

/** The performance monitor (its plugins and the listener issues go to), set up once at start-up. */
public class MonitorHub {

    private static MonitorHub instance;

    public final Application application;
    public final IssueListener issueListener;
    public final List<TracingPlugin> plugins;

    private MonitorHub(Builder builder) {
        this.application = builder.application;
        this.issueListener = builder.issueListener;
        // The hub keeps the builder's own list, not a copy, so plugins added to the builder after
        // build() also appear here.
        this.plugins = builder.plugins;
    }

    /**
     * Replaces any hub stored before, and passing null makes isInstalled() false again.
     */
    public static MonitorHub init(MonitorHub hub) {
        instance = hub;
        return hub;
    }

    public static boolean isInstalled() {
        return instance != null;
    }

    public static MonitorHub with() {
        return instance;
    }

    public static final class Builder {
        public final Application application;
        public IssueListener issueListener;
        public final List<TracingPlugin> plugins = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder addPlugin(TracingPlugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public MonitorHub build() {
            return new MonitorHub(this);
        }
    }
}
