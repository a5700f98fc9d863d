package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * The result envelope of applying, referring and saving the career form.
 */
public class ResponseResult {

    @SerializedName("Result")
    private String result;
    @SerializedName("Message")
    private String message;
    /**
     * 1 when the job application was accepted.
     */
    @SerializedName("JobAppliedStatus")
    private int jobAppliedStatus;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getJobAppliedStatus() {
        return jobAppliedStatus;
    }
}
