package com.mineto.internal.ad;

import android.content.Context;
import android.view.View;

import com.mineto.nativead.AdChoiceView;
import com.mineto.sdk.core.AdHelper;

/**
 * The AdChoice icon on a banner or interstitial: sized by the ad (dp), reports its impression
 * once it is on screen, and opens the ad's privacy landing page when tapped.
 */
public class AdChoiceIconView extends AdChoiceView implements View.OnClickListener {
    private AdChoiceCallBack callBack;
    private boolean reported;

    public AdChoiceIconView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setAdChoiceCallBack(AdChoiceCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getIconWidthDp() {
        return callBack != null && callBack.getWidth() > 0 ? callBack.getWidth() : super.getIconWidthDp();
    }

    @Override
    protected int getIconHeightDp() {
        return callBack != null && callBack.getHeight() > 0 ? callBack.getHeight() : super.getIconHeightDp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callBack != null && !reported) {
            reported = true;
            callBack.reportImpressions();
        }
    }

    @Override
    public void onClick(View v) {
        if (callBack != null) {
            AdHelper.getInstance().openUrl(callBack.getLandingUrl());
        }
    }
}
