package com.mineto.nativead.bean;

import com.mineto.core.ad.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Item data of a native ad.
 */
public class NativeAdData extends BaseResponse {
    private String packageName;
    private String imageUrl;
    private String clickUrl;
    private List<String> clickReportUrls = new ArrayList<>();
    private String impressionKey;
    private List<String> impressionUrls = new ArrayList<>();
    private String mediaUrl;
    private String mediaSize;
    private String iconUrl;
    private String title;
    private String description;
    private String ctaText;
    private float storeRating;
    private String appSize;
    private String recommend;
    private String storeInstallations;

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public List<String> getClickReportUrls() {
        return clickReportUrls;
    }

    public String getImpressionKey() {
        return impressionKey;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaSize() {
        return mediaSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public float getStoreRating() {
        return storeRating;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getStoreInstallations() {
        return storeInstallations;
    }
}
