/*
 * Turns scan results into the ordered rows a result screen shows. Problem rows come first: a
 * real_protect row when protection is off, one row per virus package, then permission, memory,
 * clipboard and browser rows for nonzero inputs. Clean-result rows come last: a virus summary row
 * when there are no virus packages, and a permission row when there are no permission apps. The
 * permission row therefore appears exactly once in either case, only its position changes, while
 * virus packages produce per-app rows instead of the summary.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;
import nox.clean.model.manager.bean.AppInfo;
import nox.clean.model.manager.bean.DangerListItem;

public class DangerListBuilder {


    /**
     * Null lists count as zero. Example: protection on, virusApps null, two permission apps,
     * clipCount 3, browserCount 0 and garbageSize 0 give the rows permission, clip, virus, in that
     * order.
     */
    public static List<DangerListItem> buildDangerList(Context context, List<String> virusApps, List<String> permissionApps, int clipCount, int browserCount, int garbageSize) {
        List<DangerListItem> list = new ArrayList<>();

        int permissionAppSize = permissionApps == null ? 0 : permissionApps.size();
        int virusAppSize = virusApps == null ? 0 : virusApps.size();
        boolean appProtected = AppPrefs.isAppProtected(context);

        if (!appProtected) {
            // This row has only its id set, with no title, text or drawable.
            addRealProtectItem(list);
        }
        if (virusAppSize != 0) {
            addVirusItems(context, list, virusApps);
        }

        // 添加权限检查项

        if (permissionAppSize != 0) {
            DangerListItem permissionItem = createPermissionItem(context, permissionApps, permissionAppSize);
            list.add(permissionItem);
        }

        //添加内存检查项
        if (garbageSize != 0) {
            DangerListItem garbageItem = createMemoryItem(context, garbageSize);
            list.add(garbageItem);
        }

        // 添加剪贴检查项
        if (clipCount != 0) {
            DangerListItem clipboardItem = createClipItem(context, clipCount);
            list.add(clipboardItem);
        }
        // 添加浏览器检查项
        if (browserCount != 0) {
            DangerListItem browserItem = createBrowserItem(context, browserCount);
            list.add(browserItem);
        }

        // 插入没有病毒项
        if (virusAppSize == 0) {
            // With zero, createVirusItem uses the scanned-apps content and result_apps subtitle,
            // and sets num to "0 ".
            DangerListItem item = createVirusItem(context, virusAppSize);
            list.add(item);
        }
        // 插入没有权限泄露项
        if ((permissionAppSize == 0)) {
            // permissionApps may be null here; createPermissionItem checks for null before loading
            // icons.
            DangerListItem item = createPermissionItem(context, permissionApps, permissionAppSize);
            list.add(item);
        }

        return list;
    }

    private static void addRealProtectItem(List<DangerListItem> list) {
        DangerListItem dangerListItem = new DangerListItem();
        dangerListItem.setId("real_protect");
        list.add(dangerListItem);
    }

    /**
     * Builds one virus_item row per non-empty package name. Each row uses the app's icon, or a
     * fallback drawable when it has none. The title is the app name, or the package name when the
     * app name is empty. The num is the formatted first-install date, or empty when that time is
     * 0. Empty names produce no row, so the row count can be lower than virusAppSize.
     */
    private static void addVirusItems(Context context, List<DangerListItem> list, List<String> virusApps) {
        for (String virusApp : virusApps) {
            if (!TextUtils.isEmpty(virusApp)) {

                DangerListItem virusItem = new DangerListItem();

                AppInfo appInfo = AppPackageHelper.getAppInfo(context, virusApp, false);

                virusItem.setId("virus_item");
                if (appInfo.getAppIcon() != null) {
                    virusItem.setDrawable(appInfo.getAppIcon());
                } else {
                    virusItem.setDrawable(context.getResources().getDrawable(R.drawable.ic_junk_ad_files));
                }

                long firstInStallTime = appInfo.getFirstInStallTime();

                if (firstInStallTime == 0) {
                    virusItem.setNum("");
                } else {
                    virusItem.setNum(DateFormatHelper.formatDate(firstInStallTime));
                }

                if (!TextUtils.isEmpty(appInfo.getAppName())) {
                    virusItem.setTitle(appInfo.getAppName());
                } else {
                    virusItem.setTitle(appInfo.getPackageName());
                }

                virusItem.setSubTitle(appInfo.getPackageName());
                list.add(virusItem);
            }
        }
    }

    /**
     * A zero count gives result_scanned_num-style text with result_apps as the subtitle. A nonzero
     * count uses result_perimission_file_num text with the count as the subtitle. num is always
     * the count plus a trailing space, so 2 becomes "2 ".
     */
    private static DangerListItem createVirusItem(Context context, int virusAppSize) {
        DangerListItem item = new DangerListItem();
        item.setId("virus");
        item.setTitle(context.getString(R.string.result_virus_num));

        if (virusAppSize == 0) {
            item.setContent(context.getString(R.string.result_scanned_num));
            item.setSubTitle(context.getString(R.string.result_apps));
        } else {
            item.setContent(context.getString(R.string.result_perimission_file_num));
            item.setSubTitle(virusAppSize + " ");
        }
        item.setItemBg(context.getResources().getDrawable(R.drawable.shape_color_pink));
        item.setDrawable(context.getResources().getDrawable(R.drawable.scan_result_icon_virus));
        item.setNum(virusAppSize + " ");
        return item;
    }

    /**
     * The content text is result_perimission_desc for zero and result_privacy_desc otherwise.
     * Icons are set only when AppPackageHelper returns a non-empty list, so if every lookup fails,
     * drawables stays unset.
     */
    private static DangerListItem createPermissionItem(Context context, List<String> permissionApps, int permissionAppSize) {
        DangerListItem item = new DangerListItem();

        item.setId("permission");
        item.setTitle(context.getString(R.string.result_perimission_num));

        if (permissionAppSize == 0) {
            item.setContent(context.getString(R.string.result_perimission_desc));
        } else {
            item.setContent(context.getString(R.string.result_privacy_desc));

        }

        if (permissionApps != null && permissionApps.size() != 0) {
            List<Drawable> appIcons = AppPackageHelper.getAppIcons(context, permissionApps);
            if (appIcons != null && appIcons.size() != 0) {
                item.setDrawables(appIcons);
            }
        }
        item.setItemBg(context.getResources().getDrawable(R.drawable.shape_color_green));
        item.setDrawable(context.getResources().getDrawable(R.drawable.scan_result_icon_permission));
        item.setNum(permissionAppSize + " ");
        return item;
    }

    /**
     * The clip and browser rows share one shape: fixed title and content strings, an empty
     * subtitle, a colored background, and the count plus a trailing space as num, so 3 becomes "3
     * ".
     */
    private static DangerListItem createClipItem(Context context, int clipCount) {
        DangerListItem item = new DangerListItem();
        item.setId("clip");
        item.setTitle(context.getString(R.string.result_clipboard_num));
        item.setContent(context.getString(R.string.result_clipboard_desc));
        item.setSubTitle("");

        item.setItemBg(context.getResources().getDrawable(R.drawable.shape_color_violet));
        item.setDrawable(context.getResources().getDrawable(R.drawable.scan_result_icon_clip));
        item.setNum(clipCount + " ");
        return item;
    }

    /**
     * Same layout as the clip row, but with the browsing strings and the yellow background.
     */
    private static DangerListItem createBrowserItem(Context context, int browserCount) {
        DangerListItem item = new DangerListItem();
        item.setId("browser");
        item.setTitle(context.getString(R.string.result_browsing_num));
        item.setContent(context.getString(R.string.result_search_desc));
        item.setSubTitle("");

        item.setItemBg(context.getResources().getDrawable(R.drawable.shape_color_yellow));
        item.setDrawable(context.getResources().getDrawable(R.drawable.scan_result_icon_browser));
        item.setNum(browserCount + " ");
        return item;
    }

    /**
     * Unlike the count rows, num is the size passed through FileSizeFormatter rather than a count
     * with a trailing space.
     */
    private static DangerListItem createMemoryItem(Context context, int garbageSize) {
        DangerListItem item = new DangerListItem();
        item.setId("memory");
        item.setTitle(context.getString(R.string.result_garbage_num));
        item.setContent(context.getString(R.string.result_garbage_desc));
        item.setSubTitle("");

        item.setItemBg(context.getResources().getDrawable(R.drawable.shape_color_cyan));
        item.setDrawable(context.getResources().getDrawable(R.drawable.scan_result_icon_memeory));
        item.setNum(FileSizeFormatter.formatSize(garbageSize));
        return item;
    }
}
