/*
 * Groups an event's sponsor entries with the titles used to label them.
 */
package com.ralrimex.budcargoday.models.eventModel;

@SuppressWarnings("unused")
public class EventSponsor {
    public SponsorItem[] items;
    public SponsorTitle[] titles;
}
