package unnamed;

/**
 * An entry that has a display name and a size in bytes.
 */
public interface JunkItem {

    /**
     * 获取名称
     */
     String getName();
     long getSize();
}
