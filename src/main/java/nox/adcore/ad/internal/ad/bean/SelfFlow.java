package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * 自营广告flow bean
 */
public class SelfFlow implements Serializable {
    /**
     * Every String field stays null when its key is missing from the JSON.
     */
    @JsonKey(value = "name")
    public String name;

    @JsonKey(value = "title")
    public String title;

    @JsonKey(value = "description")
    public String description;

    @JsonKey(value = "calltoaction_description")
    public String calltoaction_description;

    @JsonKey(value = "package_name")
    public String package_name;

    @JsonKey(value = "icon_url")
    public String icon_url;

    @JsonKey(value = "background_url")
    public String background_url;

    @JsonKey(value = "link_url")
    public String link_url;

    @JsonKey(value = "gp_link_url")
    public String gp_link_url;


    /**
     * The only non-String field; when the key is absent it defaults to 0.
     */
    @JsonKey(value = "weight")
    public int weight;


}
