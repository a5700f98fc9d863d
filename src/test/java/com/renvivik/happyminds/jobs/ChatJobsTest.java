/*
 * Exercises the Chats screen of MainActivity and the chat room for a user whose id and first name
 * go straight into Storage, with no sign-up. The room list, the code dialog and the room screen
 * talk to an ApiServer reached through the proxy properties and to the chat backend. Started
 * activities are read from the application's queue, and waits run the main looper until a worker
 * thread's answer arrives. The message checks look only at fixed rows and the last row.
 */
package com.renvivik.happyminds.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.TestHost;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.network.Network;
import com.renvivik.happyminds.network.json.ValidateChatCodeWrapper;
import com.renvivik.happyminds.network.json.ValidateChatRoomResponse;
import com.renvivik.happyminds.ui.activity.CompanyOpenChatActivity;
import com.renvivik.happyminds.ui.dialog.CompanyChatDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.api.ApiServer;

import static com.renvivik.happyminds.TestHost.text;
import static com.renvivik.happyminds.TestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 15: the Chats screen for a signed-in user, against the API and SendBird stand-ins. The
 * SendBird stand-in keeps its rooms and messages for the whole JVM, so nothing here counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Stored as the user id and sent with the chat code, so the server can link an unlocked room
     * to this user.
     */
    private static final String USER_ID = "7";
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;
    private Activity main;

    @Before
    public void openChats() throws Exception {
        api = TestHost.startApi();
        Storage storage = new Storage(app);
        storage.saveSecure("user_id", USER_ID);
        storage.saveSecure("first_name", "Ravi");
        // setup() takes MainActivity to resumed on the Chats screen.
        main = TestHost.openMain(R.string.label_chat_drawer).get();
    }

    @After
    public void stop() {
        TestHost.stopApi(api);
    }

    @Test
    public void theRoomsAreListedWithNameMembersAndLogo() {
        ListView rooms = (ListView) main.findViewById(R.id.chat_list_view);
        // Asserted without waiting, so the rooms are already listed once setup() returns.
        assertEquals(2, rooms.getCount());
        View row = rooms.getAdapter().getView(1, null, rooms);
        assertEquals("Globex Systems", text(row, R.id.company_name));
        // Only the form "N members" is checked, since the member count can change between tests.
        assertTrue(text(row, R.id.group_members_text).matches("\\d+ members"));
        assertEquals(R.drawable.dashboard_chats,
                shadowOf(((ImageView) row.findViewById(R.id.company_logo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theRoomsCodeOpensALockedRoom() {
        // Tapping row 1 opens CompanyChatDialog, which asks for the room's code.
        Dialog dialog = tapRoomForCode(1);
        assertEquals("Chat with Globex Systems",
                ((TextView) dialog.findViewById(R.id.company_name_text)).getText().toString());
        join(dialog, "GLOBEX77");
        // A correct code starts CompanyOpenChatActivity with the room's channel URL and closes the
        // dialog.
        Intent room = waitForStartedActivity();
        assertEquals(CompanyOpenChatActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("hm_company_globex", room.getStringExtra("channel_url"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCodeDialogSendsNoBlankCodeAndStaysOnAWrongOne() {
        Dialog dialog = tapRoomForCode(0);
        // A code of spaces only must be turned down without a request.
        join(dialog, "   ");
        join(dialog, "WRONG1");
        TestHost.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        // The blank code, had it been sent, would have been answered first.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Invalid Chat Code", ShadowToast.getTextOfLatestToast());
        // After a wrong code the dialog stays open and no room activity is started.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void inTheRoomEarlierMessagesShowAndASentOneStays() {
        Intent open = new Intent(app, CompanyOpenChatActivity.class).putExtra("channel_url", "hm_company_acme");
        // Launched straight from an intent with the channel_url extra, without the list or the
        // code.
        Activity room = TestHost.launch(open);
        ListView messages = (ListView) room.findViewById(R.id.company_chat_list_view);
        // Row 0 holds the earliest message the backend keeps for this room.
        View first = messages.getAdapter().getView(0, null, messages);
        assertEquals("Acme HR", text(first, R.id.guest_name));
        // The expected time uses the same pattern with the JVM's default zone and locale, so the
        // check holds wherever the test runs.
        assertEquals(new SimpleDateFormat("d MMM yyyy, HH:mm").format(new Date(1704103200000L)),
                text(first, R.id.guest_chat_time));
        assertEquals("Welcome! Ask us anything about our openings.", text(first, R.id.chat_message));

        type(room, R.id.edit_text_chat_message, "Is the Android role remote?");
        // The looper is not run after the click, so the message has to show and the field empty at
        // once.
        room.findViewById(R.id.chat_send_button).performClick();
        assertOwnLastMessage(messages, "Is the Android role remote?");
        assertEquals("", text(room, R.id.edit_text_chat_message));

        // Reopening after finishing shows the sent message is kept by the backend, not only in the
        // old list.
        room.finish();
        Activity later = TestHost.launch(open);
        assertOwnLastMessage((ListView) later.findViewById(R.id.company_chat_list_view), "Is the Android role remote?");
    }

    @Test
    public void aRoomUnlockedBeforeOpensWithoutTheCode() {
        // Unlocks room 0 for this user through Network first, so tapping its row opens the room
        // with no code dialog.
        ValidateChatCodeWrapper earlier = new ValidateChatCodeWrapper();
        earlier.setChatcode("hm_company_acme");
        earlier.setUserid(USER_ID);
        earlier.setUniqueCode("ACME2024");
        ValidateChatRoomResponse unlocked = TestHost.await(
                callback -> new Network().validateChatCode(earlier, callback));
        assertTrue(unlocked.isValid());

        tapRoom(0);
        Intent room = waitForStartedActivity();
        assertEquals("hm_company_acme", room.getStringExtra("channel_url"));
        // getLatestDialog may still return an earlier dialog; it only must not be the code dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CompanyChatDialog);
    }

    private void tapRoom(int position) {
        ListView rooms = (ListView) main.findViewById(R.id.chat_list_view);
        // Calls the list's item click listener with the row view its adapter makes, as a tap
        // would.
        rooms.performItemClick(rooms.getAdapter().getView(position, null, rooms), position, 0);
    }

    private Dialog tapRoomForCode(int position) {
        tapRoom(position);
        // Runs the looper until the latest dialog is the code dialog.
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CompanyChatDialog);
        return ShadowDialog.getLatestDialog();
    }

    private static void join(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.edit_text_code)).setText(code);
        dialog.findViewById(R.id.join_button).performClick();
    }

    private Intent waitForStartedActivity() {
        // peek leaves the intent queued, so the get after the wait returns it and removes it.
        TestHost.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOwnLastMessage(ListView messages, String message) {
        // The newest message is the last row; a visible user_chat_layout marks it as the user's
        // own, labelled with the stored first name.
        View last = messages.getAdapter().getView(messages.getCount() - 1, null, messages);
        assertEquals(View.VISIBLE, last.findViewById(R.id.user_chat_layout).getVisibility());
        assertEquals("Ravi", text(last, R.id.user_name));
        assertEquals(message, text(last, R.id.chat_message));
    }
}
