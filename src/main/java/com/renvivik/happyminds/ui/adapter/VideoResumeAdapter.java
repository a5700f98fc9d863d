/*
 * Shows video resume preview images, one video_resume_row_layout row per VideoResumesResponse,
 * each sized to its measured view. getView reuses the row passed in when there is one, finds its
 * ImageView through the Holder tag, and adds a pre-draw listener. Once layout has measured the
 * image, that listener requests the preview URL from Picasso. The size asked for is the view's
 * width less margin_small and half that adjusted width.
 */
package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.network.json.VideoResumesResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoResumeAdapter extends BaseAdapter {
	RecyclerView.ViewHolder holder;
	customButtonListener customListner;

	public static interface customButtonListener {
		public void onButtonClickListner(int position, String value);
	}

	public void setCustomButtonListner(customButtonListener listener) {
		this.customListner = listener;
	}

	private Context context = null;

	/**
	 * Used by reference; its size is the count, and positions index into it directly.
	 */
	private ArrayList<VideoResumesResponse> itemArrayList = null;
	private LayoutInflater inflater = null;
	private int finalHeight = 0;
	private int finalWidth = 0;

	public VideoResumeAdapter(Context context,
							  ArrayList<VideoResumesResponse> itemArrayList) {
		super();
		this.context = context;
		this.itemArrayList = itemArrayList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return itemArrayList.size();
	}

	public Object getItem(int position) {
		return itemArrayList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup Parent) {
		Holder mHolder;
		// A row is inflated only when none is passed in; a recycled row keeps its Holder, and only
		// the image request below changes.
		if (convertView == null) {
			LayoutInflater cellContent = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = cellContent.inflate(R.layout.video_resume_row_layout,
					null);
			mHolder = new Holder();
			mHolder.listData = (ImageView) convertView
					.findViewById(R.id.video_image);
			convertView.setTag(mHolder);

		} else {
			mHolder = (Holder) convertView.getTag();

		}
		final Holder holder = mHolder;
		ViewTreeObserver vto = holder.listData.getViewTreeObserver();

		// Wait for the first measure pass so the preview can be sized to the view's width.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			public boolean onPreDraw() {
				// Removed first, so the listener runs only once and stays removed even if the load
				// below throws.
				holder.listData.getViewTreeObserver()
						.removeOnPreDrawListener(this);
				finalHeight = holder.listData.getMeasuredHeight();
				finalWidth = holder.listData.getMeasuredWidth();

				finalWidth = finalWidth
						- context
						.getResources()
						.getDimensionPixelSize(
								R.dimen.margin_small);
				// Height is half the adjusted width, giving a 2:1 preview; for example, a 500 px
				// view with a 20 px margin gives 480 by 240.
				finalHeight = (finalWidth / 2);
				// An exception while building or starting the request is swallowed, and the image
				// is left unchanged.
				try {
					Picasso.with(context)
							.load(itemArrayList.get(position)
									.getPreviewimageurl())
							.resize(finalWidth, finalHeight)
							.into(holder.listData);
				} catch (Exception e) {

				}
				return true;
			}

		});

		// The row is returned before its preview is requested; the request starts at the row's
		// first pre-draw.
		return convertView;
	}

	public class Holder {
		ImageView listData;
	}
}
