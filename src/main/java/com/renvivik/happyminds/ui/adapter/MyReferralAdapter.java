/*
 * Fills a ListView-style list with the user's referrals, one myreferral_row_layout row per
 * MyReferralResponse. getView inflates a row only when no recycled view is offered and caches its
 * child views in a Holder stored as the view's tag. On every call it rewrites the date, contact
 * details, job title, amount and verification state from the item at that position. Count and
 * items come straight from the list passed to the constructor, which is used as given.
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

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.MyReferralResponse;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

/**
 * Adapter for showing the referral list.
 */
public class MyReferralAdapter extends BaseAdapter {
RecyclerView.ViewHolder holder;
	private Context mContext;
	ArrayList<MyReferralResponse> myReferralArrayList;

	private LayoutInflater inflater = null;

	/**
	 * The list is kept by reference, so the caller must call notifyDataSetChanged after changing
	 * it to keep the count in step.
	 */
	public MyReferralAdapter(Context context, ArrayList<MyReferralResponse> mArray) {
		mContext = context;
		myReferralArrayList=mArray;
	}

	@Override
	public int getCount() {
		return myReferralArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return myReferralArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder mHolder;
		// The Holder tag is the only link from a recycled view to its children; without the setTag
		// below, the cast in the else branch would yield null.
		if (convertView == null) {
			LayoutInflater cellContent = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the parent does not apply the layout params of the
			// row's root element.
			convertView = cellContent.inflate(R.layout.myreferral_row_layout,
					null);
			mHolder = new Holder();
			mHolder.mDateTextView = (TextView) convertView
					.findViewById(R.id.date_posted_myref);
			mHolder.mJobSeekerTextView = (TextView) convertView
					.findViewById(R.id.ref_jobseeker_name);
			mHolder.mPhoneNumber = (TextView) convertView
					.findViewById(R.id.myreferal_phone);
			mHolder.mEmailId = (TextView) convertView
					.findViewById(R.id.ref_jobseeker_email);
			mHolder.mStartCountTextView = (TextView) convertView
					.findViewById(R.id.stars_textview);
			mHolder.mSalaryPackage = (TextView) convertView
					.findViewById(R.id.myreferal_salary_amt);
			mHolder.mpendingLinearlayout=(LinearLayout)convertView.findViewById(R.id.pending_layout);
			mHolder.mVerifiefImage=(ImageView)convertView.findViewById(R.id.verifief_imageview);

			mHolder.mVerifiedLinearlayout=(LinearLayout)convertView.findViewById(R.id.verified_layout);
			convertView.setTag(mHolder);

		} else {
			mHolder = (Holder) convertView.getTag();
		}
		// A date that fails to format leaves the date empty, not the recycled row's earlier text.
		try {
			mHolder.mDateTextView.setText(Utils
					.formatTimeStampToDate(myReferralArrayList.get(position).getReferredDate()));
		}catch (Exception e){
			mHolder.mDateTextView.setText("");

		}
		// Every field is set on every call, because a recycled row still shows the previous item's
		// values.
		mHolder.mEmailId.setText(myReferralArrayList.get(position).getEmail());
		mHolder.mPhoneNumber.setText(myReferralArrayList.get(position).getPhone());

		mHolder.mJobSeekerTextView.setText(myReferralArrayList.get(position).getName());
        mHolder.mStartCountTextView.setText(myReferralArrayList.get(position).getJobtitle());
		mHolder.mSalaryPackage.setText(myReferralArrayList.get(position).getAmount());
		// Status is compared case-insensitively with "true", and any other value shows the pending
		// layout; getStatus must not return null. Both branches set all three views, so a recycled
		// row never mixes the verified and pending states.
		if(myReferralArrayList.get(position).getStatus().equalsIgnoreCase("true")){
			mHolder.mVerifiefImage.setVisibility(View.VISIBLE);
			mHolder.mpendingLinearlayout.setVisibility(View.GONE);
			mHolder.mVerifiedLinearlayout.setVisibility(View.VISIBLE);
		}else {
			mHolder.mVerifiefImage.setVisibility(View.GONE);
			mHolder.mpendingLinearlayout.setVisibility(View.VISIBLE);
			mHolder.mVerifiedLinearlayout.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches a row's child views, so findViewById runs once per inflated row rather than on every
	 * getView call.
	 */
	public class Holder {
		TextView mDateTextView;
		TextView mJobSeekerTextView, mPhoneNumber, mEmailId;
		TextView mStartCountTextView, mSalaryPackage;
		LinearLayout mpendingLinearlayout,mVerifiedLinearlayout;
		ImageView mVerifiefImage;
		ImageView mCompanyLogo;
	}
}
