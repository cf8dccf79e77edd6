/*
 * Describes one self-run ad slot that Gson parses, along with the ordered SelfFlow creatives it
 * can show.
 */
package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 自营广告节点
 * 每一个自营广告节点包含广告位ID;广告名称;开关状态;广告flow
 */
public class SelfAdNode implements Serializable {
    @SerializedName(value = "slot_id")
    public String slot_id;

    @SerializedName(value = "slot_name")
    public String slot_name;

    /**
     * A boxed Boolean, so an absent key gives null rather than false.
     */
    @SerializedName(value = "open_status")
    public Boolean open_status;

    @SerializedName(value = "flow")
    public ArrayList<SelfFlow> flow;
}
