/*
 * Callbacks from the agenda lists to their host: a room was picked, or an item's details should
 * open.
 */
package com.ralrimex.budcargoday.views.event.agenda;

import com.ralrimex.budcargoday.models.eventModel.EventAgenda;

public interface AgendaInterActionInterface {
    void updateSelectedRoom(EventAgenda.AgendaRoom room, boolean showFavourite);
    void showAgendaDetails(EventAgenda.AgendaItem item);
}
