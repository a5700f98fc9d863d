/*
 * Holds one forum question and its answer list. Gson fills the annotated question fields from
 * their keys, while the unannotated answer list changes only through setArrayList. The class,
 * including its list, implements Serializable so the whole question can be passed as one value.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One forum question with its answers; "objquestion" is mapped onto it, and
 * DeserializerJsonForumQuestionDetailsResponse sets the answers.
 */
public class ForumQuestionDetailsResponse implements Serializable {

    /**
     * Getter only: the annotated fields have no setters, so only Gson writes them.
     */
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("questionCategoryId")
    private String questionCategoryId;
    @SerializedName("question")
    private String question;
    @SerializedName("lastCommentedBy")
    private String lastCommentedBy;
    /**
     * Text, because it is passed to setText.
     */
    @SerializedName("numberOfAnswers")
    private String numberOfAnswers;
    @SerializedName("numberOfViews")
    private String numberOfViews;
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * Text as received; nothing here parses it.
     */
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Starts empty, so a reply without answers shows none.
     */
    private ArrayList<ForumDetailQuestionsResponses> arrayList = new ArrayList<>();

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public String getQuestion() {
        return question;
    }

    public String getLastCommentedBy() {
        return lastCommentedBy;
    }

    public String getNumberOfAnswers() {
        return numberOfAnswers;
    }

    public String getNumberOfViews() {
        return numberOfViews;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns the list object this instance holds, so a caller's changes to it show in this
     * object.
     */
    public ArrayList<ForumDetailQuestionsResponses> getArrayList() {
        return arrayList;
    }

    /**
     * Replaces the list outright. Passing null makes getArrayList return null, which undoes the
     * empty default.
     */
    public void setArrayList(ArrayList<ForumDetailQuestionsResponses> arrayList) {
        this.arrayList = arrayList;
    }
}
