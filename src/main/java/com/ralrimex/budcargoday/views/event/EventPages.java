/*
 * Names the event screens that can be opened, from agenda and speakers to survey, Q&A, map and
 * venue.
 */
package com.ralrimex.budcargoday.views.event;

public enum EventPages {
    AGENDA,
    AGENDA_DETAILS,
    SPEAKERS,
    SPEAKER_DETAILS,
    SURVEY,
    INFO,
    QA,
    MAP,
    VENUE
}
