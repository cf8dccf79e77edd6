// Stand-in for MoPub's rewarded ad, which the app only names as a type (RewardedAdWrapper).
package unnamed;

/**
 * A rewarded ad handed to RewardedAdWrapper; nothing in the app loads one.
 */
public class MopubRewardedAd {
}
