/*
 * Lists the kinds of junk entries, each with a fixed integer code from 0 to 8 that getValue
 * returns. The codes follow declaration order.
 */
package nox.clean.model.manager.junk.type;

public enum JunkType {
    /**
     * 应用缓存
     */
    APP_CACHE(0),

    /**
     * 应用残留
     */
    APP_RESIDUAL(1),

    /**
     * 广告缓存
     */
    AD_CACHE(2),

    /**
     * APK文件
     */
    OBSOLETE_APK(3),

    /**
     * 媒体缩略图文件
     */
    GALLERY_THUMB(4),

    /**
     * 临时文件和日志
     */
    TMP_LOG(5),

    RAM_JUNK(6),

    CLEAN_JUNK(7),

    CLEAN_MEMORY(8);

    private int intValue;
    JunkType(int intValue) {
        this.intValue = intValue;
    }

    public int getValue() {
        return this.intValue;
    }
}
