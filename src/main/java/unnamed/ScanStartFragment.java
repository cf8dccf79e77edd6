/*
 * Runs the scanning screen. A worker thread advances progressValue and posts numbered messages to
 * handler, which updates the percent text, switches the three stage icons and finally picks the
 * next fragment. startScanning passes this fragment to a ScanTimer as its ScanDataListener, and
 * the listener methods fill virusList, dangerList, privacyCount and memoryCount. The handler reads
 * those fields only when each stage message arrives, so data reported after a stage is shown does
 * not change that stage. Message 0x2 replaces this fragment with ScanResultFragment when a scan
 * was needed and countProblemTypes is nonzero, and with ScanAnimFragment otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;
import java.util.Random;

import nox.clean.MyApp;
import nox.clean.R;
import nox.clean.core.activity.VirusCompleteActivity;
import nox.clean.core.widget.progress.CustomProgress;
import nox.clean.view.activity.core.MainCoreActivity;

public class ScanStartFragment extends Fragment implements View.OnClickListener, ScanDataListener {

    private View rootView;
    private TextView scanAnimText;
    private ImageView scanAnimImg;
    private TextView scanningText;
    private ImageView threatImg;
    private ImageView threatLogoBg;
    private ImageView boostImg;
    private ImageView boostLogoBg;
    private ImageView privacyImg;
    private ImageView privacyLogoBg;

    private ImageView backImg;

    private TextView threatText;
    private TextView privacyText;
    private TextView boostText;

    private CustomProgress progressBar;

    private Random random;

    private LottieAnimationView bgAnimView;

    // 扫描线程的运行时长（毫秒）
    private int scanDurationMs = 30 * 1000;
    /**
     * Delay handed to ScanTimer: 10 seconds normally, raised to scanDurationMs (30 seconds) on the
     * first scan.
     */
    private int threadDelay = 10 * 1000;
    // 距上次扫描的检测间隔（毫秒）
    private int recentScanWindow = 30 * 600;

    /**
     * Stays null if startScanning returns early or no result has arrived, and then counts as no
     * viruses in message 0x3.
     */
    private List<String> virusList;

    private int memoryCount;

    private List<String> dangerList;

    /**
     * True when the stored need-scan flag is set or the time window has passed. It gates
     * startScanning and the choice of fragment in message 0x2.
     */
    private boolean needsScan;

    /**
     * Runs from 0 to 200, and the progress bar total is also 200, so the text shows half the
     * value: 150 becomes "75%".
     */
    private int progressValue;

    /**
     * Set to 1 when the app is not protected. It is added to the threat total in message 0x3 and
     * turns the background red in message 0x6.
     */
    private int pendingCount;

    /**
     * The threat total and problemTotal are filled only by handler stages 0x3 and 0x4, so
     * countProblemTypes sees them only after those messages.
     */
    private int threatTotal;
    private int privacyCount;
    private int problemTotal;
    private int boostCount;

    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0x1:
                    // Values outside 0 to 200 are not shown, which bounds the percent text at
                    // 100%.
                    if (progressValue >= 0 && progressValue <= 200) {
                        scanAnimText.setText((progressValue / 2) + "%");
                        progressBar.setProgress(progressValue);
                    }
                    break;
                case 0x2:
                    if (getActivity() == null) {
                        return;
                    }
                    // This decides between the two next fragments using the counters gathered so
                    // far.
                    if (needsScan && countProblemTypes() != 0) {
                        showResultFragment();
                    } else {
                        showAnimFragment();
                    }
                    break;
                case 0x3:
                    hideIcon(threatLogoBg, threatImg);
                    threatImg.setVisibility(View.INVISIBLE);
                    showIcon(privacyLogoBg, privacyImg);
                    scanningText.setText(getString(R.string.message_scanning_privacy));
                    if (virusList == null || virusList.size() == 0) {
                        // Example: an unprotected app (pendingCount 1) with 3 virus packages gives
                        // a threat total of 4.
                        threatTotal = pendingCount;
                        threatText.setText(pendingCount + "");
                    } else {
                        rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                        threatTotal = pendingCount + virusList.size();
                        threatText.setText((pendingCount + virusList.size()) + "");
                    }
                    break;
                case 0x4:
                    scanningText.setText(getString(R.string.message_scanning_junk));
                    hideIcon(privacyLogoBg, privacyImg);
                    privacyImg.setVisibility(View.INVISIBLE);
                    showIcon(boostLogoBg, boostImg);
                    if (dangerList == null || dangerList.size() == 0) {
                        privacyText.setText("0");
                    } else {
                        rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                        privacyText.setText(dangerList.size() + "");
                        // problemTotal stays 0 when the danger list is empty. It therefore adds a
                        // problem type only when danger apps exist.
                        problemTotal = dangerList.size();
                    }
                    break;
                case 0x5:
                    boostImg.clearAnimation();
                    hideIcon(boostLogoBg, backImg);
                    finishAnim();
                    boostImg.setVisibility(View.INVISIBLE);
                    boostText.setText(memoryCount + "");
                    break;
                case 0x6:
                    // Turns the background red early, at loop step 40, for an unprotected app,
                    // before any stage counts are shown.
                    if (pendingCount != 0) {
                        rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public ScanStartFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.scan_start_layout, null);

        // The arguments must carry a "background" boolean. true starts the screen with the danger
        // background.
        if (getArguments().getBoolean("background")) {
            rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
        } else {
            rootView.setBackgroundResource(R.drawable.shape_base_vertical_bg);
        }

        scanAnimImg = (ImageView) rootView.findViewById(R.id.scan_main_anim_img);
        scanAnimText = (TextView) rootView.findViewById(R.id.scan_main_anim_text);
        scanningText = (TextView) rootView.findViewById(R.id.scanning_main_text);
        threatImg = (ImageView) rootView.findViewById(R.id.scan_threat_img);
        threatLogoBg = (ImageView) rootView.findViewById(R.id.scan_threat_logo_bg);
        boostImg = (ImageView) rootView.findViewById(R.id.scan_boost_img);
        boostLogoBg = (ImageView) rootView.findViewById(R.id.scan_boost_logo_bg);
        privacyImg = (ImageView) rootView.findViewById(R.id.scan_privacy_img);
        privacyLogoBg = (ImageView) rootView.findViewById(R.id.scan_privacy_logo_bg);
        backImg = (ImageView) rootView.findViewById(R.id.scan_main_back);

        threatText = (TextView)rootView.findViewById(R.id.scan_threat_text);
        privacyText = (TextView)rootView.findViewById(R.id.scan_privacy_text);
        boostText = (TextView) rootView.findViewById(R.id.scan_boost_text);

        progressBar = (CustomProgress) rootView.findViewById(R.id.scan_main_progress);
        bgAnimView = (LottieAnimationView)rootView.findViewById(R.id.scan_start_bg_anim_view);
        random = new Random();

        backImg.setOnClickListener(this);

        // 记录扫描的系统时间
        PrefsHelper.putLong("scan_time_system", System.currentTimeMillis());

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // True means a scan is needed, which is what isRecentlyScanned returns despite its name.
        needsScan = isRecentlyScanned();

        scanningText.setText(getString(R.string.message_scanning_risks));
        // A total of 200 lets each loop step move the bar by half a percent.
        progressBar.setmTotalProgress(200);

        showIcon(threatLogoBg, threatImg);
        prepareViews();

        // The loop runs 219 steps. At 150 ms each that is about 32.9 seconds, against about 11
        // seconds at 50 ms, plus the 0.6-second start delay and 1 second at the end.
        if (AppPrefs.isAppFirstScan(getActivity())) {
            // 首次扫描时进度条走得更慢，扫描线程时长也更长
            runProgressAnimation(150);
            threadDelay = scanDurationMs;
        } else {
            runProgressAnimation(50);
        }

        startScanning();
    }

    /**
     * Each nonzero counter adds one type. Example: a threat total of 4, problemTotal 0,
     * memoryCount 2, boostCount 0 and privacyCount 3 give 3.
     */
    private int countProblemTypes() {
        int dangerCount = threatTotal == 0 ? 0 : 1;
        dangerCount = problemTotal == 0 ? dangerCount : dangerCount + 1;
        dangerCount = memoryCount == 0 ? dangerCount : dangerCount + 1;
        dangerCount = boostCount == 0 ? dangerCount : dangerCount + 1;
        return privacyCount == 0 ? dangerCount : dangerCount + 1;
    }

    /**
     * Returns true when the stored flag asks for a scan or when at least recentScanWindow
     * milliseconds have passed since the recorded scan time.
     */
    private boolean isRecentlyScanned() {
        long currentTime = System.currentTimeMillis();
        long scanTime = AppPrefs.getAppLastScanTime(getActivity());
        // The difference is kept as a long, so long gaps compare correctly.
        return AppPrefs.isAppNeedScan(getActivity()) || (currentTime - scanTime) >= recentScanWindow;
    }

    /**
     * When no scan is needed the listener fields keep their empty defaults, and message 0x2 then
     * opens ScanAnimFragment because needsScan is false.
     */
    private void startScanning() {
        if (!needsScan) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        if (!AppPrefs.isAppProtected(getActivity())) {
            pendingCount = 1;
        }

        if (getActivity() == null) {
            return;
        }
        // The timer receives this fragment as its ScanDataListener along with threadDelay, which
        // onActivityCreated has already adjusted for a first scan.
        new ScanTimer(getActivity(), this, threadDelay).start();

        if (getActivity() == null) {
            return;
        }
        // The clipboard content type is stored as boostCount. It reaches ScanResultFragment as the
        // clip count and counts as one problem type when nonzero.
        boostCount = ClipboardHelper.getClipboardContentType(getActivity());
    }

    private void prepareViews() {
    }

    private void finishAnim() {
    }

    /**
     * The background is made visible and slides with a constant-speed interpolator while the logo
     * plays the scale animation.
     */
    private void showIcon(View logoBg, View logo) {
        logoBg.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_translation_icon);
        slide.setInterpolator(new LinearInterpolator());
        logoBg.startAnimation(slide);
        Animation shrink = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_scale_icon);
        logo.startAnimation(shrink);
    }

    /**
     * Stops both animations. GONE also removes the background from the layout, not just from view.
     */
    private void hideIcon(View logoBg, View logo) {
        logoBg.clearAnimation();
        logo.clearAnimation();
        logoBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_main_back:

                if (getActivity() == null) {
                    return;
                }

                Activity activity = getActivity();
                String tag = VirusCompleteActivity.class.getName();
                String event = "SCAN_MAIN_FRAGMENT_BACK_CLICK";
                AnalyticsReporter.getInstance().reportBaseEvent(activity, tag, event);

                // 取消动画
                threatImg.clearAnimation();
                boostImg.clearAnimation();
                privacyImg.clearAnimation();
                // When more than one activity is counted, finishing is enough. Otherwise the main
                // screen is started before finishing.
                if (((MyApp) getActivity().getApplication()).getActivityCount() > 1) {
                    getActivity().finish();
                } else {
                    MainCoreActivity.startMainActivity(getActivity());
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onListReady(List<String> list) {
        this.virusList = list;
        // A non-empty virus list sets the "problem_need_scan" preference, which
        // ScanResultFragment's clean button later clears.
        if (list.size() > 0) {
            PrefsHelper.putBoolean("problem_need_scan", true);
        }
    }

    @Override
    public void onListWithCountReady(List<String> list, int count) {
        this.dangerList = list;
        // privacyCount is passed to ScanResultFragment as the browser count and counts as a
        // problem type when nonzero.
        this.privacyCount = count;
    }

    @Override
    public void onCountReady(int count) {
        this.memoryCount = count;
    }

    /**
     * The value is the sleep per step in milliseconds. progressValue is shared with handler, which
     * reads it when message 0x1 arrives.
     */
    private void runProgressAnimation(final int value) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(600);
                for (int i = 0; i <= 218; i++) {
                    // Stops the loop once the fragment is no longer attached, so no further
                    // messages are posted.
                    if (getActivity() == null) {
                        return;
                    }
                    if (progressValue <= 190) {
                        ++progressValue;
                    } else if (progressValue == 192) {
                        progressValue += random.nextInt(6);
                    }
                    // View changes happen in handleMessage rather than on this worker thread.
                    // Example with 50 ms steps: stage 0x3 arrives at step 104 with progressValue
                    // 105, shown as "52%".
                    handler.sendEmptyMessage(0x1);
                    SystemClock.sleep(value);
                    if (i == 40) {
                        handler.sendEmptyMessage(0x6);
                    } else if (i == 104) {// 2.第一个项目检测
                        handler.sendEmptyMessage(0x3);
                    } else if (i == 170) {// 第二个项目检测
                        handler.sendEmptyMessage(0x4);
                    } else if (i == 206) {// 延迟到99%
                        progressValue = 198;
                    } else if (i == 212) {// 第三个项目检测
                        handler.sendEmptyMessage(0x5);
                    } else if (i == 216) {// 4.展示完数字时进度条继续执行
                        progressValue = 200;
                    } else if (i == 218) {// 检测完毕，跳转下个界面
                        // 延迟1秒显示完成当前进度条
                        SystemClock.sleep(1000);
                        handler.sendEmptyMessage(0x2);
                    }
                }
            }
        }).start();

    }

    /**
     * Zero problems and false are passed, matching the path where no result screen is needed.
     */
    private void showAnimFragment() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.animator.scan_fragment_in, R.animator.scan_fragment_out);
        trans.replace(R.id.frame, ScanAnimFragment.newInstance(0, false), "scan_anim");
        trans.commitAllowingStateLoss();
    }

    /**
     * In newInstance's parameter order, boostCount becomes the clip count, privacyCount the
     * browser count and memoryCount the memory size.
     */
    private void showResultFragment() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.animator.scan_fragment_in, R.animator.scan_fragment_out);
        trans.replace(R.id.frame, ScanResultFragment.newInstance(virusList, dangerList, boostCount, privacyCount, memoryCount), "scan_result");
        trans.commitAllowingStateLoss();
    }
}
