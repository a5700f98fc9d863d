/*
 * Feeds a RecyclerView with applied-job rows from a list of JobsListBean held by reference.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor binds its views through
 * ButterKnife. onBindViewHolder then writes the title, location, posted date and logo for the
 * given position. Taps go from each row's own listener to an optional OnItemClickListener set with
 * SetOnItemClickListener.
 */
package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.JobsListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppliedJobsAdapter extends RecyclerView.Adapter<AppliedJobsAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View mItemView, int mPosition);
    }

    ArrayList<JobsListBean> mJobsArrayList;
    private Context context;
    private LayoutInflater inflater;
    OnItemClickListener mItemClickListener;

    /**
     * The list arrives as a raw ArrayList and is stored unchecked, so its elements must be
     * JobsListBean or the getters in onBindViewHolder fail with a ClassCastException.
     */
    public AppliedJobsAdapter(Context context, ArrayList mJobsArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mJobsArrayList = mJobsArrayList;
    }


    @Override
    public AppliedJobsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, which adds the view itself.
        View sView = LayoutInflater.from(parent.getContext()).inflate(R.layout.applied_jobs_row_layout, parent, false);
        return new AppliedJobsAdapter.ViewHolder(sView);
    }

    @Override
    public void onBindViewHolder(AppliedJobsAdapter.ViewHolder myHolder, int position) {
        myHolder.mTItle_textview.setText(mJobsArrayList.get(position).getJobTitle());
        myHolder.mDescription_textview.setText(mJobsArrayList.get(position).getLocation());
        myHolder.mDate_textview.setText(mJobsArrayList.get(position).getGetPostedDate());
        // A logo that can't be loaded is printed and leaves the placeholder, not the recycled
        // row's logo. The text fields set above stay in place.
        try {
            Picasso.with(context).load(mJobsArrayList.get(position).getmImage()).placeholder(R.drawable.myaccount_logo).into(myHolder.mComapnyLogoImage);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(myHolder.mComapnyLogoImage);
            myHolder.mComapnyLogoImage.setImageResource(R.drawable.myaccount_logo);
        }
    }



    @Override
    public int getItemCount() {
        return mJobsArrayList.size();
    }

    public JobsListBean getItem(int position) {
        return mJobsArrayList.get(position);
    }

    /**
     * This can be called before or after rows exist, since each holder reads the field only when
     * tapped; passing null turns clicks off.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.applied_date_description)
        TextView mDate_textview;
        @Bind(R.id.applied_location_description)
        TextView mDescription_textview;
        @Bind(R.id.applied_title_name)
        TextView mTItle_textview;
        @Bind(R.id.label_next_arrow)
        ImageView mNextTextView;
        @Bind(R.id.companylogo_appled)
        ImageView mComapnyLogoImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the click listener and is registered once here, so rebinding a
            // recycled holder needs no new listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap is dropped when no listener is set. Otherwise getPosition reports the holder's
            // position at tap time, not the position it had when created.
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(v, getPosition());
        }
    }
}
