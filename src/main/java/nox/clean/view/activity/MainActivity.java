/*
 * Main dashboard: on each resume it reads three preference flags to pick a state message, a header
 * background and a random score, and it routes taps on four tiles to other screens. onCreate sets
 * up the toolbar and navigation drawer, binds views, attaches click listeners and shows an ad in
 * the rl_ad container. View binding must run before bindClicks because the listeners go onto the
 * fields it fills. The drawer opens and closes from the toolbar icon and closes when navigation
 * item 0, 1 or 2 is chosen.
 */
package nox.clean.view.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import nox.clean.R;
import nox.clean.core.fragment.NavigationFragment;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AdViewHelper;
import unnamed.AnalyticsReporter;
import androidx.appcompat.app.ActionBarDrawerToggle;
import unnamed.PrefsHelper;
import unnamed.RandomUtil;

public class MainActivity extends MainCoreActivity implements View.OnClickListener,
        NavigationFragment.NavigationCallbacks {
    /**
     * True when any of the three scan flags is set on the last resume, false otherwise.
     */
    public boolean riskState = false;
    AnimatorSet animatorSet;
    /**
     * Gates the battery saver and CPU cooler tiles; starts true and a tap on the ball sets it true
     * again.
     */
    boolean enabled=true;
    private Toolbar toolbar;
    private View moreFunctionBtn,cpuCoolerBtn,batterySaverBtn,ballView,rootView;
    private View topLayout;
    private ImageView cpuCoolerImage,batterySaverImage,moreFunctionImage;
    private TextView stateText,scoreText;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);

        // Sets up the toolbar and drawer; the next call binds the views that bindClicks needs.
        createShortcutIfNeeded();
        showDialogIfNeeded();
        bindClicks();
        initState();
        AdViewHelper.showAd(this, (ViewGroup) findViewById(R.id.rl_ad), "30011");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean noNeedScan12Hour = PrefsHelper.getBoolean("12_hour_no_need_scan", false);
        int score = 100;
        // Any of the three flags gives a risk state; the branches below pick the message in this
        // order: never_scan, then 12-hour, then problem. Example: never_scan and problem_need_scan
        // both true give message_never, a score from between(40,60) and the danger background.
        if (noNeedScan12Hour || PrefsHelper.getBoolean("never_scan", false)
                || PrefsHelper.getBoolean("problem_need_scan", false)) {
            topLayout.setBackgroundResource(R.drawable.shape_main_activity_danger_bg);
            riskState = true;
            if (PrefsHelper.getBoolean("never_scan", false)){
                stateText.setText(R.string.message_never);
                score=RandomUtil.between(40,60);
            }else if (PrefsHelper.getBoolean("12_hour_no_need_scan",false)){
                stateText.setText(R.string.message_tiem_12);
                score=RandomUtil.between(60,80);
                // Only the 12-hour case swaps the danger background set above for the risk one.
                topLayout.setBackgroundResource(R.drawable.shape_main_activity_risk_bg);
            }else if (PrefsHelper.getBoolean("problem_need_scan",false)){
                stateText.setText(R.string.message_top_danger);
                score=RandomUtil.between(20,40);
            }

        } else {
            // No flag set: score from between(95,100), safe background and the secure message.
            score= RandomUtil.between(95,100);
            topLayout.setBackgroundResource(R.drawable.shape_main_activity_safe_bg);
            riskState = false;
            stateText.setText(R.string.message_title_secure);
        }
        setScore(score);
        runBackgroundTasks();
    }

    private void setScore(int score) {
        scoreText.setText(""+score);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState();
        // animatorSet may be null here, hence the check before cancelling it.
        if (animatorSet!=null){
            animatorSet.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the stop flag inherited from MainCoreActivity.
        isStopped = true;
    }

    /**
     * 初始化toolbar和侧滑菜单
     */
    private void createShortcutIfNeeded() {

        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setFocusableInTouchMode(false);
        // The toolbar argument is null, so the toggle is not bound to it; the icon and the
        // open/close click are set on the toolbar by hand below.
        drawerToggle = new ActionBarDrawerToggle (this, drawer, null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                // Rebuilds the options menu each time the drawer opens or closes.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };
        drawerToggle.syncState();
        toolbar.setNavigationIcon(R.drawable.main_ic_menu);
        drawer.addDrawerListener(drawerToggle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(MainActivity.this,
                        pageName, "MAIN_NAVIGATION");
                // Toggles the drawer on the start edge, closing it if open and opening it
                // otherwise.
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * 绑定控件
     */
    private void showDialogIfNeeded() {
        rootView = findViewById(R.id.activity_main);
        ballView = findViewById(R.id.ball);
        moreFunctionBtn = findViewById(R.id.more_function_btn);
        cpuCoolerBtn = findViewById(R.id.cpu_cooler_btn);
        batterySaverBtn = findViewById(R.id.battery_saver_btn);
        topLayout = findViewById(R.id.layout_top);
        cpuCoolerImage = (ImageView) findViewById(R.id.cpu_cooler);
        batterySaverImage = (ImageView) findViewById(R.id.battery_saver);
        moreFunctionImage = (ImageView) findViewById(R.id.more_function);
        stateText = (TextView) findViewById(R.id.tv_state);
        scoreText = (TextView) findViewById(R.id.scanning_score_text);
    }

    /**
     * 按键监听
     */
    private void bindClicks() {
        batterySaverBtn.setOnClickListener(this);
        cpuCoolerBtn.setOnClickListener(this);
        moreFunctionBtn.setOnClickListener(this);
        ballView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Battery and CPU tiles report an event and launch only while enabled; the more-functions
        // tile launches with no event; the ball launches the scan screen and then reports.
        switch (v.getId()) {
            case R.id.battery_saver_btn:
                if (enabled){
                AnalyticsReporter.getInstance().reportBaseEvent(MainActivity.this,pageName,"MAIN_BATTERY_SAVER");
                intent = new Intent(this, BatterySaverActivity.class);
                startActivity(intent);
                }
                break;
            case R.id.more_function_btn:
                intent = new Intent(this, MoreFunctionActivity.class);
                startActivity(intent);
                break;
            case R.id.cpu_cooler_btn:
                if (enabled) {
                    AnalyticsReporter.getInstance().reportBaseEvent(MainActivity.this,pageName,"MAIN_CPU_COOLER");
                    intent = new Intent(this, CpuCoolerActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ball:
                enabled=true;
                intent = new Intent(this, ScanSaverActivity.class);
                startActivity(intent);
                AnalyticsReporter.getInstance().reportBaseEvent(MainActivity.this,pageName,"MAIN_SCAN");
                break;
        }
    }

    @Override
    public void onNavigationItemSelected(int position) {
        // Positions 0 to 2 all just close the drawer; any other position does nothing.
        switch (position){
            case 0:
                setupViews();
                break;
            case 1:
                setupViews();
                break;
            case 2:
                setupViews();
                break;
        }
    }

    public void setupViews(){
        drawer.closeDrawers();
    }

    private void initState(){
    }

    private void saveState(){
    }

    private void runBackgroundTasks(){
    }
}
