/*
 * File name filter that passes each accept decision, with the same directory and name, to
 * DismissableDialog.acceptFile.
 */
package app.support;

import java.io.File;
import java.io.FilenameFilter;

public final class FilenameAcceptor implements FilenameFilter {

    public FilenameAcceptor() {}

    @Override
    public final boolean accept(File file, String name) {
        return DismissableDialog.acceptFile(file, name);
    }

    public FilenameAcceptor(int i) {}
}
