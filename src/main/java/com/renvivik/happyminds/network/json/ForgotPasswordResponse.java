/*
 * Reply to forGotPassword; Gson fills message from the Message key, and the class offers only a
 * getter.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
