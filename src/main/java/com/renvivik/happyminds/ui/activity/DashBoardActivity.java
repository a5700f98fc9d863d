/*
 * Shows the home grid of nine tiles and, when the app starts, checks the server for a newer
 * version and registers the device's push token. onCreate builds the grid from three parallel
 * arrays indexed by tile position. A tap starts MainActivity with that tile's string resource id
 * as the "fragment_id" extra and then closes this screen. When Constants.IS_APP_LAUNCHBOOL is set,
 * checkForUpdate asks the server, and onSuccessResponse decides on the UI thread whether to show
 * an update or unavailability dialog. registerFCM sends a cached or fresh token with the stored
 * email and name until success() sets the "is_fcm_registered" flag.
 */
package com.renvivik.happyminds.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.AddGcmWrapper;
import com.renvivik.happyminds.network.json.ForceUpdateResponse;
import com.renvivik.happyminds.ui.adapter.DashBoardGridViewAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Constants;

public class DashBoardActivity extends AppCompatActivity
{
    DashBoardGridViewAdapter mDashBoardGridViewAdapter;
    GridView mGridView;

    private final Network network = new Network();
    private Storage storage;
    private static final String TAG = "DashBoardActivity";

    /**
     * Tile captions; the embedded newlines split a label over two lines in its cell. Entry i here
     * goes with entry i in gridViewImageId and menuIds_name, so all three arrays must keep the
     * same length and order.
     */
    private String[] gridViewString = {
            "Available\n  Jobs",
            "Notifications",
            "  Video\nResumes",
            "Chats",
            "Forums",
            "Success\n Stories",
            "My Account",
            "Referal\nBonus",
            "Contact Us"
            
    };
    private int[] gridViewImageId = {
            R.drawable.dashboard_jobs,
            R.drawable.dashboard_notification_icon,
            R.drawable.dashboard_videoresume,
            R.drawable.dashboard_chats,
            R.drawable.dashboard_forum,
            R.drawable.dashboard_success_stories,
            R.drawable.dashboard_myaccount,
            R.drawable.dashboard_referal_bonus,
            R.drawable.dashboard_info_white
    };
    /**
     * String resource ids handed to MainActivity as the fragment to open. The click handler
     * indexes this array by grid position, so a tile added to the captions without a matching
     * entry here throws inside the handler's catch and does nothing.
     */
    private int[] menuIds_name={
            R.string.label_jobs_drawer,
            R.string.label_notification,
            R.string.label_video_resumes_drawer,
            R.string.label_chat_drawer,
            R.string.label_forum_drawer,
            R.string.label_succes_stories_drawer,
            R.string.label_myaccount_drawer,
            R.string.label_refereal_bonus_drawer,
            R.string.label_info
    };

    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call stays ahead of
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.dashboard_layout);

        storage = new Storage(this);

        bundle = getIntent().getExtras();

        // The check runs only while this static flag is true. Choosing "remind me" in the update
        // dialog clears it, so later creations of this activity in the same process skip the
        // request.
        if (Constants.IS_APP_LAUNCHBOOL)
        {
            checkForUpdate();
        }

        registerFCM();

        mDashBoardGridViewAdapter = new DashBoardGridViewAdapter(DashBoardActivity.this, gridViewString, gridViewImageId);
        mGridView = (GridView) findViewById(R.id.grid_view_image_text);
        mGridView.setAdapter(mDashBoardGridViewAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                try
                {
                    // The last tile carries label_info in the array, but MainActivity is sent
                    // label_contact_us_drawer instead. For example, position 8 opens the contact
                    // fragment, while position 0 passes label_jobs_drawer through unchanged.
                    if (menuIds_name[position]==R.string.label_info)
                    {
                        Intent mIntent = new Intent(DashBoardActivity.this, MainActivity.class);
                        mIntent.putExtra("fragment_id",R.string.label_contact_us_drawer);
                        startActivity(mIntent);
                        // The dashboard closes as soon as a tile opens MainActivity, which is why
                        // onSuccessResponse checks isFinishing before it shows a dialog.
                        finish();
                    }
                    else
                    {
                        Intent mIntent = new Intent(DashBoardActivity.this, MainActivity.class);
                        mIntent.putExtra("fragment_id",menuIds_name[position]);
                        startActivity(mIntent);
                        finish();
                    }
                }
                catch (Exception e){}
            }
        });
    }

    /**
     * Back asks for confirmation through the shared dialog factory. Only the confirm button
     * finishes the activity, so pressing back alone never closes it.
     */
    private void dialogOnExit()
    {
        DialogFactory.showAConfirDialog(DashBoardActivity.this, getResources().getString(R.string.label_exit), 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        dialogOnExit();
    }

    private void checkForUpdate()
    {
        // A failure shows nothing and leaves the launch flag set, so the check is made again the
        // next time this activity is created.
        network.forceUpdate(new RequestCallback<ForceUpdateResponse>()
        {
            @Override
            public void onSuccess(ForceUpdateResponse response)
            {
                onSuccessResponse(response);
            }
            @Override
            public void onFailed(String message)
            {

            }
        });
    }

    private void onSuccessResponse(final ForceUpdateResponse response)
    {
        // The network callback may arrive off the main thread, so the dialog decision is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                //Here the updated version code mentioned
                String versionCode="2.1.1";

                // Any difference in the version text counts, not only a higher version. For
                // example "2.1.0" or "2.1.10" both prompt, while "2.1.1" in any letter case does
                // not.
                // A tile tapped before the answer came has closed this screen; no dialog then.
                if (!isFinishing() && !versionCode.equalsIgnoreCase(response.getUpdateResponse().getVersion())) {

                    // When the server reports the app as unavailable, an untitled dialog with only
                    // the English message and no buttons appears. Because setCancelable(false) is
                    // set, back cannot close it either.
                    if (!response.getUpdateResponse().isAppAvailability())
                    {
                        String msg=response.getUpdateResponse().getMessageEn();
                        displayAlertDialog(response.getUpdateResponse().isAppAvailability(),true,"",msg,"");
                    }
                    else
                    {
                        // Otherwise the title and message come from the English texts, and
                        // isForceUpdate decides whether a remind-me button is added.
                        String title=response.getUpdateResponse().getEnglishTitles().getTitle();
                        String msg=response.getUpdateResponse().getEnglishTitles().getMessage();

                        //Here add the package name of app
                        String url="https://play.google.com/store/apps/details?id=com.renvivik.happyminds";

                        displayAlertDialog(true,response.getUpdateResponse().isForceUpdate(),title,msg,url);
                    }
                }
            }
        });

    }

    /**
     * Builds a non-cancelable dialog. With appAvailability true it gets an Update button, plus a
     * remind-me button when forceUpdate is false. With appAvailability false it has no buttons at
     * all.
     */
    private void displayAlertDialog(Boolean appAvailability,Boolean forceUpdate,String title,String message,final String url)
    {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        if (appAvailability) {

            alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The market: scheme opens the store app. When no activity can handle it,
                        // the ActivityNotFoundException branch opens the web page of the same
                        // listing instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // After the store opens, a new dialog from the same builder is shown, so the
                    // prompt is there again when the user comes back. With force update there is
                    // no second button, so the prompt keeps reappearing.
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
            if (!forceUpdate) {
                alertDialogBuilder.setNegativeButton(getResources().getString(R.string.label_remindme), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the static launch flag stops checkForUpdate on later creations
                        // of this activity. Tapping the button also dismisses the dialog, which is
                        // the default for AlertDialog buttons.
                        Constants.IS_APP_LAUNCHBOOL = false;
                    }
                });
            }
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void registerFCM()
    {
        String refreshedToken;
        try
        {
            // An empty stored token means none is cached, so Firebase is asked for one. If
            // anything in the try throws, the stored value is read again and used even if it is
            // empty.
            if(storage.getValue("gcm_token_id").isEmpty())
            {
                refreshedToken = FirebaseInstanceId.getInstance().getToken();
            }
            else
            {
                refreshedToken= storage.getValue("gcm_token_id");
            }
        }
        catch (Exception e)
        {
            refreshedToken= storage.getValue("gcm_token_id");
        }
        // The token is sent only while the flag is unset. Only success() sets it, so a failed send
        // is tried again on the next creation.
        if (!storage.getBooleanValue("is_fcm_registered"))
        {
            sendRegistrationToServer(refreshedToken, storage.getValue("user_emailId"), storage.getValue("username"));
        }
    }

    private void sendRegistrationToServer(final String token, String emailId, final String username)
    {
        Network network = new Network();
        try
        {
            AddGcmWrapper wrapper = new AddGcmWrapper();
            wrapper.setEmail(emailId);
            wrapper.setName(username);
            wrapper.setGcmId(token);
            Log.e(TAG,"GCM id obtained");
            network.addGcm(wrapper, new RequestCallback<AddGcmWrapper>()
            {
                @Override
                public void onSuccess(final AddGcmWrapper response) {
                    try
                    {
                        Log.e(TAG,"GCM token registered");
                        // The server accepted the token; success records that on the UI thread.
                        success(token, response);
                    }
                    catch (Exception e) {}
                }

                @Override
                public void onFailed(String message)
                {
                    System.out.print("DashBoardActivity failure token"+message);
                }
            });
        }
        catch (Exception e )
        {
            System.out.print("DashBoardActivityError token "+e.getMessage());
        }
    }
    private void success(final String token, final AddGcmWrapper response)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // This stored flag is what makes registerFCM skip sending on later launches.
                storage.saveSecureBoolean("is_fcm_registered", true);
                System.out.print("DashBoardActivitysucces token:: "+response.getMessage());
            }
        });
    }
}
