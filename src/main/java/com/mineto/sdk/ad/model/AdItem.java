package com.mineto.sdk.ad.model;

import com.mineto.core.ad.model.BaseResponse;

public class AdItem {
    private final BaseResponse data;
    private final BaseResponse info;

    public AdItem(BaseResponse data, BaseResponse info) {
        this.data = data;
        this.info = info;
    }

    public BaseResponse getData() {
        return data;
    }

    public BaseResponse getInfo() {
        return info;
    }
}
