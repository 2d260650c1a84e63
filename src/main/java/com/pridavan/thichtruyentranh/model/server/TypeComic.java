/*
 * Maps one comic category or source from JSON, with its id, name, language and request headers.
 * SharePreferenceController saves a single one as the current filter and saves whole lists wrapped
 * in AllTypeComic.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeComic {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Parsed from a nested JSON object into Headers; no getter exposes it.
     */
    @SerializedName("headers")
    @Expose
    private Headers headers;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cats")
    @Expose
    private String cats;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("lang_name")
    @Expose
    private String langName;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCats() {
        return cats;
    }

    public String getLang() {
        return lang;
    }

    public String getLangName() {
        return langName;
    }
}
