package unnamed;

import java.io.File;

/**
 * Sizes of files and folders on disk, and a size split into number and unit.
 */
public class SizeFormatter {

    public static long getSize(String path) {
        if (path == null) {
            return 0;
        }
        return getSize(new File(path));
    }

    /**
     * A folder counts every file below it; a missing path counts 0.
     */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * {number, unit} of FileSizeFormatter's text, e.g. {"1.5", "KB"}.
     */
    public static String[] formatParts(long size) {
        String text = FileSizeFormatter.formatSize(size);
        int space = text.lastIndexOf(' ');
        return new String[]{text.substring(0, space), text.substring(space + 1)};
    }
}
