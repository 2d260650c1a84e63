/*
 * Maps one comic entry of a listing from JSON and orders entries by their numeric rank. compareTo
 * casts its argument to Datum and hands it to compareByRank, so sorting a list of these puts lower
 * ranks first.
 */
package com.pridavan.thichtruyentranh.model.server;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum implements Comparable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("categories")
    @Expose
    private String categories;

    /**
     * Parses both rank strings as ints, so rank "3" against "10" gives -1, whereas comparing the
     * strings would put "10" first. A null or non-numeric rank makes parseInt throw
     * NumberFormatException.
     */
    public int compareByRank(@NonNull Datum o) {
        return Integer.parseInt(getRank()) > Integer.parseInt(o.getRank()) ? 1 :
                Integer.parseInt(getRank()) < Integer.parseInt(o.getRank()) ? -1 : 0;
    }

    public Integer getId() {
        return id;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    /**
     * Throws ClassCastException when given anything but a Datum.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return compareByRank((Datum) o);
    }

    public String getCategories() {
        return categories;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
