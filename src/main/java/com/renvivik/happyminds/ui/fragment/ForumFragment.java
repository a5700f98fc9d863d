/*
 * Shows the forum's questions in a list, fetched from the server each time the fragment resumes,
 * and filters them locally as the user types in the toolbar search view. onResume calls
 * getQuestions, which checks connectivity, shows a progress dialog the user cannot dismiss, and
 * starts the request. The callback routes to onSucces or onFailure, which move to the UI thread
 * through the attached activity, dismiss the dialog and then fill the list or report the problem.
 * forumArrayList keeps the last fetched questions, and serachQuery builds a filtered copy of it,
 * replacing the adapter each time. Tapping a row opens that question's details, and the ask button
 * opens the new-question screen.
 */
package com.renvivik.happyminds.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.RequestCallback;
import com.renvivik.happyminds.network.json.ForumPostQuestionWrapper;
import com.renvivik.happyminds.ui.activity.ForumInformationActivity;
import com.renvivik.happyminds.ui.activity.ForumNewQuestionActivity;
import com.renvivik.happyminds.ui.adapter.ForumListAdapter;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.util.Utils;

import java.util.ArrayList;

public class ForumFragment extends Fragment implements SearchView.OnQueryTextListener {

    private static final String TAG = "ForumFragment";
    private Activity mActivity;
    @Bind(R.id.edit_text_search_skills)
    EditText searchSkillsEditText = null;
    @Bind(R.id.clear_text_image)
    ImageView clearTextImage = null;
    @Bind(R.id.forum_list_view)
    ListView forumListView = null;
    /**
     * Full set of questions from the last successful load; searches read from it but never change
     * it. onCreateView and onSucces replace it, and it becomes null when a response carries no
     * question array.
     */
    private ArrayList<ForumPostQuestionWrapper> forumArrayList = new ArrayList<ForumPostQuestionWrapper>();
    /**
     * Replaced on every load and on every search, and the row-click handler reads items from
     * whichever adapter is current.
     */
    private ForumListAdapter forumListAdapter = null;
    private final Network network = new Network();
    private ProgressDialog progressDialog;
    private Storage storage;
    private Button askQuestionButton = null;
    /**
     * Set only in onCreateOptionsMenu; the row-click handler uses it to collapse the search after
     * opening a question.
     */
    private SearchView searchView;

    /**
     * method enables the options menu and sets up storage, progress dialog and the user id
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        storage = new Storage(getActivity());
        progressDialog = new ProgressDialog(getActivity(), R.style.My_Dialog);
        // Copies the stored "user_id" into the static Utils.USER_ID, which is shared across
        // screens; JobsFragment also refreshes it before its own request.
        Utils.USER_ID = storage.getValue("user_id");
    }

    /**
     * method updates the data concerned to an Fragment when its attached to activity
     */
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Kept so the network callbacks can post their UI work through runOnUiThread.
        this.mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running must not leave its dialog on a window that goes away.
        progressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // set the layout
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        ButterKnife.bind(this, view);
        askQuestionButton = (Button) view.findViewById(R.id.ask_question_button);
        // Each new view starts with an empty list, so a search typed before the first load
        // finishes matches nothing.
        forumArrayList = new ArrayList<>();
        // Hides the soft keyboard only when some view in the activity still has focus, because
        // without a focused view there is no window token to pass.
        View keyboardView = getActivity().getCurrentFocus();
        if (keyboardView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
        }
        forumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), ForumInformationActivity.class);
                // Reads the row from the current adapter and not from forumArrayList, because
                // after a search position 0 is the first filtered question, which may be, say, the
                // fifth one fetched.
                intent.putExtra("question_id",
                        ((ForumPostQuestionWrapper) forumListAdapter.getItem(position)).getQuestionId());
                startActivity(intent);
                // After the details screen starts, the search loses focus and is iconified, so it
                // shows collapsed when the user comes back.
                searchView.clearFocus();
                searchView.onActionViewExpanded();
                // collapse the search view
                searchView.setIconified(true);
            }
        });

        askQuestionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // when we click on ask question then Forum New question activity will be opened.
                Intent intent = new Intent(getActivity(), ForumNewQuestionActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * method creates menu to be put into the Fragment to add the searchview
     *
     * @param menu     create's menu for searchview
     * @param inflater creates inflater for searchview
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getActivity().SEARCH_SERVICE);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // The search action's view is a support SearchView, and this fragment becomes its query
        // listener so that every keystroke refilters the list.
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    /**
     * handles the selection of a menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        switch (item.getItemId()) {
            // Claims the search item as handled; every other item goes to the default handling.
            case R.id.action_search:
                value = true;
                break;

            default:
                value = super.onOptionsItemSelected(item);
                break;
        }
        return value;
    }

    /**
     * method gets the forum questions from the server
     */
    void getQuestions() {
        // Without a connection, no request or progress dialog starts; the user gets a confirmation
        // dialog with the connection message instead.
        if (Utils.isConnectingToInternet(getActivity())) {
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.label_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by the user. Only onSucces or onFailure dismisses it.
            progressDialog.setCancelable(false);
            // Both outcomes are forwarded to methods that switch to the UI thread before they
            // touch any views.
            network.getQuestions(new RequestCallback<ForumPostQuestionWrapper>() {

                @Override
                public void onSuccess(ForumPostQuestionWrapper response) {
                    onSucces(response);
                }

                @Override
                public void onFailed(String message) {
                    onFailure();
                }

            });
        } else
            dialog(getResources().getString(R.string.label_connection));
    }

    /**
     * method updates the ui with list view with fetched data from server
     *
     * @param forumPostQuestion response holding the list of questions
     */
    private void onSucces(final ForumPostQuestionWrapper forumPostQuestion) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Replaces the whole stored list, so later searches filter the fresh data.
                forumArrayList = forumPostQuestion.getQuestionsResponsesArray();

                // A null array shows the exit-message dialog. An empty array leaves the old
                // adapter on screen and shows a toast. Otherwise a new adapter with the questions
                // is set.
                if (forumArrayList != null) {
                    if (forumArrayList.size() != 0) {
                        forumListAdapter = new ForumListAdapter(mActivity, forumArrayList);
                        forumListView.setAdapter(forumListAdapter);
                        forumListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mActivity, R.string.label_no_questions,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog(getResources().getString(R.string.label_exit));
                }
            }
        });
    }

    /**
     * method shows failure when server data is not available
     */
    private void onFailure() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Leaves the list and forumArrayList as they were, so earlier results stay visible
                // and searchable.
                progressDialog.dismiss();
                Toast.makeText(mActivity, R.string.label_failure, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Shows a confirmation dialog whose click handler just dismisses it.
     */
    private void dialog(String message) {
        DialogFactory.showAConfirmationDialog(getActivity(), message,
                0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from a question's details or from asking a
        // new question, so that new entries appear.
        getQuestions();
    }

    @Override
    public boolean onQueryTextSubmit(String searchString) {
        serachQuery(searchString);
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        serachQuery(newText);
        return false;
    }

    private void serachQuery(String searchString) {
        int textlength = searchString.length();
        ArrayList<ForumPostQuestionWrapper> tempArrayList = new ArrayList<ForumPostQuestionWrapper>();
        if (forumArrayList != null) {
            for (ForumPostQuestionWrapper bean : forumArrayList) {
                // Case-insensitive substring match on the question text; the length test only
                // skips questions shorter than the query, which could not contain it anyway.
                // Example: "AND" matches "How to handle android intents?" because both sides are
                // lowercased. An empty query matches every question.
                if (textlength <= bean.getQuestion().length()) {
                    if (bean.getQuestion().toLowerCase().contains(searchString.toString().toLowerCase())) {
                        tempArrayList.add(bean);
                    }
                }
            }
        }
        // The new adapter wraps only the filtered copy, and forumArrayList is untouched, so
        // clearing the query brings back the full list.
        forumListAdapter = new ForumListAdapter(getActivity(), tempArrayList);
        forumListView.setAdapter(forumListAdapter);
        forumListAdapter.notifyDataSetChanged();
    }
}
