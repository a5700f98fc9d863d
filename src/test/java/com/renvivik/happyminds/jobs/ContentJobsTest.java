/*
 * Drives the referral bonus, success stories and notifications screens of MainActivity in
 * Robolectric against a local API server that setUp starts and tearDown stops around every test.
 * setUp signs up a fresh user, and the refer helper puts that user's id into each referral it
 * sends through Network, so those referrals show under my referrals. Each test opens a screen
 * through TestHost.openMain and waits until the list adapter reaches the expected count. It then
 * reads row text through TestHost.row. readMore and maxLines build a new row view from the adapter
 * on every call instead of keeping one, so they observe the adapter's current state.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.json.ReferWraper;
import com.renvivik.happyminds.network.json.ResponseResult;
import com.renvivik.happyminds.network.json.SignUpWrapper;
import com.renvivik.happyminds.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.click;
import static com.renvivik.happyminds.TestHost.dialogMessage;
import static com.renvivik.happyminds.TestHost.openMain;
import static com.renvivik.happyminds.TestHost.row;
import static com.renvivik.happyminds.TestHost.search;
import static org.junit.Assert.assertEquals;

/**
 * Issue 12: referral bonus, success stories and notifications from MainActivity, against the API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Used only to resolve string resources, such as the connection message that the offline test
     * compares against.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can stop the server after each test, and so tapMyReferralsAndLeave can stop
     * it mid-test to make the next request fail.
     */
    private ApiServer mApi;
    /**
     * Id returned by sign-up; refer sets it as the referring user, so this user's my-referrals
     * list contains every referral the test makes.
     */
    private String mUserId;

    @Before
    public void setUp() throws Exception {
        // The server must be running before sign-up, because TestHost.signUp registers the user on
        // it.
        mApi = TestHost.startApi();
        SignUpWrapper signUp = new SignUpWrapper();
        signUp.setEmail("asha@example.com");
        signUp.setRegisterPassword("secret1");
        signUp.setClientName("API");
        mUserId = TestHost.signUp(signUp);
    }

    @After
    public void tearDown() {
        TestHost.stopApi(mApi);
    }

    @Test
    public void referralBonusListsTheOffersAndMyReferralsFetchedOnEachSelect() {
        // Made before the screen opens, so the first my-referrals fetch already has one entry to
        // show.
        refer("Kiran", "kiran@example.com");
        Activity screen = openMain(R.string.label_refereal_bonus_drawer).get();
        ListView active = screen.findViewById(R.id.activereferral_listview);
        // The active offers list expects two entries whatever referrals exist, so the offers come
        // from the server and not from the referrals made here.
        TestHost.waitUntil(() -> active.getAdapter().getCount() == 2);
        assertEquals("Android Developer", row(active, 0, R.id.referal_companyname));
        assertEquals("Acme Corp", row(active, 0, R.id.location_activeref));
        assertEquals("Bengaluru", row(active, 0, R.id.referal_job_description));
        assertEquals("2-4 Years", row(active, 0, R.id.referal_experience_description));
        // The offers list shows the amount with a thousands separator, while the my-referrals row
        // shows it as sent, 15000.
        assertEquals("15,000", row(active, 0, R.id.referal_salary_description));
        assertEquals("12 Mar 2024", row(active, 0, R.id.date_posted_active_ref));

        ListView mine = screen.findViewById(R.id.referral_listview);
        // Selecting the my-referrals tab hides the offers list and starts a fetch of this user's
        // referrals.
        click(screen, R.id.my_refral_layout);
        assertEquals(View.GONE, active.getVisibility());
        TestHost.waitUntil(() -> mine.getAdapter().getCount() == 1);
        assertEquals("Kiran", row(mine, 0, R.id.ref_jobseeker_name));
        assertEquals("kiran@example.com", row(mine, 0, R.id.ref_jobseeker_email));
        assertEquals("9000000001", row(mine, 0, R.id.myreferal_phone));
        assertEquals("Android Developer", row(mine, 0, R.id.stars_textview));
        assertEquals("15000", row(mine, 0, R.id.myreferal_salary_amt));
        assertEquals("12 Mar 2024", row(mine, 0, R.id.date_posted_myref));

        // Made after the first fetch, so it can only appear if selecting the tab again fetches the
        // list anew.
        refer("Meera", "meera@example.com");
        click(screen, R.id.active_referal_layout);
        assertEquals(View.GONE, mine.getVisibility());
        click(screen, R.id.my_refral_layout);
        TestHost.waitUntil(() -> mine.getAdapter().getCount() == 2);
        // The newer referral takes row 0, so my referrals are listed newest first.
        assertEquals("Meera", row(mine, 0, R.id.ref_jobseeker_name));
    }

    @Test
    public void successStoriesListAndReadMoreExpandsOneStoryAtATime() {
        // openList waits for two entries, so the rows read below are already bound.
        ListView list = openList(R.string.label_succes_stories_drawer, R.id.success_stories_list_view);
        assertEquals("01 Feb 2024", row(list, 0, R.id.date_text));
        assertEquals("From fresher to team lead", row(list, 0, R.id.message_header));
        assertEquals("priya applied for her first job through happyminds and now leads a mobile team of six.",
                row(list, 0, R.id.message_text));

        readMore(list, 0);
        // Integer.MAX_VALUE is what getMaxLines reports once the text is unlimited, and collapsed
        // rows report 2. Expanding row 1 collapses row 0, and tapping row 1 again collapses it, so
        // at most one story is open.
        assertEquals(Integer.MAX_VALUE, maxLines(list, 0));
        assertEquals(2, maxLines(list, 1));
        readMore(list, 1);
        assertEquals(2, maxLines(list, 0));
        assertEquals(Integer.MAX_VALUE, maxLines(list, 1));
        readMore(list, 1);
        assertEquals(2, maxLines(list, 1));
    }

    @Test
    public void notificationsListWithTheirDates() {
        ListView list = openList(R.string.label_notification, R.id.notification_listview);
        assertEquals("12 Mar 2024", row(list, 0, R.id.date_posted));
        assertEquals("New openings for Android developers in Bengaluru.", row(list, 0, R.id.job_description_text));
        assertEquals("05 Mar 2024", row(list, 1, R.id.date_posted));
    }

    @Test
    public void searchesFilterTheShownList() {
        refer("Kiran", "kiran@example.com");
        refer("Meera", "meera@example.com");
        Activity screen = openMain(R.string.label_refereal_bonus_drawer).get();
        ListView active = screen.findViewById(R.id.activereferral_listview);
        TestHost.waitUntil(() -> active.getAdapter().getCount() == 2);
        search(screen, "GLOBEX");
        // The upper-case query still matches one offer's company, so the filter ignores case.
        assertEquals(1, active.getAdapter().getCount());
        assertEquals("Globex Ltd", row(active, 0, R.id.location_activeref));
        // An empty query brings back both offers.
        search(screen, "");
        assertEquals(2, active.getAdapter().getCount());
        ListView mine = screen.findViewById(R.id.referral_listview);
        click(screen, R.id.my_refral_layout);
        TestHost.waitUntil(() -> mine.getAdapter().getCount() == 2);
        search(screen, "mee");
        // The query matches one referral by name. The offers list keeps both entries, so a search
        // filters only the list that is shown.
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("Meera", row(mine, 0, R.id.ref_jobseeker_name));
        assertEquals(2, active.getAdapter().getCount());
        // a referral made after a search shows once the tab fetches the list again
        search(screen, "");
        refer("Ravi", "ravi@example.com");
        // Clicking the tab that is already selected still fetches the list again.
        click(screen, R.id.my_refral_layout);
        TestHost.waitUntil(() -> mine.getAdapter().getCount() == 3);

        // A second MainActivity opened on success stories. After the search, Read more on row 0
        // expands the story that was found, so positions refer to the filtered list.
        Activity storiesScreen = openMain(R.string.label_succes_stories_drawer).get();
        ListView stories = storiesScreen.findViewById(R.id.success_stories_list_view);
        TestHost.waitUntil(() -> stories.getAdapter().getCount() == 2);
        search(storiesScreen, "Referral");
        assertEquals(1, stories.getAdapter().getCount());
        assertEquals("A referral that paid off", row(stories, 0, R.id.message_header));
        readMore(stories, 0);
        assertEquals(Integer.MAX_VALUE, maxLines(stories, 0));
    }

    @Test
    public void repliesThatComeAfterTheUserLeftTheReferralsCrashNothing() {
        tapMyReferralsAndLeave(false);
        // This user has made no referrals, so the reply holds none. The toast shows the reply was
        // handled after the screen was destroyed without throwing.
        TestHost.waitUntil(() -> "No Referrals found".equals(ShadowToast.getTextOfLatestToast()));
        // The second pass stops the server once the offers have loaded, so only the my-referrals
        // request fails and produces the generic error toast.
        tapMyReferralsAndLeave(true);
        TestHost.waitUntil(() -> "Something went wrong, Please try again later!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAConnectionEachScreenShowsTheConnectionMessage() {
        // Set before any screen opens, so each of the three screens finds no connection and shows
        // the connection message in a dialog.
        TestHost.offline();
        for (int screen : new int[]{R.string.label_refereal_bonus_drawer, R.string.label_succes_stories_drawer,
                R.string.label_notification}) {
            openMain(screen);
            assertEquals(mApp.getString(R.string.label_connection), dialogMessage());
        }
    }

    /** Taps my referrals once the offers show (the server gone, if so) and leaves before the reply. */
    private void tapMyReferralsAndLeave(boolean serverGone) {
        ActivityController<MainActivity> main = openMain(R.string.label_refereal_bonus_drawer);
        ListView active = main.get().findViewById(R.id.activereferral_listview);
        TestHost.waitUntil(() -> active.getAdapter().getCount() == 2);
        // Stopping the server only after the offers have arrived leaves only the my-referrals
        // request to meet it gone.
        if (serverGone) {
            mApi.stop();
        }
        main.get().findViewById(R.id.my_refral_layout).performClick();
        // The activity is torn down right after the click, so the reply reaches a destroyed
        // screen.
        main.pause().stop().destroy();
    }

    private ListView openList(int drawerLabel, int listId) {
        ListView list = openMain(drawerLabel).get().findViewById(listId);
        // Every list screen opened this way is expected to hold exactly two entries from the
        // server.
        TestHost.waitUntil(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    private static void readMore(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row, so the click acts on the
        // adapter's state rather than on a row on screen.
        list.getAdapter().getView(position, null, list).findViewById(R.id.read_more_text).performClick();
    }

    private static int maxLines(ListView list, int position) {
        // Reads the message text's max lines from a freshly built row, which reflects whichever
        // position the adapter holds as expanded.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.message_text)).getMaxLines();
    }

    /** Refers a friend for the Android Developer opening, as the refer screen sends it. */
    private void refer(String name, String email) {
        ReferWraper friend = new ReferWraper();
        friend.setName(name);
        friend.setEmail(email);
        // Every referral shares the phone, job, amount and client, and only the name and email
        // differ, which is why the my-referrals search goes by name.
        friend.setPhone("9000000001");
        friend.setJobId("101");
        friend.setJobIdd("101");
        friend.setUserID(mUserId);
        friend.setExperience("2-4 Years");
        friend.setStatus("1");
        friend.setAmount("15000");
        friend.setClient("Acme Corp");
        friend.setJobLocation("Bengaluru");
        friend.setJobtitle("Android Developer");
        // Sent as an ISO date-time; the rows show it as day, month name and year.
        friend.setReferredDate("2024-03-12T10:00:00");
        // TestHost.await hands a callback to Network.refer and returns the reply, so the referral
        // exists on the server before the test goes on.
        TestHost.<ResponseResult>await(callback -> new Network().refer(friend, callback));
    }
}
