/*
 * Shows one forum question with its answers. Each time the screen comes to the foreground,
 * onResume requests the question by the id taken from the launch extras. The success path fills
 * the header views and copies the answers into the list behind the adapter, then asks separately
 * for the category list to label the topic. Results arrive through callbacks and are applied on
 * the UI thread, and the loaded question object is later handed to the add-answer screen. A
 * missing connection shows a confirmation dialog, and a failed request shows a short failure
 * toast.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ForumCategoriesResponse;
import com.renvivik.happyminds.network.json.ForumDetailQuestionsResponses;
import com.renvivik.happyminds.network.json.ForumQuestionDetailsResponse;
import com.renvivik.happyminds.ui.adapter.ForumAnswerListAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Helper;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class ForumInformationActivity extends AppCompatActivity {
    @Bind(R.id.backbutton_arrow_img)
    protected ImageView backImage = null;
    @Bind(R.id.header_text)
    protected TextView toolBarHeaderText = null;
    @Bind(R.id.answer_list_view)
    protected ListView answerListView = null;

    @Bind(R.id.person_image)
    protected ImageView personImage = null;
    @Bind(R.id.person_name_text)
    protected TextView personNameText = null;
    @Bind(R.id.date_text)
    protected TextView dateText = null;
    @Bind(R.id.forum_question_text)
    protected TextView forumQuestionText = null;
    @Bind(R.id.comment_person_text)
    protected TextView commentPersonText = null;
    @Bind(R.id.answers_text)
    protected TextView answersText = null;
    @Bind(R.id.views_text)
    protected TextView viewsText = null;
    @Bind(R.id.topic_text)
    protected TextView topicText = null;
    @Bind(R.id.answers_count)
    protected TextView answersCountText = null;
    @Bind(R.id.add_question_layout)
    protected LinearLayout addAnswerLayout = null;
    private Storage storage;

    /**
     * Backing list for the answer adapter; it is cleared and refilled on each successful load, and
     * the same instance is set on the loaded question before that question is passed on.
     */
    private ArrayList<ForumDetailQuestionsResponses> forumQuestionDetailsResponseArrayList = new ArrayList<>();
    private ForumAnswerListAdapter forumAnswerListAdapter = null;
    /**
     * Starts as an empty instance so addAnswer can tell that nothing has loaded yet; each
     * successful response replaces it.
     */
    private ForumQuestionDetailsResponse forumQuestionDetails = new ForumQuestionDetailsResponse();
    private ProgressDialog progressDialog;
    /**
     * questionID stays empty if the intent carries no id, and is the key sent with the details
     * request.
     */
    private String personName = "", questionType = "", answerCount = "", viewsCount = "", questionID = "";
    private final Network network = new Network();
    /**
     * Categories from each category response are appended here, and the topic label is matched
     * against this list.
     */
    public ArrayList<ForumCategoriesResponse> categoriesResponseArrayList = new ArrayList<>();
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_forum_information);
        Helper.hideKeyboard(this);

        // Binding failures are printed and swallowed; the three views used directly below are then
        // looked up again with findViewById so they are set either way.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        storage = new Storage(this);
        progressDialog = new ProgressDialog(this, R.style.My_Dialog);
        // getting logged in user id
        Utils.USER_ID = storage.getValue("user_id");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionID = bundle.getString("question_id", "");
        }
        backImage = (ImageView) findViewById(R.id.backbutton_arrow_img);
        toolBarHeaderText = (TextView) findViewById(R.id.header_text);
        answerListView = (ListView) findViewById(R.id.answer_list_view);
        toolBarHeaderText.setText(getString(R.string.label_forums));
        // The adapter starts on the empty list, so no answers show until the request made in
        // onResume returns.
        forumAnswerListAdapter = new ForumAnswerListAdapter(ForumInformationActivity.this, forumQuestionDetailsResponseArrayList);
        answerListView.setAdapter(forumAnswerListAdapter);
        forumAnswerListAdapter.notifyDataSetChanged();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.add_question_layout)
    void addAnswer() {
        // Before the first successful load this is the empty default instance, with no question
        // to answer.
        if (forumQuestionDetails.getQuestionId() == null) {
            Toast.makeText(getApplicationContext(), R.string.label_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        // The extra is the last loaded question, which onSucces also gave the current answer list.
        Intent startIntent = new Intent(this, ForumAddAnswerActivity.class);
        startIntent.putExtra("questions_bean", forumQuestionDetails);
        startActivity(startIntent);
    }

    /**
     * Called from onResume, so coming back from the add-answer screen reloads the question and
     * shows any new answer. Without a connection nothing is requested and the connection dialog is
     * shown instead.
     */
    private void getquestionDetails() {
        if (Utils.isConnectingToInternet(this)) {
            // The dialog cannot be cancelled by the user, so only onSucces or onFailure closes it.
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // Both callbacks only pass the result on to methods that switch to the UI thread
            // themselves.
            network.getQuestionDetails(questionID, new RequestCallback<ForumQuestionDetailsResponse>() {
                @Override
                public void onSuccess(ForumQuestionDetailsResponse response) {
                    onSucces(response);
                }

                @Override
                public void onFailed(String message) {
                    onFailure();
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are used because getGlobalVisibleRect gives screen coordinates,
                // which match the raw event position.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still handles the press.
        return super.dispatchTouchEvent(ev);
    }

    private void onSucces(final ForumQuestionDetailsResponse forumQuestionDetailsResponse) {
        // Posting to the UI thread means the views are touched there whatever thread delivered the
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Clearing first keeps answers from piling up, since the question is reloaded on
                // every resume.
                forumQuestionDetailsResponseArrayList.clear();
                // The topic label is filled later by a separate request; the rest of this method
                // does not wait for it.
                getCategories(forumQuestionDetailsResponse.getQuestionCategoryId());
                forumQuestionDetails = forumQuestionDetailsResponse;
                forumQuestionText.setText(forumQuestionDetailsResponse.getQuestion());
                // An error while formatting the last commenter is ignored and leaves the previous
                // text, so the remaining views are still filled.
                try {
                    if (forumQuestionDetailsResponse.getLastCommentedBy() != null) {
                        commentPersonText.setText(Utils.addCommentPerson(ForumInformationActivity.this, forumQuestionDetailsResponse.getLastCommentedBy()));
                    }
                } catch (Exception e) {
                }

                answersText.setText(forumQuestionDetailsResponse.getNumberOfAnswers());
                viewsText.setText(forumQuestionDetailsResponse.getNumberOfViews());
                personNameText.setText(forumQuestionDetailsResponse.getCreatedBy());
                dateText.setText(Utils.formatTimeStampToDate(forumQuestionDetailsResponse.getCreatedDate()));
                // Answers are copied one by one, in response order, into the list the adapter
                // shows.
                if (forumQuestionDetailsResponse.getArrayList().size() > 0) {
                    for (int i = 0; i < (forumQuestionDetailsResponse.getArrayList().size()); i++) {
                        forumQuestionDetailsResponseArrayList.add(forumQuestionDetailsResponse.getArrayList().get(i));
                    }
                }
                // For three received answers this shows the answers label followed by (3). It
                // counts the answers received, not the answers total shown above.
                answersCountText.setText(getResources().getString(R.string.label_answers_count) + "(" + forumQuestionDetailsResponseArrayList.size() + ")");
                // The stored question and the new adapter share this same list object.
                forumQuestionDetails.setArrayList(forumQuestionDetailsResponseArrayList);
                forumAnswerListAdapter = new ForumAnswerListAdapter(ForumInformationActivity.this, forumQuestionDetailsResponseArrayList);
                answerListView.setAdapter(forumAnswerListAdapter);
                forumAnswerListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles failures of both the question request and the category request: it hides the loading
     * dialog and shows a short failure toast.
     */
    private void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.hide();
                Toast.makeText(getApplicationContext(), R.string.label_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the message in a confirmation dialog whose button only closes it.
     */
    private void dialog(String message) {
        DialogFactory.showAConfirmationDialog(this, message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getquestionDetails();
    }

    /**
     * Appends the fetched categories to the shared list and sets the topic to the name of each
     * entry whose id matches cat, ignoring case. If several match, the last one wins; if none
     * match, the topic text is left as it was.
     */
    private void setCategory(final ArrayList<ForumCategoriesResponse> arrayList, final String cat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                categoriesResponseArrayList.addAll(arrayList);
                for (ForumCategoriesResponse bean : categoriesResponseArrayList) {
                    if (bean.getCategoryId().equalsIgnoreCase(cat)) {
                        topicText.setText(bean.getCategoryName());
                    }
                }
            }
        });
    }

    /**
     * cat is the category id of the loaded question. The full category list is fetched, and
     * setCategory picks the match locally.
     */
    private void getCategories(final String cat) {
        if (Utils.isConnectingToInternet(this)) {
            network.getCategories(new RequestCallback<ArrayList<ForumCategoriesResponse>>() {
                @Override
                public void onSuccess(ArrayList<ForumCategoriesResponse> response) {
                    setCategory(response, cat);
                }

                @Override
                public void onFailed(String message) {
                    onFailure();
                }
            });
        } else {
            dialog(getResources().getString(R.string.label_connection));
        }
    }
}
