/*
 * Comparator that orders files by handing each pair to CrashlyticsReportPersistence.aLk8mXw3vJs1
 * and returning its result unchanged; it holds no state, and the int constructor ignores its
 * argument.
 */
package app.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator<File> {
    public FileComparator() {
    }

    @Override
    public int compare(File file1, File file2) {
        return CrashlyticsReportPersistence.aLk8mXw3vJs1(file1, file2);
    }

    public FileComparator(int i) {
    }
}
