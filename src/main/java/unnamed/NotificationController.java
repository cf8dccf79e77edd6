package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.notificationlibrary.NotificationMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared relay that forwards notification details to one registered listener.
 */
public class NotificationController {
    private static NotificationController instance;
    /**
     * Static, so every caller sees the same list that setAppNames replaces.
     */
    public static ArrayList<String> appNames = new ArrayList<>();

    /**
     * Created lazily without locking, so it should be first called from one thread.
     */
    public static NotificationController getInstance() {
        if (instance == null) {
            instance = new NotificationController();
        }
        return instance;
    }
    /**
     * With no listener set, every relay call drops the notification.
     */
    NotificationListener listener;

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }
    /**
     * All relay methods forward to the same listener callback with identical arguments.
     */
    public void relayPrimary(String app,String title,String content){
        if(listener!=null){
            listener.onNotification(app,title,content);
        }
    }

    public void relaySecondary(String app,String title,String content){
        if(listener!=null){
            listener.onNotification(app,title,content);
        }
    }

    public void relayTertiary(String app,String title,String content){
        if(listener!=null){
            listener.onNotification(app,title,content);
        }
    }

    public void relayQuaternary(String app,String title,String content){
        if(listener!=null){
            listener.onNotification(app,title,content);
        }
    }

    public void relayQuinary(String app,String title,String content){
        if(listener!=null){
            listener.onNotification(app,title,content);
        }
    }
    /**
     * Turns notification handling off: stores the toggle as false, removes the notification with
     * id 1111 and empties the monitor's list.
     */
    public void shutSdk(Context context){
        Logger.log("notification: shutSDK");
        SharedPreferences sharedPreferences = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        // commit writes synchronously, so the toggle is stored before the notification is
        // cancelled.
        sharedPreferences.edit().putBoolean("notification_toggle", false).commit();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(1111);
        NotificationMonitor.cachedNotifications.clear();
    }
    public void setAppNames(List<String> appNameList){
        appNames.clear();
        appNames.addAll(appNameList);
    }
}
