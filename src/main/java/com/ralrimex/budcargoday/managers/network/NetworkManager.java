/*
 * Sends the app's HTTP calls through the AndroidNetworking library and returns results through
 * ResultHandler callbacks. Each request URL is the server, then "/api/mobile/" and "v1", then "/"
 * and an Endpoints path. Every request carries Language and Content-Type headers, plus a Bearer
 * token when SharedPref holds a non-empty TOKEN. Responses are read as a JSON envelope with a
 * boolean "result": true yields "data" or "message", and false turns "message" into an Exception.
 * The public methods wrap get or post, then either parse "data" into models with Gson or pass the
 * server message on.
 */
package com.ralrimex.budcargoday.managers.network;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrimex.budcargoday.managers.SharedPref;
import com.ralrimex.budcargoday.models.NotificationModel;
import com.ralrimex.budcargoday.models.eventModel.EventModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {
    /**
     * Pretty printing only changes output; in this class the instance is used for parsing
     * responses into models.
     */
    static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    // The system property budcargoday.server points the app at another server, such as the event
    // API replacement in stubs/ on this machine.
    private static final String server = System.getProperty("budcargoday.server", "https://events.example");
    private static final String path = "/api/mobile/";
    private static final String version = "v1";
    /**
     * Each request adds its own "/" before the endpoint path, so the endpoint lands right after
     * "v1/".
     */
    private static final String url = server + path + version;

    /**
     * The query is empty, so the URL ends right after the endpoint path.
     */
    private static void get (Endpoints endpoints, ResultHandler<JSONObject> handler) {
        get(endpoints, "", handler);
    }

    private static void get (Endpoints endpoint, String query, ResultHandler<JSONObject> handler) {
        Log.i("BACD NETWORK", "[GET] start: " + endpoint.path);
        ANRequest.GetRequestBuilder requestBuilder = AndroidNetworking.get(url + "/" + endpoint.path + query)
                .addHeaders("Language", "en")
                .addHeaders("Content-Type", "application/json");
        // The token is read again to build the header value; an empty or missing token sends the
        // request without Authorization.
        if (!SharedPref.read("TOKEN", "").isEmpty()) {
            requestBuilder.addHeaders("Authorization", "Bearer " + SharedPref.read("TOKEN", ""));
        }
        ANRequest request = requestBuilder.build();
        request.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("BACD NETWORK", endpoint.path + ": " + response);
                try {
                    // A missing "result", "data" or "message" key raises JSONException, which is
                    // caught below and reported as a failure, so the handler gets one of its two
                    // callbacks.
                    if (response.getBoolean("result")) {
                        JSONObject data = response.getJSONObject("data");
                        handler.onSuccess(data);
                    } else {
                        String message = response.getString("message");
                        Exception exception = new Exception(message);
                        Log.i("BACD NETWORK", endpoint.path + ": " + exception.getLocalizedMessage());
                        handler.onFailure(exception);
                    }
                } catch (JSONException e) {
                    Log.i("BACD NETWORK", endpoint.path + ": " + e.getLocalizedMessage());
                    handler.onFailure(e);
                }
            }
            @Override
            public void onError(ANError anError) {
                // Transport and HTTP errors arrive here as ANError, which is passed on as the
                // failure exception itself.
                Log.i("BACD NETWORK", endpoint.path + ": " + anError.getLocalizedMessage());
                handler.onFailure(anError);
            }
        });
    }

    /**
     * No string handler is given, so a successful response delivers the "data" object.
     */
    private static void post (Endpoints endpoints, JSONObject parameters, ResultHandler<JSONObject> handlerJSONObject) {
        post(endpoints, parameters, handlerJSONObject, null);
    }

    /**
     * When both handlers are set, the JSON handler takes priority in every branch; the string
     * handler receives the server's "message" on success instead of "data". With neither handler
     * set, each branch only logs "Invalid data handling", and no callback runs.
     */
    private static void post (Endpoints endpoint, JSONObject parameters, ResultHandler<JSONObject> handlerJSONObject, ResultHandler<String> handlerString) {
        Log.i("BACD NETWORK", "start " + endpoint.path);
        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post(url + "/" + endpoint.path)
                .addHeaders("Language", "en")
                .addHeaders("Content-Type", "application/json");
        if (!SharedPref.read("TOKEN", "").isEmpty()) {
            requestBuilder.addHeaders("Authorization", "Bearer " + SharedPref.read("TOKEN", ""));
        }
        ANRequest request = requestBuilder
                .addJSONObjectBody(parameters)
                .build();
        request.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getBoolean("result")) {
                        if (handlerJSONObject != null) {
                            JSONObject data = response.getJSONObject("data");
                            handlerJSONObject.onSuccess(data);
                        } else if (handlerString != null) {
                            String message = response.getString("message");
                            handlerString.onSuccess(message);
                        } else {
                            Exception exception = new Exception("Invalid data handling");
                            exception.printStackTrace();
                            Log.i("BACD NETWORK", endpoint.path + ": " + exception.getLocalizedMessage());
                        }
                    } else {
                        // A false result becomes an Exception carrying the server message, which
                        // goes to whichever handler is set.
                        String message = response.getString("message");
                        Exception exception = new Exception(message);
                        if (handlerJSONObject != null) {
                            Log.i("BACD NETWORK", endpoint.path + ": " + exception.getLocalizedMessage());
                            handlerJSONObject.onFailure(exception);
                        } else if (handlerString != null) {
                            Log.i("BACD NETWORK", endpoint.path + ": " + exception.getLocalizedMessage());
                            handlerString.onFailure(exception);
                        } else {
                            Exception secondException = new Exception("Invalid data handling");
                            secondException.printStackTrace();
                            Log.i("BACD NETWORK", endpoint.path + ": " + secondException.getLocalizedMessage());
                        }
                    }
                } catch (JSONException e) {
                    // A malformed envelope is routed like a false result, with the same handler
                    // priority.
                    if (handlerJSONObject != null) {
                        Log.i("BACD NETWORK", endpoint.path + ": " + e.getLocalizedMessage());
                        handlerJSONObject.onFailure(e);
                    } else if (handlerString != null) {
                        Log.i("BACD NETWORK", endpoint.path + ": " + e.getLocalizedMessage());
                        handlerString.onFailure(e);
                    } else {
                        Exception exception = new Exception("Invalid data handling");
                        exception.printStackTrace();
                        Log.i("BACD NETWORK", endpoint.path + ": " + exception.getLocalizedMessage());
                    }
                }
            }
            @Override
            public void onError(ANError anError) {
                Log.i("BACD NETWORK", endpoint.path + ": " + anError.getLocalizedMessage());
                if (handlerJSONObject != null) {
                    handlerJSONObject.onFailure(anError);
                } else if (handlerString != null) {
                    handlerString.onFailure(anError);
                } else {
                    Exception exception = new Exception("Invalid data handling");
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void getEvent (int eventId, ResultHandler<EventModel> handler) {
        // A positive id gives "/<id>", so 5 becomes "/5"; zero or a negative id asks for
        // "/actual".
        String query = "/" + (eventId > 0 ? String.valueOf(eventId) : "actual");
        get(Endpoints.GET_EVENT, query, new ResultHandler<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    JSONObject eventJSONObject = data.getJSONObject("event");
                    // The event object is turned back into text and parsed by Gson; a missing
                    // "event" key raises JSONException, which goes to onFailure.
                    EventModel event = gson.fromJson(String.valueOf(eventJSONObject), EventModel.class);
                    handler.onSuccess(event);
                } catch (JSONException e) {
                    handler.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                handler.onFailure(exception);
            }
        });
    }

    public static void getNotificationList (ResultHandler<ArrayList<NotificationModel>> handler) {
        get(Endpoints.GET_NOTIFICATIONS, new ResultHandler<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    JSONArray notificationsJsonArray = data.getJSONArray("notifications");
                    ArrayList<NotificationModel> notifications = new ArrayList<>();
                    // Each element must be a JSON object; if any is not, the JSONException
                    // discards the partial list and reports failure. An empty array yields an
                    // empty list.
                    for (int i = 0; i < notificationsJsonArray.length(); i++) {
                        JSONObject notificationJSONObject = notificationsJsonArray.getJSONObject(i);
                        notifications.add(gson.fromJson(String.valueOf(notificationJSONObject), NotificationModel.class));
                    }
                    handler.onSuccess(notifications);
                } catch (JSONException e) {
                    handler.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                handler.onFailure(exception);
            }
        });
    }

    public static void sendSurvey (JSONObject body, ResultHandler<String> handler) {
        // A null JSON handler makes post deliver the server's "message" string on success;
        // changeAgendaFavouriteState and sendQA rely on the same routing.
        post(Endpoints.SAVE_ANSWER, body, null, new ResultHandler<String>(){
            @Override
            public void onSuccess(String data) {
                handler.onSuccess(data);
            }

            @Override
            public void onFailure(Exception exception) {
                handler.onFailure(exception);
            }
        });
    }

    public static void changeAgendaFavouriteState (Integer id, Boolean isAdd, ResultHandler<String> handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only "agenda_id"; a JSONException here is rethrown unchecked instead
            // of being sent to the handler.
            jsonObject.put("agenda_id", id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // isAdd chooses between the add and remove endpoints; both receive the same body.
        Endpoints endpoint = isAdd ? Endpoints.ADD_FAVOURITE : Endpoints.REMOVE_FAVOURITE;
        post(endpoint, jsonObject, null, new ResultHandler<String>() {
            @Override
            public void onSuccess(String data) {
                handler.onSuccess(data);
            }

            @Override
            public void onFailure(Exception exception) {
                handler.onFailure(exception);
            }
        });
    }

    public static void sendQA (JSONObject body, ResultHandler<String> handler) {
        post(Endpoints.SEND_QA, body, null, new ResultHandler<String>(){
            @Override
            public void onSuccess(String data) {
                handler.onSuccess(data);
            }

            @Override
            public void onFailure(Exception exception) {
                handler.onFailure(exception);
            }
        });
    }
}
