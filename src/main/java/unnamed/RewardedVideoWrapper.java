package unnamed;

import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;

import nox.adcore.ad.internal.ad.bean.AdNode;

/**
 * A loaded rewarded video; the engine hands it on like an interstitial.
 */
public class RewardedVideoWrapper extends InterstitialAd2 {
    private Context context;
    private RewardedVideo video;
    private AdNode adNode;

    protected RewardedVideoWrapper() {
    }

    public RewardedVideoWrapper(Context context, RewardedVideo video, AdNode adNode) {
        this.context = context.getApplicationContext();
        this.video = video;
        this.adNode = adNode;
    }

    @Override
    public void show() {
        if (video != null) {
            video.showAd();
        }
        recordShow(context, adNode);
    }
}
