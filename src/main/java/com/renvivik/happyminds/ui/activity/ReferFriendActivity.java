/*
 * Lists friends to refer for the job received in the "jobDetails" extra and sends one referral per
 * friend to the server. Friends are added or changed in AddFriendActivity, which is handed this
 * activity's own list through the Singleton. On return the adapter redraws that same list. Sending
 * is a chain: each accepted response increments count, and onSuccessStatus starts the call for the
 * next index. When count equals the size captured at the start, the server's result is shown, and
 * confirming it clears the list and closes the screen.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.FriendBean;
import com.renvivik.happyminds.data.JobsListBean;
import com.renvivik.happyminds.data.Singleton;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.ConnectionDetector;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ReferWraper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.ui.adapter.FriendListAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.listener.OnCustomItemSelectListener;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReferFriendActivity extends AppCompatActivity implements OnCustomItemSelectListener {

    private static final String TAG = "ReferFriendActivity";

    @Bind(R.id.add_friend_layout)
    protected LinearLayout                      addFriendLayout     = null;
    @Bind(R.id.header_text)
    protected TextView                          headerText          = null;
    @Bind(R.id.friends_list_view)
    protected ListView                          friendsListView     = null;
    @Bind(R.id.send_button)
    protected Button                            sendButton          = null;

    /**
     * Launch extras, which must hold "jobDetails"; onReferButtonClicked reads the job from them
     * again.
     */
    private   Bundle                            extras              = null;
    /**
     * Job whose fields are copied into every referral request.
     */
    private   JobsListBean                      bean                = null;
    private   FriendBean                        friendBean          = null;
    private   ProgressDialog                    progressDialog      = null;
    private   Storage                           storage             = null;
    private   ConnectionDetector                mConnectionDetector = null;
    private   Network                           network = new Network();
    /**
     * The adapter, the Singleton and AddFriendActivity all work on this one list object, so its
     * contents and order decide who gets referred.
     */
    public    ArrayList<FriendBean>             friendsList         = new ArrayList<FriendBean>();
    private   FriendListAdapter                 friendListAdapter   = null;

    /**
     * Number of friends already sent in the current run, which is also the index of the next
     * friend to send.
     */
    private   int count=0;
    /**
     * List size captured when sending starts; the chain stops once count reaches it.
     */
    private   int countarrysize=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_refer_friend);
        // Runs after setContentView so the generated binder can find the views and attach the
        // click handlers.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this, R.style.My_Dialog);

        storage = new Storage(this);
        mConnectionDetector = new ConnectionDetector(this);
        extras = getIntent().getExtras();
        bean = (JobsListBean) extras.get("jobDetails");

        headerText.setText(R.string.label_refer_a_friend);

        // The activity is passed as the item-select listener, whose onItemClick below opens the
        // removal prompt.
        friendListAdapter = new FriendListAdapter(this, friendsList, this);
        friendsListView.setAdapter(friendListAdapter);
        friendListAdapter.notifyDataSetChanged();

        // The list is still empty here, so the send button starts hidden.
        if (friendsList.size() > 0) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
        friendsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field receives this same list reference, not a copy. AddFriendActivity is
                // opened with "add" 1 and the tapped row's position, while the add-friend button
                // sends 2 and the job.
                Singleton.getInstance().friendBeanArrayList = friendsList;
                Intent intent = new Intent(ReferFriendActivity.this, AddFriendActivity.class);
                intent.putExtra("add", 1);
                intent.putExtra("position", position);
                startActivityForResult(intent, Constants.ADD_FRIEND);
            }
        });
    }

    @OnClick(R.id.backbutton_arrow_img)
    protected void onBackClicked(){
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch down outside the focused EditText's global visible rectangle, focus is
        // cleared and the keyboard hidden. The event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @OnClick(R.id.add_friend_layout)
    protected void onReferButtonClicked(){
        Singleton.getInstance().friendBeanArrayList = friendsList;
        Intent intent = new Intent(this, AddFriendActivity.class);
        intent.putExtra("jobDetails", (JobsListBean) extras.get("jobDetails"));
        intent.putExtra("add", 2);
        startActivityForResult(intent, Constants.ADD_FRIEND);
    }

    @Override
    public void onItemClick(int position) {
        confirmDialog(position);
    }

    @OnClick(R.id.send_button)
    protected void onSendButtonClicked(){
        // count is not reset when a send fails, so pressing send again resumes at the friend that
        // failed rather than at the first one; with every listed friend sent there is none to send.
        if (Utils.isConnectingToInternet(ReferFriendActivity.this)) {
            // Example: with 3 friends and count 0, sending starts at index 0. With an empty list,
            // or count already equal to the size, only the add-a-friend toast appears.
            if(friendsList.size()>count){
                progressDialog.show();
                countarrysize = friendsList.size();
                // Only the first request starts here; each later one is started from
                // onSuccessStatus.
                serviceCall(count);
            }else{
                Toast.makeText(getApplicationContext(), R.string.label_add_atleast_onefriend, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.label_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.ADD_FRIEND) {
            if (data != null) {
                // The returned data's contents are not read. The adapter simply redraws
                // friendsList, and the send button follows whether it is empty.
                friendListAdapter.notifyDataSetChanged();
                if (friendsList.size() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * on response success
     */
    private         int                        onSuccessStatus(final ResponseResult response, int count) {
        // Posted to the UI thread because it touches the progress dialog and may start the next
        // request. The decision uses the field count, which the caller has already incremented.
        // Example with 3 friends: after the first success count is 1, so the message reads "1 of
        // 3" and serviceCall(1) runs. After the third, count is 3, so the dialog closes and the
        // server's result is shown.
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (ReferFriendActivity.this.count==ReferFriendActivity.this.countarrysize){
                    progressDialog.dismiss();
                    dialog(response.getResult());
                }else{
                    // Shows the number sent first and the total second, e.g. "1 of 3".
                    progressDialog.setMessage(getResources().getString(R.string.label_loading)+" "+ReferFriendActivity.this.count+" of "+countarrysize);
                    serviceCall(ReferFriendActivity.this.count);
                }
            }
        });

        return 0;
    }

    /**
     * Stops the chain by closing the progress dialog without starting another call; count is left
     * unchanged.
     */
    private void                            onFailure(final String message) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds one referral from the friend at index and the job bean and sends it through
     * network.refer. index must be below friendsList.size(). Each request stamps the moment it is
     * built.
     */
    private         int                        serviceCall(int index){
        // The pattern has no zone, so the time is written in the device's default zone.
        // Locale.ENGLISH keeps the digits ASCII on any device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        System.out.println(sdf.format(date));
        // Uses count, the number sent so far, so the first call shows "0 of 3" for three friends.
        progressDialog.setMessage(getResources().getString(R.string.label_loading)+" "+count+" of "+countarrysize);
        ReferWraper wraper = new ReferWraper();
        wraper.setEmail(friendsList.get(index).getPersonEmail());
        wraper.setJobId(bean.getJobId());
        wraper.setJobIdd(bean.getJobId());
        // The referring user's id comes from Storage under "user_id".
        wraper.setUserID(storage.getValue("user_id"));
        wraper.setName(friendsList.get(index).getPersonName());
        wraper.setPhone(friendsList.get(index).getPersonMobile());
        wraper.setExperience(bean.getExperience());
        wraper.setStatus(bean.getStatus());
        wraper.setAmount(bean.getReferralAmount());
        wraper.setClient(bean.getClient());
        wraper.setJobLocation(bean.getLocation());
        wraper.setJobtitle(bean.getJobTitle());

        wraper.setReferredDate(sdf.format(date));

        network.refer(wraper, new RequestCallback<ResponseResult>() {
            @Override
            public void onSuccess(ResponseResult response) {
                // A response counts as accepted only when its result text equals the
                // refral_inserted_succes string, ignoring case. Any other text is reported as
                // label_failed.
                if (response.getResult().equalsIgnoreCase(getResources().getString(R.string.refral_inserted_succes))) {
                    // count advances only for an accepted response, before onSuccessStatus decides
                    // whether to continue.
                    count = count + 1;
                    onSuccessStatus(response,ReferFriendActivity.this.count);
                } else {
                    onFailure(getResources().getString(R.string.label_failed));
                }
            }

            @Override
            public void onFailed(String message) {
                onFailure(message);
            }
        });
        return 0;
    }

    private void                            dialog(String message){
        // Confirming the result resets count to 0 and empties the list object also handed to the
        // Singleton before closing the screen.
        DialogFactory.showAConfirmationDialog(ReferFriendActivity.this, message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                count=0;
                friendsList.clear();
                friendListAdapter.notifyDataSetChanged();
                finish();
            }
        });
    }

    private void                            confirmDialog(final int pos){
        // Shows the label_confirm prompt; the friend is removed only if the listener passed here
        // is invoked.
        DialogFactory.showAConfirDialog(ReferFriendActivity.this, getResources().getString(R.string.label_confirm), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // pos comes from the adapter's item callback and must still be a valid index when
                // the dialog is confirmed. Removing a friend already sent moves the next one to
                // send down by one, and count with it.
                friendsList.remove(pos);
                // Example: with count 2, removing position 0 makes count 1, so the next send
                // starts at what was the third friend.
                if (pos < count) count--;
                friendListAdapter.notifyDataSetChanged();
                // The send button is hidden once the last friend is removed.
                if (friendsList.size() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }
        });

    }
}
