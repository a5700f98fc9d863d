/*
 * Request body for applyJobsNow. It holds the job and user ids, the resume and video resume file
 * names, notice period, experience, and current and expected pay, all as strings. Gson writes each
 * field under its @SerializedName key. With default Gson settings, null fields are left out, while
 * the isVideoConverted boolean is always written, as false when unset. The class also has Result
 * and Message fields and implements Serializable, so an instance can go through Java
 * serialization.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyNowWrapper implements Serializable {

    /**
     * The field and its accessors spell jobIid, but the JSON key is job_id; renaming the field
     * keeps the wire format, while changing the annotation does not.
     */
    @SerializedName("job_id")
    private String jobIid;

    @SerializedName("userId")
    private String userId;

    @SerializedName("Result")
    private String result;

    @SerializedName("Message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("check")
    private String check;

    @SerializedName("statusvalue")
    private String statusValue;

    @SerializedName("resumefilename")
    private String resumeFilename;

    @SerializedName("noticeperiod")
    private String noticePeriod;

    @SerializedName("user_exp")
    private String userExp;

    @SerializedName("currentctc")
    private String currentCtc;

    @SerializedName("expectedctc")
    private String expectedCtc;

    /**
     * Separate from userId; each value is sent only under its own key, so setting one never fills
     * the other.
     */
    @SerializedName("hmuserid")
    private String hmUserid;

    @SerializedName("videoresumefilename")
    private String videoresumeFilename;

    public String getJobIid() {
        return jobIid;
    }

    public void setJobIid(String jobIid) {
        this.jobIid = jobIid;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getResumeFilename() {
        return resumeFilename;
    }

    public void setResumeFilename(String resumeFilename) {
        this.resumeFilename = resumeFilename;
    }

    public String getNoticePeriod() {
        return noticePeriod;
    }

    public void setNoticePeriod(String noticePeriod) {
        this.noticePeriod = noticePeriod;
    }

    public String getUserExp() {
        return userExp;
    }

    public void setUserExp(String userExp) {
        this.userExp = userExp;
    }

    public String getCurrentCtc() {
        return currentCtc;
    }

    public void setCurrentCtc(String currentCtc) {
        this.currentCtc = currentCtc;
    }

    public String getExpectedCtc() {
        return expectedCtc;
    }

    public void setExpectedCtc(String expectedCtc) {
        this.expectedCtc = expectedCtc;
    }

    public String getHmUserid() {
        return hmUserid;
    }

    public void setHmUserid(String hmUserid) {
        this.hmUserid = hmUserid;
    }

    public String getVideoresumeFilename() {
        return videoresumeFilename;
    }

    public void setVideoresumeFilename(String videoresumeFilename) {
        this.videoresumeFilename = videoresumeFilename;
    }

    /**
     * Declared among the methods but serialized like the fields above, since Gson reads field
     * annotations wherever the field sits.
     */
    @SerializedName("isVideoConverted")
    private boolean isVideoConverted;

    public boolean isVideoConverted() {
        return isVideoConverted;
    }

    /**
     * The setter name drops the is prefix but writes the same isVideoConverted field that Gson
     * serializes.
     */
    public void setVideoConverted(boolean videoConverted) {
        isVideoConverted = videoConverted;
    }

    public String getResult() {
        return result;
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
