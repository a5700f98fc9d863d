/*
 * Gson model that serves two roles. It is the reply envelope, holding Result, Message and the
 * _ReferralData list, and it is also each entry in that list, holding client, position, location
 * and so on. One type therefore parses both levels. Any field missing from the JSON stays null, or
 * 0 for the id, and no setter checks its input.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActiveReferralResponse {


    @SerializedName("location")
    private String location;

    @SerializedName("Message")
    private String message;

    /**
     * Entries are parsed as this same class; the list stays null when the reply has no
     * _ReferralData key.
     */
    @SerializedName("_ReferralData")
    private ArrayList<ActiveReferralResponse> referralData;

    /**
     * The only numeric field; a missing key leaves 0, which can't be told apart from a real id of
     * 0.
     */
    @SerializedName("referraldataid")
    private int referralDataId;

    @SerializedName("Result")
    private String result;

    @SerializedName("client")
    private String client;

    @SerializedName("position")
    private String position;

    @SerializedName("experience")
    private String experience;

    /**
     * Kept as the server's text; no numeric parsing is done on it.
     */
    @SerializedName("referralamount")
    private String referralAmount;

    @SerializedName("clientimage")
    private String clientImage;

    @SerializedName("PostedDate")
    private String postedDate;

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public String getClientImage() {
        return clientImage;
    }

    public void setClientImage(String clientImage) {
        this.clientImage = clientImage;
    }

    public ArrayList<ActiveReferralResponse> getReferralData() {
        return referralData;
    }

    public void setReferralData(ArrayList<ActiveReferralResponse> referralData) {
        this.referralData = referralData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReferralDataId() {
        return referralDataId;
    }

    public void setReferralDataId(int referralDataId) {
        this.referralDataId = referralDataId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
