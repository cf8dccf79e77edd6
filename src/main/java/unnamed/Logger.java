package unnamed;

public class Logger
{
    /**
     * Both methods discard their input, so logged errors go nowhere.
     */
    public static void logInfo(String tag, String message)
    {
    }

    public static void logError(String tag, String message)
    {
    }

}
