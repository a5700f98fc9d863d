/*
 * Request body that is only written, with thirteen text fields. The setters fill it and Gson
 * writes each field under its SerializedName key; some keys start with a capital letter and some
 * do not.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for referring a friend to a job. The keys are those MyReferralResponse reads back.
 */
public class ReferWraper {

    /**
     * Keys are case-sensitive. Email, UserId, Name, Phone, Experience and Amount start with a
     * capital letter and the rest do not, so changing the case of any key breaks the match with
     * the reply.
     */
    @SerializedName("Email")
    private String email;
    /**
     * jobId and jobIdd are separate fields under the keys job_id and job_idd; each is sent
     * whenever it has been set.
     */
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("job_idd")
    private String jobIdd;
    /**
     * The Java name userID and the key UserId differ in case; the annotation decides what is sent.
     */
    @SerializedName("UserId")
    private String userID;
    @SerializedName("Name")
    private String name;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Experience")
    private String experience;
    @SerializedName("status")
    private String status;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("client")
    private String client;
    @SerializedName("job_location")
    private String jobLocation;
    @SerializedName("jobtitle")
    private String jobtitle;
    /**
     * Sent as text, with no date format applied here.
     */
    @SerializedName("referredDate")
    private String referredDate;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobIdd(String jobIdd) {
        this.jobIdd = jobIdd;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public void setReferredDate(String referredDate) {
        this.referredDate = referredDate;
    }
}
