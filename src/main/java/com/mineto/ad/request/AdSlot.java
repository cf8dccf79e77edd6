/*
 * Immutable description of an ad placement request: placement id, type, size and mode, all fixed
 * at construction.
 */
package com.mineto.ad.request;

public class AdSlot {
    private String placementId;
    private int type;
    private int width;
    private int height;
    private int mode;

    public AdSlot(String placementId, int type) {
        // The type-only form defaults to 1200 by 627 with mode 1.
        this(placementId, type, 1200, 627, 1);
    }

    public AdSlot(String placementId, int width, int height) {
        // The size-only form fixes type 1 and mode 2.
        this(placementId, 1, width, height, 2);
    }

    public AdSlot(String placementId, int type, int width, int height, int mode) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.placementId = placementId;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMode() {
        return mode;
    }

    public String getPlacementId() {
        return placementId;
    }
}
