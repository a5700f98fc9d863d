/*
 * Gson reads referral data into this class at two levels: the outer object holds a list under
 * "_referraldetails" whose entries are of this same class and carry the per-referral fields. Gson
 * fills only the keys each JSON object has and leaves the rest null, so an outer object with only
 * the list has null detail fields, and an entry without its own "_referraldetails" has a null
 * list. Unlike the other response classes here, it does not implement Serializable.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * It has no Result or Message fields, and Gson skips keys with no matching field, so a status sent
 * with the reply is not kept.
 */
public class MyReferralResponse {
    /**
     * Null when the key is absent, empty for [], and handed out and stored as the same list object
     * by getReferralData and setReferralData.
     */
    @SerializedName("_referraldetails")
    private ArrayList<MyReferralResponse> referralData;
    @SerializedName("Id")
    private String id;
    /**
     * "job_id" and "job_idd" are two different keys held in jobId and jobIdd; each getter returns
     * only its own key's value.
     */
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Experience")
    private String experience;
    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("Phone")
    private String phone;
    /**
     * Amount is kept as text; a numeric JSON value such as 1500 arrives as "1500", so arithmetic
     * needs parsing by the caller.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("job_location")
    private String jobLocation;
    @SerializedName("status")
    private String status;
    @SerializedName("client")
    private String client;
    /**
     * The date is held as the raw string sent, with no parsing or validation here.
     */
    @SerializedName("referredDate")
    private String referredDate;
    @SerializedName("job_idd")
    private String jobIdd;
    @SerializedName("jobtitle")
    private String jobtitle;

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public String getReferredDate() {
        return referredDate;
    }

    public void setReferredDate(String referredDate) {
        this.referredDate = referredDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobIdd(String jobIdd) {
        this.jobIdd = jobIdd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobIdd() {
        return jobIdd;
    }

    public String getUserId() {
        return userId;
    }

    public String getExperience() {
        return experience;
    }

    public ArrayList<MyReferralResponse> getReferralData() {
        return referralData;
    }

    public void setReferralData(ArrayList<MyReferralResponse> referralData) {
        this.referralData = referralData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
