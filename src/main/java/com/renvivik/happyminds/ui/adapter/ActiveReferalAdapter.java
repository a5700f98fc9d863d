/*
 * Feeds a ListView with active referral rows. getCount and getItem read straight from the list
 * passed to the constructor, and getView fills one row per entry. getView reuses a recycled row by
 * reading the Holder stored in its tag, so findViewById runs only when a row is first inflated.
 * Each bind resets every text, the click listener and the logo, so nothing from the row's previous
 * entry stays visible. The list is held, not copied, so the caller's later changes show once the
 * list view refreshes.
 */
package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.ActiveReferralResponse;
import com.renvivik.happyminds.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ActiveReferalAdapter extends BaseAdapter {

    private ArrayList<ActiveReferralResponse> mReferalBeanArrayList = null;
    private Context mContext = null;
    private LayoutInflater inflater = null;

    RecyclerView.ViewHolder holder;

    /**
     * The list must not be null, because getCount calls size on it at once.
     */
    public ActiveReferalAdapter(Context context, ArrayList<ActiveReferralResponse> mArray){
        mContext = context;
        mReferalBeanArrayList = mArray;
    }

    @Override
    public int getCount() {
        return mReferalBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReferalBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an entry's id changes if it moves within the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {

        Holder mHolder = null;
        // A null mView means there is no row to recycle; otherwise the row's tag already holds the
        // Holder set up below.
        if(mView== null){
            LayoutInflater mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = mLayoutInflater.inflate(R.layout.active_referal_row_layout,null);
            mHolder = new Holder();
            mHolder.mCompanyNameTextView = (TextView) mView.findViewById(R.id.referal_companyname);
            mHolder.mJobDescriptionTextView = (TextView) mView.findViewById(R.id.referal_job_description);
            mHolder.mExperienceTextView = (TextView) mView.findViewById(R.id.referal_experience_description);
            mHolder.mSalaryPackage = (TextView) mView.findViewById(R.id.referal_salary_description);
            mHolder.mlocation = (TextView) mView.findViewById(R.id.location_activeref);
            mHolder.mCompanyLogo = (ImageView)mView.findViewById(R.id.companylogo_referal);
            mHolder.linearLayout = (LinearLayout) mView.findViewById(R.id.linearLayout);
            mHolder.mDateTime = (TextView)mView.findViewById(R.id.date_posted_active_ref);
            // Storing the Holder in the tag is what lets the else branch skip the view lookups on
            // later calls.
            mView.setTag(mHolder);

        }

        else {
            mHolder = (Holder) mView.getTag();
        }
        // Every field is set on every call, because a recycled row still carries the text of the
        // entry it showed before.
        mHolder.mCompanyNameTextView.setText(mReferalBeanArrayList.get(position).getPosition());
        mHolder.mJobDescriptionTextView.setText(mReferalBeanArrayList.get(position).getLocation());
        mHolder.mExperienceTextView.setText(mReferalBeanArrayList.get(position).getExperience());
        mHolder.mDateTime.setText(Utils.formatTimeStampToDate(mReferalBeanArrayList.get(position).getPostedDate()));
        // If Utils.numberAsAmount throws for this amount, the catch shows the raw referral amount
        // unchanged.
        try {
            mHolder.mSalaryPackage.setText(Utils.numberAsAmount(mReferalBeanArrayList.get(position).getReferralAmount()));
        }
        catch (Exception e){
            mHolder.mSalaryPackage.setText(mReferalBeanArrayList.get(position).getReferralAmount());
        }
        mHolder.mlocation.setText(mReferalBeanArrayList.get(position).getClient());
        // A new listener replaces the old one on each bind. Since position is final and captured
        // here, a tap toasts the getPosition text of the entry now shown, not of the entry the row
        // was first built for.
        mHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,mReferalBeanArrayList.get(position).getPosition(),Toast.LENGTH_SHORT).show();
            }
        });

        // A logo that can't be loaded leaves the placeholder, not the recycled row's logo, and the
        // row is still returned. The placeholder shows until the image arrives.
        try {
            Picasso.with(mContext).load(mReferalBeanArrayList.get(position).getClientImage()).placeholder(R.drawable.myaccount_logo).into(mHolder.mCompanyLogo);
        }
        catch (Exception e){
            Picasso.with(mContext).cancelRequest(mHolder.mCompanyLogo);
            mHolder.mCompanyLogo.setImageResource(R.drawable.myaccount_logo);
        }

        return mView;
    }

    /**
     * Caches one row's child views; one instance is made per inflated row and kept in that row's
     * tag.
     */
    public class Holder{
        TextView mCompanyNameTextView;
        TextView mJobDescriptionTextView;
        TextView mExperienceTextView,mlocation;
        ImageView mCompanyLogo;
        TextView mSalaryPackage;
        LinearLayout linearLayout;
        TextView mDateTime;
    }
}
