package unnamed;

public class PlatformUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
