/*
 * Maps the Referer and User-Agent values of a comic source from JSON; TypeComic holds one under
 * its headers key.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Headers {

    @SerializedName("Referer")
    @Expose
    private String referer;
    @SerializedName("User-Agent")
    @Expose
    private String userAgent;
}
