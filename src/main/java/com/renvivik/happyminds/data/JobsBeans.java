/*
 * Plain mutable holder for one job entry, combining an int logo value, a separate String logo
 * value, applied-job text, posting text and an applied flag. Each getter and setter only reads or
 * writes its own field, with no checks, conversion or links between fields.
 */
package com.renvivik.happyminds.data;

public class JobsBeans {

    /**
     * Defaults to 0; mCompLogo below is an unrelated String field, so setting one never changes
     * the other.
     */
    private int mCompanyLogo;
    /**
     * Unlike ChatListBean and ForumListBean, the String fields here have no initializer, so their
     * getters return null until set.
     */
    private String mCompLogo;
    private String mPersons;
    private String appliedJobTitle,appliedJobDate,appliedJObDescription;
    private String mJobDescription,mPostedDate,mLocation,mExperience;

    /**
     * Defaults to false, so a new instance reads as not applied until setAppliedStatus(true) is
     * called.
     */
    private boolean isAppliedStatus;


    public String getmCompLogo() {
        return mCompLogo;
    }

    public void setmCompLogo(String mCompLogo) {
        this.mCompLogo = mCompLogo;
    }

    public int getmCompanyLogo() {
        return mCompanyLogo;
    }

    public void setmCompanyLogo(int mCompanyLogo) {
        this.mCompanyLogo = mCompanyLogo;
    }

    public String getmPersons() {
        return mPersons;
    }

    public void setmPersons(String mPersons) {
        this.mPersons = mPersons;
    }

    public boolean isAppliedStatus() {
        return isAppliedStatus;
    }

    public void setAppliedStatus(boolean appliedStatus) {
        isAppliedStatus = appliedStatus;
    }

    public String getAppliedJobTitle() {
        return appliedJobTitle;
    }

    public void setAppliedJobTitle(String appliedJobTitle) {
        this.appliedJobTitle = appliedJobTitle;
    }

    public String getAppliedJobDate() {
        return appliedJobDate;
    }

    public void setAppliedJobDate(String appliedJobDate) {
        this.appliedJobDate = appliedJobDate;
    }

    public String getAppliedJObDescription() {
        return appliedJObDescription;
    }

    public void setAppliedJObDescription(String appliedJObDescription) {
        this.appliedJObDescription = appliedJObDescription;
    }

    public String getmJobDescription() {
        return mJobDescription;
    }

    public void setmJobDescription(String mJobDescription) {
        this.mJobDescription = mJobDescription;
    }

    public String getmPostedDate() {
        return mPostedDate;
    }

    public void setmPostedDate(String mPostedDate) {
        this.mPostedDate = mPostedDate;
    }

    public String getmLocation() {
        return mLocation;
    }

    public void setmLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public String getmExperience() {
        return mExperience;
    }

    public void setmExperience(String mExperience) {
        this.mExperience = mExperience;
    }
}
