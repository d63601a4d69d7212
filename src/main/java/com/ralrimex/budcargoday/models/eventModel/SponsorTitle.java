/*
 * Gson-mapped sponsor heading with a label, a value and a sort order.
 */
package com.ralrimex.budcargoday.models.eventModel;

public class SponsorTitle {
    public String label;
    public String value;
    public Integer order;
}
