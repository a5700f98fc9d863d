/*
 * Plain mutable holder for one forum-list entry: four String fields, each exposed through a getter
 * and setter that store values unchanged.
 */
package com.renvivik.happyminds.data;

public class ForumListBean {
    /**
     * Every field starts as "", so getters return empty text rather than null before any setter
     * runs.
     */
    private String questionType="";
    private String commentPersonName="";
    /**
     * The counts are kept as text, so nothing here checks that they are numeric; callers that need
     * numbers must parse them and handle failure.
     */
    private String answerCount="";
    private String viewsCount="";

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getCommentPersonName() {
        return commentPersonName;
    }

    public void setCommentPersonName(String commentPersonName) {
        this.commentPersonName = commentPersonName;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(String viewsCount) {
        this.viewsCount = viewsCount;
    }
}
