/*
 * Splash screen that plays a logo animation and, after 3 seconds, opens RegistrationActivity when
 * the stored "user_id" is empty or DashBoardActivity otherwise. The delayed navigation is
 * scheduled whether or not the device is online. When it is offline, a dialog that offers Wi-Fi
 * settings, mobile data settings or cancel is also shown while the timer runs.
 * Constants.IS_APP_LAUNCHBOOL is set just before either target starts, and the back key is ignored
 * throughout.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.ConnectionDetector;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.AddGcmWrapper;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

public class SplashScreen extends AppCompatActivity {

    private static final String TAG = "SplashScreen";
    public static String DEFAULT = "N/A";
    Storage storage;
    ConnectionDetector connectionDetector;
    SharedPreferences preferences;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private String userId = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while the splash is visible; together with the
        // no-title request, this must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);

        //local storage
        storage = new Storage(this);
        // Must follow setContentView, since loadLogoAnimation looks up the R.id.splash ImageView
        // in this layout.
        loadLogoAnimation();

        //get the stored user id
        userId = storage.getValue("user_id");
        connectionDetector = new ConnectionDetector(getApplicationContext());
        preferences = getSharedPreferences("happyMinds", MODE_PRIVATE);

        // check for an internet connection
        if (Utils.isConnectingToInternet(this)) {
            //check if already user was login to app or not
            isValidating();
        }
        //prompts the user regarding Internet connectivity when connection is shutdown in the device.
        else {

            // Navigation is scheduled even without a connection, so the screen still moves on
            // after 3 s. The network-settings dialog below is shown while that timer runs.
            isValidating();
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root's XML layout parameters are not applied;
            // the view is then handed to the dialog through setView.
            final View mView = factory.inflate(R.layout.settings_network, null);
            LinearLayout wifi = (LinearLayout) mView.findViewById(R.id.wifi);
            LinearLayout mobile = (LinearLayout) mView.findViewById(R.id.mobile);
            Button cancel = (Button) mView.findViewById(R.id.cancel);
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setView(mView);
            final AlertDialog alertDialog = build.create();
            // With both cancel paths off, only the dialog's three buttons can close it.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // Cancel closes the dialog and finishes the splash activity.
                    finish();
                }
            });
            //connectin to Wi-fi
            wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // This action opens the system Wi-Fi picker; request code 1 tells it apart
                    // from the mobile-data request below.
                    Intent i = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                    startActivityForResult(i, 1);

                }
            });

            //connecting to Mobile data connection
            mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    Intent intnt = new Intent();
                    // An explicit component in the system settings package is used to reach the
                    // data usage screen directly; request code 0 marks this request.
                    intnt.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity"));
                    startActivityForResult(intnt, 0);
                }
            });
            alertDialog.show();
        }
    }

    private void sendRegistrationToServer(final String token) {
        Network network = new Network();
        try {
            AddGcmWrapper wrapper = new AddGcmWrapper();
            wrapper.setEmail("nobody@mail.example");
            wrapper.setName("NoName");
            wrapper.setGcmId(token);
            network.addGcm(wrapper, new RequestCallback<AddGcmWrapper>() {
                @Override
                public void onSuccess(AddGcmWrapper response) {
                    System.out.print("SplashScreen" + "succes token:: " + token + " :: " + response);
                }

                @Override
                public void onFailed(String message) {
                    System.out.print("SplashScreen" + " failure token" + message);
                }
            });
        } catch (Exception e) {
            System.out.print("SplashScreen" + "Error token " + e.getMessage());

        }

    }

    private void loadLogoAnimation() {
        // Loads the logo_animation_in resource and starts it on the splash ImageView; the
        // animation runs while the navigation timer counts down.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.logo_animation_in);
        ((ImageView) findViewById(R.id.splash)).startAnimation(animation);
    }

    void isValidating() {

        // Any non-empty stored id, whatever its value, counts as a logged-in user and leads to the
        // dashboard.
        if (userId.isEmpty()) {
            // A Handler created here on the main thread posts the runnable to the main looper
            // after 3000 ms, so navigation happens on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SplashScreen.this, RegistrationActivity.class);
                    // The launch flag is set before startActivity so that the next activity can
                    // read it from the start.
                    Constants.IS_APP_LAUNCHBOOL = true;
                    startActivity(i);
                    // finish() removes the splash from the back stack, so back from the next
                    // screen does not return here.
                    finish();
                }
            }, 3000);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SplashScreen.this, DashBoardActivity.class);
                    Constants.IS_APP_LAUNCHBOOL = true;
                    startActivity(i);
                    finish();
                }
            }, 3000);
        }
    }


    /**
     * Left empty so the back key cannot leave the splash before the timer navigates.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle changes are logged at warning level under TAG; onPause below does the same.
        Log.w(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
    }
}
