// Stand-in for Firebase Crashlytics' report persistence: its three report folders and the file listing MultiTask uses.
package reports;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReportFiles {
    public final File reportsDir;
    public final File nativeReportsDir;
    public final File priorityReportsDir;

    public ReportFiles(File reportsDir, File nativeReportsDir, File priorityReportsDir) {
        this.reportsDir = reportsDir;
        this.nativeReportsDir = nativeReportsDir;
        this.priorityReportsDir = priorityReportsDir;
    }

    public static List<File> listFiles(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
