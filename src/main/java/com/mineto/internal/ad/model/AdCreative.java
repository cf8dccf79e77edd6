package com.mineto.internal.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineto.core.ad.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Item data of a banner or interstitial ad: the HTML creative and its links.
 */
public class AdCreative extends BaseResponse implements Parcelable {
    private String id;
    private String html;
    private String redirectUrl;
    private List<String> clickTracking = new ArrayList<>();
    private List<String> impressionUrls = new ArrayList<>();
    // the promoted app's package; the controllers hand it to AdHelper.handleClick as such
    private String packageName;

    public AdCreative() {
    }

    private AdCreative(Parcel in) {
        id = in.readString();
        html = in.readString();
        redirectUrl = in.readString();
        in.readStringList(clickTracking);
        in.readStringList(impressionUrls);
        packageName = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getHtml() {
        return html;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(html);
        dest.writeString(redirectUrl);
        dest.writeStringList(clickTracking);
        dest.writeStringList(impressionUrls);
        dest.writeString(packageName);
    }

    public static final Creator<AdCreative> CREATOR = new Creator<AdCreative>() {
        @Override
        public AdCreative createFromParcel(Parcel in) {
            return new AdCreative(in);
        }

        @Override
        public AdCreative[] newArray(int size) {
            return new AdCreative[size];
        }
    };
}
