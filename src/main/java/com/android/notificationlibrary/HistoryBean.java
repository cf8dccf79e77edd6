/*
 * Holds one listed notification's text, icon, time and PendingIntent for HistoryActivity rows.
 */
package com.android.notificationlibrary;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    public String packname;
    public int id;
    public String title;
    public String content;
    public Drawable drawable;
    public String name;
    public long data;
    public PendingIntent pendingIntent;



    /**
     * Equality compares only name, ignoring case; obj must be a HistoryBean.
     */
    @Override
    public boolean equals(Object obj) {

        return ((HistoryBean)obj).name.equalsIgnoreCase(name);
    }

}
