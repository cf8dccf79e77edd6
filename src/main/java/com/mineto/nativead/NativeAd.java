/*
 * Public handle for a single native ad that forwards every call to a NativeAdImpl created in its
 * constructor, passing itself along so listener callbacks report this wrapper as the ad. If the
 * implementation is absent, getters return null, or 0 for the rating. An ad is either fetched with
 * loadAd after setNativeAdListener, or filled from an already fetched batch through bindAd.
 * registerView then wires the displayed views for clicks and impression tracking.
 */
package com.mineto.nativead;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mineto.nativead.bean.Image;
import com.mineto.sdk.ad.AdObject;
import com.mineto.sdk.ad.model.AdItem;
import com.mineto.sdk.ad.model.DisplayInfo;
import com.mineto.sdk.ad.model.SizeInfo;

import java.util.List;

/**
 * 原生广告
 * */
public class NativeAd {

    private NativeAdImpl impl;

    public NativeAd(Context context, String placementId) {
        // The implementation keeps a back reference to this wrapper, and that reference is the
        // object handed to NativeAdListener callbacks.
        impl = new NativeAdImpl(context, placementId, this);
    }

    /**
     * 设置监听
     * */
    public void setNativeAdListener(NativeAdListener listener) {
        if (impl != null)
            impl.setAdListener(listener);
    }

    /**
     * 拉取广告
     * */
    public void loadAd() {
        if (impl != null)
            impl.loadAd();
    }

    /**
     * 销毁
     * */
    public void destroy() {
        if (impl != null) {
            impl.destroy();
        }
    }

    /**
     * 注册容器view
     * */
    public void registerView(View parentView, MediaView mediaView, List<View> clickableViews) {
        if (impl != null)
            impl.registerView(parentView, mediaView, clickableViews);
    }

    /**
     *  是否加载完成
     * */
    public boolean isLoaded() {
        // False both when there is no implementation and when the implementation rejects the ad,
        // for example after an impression, after destroy or once the load time is no longer fresh.
        return impl != null && impl.isLoaded();
    }

    /**
     * 获取广告位id
     * */
    public String getPlacementId() {
        return impl != null ? impl.getPlacementId() : null;
    }

    /**
     * 获取媒体图片
     * */
    public Image getMediaViewImage() {
        return impl != null ? impl.getMediaViewImage() : null;
    }

    /**
     * 获取AdChoice图标
     * */
    public Image getAdChoiceIcon() {
        return impl != null ? impl.getAdChoiceIcon() : null;
    }

    /**
     * 获取标题
     * */
    public String getAdTitle() {
        return impl != null ? impl.getAdTitle() : null;
    }

    /**
     * 获取描述
     * */
    public String getAdDescription() {
        return impl != null ? impl.getAdDescription() : null;
    }

    /**
     * 获取要显示的text
     * */
    public String getCTAText() {
        return impl != null ? impl.getCTAText() : null;
    }

    /**
     * 获取评分
     * */
    public float getStoreRating() {
        return impl != null ? impl.getStoreRating() : 0;
    }

    /**
     * 获取app 大小
     * */
    public String getAppSize() {
        return impl != null ? impl.getAppSize() : null;
    }

    /**
     * 获取包名
     * */
    public String getAppPackageName() {
        return impl != null ? impl.getAppPackageName() : null;
    }

    /**
     * 获取推荐信息
     * */
    public String getRecommend() {
        return impl != null ? impl.getRecommend() : null;
    }

    /**
     * 获取安装数量
     * */
    public String getStoreInstallations() {
        return impl != null ? impl.getStoreInstallations() : null;
    }

    /**
     * 加载图片
     * */
    public void downloadAndDisplayImage(ImageView imageView, String url) {
        if (impl != null)
            impl.downloadAndDisplayImage(imageView, url);
    }

    /**
     * 获取icon
     * */
    public String getAdIconURL() {
        return impl != null ? impl.getAdIconURL() : null;
    }

    /**
     * Exposes the implementation through the AdObject interface, which reports width, height, ad
     * type and exposure from the display info.
     */
    protected final AdObject getAdInterface() {
        return impl != null ? impl.asAdObject() : null;
    }

    /**
     * Injects an ad item fetched elsewhere instead of requesting one, as NativeAds does for each
     * ad it hands out; timeStamp becomes the load time used by the freshness check in isLoaded.
     */
    protected final void bindAd(DisplayInfo displayInfo, SizeInfo sizeInfo, AdItem adItem, long timeStamp) {
        if (impl != null)
            impl.bindData(displayInfo, sizeInfo, adItem, timeStamp);
    }
}
