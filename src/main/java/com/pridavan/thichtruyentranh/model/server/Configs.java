/*
 * Maps the ad flag, demo flag and config list from JSON into fields with no getters, so only
 * reflection such as Gson's can reach the values.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configs {

    @SerializedName("show_ad")
    @Expose
    private String showAd;
    @SerializedName("data_is_demo")
    @Expose
    private Boolean dataIsDemo;
    @SerializedName("configs")
    @Expose
    private List<Config> configs = null;

}
