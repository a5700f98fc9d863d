/*
 * Carries a forum question both ways. The setters fill the fields sent when posting, and Gson
 * fills the same fields by their SerializedName keys when a list reply is read. In a list reply,
 * the outer object holds questionsResponsesArray and each element holds one question's fields.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body for posting a forum question. The question list reply uses the same class, as the
 * envelope holding the list and as each question in it.
 */
public class ForumPostQuestionWrapper {

    /**
     * Has no initializer, so a reply without this key leaves it null rather than giving an empty
     * list.
     */
    @SerializedName("questionsResponsesArray")
    private ArrayList<ForumPostQuestionWrapper> questionsResponsesArray;
    /**
     * Has both a getter and a setter, so the same id can be sent when posting and read back from
     * each listed question.
     */
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("questionCategoryId")
    private String questionCategoryId;
    @SerializedName("question")
    private String question;
    /**
     * Setter only, like questionCategoryId, createdBy, updatedBy, updatedOn, createdDate and
     * userId. It is filled for sending and never read through this class.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("updatedBy")
    private String updatedBy;
    /**
     * The only author field with both a getter and a setter.
     */
    @SerializedName("lastCommentedBy")
    private String lastCommentedBy;
    @SerializedName("updatedOn")
    private String updatedOn;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("userId")
    private String userId;
    /**
     * Text, because it is passed to setText.
     */
    @SerializedName("numberOfAnswers")
    private String numberOfAnswers;
    /**
     * Getter only, like numberOfAnswers, and also kept as text; only Gson writes it.
     */
    @SerializedName("numberOfViews")
    private String numberOfViews;

    public ArrayList<ForumPostQuestionWrapper> getQuestionsResponsesArray() {
        return questionsResponsesArray;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getLastCommentedBy() {
        return lastCommentedBy;
    }

    public void setLastCommentedBy(String lastCommentedBy) {
        this.lastCommentedBy = lastCommentedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNumberOfAnswers() {
        return numberOfAnswers;
    }

    public String getNumberOfViews() {
        return numberOfViews;
    }
}
