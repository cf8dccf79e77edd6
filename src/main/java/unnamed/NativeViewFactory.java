/*
 * Turns an AdContainer into a view. Each render overload first maps the template id to a layout id
 * through resolveLayoutId. The feed and video overloads then render with the given renderer or a
 * new one. The DefaultRenderer overload instead picks a renderer by the container's ad type, and
 * then sets the shared loading drawable as the call-to-action background. layoutIdMap is static,
 * so all callers share one mapping.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import mobi.android.adlibrary.R;

public class NativeViewFactory {

  /**
   * Maps template ids to layout resource ids; key 0 holds the fallback layout for ids that have no
   * entry.
   */
  private static HashMap<Integer, Integer> layoutIdMap = new HashMap<>();

  public static DefaultRenderer newDefaultRenderer() {
    return new DefaultRenderer();
  }

  public static FeedRenderer newFeedRenderer() {
    return new FeedRenderer();
  }

  public static FeedVideoRenderer newFeedVideoRenderer() {
    return new FeedVideoRenderer();
  }

  /**
   * Returns null for a null container or for a template that resolves to no layout; a null
   * renderer is replaced by a new one.
   */
  public static View render(Context context, FeedVideoRenderer feedVideoRenderer, int templateId, AdContainer nativeAd, ViewGroup viewGroup) {
    if (nativeAd == null) {
      AdLog2.logDebug(AdLog2.LOG_TAG, "native data is null");
      return null;
    }
    // Null when neither the id nor 0 is mapped.
    Integer layoutId = resolveLayoutId(templateId);
    if (layoutId == null) {
      return null;
    }

    View adView;
    if (feedVideoRenderer == null) {
      feedVideoRenderer = newFeedVideoRenderer();
    }
    adView = feedVideoRenderer.render(context, layoutId, nativeAd, viewGroup);
    return adView;
  }

  public static View render(Context context, FeedRenderer feedRenderer, int templateId, AdContainer nativeAd, ViewGroup viewGroup) {
    if (nativeAd == null) {
      AdLog2.logDebug(AdLog2.LOG_TAG, "native data is null");
      return null;
    }
    Integer layoutId = resolveLayoutId(templateId);
    if (layoutId == null) {
      return null;
    }

    View adView;
    if (feedRenderer == null) {
      feedRenderer = newFeedRenderer();
    }
    adView = feedRenderer.render(context, layoutId, nativeAd, viewGroup);
    return adView;
  }

  public static View render(Context context, DefaultRenderer renderer, int templateId, AdContainer nativeAd, ViewGroup viewGroup) {
    if (nativeAd == null) {
      AdLog2.logDebug(AdLog2.LOG_TAG, "native data is null");
      return null;
    }
    Integer layoutId = resolveLayoutId(templateId);
    if (layoutId == null) {
      return null;
    }

    View adView;
    // The ad type decides the renderer, and the renderer argument is used only in the default
    // case; for example, type 13 always renders with a new FeedRenderer.
    switch (nativeAd.getAdType()) {
      // AdMob native ads are bound through the AdMob view binder
      case 3:
      case 4:
        adView = new AdmobNativeViewBinder().renderView(context, layoutId, nativeAd, (AdData) nativeAd.getAdData(), viewGroup);
        onAdViewReady(context, adView, nativeAd);
        break;
      case 13:
        FeedRenderer feedRenderer = new FeedRenderer();
        adView = feedRenderer.render(context, layoutId, nativeAd, viewGroup);
        break;
      case 14:
        FeedVideoRenderer feedVideoRenderer = new FeedVideoRenderer();
        adView = feedVideoRenderer.render(context, layoutId, nativeAd, viewGroup);
        break;
      default:
        DefaultRenderer defaultRenderer = null;
          defaultRenderer =
              renderer == null ? newDefaultRenderer() : renderer;
          adView = defaultRenderer.render(context, layoutId, nativeAd, viewGroup);
        break;
    }
    // Applied to every result of this overload, the binder's view included; a null view is
    // ignored.
    setCtaBackground(adView);
    return adView;
  }


  private static void setCtaBackground(View view) {
    if (view == null) {
      return;
    }

    View ctaView = view.findViewById(R.id.calltoaction_text);
    // The drawable comes from the AdManager4 singleton; when it is null the template's own
    // background stays.
    Drawable loadingDrawable = AdManager4.getInstance().loadingDrawable;
    if (ctaView == null || loadingDrawable == null) {
      return;
    }

    ctaView.setBackgroundDrawable(loadingDrawable);
  }

  /**
   * 根据模板id获得对应模板
   */
  public static Integer resolveLayoutId(int templateId){
    // With keys {0: A, 5: B}, id 5 gives B and id 7 gives A; with no key 0, id 7 gives null.
    if (layoutIdMap.get(templateId) != null) {
      return layoutIdMap.get(templateId);
    } else {
      return layoutIdMap.get(0);
    }
  }

  public static void onAdViewReady(Context context, View admobView, AdContainer adContainer) {

  }
}
