/*
 * Covers the forum on MainActivity's forum screen in Robolectric against a local API server
 * started for each test. It tests the question list and its search, question details and answers,
 * posting answers and questions, and form validation. setUp stores the user id and first name that
 * the screens use. The post and answer helpers seed the server through Network directly, the way
 * the ask and answer screens send their requests. mMain keeps the last opened forum screen so
 * tests can pause and resume it to reload the list. openDetails builds ForumInformationActivity
 * from the intent that the list click started.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.json.ForumPostQuestionResponse;
import com.renvivik.happyminds.network.json.ForumPostQuestionWrapper;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdResponse;
import com.renvivik.happyminds.network.json.ForumQuestionsPostByIdWrapper;
import com.renvivik.happyminds.ui.activity.ForumAddAnswerActivity;
import com.renvivik.happyminds.ui.activity.ForumInformationActivity;
import com.renvivik.happyminds.ui.activity.ForumNewQuestionActivity;
import com.renvivik.happyminds.ui.activity.MainActivity;
import com.renvivik.happyminds.ui.dialog.SpinnerDialogView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.dialogMessage;
import static com.renvivik.happyminds.TestHost.row;
import static com.renvivik.happyminds.TestHost.search;
import static com.renvivik.happyminds.TestHost.shownDialog;
import static com.renvivik.happyminds.TestHost.text;
import static com.renvivik.happyminds.TestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 14: the forum from MainActivity's Forums screen, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    /**
     * Resolves the strings for the no-questions toast and the empty-field error.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private ApiServer mApi;
    /**
     * Set by openForum and used by tests to search on the screen or pause and resume it.
     */
    private ActivityController<MainActivity> mMain;

    @Before
    public void setUp() throws Exception {
        mApi = TestHost.startApi();
        Storage storage = new Storage(mApp);
        // Matches the user id the post helper sends.
        storage.saveSecure("user_id", "7");
        storage.saveSecure("first_name", "Asha");
    }

    @After
    public void tearDown() {
        TestHost.stopApi(mApi);
    }

    @Test
    public void forumListsQuestionsAgainOnReturnAndSearchFilters() {
        // The server numbers questions from 1 in posting order, so answer("1", …) goes to the
        // question posted first. The list shows newest first, which puts that question at row 1.
        post("2", "How to prepare for a Java interview?");
        post("1", "Is a career break a problem?");
        answer("1", "Ravi", "Practise.");
        ListView list = openForum(2);
        assertEquals("Is a career break a problem?", row(list, 0, R.id.forum_question_text));
        assertEquals("0 Answers", row(list, 0, R.id.answers_text));
        assertEquals("1 Answers", row(list, 1, R.id.answers_text));
        assertEquals("0 Views", row(list, 1, R.id.views_text));
        // Compared with endsWith because the row puts other text before the answerer's name.
        assertTrue(row(list, 1, R.id.comment_person_text).endsWith("Ravi"));

        // The upper-case query matches the mixed-case question, so the filter ignores case.
        search(mMain.get(), "JAVA");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("How to prepare for a Java interview?", row(list, 0, R.id.forum_question_text));

        post("3", "Which CV format works?");
        // Pause and resume reload the list. A count of three despite the earlier query shows the
        // reloaded list is not filtered by it.
        mMain.pause().resume();
        TestHost.waitUntil(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void aQuestionShowsItsDetailsTopicAndAnswersAsWritten() {
        post("2", "How to prepare for a Java interview?");
        // Quotes, a newline and a backslash check that the answer comes back exactly as written.
        answer("1", "Ravi", "Say \"hi\",\nthen C:\\work");
        ActivityController<ForumInformationActivity> details = openDetails(openForum(1), 0);
        ForumInformationActivity screen = details.get();
        assertEquals("How to prepare for a Java interview?", text(screen, R.id.forum_question_text));
        assertEquals("Asha", text(screen, R.id.person_name_text));
        // The date posted with the question is shown as day, month name and year, with no leading
        // zero.
        assertEquals("2 May 2024", text(screen, R.id.date_text));
        // Category id 2 shows as the second category in the picker's list.
        assertEquals("Interviews", text(screen, R.id.topic_text));
        assertEquals("1", text(screen, R.id.answers_text));
        // The list showed 0 views before, so opening the details counts one view.
        assertEquals("1", text(screen, R.id.views_text));
        assertEquals("Ravi", text(screen, R.id.comment_person_text));
        assertEquals("Answers (1)", text(screen, R.id.answers_count));
        ListView answers = screen.findViewById(R.id.answer_list_view);
        assertEquals("Say \"hi\",\nthen C:\\work", row(answers, 0, R.id.forum_answer_text));
        assertEquals("Ravi", row(answers, 0, R.id.person_name_text));
        assertEquals("3 May 2024", row(answers, 0, R.id.date_text));
    }

    @Test
    public void anAnswerIsPostedAndListedOnReturn() {
        post("1", "Is a career break a problem?");
        ActivityController<ForumInformationActivity> details = openDetails(openForum(1), 0);
        assertEquals("Answers (0)", text(details.get(), R.id.answers_count));
        click(details.get(), R.id.add_question_layout);
        Activity add = TestHost.followNext();
        // The padded answer is posted trimmed, as the details list checks after the return.
        type(add, R.id.edit_text_answer, "  Not if you explain it.  ");
        click(add, R.id.send_button);
        confirm(add, "Answer posted successfully");

        // Pause and resume reload the question and its answers, and the counts follow the new
        // answer.
        details.pause().resume();
        ForumInformationActivity screen = details.get();
        ListView answers = screen.findViewById(R.id.answer_list_view);
        TestHost.waitUntil(() -> answers.getAdapter().getCount() == 1);
        assertEquals("Not if you explain it.", row(answers, 0, R.id.forum_answer_text));
        assertEquals("Asha", row(answers, 0, R.id.person_name_text));
        assertEquals("Answers (1)", text(screen, R.id.answers_count));
        assertEquals("1", text(screen, R.id.answers_text));
    }

    @Test
    public void aQuestionAskedInAServerCategoryShowsInTheListWithItsCategory() {
        ListView list = openForum(0);
        click(mMain.get(), R.id.ask_question_button);
        Activity ask = TestHost.followNext();
        // The category is chosen from the server's list; the details screen later shows it as the
        // topic.
        pickCategory(ask, "Resumes");
        type(ask, R.id.edit_text_question, "Should a CV have a photo?");
        click(ask, R.id.create_button);
        confirm(ask, "Question posted successfully");

        mMain.pause().resume();
        // The adapter null check is needed because, with no questions, the list may have had no
        // adapter set yet.
        TestHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Should a CV have a photo?", row(list, 0, R.id.forum_question_text));
        assertEquals("Resumes", text(openDetails(list, 0).get(), R.id.topic_text));
    }

    @Test
    public void formsStopOnAnEmptyAnswerAnEmptyQuestionOrNoCategory() {
        // setup() creates, starts and resumes the screen. Category is checked before text: with
        // text but no category a toast appears, and with a category but empty text the field gets
        // the error.
        Activity ask = Robolectric.buildActivity(ForumNewQuestionActivity.class).setup().get();
        EditText question = ask.findViewById(R.id.edit_text_question);
        question.setText("Anyone?");
        click(ask, R.id.create_button);
        assertEquals("Select category", ShadowToast.getTextOfLatestToast());
        pickCategory(ask, "Careers");
        question.setText("");
        click(ask, R.id.create_button);
        assertEquals(mApp.getString(R.string.label_err_empty), question.getError().toString());

        Activity add = Robolectric.buildActivity(ForumAddAnswerActivity.class).setup().get();
        // Sending with nothing typed sets the empty-field error on the answer box.
        click(add, R.id.send_button);
        EditText answer = add.findViewById(R.id.edit_text_answer);
        assertEquals(mApp.getString(R.string.label_err_empty), answer.getError().toString());
    }

    private ListView openForum(int questions) {
        mMain = TestHost.openMain(R.string.label_forum_drawer);
        ListView list = mMain.get().findViewById(R.id.forum_list_view);
        // With no questions there is no list to count, so the no-questions toast marks the load as
        // done.
        if (questions == 0) {
            TestHost.waitUntil(() -> mApp.getString(R.string.label_no_questions).equals(ShadowToast.getTextOfLatestToast()));
        } else {
            TestHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == questions);
        }
        return list;
    }

    private ActivityController<ForumInformationActivity> openDetails(ListView list, int position) {
        // The click only records an intent; Robolectric does not start the activity, so it is
        // built from that intent here.
        shadowOf(list).performItemClick(position);
        Intent next = shadowOf(mApp).getNextStartedActivity();
        ActivityController<ForumInformationActivity> details =
                Robolectric.buildActivity(ForumInformationActivity.class, next).setup();
        TextView topic = details.get().findViewById(R.id.topic_text);
        // The topic is filled from the server reply, so non-empty text marks the details as
        // loaded.
        TestHost.waitUntil(() -> topic.getText().length() > 0);
        return details;
    }

    private void pickCategory(Activity ask, String name) {
        click(ask, R.id.question_category_layout);
        // The picker is a SpinnerDialogView whose list items are the category names as strings.
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SpinnerDialogView);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView entries = picker.findViewById(R.id.information_listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            names.add((String) entries.getAdapter().getItem(i));
        }
        // The server's categories in a fixed order; the index of the wanted name is the position
        // clicked.
        assertEquals("[Careers, Interviews, Resumes, Workplace, Video Resumes]", names.toString());
        shadowOf(entries).performItemClick(names.indexOf(name));
        // Idling runs the selection's pending work before the chosen name is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(ask, R.id.category_text));
    }

    /** Waits for the server's message and confirms it, which closes the screen. */
    private static void confirm(Activity screen, String message) {
        TestHost.waitUntil(() -> shownDialog() instanceof AlertDialog);
        assertEquals(message, dialogMessage());
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    /** Posts a question through the app's own request, as the ask screen sends it. */
    private static void post(String categoryId, String question) {
        ForumPostQuestionWrapper wrapper = new ForumPostQuestionWrapper();
        // Id 0 is sent for a new question, as the ask screen does.
        wrapper.setQuestionId("0");
        wrapper.setQuestionCategoryId(categoryId);
        wrapper.setQuestion(question);
        wrapper.setStatus("1");
        wrapper.setCreatedBy("Asha");
        wrapper.setCreatedDate("2024-05-02");
        wrapper.setUserId("7");
        TestHost.<ForumPostQuestionResponse>await(callback -> new Network().postQuestion(wrapper, callback));
    }

    private static void answer(String questionId, String by, String text) {
        ForumQuestionsPostByIdWrapper wrapper = new ForumQuestionsPostByIdWrapper();
        wrapper.setQuestionId(questionId);
        wrapper.setCreatedBy(by);
        // An ISO date-time; the details row shows only the date.
        wrapper.setCreatedDate("2024-05-03T10:00:00");
        wrapper.setResponseText(text);
        TestHost.<ForumQuestionsPostByIdResponse>await(
                callback -> new Network().postQuestionResponses(wrapper, callback));
    }
}
