/*
 * Holds an email that Gson would write under _txtUserName; its constructor and setter are private
 * to the class.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordWrapper {
    @SerializedName("_txtUserName")
    String email;

    private ForgotPasswordWrapper(String email) {
        this.email = email;
    }

    private void setEmail(String email) {
        this.email = email;
    }
}
