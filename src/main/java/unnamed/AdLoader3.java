/*
 * Declares the same lifecycle calls and setters as AdListener3, plus showAdView, which takes an
 * already loaded AdView2 to display.
 */
package unnamed;

public abstract interface AdLoader3 {
  public abstract void loadAd();
  public abstract void show();
  public abstract void pause();
  public abstract void clear();
  public abstract void release();
  public abstract void setRequestCount(int count);
  public abstract void setAdSource(AdSource adSource);
  public abstract void setAdView(AdView2 adView);
  public abstract void showAdView(AdView2 adView);
  public abstract void setRewardedAd(RewardedAdWrapper rewardedAd);
  public abstract void setInterstitialAd(InterstitialAdWrapper interstitialAd);
  public abstract void setAdEventListener(AdEventListener adEventListener);
}
