package unnamed;

/**
 * Deserialized config for one ad source; each field maps to the JSON key in its annotation,
 * including the key spelled "ad_clcik_enable".
 */
public class AdConfig3 {

    @JsonKey(name = "platform")
    public String platform;

    @JsonKey(name = "is_no_cache")
    public boolean isNoCache;

    @JsonKey(name = "weight")
    public int weight;

    @JsonKey(name = "type")
    public String type;

    @JsonKey(name = "tiktok_type")
    public int tiktokType;

    @JsonKey(name = "admob_type")
    public int admobType;

    @JsonKey(name = "native_style")
    public int nativeStyle;

    @JsonKey(name = "key")
    public String key;

    @JsonKey(name = "ad_clcik_enable")
    public int adClickEnable;

}
