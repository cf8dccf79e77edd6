/*
 * Adapts one AppInstallAdData to AdContainer. The constructor fills the inherited node, session
 * id, type, config, lifetime and style fields. Each getter turns one ad field into a string, or
 * returns "" when the field is missing.
 */
package unnamed;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Wraps one AppInstallAdData; the getters guard against null fields, but none guard against null
 * nativeData.
 */
public class SecondaryNativeWrapper extends AdContainer {

  private AppInstallAdData nativeData;

  @Override
  public Object getAdData() {
    return this.getNativeData();
  }

  /**
   * Unlike PrimaryNativeWrapper, this constructor takes no extras from the ad.
   */
  public SecondaryNativeWrapper(AdConfig3 config, AppInstallAdData nativeData, AdNode adNode, String sessionID,
                                int type, long lifetime, int nativeStyle) {
    this.adNode = adNode;
    this.nativeData = nativeData;
    sessionId = sessionID;
    setAdType(type);
    adConfig = config;
    this.lifetime = lifetime;
    this.nativeStyle = nativeStyle;
  }

  public String getAdvertiserName() {
    if (nativeData.getAdvertiser() == null) {return "";}
    return nativeData.getAdvertiser().toString();
  }

  /**
   * A null headline yields "", as in getHeadline.
   */
  @Override
  public String getTitle() {
    if (nativeData.getHeadline() == null) {
      return "";
    }
    return nativeData.getHeadline().toString();
  }

  @Override
  public String getCallToAction() {
    if (nativeData.getCallToAction() == null) {
      return "";
    }
    return nativeData.getCallToAction().toString();
  }

  public AppInstallAdData getNativeData() {
    return nativeData;
  }

  @Override
  public void setAdClickListener(AdClickListener2 listener) {
    // Only stores the listener in the inherited field.
    adClickListener = listener;
  }

  @Override
  public String getImageUrl() {
    // A null or empty image list, or a null first element, yields "".
    if (nativeData.getImages() == null || nativeData.getImages().isEmpty()
        || nativeData.getImages().get(0) == null) {
      return "";
    }
    return nativeData.getImages().get(0).getUri().toString();
  }

  @Override
  public String getIconUrl() {
    // An icon without a URI also yields "".
    if (nativeData.getIcon() == null || nativeData.getIcon().getUri() == null) {
      return "";
    }
    return nativeData.getIcon().getUri().toString();
  }

  @Override
  public String getDescription() {
    // The description is the ad's body text.
    if (nativeData.getBody() == null) {
      return "";
    }
    return nativeData.getBody().toString();
  }

  /**
   * Gives the same result as getTitle, since both read the headline.
   */
  public String getHeadline() {
    if (nativeData.getHeadline() == null) {
      return "";
    }
    return nativeData.getHeadline().toString();
  }
}
