/*
 * Gson holder for a Message and a result string; the result key is lower-case "result", so a
 * "Result" key leaves it null.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyAccountResponse implements Serializable {


    @SerializedName("Message")
    private String message;
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
