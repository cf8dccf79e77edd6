package com.mineto.nativead.bean;

import com.mineto.core.ad.model.BaseResponse;

/**
 * Item info of a native ad: minutes it stays fresh, and how a click opens (1: store page).
 */
public class AdInfo extends BaseResponse {
    private int cacheType;
    private int adType;

    public int getCacheType() {
        return cacheType;
    }

    public int getAdType() {
        return adType;
    }
}
