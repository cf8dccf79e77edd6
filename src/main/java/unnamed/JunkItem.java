package unnamed;

/**
 * An entry that has a display name and a timestamp.
 */
public interface JunkItem {

    /**
     * 获取名称
     */
     String getName();
     long getTimestamp();
}
