/*
 * Feeds a ListView of chat messages from an ArrayList of CompanyChatBean and picks each row's
 * style from the entry's chat type. getView inflates a new row on every call and ignores the
 * recycled view. Types 1, 2 and 3 each set a background colour and show one header holding a name
 * and a time, or only a time. The message text is set for every type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.CompanyChatBean;

import java.util.ArrayList;

public class CompanyChatAdapter extends BaseAdapter {

    private Activity activity = null;

    private ArrayList<CompanyChatBean> chatArrayList = null;

    private LayoutInflater inflater = null;

    public CompanyChatAdapter(Activity activity, ArrayList<CompanyChatBean> chatArrayList) {

        this.activity = activity;

        this.chatArrayList = chatArrayList;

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
        // All items report id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {

        // The fresh inflate matters here. The branches below only ever make a layout visible or
        // set a colour and never undo it, so a reused row could show two headers at once.
        mView = inflater.inflate(R.layout.view_company_chat, null);

        LinearLayout chatParentLayout = (LinearLayout) mView.findViewById(R.id.chat_parent_layout);

        RelativeLayout guestChatLayout = (RelativeLayout) mView.findViewById(R.id.guest_chat_layout);

        ImageView guestImage = (ImageView) mView.findViewById(R.id.guest_image);

        TextView guestName = (TextView) mView.findViewById(R.id.guest_name);

        TextView guestChatTime = (TextView) mView.findViewById(R.id.guest_chat_time);

        RelativeLayout userChatLayout = (RelativeLayout) mView.findViewById(R.id.user_chat_layout);

        TextView userChatTime = (TextView) mView.findViewById(R.id.user_chat_time);

        TextView userName = (TextView) mView.findViewById(R.id.user_name);

        ImageView userImage = (ImageView) mView.findViewById(R.id.user_image);

        RelativeLayout companyChatLayout = (RelativeLayout) mView.findViewById(R.id.company_chat_layout);

        ImageView companyImage = (ImageView) mView.findViewById(R.id.company_image);

        TextView companyChatTime = (TextView) mView.findViewById(R.id.company_chat_time);

        TextView chatMessage = (TextView) mView.findViewById(R.id.chat_message);

        // Guest Objects
        if (chatArrayList.get(position).getChatType() == 1) {

            // Types 1 and 2 both show a name and a date, but in different headers and on different
            // backgrounds: forum_skills_bg here, white_color for type 2.
            chatParentLayout.setBackgroundColor(activity.getResources().getColor(R.color.forum_skills_bg));

            guestChatLayout.setVisibility(View.VISIBLE);

            guestName.setText(chatArrayList.get(position).getPersonName());

            guestChatTime.setText(chatArrayList.get(position).getDate());

        }

        // Company User Objects
        else if (chatArrayList.get(position).getChatType() == 2) {

            chatParentLayout.setBackgroundColor(activity.getResources().getColor(R.color.white_color));

            userChatLayout.setVisibility(View.VISIBLE);

            userChatTime.setText(chatArrayList.get(position).getDate());

            userName.setText(chatArrayList.get(position).getPersonName());
        }

        // Company Objects
        else if (chatArrayList.get(position).getChatType() == 3) {

            // Only type 3 changes the message text colour, to white on the company_chat_bg
            // background; the other types keep the layout's own colour.
            chatParentLayout.setBackgroundColor(activity.getResources().getColor(R.color.company_chat_bg));

            chatMessage.setTextColor(activity.getResources().getColor(R.color.white_color));

            companyChatLayout.setVisibility(View.VISIBLE);

            companyChatTime.setText(chatArrayList.get(position).getDate());
        }

        // This runs after the branches, so a chat type other than 1, 2 or 3 still gets its
        // message, but no header and the layout's default background.
        chatMessage.setText(chatArrayList.get(position).getChatMessage());

        return mView;
    }
}
