package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for registering a push token; the reply is read back into the same class.
 */
public class AddGcmWrapper {

    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("gcmId")
    private String gcmId;
    @SerializedName("Message")
    private String message;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public String getMessage() {
        return message;
    }
}
