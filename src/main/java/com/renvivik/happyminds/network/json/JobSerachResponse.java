/*
 * Holds one server reply about jobs, filled in by Gson, which matches each JSON key named in an
 * @SerializedName annotation to its field by exact text and leaves a field at its Java default
 * when its key is absent. The same class carries a status pair (Result, Message), three lists of
 * JobsListBean under different keys, and the flat fields of a single job or application. A caller
 * reads whichever part its reply fills. The list fields have only getters, except lstJobs, which
 * also has a setter; every other field has a plain getter and setter with no checks, so values
 * pass through unchanged.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;
import com.renvivik.happyminds.data.JobsListBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets the whole response be written with Java serialization, but writing the lists
 * also needs JobsListBean itself to be serializable, or it fails at runtime.
 */
public class JobSerachResponse implements Serializable {
    /**
     * "GetPostedDate" and "PostedDate" are two separate keys held in two fields; Gson refuses a
     * class that maps one key to two fields, so any new field needs a key of its own.
     */
    @SerializedName("GetPostedDate")
    private String getPostedDate;
    @SerializedName("category")
    private String category;
    /**
     * A missing IsActive key leaves this false, so an absent key and an explicit false look the
     * same to callers.
     */
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("jobtitle")
    private String jobTitle;
    /**
     * Gson matches keys by exact case, so a reply that sends "result" in lower case leaves this
     * null; MyAccountResponse uses that lower-case key instead.
     */
    @SerializedName("Result")
    private String result;
    @SerializedName("Message")
    private String message;
    @SerializedName("technology")
    private String technology;
    /**
     * Gson reads a JSON number or boolean into a String field as its text, so "expectedctc":
     * 500000 arrives as "500000"; the same holds for the other String fields here.
     */
    @SerializedName("expectedctc")
    private String expectedCtc;
    @SerializedName("noticeperiod")
    private String noticePeriod;
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("status")
    private String status;
    @SerializedName("userid")
    private String userId;
    @SerializedName("experience")
    private String experience;
    @SerializedName("currentctc")
    private String currentCtc;
    @SerializedName("location")
    private String location;
    /**
     * Only the annotation string ties this field to the JSON, so the Java field can be renamed
     * while the key text must stay exactly as the server sends it.
     */
    @SerializedName("lstJobApplied")
    private String firstJobApplied;
    @SerializedName("resumefileName")
    private String resumeFilename;
    /**
     * Kept as the text sent; nothing in this class loads or decodes it.
     */
    @SerializedName("Image")
    private String mImage;
    @SerializedName("strpositions")
    private String strPositions;
    @SerializedName("strtechnicalskills")
    private String strTechnicalSkills;
    @SerializedName("strgeneralkills")
    private String strGeneralkills;
    @SerializedName("stroptionalskills")
    private String strOptionalSkills;
    @SerializedName("job_description")
    private String jobDescription;
    @SerializedName("optionalskills")
    private String optionalSkills;
    @SerializedName("technicalskills")
    private String technicalSkills;
    @SerializedName("generalskills")
    private String generalSkills;
    @SerializedName("positions")
    private String positions;
    @SerializedName("About_Client")
    private String aboutClient;
    @SerializedName("JobClient")
    private String jobClient;
    @SerializedName("Listofclient")
    private String listOfClient;
    @SerializedName("client")
    private String client;
    @SerializedName("User_Applied")
    private String userApplied;
    @SerializedName("apply_date")
    private String applyDate;
    @SerializedName("referralamount")
    private String referralAmount;
    /**
     * Typed as a String, so a JSON true comes back as the text "true" and callers compare text
     * rather than test a boolean.
     */
    @SerializedName("isConfidentialClient")
    private String isConfidentialClient;
    @SerializedName("Hmid")
    private String hMid;
    @SerializedName("fname")
    private String fName;
    @SerializedName("user_exp")
    private String user_exp;
    /**
     * "SelectedClientValue" and "SlectedClientText" are spelled differently; the annotation must
     * match the server's key letter for letter, so correcting the spelling here would stop the
     * field being filled.
     */
    @SerializedName("SelectedClientValue")
    private String selectedClientValue;
    @SerializedName("SlectedClientText")
    private String slectedClientText;
    @SerializedName("NotififyClientUsers")
    private String notififyClientUsers;
    /**
     * Three lists of the same element type, each filled only when its own key appears; a reply
     * carrying just one of them leaves the other two null, so callers check for null before
     * iterating.
     */
    @SerializedName("lstJobs")
    private ArrayList<JobsListBean> firstJobs;
    @SerializedName("lstJobSearch")
    private ArrayList<JobsListBean> firstJobSearch;
    @SerializedName("Job")
    private ArrayList<JobsListBean> job;
    /**
     * The field name starts upper case, which is why setJobTypeValue can assign it without this.
     * even though its parameter differs only by case.
     */
    @SerializedName("Jobtypevalue")
    private String JobTypeValue;
    @SerializedName("PostedDate")
    private String postedDate;
    @SerializedName("clientname")
    private String clientName;

    /**
     * Returns the held list itself, not a copy, so adding to or removing from it changes this
     * response.
     */
    public ArrayList<JobsListBean> getJob() {
        return job;
    }

    /**
     * Null when the reply lacked lstJobSearch; an empty JSON array gives an empty list instead.
     */
    public ArrayList<JobsListBean> getFirstJobSearch() {
        return firstJobSearch;
    }

    /**
     * Paired with setFirstJobs, the only list a caller can replace after parsing.
     */
    public ArrayList<JobsListBean> getFirstJobs() {
        return firstJobs;
    }

    /**
     * Null when the reply has no Result key; compare it as text, since it is never turned into a
     * boolean or number here.
     */
    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getNoticePeriod() {
        return noticePeriod;
    }

    public void setNoticePeriod(String noticePeriod) {
        this.noticePeriod = noticePeriod;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getTechnology() {
        return technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getListOfClient() {
        return listOfClient;
    }

    public void setListOfClient(String listOfClient) {
        this.listOfClient = listOfClient;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getGeneralSkills() {
        return generalSkills;
    }

    public void setGeneralSkills(String generalSkills) {
        this.generalSkills = generalSkills;
    }

    public String getTechnicalSkills() {
        return technicalSkills;
    }

    public void setTechnicalSkills(String technicalSkills) {
        this.technicalSkills = technicalSkills;
    }

    public String getAboutClient() {
        return aboutClient;
    }

    public void setAboutClient(String aboutClient) {
        this.aboutClient = aboutClient;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getStrGeneralkills() {
        return strGeneralkills;
    }

    public void setStrGeneralkills(String strGeneralkills) {
        this.strGeneralkills = strGeneralkills;
    }

    public String getStrTechnicalSkills() {
        return strTechnicalSkills;
    }

    public void setStrTechnicalSkills(String strTechnicalSkills) {
        this.strTechnicalSkills = strTechnicalSkills;
    }

    public String getOptionalSkills() {
        return optionalSkills;
    }

    public void setOptionalSkills(String optionalSkills) {
        this.optionalSkills = optionalSkills;
    }

    public String getStrPositions() {
        return strPositions;
    }

    public void setStrPositions(String strPositions) {
        this.strPositions = strPositions;
    }

    public String getStrOptionalSkills() {
        return strOptionalSkills;
    }

    public void setStrOptionalSkills(String strOptionalSkills) {
        this.strOptionalSkills = strOptionalSkills;
    }

    public String getFirstJobApplied() {
        return firstJobApplied;
    }

    public void setFirstJobApplied(String firstJobApplied) {
        this.firstJobApplied = firstJobApplied;
    }

    public String getUserApplied() {
        return userApplied;
    }

    public void setUserApplied(String userApplied) {
        this.userApplied = userApplied;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_exp() {
        return user_exp;
    }

    public void setUser_exp(String user_exp) {
        this.user_exp = user_exp;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Comes from the lower-case "status" key, which is separate from the upper-case "Result"
     * status text.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResumeFilename() {
        return resumeFilename;
    }

    public void setResumeFilename(String resumeFilename) {
        this.resumeFilename = resumeFilename;
    }

    public String getSelectedClientValue() {
        return selectedClientValue;
    }

    public void setSelectedClientValue(String selectedClientValue) {
        this.selectedClientValue = selectedClientValue;
    }

    public String getSlectedClientText() {
        return slectedClientText;
    }

    public void setSlectedClientText(String slectedClientText) {
        this.slectedClientText = slectedClientText;
    }

    public String gethMid() {
        return hMid;
    }

    public void sethMid(String hMid) {
        this.hMid = hMid;
    }

    public String getNotififyClientUsers() {
        return notififyClientUsers;
    }

    public void setNotififyClientUsers(String notififyClientUsers) {
        this.notififyClientUsers = notififyClientUsers;
    }

    public String getIsConfidentialClient() {
        return isConfidentialClient;
    }

    public void setIsConfidentialClient(String isConfidentialClient) {
        this.isConfidentialClient = isConfidentialClient;
    }

    public String getJobTypeValue() {
        return JobTypeValue;
    }

    public void setJobTypeValue(String jobTypeValue) {
        JobTypeValue = jobTypeValue;
    }

    public String getJobClient() {
        return jobClient;
    }

    public void setJobClient(String jobClient) {
        this.jobClient = jobClient;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    /**
     * Reads the "GetPostedDate" key, which is separate from the "PostedDate" key behind
     * getPostedDate; use the one the reply actually fills.
     */
    public String getGetPostedDate() {
        return getPostedDate;
    }

    public void setGetPostedDate(String getPostedDate) {
        this.getPostedDate = getPostedDate;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * Overwrites the parsed status text; together with setMessage it lets a response be built
     * without parsing.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getFirstJobs.
     */
    public void setFirstJobs(ArrayList<JobsListBean> firstJobs) {
        this.firstJobs = firstJobs;
    }
}
