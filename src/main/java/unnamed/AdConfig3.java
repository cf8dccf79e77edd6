/*
 * Holds one ad-source entry that Gson reads from JSON. Each public field is filled from the key
 * named in its SerializedName annotation, and a key that is absent leaves the Java default (null,
 * false or 0).
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdConfig3 {

    @SerializedName(value = "platform")
    public String platform;

    @SerializedName(value = "is_no_cache")
    public boolean isNoCache;

    @SerializedName(value = "weight")
    public int weight;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "tiktok_type")
    public int tiktokType;

    @SerializedName(value = "admob_type")
    public int admobType;

    @SerializedName(value = "native_style")
    public int nativeStyle;

    @SerializedName(value = "key")
    public String key;

    @SerializedName(value = "ad_clcik_enable")
    public int adClickEnable;

}
