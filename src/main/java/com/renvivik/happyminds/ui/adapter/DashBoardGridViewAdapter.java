package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.happyminds.R;

/**
 * Dashboard tiles: tile i shows labels[i] over the drawable icons[i].
 */
public class DashBoardGridViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mLabels;
    private final int[] mIcons;

    public DashBoardGridViewAdapter(Context context, String[] labels, int[] icons) {
        mContext = context;
        mLabels = labels;
        mIcons = icons;
    }

    @Override
    public int getCount() {
        return mLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return mLabels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_dashboard_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.grid_item_image)).setImageResource(mIcons[position]);
        ((TextView) convertView.findViewById(R.id.grid_item_text)).setText(mLabels[position]);
        return convertView;
    }
}
