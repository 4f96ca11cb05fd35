/*
 * FilenameFilter that accepts or rejects each directory entry by delegating to
 * CrashlyticsReportPersistence.xQz1aBf8ZkLm; it holds no state, and the int constructor ignores
 * its argument.
 */
package app.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFilter implements FilenameFilter {
    public ReportFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        return CrashlyticsReportPersistence.xQz1aBf8ZkLm(dir, name);
    }

    public ReportFilter(int i) {
    }
}
