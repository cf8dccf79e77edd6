/*
 * Reads and clears data through the browser content provider's searches and bookmarks URIs.
 * getBookmarks queries the bookmarks URI and copies each row's title and url into a BrowsInfo.
 * clearBrowserData deletes every row under searches, then deletes the rows under bookmarks whose
 * bookmark column is not 1. Exceptions from the resolver are caught and printed, so callers get an
 * empty list or a silent no-op instead of a thrown error.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import nox.clean.model.manager.bean.BrowsInfo;

public class BrowserDataHelper {

    private static final Uri searchesUri = Uri.parse("content://browser/searches");
    private static final Uri bookmarksUri = Uri.parse(
           "content://browser/bookmarks"
    );


    /**
     * 获取书签
     */
    public static List<BrowsInfo> getBookmarks(Context context) {
        List<BrowsInfo> bookmarks = new ArrayList<>();

        // queryBrowserData never returns null, so this check never skips the copy.
        List<BrowsInfo> lists = queryBrowserData(context, bookmarksUri);
        if (lists != null) {
            bookmarks.addAll(lists);
        }

        return bookmarks;
    }

    public static void clearBrowserData(Context context) {
        //清除搜索记录
        clearSearches(context);
        //清除非书签数据
        clearBookmarks(context);
    }

    private static List<BrowsInfo> queryBrowserData(Context context, Uri uri) {
        List<BrowsInfo> infos = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // A null projection and null selection ask for every column of every row.
            cursor = resolver.query(uri, null, null, null, null);
            // If no provider answers the URI, the cursor is null and an empty list comes back.
            if (cursor == null) {
                return infos;
            }
            while (cursor.moveToNext()) {
                BrowsInfo bookmark = new BrowsInfo();
                bookmark.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                bookmark.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                Logger.log("demo","title:"+bookmark.getTitle());
                Logger.log("demo","url:"+bookmark.getUrl());
                infos.add(bookmark);
            }
            cursor.close();
        } catch (Exception e) {
            // If reading fails partway, the rows already read are still returned, because infos
            // keeps what was added before the exception.
            Logger.log("demo","url:"+e.getMessage());

            e.printStackTrace();
        }

        return infos;
    }


    private static void clearSearches(Context context) {
        deleteUri(context, searchesUri);
    }

    private static void clearBookmarks(Context context) {
        deleteNonBookmarks(context, bookmarksUri);
    }


    private static void deleteUri(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // A null where clause deletes every row the provider exposes under the URI.
            resolver.delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteNonBookmarks(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // The selection "bookmark!=1" removes only the rows not flagged as bookmarks, so rows
            // with bookmark = 1 survive.
            resolver.delete(uri, "bookmark!=" + 1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
