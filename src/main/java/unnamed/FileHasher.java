package unnamed;

import java.io.File;

import okio.HashingSource;
import okio.Okio;

/**
 * MD5 of a file's content as lower-case hex.
 */
public class FileHasher {

    /**
     * Empty string when the file cannot be read.
     */
    public static String computeMd5(String path) {
        try (HashingSource source = HashingSource.md5(Okio.source(new File(path)))) {
            Okio.buffer(source).readAll(Okio.blackhole());
            return source.hash().hex();
        } catch (Exception e) {
            return "";
        }
    }
}
