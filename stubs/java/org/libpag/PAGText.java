// Stand-in for libpag's org.libpag.PAGText: the editable text properties of a text layer.
package org.libpag;

public class PAGText {
    public String text = "";
    public boolean fauxBold;
    public String fontFamily = "";
    public String fontStyle = "";
}
