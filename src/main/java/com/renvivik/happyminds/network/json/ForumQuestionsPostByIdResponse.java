/*
 * Gson fills the reply's Message key into this read-only holder; the field stays null when the key
 * is absent.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to posting an answer.
 */
public class ForumQuestionsPostByIdResponse {

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
