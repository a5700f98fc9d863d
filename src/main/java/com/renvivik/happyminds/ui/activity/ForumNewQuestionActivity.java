/*
 * Screen where the signed-in user writes a forum question, picks a category for it and posts it.
 * onCreate fills the header, the asker's name from Storage and today's date. Tapping the category
 * row fetches the categories over the network and shows a selection dialog; the chosen name is
 * then matched back to a category id. The create button checks that a category was chosen and the
 * text is not blank, then builds a ForumPostQuestionWrapper and posts it. Network callbacks switch
 * to the UI thread with runOnUiThread before they touch views. One progress dialog is shown before
 * each request and hidden or dismissed in its callback.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.renvivik.happyminds.network.json.ForumPostQuestionResponse;
import com.renvivik.happyminds.network.json.ForumPostQuestionWrapper;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.dialog.SpinnerDialogView;
import com.renvivik.happyminds.util.Constants;
import com.renvivik.happyminds.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ForumNewQuestionActivity extends AppCompatActivity {


    /*
    header TextView
     */
    @Bind(R.id.header_text)
    protected TextView toolBarHeaderText = null;

    /*
    Asked By TextView
    */
    @Bind(R.id.person_name_text)
    protected  TextView personNameText = null;

    /*
    Column Date
    */
    @Bind(R.id.date_text)
    protected TextView dateText = null;


    /*
    Column Category
    */
    @Bind(R.id.category_text)
    protected TextView categoryText = null;


    /*
     EditText Question
      */
    @Bind(R.id.edit_text_question)
    protected EditText questionEditText = null;

    /*
    Category LinearLayout
     */
    @Bind(R.id.question_category_layout)
    protected LinearLayout questionCategoryLayout = null;


    /*Create Button*/
    protected Button createButton = null;


    /**
     * Created in onCreate. It is the key/value source for "user_id" and "first_name", which are
     * read both when the screen is filled and when the question is posted.
     */
    private Storage storage;
    /**
     * One dialog is shared by the category fetch and the question post. It is hidden rather than
     * dismissed on most paths so that it can be shown again.
     */
    private ProgressDialog progressDialog;

    private final Network network = new Network();

    /**
     * Stays empty until a category is picked in the dialog. createButtonClicked treats an empty
     * value as "no category chosen".
     */
    private String categoryId = "";

    /**
     * Captured once in onCreate. The shown date and both posted timestamps all come from this one
     * instant, so the updatedOn value sent is the time the screen opened, not the time of the tap.
     */
    Calendar calendar;

    /**
     * Replaced by each category fetch. The dialog's dismiss listener searches this list for the
     * selected name.
     */
    public ArrayList<ForumCategoriesResponse> categoriesResponseArrayList = new ArrayList<>();

    /**
     * Uses the device's default locale, so the month abbreviation follows the device language. The
     * two formats below fix English.
     */
    SimpleDateFormat mdformat = new SimpleDateFormat("d MMM yyyy");


    /**
     * 24-hour timestamp with the locale fixed to English, so the posted text does not vary with
     * the device language.
     */
    SimpleDateFormat updatedOnFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    SimpleDateFormat createdDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_forum_new_question);
        // Must come after setContentView so that the bound ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        storage = new Storage(this);
        progressDialog = new ProgressDialog(this, R.style.My_Dialog);

        // Copies the stored user id into a shared static field that other screens read through
        // Utils.
        Utils.USER_ID = storage.getValue("user_id");
        toolBarHeaderText.setText(getString(R.string.label_ask_your_question_));
        personNameText.setText(storage.getValue("first_name"));

        calendar = Calendar.getInstance();
        dateText.setText(mdformat.format(calendar.getTime()));

    }

    /*Create Button clicked*/
    @OnClick(R.id.create_button)
    protected void createButtonClicked() {
        // Checks run in this order: the category first, then the question text. Only when both
        // pass is the question posted, so a blank question with no category shows only the
        // category toast.
        if (categoryId.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Select category", Toast.LENGTH_SHORT).show();

        } else if (questionEditText.getText().toString().trim().isEmpty()) {
            // Shows the empty-text error on the field, then focuses the field so the keyboard
            // opens on it.
            questionEditText.setError(getResources().getString(R.string.label_err_empty));
            requestFocus(questionEditText);
        } else {
            postQuestion();
        }


    }

    /*QuestionCategory LayOut Clicked*/
    @OnClick(R.id.question_category_layout)
    protected void questionCategoryLayoutClicked() {

        // No cache is used: every tap on the category row fetches the list again.
        getCategories();
    }

    private void requestFocus(View view) {
        // Only when the view actually takes focus is it marked selected and the soft keyboard
        // forced visible for this window.
        if (view.requestFocus()) {
            view.setSelected(true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /*BackButton LayOut Clicked*/
    @OnClick(R.id.backbutton_arrow_img)
    protected void onBackButton() {
        finish();
    }

    private void getCategories() {
        if (Utils.isConnectingToInternet(ForumNewQuestionActivity.this)) {
            // The dialog is shown first and then made non-cancelable, so the user cannot dismiss
            // it during the request. It stays up until a callback hides it.
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            network.getCategories(new RequestCallback<ArrayList<ForumCategoriesResponse>>() {
                @Override
                public void onSuccess(ArrayList<ForumCategoriesResponse> object) {
                    categoriesResponseArrayList = object;
                    // The list is stored here and again inside categoryDialog on the UI thread.
                    // Views are only touched there, because this callback may arrive on another
                    // thread.
                    categoryDialog(object);
                }

                @Override
                public void onFailed(String errorMessage) {
                    onFailure();
                }
            });
        } else {
            // With no connection, a confirmation dialog appears whose button also closes this
            // screen.
            dialog(getResources().getString(R.string.label_connection));

        }
    }


    private void dialog(String message) {
        // Used for both the no-connection message and the server's success message. Pressing the
        // button dismisses the dialog and finishes the activity, so both paths leave the screen.
        DialogFactory.showAConfirmationDialog(ForumNewQuestionActivity.this, message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });

    }

    private void postQuestion() {
        if (Utils.isConnectingToInternet(ForumNewQuestionActivity.this)) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

            ForumPostQuestionWrapper questionWrapper = new ForumPostQuestionWrapper();


            questionWrapper.setQuestionId("0"); //Always set "0"

            questionWrapper.setQuestionCategoryId(categoryId);

            // The text is trimmed the same way as in the validation, so the posted question has no
            // leading or trailing whitespace.
            questionWrapper.setQuestion(questionEditText.getText().toString().trim());

            questionWrapper.setStatus("1"); //Active Status Always Set "1"

            // The user's first name from storage fills all three author fields of a new question.
            questionWrapper.setUpdatedBy(storage.getValue("first_name"));

            questionWrapper.setCreatedBy(storage.getValue("first_name"));

            questionWrapper.setLastCommentedBy(storage.getValue("first_name"));

            questionWrapper.setUpdatedOn(updatedOnFormat.format(calendar.getTime()));

            questionWrapper.setCreatedDate(createdDateFormat.format(calendar.getTime()));

            // The user id is read again from storage rather than from Utils.USER_ID.
            questionWrapper.setUserId(storage.getValue("user_id"));


            network.postQuestion(questionWrapper, new RequestCallback<ForumPostQuestionResponse>() {
                @Override
                public void onSuccess(ForumPostQuestionResponse object) {
                    onSucces(object);
                }

                @Override
                public void onFailed(String errorMessage) {
                    onFailure();
                }
            });

        } else {
            dialog(getResources().getString(R.string.label_connection));

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only finger-down events are checked. If an EditText has focus and the touch lands
        // outside its visible rectangle, focus is cleared and the keyboard is hidden. The event is
        // still passed to super, so the tapped view handles it normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The raw touch coordinates are compared with the global visible rectangle of the
                // focused field to decide whether the tap was outside it.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * After a successful post, the progress dialog is dismissed and the server's message is shown
     * in the confirmation dialog, whose button closes the screen.
     */
    private void onSucces(final ForumPostQuestionResponse forumPostQuestionResponse) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();

                dialog(forumPostQuestionResponse.getMessage());

            }
        });
    }

    private void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the progress dialog but keeps the screen open, so the user can retry the
                // fetch or the post.
                progressDialog.hide();
                Toast.makeText(getApplicationContext(), R.string.label_failure, Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void categoryDialog(final ArrayList<ForumCategoriesResponse> object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.hide();
                categoriesResponseArrayList = object;
                // When the fetched list is empty, no dialog is shown. The progress dialog simply
                // disappears, and categoryText and categoryId keep their earlier values.
                if (categoriesResponseArrayList.size() != 0) {
                    // The dialog is built with the activity and the forum-category selection mode
                    // constant. It is cancelable, so it can be closed without a choice.
                    final SpinnerDialogView categoryDialog = new SpinnerDialogView(ForumNewQuestionActivity.this, Constants.FORUM_QUESTION_CATEGORY_SELECTION);
                    categoryDialog.setCancelable(true);
                    categoryDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // An empty selectedListItem means nothing was picked. In that case the
                            // label and categoryId are left unchanged.
                            if (!categoryDialog.selectedListItem.equalsIgnoreCase("")) {
                                categoryText.setText(categoryDialog.selectedListItem);

                                // Matching is by the whole name, so the category whose name is
                                // the selected text sets categoryId.
                                for (ForumCategoriesResponse bean : categoriesResponseArrayList) {
                                    // If several categories share the name, the last match in the
                                    // list sets the id. If none matches, categoryId keeps its
                                    // previous value.
                                    if (bean.getCategoryName().equals(categoryDialog.selectedListItem)) {
                                        categoryId = bean.getCategoryId();
                                        System.out.print(categoryId);
                                    }
                                }
                            }
                        }
                    });
                    categoryDialog.show();
                }
            }
        });
    }


    /**
     * Exposes the most recently fetched category list to callers outside the activity.
     */
    public ArrayList<ForumCategoriesResponse> categoriesList() {
        return categoriesResponseArrayList;
    }

}
