// Stand-in for libpag's org.libpag.PAGFile (native decoder not available here).
// A loaded file keeps its path and the texts and images the app puts into it.
package org.libpag;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    public interface LoadListener {
        void onLoad(PAGFile pagFile);
    }

    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        return new PAGFile("assets://" + fileName);
    }

    static PAGFile Load(String path) {
        return path == null ? null : new PAGFile(path);
    }

    public String path() {
        return path;
    }

    public PAGText getTextData(int editableTextIndex) {
        PAGText text = texts.get(editableTextIndex);
        PAGText copy = new PAGText();
        if (text != null) {
            copy.text = text.text;
            copy.fauxBold = text.fauxBold;
            copy.fontFamily = text.fontFamily;
            copy.fontStyle = text.fontStyle;
        }
        return copy;
    }

    public void replaceText(int editableTextIndex, PAGText text) {
        if (text == null) texts.remove(editableTextIndex); else texts.put(editableTextIndex, text);
    }

    public void replaceImage(int editableImageIndex, PAGImage image) {
        if (image == null) images.remove(editableImageIndex); else images.put(editableImageIndex, image);
    }

    /** No layer can be read from the file here, so no editable index is known. */
    public int[] getEditableIndices(int layerType) {
        return new int[0];
    }
}
