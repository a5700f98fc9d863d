/*
 * Request body that is only written: the setters fill eight text fields, and Gson writes each
 * under its SerializedName key.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for signing up, by form or through a social account.
 */
public class SignUpWrapper {

    @SerializedName("email")
    private String email;
    /**
     * Sent exactly as set; nothing here hashes or checks it.
     */
    @SerializedName("registerPassword")
    private String registerPassword;
    @SerializedName("clientName")
    private String clientName;
    /**
     * Uses the same gcmRegid key that SignUpResponse reads back.
     */
    @SerializedName("gcmRegid")
    private String gcmRegid;
    @SerializedName("ipAddress")
    private String ipAddress;
    /**
     * The name and phone fields do not depend on email. Fields left unset stay null, and Gson
     * omits null fields from the body unless serializeNulls is enabled.
     */
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("phone")
    private String phone;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegisterPassword(String registerPassword) {
        this.registerPassword = registerPassword;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setGcmRegid(String gcmRegid) {
        this.gcmRegid = gcmRegid;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
