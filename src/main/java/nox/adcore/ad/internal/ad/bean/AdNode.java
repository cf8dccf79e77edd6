package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One ad slot of the placement config (an entry of ADSlot_Config); the JSON keys are the field
 * names. Chances are percentages (0 = always), colours are resource ids (0 = unset).
 */
public class AdNode implements Serializable {
    public String slot_id;
    public String slot_name;
    public Boolean open_status;
    public boolean is_outside_ad;
    public boolean is_auload;
    public boolean use_self_ad;
    public boolean isNotCache;
    public boolean transparent;
    public int show_chance;
    public int request_chance;
    public int cache_size;
    public int width;
    public int height;
    public int mTilteColor;
    public int mSubTitleColor;
    public int mButtonColor;
    public int ctaBackground;
    public float frequency;
    public float daily_times;
    public float flow_daily_times;
    public List<Flow> flow;
}
