/*
 * One named setting as a pair of name and value strings read from JSON; AppSettings holds a list
 * of these.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
