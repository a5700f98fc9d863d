/*
 * Gson model for video-resume replies in which one class serves both levels. The outer reply holds
 * Result, Message and two lists, "myselfieresumes" and "sampleselfieresumes". Their elements fill
 * the per-video fields, such as URLs, name, preview image and user id. Every field has a getter
 * and a setter, and all values stay strings as sent. Being Serializable, instances can travel in
 * an Intent or Bundle.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoResumesResponse implements Serializable
{
    /**
     * Mapped from the key "name", so the Java name and the JSON name differ.
     */
    @SerializedName("name")
    private String fileName;

    /**
     * Elements are this same type; either list stays null when its key is absent from the reply,
     * so callers must check before iterating.
     */
    @SerializedName("myselfieresumes")
    private ArrayList<VideoResumesResponse> mySelfieResumes;

    @SerializedName("sampleselfieresumes")
    private ArrayList<VideoResumesResponse> sampleSelfieResumes;

    /**
     * The annotation strings must match the server keys exactly, case included; renaming the Java
     * fields is harmless as long as these stay.
     */
    @SerializedName("sefieResumeurl")
    private String sefieResumeurl;

    @SerializedName("sefieResumeNameURL")
    private String sefieResumeNameURL;

    @SerializedName("previewimageurl")
    private String previewimageurl;

    @SerializedName("sefieResumeName")
    private String sefieResumeName;

    @SerializedName("userid")
    private String userid;

    /**
     * Result and Message are filled on the outer reply; on list elements they stay null unless
     * sent.
     */
    @SerializedName("Result")
    private String result;

    @SerializedName("Message")
    private String message;

    public String getSefieResumeNameURL()
    {
        return sefieResumeNameURL;
    }

    public void setSefieResumeNameURL(final String sefieResumeNameURL)
    {
        this.sefieResumeNameURL = sefieResumeNameURL;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(final String fileName)
    {
        this.fileName = fileName;
    }

    public ArrayList<VideoResumesResponse> getMySelfieResumes()
    {
        return mySelfieResumes;
    }

    public void setMySelfieResumes(final ArrayList<VideoResumesResponse> mySelfieResumes)
    {
        this.mySelfieResumes = mySelfieResumes;
    }

    public ArrayList<VideoResumesResponse> getSampleSelfieResumes()
    {
        return sampleSelfieResumes;
    }

    public void setSampleSelfieResumes(final ArrayList<VideoResumesResponse> sampleSelfieResumes)
    {
        this.sampleSelfieResumes = sampleSelfieResumes;
    }

    public String getSefieResumeurl()
    {
        return sefieResumeurl;
    }

    public void setSefieResumeurl(final String sefieResumeurl)
    {
        this.sefieResumeurl = sefieResumeurl;
    }

    public String getPreviewimageurl()
    {
        return previewimageurl;
    }

    public void setPreviewimageurl(final String previewimageurl)
    {
        this.previewimageurl = previewimageurl;
    }

    public String getSefieResumeName()
    {
        return sefieResumeName;
    }

    public void setSefieResumeName(final String sefieResumeName)
    {
        this.sefieResumeName = sefieResumeName;
    }

    public String getUserid()
    {
        return userid;
    }

    public void setUserid(final String userid)
    {
        this.userid = userid;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(final String result)
    {
        this.result = result;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(final String message)
    {
        this.message = message;
    }
}
