/*
 * Shows the apps found by the CPU scan along with a temperature reading, and lets the user start
 * cooling. Callers pass the app list, the ProcessManager and the temperature through start, which
 * stores them in static fields and finishes the caller; the intent itself carries no data.
 * onCreate builds the list from the scan results with duplicate app names removed, then sets the
 * text and background from the temperature. The cooling button releases memory through the helper
 * and opens the cooling animation with the possibly adjusted temperature.
 */
package nox.clean.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.core.activity.CpuCoolerAnimActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AnalyticsReporter;
import unnamed.AppItem;
import unnamed.CpuCoolerAppsAdapter;
import unnamed.ProcessListener;
import unnamed.ProcessManager;

public class CpuCoolerCompleteActivity extends BaseActivity implements View.OnClickListener, ProcessListener {

    private Toolbar toolbar;
    /**
     * These statics are written only by start. They stay null when the screen opens another way,
     * which removeDuplicates and onClick both allow for.
     */
    private static ProcessManager coolerHelper;
    private static List<AppItem> scanResults;
    private TextView tempText, resultDesc;
    private static int temperature;
    private CpuCoolerAppsAdapter adapter;
    private ListView listView;
    private LinearLayout batterySaverButton;
    private RelativeLayout topLayout;
    private TextView appDesc;

    public static void start(Activity activity, List<AppItem> result, ProcessManager helper, int temperature) {
        CpuCoolerCompleteActivity.coolerHelper = helper;
        CpuCoolerCompleteActivity.scanResults = result;
        CpuCoolerCompleteActivity.temperature = temperature;
        Intent intent = new Intent(activity, CpuCoolerCompleteActivity.class);
        activity.startActivity(intent);
        // The calling screen is finished here, so start is the single place that moves on from the
        // scan.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler_result);
        initToolbar();
        initViews();
        bindClick();
        setupList();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setToolbar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(CpuCoolerCompleteActivity.this, pageName, "CPU_RESULT_BACK_BUTTON");
                if (getMyApp().getActivityCount() > 1) {
                    CpuCoolerCompleteActivity.this.finish();
                } else {
                    MainCoreActivity.startMainActivity(CpuCoolerCompleteActivity.this);
                    CpuCoolerCompleteActivity.this.finish();
                }
            }
        });
    }

    public void initViews() {
        appDesc = (TextView) findViewById(R.id.app_desc);
        resultDesc = (TextView) findViewById(R.id.result_desc);
        tempText = (TextView) findViewById(R.id.result_temp);
        batterySaverButton = (LinearLayout) findViewById(R.id.one_touch_battery_saver);
        listView = (ListView) findViewById(R.id.listview);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
    }

    private void bindClick() {
        batterySaverButton.setOnClickListener(this);
    }

    private void setupList() {
        // Duplicates are removed before the adapter sees the list, so each app name appears once.
        adapter = new CpuCoolerAppsAdapter(this, removeDuplicates(scanResults));
        listView.setAdapter(adapter);
        refreshTemperature();
    }

    public void refreshTemperature() {
        Random random = new Random();
        // nextInt(10) gives 0 to 9.
        int tempOffset = random.nextInt(10);

        // Only a reading below 30 is raised. For example, 25 with an offset of 7 becomes 32, while
        // 35 stays 35.
        if (temperature < 30) {
            temperature += tempOffset;
        }

        // Below 40 the background is safe, from 40 to 49 it is risk, and at 50 or above it is
        // danger with its own message. The raised value is kept in the static field and later
        // passed to the animation screen.
        if (temperature < 50) {
            resultDesc.setText(R.string.cpu_temprature_up);

            if (temperature < 40) {
                topLayout.setBackgroundResource(R.drawable.shape_main_safe_bg);
            } else {
                topLayout.setBackgroundResource(R.drawable.shape_main_risk_bg);

            }

        } else {
            resultDesc.setText(R.string.cpu_scaned_tip);
            topLayout.setBackgroundResource(R.drawable.shape_main_danger_bg);
        }
        tempText.setText("" + temperature);

    }

    /**
     * Returns a new list; a null input gives an empty list.
     */
    private List<AppItem> removeDuplicates(List<AppItem> origin) {
        List<AppItem> modifiedList = new ArrayList<>();
        if (origin == null) {
            return modifiedList;
        }
        for (AppItem appModel : origin) {
            boolean exists = false;
            for (AppItem extractedItem : modifiedList) {
                // Matching is by appName alone, so the first entry with a given name is kept and
                // later ones are dropped. Each item is checked against everything kept so far.
                if (appModel.appName.equals(extractedItem.appName)) {
                    exists = true;
                }
            }
            if(!exists){
                modifiedList.add(appModel);
            }
        }
        return modifiedList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsReporter.getInstance().reportBaseEvent(this, pageName, "CPU_RESULT_BACK_BUTTON");

        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();
        }
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanFinished() {

    }


    @Override
    public void onAppsLoaded(List<AppItem> result) {

    }

    @Override
    public void onAppReleased() {

    }


    @Override
    public void onMemoryFreed(long releaseMemory) {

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
    public void onClick(View v) {
        if (v.getId() == R.id.one_touch_battery_saver) {
            AnalyticsReporter.getInstance().reportBaseEvent(this, pageName, "CPU_RESULT_CPU_COOLER_BUTTON");
            // Falls back to the shared instance when start never supplied a helper.
            if (coolerHelper == null) {
                coolerHelper = ProcessManager.getInstance(this);
            }
            // This screen's ProcessListener callbacks are all empty, so nothing here reacts to the
            // release.
            coolerHelper.releaseMemory(this);
            if (!isFinishing()) {
                // The animation screen is opened only while this one is not closing.
                CpuCoolerAnimActivity.launch(CpuCoolerCompleteActivity.this, temperature);
            }
        }
    }


}
