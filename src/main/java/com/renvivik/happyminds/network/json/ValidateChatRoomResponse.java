/*
 * Gson model of the chat-room validation reply: a Result string, an isValid flag that stays false
 * when the key is absent, and a Message.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateChatRoomResponse implements Serializable
{

    @SerializedName("Result")
    String result;

    @SerializedName("isValid")
    boolean isValid;

    @SerializedName("Message")
    String message;

    public boolean isValid()
    {
        return isValid;
    }

    public String getResult()
    {
        return result;
    }

    public String getMessage()
    {
        return message;
    }
}
