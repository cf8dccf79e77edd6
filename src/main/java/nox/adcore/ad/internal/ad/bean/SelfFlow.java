/*
 * Holds one self-run ad creative that Gson fills from the matching JSON keys: text fields, image
 * and link URLs, a package name and a weight.
 */
package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 自营广告flow bean
 */
public class SelfFlow implements Serializable {
    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "calltoaction_description")
    public String calltoaction_description;

    @SerializedName(value = "package_name")
    public String package_name;

    @SerializedName(value = "icon_url")
    public String icon_url;

    @SerializedName(value = "background_url")
    public String background_url;

    @SerializedName(value = "link_url")
    public String link_url;

    @SerializedName(value = "gp_link_url")
    public String gp_link_url;


    /**
     * A primitive int, so a missing weight key yields 0 rather than null.
     */
    @SerializedName(value = "weight")
    public int weight;


}
