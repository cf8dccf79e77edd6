package com.mineto.internal.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineto.core.ad.model.BaseResponse;

/**
 * Item info of a banner or interstitial ad: how a click opens (1: store page of the package, else
 * the url), the AdChoice icon, and the orientation the interstitial asks for (-1: none).
 */
public class AdConfig extends BaseResponse implements Parcelable {
    private int linkType;
    private boolean adChoice;
    private int orientation = -1;

    public AdConfig() {
    }

    private AdConfig(Parcel in) {
        linkType = in.readInt();
        adChoice = in.readInt() == 1;
        orientation = in.readInt();
    }

    public int getLinkType() {
        return linkType;
    }

    public boolean hasAdChoice() {
        return adChoice;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(linkType);
        dest.writeInt(adChoice ? 1 : 0);
        dest.writeInt(orientation);
    }

    public static final Creator<AdConfig> CREATOR = new Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            return new AdConfig(in);
        }

        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };
}
