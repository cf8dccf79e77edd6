/*
 * Shows a menu of cleaning tools and opens the matching screen for each tapped entry. onCreate
 * inflates the layout, looks up the entry views, sets up the toolbar and then registers this
 * activity as the one click listener for all six entries, so findViews must run before
 * setClickListeners. The phone booster entry reads the time that PhoneBoostActivity stores after
 * freeing memory. Inside a five-minute window it opens the result screen directly instead of
 * running another boost.
 */
package nox.clean.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import nox.allfileremover.activity.HomeActivity;
import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AdViewHelper;
import unnamed.AppContextHolder2;
import unnamed.PrefsHelper;

public class MoreFunctionActivity extends BaseActivity implements View.OnClickListener {
    private View batterySaverBtn;
    private View cpuCoolerBtn;
    private View junkCleanBtn;
    private View scanFunctionBtn;
    private View duplicateFileFunctionBtn;

    private View phoneBoosterBtn;
    private ImageView batterySaverIcon;
    private ImageView cpuCoolerIcon;
    private ImageView junkCleanIcon;
    private ImageView scanFunctionIcon;
    private ImageView phoneBoosterIcon;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        findViews();
        initToolbar();
        setClickListeners();
        // Runs after the views and listeners are ready and asks for an ad sized 340 by 260 inside
        // the rl_ad container; the string argument is passed through as given.
        AdViewHelper.showAdSized(this, (ViewGroup) findViewById(R.id.rl_ad), "30012", 340, 260);
    }

    /**
     * Each button looked up here must exist in activity_more_function, because setClickListeners
     * calls a method on every one of them.
     */
    private void findViews() {
        cpuCoolerBtn = findViewById(R.id.cpu_cooler_btn);
        phoneBoosterBtn = findViewById(R.id.phone_booster_btn);
        batterySaverBtn = findViewById(R.id.battery_saver_btn);
        junkCleanBtn = findViewById(R.id.junk_clean_btn);
        scanFunctionBtn = findViewById(R.id.scan_function_btn);

        cpuCoolerIcon = findViewById(R.id.cpu_cooler);
        phoneBoosterIcon = findViewById(R.id.phone_booster);
        batterySaverIcon = findViewById(R.id.battery_saver);
        junkCleanIcon = findViewById(R.id.junk_clean);
        scanFunctionIcon = findViewById(R.id.scan_function);

        duplicateFileFunctionBtn = findViewById(R.id.duplicate_file_function_btn);
    }

    /**
     * All entries share one listener, so onClick tells them apart by view id; a new entry needs
     * both a registration here and a case there.
     */
    private void setClickListeners() {
        batterySaverBtn.setOnClickListener(this);
        cpuCoolerBtn.setOnClickListener(this);
        phoneBoosterBtn.setOnClickListener(this);
        junkCleanBtn.setOnClickListener(this);
        scanFunctionBtn.setOnClickListener(this);
        duplicateFileFunctionBtn.setOnClickListener(this);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.menu_text_more_function);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When other activities are still tracked, closing returns to them; when this is
                // the last one, MainCoreActivity is started first so the task still has a main
                // screen after this one finishes.
                if (getMyApp().getActivityCount() > 1) {
                    finish();
                } else {
                    MainCoreActivity.startMainActivity(MoreFunctionActivity.this);
                    MoreFunctionActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case starts its feature screen on top of this one without finishing it, so going
        // back from that screen returns here.
        switch (v.getId()) {
            case R.id.battery_saver_btn:
                startActivity(new Intent(MoreFunctionActivity.this, BatterySaverActivity.class));
                break;
            case R.id.cpu_cooler_btn:
                startActivity(new Intent(MoreFunctionActivity.this, CpuCoolerActivity.class));
                break;
            case R.id.phone_booster_btn:
                // Wall-clock time in milliseconds that PhoneBoostActivity writes in onMemoryFreed
                // after a boost.
                long phone_boost_time = PrefsHelper.getLong(AppContextHolder2.getContext(), "phone_booster_time");
                // Boost again only if the last one was more than five minutes ago
                if (System.currentTimeMillis() - phone_boost_time > 300000L) {
                    startActivity(new Intent(MoreFunctionActivity.this, PhoneBoostActivity.class));
                } else {
                    // Skips the scan and opens the completion screen with the already-boosted
                    // message; the 3 and the empty string are passed as given.
                    CompleteActivity.start(this, 3, getString(R.string.safe_state_phone_booster), "");
                }
                break;
            case R.id.junk_clean_btn:
                startActivity(new Intent(MoreFunctionActivity.this, JunkFilesNewActivity.class));
                break;
            case R.id.duplicate_file_function_btn:
                startActivity(new Intent(MoreFunctionActivity.this, HomeActivity.class));
                break;
            case R.id.scan_function_btn:
                startActivity(new Intent(MoreFunctionActivity.this, ScanSaverActivity.class));
                break;
            default:
                break;
        }
    }
}
