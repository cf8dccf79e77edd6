package com.mineto.banner;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Holds a width and height as given; no units or range are enforced.
 */
public class AdSize {
    private int width;
    private int height;


    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as given: 15% of the screen height, kept between 50 and 90 dp.
     */
    public static AdSize forWidth(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        return new AdSize(width, Math.max(50, Math.min(90, screenHeight * 15 / 100)));
    }
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


}
