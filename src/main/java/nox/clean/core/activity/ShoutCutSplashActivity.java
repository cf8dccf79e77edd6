/*
 * A splash screen that forwards to the main activity after a delay. The delay is 3 seconds when
 * shouldShowSplash grants a counted splash, which also preloads native ad slot "30003", and 2
 * seconds otherwise. The limit, interval, counter and last-show time live in PrefsHelper, and the
 * counter and time are written only when a counted splash is granted. onDestroy cancels any
 * pending forward.
 */
package nox.clean.core.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import nox.clean.R;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.Logger;
import unnamed.NativeAdCache;
import unnamed.PrefsHelper;

public class ShoutCutSplashActivity extends Activity{
    private String tag = getClass().getSimpleName();
    private final int zeroValue = (0);

    /**
     * Any message, whatever its what value, opens the main activity and closes the splash.
     */
    private Handler skipHandler = new Handler() {
        public void handleMessage(Message msg) {
            MainCoreActivity.startMainActivity(ShoutCutSplashActivity.this);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (window != null) {
                // requestFeature has to run before the setContentView call below, or the window
                // rejects it.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Colour 0 is fully transparent in ARGB, so the fullscreen layout shows under the
                // status bar.
                window.setStatusBarColor(zeroValue);
            }
        }
        setContentView(R.layout.activity_splash);

        if (shouldShowSplash()) {
            skipHandler.sendEmptyMessageDelayed(0, 3000);
            reportSplashEvent("30003");
        } else {
            skipHandler.sendEmptyMessageDelayed(0,2000);

        }
    }

    private boolean shouldShowSplash(){
        long limiteInterval = PrefsHelper.get(this, "show_splash_interval", 3600*1000L);
        long splashLastTime = PrefsHelper.get(this,  "SP_SPLASH_SHOW_LAST_TIME", 0L);
        int limiteSum = PrefsHelper.get(this, "show_splash_time", 0);
        int splashSum = PrefsHelper.get(this, "SP_SPLASH_SHOW_SUM", 0);
        long now = System.currentTimeMillis();

        long splashShowLastTime = now - splashLastTime;
        Logger.log("demo","ShoutCutSplashActivity----limiteSum:" + limiteSum + "----limiteInterval:" + limiteInterval + "----splashShowLastTime" + splashShowLastTime+ "-----splashShowSum" + splashSum);
        // A splash counts only if the stored limit is at least the count so far and more than the
        // interval has passed. For example, limit 5, count 2 and a last show two hours ago, with
        // the default one-hour interval, gives true, stores now and sets the count to 3. With both
        // defaults at 0, the first call passes and raises the count to 1, after which 0 >= 1
        // fails.
        if (limiteSum >= splashSum && splashShowLastTime > limiteInterval) {
            PrefsHelper.put(this, "SP_SPLASH_SHOW_LAST_TIME", now);
            PrefsHelper.put(this, "SP_SPLASH_SHOW_SUM", ++splashSum);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message stops the handler from launching the main activity after
        // the splash is destroyed.
        if (skipHandler.hasMessages(0)) {
            skipHandler.removeMessages(0);
        }
    }

    private void reportSplashEvent(String sid) {
        NativeAdCache.getInstance(this).preloadNativeAd(sid);
    }

}
