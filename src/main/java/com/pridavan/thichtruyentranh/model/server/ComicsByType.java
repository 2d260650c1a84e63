/*
 * Maps one page of a paged comic listing from JSON: the page's Datum entries plus the page
 * numbers, item range, total and links to neighbouring pages. Only the entries can be read through
 * a getter.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComicsByType {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;
    /**
     * per_page arrives as a string and prev_page_url as an untyped Object, so Gson keeps whatever
     * JSON value the server sends in those two fields.
     */
    @SerializedName("per_page")
    @Expose
    private String perPage;
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Datum> getData() {
        return data;
    }
}
