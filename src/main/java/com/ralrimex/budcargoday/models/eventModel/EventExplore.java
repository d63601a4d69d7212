/*
 * Gson-mapped "explore" section: a title and description plus a left and a right subsection, each
 * with its own title and text.
 */
package com.ralrimex.budcargoday.models.eventModel;

@SuppressWarnings("unused")
public class EventExplore {
    public String title;
    public String description;
    public ExploreSubText left;
    public ExploreSubText right;

    public class ExploreSubText {
        public String title;
        public String text;
    }
}
