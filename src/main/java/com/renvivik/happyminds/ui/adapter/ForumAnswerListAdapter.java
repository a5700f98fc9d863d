/*
 * Feeds a ListView of forum answers from an ArrayList of ForumDetailQuestionsResponses held by
 * reference. getView reuses recycled rows through a Holder kept in the row's tag, inflating and
 * looking up views only for a new row. It then writes the author, the answer text and the
 * formatted creation date on every call.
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
import com.renvivik.happyminds.data.ForumAnswersListBean;
import com.renvivik.happyminds.network.json.ForumDetailQuestionsResponses;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class ForumAnswerListAdapter extends BaseAdapter {

    private Activity activity = null;

    private ArrayList<ForumAnswersListBean> forumAnswersArrayList = null;

    private ArrayList<ForumDetailQuestionsResponses> responsesArrayList = null;

    private LayoutInflater inflater = null;

    /**
     * The list passed in is stored in responsesArrayList, the one that getCount, getItem and
     * getView all read.
     */
    public ForumAnswerListAdapter(Activity activity, ArrayList<ForumDetailQuestionsResponses> forumAnswersArrayList) {

        this.activity = activity;

        responsesArrayList = forumAnswersArrayList;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return responsesArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return responsesArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {
        Holder mHolder = null;
        // A null mView means a new row; otherwise the Holder from its tag already holds the child
        // views.
        if(mView==null){
            mView = inflater.inflate(R.layout.view_forum_answers, null);
            mHolder = new Holder();
            mHolder.personName = (TextView)mView.findViewById(R.id.person_name_text);
            mHolder.dateText = (TextView) mView.findViewById(R.id.date_text);
            mHolder.answerText = (TextView) mView.findViewById(R.id.forum_answer_text);
            mHolder.personImage = (ImageView) mView.findViewById(R.id.person_image);
            mView.setTag(mHolder);
        }
        else {
            mHolder = (Holder)mView.getTag();
        }

        // All three texts are written on each call, because a recycled row still shows the
        // previous answer.
        mHolder.personName.setText(responsesArrayList.get(position).getCreatedBy());

        mHolder.answerText.setText(responsesArrayList.get(position).getResponseText());

        mHolder.dateText.setText(Utils.formatTimeStampToDate(responsesArrayList.get(position).getCreatedDate()));

        return mView;
    }

    /**
     * Caches the four child views of one row, and lives in that row's tag.
     */
    public class Holder{
        TextView personName;
        TextView answerText;
        TextView dateText;
        ImageView personImage;
    }
}
