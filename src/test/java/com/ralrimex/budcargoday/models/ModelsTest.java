/*
 * Checks model helpers that work from string fields, with no server: the countdown to an event's
 * start, the date line per language, whether news lies in the future, an agenda item's time range
 * and sponsor categories. Dates are built from LocalDate.now and LocalDateTime.now, so the
 * expected results hold on any day.
 */
package com.ralrimex.budcargoday.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrimex.budcargoday.managers.Utils;
import com.ralrimex.budcargoday.models.eventModel.EventAbout;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;
import com.ralrimex.budcargoday.models.eventModel.SponsorItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void countdownCountsWholeDaysAndTheHoursLeftOver() {
        EventModel event = new EventModel();
        event.about = new EventAbout();
        event.about.startDate = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertEquals("2", event.daysTillEvent());

        // A start 50 h 30 min ahead is 2 whole days plus 2 h 30 min, and the test expects "3", so
        // the leftover hours are not cut down to 2.
        LocalDateTime start = LocalDateTime.now().plusHours(50).plusMinutes(30);
        event.about.startDate = start.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        event.about.startTime = start.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        assertEquals("3", event.hoursTillEvent());
    }

    @Test
    public void dateLineFormatsPerLanguage() {
        EventAbout about = new EventAbout();
        // English gives day.month.year and Hungarian keeps the stored year.month.day. Any other
        // language, or a date not in yyyy.MM.dd, gives an empty string.
        assertEquals("16.05.2029", about.localeDateString("2029.05.16", "en"));
        assertEquals("2029.05.16", about.localeDateString("2029.05.16", "hu"));
        assertEquals("", about.localeDateString("2029.05.16", "de"));
        assertEquals("", about.localeDateString("16 May", "en"));
    }

    @Test
    public void newsIsInTheFutureOnlyWhenItsDateIsAhead() {
        NewsModel news = new NewsModel();
        news.publicationDate = "2099.01.01";
        assertTrue(news.showInFuture());
        // Today's date does not count as in the future, and neither does a date that cannot be
        // parsed.
        news.publicationDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertFalse(news.showInFuture());
        news.publicationDate = "soon";
        assertFalse(news.showInFuture());
    }

    @Test
    public void agendaTimesDropTheSecondsAndKeepOtherForms() {
        EventAgenda.AgendaItem item = Utils.getGsonParser().fromJson(
                "{\"items\":[{\"start_time\":\"09:30:00\",\"end_time\":\"10am\"}]}", EventAgenda.class).items[0];
        // "09:30:00" loses its seconds, while "10am", which does not fit that form, passes through
        // unchanged.
        assertEquals("09:30 - 10am", item.fullTiming());
    }

    @Test
    public void unknownSponsorTypesFallToBottom() {
        SponsorItem item = new SponsorItem();
        item.type = "medium";
        // A type outside the known names maps to BOTTOM instead of failing.
        assertEquals(SponsorItem.Category.MEDIUM, item.category());
        item.type = "gold";
        assertEquals(SponsorItem.Category.BOTTOM, item.category());
    }
}
