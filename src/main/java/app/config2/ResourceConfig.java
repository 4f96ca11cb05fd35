/*
 * Holds the settings of one resource, which is given either as an open buffered stream or as a
 * name, together with request headers, enabled and locked flags, a scale, a file and a label. All
 * fields are public and also reachable through plain getters and setters, and no field is checked
 * or copied.
 */
package app.config2;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public class ResourceConfig {
    public boolean enabled;
    public BufferedInputStream stream;
    public String name;
    public String label;
    public boolean locked;
    public File file;
    public float scale;
    public Map<String, String> headers;

    /**
     * Builds a stream-backed config; name stays null until setName is called.
     */
    public ResourceConfig(BufferedInputStream stream, Map<String, String> headers, boolean enabled, float scale, boolean locked, File file, String label) {
        this.headers = headers;
        this.enabled = enabled;
        this.scale = scale;
        this.locked = locked;
        this.file = file;
        this.label = label;
        this.stream = stream;


    }

    /**
     * Builds a name-backed config; stream stays null until setStream is called.
     */
    public ResourceConfig(String name, Map<String, String> headers, boolean enabled, float scale, boolean locked, File file, String label) {
        this.name = name;
        this.headers = headers;
        this.enabled = enabled;
        this.scale = scale;
        this.locked = locked;
        this.file = file;
        this.label = label;


    }

    public float getScale() {
        return scale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BufferedInputStream getStream() {
        return stream;
    }

    public String getLabel() {
        return label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through getHeaders.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Replaces the stored stream without closing the previous one.
     */
    public void setStream(BufferedInputStream stream) {
        this.stream = stream;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
