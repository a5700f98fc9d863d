/*
 * Shows video resume preview images in a ListView-style adapter, one video_resume_row_layout row
 * per VideoResumesResponse. getView reuses or inflates a row, keeps its ImageView in a Holder tag,
 * and registers a one-shot pre-draw listener on that image. When the listener fires, the image has
 * been measured. The listener computes a width equal to the measured width less a small margin and
 * a height of half that width. It then asks Picasso to load the item's preview URL, resized to
 * that size.
 */
package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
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

public class SelfVideoResumeAdapter extends BaseAdapter {
    /**
     * Null until setCustomButtonListner is called.
     */
    customButtonListener customListner;

    public static interface customButtonListener {
        public void onButtonClickListner(int position, String value);
    }

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    private Context context = null;

    private ArrayList<VideoResumesResponse> itemArrayList = null;
    private LayoutInflater inflater = null;
    /**
     * Size of the last preview computed, written by each pre-draw listener and shared by all rows.
     * Each listener reads its own values at once, so one row's size never comes from another row.
     */
    private int finalHeight = 0;
    private int finalWidth = 0;

    public SelfVideoResumeAdapter(Context context,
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
                // The listener removes itself on its first call, so it runs once per getView call
                // instead of before every later frame.
                holder.listData.getViewTreeObserver()
                        .removeOnPreDrawListener(this);
                finalHeight = holder.listData.getMeasuredHeight();
                finalWidth = holder.listData.getMeasuredWidth();

                // For example, a measured width of 720 px with a margin_small of 16 px gives a
                // request of 704 by 352.
                finalWidth = finalWidth
                        - context
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.margin_small);
                finalHeight = (finalWidth / 2);
                // An exception while building or starting the request is swallowed, and the image
                // keeps its current drawable.
                try {
                    Picasso.with(context)
                            .load(itemArrayList.get(position)
                                    .getPreviewimageurl())
                            .resize(finalWidth, finalHeight)
                            .into(holder.listData);
                } catch (Exception e) {

                }
                // Returning true lets the current frame go ahead and draw.
                return true;
            }

        });

        return convertView;
    }

    public class Holder {
        ImageView listData;
    }
}
