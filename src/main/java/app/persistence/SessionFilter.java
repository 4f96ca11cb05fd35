/*
 * FilenameFilter that accepts or rejects each directory entry by delegating to
 * CrashlyticsReportPersistence.yHr9sPt4NgXc; it holds no state, and the int constructor ignores
 * its argument.
 */
package app.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFilter implements FilenameFilter {
    public SessionFilter() {
    }

    @Override
    public boolean accept(File dir, String filename) {
        return CrashlyticsReportPersistence.yHr9sPt4NgXc(dir, filename);
    }

    public SessionFilter(int i) {
    }
}
