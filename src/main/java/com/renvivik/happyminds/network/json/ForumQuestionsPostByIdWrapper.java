/*
 * Request body that is only written: the setters fill seven text fields, Gson writes each under
 * its SerializedName key, and nothing here reads them back.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for posting an answer to a forum question.
 */
public class ForumQuestionsPostByIdWrapper {

    /**
     * Unset fields stay null. Gson leaves null fields out of the body unless serializeNulls is
     * enabled, so an unset field is simply absent.
     */
    @SerializedName("userId")
    private String userId;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("status")
    private String status;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("responseId")
    private String responseId;
    /**
     * Sent exactly as given; nothing here trims it or checks for empty text.
     */
    @SerializedName("responseText")
    private String responseText;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }
}
