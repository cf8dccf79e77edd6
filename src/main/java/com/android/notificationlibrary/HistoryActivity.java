/*
 * Lists captured notifications and lets the user open, swipe away or clear them, switching to an
 * animated empty state when nothing is left. The list is a copy of
 * NotificationMonitor.cachedNotifications, rebuilt on each resume and on each "notificition.come"
 * broadcast. Each removal is announced with a "notification.delete" broadcast carrying the row
 * position, or -1 when the whole list goes. Clear all starts a background thread that posts timed
 * messages to a main-thread Handler; the Handler reveals the state images one by one and, once the
 * sequence ends, opens AdActivity with the on-screen bounds of the first image.
 */
package com.android.notificationlibrary;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.NotificationController;

/**
 * Shows notifications collected in NotificationMonitor.cachedNotifications as a list, and an animated empty state
 * when there are none or the listener is off.
 */
public class HistoryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Empty-state container holding the state images and text; shown in place of the list on the
     * paths below that leave no rows.
     */
    private LinearLayout greatStateLayout;
    private RelativeLayout mainLayout;
    private ListView listView;
    private HistoryAdapter adapter;
    private LinearLayout listViewLayout;
    private RelativeLayout clearAllButton;

    /**
     * Working copy of NotificationMonitor.cachedNotifications; the adapter reads only this list, so call
     * notifyDataSetChanged after every change to it.
     */
    private ArrayList<HistoryBean> historyBeans = new ArrayList<HistoryBean>();
    /**
     * Text of the empty state; every path that shows greatStateLayout also sets it to the
     * mnmn_notification_great_state string.
     */
    private TextView stateText;
    private ImageView deleteAllImage;

    private RelativeLayout imageLayout;
    private TextView authorityText;
    private ImageView noNotificationState ;

    /**
     * Revealed in order by handler messages 2 to 6; the first is scaled in and also supplies the
     * screen bounds for the AdActivity transition.
     */
    private ImageView noNotificationState1 ;
    private ImageView noNotificationState2 ;
    private ImageView noNotificationState3 ;
    private ImageView noNotificationState4 ;
    private ImageView noNotificationState5 ;



    /**
     * Set by Clear all and reset by handler case 1 as it opens AdActivity, so each Clear all tap
     * opens the ad page at most once.
     */
    private boolean stateFlag;
    /**
     * Set by handler message 8 at the end of the reveal sequence and never cleared in this class,
     * so after the first completed sequence, message 1 can act on the first tick of a later one.
     */
    private boolean animationDone;
    /**
     * Rebuilds the list from NotificationMonitor.cachedNotifications on each "notificition.come" broadcast and
     * leaves the empty state, even if the copied list is empty.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Adds the same HistoryBean objects the cache holds, in the cache's order, so row
            // positions match cache indexes at the moment of the copy.
            ArrayList<HistoryBean> cachedBeans = NotificationMonitor.cachedNotifications;
            HistoryActivity.this.historyBeans.clear();

            for (int i=0;i<cachedBeans.size();i++){
                HistoryActivity.this.historyBeans.add(cachedBeans.get(i));
            }
            greatStateLayout.setVisibility(View.GONE);
            listViewLayout.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    };
    private LinearLayout adLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_history);
        // Reports the screen opening to NotificationController under the "Click_Notification_Open"
        // event name.
        NotificationController.getInstance().relayPrimary("Click_Notification_Open",null,null);

        // initViews also registers the broadcast receiver that onDestroy unregisters, so the two
        // calls pair up once per instance.
        initViews();

    }




    // Steps the empty-state animation by posting timed messages to the handler.
    private void playStateAnimation(){

        // The 100 ms sleeps run off the main thread so they don't stall the UI; views are touched
        // only in the handler, which runs on the thread that created it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 300 ticks of 100 ms last about 30 seconds. The sleep comes first, so tick i
                // fires at about (i+1)*100 ms: message 2 at 200 ms, 3 at 1.6 s, 4 at 1.7 s, 5 at
                // 2.2 s, 6 at 2.7 s, 7 at 3.2 s and 8 at 3.4 s.
                for (int i=0;i<300;i++){
                    SystemClock.sleep(100);
                    if (i == 1){
                        handler.sendEmptyMessage(2);
                    }
                    else if (i == 15){
                        handler.sendEmptyMessage(3);
                    }
                    else if (i == 16){
                        handler.sendEmptyMessage(4);
                    }
                    else if (i == 21){
                        handler.sendEmptyMessage(5);
                    }
                    else if (i == 26){
                        handler.sendEmptyMessage(6);
                    }
                    else if (i == 31){
                        handler.sendEmptyMessage(7);
                    }
                    else if (i == 33){
                        handler.sendEmptyMessage(8);
                    }
                    // Message 1 is queued every tick after that tick's step message, so on tick 33
                    // the handler has already set animationDone and can open the ad page at about
                    // 3.4 s.
                    handler.sendEmptyMessage(1);

                }
            }
        }).start();
    }



    /**
     * Binds views, sets the adapter and registers the receiver; the adapter starts empty because
     * historyBeans is filled later, in onResume.
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.history_listview);
        noNotificationState = (ImageView) findViewById(R.id.mnmn_no_notification_state);
        noNotificationState1 = (ImageView) findViewById(R.id.mnmn_no_notification_state1);
        noNotificationState2 = (ImageView) findViewById(R.id.mnmn_no_notification_state2);
        noNotificationState3 = (ImageView) findViewById(R.id.mnmn_no_notification_state3);
        noNotificationState4 = (ImageView) findViewById(R.id.mnmn_no_notification_state4);
        noNotificationState5 = (ImageView) findViewById(R.id.mnmn_no_notification_state5);
        ImageView settings = (ImageView) findViewById(R.id.notification_setting);
        clearAllButton = (RelativeLayout) findViewById(R.id.clear_all_button);
        listViewLayout = (LinearLayout) findViewById(R.id.history_listview_layout);
        mainLayout = (RelativeLayout) findViewById(R.id.history_main_layout);
        imageLayout = (RelativeLayout) findViewById(R.id.history_image_layout);
        authorityText = (TextView) findViewById(R.id.should_start_authority);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.notification_back);

        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction("notificition.come");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver changes
        // views and the adapter, so it must stay registered only until onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        greatStateLayout = (LinearLayout) findViewById(R.id.great_state);
        // Same view id as authorityText, so both fields point at one TextView and the text set
        // through stateText is what handler case 7 makes visible.
        stateText = (TextView) findViewById(R.id.should_start_authority);

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationController.getInstance().relayTertiary("Click_Notification_Setting",null,null);
                Intent intent = new Intent(HistoryActivity.this,NotificationActivity.class);
                startActivity(intent);
                // Finishing after starting NotificationActivity means going back from there does
                // not return to this screen.
                finish();
            }
        });

        deleteAllImage = (ImageView) findViewById(R.id.delete_all);
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationController.getInstance().relaySecondary("Click_Notification_Clean",null,null);
                // Marks that the end of the animation should open the ad page; handler case 1
                // clears the flag when it does.
                stateFlag = true;
                historyBeans.clear();
                listViewLayout.setVisibility(View.GONE);
                greatStateLayout.setVisibility(View.VISIBLE);
                // The empty state is already showing when the thread starts; the first image
                // appears with message 2 about 200 ms later.
                playStateAnimation();
                adapter.notifyDataSetChanged();
                stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));

                Intent intent = new Intent();
                intent.setAction("notification.delete");
                intent.setPackage(getPackageName());
                // -1 is the value this class sends whenever the whole list is cleared; setPackage
                // keeps the broadcast inside this app.
                intent.putExtra("position",-1);
                sendBroadcast(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.this.finish();
            }
        });

        adLayout = (LinearLayout) findViewById(R.id.adLinearLayout);
    }

    /**
     * Created while the activity is constructed on the main thread, so messages posted by the
     * animation thread are handled here, where views may be changed. Messages 2 to 8 each arrive
     * once per sequence; message 1 arrives every tick.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Once the animation is done after Clear all, opens the ad page once, its ad
                    // area growing from the state image the animation scaled in.
                    if (animationDone){

                        if (stateFlag){
                            stateFlag = false;
                            int[] location = new int[2];
                            // Reads the scaled-in image's screen position and pairs R.id.ad_layout
                            // with those bounds in the "easy_transition_options" extra for
                            // AdActivity.
                            noNotificationState1.getLocationOnScreen(location);
                            ArrayList<EasyTransitionOptions.ViewAttrs> options = new ArrayList<EasyTransitionOptions.ViewAttrs>();
                            options.add(new EasyTransitionOptions.ViewAttrs(R.id.ad_layout, location[0], location[1],
                                    noNotificationState1.getWidth(), noNotificationState1.getHeight()));
                            startActivity(new Intent(HistoryActivity.this, AdActivity.class)
                                    .putParcelableArrayListExtra("easy_transition_options", options));
                        }
                    }
                    break;
                case 2:
                    noNotificationState1.setVisibility(View.VISIBLE);
                    // Scaling the first image over 1.5 s from about 200 ms means it is still
                    // growing at 1.6 s, when message 3 starts fading the next image in.
                    scaleInView(noNotificationState1,1500);
                    break;
                case 3:
                    noNotificationState2.setVisibility(View.VISIBLE);
                    fadeInView(noNotificationState2,200);
                    break;
                case 4:
                    noNotificationState3.setVisibility(View.VISIBLE);
                    fadeInView(noNotificationState3,100);
                    break;
                case 5:
                    noNotificationState4.setVisibility(View.VISIBLE);
                    fadeInView(noNotificationState4,500);
                    break;
                case 6:
                    noNotificationState5.setVisibility(View.VISIBLE);
                    fadeInView(noNotificationState5,500);
                    break;
                case 7:
                    authorityText.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    animationDone = true;
                    break;

            }
        }
    };

    @Override
    public void onResume(){
        super.onResume();
        // Rebuilt on each resume, so the list follows NotificationMonitor.cachedNotifications after returning from
        // other screens.
        historyBeans.clear();
        adapter.notifyDataSetChanged();

        // With the listener disabled, always shows the empty state and skips
        // NotificationMonitor.cachedNotifications.
        if (!isListenerEnabled()) {
            greatStateLayout.setVisibility(View.VISIBLE);
            listViewLayout.setVisibility(View.GONE);
            stateText.setVisibility(View.VISIBLE);
            stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));
            return;
        }

        ArrayList<HistoryBean> cachedBeans = NotificationMonitor.cachedNotifications;
        for (int i=0;i<cachedBeans.size();i++){
            // add(i, ...) on the just-cleared list appends, keeping the cache order.
            historyBeans.add(i,cachedBeans.get(i));
        }

        // With the listener enabled but nothing cached, the same empty state is shown without the
        // animation, which only Clear all starts.
        if (historyBeans.size() == 0){
            greatStateLayout.setVisibility(View.VISIBLE);
            listViewLayout.setVisibility(View.GONE);
            stateText.setVisibility(View.VISIBLE);
            stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));
        }else {
            adapter.notifyDataSetChanged();
            greatStateLayout.setVisibility(View.GONE);
            listViewLayout.setVisibility(View.VISIBLE);

            // This is the only line that touches noNotificationState, so once hidden it stays
            // hidden for this activity's life.
            noNotificationState.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregisters the receiver registered in initViews, so "notificition.come" broadcasts stop
        // reaching the views of a destroyed activity.
        unregisterReceiver(receiver);
    }

    /**
     * Searches the colon-separated list of enabled listener components in secure settings for any
     * entry in this package. For example, "com.a/.X:com.b/.Y" checked from package com.b matches
     * on the second entry and returns true. A null or empty setting, or entries that don't parse
     * to a ComponentName, count as not enabled.
     */
    private boolean isListenerEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName
                        .unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openItem(position);

    }

    /**
     * Rows come only from historyBeans; getItem and getItemId return placeholders, so callers look
     * up historyBeans by position themselves.
     */
    class HistoryAdapter extends BaseAdapter {

        public int getCount() {
            return historyBeans.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        /**
         * position is final so the row's touch listener can capture it; the listener is replaced
         * on every bind, so a recycled row acts on the position it now shows.
         */
        public View getView(final int position, View childView, ViewGroup viewGroup) {

            final HistoryBean bean =  historyBeans.get(position);

            // Child views are inflated and cached only for a fresh row; recycled rows reuse the
            // holder stored in their tag.
            if (childView == null) {
                childView = View.inflate(HistoryActivity.this, R.layout.mnmn_history_listview_item, null);
                DeleteItemView button = (DeleteItemView) childView.findViewById(R.id.deleteItemView);
                TextView data = (TextView) childView.findViewById(R.id.tv_data);
                TextView title = (TextView) childView.findViewById(R.id.tv_title);
                TextView content = (TextView) childView.findViewById(R.id.tv_content);
                ImageView ima = (ImageView) childView.findViewById(R.id.ima);
                HistoryItemHolder holder = new HistoryItemHolder();
                holder.dateView = data;
                holder.titleView = title;
                holder.contentView = content;
                holder.iconView = ima;
                holder.itemView = button;

                childView.setTag(holder);
            }


            HistoryItemHolder holder = (HistoryItemHolder) childView.getTag();
            holder.titleView.setText(bean.title);

            // bean.data is read as epoch milliseconds and shown as 24-hour time without the date,
            // e.g. a time of 14:05 local displays "14:05".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String date = format.format(new Date(bean.data));

            holder.dateView.setText(date);
            holder.contentView.setText(bean.content);
            holder.iconView.setImageDrawable(bean.drawable);
            // A click opens the row's notification and a move deletes the row; both end by
            // removing it and broadcasting its position.
            holder.itemView.setOnItemViewTouchListener(new DeleteItemView.OnItemViewTouchListener() {


                @Override
                public void onClick() {
                    openItem(position);
                }

                @Override
                public void onMove() {
                    deleteItem(position);
                }
            });


            return childView;
        }



    }

    /**
     * Caches a row's child views in its tag so getView skips findViewById on recycled rows.
     */
    class HistoryItemHolder{
        public TextView titleView;
        public TextView contentView;
        public TextView dateView;
        public ImageView iconView;
        public DeleteItemView itemView;

    }

    /**
     * A position at or past the end, e.g. 3 in a 3-item list, clears the whole list and broadcasts
     * -1 like Clear all instead of removing one row; unlike Clear all, it leaves listViewLayout
     * and clearAllButton as they were.
     */
    private void deleteItem(int position) {
        if (historyBeans.size() <= position) {
            historyBeans.clear();
            greatStateLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));

            Intent intent = new Intent();
            intent.setAction("notification.delete");
            intent.setPackage(getPackageName());
            intent.putExtra("position",-1);
            sendBroadcast(intent);
            return;
        }

        // Later rows shift down by one, and the broadcast carries the position from before the
        // removal: deleting row 1 of [A,B,C] leaves [A,C] and sends 1.
        historyBeans.remove(position);
        // The list layout stays visible here; only greatStateLayout and clearAllButton switch on
        // the emptiness check.
        if (historyBeans.size() == 0){
            greatStateLayout.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
            stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));

        }else {
            greatStateLayout.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.setAction("notification.delete");
        intent.setPackage(getPackageName());
        intent.putExtra("position",position);
        sendBroadcast(intent);
    }

    /**
     * Out-of-range positions are handled as in deleteItem. Otherwise the bean's PendingIntent is
     * sent if it has one, and the row is removed whether the send succeeds, the intent is
     * cancelled, or there is no intent.
     */
    private void openItem(int position) {

        if (historyBeans.size() <= position) {
            historyBeans.clear();
            greatStateLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));

            Intent intent = new Intent();
            intent.setAction("notification.delete");
            intent.setPackage(getPackageName());
            intent.putExtra("position",-1);
            sendBroadcast(intent);
            return;
        }

        HistoryBean bean = historyBeans.get(position);
        try {
            if (bean.pendingIntent != null){
                bean.pendingIntent.send();
            }

            removeItemDelayed(position);
        } catch (PendingIntent.CanceledException e) {
            removeItemDelayed(position);
        }


    }

    /**
     * Called from the UI thread, runOnUiThread runs the block at once, so the 100 ms sleep happens
     * on that thread before the removal. The body then matches deleteItem's in-range path: remove,
     * switch the empty state, notify the adapter, broadcast the position.
     */
    private void removeItemDelayed(final int position){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(100);
                historyBeans.remove(position);
                if (historyBeans.size() == 0){
                    greatStateLayout.setVisibility(View.VISIBLE);
                    clearAllButton.setVisibility(View.GONE);
                    stateText.setText(getResources().getText(R.string.mnmn_notification_great_state));
                }else {
                    greatStateLayout.setVisibility(View.GONE);
                    clearAllButton.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.setAction("notification.delete");
                intent.setPackage(getPackageName());
                intent.putExtra("position",position);
                sendBroadcast(intent);
            }
        });


    }

    private void scaleInView(ImageView view,int time){
        // Scales both axes from 0 to full size together over time ms, growing from the view's
        // pivot, which is its center by default.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1f).setDuration(time);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1f).setDuration(time);
        AnimatorSet set = new AnimatorSet();
        set.play(animator1).with(animator);
        set.start();
    }

    private void fadeInView(ImageView view,int time){
        // Animates alpha from 0 to 1 over time ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f).setDuration(time);
        animator1.start();
    }


}
