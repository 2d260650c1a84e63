/*
 * Maps the full detail of one comic from JSON: its text fields plus its list of chapters.
 * SharePreferenceController keeps one of these as the current comic by writing it to JSON and
 * parsing it again on read.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailComic {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("des")
    @Expose
    private String des;
    @SerializedName("categories")
    @Expose
    private String categories;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * rank is a string here, as it is in Datum.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    /**
     * Null when the JSON has no chapters key.
     */
    @SerializedName("chapters")
    @Expose
    private List<Chapter> chapters = null;

    public String getRank() {
        return rank;
    }

    public String getCategories() {
        return categories;
    }

    public String getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDes() {
        return des;
    }

    public String getStatus() {
        return status;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }
}
