/*
 * Gson fills the user fields by key. Message and Result are annotated too, but they also have
 * setters so the deserializers can copy those values in from outside the UserDetails object.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * The "UserDetails" of a sign-up reply; its deserializers set Message and Result from the top level.
 */
public class SignUpResponse {

    /**
     * The user fields have getters but no setters, so only Gson writes them.
     */
    @SerializedName("userid")
    private String userid;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("registerEmail")
    private String registerEmail;
    @SerializedName("gcmRegid")
    private String gcmRegid;
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("trackId")
    private String trackId;
    /**
     * Primitive, so a reply without this key reads as false.
     */
    @SerializedName("isvalidgcm")
    private boolean isvalidgcm;
    @SerializedName("Message")
    private String message;
    /**
     * Has a setter but no getter; nothing in this class reads it.
     */
    @SerializedName("Result")
    private String result;

    public String getUserid() {
        return userid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRegisterEmail() {
        return registerEmail;
    }

    public String getGcmRegid() {
        return gcmRegid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getTrackId() {
        return trackId;
    }

    public boolean isvalidgcm() {
        return isvalidgcm;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
