// Stand-in for Firebase Crashlytics' filter of a report's files: those whose name starts with the report id.
package reports;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportNameFilter implements FilenameFilter {
    private final String reportId;

    public ReportNameFilter(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(reportId);
    }
}
