/*
 * Keeps the downloaded event, the notification list and the user's favourite agenda ids in static
 * fields, so every caller of getShared sees the same data. getDatas first reloads the favourite
 * ids from SharedPref and then asks NetworkManager for event 1. When the event arrives, its news
 * is trimmed, its agenda items are flagged from the favourites, and the notification list is
 * requested. Adding or removing a favourite rewrites the whole stored list right away, so the ids
 * in memory and in SharedPref match after each change.
 */
package com.ralrimex.budcargoday.managers;

import android.util.Log;

import com.ralrimex.budcargoday.managers.network.NetworkManager;
import com.ralrimex.budcargoday.managers.network.ResultHandler;
import com.ralrimex.budcargoday.models.NewsModel;
import com.ralrimex.budcargoday.models.NotificationModel;
import com.ralrimex.budcargoday.models.eventModel.EventAgenda;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import java.util.ArrayList;

public class DataManager {
    /**
     * Created on the first getShared call; the data fields below are static, so they hold the same
     * values whichever instance is used.
     */
    private static DataManager shared;
    /**
     * Null until the first successful event download, so getEvent returns null before then.
     */
    private static EventModel event;
    /**
     * Starts empty and is replaced, not filled, by each successful notification download.
     */
    private static ArrayList<NotificationModel> notifications = new ArrayList<>();
    /**
     * Can hold the same id more than once, since adding does not check for it; ids keep insertion
     * order, and that order is saved.
     */
    private static ArrayList<Integer> favouriteAgendaItems = new ArrayList<>();

    private DataManager () {}

    public static DataManager getShared () {
        if (shared == null) {
            shared = new DataManager();
        }
        return shared;
    }

    /**
     * Returns the live list itself; once a later download replaces the field, a list obtained
     * earlier is no longer the current one.
     */
    public ArrayList<NotificationModel> getNotifications () {
        return notifications;
    }

    public ArrayList<Integer> getFavouriteAgendaItems () {
        return favouriteAgendaItems;
    }

    public EventModel getEvent() {
        return event;
    }

    public void addAgendaItemToFavourites (EventAgenda.AgendaItem item) {
        favouriteAgendaItems.add(item.id);
        Log.i("BACD DATAMANAGER", "[add] Favourite items: " + favouriteAgendaItems.toString());
        saveFavouritesToStore();
    }

    public void removeAgendaItemFromFavourites (EventAgenda.AgendaItem item) {
        // Matching by value removes every copy of the id, including duplicates left by repeated
        // adds.
        favouriteAgendaItems.removeIf(integer -> integer.equals(item.id));
        Log.i("BACD DATAMANAGER", "[del] Favourite items: " + favouriteAgendaItems.toString());
        saveFavouritesToStore();
    }

    private static void getFavouritesFromStore () {
        Log.i("BACD DATAMANAGER", "Get favourite items");
        // Clearing first makes a reload replace the ids in memory instead of appending to them.
        favouriteAgendaItems.clear();
        String storedFavouriteList = SharedPref.read("FAVOURITE_AGENDA_ITEMS", "");
        if (!storedFavouriteList.isEmpty()) {
            // String.split drops trailing empty pieces, so the stored text "3:7:" yields ["3",
            // "7"]; each piece must parse as an integer, because Integer.valueOf throws otherwise.
            String[] favouriteIds = storedFavouriteList.split(":");
            for (String id: favouriteIds) {
                DataManager.favouriteAgendaItems.add(Integer.valueOf(id));
            }
        }
        Log.i("BACD DATAMANAGER", "[get] Favourite items: " + favouriteAgendaItems.toString());
    }

    private void saveFavouritesToStore () {
        // Favourite ids are stored as a colon-separated list
        StringBuilder builder = new StringBuilder();
        // Each id gets a trailing colon, so [3, 7] becomes "3:7:"; an empty list writes "", which
        // getFavouritesFromStore reads back as no favourites.
        for (Integer id: favouriteAgendaItems) {
            builder.append(id.toString()).append(":");
        }
        SharedPref.write("FAVOURITE_AGENDA_ITEMS", builder.toString());
    }

    /**
     * Completion fires as soon as the event arrives. Notifications download alongside and are not
     * awaited. If the event request fails, completion's onFailure gets its error.
     */
    public void getDatas (Completion completion) {
        // Favourites are loaded before the request so that the event handler can flag agenda items
        // from them.
        getFavouritesFromStore();
        getEventData(new Completion() {
            @Override
            public void onSuccess() {
                // No completion is passed, so a failed notification download is silent and the
                // earlier list stays in place.
                downloadNotifications(null);
                completion.onSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                completion.onFailure(exception);
            }
        });
    }

    private void getEventData(Completion completion) {
        // Event id 1 is positive, so NetworkManager requests "/1" rather than the "/actual" path.
        NetworkManager.getEvent(1, new ResultHandler<EventModel>() {
            @Override
            public void onSuccess(EventModel data) {
                event = data;
                // Keeps only news whose showInFuture() is false; the filtered array replaces
                // event.news, so the stored event no longer contains the dropped items.
                if (event.news != null) {
                    ArrayList<NewsModel> filteredNews = new ArrayList<>();
                    for (NewsModel news : event.news) {
                        if (!news.showInFuture()) {
                            filteredNews.add(news);
                        }
                    }
                    event.news = filteredNews.toArray(new NewsModel[0]);
                }
                // Flags are only ever set to true here; an item whose id is not a favourite keeps
                // the value the parsed model gave it.
                if (!DataManager.favouriteAgendaItems.isEmpty()) {
                    for (EventAgenda.AgendaItem agendaItem: event.agenda.items) {
                        if (DataManager.favouriteAgendaItems.contains(agendaItem.id)) {
                            agendaItem.isFavourite = true;
                        }
                    }
                }
                if (completion != null) {
                    completion.onSuccess();
                }
                Log.i("BACD GET EVENT", "Result: " + data.design.headerImage);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.i("BACD ERROR", String.valueOf(exception));
                if (completion != null) {
                    completion.onFailure(exception);
                }
            }
        });
    }

    private void downloadNotifications (Completion completion) {
        NetworkManager.getNotificationList(new ResultHandler<ArrayList<NotificationModel>>() {
            @Override
            public void onSuccess(ArrayList<NotificationModel> data) {
                // Assigns the parsed list as the new field value instead of copying into the old
                // one.
                notifications = data;
                if (completion != null) {
                    completion.onSuccess();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (completion != null) {
                    completion.onSuccess();
                }
            }
        });
    }
}
