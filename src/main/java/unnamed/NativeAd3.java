package unnamed;

import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * A rendered native ad that can be placed into a ViewGroup and exposes its flow, placement id,
 * listeners and renderer. Callers release it with destroy().
 */
public interface NativeAd3 {
      /**
       * 封装了广告的View
       *
       * @return View
       */
      View getView();

      /**
       * 将广告附加到ViewGroup中
       *
       * @param viewGroup ViewGroup
       */
      void attachTo(ViewGroup viewGroup);

      /**
       * 获取该广告的Flow
       *
       * @return Flow
       */
      Flow getFlow();

      /**
       * 获取广告位ID
       *
       * @return String
       */
      String getPlacementId();

      /**
       * 设置Touch事件监听器
       *
       * @param listener OnTouchListener
       */
      void setOnAdTouchListener(View.OnTouchListener listener);

      void setOnCancelAdListener(AdCancelListener listener);

      void setOnAdClickListener(AdClickListener listener);

      void setOnPrivacyIconClickListener(View.OnClickListener listener);

      /**
       * 获取广告的渲染器
       *
       * @return AdContent
       */
      AdContent getRenderer();

      /** 销毁广告 */
      void destroy();

      /**
       * The error the ad's load ended with; null for an ad that loaded.
       */
      NamedValue getError();
}
