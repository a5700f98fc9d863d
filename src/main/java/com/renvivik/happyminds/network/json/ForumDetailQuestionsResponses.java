/*
 * Plain holder of one answer's fields, all kept as text. No field carries a serialization
 * annotation, so values come only through the setters. Only the answer text, author and creation
 * date have getters; the rest can be written but not read back through this class.
 */
package com.renvivik.happyminds.network.json;

import java.io.Serializable;

/**
 * One answer of a forum question, filled by DeserializerJsonForumQuestionDetailsResponse.
 * Serializable because it travels inside ForumQuestionDetailsResponse in an Intent.
 */
public class ForumDetailQuestionsResponses implements Serializable {

    /**
     * Written by setResponseId but never read within this class; userId, questionId, message,
     * result and status are the same.
     */
    private String responseId;
    private String responseText;
    private String createdBy;
    private String userId;
    private String questionId;
    /**
     * Kept as the text received; nothing here parses it as a date.
     */
    private String createdDate;
    private String message;
    private String result;
    private String status;

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
