/*
 * Maps a user account record from JSON, including the auth token used for later requests;
 * UserZindo carries it under its data key.
 */
package com.pridavan.thichtruyentranh.model.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("auth_token")
    @Expose
    private String authToken;
    /**
     * These three fields are typed Object and have no Expose, so Gson stores whatever JSON value
     * arrives (null, text, number or nested object) as its generic type. Expose only matters to a
     * Gson built to require it.
     */
    @SerializedName("first_name")
    private Object firstName;
    @SerializedName("last_name")
    private Object lastName;
    @SerializedName("gender")
    private Object gender;
    /**
     * Coins come as a string, not a number.
     */
    @SerializedName("coins")
    @Expose
    private String coins;

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthToken() {
        return authToken;
    }
}
