/*
 * Lets the signed-in user write and post an answer to a forum question. onCreate reads the
 * question from the "questions_bean" extra and fills in the header, the user's first name and the
 * current date. The send button checks for non-blank text. postQuestionResponses then builds a
 * wrapper from stored user data, the question id and a timestamp, and sends it. The server's reply
 * appears in a dialog whose button closes the screen; a failure only shows a toast. A touch
 * outside a focused text field hides the keyboard.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ForumQuestionDetailsResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdWrapper;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ForumAddAnswerActivity extends AppCompatActivity {

    private Storage storage;
    @Bind(R.id.backbutton_arrow_img)
    protected ImageView backImage = null;
    @Bind(R.id.header_text)
    protected TextView toolBarHeaderText = null;
    @Bind(R.id.edit_text_answer)
    protected EditText answerEditText = null;
    @Bind(R.id.answer_person_name_text)
    protected TextView answerPersonNameText = null;
    @Bind(R.id.answer_date_text)
    protected TextView answerDateText = null;
    /**
     * Set once in onCreate, so the date shown and the timestamp posted both reflect when the
     * screen opened, not when Send was pressed.
     */
    Calendar calendar ;
    private final Network network = new Network();
    /**
     * Display format: day without padding, short month name and four-digit year. It uses the
     * device's default locale, unlike mdformatT.
     */
    SimpleDateFormat mdformat = new SimpleDateFormat("d MMM yyyy");
    /**
     * Timestamp sent to the server as local time with no zone. The fixed English locale keeps its
     * output independent of the device's language settings.
     */
    SimpleDateFormat mdformatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    private ForumQuestionDetailsResponse forumQuestionDetails;
    private ProgressDialog progressDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_forum_add_answer);
        try{
            ButterKnife.bind(this);
        }catch (Exception e) {}
        // setSoftInputMode replaces the whole value, so the adjust-pan call further down is the
        // mode in effect once onCreate returns.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        calendar = Calendar.getInstance();
        storage = new Storage(this);
        progressDialog = new ProgressDialog(this,R.style.My_Dialog);
        // Publishes the stored user id through the static Utils.USER_ID field.
        Utils.USER_ID =storage.getValue("user_id");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            // postQuestionResponses reads the question id from this object, so the send step
            // depends on this extra being present.
            forumQuestionDetails= (ForumQuestionDetailsResponse) bundle.get("questions_bean");
        }
        toolBarHeaderText.setText(getString(R.string.label_add_your_answer));
        try
        {
            answerPersonNameText.setText(storage.getValue("first_name"));
            answerDateText.setText(mdformat.format(calendar.getTime()));
        }
        catch (Exception e){}
    }
    @OnClick(R.id.backbutton_arrow_img)
    protected void onBackButton()
    {
        finish();
    }

    /**
     * Forces the keyboard visible only when focus actually moved to the view; it points the user
     * at the empty answer field.
     */
    private void requestFocus(View view)
    {
        if (view.requestFocus())
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    @OnClick(R.id.send_button)
    protected void onSendBUttonClicked() {
        // An empty field, or one of spaces only, is rejected; other text is sent trimmed.
        if (answerEditText.getText().toString().trim().isEmpty())
        {
            answerEditText.setError(getResources().getString(R.string.label_err_empty));
            requestFocus(answerEditText);
        }
        else
        {
            postQuestionResponses();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // On each touch-down, if a text field has focus and the touch falls outside its visible
        // rectangle, focus is cleared and the keyboard is hidden. The event is always passed on
        // afterwards, so the tap still reaches its target.
        if(event.getAction()== MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if ( v instanceof EditText){
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY()))
                {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }
    private void postQuestionResponses()
    {
        if (Utils.isConnectingToInternet(this))
        {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // Status and response id are the same constant strings for every post. The text is
            // trimmed, which matches the blank check in onSendBUttonClicked.
            ForumQuestionsPostByIdWrapper wrapper = new ForumQuestionsPostByIdWrapper();
            wrapper.setUserId(storage.getValue("user_id"));
            wrapper.setCreatedDate(mdformatT.format(calendar.getTime()));
            wrapper.setQuestionId(forumQuestionDetails.getQuestionId());
            wrapper.setStatus("1");
            wrapper.setCreatedBy(storage.getValue("first_name"));
            wrapper.setResponseId("-1");
            wrapper.setResponseText(answerEditText.getText().toString().trim());
            network.postQuestionResponses(wrapper, new RequestCallback<ForumQuestionsPostByIdResponse>()
            {
                @Override
                public void onSuccess(ForumQuestionsPostByIdResponse response) {
                    onSucces(response);
                }

                @Override
                public void onFailed(String message) {
                    onFailure();
                }
            });
        }
        else
        {
            dialog(getResources().getString(R.string.label_connection));
        }
    }
    private void onSucces(final ForumQuestionsPostByIdResponse forumQuestionsPostByIdResponse)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // The server's message is shown in a dialog whose button also finishes the
                // activity, so the screen closes only after the user acknowledges the reply.
                progressDialog.dismiss();
                dialog(forumQuestionsPostByIdResponse.getMessage());
            }
        });
    }
    private void onFailure()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // On failure the screen stays open with the typed answer, so the user can press
                // Send again.
                progressDialog.hide();
                Toast.makeText(getApplicationContext(),R.string.label_failure,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Used both for the no-connection case and for the success reply. In either case its button
     * finishes the activity, so even a connection error closes the answer screen.
     */
    private void dialog(String message)
    {
        DialogFactory.showAConfirmationDialog(ForumAddAnswerActivity.this, message,0 ,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
