/*
 * Login screen offering email and password sign-in, Google and Facebook sign-in, guest entry, and
 * navigation to sign-up and password recovery. onCreate must run first: it binds the views and
 * creates the Storage, progress dialog, Facebook callback manager and Google API client. It also
 * caches the Wi-Fi IP and a Firebase token that later requests send. Email login goes through
 * validate and Network.loginDetails, whose callbacks hop to the UI thread in onSuccesLogin or
 * onFailure. Google and Facebook results both return through onActivityResult, are turned into a
 * SignUpWrapper, and share socialNetworkCall and onSuccesSocilaNetworkResponse. A successful login
 * stores the user's details in Storage, clears Utils.GUEST_LOGIN and replaces this screen with the
 * dashboard.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.LoginResponse;
import com.renvivik.happyminds.network.json.SignUpResponse;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.util.FormValidator;
import com.renvivik.happyminds.util.Helper;
import com.renvivik.happyminds.util.Utils;

import java.util.Arrays;

import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built with enableAutoManage, so the client connects and disconnects with this activity's
     * lifecycle; handleSignInResult signs out through it after each Google login.
     */
    GoogleApiClient mGoogleApiClient;
    private static final String TAG = "Login";
    /**
     * Lets onActivityResult pick out the Google sign-in result; every other request code is passed
     * to the Facebook callbackManager.
     */
    private static final int RC_SIGN_IN = 1;
    private Storage storage;
    /**
     * Dotted IPv4 text of the Wi-Fi address, read once in onCreate and sent with every email
     * login; with no Wi-Fi connection the address is 0, which formats as 0.0.0.0.
     */
    private String ipAdress;
    ProgressDialog progressDialog;
    /**
     * Carries Facebook login results from onActivityResult to the callback that signInFaceook
     * registers.
     */
    CallbackManager callbackManager;
    private final Network network = new Network();
    @Bind(R.id.input_layout_login)
    TextInputLayout usernameLayout;
    @Bind(R.id.input_layout_password)
    TextInputLayout passwordLayout;
    @Bind(R.id.input_login)
    EditText usernameEditText;
    @Bind(R.id.input_password)
    EditText passwordEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        // The Facebook SDK has to be initialised before the CallbackManager is created and before
        // LoginManager is used.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();

        setContentView(R.layout.activity_registration);
        // Runs RegistrationActivity$$ViewBinder.bind, so the @Bind fields and click handlers exist
        // only after setContentView has inflated the layout.
        ButterKnife.bind(this);
        storage = new Storage(this);
        WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
        ipAdress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        progressDialog = new ProgressDialog(RegistrationActivity.this, R.style.My_Dialog);
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

// Build a GoogleApiClient with access to the Google Sign-In API and the
// options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Replaces the CallbackManager created above; this later instance is the one that
        // signInFaceook registers with and onActivityResult feeds.
        callbackManager = CallbackManager.Factory.create();
        // Fetches a Firebase token only when none is stored yet. Any exception is caught so the
        // screen still opens, and later requests then send whatever Storage returns for the key.
        if (storage.getValue("gcm_token_id").isEmpty()) {
            try {
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                storage.saveSecure("gcm_token_id", refreshedToken);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Validates first, so both fields show their errors. Only with connectivity does it show the
     * progress dialog and post the trimmed email and password with the cached IP and token.
     * Without connectivity a dialog shows the connection message and nothing is sent.
     */
    @OnClick(R.id.btn_signin)
    public void onClickLoginButton(){
        Helper.hideKeyboard(RegistrationActivity.this);
        if (validate()) {
            if (Utils.isConnectingToInternet(RegistrationActivity.this)) {
                progressDialog.show();
                progressDialog.setMessage(getResources().getString(R.string.label_loading));
                network.loginDetails(usernameEditText.getText().toString().trim(),
                        passwordEditText.getText().toString().trim(), ipAdress,
                        storage.getValue("gcm_token_id"), new RequestCallback<LoginResponse>() {
                            @Override
                            public void onSuccess(LoginResponse response) {
                                // onSuccesLogin dismisses the progress dialog itself, so only the
                                // failure branch has to hide it.
                                onSuccesLogin(response);

                            }

                            @Override
                            public void onFailed(String message) {
                                hideProgressDialog();
                                onFailure(message);

                            }
                        });
            } else {
                dialog(getResources().getString(R.string.label_connection));

            }
        }
    }


    /**
     * Requires connectivity before opening sign-up; finish removes this screen, so back from
     * sign-up does not return here.
     */
    @OnClick(R.id.btn_signup)
    public void onClickSignUpButton(){
        if (Utils.isConnectingToInternet(RegistrationActivity.this)) {
            Intent i=new Intent(RegistrationActivity.this, SignUpActivity.class);
            startActivity(i);
            finish();

        } else {
            dialog(getResources().getString(R.string.label_connection));

        }


    }

    /**
     * Opens password recovery without a connectivity check and closes this screen.
     */
    @OnClick(R.id.btn_forgetpassword)
    public void onClickForGotPwdButton(){
        Intent i=new Intent(RegistrationActivity.this, ForgotPasswordActivity.class);
        startActivity(i);
        finish();

    }

    @OnClick(R.id.btn_guest)
    public void onClickSignINGuestButton(){
        Intent i=new Intent(RegistrationActivity.this, MainActivity.class);
        // Sets the shared static guest flag before MainActivity starts; both login success paths
        // set it back to false.
        Utils.GUEST_LOGIN=true;
        startActivity(i);
        finish();

    }

    @OnClick(R.id.facebook_layout)
    public void onClickFacebookButton(){

        if (Utils.isConnectingToInternet(RegistrationActivity.this)) {
            signInFaceook();
        } else {
            dialog(getResources().getString(R.string.label_connection));

        }

    }


    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.google_layout)
    public void onClickGoogleButton(){
        if (Utils.isConnectingToInternet(RegistrationActivity.this)) {

            // The result comes back through onActivityResult under RC_SIGN_IN and is handled in
            // handleSignInResult.
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {

            dialog(getResources().getString(R.string.label_connection));

        }

    }
    /**
     * Both validators run before their results are combined, so each field shows its own error at
     * once; with the checks inside the && the password check would be skipped after a bad email.
     */
    private boolean validate() {

        boolean email = FormValidator.validateEmail(usernameEditText, R.string.label_err_msg_email
                , usernameLayout);
        boolean password = FormValidator.notEmptyEditText(passwordEditText, R.string.label_err_msg_password,
                passwordLayout);
        return email && password;
    }


    /**
     * Posts to the UI thread so network callbacks can call it from any thread; hide keeps the
     * dialog instance for reuse by the next request.
     */
    private void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.hide();
            }
        });
    }
    /**
     * Shows the message exactly as received in a long toast, from any thread; the network, Google
     * and Facebook failure paths all report through it.
     */
    private void onFailure(final String rep) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), rep, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The message text, compared case-insensitively, picks the branch. "User Not registered" and
     * "Invalid Password" each get their own toast, and any other text gets the invalid-details
     * toast. On "Success" the profile is stored only when the user id parses above 1: id "5"
     * stores it and opens the dashboard, while "1" or "0" shows invalid details. A non-numeric id
     * or a null message throws, and the catch shows the same toast.
     */
    private void onSuccesLogin(final LoginResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                try {
                    if (response.getMessage().equalsIgnoreCase("User Not registered")) {
                        Toast.makeText(getApplicationContext(),R.string.label_err_msg_email_invalid , Toast.LENGTH_LONG).show();
                    } else if (response.getMessage().equalsIgnoreCase("Invalid Password")) {
                        Toast.makeText(getApplicationContext(), R.string.label_err_msg_password_invailid, Toast.LENGTH_LONG).show();
                    } else if (response.getMessage().equalsIgnoreCase("Success")) {
                        if(Integer.parseInt(response.getUserId())>1) {
                            storage.saveSecure("user_emailId", response.getUsername());
                            storage.saveSecure("username", response.getUsername());
                            storage.saveSecure("first_name", response.getFirstName());
                            storage.saveSecure("last_name", response.getLastName());
                            storage.saveSecure("user_id", response.getUserId());
                            storage.saveSecure("job_Roll", response.getRoleName());
                            storage.saveSecure("gcmId",response.getGcm_regid());
                            storage.saveSecureBoolean("isValidGcm", response.isvalidgcmid());
                            storage.saveSecure("registraton", response.getRegistrationThrough());
                            // Stores the password as typed, while onClickLoginButton sent the
                            // trimmed text.
                            storage.saveSecure("password", passwordEditText.getText().toString());
                            storage.saveSecure("_password", response.getPassword());
                            storage.saveSecure("password_salt", response.getPasswordSalt());
                            // Reset on every successful login, so FCM registration is marked as
                            // not yet done for this user.
                            storage.saveSecureBoolean("is_fcm_registered",false);
                            Utils.GUEST_LOGIN=false;
                            intentCall();
                        }else {
                            Toast.makeText(getApplicationContext(),R.string.label_err_msg_invalid_details , Toast.LENGTH_LONG).show();
                        }

                    }else{
                        Toast.makeText(getApplicationContext(), R.string.label_err_msg_invalid_details, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.label_err_msg_invalid_details, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The message is compared with two success strings from resources, and only a non-null user id
     * stores the profile and opens the dashboard. The social-network-registered message gets its
     * own toast, and any other message shows nothing. A null message shows the email-exists toast.
     */
    private void onSuccesSocilaNetworkResponse(final SignUpResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(response.getMessage()!=null){
                    if(response.getMessage().equalsIgnoreCase(getResources().getString(R.string.label_email_registered_success))||
                            response.getMessage().equalsIgnoreCase(getResources().getString(R.string.label_email_reg_updated_record))){
                        if(response.getUserid()!=null) {
                        Toast.makeText(getApplicationContext(), R.string.label_registration_success, Toast.LENGTH_LONG).show();
                        storage.saveSecure("first_name", response.getFirstName());
                        storage.saveSecure("last_name", response.getLastName());
                        storage.saveSecure("user_emailId", response.getRegisterEmail());
                        storage.saveSecure("gcmId", response.getGcmRegid());
                        storage.saveSecure("job_Roll", response.getRoleName());
                        storage.saveSecure("user_id", response.getUserid());
                        storage.saveSecure("jtrackId", response.getTrackId());
                        storage.saveSecureBoolean("isValidGcm", response.isvalidgcm());
                        storage.saveSecureBoolean("is_fcm_registered",false);
                        Log.d(TAG, response.getRegisterEmail());
                        Log.d(TAG, response.getUserid());
                        Utils.GUEST_LOGIN=false;
                        intentCall();
                    }else{
                        Toast.makeText(getApplicationContext(), "Something went wrong, Please try again later!", Toast.LENGTH_LONG).show();
                    }
                    }else {
                        if(response.getMessage().equalsIgnoreCase(getResources().getString(R.string.label_registered_email_id_sn))){
                            Toast.makeText(getApplicationContext(), R.string.label_registered_email_id_sn, Toast.LENGTH_LONG).show();

                        }
                    }
                    } else {
                    Toast.makeText(getApplicationContext(),R.string.label_err_msg_email_exits , Toast.LENGTH_LONG).show();

                }
                // Reached after every branch, so the dialog closes even after intentCall has
                // started the dashboard.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Required by enableAutoManage; connection failures are not acted on.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * finish drops this screen, so back from the dashboard does not return to login.
     */
    private void intentCall() {
        Intent i = new Intent(RegistrationActivity.this, DashBoardActivity.class);
        startActivity(i);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // Any exception while reading or handling the Google result is caught and ignored, so
            // no toast is shown for it.
            try{
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
            }catch (Exception e){}
        } else {
            // Hands Facebook login results to the callback registered in signInFaceook.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The first name falls back to the display name when the given name is the literal text "null"
     * or when reading it throws, for example when it is null. The wrapper is tagged "gmail" and
     * carries the stored Firebase token. A failed result shows the Google error toast, and any
     * exception in this method is caught and ignored.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        try{
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            SignUpWrapper mWrapper = new SignUpWrapper();
            try {
                if (acct.getGivenName().equalsIgnoreCase("null")) {
                    mWrapper.setFirstName(acct.getDisplayName());
                } else {
                    mWrapper.setFirstName(acct.getGivenName());
                }
            }catch (Exception e){
                mWrapper.setFirstName(acct.getDisplayName());
            }
            mWrapper.setLastName(acct.getFamilyName());
            mWrapper.setEmail(acct.getEmail());
            mWrapper.setClientName("gmail");
            mWrapper.setGcmRegid(storage.getValue("gcm_token_id"));
            Log.d(TAG, String.valueOf(acct.getDisplayName()));
            Log.d(TAG, acct.getEmail());
            socialNetworkCall(mWrapper);
            // Signs out and reconnects only when the client is connected, so the next Google tap
            // begins a fresh sign-in.
            if (mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                mGoogleApiClient.disconnect();
                mGoogleApiClient.connect();
            }
        } else {
            onFailure(getResources().getString(R.string.label_err_msg_google));
        }
        }catch (Exception e){}
    }


    /**
     * Starts the login and then registers the callback on the shared callbackManager; this order
     * still works because the result only arrives later through onActivityResult. A new callback
     * is registered on every tap. On success, a Graph "me" request fetches the profile, which is
     * sent through socialNetworkCall tagged "facebook". Cancel and error both show the Facebook
     * error toast.
     */
    private void signInFaceook() {

        LoginManager.getInstance().logInWithReadPermissions(
                RegistrationActivity.this,
                Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        System.out.println("Success");
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject json, GraphResponse response) {
                                        if (response.getError() != null) {
                                            System.out.println("ERROR");
                                            onFailure(getResources().getString(R.string.label_err_msg_facebook));
                                        } else {
                                            System.out.println("Success");
                                            try {
                                                String jsonresult = String.valueOf(json);
                                                System.out.println("JSON Result" + jsonresult);
                                                SignUpWrapper mWrapper = new SignUpWrapper();
                                                // getString throws JSONException when a field is
                                                // absent, such as email when that permission was
                                                // declined, and the catch shows the Facebook error
                                                // toast.
                                                mWrapper.setFirstName(json.getString("first_name"));
                                                mWrapper.setLastName(json.getString("last_name"));
                                                mWrapper.setEmail(json.getString("email"));
                                                mWrapper.setClientName("facebook");
                                                mWrapper.setGcmRegid(storage.getValue("gcm_token_id"));
                                                socialNetworkCall(mWrapper);
                                                // Logs out of Facebook once the profile has been
                                                // handed on, so the next tap starts a new login.
                                                LoginManager.getInstance().logOut();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                onFailure(getResources().getString(R.string.label_err_msg_facebook));
                                            }

                                        }
                                    }

                                });
                        Bundle parameters = new Bundle();
                        // Limits the Graph response to these fields, which include the three that
                        // are read above.
                        parameters.putString("fields", "id,name,email,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "On cancel");
                        onFailure(getResources().getString(R.string.label_err_msg_facebook));

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(TAG, error.toString());
                        onFailure(getResources().getString(R.string.label_err_msg_facebook));
                    }
                });
    }
    /**
     * Makes the progress dialog non-cancelable so it stays up while the request runs. The success
     * path dismisses it in onSuccesSocilaNetworkResponse, and the failure path hides it before the
     * toast.
     */
    private void socialNetworkCall(SignUpWrapper wrapper){
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.label_loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        network.socilaNetwork(wrapper, new RequestCallback<SignUpResponse>() {
            @Override
            public void onSuccess(SignUpResponse response) {
                onSuccesSocilaNetworkResponse(response);
            }

            @Override
            public void onFailed(String message) {
                hideProgressDialog();
                onFailure(message);
            }
        });

    }

/**
 * Shows the message in a confirmation dialog whose button only closes it; the 0 argument is passed
 * to DialogFactory as is.
 */
private void dialog(String message) {
    DialogFactory.showAConfirmationDialog(RegistrationActivity.this, message,
            0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
}
    /**
     * Confirming the exit dialog finishes this activity; closing it otherwise keeps the screen
     * open.
     */
    private void dialogOnExit() {
        DialogFactory.showAConfirDialog(RegistrationActivity.this, getResources().getString(R.string.label_exit),
                0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                         finish();

                    }
                });
    }
    /**
     * super is not called, so back only leaves this screen after the exit dialog is confirmed.
     */
    @Override
    public void onBackPressed() {
        dialogOnExit();
    }
}
