package com.mineto.banner;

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
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


}
