/*
 * Gson model for success-story replies in which one class serves both levels. The outer reply
 * carries Result, Message and a "lstSuccess" list, and each list element fills the story fields.
 * Values stay strings exactly as sent, and dates are not parsed. Being Serializable, an instance
 * and its nested list can be passed in an Intent or Bundle.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SuccessStoriesResponse implements Serializable
{
    /**
     * Elements are this same type, so their own list, Result and Message stay null unless the
     * server nests them.
     */
    @SerializedName("lstSuccess")
    private ArrayList<SuccessStoriesResponse> firststSuccess;

    @SerializedName("Success_id")
    private String succesId;

    @SerializedName("Date")
    private String date;

    @SerializedName("Heading")
    private String heading;

    @SerializedName("Success_Text")
    private String success_Text;

    @SerializedName("DatePosted")
    private String datePosted;

    @SerializedName("Result")
    private String result;

    @SerializedName("Message")
    private String message;

    private boolean isExpanded;

    public void setSuccesId(final String succesId)
    {
        this.succesId = succesId;
    }

    public void setDate(final String date)
    {
        this.date = date;
    }

    public void setHeading(final String heading)
    {
        this.heading = heading;
    }

    public void setSuccess_Text(final String success_Text)
    {
        this.success_Text = success_Text;
    }

    public void setDatePosted(final String datePosted)
    {
        this.datePosted = datePosted;
    }

    public void setResult(final String result)
    {
        this.result = result;
    }

    public void setMessage(final String message)
    {
        this.message = message;
    }

    public void setFirststSuccess(final ArrayList<SuccessStoriesResponse> firststSuccess)
    {
        this.firststSuccess = firststSuccess;
    }

    public boolean isExpanded()
    {
        return isExpanded;
    }

    public void setExpanded(final boolean expanded)
    {
        isExpanded = expanded;
    }

    public ArrayList<SuccessStoriesResponse> getFirststSuccess()
    {
        return firststSuccess;
    }

    public String getSuccesId()
    {
        return succesId;
    }

    public String getDate()
    {
        return date;
    }

    public String getHeading()
    {
        return heading;
    }

    public String getSuccess_Text()
    {
        return success_Text;
    }

    public String getDatePosted()
    {
        return datePosted;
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
