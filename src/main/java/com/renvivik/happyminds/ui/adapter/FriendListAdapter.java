/*
 * Feeds a ListView of friends from an ArrayList of FriendBean held by reference, and passes taps
 * on a row's delete image to an OnCustomItemSelectListener. getView inflates a fresh row on every
 * call and sets the name, location and mobile. It then attaches a new click handler bound to that
 * row's position.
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
import com.renvivik.happyminds.data.FriendBean;
import com.renvivik.happyminds.ui.listener.OnCustomItemSelectListener;

import java.util.ArrayList;

public class FriendListAdapter extends BaseAdapter {

    private Activity activity = null;

    private ArrayList<FriendBean> listFriends = null;

    private LayoutInflater inflater = null;

    private OnCustomItemSelectListener listener = null;

    /**
     * The listener may be null, in which case taps on the delete image are ignored.
     */
    public FriendListAdapter(Activity activity, ArrayList<FriendBean> listFriends, OnCustomItemSelectListener listener) {

        this.activity = activity;

        this.listFriends = listFriends;

        this.listener = listener;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return listFriends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {

        // Each call builds a new row, so the click handler set below is the only one on its delete
        // image.
        mView = inflater.inflate(R.layout.view_add_friend, null);

        TextView personName = (TextView) mView.findViewById(R.id.person_name);

        TextView personLocation = (TextView) mView.findViewById(R.id.person_location);

        TextView personMobile = (TextView) mView.findViewById(R.id.person_mobile);

        ImageView deleteImage = (ImageView) mView.findViewById(R.id.delete_image);

        personName.setText(listFriends.get(position).getPersonName());

        personLocation.setText(listFriends.get(position).getPersonLocation());

        personMobile.setText(listFriends.get(position).getPersonMobile());

        // position is final, so the handler reports the index this row was built for; the listener
        // receives only that index, not the FriendBean.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null)
                    listener.onItemClick(position);
            }
        });

        return mView;
    }
}
