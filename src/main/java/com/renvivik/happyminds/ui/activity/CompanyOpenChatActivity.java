/*
 * Fetches the open channel by its URL, enters it, then loads its last 30 messages into
 * mChatArrayList, which CompanyChatAdapter displays; these three steps run in order, each from the
 * previous one's callback. chatBean turns each UserMessage into a CompanyChatBean and marks it own
 * or other by comparing the sender id with the current SendBird user. A progress dialog that
 * cannot be cancelled stays up from creation until the load finishes or a step fails. Each message
 * sent is added to the end of the same list.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.CompanyChatBean;
import com.renvivik.happyminds.ui.adapter.CompanyChatAdapter;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.OpenChannel;
import com.sendbird.android.PreviousMessageListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The company chat room whose open-channel URL comes in the "channel_url" extra. It enters the
 * channel, shows its last messages and sends what the user types. ChatFragment has already
 * connected to SendBird.
 */
public class CompanyOpenChatActivity extends AppCompatActivity {

    private static final String TAG = CompanyOpenChatActivity.class.getSimpleName();
    // Chat types of CompanyChatAdapter: 1 shows a guest row, 2 a user row.
    private static final int OTHER_MESSAGE = 1;
    private static final int OWN_MESSAGE = 2;
    private ImageView mBackImage = null;
    private TextView mHeaderText = null;
    private ListView mChatListView = null;
    private EditText mMessageEditText = null;
    private Button mSendButton = null;
    private ProgressDialog progressDialog;
    private CompanyChatAdapter mCompanyChatAdapter = null;
    /**
     * Shared by the adapter, loadMessages and sendMessage. loadMessages clears and refills it,
     * sendMessage appends to it, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<CompanyChatBean> mChatArrayList = new ArrayList<>();
    /**
     * Null until getChannel succeeds; it is set before enter is called.
     */
    private OpenChannel mChannel = null;
    /**
     * Pattern: day without padding, short month name, four-digit year and 24-hour time, using the
     * device's default locale.
     */
    SimpleDateFormat mdformat = new SimpleDateFormat("d MMM yyyy, HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_company_open_chat);
        mBackImage = (ImageView) findViewById(R.id.backbutton_arrow_img);
        mHeaderText = (TextView) findViewById(R.id.header_text);
        mChatListView = (ListView) findViewById(R.id.company_chat_list_view);
        mMessageEditText = (EditText) findViewById(R.id.edit_text_chat_message);
        mSendButton = (Button) findViewById(R.id.chat_send_button);
        progressDialog = new ProgressDialog(this, R.style.My_Dialog);
        // The adapter holds this same list object, so later changes to mChatArrayList show up
        // after notifyDataSetChanged.
        mCompanyChatAdapter = new CompanyChatAdapter(this, mChatArrayList);
        mChatListView.setAdapter(mCompanyChatAdapter);

        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        // Shown before the channel request and made non-cancellable, so the user waits until
        // loadMessages or onFailure dismisses it.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.label_loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // SendBird calls its handlers on the UI thread.
        OpenChannel.getChannel(getIntent().getStringExtra("channel_url"), new OpenChannel.OpenChannelGetHandler() {
            @Override
            public void onResult(OpenChannel channel, SendBirdException e) {
                // A failure stops the chain here: onFailure dismisses the dialog and shows the
                // error, and nothing retries.
                if (e != null) {
                    onFailure(e.getMessage());
                    return;
                }
                mChannel = channel;
                // The header shows the channel name as soon as the channel is fetched, before the
                // user has entered it.
                mHeaderText.setText(channel.getName());
                // The history is loaded only after entering succeeds, so loadMessages runs only
                // from this callback.
                channel.enter(new OpenChannel.OpenChannelEnterHandler() {
                    @Override
                    public void onResult(SendBirdException e) {
                        if (e != null) {
                            onFailure(e.getMessage());
                            return;
                        }
                        loadMessages();
                    }
                });
            }
        });
    }

    private void loadMessages() {
        // Not reversed: the oldest of the last 30 messages comes first, as the list shows them.
        mChannel.createPreviousMessageListQuery().load(30, false, new PreviousMessageListQuery.MessageListQueryResult() {
            @Override
            public void onResult(List<BaseMessage> messages, SendBirdException e) {
                // Dismissed on both outcomes, since this is the last step of the opening chain.
                progressDialog.dismiss();
                if (e != null) {
                    Toast.makeText(CompanyOpenChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared first so that a repeated load replaces the rows instead of adding
                // duplicates.
                mChatArrayList.clear();
                for (BaseMessage message : messages) {
                    // Only UserMessage entries become rows. Other message kinds are skipped, so
                    // the list can hold fewer than the messages loaded.
                    if (message instanceof UserMessage) {
                        mChatArrayList.add(chatBean((UserMessage) message));
                    }
                }
                mCompanyChatAdapter.notifyDataSetChanged();
                // Scrolls to the last row, which is the newest message.
                mChatListView.setSelection(mChatArrayList.size() - 1);
            }
        });
    }

    private void sendMessage() {
        // A blank message sends nothing.
        if (!mMessageEditText.getText().toString().trim().isEmpty()) {
            // Sends the text untrimmed; the trimmed copy is used only for the blank check.
            mChannel.sendUserMessage(mMessageEditText.getText().toString(), new BaseChannel.SendUserMessageHandler() {
                @Override
                public void onSent(UserMessage message, SendBirdException e) {
                    if (e != null) {
                        Toast.makeText(CompanyOpenChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The box is cleared only after SendBird confirms the send, so a failed send
                    // keeps the typed text for another try.
                    mMessageEditText.setText("");
                    // Built from the message SendBird returns and appended to the list, rather
                    // than by reloading the history.
                    mChatArrayList.add(chatBean(message));
                    mCompanyChatAdapter.notifyDataSetChanged();
                    mChatListView.setSelection(mChatArrayList.size() - 1);
                }
            });
        }
    }

    private CompanyChatBean chatBean(UserMessage message) {
        CompanyChatBean bean = new CompanyChatBean();
        // A message is own when the sender's user id equals the current SendBird user's id. A
        // matching id gives chat type 2 (user row); any other id gives 1 (guest row).
        boolean isOwn = message.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId());
        bean.setChatType(isOwn ? OWN_MESSAGE : OTHER_MESSAGE);
        bean.setPersonName(message.getSender().getNickname());
        bean.setDate(mdformat.format(new Date(message.getCreatedAt())));
        bean.setChatMessage(message.getMessage());
        return bean;
    }

    /**
     * Shared failure exit for getChannel and enter: it dismisses the dialog so the screen can be
     * used again and shows SendBird's error text.
     */
    private void onFailure(String message) {
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
