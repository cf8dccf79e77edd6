/*
 * Hosts an interstitial ad drawn from AdmobInterstitialCache. When the cache has entries, onCreate
 * shows the one stored under admobInterAdKey; otherwise it finishes at once. Either way it then
 * records itself in a static weak reference that getInstance reads, and that reference does not
 * keep a destroyed activity alive. finishDelayed closes the activity one second later from a
 * separate thread.
 */
package nox.adcore.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.AdmobInterstitialCache;
import unnamed.AdLog;
import unnamed.AdMobInterstitialAd;

/**
 * Activity that only hosts an interstitial taken from AdmobInterstitialCache; if the cache has no entries it
 * closes itself during onCreate.
 */
public class AdmobInterActivity extends Activity {

    private AdMobInterstitialAd ad;
    public AdmobInterActivity activity;
    private Context context;
    /**
     * Overwritten by every onCreate, including one that has just called finish().
     */
    static WeakReference<AdmobInterActivity> instance;

    /**
     * Returns null before the first onCreate, or once the activity has been garbage collected.
     */
    public static AdmobInterActivity getInstance() {
        if (instance != null) {
            return instance.get();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        this.context = this;
        AdLog.debug(AdLog.defaultTag, "AdmobInterActivity——onCreate");
        if (AdmobInterstitialCache.getInstance(this).hasEntries()) {
            AdLog.debug(AdLog.defaultTag, "AdmobInterActivity——show_ad");
            AdmobInterstitialCache.getInstance(this).take(AdmobInterstitialCache.admobInterAdKey).show();
        } else {
            AdLog.debug(AdLog.defaultTag, "AdmobInterActivity——no_ad");
            // finish() only requests closing, so onCreate still runs to the end and stores the
            // instance.
            this.finish();
        }
        instance = new WeakReference<AdmobInterActivity>(this);
    }

    public void finishDelayed() {
        // The sleeping thread calls finish() after one second; if it is interrupted during the
        // sleep, it prints the trace and the activity stays open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    AdLog.debug(AdLog.defaultTag, "AdmobInterActivity——shutDownActivity");
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdLog.debug(AdLog.defaultTag, "AdmobInterActivity——onDestroy");
        if (ad != null) {
            ad = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
