/*
 * Request body for chat-room validation holding just chatcode and userid; they are set through
 * setters, and Gson reads the fields.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateChatRoomWrapper implements Serializable
{
    @SerializedName("chatcode")
    String chatcode;

    @SerializedName("userid")
    String userid;

    public void setChatcode(final String chatcode)
    {
        this.chatcode = chatcode;
    }

    public void setUserid(final String userid)
    {
        this.userid = userid;
    }



}
