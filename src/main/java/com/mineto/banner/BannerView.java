/*
 * Public banner view that lays out as a BannerContainer and passes each call on to a
 * BannerController created by setPlacementId. setPlacementId has to be called first. Until then
 * the listener setter, loadAd and destroy do nothing, getPlacementId returns null and isLoaded
 * returns false. Calling setPlacementId again replaces the controller, so a listener set earlier
 * must be set again.
 */
package com.mineto.banner;

import android.content.Context;
import android.util.AttributeSet;

public final class BannerView extends BannerContainer {

    private BannerController controller;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so the container's fixed 320 by 50 dp size is
     * always set.
     */
    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置placementId
     */
    public void setPlacementId(String placementId) {
        controller = new BannerController(this.getContext(), this, placementId);
    }

    /**
     * 设置广告监听器
     */
    public void setBannerAdListener(BannerAdListener adListener) {
        if(controller != null) {
            controller.setAdListener(adListener);
        }
    }

    public void loadAd() {
        if(controller != null) {
            controller.load();
        }
    }

    /**
     * 获取placementId
     */
    public String getPlacementId() {
        return controller == null ? null : controller.getPlacementId();
    }

    public boolean isLoaded() {
        return controller != null && controller.isReady();
    }

    public void destroy() {
        if(controller != null) {
            controller.destroy();
        }
    }
}
