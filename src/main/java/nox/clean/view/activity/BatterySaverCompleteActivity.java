/*
 * Shows the apps found by a battery scan and an estimated gain in battery time, with a button that
 * frees memory. The list and the process manager arrive through the static start method, which
 * stores them in static fields before launching the activity, so onCreate reads them from there.
 * Entries with a repeated app name are dropped before counting and display. The button releases
 * memory through the manager, records the time of the saving and moves on to the completion screen
 * with the estimate in its title.
 */
package nox.clean.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.core.activity.BatterySaverAnimActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AnalyticsReporter;
import unnamed.AppContextHolder2;
import unnamed.AppItem;
import unnamed.BatterySaverAppsAdapter;
import unnamed.PrefsHelper;
import unnamed.ProcessListener;
import unnamed.ProcessManager;

public class BatterySaverCompleteActivity extends BaseActivity implements View.OnClickListener, ProcessListener {
    /**
     * Static, so the handoff from start to onCreate outlives the calling activity; these values
     * stay until the next start call replaces them.
     */
    private static ProcessManager    batteryManager;
    private static List<AppItem>     scanResults;
    private Toolbar                  toolbar;
    private TextView                 resultText;
    private TextView                 appDescText;
    private GridView                 gridView;
    private LinearLayout             oneTouchLayout;
    private BatterySaverAppsAdapter  adapter;
    private RelativeLayout           topLayout;
    private int                      minutes;
    private String                   timeText;

    /**
     * The caller is finished here, so the scan screen does not stay beneath this one.
     */
    public static void start(Activity activity, List<AppItem> list, ProcessManager manager) {
        batteryManager = manager;
        scanResults = list;
        activity.startActivity(new Intent(activity, BatterySaverCompleteActivity.class));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver_result);
        setupToolbar();
        initViews();
        setupListeners();
        setupContent();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(BatterySaverCompleteActivity.this, pageName,
                        "BATTERY_RESULT_BACK_BUTTON");
                if (getMyApp().getActivityCount() > 1) BatterySaverCompleteActivity.this.finish();
                else {
                    MainCoreActivity.startMainActivity(BatterySaverCompleteActivity.this);
                    BatterySaverCompleteActivity.this.finish();
                }
            }
        });
    }

    public void initViews() {
        appDescText = findViewById(R.id.app_desc);
        resultText = findViewById(R.id.result_desc);
        gridView = findViewById(R.id.grid_view);
        oneTouchLayout = findViewById(R.id.one_touch_battery_saver);
        topLayout = findViewById(R.id.layout_top);
    }

    private void setupListeners() {
        oneTouchLayout.setOnClickListener(this);
    }

    private void setupContent() {
        adapter = new BatterySaverAppsAdapter(this, removeDuplicates(scanResults));
        gridView.setAdapter(adapter);
        gridView.setClickable(false);
        // Counts after removing duplicates, so the number in the text matches the grid.
        appDescText.setText(getString(R.string.battery_txt_1) + "(" + removeDuplicates(scanResults).size() + ")");
        estimateTime();
    }

    /**
     * Estimated minutes come from the distinct app count n plus a random offset i from 0 to 9: n
     * of 5 or less gives 30+i, n from 6 to 25 gives 30+(n-5)*4+i, and n above 25 gives 120-i. For
     * example, n=10 and i=3 give 53, shown as "53mins".
     */
    public void estimateTime() {

        Random rand =   new Random();
        int i = rand.nextInt(10) ;
        if(removeDuplicates(scanResults).size()>5&&removeDuplicates(scanResults).size()<=25){
            minutes = 30+(removeDuplicates(scanResults).size()-5)*4+i;
        }else if(removeDuplicates(scanResults).size()<=5){
            minutes = 30+i;
        }else{
            minutes = 120-i;
        }
        // Splits the estimate into hours and leftover minutes; for example, 119 gives "1h 59mins"
        // and 120 gives "2h 0mins".
        int  sss = minutes%60;
        int  mmm =  minutes/60;
        if(mmm>0){
            timeText = String.valueOf(mmm+"h "+String.valueOf(sss) +"mins");
            resultText.setText(timeText);
        }else{
            timeText =String.valueOf(sss)+"mins";
            resultText.setText(timeText);
        }
        // An estimate of an hour or more switches the header to the danger background; anything
        // less uses the safe background.
        if(minutes>=60){//大于等于1个小时
            topLayout.setBackgroundResource(R.drawable.shape_main_danger_bg);
        }else{
            topLayout.setBackgroundResource(R.drawable.shape_main_safe_bg);
        }
    }

    /**
     * Keeps the first item for each app name in its original order by comparing every item with
     * each one already kept; a null list gives an empty result.
     */
    private List<AppItem> removeDuplicates(List<AppItem> list) {
        List<AppItem> tmp = new ArrayList<>();
        if (list == null) return tmp;
        for (AppItem item : list) {
            boolean exists = false;
            for (AppItem addedItem : tmp) {
                if (item.appName.equals(addedItem.appName)) exists = true;
            }
            if (!exists) tmp.add(item);
        }
        return tmp;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsReporter.getInstance().reportBaseEvent(this, pageName, "BATTERY_RESULT_BACK_BUTTON");
        if (getMyApp().getActivityCount() > 1) BatterySaverCompleteActivity.this.finish();
        else {
            MainCoreActivity.startMainActivity(BatterySaverCompleteActivity.this);
            BatterySaverCompleteActivity.this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onAppReleased() {

    }

    @Override
    public void onMemoryFreed(long memoryReleased) {
    }

    @Override
    public void onAppsLoaded(List<AppItem> list) {

    }

    @Override
    public void onScanFinished() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_touch_battery_saver) {
            AnalyticsReporter.getInstance().reportBaseEvent(this, pageName, "BATTERY_RESULT_CPU_COOLER_BUTTON");
            // The release is started on the shared manager handed over in start(), or on the
            // process-wide instance if start() was not used.
            if (batteryManager == null) batteryManager = ProcessManager.getInstance(this);
            batteryManager.releaseMemoryAlt(BatterySaverCompleteActivity.this);
            // BatterySaverActivity compares against this timestamp to skip the app list for five
            // minutes after a saving.
            PrefsHelper.putLong(AppContextHolder2.getContext(), "battery_saver_time", System.currentTimeMillis());
            if (!BatterySaverCompleteActivity.this.isFinishing()) {
                AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(),BatterySaverAnimActivity.class.getName(),"AD_RESULT_CREATE_FROM_BATTERY" );
                // Type 2 selects the battery layout in CompleteActivity; timeText was set by
                // estimateTime during onCreate.
                CompleteActivity.start(BatterySaverCompleteActivity.this, 2, timeText + " " + getString(R.string.safe_head_battery), "");
                BatterySaverCompleteActivity.this.finish();
            }
        }
    }
}
