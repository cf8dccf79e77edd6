package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * 覆盖广告配置地址的文件，位于应用files目录
     */
    private static final String CONFIG_URL_FILE = "ad_config_url";

    /**
     * 读完并关闭输入流，按UTF-8返回
     */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    /**
     * 读取覆盖的配置地址，没有时返回空串
     */
    public static String readConfigUrl() {
        File file = new File(AppContextHolder2.getContext().getFilesDir(), CONFIG_URL_FILE);
        if (!file.exists()) {
            return "";
        }
        try {
            return readStream(new FileInputStream(file)).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
