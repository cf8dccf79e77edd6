/*
 * Lazily creates a single process-wide instance on first getInstance call and keeps the
 * AppCompatActivity last passed to setActivity.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityHolder
{

    private static ActivityHolder instance;

    private AppCompatActivity activity;

    private ActivityHolder()
    {

    }

    public static ActivityHolder getInstance()
    {
        if (instance == null)
            instance = new ActivityHolder();
        return instance;
    }

    public void setActivity(AppCompatActivity activity)
    {
        this.activity = activity;
    }
}
