package unnamed;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * AdContent as the TikTok, GDT and Facebook wrappers name it: call to action and ad object under
 * their own getter names, plus the flow and native style they were loaded with.
 */
public abstract class AdContainer extends AdContent {
    public int nativeStyle;
    public Flow adConfig;

    public String getCallToAction() {
        return "";
    }

    public abstract Object getAdData();

    @Override
    public String getCtaText() {
        return getCallToAction();
    }

    @Override
    public Object getAdObject() {
        return getAdData();
    }
}
