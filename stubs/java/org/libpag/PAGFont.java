// Stand-in for libpag's org.libpag.PAGFont: registering a font file gives its family and style.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFont {
    public String fontFamily = "";
    public String fontStyle = "";

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        PAGFont font = new PAGFont();
        if (fileName != null) {
            String name = fileName.substring(fileName.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            font.fontFamily = dot > 0 ? name.substring(0, dot) : name;
            font.fontStyle = "Regular";
        }
        return font;
    }
}
