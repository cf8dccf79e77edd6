package com.mineto.core.util;

import java.net.URLDecoder;

/**
 * The ad server answers URL-encoded (application/x-www-form-urlencoded) text.
 */
public class UrlCodec {

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
