/*
 * Declares the lifecycle calls (load, show, pause, clear, release) and the setters that give an
 * implementer its request count, source, loaded ad objects and event listener.
 */
package unnamed;

public abstract interface AdListener3 {
  public abstract void loadAd();

  public abstract void show();

  public abstract void pause();

  public abstract void clear();

  public abstract void release();

  /**
   * Takes how many ads the implementer should request.
   */
  public abstract void setRequestCount(int count);

  public abstract void setAdSource(AdSource adSource);

  public abstract void setAdView(AdView2 adView);

  public abstract void setRewardedAd(RewardedAdWrapper rewardedAd);

  public abstract void setInterstitialAd(InterstitialAdWrapper interstitialAd);

  public abstract void setAdEventListener(AdEventListener adEventListener);
}
