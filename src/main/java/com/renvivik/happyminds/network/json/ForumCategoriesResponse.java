package com.renvivik.happyminds.network.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One class serves as the envelope, holding the category list, and as each category in it.
 */
public class ForumCategoriesResponse {

    @SerializedName("questionsArray")
    private ArrayList<ForumCategoriesResponse> questionsArray;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;

    public ArrayList<ForumCategoriesResponse> getQuestionsArray() {
        return questionsArray;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
