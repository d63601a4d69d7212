/*
 * One entry of the event's block list: a block key, a visibility flag and an order value.
 * EventFragment filters entries by the flag and sorts them by the order value.
 */
package com.ralrimex.budcargoday.models.eventModel;

public class EventBlock {
    public String block;
    public Boolean show;
    public Integer order;
}
