/*
 * Inspects and clears the system clipboard's primary clip. getClipboardContentType looks at the
 * first item only and counts how many of four forms it carries: HTML text, an Intent, a URI and
 * plain text. The count ranges from 0 to 4, and it is 0 when there is no clip. clearClipboard
 * replaces the clip with an empty plain-text clip. After that the count reads 0, because empty
 * text is not counted.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ClipboardHelper {

    /**
     * 统计剪切板首项所含内容类型的个数
     */
    public static int getClipboardContentType(Context context) {
        int typeFlags = 0;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return typeFlags;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) {
            return typeFlags;
        }

        // Items after the first are never examined.
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return 0;
        }

        typeFlags = getItemTypeFlags(item);

        return typeFlags;
    }

    private static int getItemTypeFlags(ClipData.Item item) {
        // Each present form adds 1. For example, an item holding both HTML and plain text gives 2,
        // and the empty clip written by clearClipboard gives 0.
        int flags = 0;
        String htmlText = item.getHtmlText();
        Intent intent = item.getIntent();
        Uri uri = item.getUri();
        CharSequence charSequence = item.getText();


        if (!TextUtils.isEmpty(htmlText)) {
            Logger.log("demo",htmlText);
            flags+=1;
        }
        if (intent != null) {
            Logger.log("demo",intent.toString());

            flags+=1;
        }

        if (uri != null) {
            Logger.log("demo",uri.toString());

            flags+=1;
        }

        if (!TextUtils.isEmpty(charSequence)) {
            Logger.log("demo",htmlText);
            flags+=1;
        }

        return flags;
    }

    /**
     * 清空剪切板内容
     */
    public static void clearClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);

        //清除剪切板信息
        ClipData clipData = ClipData.newPlainText("1", "");
        clipboardManager.setPrimaryClip(clipData);
    }
}
