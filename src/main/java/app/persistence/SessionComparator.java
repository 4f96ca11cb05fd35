/*
 * Comparator that orders files by handing each pair to CrashlyticsReportPersistence.dWv7oJq5Ru2b
 * and returning its result unchanged; it holds no state, and the int constructor ignores its
 * argument.
 */
package app.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SessionComparator implements Comparator<File> {
    public SessionComparator() {
    }

    @Override
    public int compare(File f1, File f2) {
        return CrashlyticsReportPersistence.dWv7oJq5Ru2b(f1, f2);
    }

    public SessionComparator(int i) {
    }

}
