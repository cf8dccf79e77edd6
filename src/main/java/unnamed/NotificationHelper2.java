package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.notificationlibrary.R;

public class NotificationHelper2 {

    /**
     * Builds the minimal notification with only a small icon.
     */
    public static Notification createServiceNotification(NotificationManager nm, Context context) {
        // From Android O onward a notification must name a channel, so a low-importance channel is
        // created first; creating an existing one again has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_manager",
                    "notification_manager", NotificationManager.IMPORTANCE_LOW);

            nm.createNotificationChannel(channel);
            return new Notification.Builder(context, "notification_manager")
                    .setSmallIcon(R.drawable.mnmn_notification_logn)
                    .build();
        } else {
            // Older versions have no channels, so the builder takes only the context.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.mnmn_notification_logn);
            return  builder.build();
        }
    }
}
