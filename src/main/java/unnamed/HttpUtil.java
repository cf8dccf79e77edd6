package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GETs; an answer other than 2xx is an IOException.
 */
public class HttpUtil {

    public static InputStream openStream(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        return connection.getInputStream();
    }

    public static String getString(String url) throws IOException {
        return StreamUtils.readStream(openStream(url));
    }
}
