/*
 * Runs the junk-scan screen: it builds five fixed groups (cache, ad, APK, junk, RAM), starts a
 * CleanModel scan with itself as callback, and fills an expandable list as results arrive. Most
 * scan callbacks replace one group's label and list in junkGroups and junkMap, then post a message
 * code to the main-thread handler. In the handler, 1xx codes stop a group's spinner, 2xx codes set
 * a group's size text, 401 moves the progress bar and 502 shows the current path. A timer raises
 * progress toward a random cap until code 0 ends the scan, showing the list and total size and
 * enabling the clean button. Clicking clean starts cleaning in CleanModel and opens the cleaning
 * animation screen.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.core.activity.JunkFilesAnimActivity;
import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AdViewCache;
import unnamed.AnalyticsReporter;
import unnamed.Logger;
import unnamed.CleanModel;
import unnamed.JunkAdapter;
import unnamed.JunkViewCallback;
import unnamed.PrefsHelper;
import unnamed.RunningProcess;
import unnamed.SizeFormatter;
import unnamed.FileSizeFormatter;

/**
 * Serves as its own click, selection and scan callback, so JunkAdapter and CleanModel report
 * straight into this instance.
 */
public class JunkFilesNewActivity extends BaseActivity implements View.OnClickListener, JunkAdapter.OnSelectionChangedListener, JunkViewCallback {

    private LinearLayout scanningView;
    /**
     * Set only by onError; once true, the timer stops raising progress and code 401 messages no
     * longer touch the bar or the percentage text.
     */
    boolean isCleaning = false;
    /**
     * Guards onResume so the header color animation plays once per activity instance rather than
     * on every return to the screen.
     */
    boolean animationPlayed = false;
    /**
     * Five groups in fixed order (0 cache, 1 ad, 2 APK, 3 junk, 4 RAM); the callbacks address them
     * by these indexes, so reordering initJunkData misroutes every group update.
     */
    List<RunningProcess> junkGroups;
    /**
     * Maps each group object to the items listed under it; the same map goes to the adapter, and
     * callbacks replace one group's entry at a time.
     */
    Map<RunningProcess, List<BaseJunkInfo>> junkMap;
    private Toolbar toolbar;
    private JunkAdapter junkAdapter;
    private ExpandableListView expandListView;
    private TextView canCleanText;
    private TextView canCleanUnitText;
    private TextView cleanButton;
    private ProgressBar progressBar;
    private RelativeLayout topLayout,junkTitleLayout;
    private Timer timer;
    /**
     * Formatted selected size captured when clean is tapped and passed on as the animation
     * screen's title.
     */
    private String cleanSizeText;
    private TextView junkDescText;
    private ImageView cacheImage,adImage,apkImage,junkImage,ramImage;
    private TextView cacheSizeText,adSizeText,apkSizeText,junkSizeText,ramSizeText;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://扫描完毕
                    // Code 0 ends scanning: shows the list, splits the model's total into number
                    // and unit (formatParts gives them at index 0 and 1), and pins progress at
                    // 100, which exceeds any timer cap and so cancels the timer on its next tick.
                    showResultList();
                    String[] parts1 = SizeFormatter.formatParts(CleanModel.getInstance().getTotalSize());
                    canCleanText.setText(parts1[0]);
                    canCleanUnitText.setText(parts1[1]);
                    junkDescText.setText("");
                    progress=100;
                    progressBar.setProgress(100);
                    cleanButton.setText(getString(R.string.tips_btn_clean));
                    cleanButton.setClickable(true);
                    // Hands the adapter the map as filled by the callbacks, then refreshes the
                    // list.
                    junkAdapter.setData(junkMap);
                    junkAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    break;
                case 101:
                    // Codes 101 to 105 stop the spinner for cache, junk, ad, APK and RAM
                    // respectively and show the size text in its place.
                    cacheImage.clearAnimation();
                    cacheImage.setVisibility(View.GONE);
                    cacheSizeText.setVisibility(View.VISIBLE);
                    break;
                case 102:
                    junkImage.clearAnimation();
                    junkImage.setVisibility(View.GONE);
                    junkSizeText.setVisibility(View.VISIBLE);
                    break;
                case 103:
                    adImage.clearAnimation();
                    adImage.setVisibility(View.GONE);
                    adSizeText.setVisibility(View.VISIBLE);
                    break;
                case 104:
                    apkImage.clearAnimation();
                    apkImage.setVisibility(View.GONE);
                    apkSizeText.setVisibility(View.VISIBLE);
                    break;
                case 105:
                    ramImage.clearAnimation();
                    ramImage.setVisibility(View.GONE);
                    ramSizeText.setVisibility(View.VISIBLE);
                    break;
                case 201:
                    // Codes 201 to 205 expect msg.obj to be a boxed Long byte count; each sender
                    // in this class puts a long there.
                    cacheSizeText.setText(FileSizeFormatter.formatSize((Long)msg.obj));
                    break;
                case 202:
                    junkSizeText.setText(FileSizeFormatter.formatSize((Long)msg.obj));
                    break;
                case 203:
                    adSizeText.setText(FileSizeFormatter.formatSize((Long)msg.obj));
                    break;
                case 204:
                    apkSizeText.setText(FileSizeFormatter.formatSize((Long)msg.obj));
                    break;
                case 205:
                    ramSizeText.setText(FileSizeFormatter.formatSize((Long)msg.obj));
                    break;
                case 301:
                    break;
                case 401:
                    // Skipped once isCleaning is set, so ticks handled after onError cannot
                    // replace the total size with a percentage.
                    if (!isCleaning){
                        progressBar.setProgress(msg.arg1);
                        // Shows the tick value itself, e.g. arg1 57 displays as "57" with unit
                        // "%".
                        canCleanText.setText(""+msg.arg1);
                        canCleanUnitText.setText("%");
                    }
                    break;
                case 502:
                    // The path of the item most recently found, sent by onJunkItemFound.
                    String string = (String) msg.obj;
                    junkDescText.setText(string);
                    break;
            }
        }
    };

    /**
     * Written by the timer thread (one step per tick) and by the handler (set to 100 on code 0);
     * the timer stops once it passes its cap.
     */
    int progress=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_junk_files);
        initToolbar();
        bindViews();
        bindListeners();
        // Must run before startScan: it creates junkGroups and junkMap, which the scan callbacks
        // index into.
        initAdapter();
        // This activity is passed both as the context and as the callback that receives scan
        // results.
        CleanModel.getInstance().startScan(this, this);
        startScanning();
        // Stores the time this scan was started under the given preference key.
        PrefsHelper.putLong(this,"junk_clean_time_system",System.currentTimeMillis());
        loadAd();
    }

    private void loadAd() {
        // Slot id and a 340 by 260 size are passed through as is, so the ad is ready before it is
        // shown.
        AdViewCache.getInstance(this).preloadAd("30001", 340, 260);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!animationPlayed){
            animationPlayed = true;
            playBackgroundAnimation();
        }
    }

    //update background color
    private void playBackgroundAnimation(){
        /*与动画一起播放*/
        AnimatorSet animatorSet = new AnimatorSet();
        int colorSafe = getResources().getColor(R.color.main_safe_base_bg);
        int colorRisk = getResources().getColor(R.color.main_risk_base_bg);
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(junkTitleLayout, "backgroundColor", colorSafe, colorRisk);
        colorAnim.setStartDelay(500);
        colorAnim.setDuration(2000);
        // Over 2 s after a 0.5 s delay the title bar moves from the safe to the risk color;
        // ArgbEvaluator blends each color channel separately, where plain int steps would pass
        // through unrelated colors.
        colorAnim.setEvaluator(new ArgbEvaluator());
        animatorSet.playTogether(colorAnim);
        animatorSet.start();
        // When the set finishes, the flat color is swapped for the risk shape drawable, which the
        // color animator cannot interpolate toward.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                junkTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_risk_bg));
            }
        });
    }
    /**
     * 开始扫描
     */
    public void startScanning() {
        expandListView.setGroupIndicator(null); // 隐藏组标示图标
        // INVISIBLE keeps the list's layout space while the scanning view covers the screen.
        expandListView.setVisibility(View.INVISIBLE);
        scanningView.setVisibility(View.VISIBLE);
        startScanAnimation();
        startProgressTimer();
    }
    /**
     * 进度条逐步增加到随机上限。
     */
    public void startProgressTimer(){
        Random rand = new Random();
        // nextInt(10) yields 0 to 9, so the cap lies in 85 to 94. Example: cap 90 means progress
        // climbs 1 to 91, one step per 50 ms after a 30 ms delay (about 4.5 s), then the next tick
        // sees 91 > 90 and cancels the timer.
        final int threshold = rand.nextInt(10) + 85;
        // Stays off until code 0 or a selection change enables it.
        cleanButton.setClickable(false);
        timer =new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progress>threshold&&timer!=null){
                    timer.cancel();
                }
                // No step is taken after the cap or once isCleaning is set; each step posts code
                // 401 with the new value in arg1.
                if (progress<=threshold&&!isCleaning){
                    progress++;
                    Message message=new Message();
                    message.what=401;
                    message.arg1=progress;
                    handler.sendMessage(message);
                }

            }
        },30,50);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan and the progress timer, which would otherwise keep posting code 401 every
        // 50 ms.
        CleanModel.getInstance().stopScan();
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * 扫描完毕显示结果列表。
     */
    public void showResultList() {
        expandListView.setVisibility(View.VISIBLE);
        scanningView.setVisibility(View.GONE);
    }

    /**
     * 开始旋转动画。
     */
    public void startScanAnimation() {
        // One loaded Animation instance is started on all five spinners, so they rotate together.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.rotate_junk_scanning_anim);
        cacheImage.startAnimation(animation);
        adImage.startAnimation(animation);
        apkImage.startAnimation(animation);
        junkImage.startAnimation(animation);
        ramImage.startAnimation(animation);
    }
    // 初始化toolbar
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(JunkFilesNewActivity.this,
                        pageName, "JUNK_FILE_BACK_BUTTON");
                // When the app counts more than one open activity, finishing returns to it;
                // otherwise the main screen is opened first so leaving here does not exit the app.
                if ((getMyApp()).getActivityCount() > 1) {
                    finish();
                } else {
                    MainCoreActivity.startMainActivity(JunkFilesNewActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling: reports the event and, when this is the only
        // counted activity, starts the main screen before finishing.
        AnalyticsReporter.getInstance().reportBaseEvent(JunkFilesNewActivity.this,
                pageName, "JUNK_FILE_BACK_BUTTON");
        if ((getMyApp()).getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(JunkFilesNewActivity.this);
            finish();
        }
    }

    /**
     * 绑定控件
     */
    public void bindViews() {
        expandListView = (ExpandableListView) findViewById(R.id.expand_listview);
        canCleanText = (TextView) findViewById(R.id.tv_can_clean);
        canCleanUnitText = (TextView) findViewById(R.id.tv_can_clean_unit);
        junkDescText = (TextView) findViewById(R.id.junk_desc);
        cacheImage = (ImageView) findViewById(R.id.img_cache);
        adImage = (ImageView) findViewById(R.id.img_ad);
        apkImage = (ImageView) findViewById(R.id.img_apk);
        junkImage = (ImageView) findViewById(R.id.img_junk);
        ramImage = (ImageView) findViewById(R.id.img_ram);
        cacheSizeText = (TextView) findViewById(R.id.tv_size_cache);
        adSizeText = (TextView) findViewById(R.id.tv_size_ad);
        apkSizeText = (TextView) findViewById(R.id.tv_size_apk);
        junkSizeText = (TextView) findViewById(R.id.tv_size_junk);
        ramSizeText = (TextView) findViewById(R.id.tv_size_ram);
        scanningView = (LinearLayout) findViewById(R.id.ll_scanning_view);
        cleanButton = (TextView) findViewById(R.id.tv_junk_clean);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        junkTitleLayout = (RelativeLayout) findViewById(R.id.junk_title_layout);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        expandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expand and collapse both report the group to the same adapter toggle call.
                junkAdapter.onGroupToggled(groupPosition);

            }
        });

        expandListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                junkAdapter.onGroupToggled(groupPosition);
            }
        });

        cleanButton.setOnClickListener(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //初始化列表数据
        initJunkData();
        junkAdapter = new JunkAdapter(this, junkGroups, junkMap, this);
        expandListView.setAdapter(junkAdapter);
    }

    /**
     * 初始化列表数据
     */
    public void initJunkData(){
        // List order fixes the indexes the callbacks use; each group starts with the label "0kB",
        // which its callback later overwrites with a formatted size.
        junkGroups = new ArrayList<RunningProcess>();
        junkGroups.add(new RunningProcess(getResources().getString(R.string.clean_title_cache),R.drawable.icon_cache,"0kB"));
        junkGroups.add(new RunningProcess(getResources().getString(R.string.clean_title_ad),R.drawable.icon_ad,"0kB"));
        junkGroups.add(new RunningProcess(getResources().getString(R.string.clean_title_apk),R.drawable.icon_apk,"0kB"));
        junkGroups.add(new RunningProcess(getResources().getString(R.string.clean_title_junk),R.drawable.icon_junk,"0kB"));
        junkGroups.add(new RunningProcess(getResources().getString(R.string.clean_title_ram),R.drawable.icon_memory,"0kB"));
        junkMap = new HashMap<RunningProcess, List<BaseJunkInfo>>();
        // Every group initially maps to this one shared, synchronized, empty list until its own
        // callback puts a separate list in its place.
        List chiled = Collections.synchronizedList(new ArrayList());
        for (int i = 0; i < junkGroups.size(); i++) {
            junkMap.put(junkGroups.get(i), chiled);
        }
    }

    @Override
    public void onScanComplete() {
        Logger.log("GGG", "appCacheScanFinish");
        //刷新扫描到的数据
        List<BaseJunkInfo> junkList = CleanModel.getInstance().getAppCacheJunk();
        long size = CleanModel.getInstance().sumSize(junkList);
        junkGroups.get(0).packageName = FileSizeFormatter.formatSize(size);
        junkMap.put(junkGroups.get(0), junkList);
        //更新UI
        Message msg = new Message();
        msg.what=101;
        handler.sendMessage(msg);
    }

    @Override
    public void onCleanStart() {
        Logger.log("GGG", "appResidualScanFinish");
        //刷新扫描到的数据
        List<BaseJunkInfo> junkList = new ArrayList<BaseJunkInfo>(CleanModel.getInstance().getResidualJunk());
        junkList.addAll(CleanModel.getInstance().getTmpLogJunk());
        long size = CleanModel.getInstance().sumSize(junkList);
        junkGroups.get(3).packageName = FileSizeFormatter.formatSize(size);
        junkMap.put(junkGroups.get(3), junkList);
        //更新UI
        Message msg = new Message();
        msg.what=102;
        handler.sendMessage(msg);
    }

    @Override
    public void onCleanComplete() {
        Logger.log("GGG", "adCacheScanfinish");
        //刷新扫描到的数据
        List<BaseJunkInfo> junkList = CleanModel.getInstance().getAdCacheJunk();
        long size = CleanModel.getInstance().sumSize(junkList);
        junkGroups.get(1).packageName = FileSizeFormatter.formatSize(size);
        junkMap.put(junkGroups.get(1), junkList);
        //更新UI
        Message msg = new Message();
        msg.what=103;
        handler.sendMessage(msg);
    }

    @Override
    public void onEmpty() {
        Logger.log("GGG", "obsoleteApkScanFinish");
        //刷新扫描到的数据
        List<BaseJunkInfo> junkList = CleanModel.getInstance().getApkJunk();
        long size = CleanModel.getInstance().sumSize(junkList);
        junkGroups.get(2).packageName = FileSizeFormatter.formatSize(size);
        junkMap.put(junkGroups.get(2), junkList);
        //更新UI
        Message msg = new Message();
        msg.what=104;
        handler.sendMessage(msg);
    }

    @Override
    public void onLoadingStart() {
        Logger.log("GGG", "tmpLogScanfinish");
        // The temp, log and thumbnail files are shown in the junk group, with the residual junk.
        List<BaseJunkInfo> junkList = new ArrayList<BaseJunkInfo>(CleanModel.getInstance().getResidualJunk());
        junkList.addAll(CleanModel.getInstance().getTmpLogJunk());
        long size = CleanModel.getInstance().sumSize(junkList);
        junkGroups.get(3).packageName = FileSizeFormatter.formatSize(size);
        junkMap.put(junkGroups.get(3), junkList);
        Message message=new Message();
        message.what=202;
        message.obj=size;
        handler.sendMessage(message);
    }

    @Override
    public void onLoadingEnd() {
        Logger.log("GGG", "ramJunkScanFinish");
        //刷新扫描到的数据
        List<BaseJunkInfo> junkList = CleanModel.getInstance().getMemJunk();
        long size = CleanModel.getInstance().sumSize(junkList);
        junkGroups.get(4).packageName = FileSizeFormatter.formatSize(size);
        junkMap.put(junkGroups.get(4), junkList);
        //更新UI
        Message msg = new Message();
        msg.what=105;
        handler.sendMessage(msg);
    }

    @Override
    public void onShowDialog() {
        // Only logs; no view or data changes.
        Logger.log("GGG", "cleanJunkScanFinish");
    }

    @Override
    public void onHideDialog() {
        Logger.log("GGG", "cleanMemoryScanfinish");
    }

    @Override
    public void onError() {
        // Handled as the end of the scan: isCleaning is set first so timer ticks and code 401
        // stop, then code 0 shows the results and the scan is stopped.
        isCleaning=true;
        Message message=new Message();
        message.what=0;
        handler.sendMessage(message);
        CleanModel.getInstance().stopScan();
    }

    @Override
    public void onTotalSizeFound(long totalSize) {
        Message message=new Message();
        message.what=1;
        // Code 1 carries the model's total, but the handler changes no view for it.
        message.obj=CleanModel.getInstance().getTotalSize();
        handler.sendMessage(message);
    }

    @Override
    public void onRamSize(long size) {
        Message message=new Message();
        // Code 205 sets the RAM size text.
        message.what=205;
        message.obj=size;
        handler.sendMessage(message);
    }

    @Override
    public void onCacheSize(long size) {
        Message message=new Message();
        // Code 202 routes this size into the junk group's text.
        message.what=202;
        message.obj=size;
        handler.sendMessage(message);
    }

    @Override
    public void onCategorySize(long size) {//安装包
        Message message=new Message();
        // Code 204 sets the APK size text.
        message.what=204;
        message.obj=size;
        handler.sendMessage(message);
    }

    @Override
    public void onScannedSize(long size) {//广告
        Message message=new Message();
        // Code 203 sets the ad size text.
        message.what=203;
        message.obj=size;
        handler.sendMessage(message);
    }

    @Override
    public void onCleanedSize(long size) {//残留
        Message message=new Message();
        message.what=202;
        // Adds the temp/log total because group 3 shows both kinds; e.g. 3 MB residual plus 1 MB
        // temp/log displays as 4 MB.
        message.obj=size+CleanModel.getInstance().sumSize(CleanModel.getInstance().getTmpLogJunk());
        handler.sendMessage(message);
    }

    @Override
    public void onJunkItemFound(BaseJunkInfo junkInfo) {
        Message message=new Message();
        message.what=502;
        message.obj=junkInfo.getPath();
        handler.sendMessage(message);
    }

    @Override
    public void onCleanSizeUpdated(long size) {
        Message message=new Message();
        // Code 201 sets the cache size text.
        message.what=201;
        message.obj=size;
        handler.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_junk_clean:
                AnalyticsReporter.getInstance().reportBaseEvent(this,pageName,"JUNK_FILE_CLEAN_BUTTON");
                // Formatted before startCleanJunk so the title reflects the selection at the
                // moment of the tap.
                cleanSizeText = FileSizeFormatter.formatSize(CleanModel.getInstance().getSelectedSize());
                CleanModel.getInstance().startCleanJunk(this);
                JunkFilesAnimActivity.startWithTitle(this, cleanSizeText);
                break;
            default:break;
        }
    }

    @Override
    public void onSelectionChanged() {
        // Cleaning is allowed only while the selection totals more than zero bytes.
        if (CleanModel.getInstance().getSelectedSize() == 0) {
            cleanButton.setClickable(false);
        } else {
            cleanButton.setClickable(true);
        }
    }
}
