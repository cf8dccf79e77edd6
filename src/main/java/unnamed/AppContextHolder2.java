/*
 * Keeps one process-wide Context in a static field. getContext returns null until setContext has
 * been called, and DangerConfig reads it.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder2 {
    private static Context context;
    public static void setContext(Context appContext){
        context=appContext;
    }

    public static Context getContext(){
        return context;
    }
}
