package com.mineto.core.ad.model;

import com.mineto.ad.request.AdSlot;

/**
 * JSON body of an ad request: the slot asked for.
 */
public class AdRequestBody {
    private final String placementId;
    private final int type;
    private final int width;
    private final int height;
    private final int mode;

    public AdRequestBody(AdSlot slot) {
        this.placementId = slot.getPlacementId();
        this.type = slot.getType();
        this.width = slot.getWidth();
        this.height = slot.getHeight();
        this.mode = slot.getMode();
    }
}
