package com.mineto.sdk.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdChoice (privacy) part of an ad response: icon size, landing page, the icon's impression urls.
 */
public class DisplayInfo implements Parcelable {
    private int width;
    private int height;
    private String landingUrl;
    private List<String> impressionUrls = new ArrayList<>();
    private String adType;

    public DisplayInfo() {
    }

    private DisplayInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        landingUrl = in.readString();
        in.readStringList(impressionUrls);
        adType = in.readString();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public String getAdType() {
        return adType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(landingUrl);
        dest.writeStringList(impressionUrls);
        dest.writeString(adType);
    }

    public static final Creator<DisplayInfo> CREATOR = new Creator<DisplayInfo>() {
        @Override
        public DisplayInfo createFromParcel(Parcel in) {
            return new DisplayInfo(in);
        }

        @Override
        public DisplayInfo[] newArray(int size) {
            return new DisplayInfo[size];
        }
    };
}
