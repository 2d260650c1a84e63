/*
 * Holds the app settings parsed from JSON. Gson fills each field from the key named in its
 * SerializedName annotation, and SharePreferenceController stores the whole object as one JSON
 * string.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppSettings {

    @SerializedName("show_ad")
    @Expose
    private String showAd;
    @SerializedName("data_is_demo")
    @Expose
    private Boolean dataIsDemo;
    @SerializedName("prod_version_code")
    @Expose
    private Integer prodVersionCode;
    @SerializedName("prod_version_name")
    @Expose
    private String prodVersionName;
    /**
     * Stays null when the JSON has no configs key, so callers of getConfigs must allow for null.
     */
    @SerializedName("configs")
    @Expose
    private List<Config> configs = null;

    public String getShowAd() {
        return showAd;
    }

    public Boolean getDataIsDemo() {
        return dataIsDemo;
    }

    public List<Config> getConfigs() {
        return configs;
    }
}
