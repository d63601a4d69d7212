/*
 * Hosts the app's navigation fragment in a full-screen window, with a custom tab bar and a bottom
 * strip that cycles through sponsor groups. onCreate builds the layout, hands the NavHostFragment
 * to NavigationManager, looks up the tab views and wires their clicks, starts OneSignal, then
 * shows the first sponsor group. A self-reposting Runnable on customHandler advances activeGroup
 * every 10 seconds and rebuilds the sponsor row from the event held by DataManager; onDestroy
 * removes it. Tab clicks navigate through NavigationManager.Core and then restyle the tab buttons
 * so that at most the current page's tab is highlighted.
 */
package com.ralrimex.budcargoday.views.mainActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.LocaleHelper;
import com.ralrimex.budcargoday.managers.SharedPref;
import com.ralrimex.budcargoday.managers.navigation.NavigationManager;
import com.ralrimex.budcargoday.managers.navigation.Pages;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.SponsorItem;
import com.ralrimex.budcargoday.models.eventModel.SponsorTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

public class MainActivity extends AppCompatActivity {

    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    BottomSponsorAdapter bottomSponsorAdapter;

    Boolean isSponsor = false;
    NavHostFragment navHostFragment;
    // Tab bar UI - buttons
    LinearLayout homeButton;
    LinearLayout notificationsButton;
    LinearLayout qaButton;
    ImageView hamburgerMenuButton;
    ImageView settingsButton;
    RecyclerView bottomSponsorItems;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the rotation Runnable may touch views.
     */
    Handler customHandler = new Handler();

    // Tab bar UI - images
    ImageView eventListIcon;
    ImageView notificationsIcon;
    ImageView qaIcon;
    ImageView logo;
    // Tab bar UI - text
    TextView eventListTitle;
    TextView notificationsTitle;
    TextView qaTitle;
    //BOTTOM TEXTVIEWS
    TextView bottomSponsorTitle;
    /**
     * The sponsor group currently shown; it stays null until changeActiveGroup finds at least one
     * title, and setupBottomItems does nothing while it is null.
     */
    SponsorTitle activeGroup;

    private static final String ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; both the AppCompat and the
        // plain window request are made.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The fragment exists only once activity_main is inflated, so this lookup must follow
        // setContentView.
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavigationManager.getShared().setup(navHostFragment);

        // Uses the application context rather than the activity, so nothing it keeps holds this
        // activity.
        SharedPref.init(this.getApplicationContext());

        //Tab bar UI stuff
        setupUI();
        // Set everything up
        setupOneSignal();

        handleActiveTabBarIconChanges(Pages.EVENT);
        // On this first call activeGroup is null, so it becomes the first title, and
        // setupBottomItems then shows that group.
        changeActiveGroup();
        setupBottomItems();
        // The first group stays for one period before the rotation moves on.
        customHandler.postDelayed(updateTimerThread, 10000);
    }

    // Rotates the bottom sponsor group every 10 seconds
    private Runnable updateTimerThread = new Runnable() {
        // Each tick moves to the next group and rebuilds the row, then reposts itself; the cycle
        // ends only when onDestroy removes the callback.
        public void run() {
            changeActiveGroup();
            setupBottomItems();
            customHandler.postDelayed(this, 10000);
        }
    };

    /**
     * Advances activeGroup cyclically through the event's sponsor titles, which must not be null.
     * With titles A, B and C, null becomes A, A becomes B and C wraps back to A. An empty title
     * list leaves activeGroup as it is.
     */
    private void changeActiveGroup() {
        ArrayList<SponsorTitle> sponsors = new ArrayList<>();
        sponsors.addAll(Arrays.asList(DataManager.getShared().getEvent().sponsors.titles));
        if (!sponsors.isEmpty()) {
            if (activeGroup == null) {
                activeGroup = sponsors.get(0);
            } else {
                // indexOf matches by equals, so if activeGroup is no longer among the titles the
                // result is -1 and the group stays unchanged.
                int index = sponsors.indexOf(activeGroup);
                if (index != -1) {

                    if (index < sponsors.size() - 1) {
                        activeGroup = sponsors.get(index + 1);
                    } else {
                        activeGroup = sponsors.get(0);
                    }
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper with "en" before the activity attaches it,
        // so resources resolve through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en"));
    }

    @Override
    protected void onDestroy() {
        // The sponsor rotation ends with the activity.
        customHandler.removeCallbacks(updateTimerThread);
        // Removing the callback first keeps a pending tick from rebuilding views of a destroyed
        // activity or holding it in memory.
        super.onDestroy();
    }

    private void setupUI() {

        homeButton = findViewById(R.id.button_eventlist);
        notificationsButton = findViewById(R.id.button_notfications);
        qaButton = findViewById(R.id.button_qa);

        eventListIcon = findViewById(R.id.button_eventlist_icon);
        notificationsIcon = findViewById(R.id.button_notfications_icon);
        qaIcon = findViewById(R.id.button_qa_icon);

        eventListTitle = findViewById(R.id.button_eventlist_title);
        notificationsTitle = findViewById(R.id.button_notfications_title);
        qaTitle = findViewById(R.id.button_qa_title);

        logo = findViewById(R.id.indaLogoImage);

        hamburgerMenuButton = findViewById(R.id.button_hamburger);
        settingsButton = findViewById(R.id.settings_button);

        bottomSponsorTitle = findViewById(R.id.bottom_sponsor_title);

        bottomSponsorItems = findViewById(R.id.bottom_sponsor_logos);

        // Must run after the lookups above, since addOnClicks sets listeners on these fields.
        addOnClicks();
    }

    public void addOnClicks() {

        // Tab bar buttons
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each listener navigates first and then restyles the tabs; the logo below repeats
                // the home button's action.
                NavigationManager.Core.navigate(Pages.EVENT);
                handleActiveTabBarIconChanges(Pages.EVENT);
            }
        });

        qaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NavigationManager.Core.navigate(Pages.QA);
                handleActiveTabBarIconChanges(Pages.QA);
            }
        });

        notificationsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NavigationManager.Core.navigate(Pages.NOTIFICATIONS);
                handleActiveTabBarIconChanges(Pages.NOTIFICATIONS);
            }
        });

        logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NavigationManager.Core.navigate(Pages.EVENT);
                handleActiveTabBarIconChanges(Pages.EVENT);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Go to settings
                NavigationManager.Core.navigate(Pages.SETTINGS);
                // SETTINGS falls to the default branch of handleActiveTabBarIconChanges, so all
                // three tabs end up shown as inactive.
                handleActiveTabBarIconChanges(Pages.SETTINGS);
            }
        });

    }

    public void setupHamburgerMenu(EventModel event) {
        Log.i("BACD MAIN", "Setup hamburger menu");
    }

    /**
     * Resets every tab to the inactive colour and regular font, then tints and bolds only the tab
     * matching activePage. For example, QA turns qaIcon to customLinkColor and qaTitle to bold,
     * while the event and notification tabs stay regular.
     */
    private void handleActiveTabBarIconChanges(Pages activePage) {
        setAllButtonsToInactive();
        int activeColor = ContextCompat.getColor(this, R.color.customLinkColor);
        Typeface boldFont = ResourcesCompat.getFont(this, R.font.trebuchet_bold);

        switch (activePage) {
            case EVENT:
                eventListIcon.setColorFilter(activeColor);
                eventListTitle.setTypeface(boldFont);
                break;
            case QA:
                qaIcon.setColorFilter(activeColor);
                qaTitle.setTypeface(boldFont);
                break;
            case NOTIFICATIONS:
                notificationsIcon.setColorFilter(activeColor);
                notificationsTitle.setTypeface(boldFont);
                break;
            default:
                break;
        }
    }

    private void setAllButtonsToInactive () {
        // Set all to inactive
        int inactiveColor = ContextCompat.getColor(this, R.color.customPrimaryColor);
        Typeface regularFont = ResourcesCompat.getFont(this, R.font.trebuchet_regular);

        eventListIcon.setColorFilter(inactiveColor);
        notificationsIcon.setColorFilter(inactiveColor);
        qaIcon.setColorFilter(inactiveColor);

        eventListTitle.setTypeface(regularFont);
        notificationsTitle.setTypeface(regularFont);
        qaTitle.setTypeface(regularFont);

    }


    private void setupOneSignal () {
        Log.i("BACD", "Setup onesignal");
        // Debugging in case of problems
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // Shows the native Android notification permission prompt.
        OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            if (r.isSuccess()) {
                // On success the callback's data is a Boolean telling whether notification
                // permission was granted.
                if ((Boolean) r.getData()) {
                    Log.i("BACD", "Accepted push");
                } else {
                    Log.i("BACD", "Accepted rejected");
                }
            } else {
                // A failed request carries its cause in getThrowable, which is only logged.
                Log.i("BACD", "Error requesting push: " + r.getThrowable());
            }
        }));
    }

    /**
     * Builds a new layout manager and adapter on every rotation, which replaces the whole row. It
     * reads activeGroup, which changeActiveGroup sets when the event has sponsor groups.
     */
    private void setupBottomItems() {
        // With no sponsor groups there is nothing to show.
        if (activeGroup == null) return;
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        bottomSponsorItems.setLayoutManager(horizontalLayoutManager);
        // The header shows the group's value, while sponsor items are matched against its label.
        bottomSponsorTitle.setText(activeGroup.value);
        // A new adapter is built each tick from a freshly filtered list, so the row always
        // reflects the current event data.
        bottomSponsorAdapter = new BottomSponsorAdapter(this, sponsorItems(activeGroup.label));
        bottomSponsorItems.setAdapter(bottomSponsorAdapter);
    }

    /**
     * Returns, in their original order, the event's sponsor items whose type equals the label.
     * With types gold, silver and gold and the label gold, it returns the first and third items. A
     * null items array gives an empty list, leaving the row empty under a still-set title.
     */
    private ArrayList<SponsorItem> sponsorItems(String label) {
        ArrayList<SponsorItem> sponsors = new ArrayList<>();
        if (DataManager.getShared().getEvent().sponsors.items != null) {
            for (SponsorItem sponsor : DataManager.getShared().getEvent().sponsors.items) {
                if (sponsor.type.equals(label)) {
                    sponsors.add(sponsor);
                }
            }
        }

        return sponsors;
    }


}
