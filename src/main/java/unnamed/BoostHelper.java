package unnamed;

/**
 * Whether the remote config has the lock-screen function switched off, as LockerController last
 * found it.
 */
public class BoostHelper {

    private static boolean functionClosed;

    public static void setFunctionClosed(boolean closed) {
        functionClosed = closed;
    }
}
