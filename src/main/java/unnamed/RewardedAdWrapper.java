/*
 * Wraps a Facebook RewardedVideoAd or a MopubRewardedAd with its AdNode and a random id. Each
 * constructor sets its own ad field and nulls the other.
 */
package unnamed;

import android.content.Context;

import nox.adcore.ad.internal.ad.bean.AdNode;

import com.facebook.ads.RewardedVideoAd;

import java.util.UUID;

public class RewardedAdWrapper extends RewardedVideoWrapper {

    private MopubRewardedAd thirdPartyRewardedAd;
    private RewardedVideoAd rewardedVideoAd;
    private String uniqueId;
    private Context context;
    private AdNode adNode;

    /**
     * 构造 fb广告
     */
    public RewardedAdWrapper(Context context, RewardedVideoAd ad, AdNode adNode) {

        this.rewardedVideoAd = ad;
        this.thirdPartyRewardedAd = null;
        this.context = context;
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public RewardedAdWrapper(Context context, MopubRewardedAd ad, AdNode adNode) {
        this.rewardedVideoAd = null;
        this.thirdPartyRewardedAd = ad;
        this.context = context;
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    @Override
    public void show() {
        if (rewardedVideoAd != null) {
            // Only the Facebook ad is shown from here.
            rewardedVideoAd.show();
        }
        // The inherited recordShow runs on every call, whichever ad field is set.
        recordShow(context, adNode);
    }
}
