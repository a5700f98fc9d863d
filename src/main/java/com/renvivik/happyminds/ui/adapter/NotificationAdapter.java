/*
 * Lists notifications in a ListView-style adapter, one notification_row_layout row per
 * NotificationResponse, showing its posted date and text. getView reuses a recycled row through
 * the Holder kept in its tag and rewrites both texts. It then starts a slide-in animation on the
 * row and records the position in lastPosition.
 */
package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.NotificationResponse;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {
	RecyclerView.ViewHolder holder;
	private Context mContext;
	private LayoutInflater inflater = null;
	private ArrayList<NotificationResponse> mNotificationBeenArrayList = null;
	public NotificationAdapter(Context context,  ArrayList<NotificationResponse> mArray) {
		mContext = context;
		mNotificationBeenArrayList = mArray;
	}

	@Override
	public int getCount() {
		return mNotificationBeenArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return mNotificationBeenArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		// A row is inflated only when none is offered for recycling; the Holder set as its tag
		// lets later calls skip findViewById.
		if (convertView == null) {
			LayoutInflater cellContent = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = cellContent.inflate(R.layout.notification_row_layout,
					null);
			mHolder = new Holder();
			mHolder.mDateTextView = (TextView) convertView
					.findViewById(R.id.date_posted);
			mHolder.mJobDescriptionTextView = (TextView) convertView
					.findViewById(R.id.job_description_text);
			convertView.setTag(mHolder);


		} else {
			mHolder = (Holder) convertView.getTag();
		}
		mHolder.mDateTextView.setText(mNotificationBeenArrayList.get(position).getGetPostedDate());
		mHolder.mJobDescriptionTextView.setText(mNotificationBeenArrayList.get(position).getNotification_text());

// The resource is item_slide_in whatever the position, so every row returned slides in, whether it
// is new or recycled and whichever way the list scrolls.
Animation animation = AnimationUtils.loadAnimation(mContext,
		(position > lastPosition) ? R.anim.item_slide_in : R.anim.item_slide_in);
		convertView.startAnimation(animation);
		lastPosition = position;
		return convertView;
	}

	public class Holder {
		TextView mDateTextView;
		TextView mJobDescriptionTextView;

	}
	/**
	 * Starts at -1, then holds the last position passed to getView.
	 */
	private int lastPosition = -1;
}
