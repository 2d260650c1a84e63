/*
 * Holds a chapter's id and name as read from JSON.
 */
package com.pridavan.thichtruyentranh.model.server;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chapter implements Comparable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 for every argument, so all chapters compare as equal and a stable sort keeps them
     * in their given order.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return 0;
    }
}
