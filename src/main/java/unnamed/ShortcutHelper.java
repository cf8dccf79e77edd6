/*
 * Asks the launcher to pin a home-screen shortcut that opens ShoutCutSplashActivity with
 * ACTION_VIEW, using the launcher icon bitmap and the app_short_name label. Where pinning is not
 * supported, the method does nothing. A broadcast PendingIntent to SystemLuncherReceiver is passed
 * as the callback the system sends once the pin succeeds.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import nox.clean.R;
import nox.clean.core.activity.ShoutCutSplashActivity;
import nox.clean.core.broadcast.SystemLuncherReceiver;

public class ShortcutHelper {
    public static void createShortcut(Context context){
        if(ShortcutManagerCompat.isRequestPinShortcutSupported(context)){
            Intent loadSplashActivityIntent =new Intent(context, ShoutCutSplashActivity.class);
            loadSplashActivityIntent.setAction(Intent.ACTION_VIEW);
            // The shortcut id is fixed, so repeated calls all refer to the same shortcut.
            ShortcutInfoCompat shortcutData=new ShortcutInfoCompat.Builder(context,"app shout cut")
                    .setIcon(IconCompat.createWithBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher)))
                    .setShortLabel(context.getString(R.string.app_short_name))
                    .setIntent(loadSplashActivityIntent)
                    .build();
            Intent callbackIntent=new Intent(context, SystemLuncherReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
            // replaces its extras each time.
            PendingIntent pendingIntent= PendingIntent.getBroadcast(context, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                // Any exception from the request is swallowed, so a failed request leaves no log
                // entry.
                ShortcutManagerCompat.requestPinShortcut(context,shortcutData,pendingIntent.getIntentSender());
            } catch (Exception e) {
            }
        }
    }
}
