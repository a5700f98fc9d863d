/*
 * Feeds a ListView of forum questions from an ArrayList of ForumPostQuestionWrapper held by
 * reference. getView inflates a fresh row on every call and sets the question text. It then builds
 * the last-commenter, answers and views lines by appending text made by Utils after the values
 * taken from the entry.
 */
package com.renvivik.happyminds.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.ForumPostQuestionWrapper;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class ForumListAdapter extends BaseAdapter {

    private Activity activity = null;

    private ArrayList<ForumPostQuestionWrapper> forumQuestionsArrayList = null;

    private LayoutInflater inflater = null;

    public ForumListAdapter(Activity activity, ArrayList<ForumPostQuestionWrapper> forumArrayList) {

        this.activity = activity;

        this.forumQuestionsArrayList = forumArrayList;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return forumQuestionsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return forumQuestionsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {

        // The fresh row matters because the texts below are built with append; reusing a row would
        // add the commenter and the labels again on top of the old text.
        mView = inflater.inflate(R.layout.view_forum_list, null);

        ImageView personImage = (ImageView) mView.findViewById(R.id.person_image);

        TextView forumQuestionText = (TextView) mView.findViewById(R.id.forum_question_text);

        TextView commentPerson = (TextView) mView.findViewById(R.id.comment_person_text);

        TextView answersText = (TextView) mView.findViewById(R.id.answers_text);

        TextView viewsText = (TextView) mView.findViewById(R.id.views_text);

        forumQuestionText.setText(forumQuestionsArrayList.get(position).getQuestion());

        // With no last commenter, the comment line keeps only the layout's own text.
        if(forumQuestionsArrayList.get(position).getLastCommentedBy() != null) {
            commentPerson.append(Utils.addCommentPerson(activity, forumQuestionsArrayList.get(position).getLastCommentedBy()));
        }

        // setText replaces any earlier text first, so the label appended next always follows this
        // entry's count; the views line is built the same way.
        answersText.setText(forumQuestionsArrayList.get(position).getNumberOfAnswers());

        answersText.append(Utils.addAnswerCount(activity, activity.getString(R.string.label_answers)));

        viewsText.setText(forumQuestionsArrayList.get(position).getNumberOfViews());

        viewsText.append(Utils.addAnswerCount(activity, activity.getString(R.string.label_views)));

        return mView;
    }
}
