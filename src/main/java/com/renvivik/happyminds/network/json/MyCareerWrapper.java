/*
 * Carries the career form both ways. The job title, location, company, reminder and phone fields
 * have getters and setters, so one object can be filled for sending and then read to refill the
 * form. userId and result can only be set.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for saving the career form; DeserializerJsonMyCareer reads the saved form back into it.
 */
public class MyCareerWrapper {

    /**
     * Setter only: filled before sending and never read through this class.
     */
    @SerializedName("userId")
    private String userId;
    @SerializedName("jobTitle")
    private String jobTitle;
    @SerializedName("jobLocation")
    private String jobLocation;
    @SerializedName("company")
    private String company;
    /**
     * The SerializedName annotation fixes the key as reminMeIn, so renaming the Java field does
     * not change what is sent or read.
     */
    @SerializedName("reminMeIn")
    private String reminMeIn;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Has a setter but no getter, so a result stored here cannot be read back through this class.
     */
    @SerializedName("result")
    private String result;
    /**
     * The key is lowercase message, unlike the capitalized Message key in ResponseResult and the
     * other reply classes.
     */
    @SerializedName("message")
    private String message;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getReminMeIn() {
        return reminMeIn;
    }

    public void setReminMeIn(String reminMeIn) {
        this.reminMeIn = reminMeIn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
