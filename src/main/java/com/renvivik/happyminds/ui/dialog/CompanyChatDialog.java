/*
 * Asks the user for a join code for one open chat channel and, if the server accepts it, opens
 * that channel's chat screen. onCreate binds the layout and shows the channel name, and a Join tap
 * sends the channel URL, the stored user id and the typed code through Network.validateChatCode.
 * The callback then goes one of three ways: success starts CompanyOpenChatActivity with the
 * channel URL and closes the dialog, a rejected code gets a Toast, and failure shows the
 * connection message. Every result is moved onto the owning activity's UI thread through
 * runOnUiThread.
 */
package com.renvivik.happyminds.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ValidateChatCodeWrapper;
import com.renvivik.happyminds.network.json.ValidateChatRoomResponse;
import com.renvivik.happyminds.ui.activity.CompanyOpenChatActivity;
import com.renvivik.happyminds.util.Utils;
import com.sendbird.android.OpenChannel;

public class CompanyChatDialog extends Dialog {

    private static final String TAG = CompanyChatDialog.class.getSimpleName();

    private TextView companyNameText = null;
    private EditText enterCodeEditText = null;
    private Button joinButton = null;
    private Button cancelButton = null;

    private Context context = null;
    /**
     * Used only for runOnUiThread, so that network results touch views and Toasts on this
     * activity's main thread.
     */
    private Activity activity = null;

    /**
     * The channel being joined. Its name fills the header, and its URL is both the chat code sent
     * for checking and the extra passed to the chat screen.
     */
    private OpenChannel channel = null;

    private boolean isChatCodeAvailable = false;
    private final Network network = new Network();
    private Storage storage = null;
    ProgressDialog progressDialog ;

    /**
     * Storage and the styled ProgressDialog are built here from the given context, so they exist
     * before onCreate or any Join tap uses them.
     */
    public CompanyChatDialog(Activity activity, Context context, OpenChannel channel) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.channel = channel;
        storage = new Storage(context);
        progressDialog = new ProgressDialog(context, R.style.My_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window framework rejects feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chat_with_company);
        companyNameText = (TextView) findViewById(R.id.company_name_text);
        enterCodeEditText = (EditText) findViewById(R.id.edit_text_code);
        joinButton = (Button) findViewById(R.id.join_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        // Clears the default dialog frame so that only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Appends to whatever text the layout already gives the view instead of replacing it.
        companyNameText.append(Utils.addCompanyName(context, channel.getName()));

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty or all-blank field sends nothing and shows no message. The trimmed
                    // text is used only for this check, and the code sent below is the text as
                    // typed.
                    if (!enterCodeEditText.getText().toString().trim().isEmpty()) {
                        ValidateChatCodeWrapper wrapper = new ValidateChatCodeWrapper();
                        wrapper.setChatcode(channel.getUrl());
                        // Reads the id saved under "user_id" in Storage at the moment of the tap.
                        wrapper.setUserid(storage.getValue("user_id"));
                        wrapper.setUniqueCode(enterCodeEditText.getText().toString());

                        network.validateChatCode(wrapper, new RequestCallback<ValidateChatRoomResponse>() {
                            @Override
                            public void onSuccess(ValidateChatRoomResponse response) {
                                // A response whose isValid is false means a rejected code, not a
                                // network fault, so it gets its own Toast instead of the
                                // connection message.
                                if (response.isValid()) {
                                    success(response);
                                } else {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            Toast.makeText(getContext(),"Invalid Chat Code",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                // The message passed in is dropped, and the user sees the
                                // connection label string instead.
                                failure(context.getResources().getString(R.string.label_connection));
                            }
                        });
                    }
                }  catch (Exception e){
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Runs on the UI thread because it starts an activity and dismisses dialogs. The chat screen
     * finds the channel through the "channel_url" extra, and this dialog closes only after the
     * launch has been requested.
     */
    private void success(final ValidateChatRoomResponse response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Intent intent = new Intent(getContext(), CompanyOpenChatActivity.class);
                intent.putExtra("channel_url", channel.getUrl());
                getContext().startActivity(intent);
                CompanyChatDialog.this.dismiss();
            }
        });
    }

    /**
     * Shows the given text as a short Toast on the UI thread and leaves the dialog open.
     */
    private void failure(final String response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
