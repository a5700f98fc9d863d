/*
 * Shows job postings in a RecyclerView, one jobs_row_layout row per JobsListBean.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder, whose constructor binds its
 * views by annotation and registers itself as the row's click handler. onBindViewHolder copies the
 * bean at the given position into those views and loads the company logo with Picasso. A row click
 * is passed, with the holder's position, to the listener set through SetOnItemClickListener if one
 * is set. The list given to the constructor is kept by reference, so changes to it appear once the
 * adapter is notified.
 */
package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.JobsListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * JobsList adapter used to show the list of jobs.
 */
public class JobsListAdapter extends RecyclerView.Adapter<JobsListAdapter.ViewHolder> {
    /**
     * Shared with the caller; its size is the item count, and adapter positions index into it
     * directly.
     */
    ArrayList<JobsListBean> mJobsArrayList;
    /**
     * Holds the most recently created holder; each onCreateViewHolder call replaces it.
     */
    ViewHolder viewHolder;
    private Context context;
    OnItemClickListener mItemClickListener;

    public JobsListAdapter(Context context, ArrayList<JobsListBean> mArrayList) {
        this.context = context;
        mJobsArrayList = mArrayList;

    }

    @Override
    public JobsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false applies the parent's layout params while leaving it to
        // the RecyclerView to attach the row.
        View sView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jobs_row_layout, parent, false);
        viewHolder = new JobsListAdapter.ViewHolder(sView);
        return viewHolder;

    }

    /**
     * Highest position setAnimation has animated so far; -1 means none, so position 0 is the first
     * to qualify.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(ViewHolder myHolder, int position) {
        myHolder.mTitle_textview.setText(mJobsArrayList.get(position).getJobTitle());
        myHolder.mlocation_textview.setText(mJobsArrayList.get(position).getLocation());
        myHolder.mexperiace_textview.setText(mJobsArrayList.get(position).getExperience());
        myHolder.mposted_date_textview.setText(mJobsArrayList.get(position).getGetPostedDate());
        myHolder.mMembers_description.setText(mJobsArrayList.get(position).getStrPositions());

        // Visibility is reset first because rows are recycled; without this, a row that hid the
        // label for one job would keep it hidden for the next. The label is then hidden only when
        // isSelfieJDURL is false, and an exception while checking leaves it visible.
        myHolder.mVideoImage.setVisibility(View.VISIBLE);
        try {
            if (!mJobsArrayList.get(position).isSelfieJDURL()) {
                myHolder.mVideoImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        try {
            // The placeholder shows while the logo loads. A failure here is printed, shows the
            // placeholder in place of the recycled row's logo and leaves the text fields bound.
            Picasso.with(context).load(mJobsArrayList.get(position).getmImage()).placeholder(R.drawable.myaccount_logo).into(myHolder.mCompanyLogo);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(myHolder.mCompanyLogo);
            myHolder.mCompanyLogo.setImageResource(R.drawable.myaccount_logo);
        }
    }

    /**
     * Zero for an empty list, in which case no rows are created or bound.
     */
    public int getItemCount() {
        return mJobsArrayList.size();

    }

    /**
     * The field names must match those that the view binder class writes directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.location_description)
        TextView mlocation_textview;
        @Bind(R.id.title_name)
        TextView mTitle_textview;
        @Bind(R.id.experience_description)
        TextView mexperiace_textview;
        @Bind(R.id.posteddate_description)
        TextView mposted_date_textview;
        @Bind(R.id.members_description)
        TextView mMembers_description;


        @Bind(R.id.companylogo)
        ImageView mCompanyLogo;
        @Bind(R.id.label_video)
        ImageView mVideoImage;
        @Bind(R.id.layout_container)
        LinearLayout layoutContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; a missing view id raises an error here,
            // when the row is created.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are ignored. The position passed is the one the
            // holder reports at click time, not necessarily the one it was bound at.
            if(mItemClickListener!=null)
            {
                mItemClickListener.onItemClick(v,getPosition());
            }
        }

    }
    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    /** Applies the slide-in animation to items past the last animated position. */
    private void setAnimation(LinearLayout viewToAnimate, int position) {
        // A position at or below lastPosition is skipped, so scrolling back shows earlier rows
        // unanimated. For example, once positions 0 to 4 have run, lastPosition is 4: position 3
        // is skipped and position 5 slides in.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.item_slide_in : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public JobsListBean getItem(int position){
       return  mJobsArrayList.get(position);
    }

}
