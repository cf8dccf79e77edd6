/*
 * Posts a high-priority, auto-cancelling notification that sends notifyPendingIntent when tapped.
 * On Android O and later it first registers the channel named by channelId with IMPORTANCE_HIGH,
 * then builds with Notification.Builder on that channel. Earlier versions use
 * NotificationCompat.Builder with PRIORITY_HIGH. The two overloads differ only in the icons: the
 * first uses fixed app resources, and the second takes the small icon and large-icon resource ids
 * from the caller. requestCode serves as the notification id, so a later call with the same id
 * replaces the notification already shown.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import nox.clean.R;

public class NotificationHelper {
    /**
     * Public, static and not final, so reassigning it changes the channel used by every later
     * call. The id doubles as the channel's user-visible name.
     */
    public static  String   channelId = "channel_push";


    public static void  showNotification(Context context, NotificationManager notificationManager,String title,
                                   String content,int requestCode, PendingIntent notifyPendingIntent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, importance);
            // Creating a channel whose id already exists does not reset its importance, so a
            // user's later changes to the channel survive repeated calls.
            notificationManager.createNotificationChannel(mChannel);



            Notification notification = new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ic_launcher_small)
                    .setLargeIcon(BitmapFactory.decodeResource(AppContextHolder2.getContext().getResources(),R.mipmap.ic_launcher))
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setContentIntent(notifyPendingIntent)
                    .build();

            // Posting with an id that is already showing updates that notification instead of
            // adding a new one.
            notificationManager.notify(requestCode, notification);
        } else {
            // Pre-O path goes through the NotificationCompat builder, given the same title, content, icons,
            // priority and intent as the O branch.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            mBuilder.setContentTitle(title); // 通知栏：设置标题
            mBuilder.setContentText(content); // 通知栏：设置内容
            mBuilder.setSmallIcon(R.drawable.ic_launcher_small); // 通知栏：设置图标
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(AppContextHolder2.getContext().getResources(),R.mipmap.ic_launcher)); // 通知栏：设置大图标
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            mBuilder.setTicker(title);
            mBuilder.setAutoCancel(true); // 通知栏：可点击就消失掉
            mBuilder.setContentIntent(notifyPendingIntent); // 通知栏：设置点击启动另一个Activity
            notificationManager.notify(requestCode, mBuilder.build());
        }
    }

    public static void  showNotification(Context context,NotificationManager notificationManager,String title,
                                         String content,int requestCode,int icon,int bigIcon, PendingIntent notifyPendingIntent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {



            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, importance);
            notificationManager.createNotificationChannel(mChannel);



            Notification notification = new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(icon)
                    .setLargeIcon(BitmapFactory.decodeResource(AppContextHolder2.getContext().getResources(),bigIcon))
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setContentIntent(notifyPendingIntent)
                    .build();

            // As in the first overload, requestCode is the id, so repeated ids replace each other.
            notificationManager.notify(requestCode, notification);
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            mBuilder.setContentTitle(title); // 通知栏：设置标题
            mBuilder.setContentText(content); // 通知栏：设置内容
            mBuilder.setSmallIcon(icon); // 通知栏：设置图标
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(AppContextHolder2.getContext().getResources(),bigIcon)); // 通知栏：设置大图标
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            mBuilder.setTicker(title);
            mBuilder.setAutoCancel(true); // 通知栏：可点击就消失掉
            mBuilder.setContentIntent(notifyPendingIntent); // 通知栏：设置点击启动另一个Activity
            notificationManager.notify(requestCode, mBuilder.build());
        }
    }
}
