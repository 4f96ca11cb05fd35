/*
 * Carries a code and text together with either an int count or a string value, with mode telling
 * which one holds the payload. The constructors and the count and value setters keep mode in step
 * with the field last written.
 */
package app.config2;

public class TypedValue {
    public static final int TYPE_INT = 0;
    public static final int TYPE_STRING = 1;
    public int code;
    public String text;
    public int count;
    public String value;
    public int mode;

    /**
     * Int form: value stays null and mode is TYPE_INT.
     */
    public TypedValue(int code, String text, int count) {
        this.code = code;
        this.text = text;
        this.count = count;
        this.mode = TYPE_INT;
    }

    /**
     * String form: count stays 0 and mode is TYPE_STRING.
     */
    public TypedValue(int code, String text, String value) {
        this.code = code;
        this.text = text;
        this.value = value;
        this.mode = TYPE_STRING;
    }

    public String getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Switches mode to TYPE_STRING; the old count is kept but no longer marked current.
     */
    public void setValue(String value) {
        this.value = value;
        this.mode = TYPE_STRING;
    }

    /**
     * Changes the tag alone, so it can point at a field that was never set.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
        this.mode = TYPE_INT;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
