/*
 * Tests DataManager's stored favourites and the launch screen's failure path under Robolectric.
 * setUp initialises SharedPref on the test application and empties the favourites list, because
 * the DataManager instance is shared between tests. It then parses two agenda items with ids 3 and
 * 7 from JSON.
 */
package com.ralrimex.budcargoday.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ralrimex.budcargoday.EventApi;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.views.splashScreen.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private EventAgenda.AgendaItem[] items;

    @Before
    public void setUp() {
        SharedPref.init(RuntimeEnvironment.getApplication());
        DataManager.getShared().getFavouriteAgendaItems().clear();
        items = Utils.getGsonParser().fromJson("{\"items\":[{\"id\":3},{\"id\":7}]}", EventAgenda.class).items;
    }

    @Test
    public void favouritesAreStoredAsColonSeparatedIds() {
        DataManager.getShared().addAgendaItemToFavourites(items[0]);
        DataManager.getShared().addAgendaItemToFavourites(items[1]);
        // Each id is written followed by a colon, in the order added, so adding 3 and then 7 gives
        // "3:7:".
        assertEquals("3:7:", SharedPref.read("FAVOURITE_AGENDA_ITEMS", null));

        DataManager.getShared().removeAgendaItemFromFavourites(items[0]);
        // Removing item 3 drops only its entry, so "3:7:" becomes "7:".
        assertEquals("7:", SharedPref.read("FAVOURITE_AGENDA_ITEMS", null));
    }

    @Test
    public void anEventThatCantBeHadIsReportedOnTheStartScreen() throws Exception {
        // No event API answers at the address that the tests give the app.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waits for the toast that onFailure shows. isFinishing stays false because only onSuccess
        // calls finish.
        EventApi.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
