/*
 * Gson-mapped sponsor entry. category() turns its free-text type into one of three tiers.
 */
package com.ralrimex.budcargoday.models.eventModel;

public class SponsorItem {
    public Integer id;
    public String company;
    public Integer order;
    public String type;
    public String logo;
    public String url;

    public enum Category {
        TOP,
        MEDIUM,
        BOTTOM
    }

    public Category category() {
        // Unknown type strings fall into BOTTOM. A null type makes the string switch throw
        // NullPointerException.
        switch (type) {
            case "top":
                return Category.TOP;
            case "medium":
                return Category.MEDIUM;
            case "bottom":
                return Category.BOTTOM;
            default:
                return Category.BOTTOM;
        }
    }
}
