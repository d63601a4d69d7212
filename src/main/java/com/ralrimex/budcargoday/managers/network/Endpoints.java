/*
 * Maps each server operation to its path relative to the API base. NetworkManager joins the base,
 * "/", the path and any query, so GET_EVENT with the query "/1" ends in "events/1".
 */
package com.ralrimex.budcargoday.managers.network;

public enum Endpoints {
    LOGIN("login"),
    REGISTER("register"),
    FORGOT_PASSWORD("forgotPassword"),
    GET_NEWS("news"),
    GET_NOTIFICATIONS("notifications"),
    CHECK_TOKEN("restricted/checkToken"),
    GET_TICKETS("restricted/userTickets"),
    ASSIGN_TICKET("restricted/assignTicket"),
    SAVE_USER("restricted/saveUser"),
    DELETE_USER("restricted/deleteUser"),
    GET_EVENT("events"),
    SAVE_ANSWER("restricted/survey/saveAnswer"),
    ADD_FAVOURITE("restricted/agenda/favourite/add"),
    REMOVE_FAVOURITE("restricted/agenda/favourite/remove"),
    SEND_QA("sendQA");

    public final String path;

    Endpoints(String path) {
        this.path = path;
    }

    /**
     * Separate from the top-level ResultHandler despite having the same methods; an object of one
     * type cannot be passed where the other is expected.
     */
    public interface ResultHandler<T> {
        void onSuccess (T data);
        void onFailure (Exception exception);
    }
}
