package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to posting a forum question.
 */
public class ForumPostQuestionResponse {

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
