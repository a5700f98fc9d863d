/*
 * Models one job record read from JSON, with each field bound to a JSON key by @SerializedName so
 * Gson can fill it by reflection. Gson writes the fields directly, so none of the setters runs
 * during parsing, and every getter and setter simply returns or stores one field with no checks or
 * conversion. Any key absent from the JSON leaves its field at null or false, so an instance may
 * hold any subset of the values. The keys mix naming styles and casing and often differ from the
 * Java field names, so the annotation string, not the field name, is what must match the payload.
 */
package com.renvivik.happyminds.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or boolean, so default Java serialization writes all of them; with no
 * declared serialVersionUID the runtime derives one from the class shape, so adding, removing or
 * retyping a field makes previously serialized bytes unreadable.
 */
public class JobsListBean implements Serializable {

    /**
     * The annotation value is the exact, case-sensitive JSON key: renaming the Java field does not
     * affect Gson, but editing this string changes which key is read, so a payload key "userId"
     * would not fill this field.
     */
    @SerializedName("userid")
    private String userId;
    @SerializedName("jobtitle")
    private String jobTitle;
    @SerializedName("job_description")
    private String jobDescription;
    @SerializedName("fname")
    private String fName;
    /**
     * The field name starts with a capital letter and differs in casing from the key
     * "Jobtypevalue"; only the key string has to match the JSON.
     */
    @SerializedName("Jobtypevalue")
    private String JobTypeValue;
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("Image")
    private String mImage;
    @SerializedName("PostedDate")
    private String postedDate;
    /**
     * Both pay figures are Strings, so the JSON may send any text and nothing here checks or
     * converts it; numeric use must parse and handle null or non-numeric values.
     */
    @SerializedName("currentctc")
    private String currentCtc;
    @SerializedName("expectedctc")
    private String expectedCtc;
    @SerializedName("location")
    private String location;
    @SerializedName("technology")
    private String technology;
    @SerializedName("category")
    private String category;
    @SerializedName("clientname")
    private String clientName;
    @SerializedName("client")
    private String client;
    @SerializedName("experience")
    private String experience;
    @SerializedName("generalskills")
    private String generalSkills;
    @SerializedName("technicalskills")
    private String technicalSkills;
    @SerializedName("About_Client")
    private String aboutClient;
    @SerializedName("positions")
    private String positions;
    @SerializedName("strgeneralkills")
    private String strGeneralkills;
    @SerializedName("strtechnicalskills")
    private String strTechnicalSkills;
    @SerializedName("optionalskills")
    private String optionalSkills;
    @SerializedName("strpositions")
    private String strPositions;
    @SerializedName("stroptionalskills")
    private String strOptionalSkills;
    /**
     * The key "lstJobApplied" and the field name differ in more than casing, so searches in
     * payloads must use the key; because the field is a String, an array or object at this key
     * makes Gson fail the whole parse.
     */
    @SerializedName("lstJobApplied")
    private String firstJobApplied;
    @SerializedName("User_Applied")
    private String userApplied;
    /**
     * Filled from a JSON boolean; when the key is missing it stays false, so false can mean either
     * an explicit false or a value that was not sent.
     */
    @SerializedName("IsActive")
    private boolean isActive;
    /**
     * Kept as text like the pay fields, so any arithmetic on it must first parse it.
     */
    @SerializedName("referralamount")
    private String referralAmount;
    /**
     * The underscore in the field name carries over to the accessors getUser_exp and setUser_exp.
     */
    @SerializedName("user_exp")
    private String user_exp;
    @SerializedName("apply_date")
    private String applyDate;
    @SerializedName("status")
    private String status;
    @SerializedName("noticeperiod")
    private String noticePeriod;
    @SerializedName("resumefileName")
    private String resumeFilename;
    @SerializedName("Listofclient")
    private String listOfClient;
    @SerializedName("SelectedClientValue")
    private String selectedClientValue;
    /**
     * The key spelling "SlectedClientText" must stay exactly as is to match the JSON, and the
     * getter and setter repeat the same spelling.
     */
    @SerializedName("SlectedClientText")
    private String slectedClientText;
    @SerializedName("Hmid")
    private String hMid;
    /**
     * As with the key above, the spelling of "NotififyClientUsers" must match the payload
     * character for character or this field stays null.
     */
    @SerializedName("NotififyClientUsers")
    private String notififyClientUsers;
    /**
     * Unlike isSelfieOnlyJob and isActive, this flag is a String, so callers get raw text and must
     * compare it themselves; Gson turns a JSON boolean here into the text "true" or "false".
     */
    @SerializedName("isConfidentialClient")
    private String isConfidentialClient;
    @SerializedName("JobClient")
    private String jobClient;
    @SerializedName("isSelfieOnlyJob")
    private boolean isSelfieOnlyJob;
    /**
     * Stored as a boolean, so isSelfieJDURL yields only true or false, and false when the key is
     * absent.
     */
    @SerializedName("SelfieJDURL")
    private boolean selfieJDURL;
    /**
     * Separate from postedDate: this reads the "GetPostedDate" key while postedDate reads
     * "PostedDate", so a payload may fill one, both or neither; the accessor names
     * getGetPostedDate and setGetPostedDate follow from this field name.
     */
    @SerializedName("GetPostedDate")
    private String getPostedDate;

    public boolean isSelfieJDURL() {
        return selfieJDURL;
    }

    public void setSelfieJDURL(boolean selfieJDURL) {
        this.selfieJDURL = selfieJDURL;
    }

    public boolean isSelfieOnlyJob() {
        return isSelfieOnlyJob;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setSelfieOnlyJob(boolean selfieOnlyJob) {
        isSelfieOnlyJob = selfieOnlyJob;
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

    /**
     * Returns whatever text Gson read from the "lstJobApplied" key, or null when it was absent.
     */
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

    /**
     * Same pattern as setSelfieOnlyJob: parameter and field names differ, so the bare assignment
     * targets the field.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    /**
     * The accessor names keep the field's lowercase f, as getfName rather than getFName, so
     * callers must use this exact spelling.
     */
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

    /**
     * Accessor names keep the field's lowercase h, matching the field hMid read from the "Hmid"
     * key.
     */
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

    /**
     * Returns the raw text of this flag, or null when the key was absent, never a boolean.
     */
    public String getIsConfidentialClient() {
        return isConfidentialClient;
    }

    public void setIsConfidentialClient(String isConfidentialClient) {
        this.isConfidentialClient = isConfidentialClient;
    }

    public String getJobTypeValue() {
        return JobTypeValue;
    }

    /**
     * Parameter jobTypeValue and field JobTypeValue differ only in case, which Java treats as
     * distinct names, so this assigns the field without this.
     */
    public void setJobTypeValue(String jobTypeValue) {
        JobTypeValue = jobTypeValue;
    }

    public String getJobClient() {
        return jobClient;
    }

    public void setJobClient(String jobClient) {
        this.jobClient = jobClient;
    }

    /**
     * Returns the text of the "Image" key as stored; nothing here loads or checks an image.
     */
    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    /**
     * Returns the "PostedDate" value; getGetPostedDate returns the value of the separate
     * "GetPostedDate" key.
     */
    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public String getGetPostedDate() {
        return getPostedDate;
    }

    public void setGetPostedDate(String getPostedDate) {
        this.getPostedDate = getPostedDate;
    }

    /**
     * Returns the "clientname" value, which is a different key from "client" (getClient),
     * "JobClient" (getJobClient) and "SlectedClientText" (getSlectedClientText), so each may hold
     * different text.
     */
    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
