/*
 * Turns each battery-changed broadcast into a whole-number percentage and, from the charge state,
 * a status string. The percentage is level*100/scale using integer division, so level 57 of scale
 * 100 gives 57. Charging or full stores battery_normal. Discharging stores battery_off or
 * battery_low by comparing the percentage with refresh_cache_by_batterystatus from the
 * AdConfigLoader config. Any other state leaves the stored status as it was.
 */
package cn.valmedex.demo.myadlibrary.internal.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import unnamed.AdConfigLoader;
import unnamed.AdManager3;
import unnamed.AdLog;

/**
 * Maps the system battery broadcast to a coarse status ("battery_normal", "battery_off" or
 * "battery_low") kept in AdManager3.
 */
public class BatteryInfoBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AdLog.debug(AdLog.TAG, "\u6536\u5230\u7535\u91cf\u53d8\u5316");

        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {

            int current = intent.getExtras().getInt("level");// current battery level

            int total = intent.getExtras().getInt("scale");// full battery scale
            // A zero scale would make the percentage division throw ArithmeticException, so the
            // call logs an error and returns first.
            if (total == 0) {
                AdLog.error(AdLog.TAG,"get battery info,system err");
                return;
            }
            int percent = current * 100 / total;// battery percentage
            // battery status
            int batteryStatus = intent.getIntExtra("status",
                    0);
            AdLog.debug(AdLog.TAG,"status:"+batteryStatus);
            // charging or full
            if(batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING||batteryStatus==BatteryManager.BATTERY_STATUS_FULL){
                AdManager3.getInstance().setBatteryStatus("battery_normal");

            }else if(batteryStatus == BatteryManager.BATTERY_STATUS_DISCHARGING){
                // If the loader or its config is missing, nothing is stored while discharging.
                if(AdConfigLoader.getInstance(context)!=null&&AdConfigLoader.getInstance(context).getConfig()!=null){
                    // A threshold of 0 means only a full 100 percent counts as battery_off, and
                    // any lower level is battery_low.
                    if(AdConfigLoader.getInstance(context).getConfig().refresh_cache_by_batterystatus==0){
                        if(percent>=100){
                            AdManager3.getInstance().setBatteryStatus("battery_off");
                        }else{
                            AdManager3.getInstance().setBatteryStatus("battery_low");
                        }
                    }else{
                        // Otherwise the level must be strictly above the threshold: with threshold
                        // 20, 21 percent gives battery_off and exactly 20 gives battery_low.
                        if(percent>AdConfigLoader.getInstance(context).getConfig().refresh_cache_by_batterystatus){
                            AdManager3.getInstance().setBatteryStatus("battery_off");
                        }else{
                            AdManager3.getInstance().setBatteryStatus("battery_low");
                        }
                    }

                }


            }

            AdLog.debug(AdLog.TAG,"\u7535\u91cf\u767e\u5206\u6bd4\u4e3a\uff1a" + percent+"      \u7535\u6c60\u72b6\u6001:" + batteryStatus);
        }
    }
}
