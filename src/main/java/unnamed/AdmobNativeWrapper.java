/*
 * Adapts one AdData to AdContainer. The constructor copies the node, session id, type, lifetime,
 * style and config into inherited fields, and the getters turn the ad's text and image fields into
 * strings, with "" for missing values. getAdData returns the same object that NativeViewFactory
 * casts back to AdData for types 3 and 4.
 */
package unnamed;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

public class AdmobNativeWrapper extends AdContainer {

  private AdData nativeData;

  @Override
  public Object getAdData() {
    return this.getNativeData();
  }

  public AdmobNativeWrapper(AdConfig3 config,
                              AdData nativeData, AdNode adNode, String sessionID, int type, long lifetime, int nativeStyle) {
    this.adNode = adNode;
    this.nativeData = nativeData;
    sessionId = sessionID;
    // NativeViewFactory switches on the type set here to pick a renderer.
    setAdType(type);
    this.lifetime = lifetime;
    this.nativeStyle = nativeStyle;
    adConfig = config;
  }

  @Override
  public String getTitle() {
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
    // A null or empty image list, or a null first entry, yields "".
    if (nativeData.getImages() == null || nativeData.getImages().isEmpty()
        || nativeData.getImages().get(0) == null) {
      return "";
    }
    return nativeData.getImages().get(0).getUri().toString();
  }

  @Override
  public String getIconUrl() {
    if (nativeData.getIcon() == null || nativeData.getIcon().getUri() == null) {
      return "";
    }
    return nativeData.getIcon().getUri().toString();
  }

  public String getHeadline() {
    if (nativeData.getHeadline() == null) {
      return "";
    }
    return nativeData.getHeadline().toString();
  }

  /**
   * Returns the ad's store text under this name, or "" when the ad has no store.
   */
  public String getAdvertiserName() {
    if (nativeData.getStore() == null) {
      return "";
    }
    return nativeData.getStore().toString();
  }

  /**
   * Returns the ad's price text under this name, or "" when no price is set.
   */
  public String getStoreName() {
    if (nativeData.getPrice() == null) {
      return "";
    }
    return nativeData.getPrice().toString();
  }

  public AdData getNativeData() {
    return nativeData;
  }

  @Override
  public void setAdClickListener(AdClickListener2 listener) {
    // Only stores the listener in the inherited field; nothing here calls it.
    adClickListener = listener;
  }
}
