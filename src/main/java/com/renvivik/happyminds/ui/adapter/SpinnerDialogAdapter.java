package com.renvivik.happyminds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvivik.happyminds.R;

import java.util.ArrayList;

/**
 * Rows of the pick-a-value dialog: row i shows entry i of the list.
 */
public class SpinnerDialogAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<String> mEntries;

    public SpinnerDialogAdapter(Context context, ArrayList<String> entries) {
        mContext = context;
        mEntries = entries;
    }

    @Override
    public int getCount() {
        return mEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_dialog_item, parent, false);
        }
        ((TextView) convertView).setText(mEntries.get(position));
        return convertView;
    }
}
