package com.renvivik.happyminds.data;

/**
 * Named only by an unused field of ForumAnswerListAdapter, whose rows are bound from
 * ForumDetailQuestionsResponses instead; nothing reads or writes its members.
 */
public class ForumAnswersListBean {
}
