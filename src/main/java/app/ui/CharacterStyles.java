/*
 * Groups several CharacterStyle spans into one object, storing the varargs array as passed.
 */
package app.ui;

import android.text.style.CharacterStyle;

public class CharacterStyles {
    public CharacterStyle[] styles;

    public CharacterStyles(CharacterStyle... styles) {
        this.styles = styles;
    }
}
