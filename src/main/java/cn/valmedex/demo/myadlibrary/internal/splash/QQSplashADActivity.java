/*
 * Shows one express ad view inside the layout's adroot container as soon as the activity is
 * created. onCreate inflates the layout and stores adRoot before loadBanner runs, because the load
 * callback adds the returned view to adRoot. loadBanner builds the ad with a size, IDs and a
 * listener, attaches a request built with muted playback, and then starts the load.
 */
package cn.valmedex.demo.myadlibrary.internal.splash;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import mobi.android.adlibrary.R;

import unnamed.AdRequest;
import unnamed.AdSize2;
import unnamed.TencentExpressBannerAd;
import unnamed.AdResult;

public class QQSplashADActivity extends AppCompatActivity {

    private static String defaultText = "asdf";

    RelativeLayout adRoot;
    private TencentExpressBannerAd splashAd;
    private UnifiedBannerView bannerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqsplash_ad);
        adRoot = (RelativeLayout)findViewById(R.id.adroot);
        loadBanner();

    }

    private void loadBanner() {
        splashAd = new TencentExpressBannerAd(getApplicationContext(),new AdSize2(340,
                -2),"YOUR_APP_ID","YOUR_POS_ID",new TencentExpressBannerAd.BannerAdListener2() {
            @Override
            public void onError(AdResult adResult) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // Only the first view of the list is used, and an empty list would throw here. The
                // view is attached to adRoot before render is called on it.
                adRoot.addView(views.get(0));
                views.get(0).render();
            }
        });
        splashAd.setRequest(new AdRequest.AdRequestBuilder().setPolicy(0).setMuted(true).build());
        splashAd.loadAd(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
