/*
 * Finds files left behind by removed apps. It builds sets of installed package names and labels,
 * then reads a window of residual records from the junk database. Each record whose candidates and
 * label match no installed app and whose size is positive is reported, and APP_RESIDUAL is
 * reported at the end.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;
import nox.clean.model.manager.junk.type.ResidualJunk;

public class ResidualScanTask extends BaseScanTask {

    /**
     * True if any candidate is an installed package name, or the label equals an installed app's
     * label.
     */
    private static boolean isWhitelisted(Set<String> packageNames, Set<String> labels, List<String> candidates, String label) {
        for (String candidate : candidates) {
            if (packageNames.contains(candidate)) {
                return true;
            }
        }
        return labels.contains(label);
    }

    private List<BaseJunkInfo> residualJunks = new ArrayList<>();

    public ResidualScanTask(JunkScanListener callback, Context context) {
        super(callback,context);

    }

    @Override
    protected Void doInBackground(Void... voids) {
        reportStart();

        PackageManager packageManager = appContext.getPackageManager();
        Set<String> installedPackageNames = new HashSet<>();
        List<PackageInfo> installedPackages = CleanModel.getInstance().getInstalledPackages();
        Set<String> labels = new HashSet<>();
        for (PackageInfo pack : installedPackages) {
            try {
                // If a label fails to load or cast, the error is printed and the package name is
                // still recorded.
                labels.add((String) pack.applicationInfo.loadLabel(packageManager));
            } catch (Exception e) {
                e.printStackTrace();
            }
            installedPackageNames.add(pack.packageName);
        }
        long start = System.currentTimeMillis();
        JunkDatabaseHelper junkHelper = new JunkDatabaseHelper(appContext);
        // A random window of 5000 rows within the table reads a different part each run.
        int residualRowLimit = 5000;
        // Example: 12000 rows give nextInt(7001), so the offset is 0 to 7000 and the window never
        // runs past the last row. With 5000 rows or fewer, nextInt(1) always gives 0.
        int offset = new Random().nextInt(Math.max(junkHelper.countResidualJunks() - residualRowLimit, 0) + 1);
        List<ResidualJunk> junks = junkHelper.queryResidualJunks(offset, residualRowLimit);
        int junkCount = junks != null ? junks.size() : 0;

        if (junks != null) {
            for (ResidualJunk junk : junks) {
                if (isCancelled()) {
                    break;
                }
                // Skip leftovers whose app is still installed
                boolean inWhitelist = isWhitelisted(installedPackageNames, labels, junk.candidatePaths, junk.label);
                if (!inWhitelist) {
                    if (junk.getSize() > 0) {
                        residualJunks.add(junk);
                        reportJunk(junk);
                    }
                }
            }
            // The returned list is emptied once scanning ends.
            junks.clear();
        }
        reportType(JunkType.APP_RESIDUAL);
        return null;
    }
}
