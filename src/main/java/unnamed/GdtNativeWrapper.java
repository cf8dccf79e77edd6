/*
 * Adapts a TencentAdContainer to AdContainer. The getters read text and image URLs from it,
 * falling back through its image list. The call-to-action label is one of two fixed strings,
 * chosen by whether the ad is an app ad. registerClickViews binds the ad to the view on screen.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class GdtNativeWrapper extends AdContainer {

  private TencentAdContainer gdtAd;

  public GdtNativeWrapper(TencentAdContainer gdtAd) {
    this.gdtAd = gdtAd;
  }

  @Override
  public String getImageUrl() {
    // Prefers the single image URL, then the first list entry, and gives "" when the list is null
    // or empty.
    if (!TextUtils.isEmpty(gdtAd.getImgUrl())) {
      return gdtAd.getImgUrl();
    }
    List<String> imageList = gdtAd.getImgList();
    if (imageList == null || imageList.size() == 0) {
      return "";
    }
    return imageList.get(0);
  }

  @Override
  public String getIconUrl() {
    String imageUrl = gdtAd.getIconUrl();
    if (imageUrl != null) {
      return imageUrl;
    }

    List<String> imageList = gdtAd.getImgList();
    // With list [a, b] and no icon, b is returned; with [a] the result is getImgUrl, which may
    // itself be empty.
    if (imageList != null && imageList.size() > 1) {
      return imageList.get(1);
    } else {
      return gdtAd.getImgUrl();
    }
  }

  @Override
  public String getDescription() {
    return gdtAd.getDesc();
  }

  @Override
  public String getTitle() {
    return gdtAd.getTitle();
  }

  @Override
  public String getCallToAction() {
    if (gdtAd.isAppAd()) {
      return "点击安装";
    } else {
      return "查看详情";
    }
  }

  @Override
  public Object getAdData() {
    return gdtAd;
  }

  @Override
  public void setPrivacyIconClickListener(View.OnClickListener mPrivacyIconClickListener) {
    this.privacyIconClickListener = mPrivacyIconClickListener;
  }

  public void registerClickViews(final View adView, List<View> clickViews) {
    // The view is passed as the container only when it is a NativeAdContainer; otherwise null is
    // passed.
    NativeAdContainer container = adView instanceof NativeAdContainer ? (NativeAdContainer) adView : null;
    gdtAd.bindAdToView(adView.getContext(), container, null, clickViews);
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {

  }

  @Override
  public void setAdTouchListener(View.OnTouchListener mTouchListener) {

  }
}
