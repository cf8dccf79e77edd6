package com.mineto.nativead.bean;

public class Image {
    private String url;
    private String size;
    private int width;
    private int height;

    public Image(String url, String size) {
        this.url = url;
        this.size = size;
    }

    public Image(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
