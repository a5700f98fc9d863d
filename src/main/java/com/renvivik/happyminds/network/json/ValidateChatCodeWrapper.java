/*
 * Request body for chat-code validation carrying chatcode, userid and uniquecode; it has setters
 * only, and Gson reads the fields directly when serializing.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateChatCodeWrapper implements Serializable
{
    @SerializedName("chatcode")
    String chatcode;

    @SerializedName("userid")
    String userid;

    /**
     * The JSON key is all lower case, unlike the field name.
     */
    @SerializedName("uniquecode")
    String uniqueCode;



    public void setUniqueCode(final String uniqueCode)
    {
        this.uniqueCode = uniqueCode;
    }

    public void setChatcode(final String chatcode)
    {
        this.chatcode = chatcode;
    }

    public void setUserid(final String userid)
    {
        this.userid = userid;
    }


}
