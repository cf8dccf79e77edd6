/*
 * Holds one static Context that any code can assign and read.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder
{
    public static Context context;

    public AppContextHolder()
    {

    }

}
