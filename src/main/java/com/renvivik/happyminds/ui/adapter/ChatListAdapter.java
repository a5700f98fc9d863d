/*
 * Feeds a ListView with chat list rows from an ArrayList of ChatListBean held by reference.
 * getView inflates a fresh row on every call and ignores the recycled view passed in, so no state
 * from earlier rows needs resetting. Each row shows the company name, the chat persons and a logo.
 * The online flag picks the status icon and whether the online members layout is shown.
 */
package com.renvivik.happyminds.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.ChatListBean;

import java.util.ArrayList;

public class ChatListAdapter extends BaseAdapter {

    private Activity activity = null;

    private ArrayList<ChatListBean> chatArrayList = null;

    private LayoutInflater inflater = null;

    public ChatListAdapter(Activity activity, ArrayList<ChatListBean> chatArrayList) {

        this.activity = activity;

        this.chatArrayList = chatArrayList;

        // The inflater is fetched once from the activity and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return chatArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {

        mView = inflater.inflate(R.layout.view_chat_list, null);

        ImageView onlineStatusImage = (ImageView) mView.findViewById(R.id.online_status_logo);

        ImageView companyLogo = (ImageView) mView.findViewById(R.id.company_logo);

        TextView companyNameText = (TextView) mView.findViewById(R.id.company_name);

        ImageView groupsImage = (ImageView) mView.findViewById(R.id.groups_image);

        TextView groupMembersText = (TextView) mView.findViewById(R.id.group_members_text);

        LinearLayout onlineMembersLayout = (LinearLayout) mView.findViewById(R.id.online_members_layout);

        // Both branches set the icon and the visibility, so each row ends in a definite state
        // whichever way the flag goes.
        if (chatArrayList.get(position).isOnlineAvailable()) {
            onlineStatusImage.setImageResource(R.drawable.selected);
            onlineMembersLayout.setVisibility(View.VISIBLE);
        } else {
            onlineStatusImage.setImageResource(R.drawable.un_selected);
            onlineMembersLayout.setVisibility(View.GONE);
        }

        companyNameText.setText(chatArrayList.get(position).getCompanyName());

        groupMembersText.setText(chatArrayList.get(position).getChatPersons());

        // getCompanyImage is used as a drawable resource id, not as a URL.
        companyLogo.setImageResource(chatArrayList.get(position).getCompanyImage());

        return mView;
    }
}
