package unnamed;

import android.app.Activity;
import android.content.Intent;

import nox.clean.view.activity.MainActivity;

public class MainIntentHelper {

    public static Intent createMainIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }
}
