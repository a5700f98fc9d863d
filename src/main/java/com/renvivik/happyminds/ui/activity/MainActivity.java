/*
 * Hosts the app's navigation drawer and swaps one fragment at a time into frame_container,
 * choosing it from a drawer tap or from intent extras at launch. onCreate binds views, reads the
 * extras and Storage, and then calls configureNavigationDrawer. That call assigns the toolbar,
 * drawerLayout and header views that the later steps use, and it shapes the menu for guests or
 * signed-in users through Utils.GUEST_LOGIN. The fragment choice comes next, then the greeting.
 * Back presses, header taps, sign-up and logout all leave for RegistrationActivity or
 * DashBoardActivity and finish this activity.
 */
package com.renvivik.happyminds.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvivik.happyminds.R;
import com.renvivik.happyminds.data.Storage;
import com.renvivik.happyminds.ui.dialog.DialogFactory;
import com.renvivik.happyminds.ui.fragment.AboutUsFragment;
import com.renvivik.happyminds.ui.fragment.ChatFragment;
import com.renvivik.happyminds.ui.fragment.ContactUsFragment;
import com.renvivik.happyminds.ui.fragment.ForumFragment;
import com.renvivik.happyminds.ui.fragment.JobsFragment;
import com.renvivik.happyminds.ui.fragment.MyAccountFragment;
import com.renvivik.happyminds.ui.fragment.MyCareerFragment;
import com.renvivik.happyminds.ui.fragment.NotificationFragment;
import com.renvivik.happyminds.ui.fragment.ReferralBonusFragment;
import com.renvivik.happyminds.ui.fragment.SuccessStoriesFragment;
import com.renvivik.happyminds.ui.fragment.VideoResumesFragment;
import com.renvivik.happyminds.ui.fragment.ViewAppliedJobsFragment;
import com.renvivik.happyminds.util.Utils;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Assigned in configureNavigationDrawer and hidden in the first-time sign-up flow.
     */
    Toolbar toolbar;
    NavigationView navigationView;
    Menu nav_Menu;
    String currentFragment;
    private Bundle extras;
    private Storage storage;
    private String username;
    /**
     * Read from the "signUp_page" extra; stays false when the intent carries no extras.
     */
    private boolean isFirstime;
    private String chatId;
    private String chatUsername;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private View headerview;
    private TextView welocmeText;

    private static final String TAG = "MainActivity";

    /**
     * Bound by ButterKnife through an optional lookup, hence nullable; the drawer logic below uses
     * drawerLayout, which is found separately with findViewById.
     */
    @Nullable
    @Bind(R.id.drawer_layout)
    DrawerLayout drawer;

    @Nullable
    @Bind(R.id.headerview_layout)
    LinearLayout header;

    /**
     * Reassigned in configureNavigationDrawer from the navigation header view, and onClick
     * compares the clicked view against that instance.
     */
    @Nullable
    @Bind(R.id.imageView_header)
    ImageView imageViewheader;

    @Nullable
    @Bind(R.id.jobseeker_name)
    TextView jobSeekerName;


    // Fragment
    private final JobsFragment jobsFragment = new JobsFragment();
    /**
     * Each fragment is created once per activity instance, and showFragment reuses it every time
     * its drawer item is chosen again.
     */
    private final MyAccountFragment myAccountFragment = new MyAccountFragment();
    private final MyCareerFragment myCareerFragment = new MyCareerFragment();
    private final ReferralBonusFragment referralBonusFragment = new ReferralBonusFragment();
    private final SuccessStoriesFragment successStoriesFragment = new SuccessStoriesFragment();
    private final ViewAppliedJobsFragment viewAppliedJobsFragment = new ViewAppliedJobsFragment();
    private final ChatFragment chatFragment = new ChatFragment();
    private final ForumFragment forumFragment = new ForumFragment();
    private final VideoResumesFragment videoResumesFragment = new VideoResumesFragment();
    private final NotificationFragment notificationFragment = new NotificationFragment();
    private final ContactUsFragment contactUsFragment = new ContactUsFragment();
    private final AboutUsFragment aboutUsFragment = new AboutUsFragment();
    /**
     * Raw "fragment_id" extra; displayView casts it to Integer, so it must hold a menu item id or
     * one of the label string ids that displayView matches.
     */
    private Object mFragmentItemID = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        storage = new Storage(this);
        username = storage.getValue("username");

        // Runs before the branches below because they use toolbar and drawerLayout, and before
        // getTimeFromAndroid, which writes to welocmeText; it also reads storage, which must
        // already be created.
        configureNavigationDrawer();

        if (extras != null) {
            mFragmentItemID = extras.get("fragment_id");
            isFirstime = extras.getBoolean("signUp_page");
        }

        // First-time sign-up hides the toolbar and locks the drawer closed, so the user stays on
        // the account fragment with no way to navigate elsewhere.
        if (isFirstime) {
            toolbar.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            showFragment(myAccountFragment, R.string.label_myaccount_drawer);
        } else if (mFragmentItemID == null) {
            // Without a requested fragment the jobs screen is shown.
            displayView(R.id.jobs_drawer_id);
        } else {
            displayView(mFragmentItemID);
        }

        getTimeFromAndroid();
    }



    /**
     * Sets the activity title from the string resource and replaces whatever occupies
     * frame_container with the given fragment.
     */
    public void showFragment(Fragment fragment, @StringRes int titleResId) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.attach(fragment);
        setTitle(titleResId);
        fragmentManager.beginTransaction().replace(R.id.frame_container,
                fragment).commit();
    }


    /**
     * Chooses the greeting from the hour of day: 0–11 gives morning, 12–15 gives afternoon and
     * 16–23 gives evening, so hour 15 reads "Good Afternoon" and hour 16 reads "Good Evening". If
     * an exception occurs, the greeting keeps whatever text it had.
     */
    private void getTimeFromAndroid() {

        try {

        int timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (timeOfDay >= 0 && timeOfDay < 12) {
            welocmeText.setText("Good Morning");
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            welocmeText.setText("Good Afternoon");
        } else if (timeOfDay >= 16 && timeOfDay < 24) {
            welocmeText.setText("Good Evening");
        }
        }catch (Exception e){
        }
    }

    /**
     * Makes the toolbar the action bar, connects the hamburger toggle to the drawer, finds the
     * header views and sets this activity as the item listener. It then adjusts the menu: guests
     * get the reduced menu from hideItem and a guest label, and signed-in users get the sign-up
     * item hidden and their name in the header.
     */
    private void configureNavigationDrawer() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        //adding image to the header
        headerview = navigationView.getHeaderView(0);
        imageViewheader = (ImageView) headerview.findViewById(R.id.imageView_header);
        imageViewheader.setOnClickListener(this);
        jobSeekerName = (TextView) headerview.findViewById(R.id.jobseeker_name);
        welocmeText = (TextView) headerview.findViewById(R.id.welcome_text);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        actionBarDrawerToggle.syncState();

        //hiding
        if (Utils.GUEST_LOGIN) {
            hideItem();
            jobSeekerName.setText(R.string.label_guest);
        } else {

            nav_Menu = navigationView.getMenu();
            nav_Menu.findItem(R.id.signup_drawer_id).setVisible(false);
            // A stored first name of "No Data" or "null" (any case) counts as no name.
            if (storage.getValue("first_name").equalsIgnoreCase("No Data")
                    || storage.getValue("first_name").equalsIgnoreCase("null")) {
                // Uses the part of the stored email before the first '@', so "name@host" shows
                // "name"; an address without '@' is shown whole.
                String[] spit = storage.getValue("user_emailId")
                        .split("@");
                jobSeekerName.setText(spit[0]);
            } else
                jobSeekerName.setText(storage.getValue("first_name"));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true after the switch marks the tapped item as selected.
        int id = item.getItemId();

        displayView(id);
        return true;
    }

    /**
     * Diplaying fragment view for selected nav drawer list item
     */
    private void displayView(Object mItemObject) {
        // Accepts either a drawer menu item id or the matching label string id, so both a tap and
        // an intent extra reach the same branch; the value is unboxed to int first.
        int mItem = (Integer) mItemObject;

        if (mItem == R.string.label_jobs_drawer || mItem == R.id.jobs_drawer_id) {
            showFragment(jobsFragment,R.string.label_jobs_drawer);
        } else if (mItem == R.string.label_myaccount_drawer
                || mItem == R.id.myaccount_drawer_id) {
            showFragment(myAccountFragment,R.string.label_myaccount_drawer);
        } else if (mItem == R.string.label_mycarrer_drawer
                || mItem == R.id.mycarrer_drawer_id) {
            showFragment(myCareerFragment,R.string.label_mycarrer_drawer);
        } else if (mItem == R.string.label_refereal_bonus_drawer || mItem == R.id.refereal_bonus_drawer_id) {
            showFragment(referralBonusFragment,R.string.label_refereal_bonus_drawer);
        } else if (mItem == R.string.label_succes_stories_drawer || mItem == R.id.succes_stories_drawer_id) {
            showFragment(successStoriesFragment,R.string.label_succes_stories_drawer);
        } else if (mItem == R.string._label_view_applied_jobs_drawer || mItem == R.id.view_applied_jobs_drawerid) {
            showFragment(viewAppliedJobsFragment,R.string._label_view_applied_jobs_drawer);
        } else if (mItem == R.string.label_chat_drawer
                || mItem == R.id.chat_drawer_id) {
            showFragment(chatFragment,R.string.label_chat_drawer);
        } else if (mItem == R.string.label_forum_drawer
                || mItem == R.id.forum_drawer_id) {
            showFragment(forumFragment,R.string.label_forum_drawer);
        } else if (mItem == R.string.label_video_resumes_drawer
                || mItem == R.id.video_resumes_drawer_id) {
            showFragment(videoResumesFragment,R.string.label_video_resumes_drawer);
        } else if (mItem == R.string.label_contact_us_drawer
                || mItem == R.id.contact_us_drawer_id) {
            showFragment(contactUsFragment,R.string.label_contact_us_drawer);
        } else if (mItem == R.string.label_about_us_drawer || mItem == R.id.about_us_drawer_id) {
            showFragment(aboutUsFragment,R.string.label_about_us_drawer);
        }  else if (mItem == R.string.label_notification || mItem == R.id.notification_drawer_id) {
            showFragment(notificationFragment,R.string.label_notification);
        } else if (mItem == R.string.label_logout_drawer
                || mItem == R.id.logout_drawer_id) {
            // Logout only opens a confirmation; the actual sign-out happens in dialogOnExit's
            // listener.
            dialogOnExit();
        } else if (mItem == R.string.label_signup
                || mItem == R.id.signup_drawer_id) {
            // Sign-up starts RegistrationActivity and finishes this activity.
            Intent i = new Intent(getApplication(),
                    RegistrationActivity.class);
            startActivity(i);
            finish();
        }

        // Reached after every branch, including ids that match none of them, so the drawer always
        // closes.
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Re-syncing after the activity state is restored keeps the hamburger icon consistent with
     * whether the drawer is open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new configuration to the drawer toggle so its icon stays in step.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Hides every item that needs an account and shows the sign-up item; the items left visible
     * are the guest menu.
     */
    private void hideItem() {
        nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.notification_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.myaccount_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.mycarrer_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.refereal_bonus_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.forum_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.chat_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.video_resumes_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.logout_drawer_id).setVisible(false);
        nav_Menu.findItem(R.id.view_applied_jobs_drawerid).setVisible(false);
        nav_Menu.findItem(R.id.signup_drawer_id).setVisible(true);
    }

    @Override
    public void onClick(View v) {
        // Only signed-in users react to a header-image tap: they go to DashBoardActivity and this
        // activity finishes, while guests see nothing happen.
        if (v == imageViewheader) {
            if(!Utils.GUEST_LOGIN) {
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent i = new Intent(this, DashBoardActivity.class);
                startActivity(i);
                finish();
            }
        }
    }

    //to defocus
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // On a touch-down outside the focused EditText's visible bounds, clears its focus and
        // hides the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so normal touch handling continues after the keyboard
        // check.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {

        // Back does not return to a previous screen: guests go to RegistrationActivity and others
        // to DashBoardActivity, and this activity finishes either way.
        if (Utils.GUEST_LOGIN) {

            Intent mIntent = new Intent(this, RegistrationActivity.class);
            startActivity(mIntent);

            finish();

        } else {

            Intent mIntent = new Intent(this, DashBoardActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

    private void dialog(String message) {
        DialogFactory.showAConfirDialog(MainActivity.this, message, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void dialogOnExit() {
        // The listener passed to the confirmation dialog starts RegistrationActivity, clears
        // everything in Storage and finishes this activity.
        DialogFactory.showAConfirDialog(this, getResources().getString(R.string.label_exit), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(getApplication(),
                        RegistrationActivity.class);
                startActivity(i);
                // Clearing storage here removes the stored username, name and email values that
                // configureNavigationDrawer reads.
                storage.clearAll();
                finish();
            }
        });
    }
}
