package com.renvivik.happyminds.ui.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.ChatListBean;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ValidateChatRoomResponse;
import com.renvivik.happyminds.network.json.ValidateChatRoomWrapper;
import com.renvivik.happyminds.ui.activity.CompanyOpenChatActivity;
import com.renvivik.happyminds.ui.adapter.ChatListAdapter;
import com.renvivik.happyminds.ui.dialog.CompanyChatDialog;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;
import com.sendbird.android.OpenChannel;
import com.sendbird.android.OpenChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the company chat rooms (SendBird open channels). A room the user already unlocked opens
 * at once; any other asks for its code first.
 */
public class ChatFragment extends Fragment {

    private static final String TAG = ChatFragment.class.getSimpleName();
    private final Network network = new Network();
    private ProgressDialog progressDialog;
    private Storage storage;
    private ListView mChatListView = null;
    private ChatListAdapter mChatListAdapter = null;
    private ArrayList<ChatListBean> mChatArrayList = new ArrayList<>();
    // ChatListBean has no channel field, so the channels are kept here in the same order.
    private ArrayList<OpenChannel> mChannelArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        storage = new Storage(getActivity());
        // Made here rather than in onCreateView, because the SendBird handlers may fill the list
        // before the view exists.
        mChatListAdapter = new ChatListAdapter(getActivity(), mChatArrayList);
        loadChatRooms();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        mChatListView = (ListView) view.findViewById(R.id.chat_list_view);
        mChatListView.setAdapter(mChatListAdapter);
        mChatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                validateChatRoom(mChannelArrayList.get(position));
            }
        });
        return view;
    }

    /**
     * Connects to SendBird as the stored user, with the first name as nickname, and lists the open
     * channels. SendBird calls its handlers on the UI thread.
     */
    private void loadChatRooms() {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            SendBird.init(Constants.appId, getActivity());
            SendBird.connect(storage.getValue("user_id"), new SendBird.ConnectHandler() {
                @Override
                public void onConnected(User user, SendBirdException e) {
                    if (e != null) {
                        onFailure(e.getMessage());
                        return;
                    }
                    SendBird.updateCurrentUserInfo(storage.getValue("first_name"), null, new SendBird.UserInfoUpdateHandler() {
                        @Override
                        public void onUpdated(SendBirdException e) {
                        }
                    });
                    OpenChannel.createOpenChannelListQuery().next(new OpenChannelListQuery.OpenChannelListQueryResultHandler() {
                        @Override
                        public void onResult(List<OpenChannel> channels, SendBirdException e) {
                            if (e != null) {
                                onFailure(e.getMessage());
                                return;
                            }
                            showChatRooms(channels);
                        }
                    });
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void showChatRooms(List<OpenChannel> channels) {
        progressDialog.dismiss();
        mChatArrayList.clear();
        mChannelArrayList.clear();
        for (OpenChannel channel : channels) {
            ChatListBean bean = new ChatListBean();
            bean.setCompanyName(channel.getName());
            bean.setChatPersons(getResources().getString(R.string.label_chat_members, channel.getParticipantCount()));
            bean.setCompanyImage(R.drawable.dashboard_chats);
            bean.setOnlineAvailable(channel.getParticipantCount() > 0);
            mChatArrayList.add(bean);
            mChannelArrayList.add(channel);
        }
        mChatListAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server whether this user already unlocked the room: then it opens, otherwise
     * CompanyChatDialog asks for the room's code.
     */
    private void validateChatRoom(final OpenChannel channel) {
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            ValidateChatRoomWrapper wrapper = new ValidateChatRoomWrapper();
            wrapper.setChatcode(channel.getUrl());
            wrapper.setUserid(storage.getValue("user_id"));
            network.validateChatRoom(wrapper, new RequestCallback<ValidateChatRoomResponse>() {
                @Override
                public void onSuccess(ValidateChatRoomResponse response) {
                    openChatRoom(response.isValid(), channel);
                }

                @Override
                public void onFailed(String message) {
                    onFailure(message);
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    private void openChatRoom(final boolean isValid, final OpenChannel channel) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (isValid) {
                    Intent intent = new Intent(getActivity(), CompanyOpenChatActivity.class);
                    intent.putExtra("channel_url", channel.getUrl());
                    startActivity(intent);
                } else {
                    new CompanyChatDialog(getActivity(), getActivity(), channel).show();
                }
            }
        });
    }

    private void onFailure(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dialog(String message) {
        DialogFactory.showAConfirmationDialog(getActivity(), message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
