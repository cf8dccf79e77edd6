/*
 * Adapts one ContentAdData to AdContainer. The constructor copies the node, session id, type,
 * lifetime, style and config into inherited fields and also takes the ad's extras. The getters
 * return the ad's text and images as strings, with "" for missing values, and the icon URL comes
 * from the ad's logo.
 */
package unnamed;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

public class PrimaryNativeWrapper extends AdContainer {

  private ContentAdData nativeData;

  @Override
  public Object getAdData() {
    return this.getNativeData();
  }

  public PrimaryNativeWrapper(AdConfig3 config,
                              ContentAdData nativeData, AdNode adNode, String sessionID, int type, long lifetime, int nativeStyle) {
    this.adNode = adNode;
    this.nativeData = nativeData;
    sessionId = sessionID;
    setAdType(type);
    this.lifetime = lifetime;
    this.nativeStyle = nativeStyle;
    adConfig = config;
    // Dereferences nativeData, so a null ad fails here at construction, even though getTitle and
    // the other text getters accept a null ad.
    extras = this.nativeData.getExtras();
  }

  @Override
  public String getTitle() {
    // Both the wrapper object and the headline are null-checked.
    if (nativeData == null || nativeData.getHeadline() == null) {
      return "";
    }
    return nativeData.getHeadline().toString();
  }

  @Override
  public String getCallToAction() {
    if (nativeData == null || nativeData.getCallToAction() == null) {
      return "";
    }
    return nativeData.getCallToAction().toString();
  }

  @Override
  public String getDescription() {
    if (nativeData == null || nativeData.getBody() == null) {
      return "";
    }
    return nativeData.getBody().toString();
  }

  @Override
  public String getImageUrl() {
    // Checks the list for null or emptiness and the first element for null; a null URI still
    // throws.
    if (nativeData.getImages() == null || nativeData.getImages().isEmpty()
        || nativeData.getImages().get(0) == null) {
      return "";
    }
    return nativeData.getImages().get(0).getUri().toString();
  }

  @Override
  public String getIconUrl() {
    // A missing logo, or a logo without a URI, yields "".
    if (nativeData.getLogo() == null || nativeData.getLogo().getUri() == null) {
      return "";
    }
    return nativeData.getLogo().getUri().toString();
  }

  /**
   * Like getTitle, this guards the headline itself, so a missing headline yields "".
   */
  public String getHeadline() {
    if (nativeData.getHeadline() == null) {
      return "";
    }
    return nativeData.getHeadline().toString();
  }

  /**
   * The advertiser and store names map straight to the ad's fields, and an absent value gives "".
   */
  public String getAdvertiserName() {
    if (nativeData.getAdvertiser() == null) {
      return "";
    }
    return nativeData.getAdvertiser().toString();
  }

  public String getStoreName() {
    if (nativeData.getStore() == null) {
      return "";
    }
    return nativeData.getStore().toString();
  }

  public ContentAdData getNativeData() {
    return nativeData;
  }

  @Override
  public void setAdClickListener(AdClickListener2 listener) {
    // Only stores the listener in the inherited field.
    adClickListener = listener;
  }
}
