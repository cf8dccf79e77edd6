/*
 * Lays out banner content at one fixed size. Every child except an AdChoiceView is measured
 * exactly to the stored AdSize, and the container reports that size as its own. The size is 320 by
 * 50 dp converted to pixels, and it is set in the three-argument constructor.
 */
package com.mineto.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mineto.sdk.util.ParamEncoder;
import com.mineto.nativead.AdChoiceView;

public class BannerContainer extends FrameLayout {

    private AdSize size;

    public BannerContainer(Context context) {
        super(context);
    }

    public BannerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        size = new AdSize(
                ParamEncoder.dpToPx(context, 320),
                ParamEncoder.dpToPx(context, 50));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidthMeasureSpec, childHeightMeasureSpec;

            if(child instanceof AdChoiceView) {
                // AdChoiceView children get UNSPECIFIED specs, so they measure to their own
                // content instead of being stretched to the banner size.
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED);
            } else {
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size.getWidth(), MeasureSpec.EXACTLY);
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(size.getHeight(), MeasureSpec.EXACTLY);
            }

            measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);
        }
        // The parent's specs are ignored: the container always reports the AdSize, whatever space
        // it was offered.
        setMeasuredDimension(size.getWidth(), size.getHeight());
    }
}
