/*
 * Replacement for the event API that NetworkManager talks to, which can't be had here: a small
 * server on loopback that answers from a JSON data file ({"events": [...], "notifications":
 * [...]}) in NetworkManager's format. Every reply is a JSON object with a boolean "result"; on
 * true the payload is in "data" (or, for the posts, a text in "message"), on false the reason is
 * in "message". "${server}" in the data file stands for this server's own address, so that image
 * URLs point at the placeholder images it serves from images/ beside the data file.
 *
 * Run: mvn -q compile exec:java (the sample on port 8080), or with
 *      -Dexec.args="DATA_FILE PORT".
 */
package eventapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventApiServer {
    private static final String API = "/api/mobile/v1/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    private final HttpServer server;
    private final Path images;
    private final JsonArray events;
    private final JsonArray notifications;
    /** Every post that was accepted, in the order it came. */
    public final List<JsonObject> received = new ArrayList<>();
    private final Set<Integer> favourites = new HashSet<>();

    private EventApiServer(Path dataFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        String text = Files.readString(dataFile).replace("${server}", address());
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        events = data.getAsJsonArray("events");
        notifications = data.getAsJsonArray("notifications");
        server.createContext("/", this::handle);
    }

    public static EventApiServer start(Path dataFile, int port) throws IOException {
        EventApiServer api = new EventApiServer(dataFile, port);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        EventApiServer api = start(Path.of(args.length > 0 ? args[0] : "stubs/eventapi/sample.json"), port);
        System.out.println("Event API replacement at " + api.address()
                + "; start the app with -Dbudcargoday.server=" + api.address());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
            } else if (!path.startsWith(API)) {
                reply(exchange, 404, failure("Unknown path " + path));
            } else if (exchange.getRequestMethod().equals("GET")) {
                get(exchange, path.substring(API.length()));
            } else if (exchange.getRequestMethod().equals("POST")) {
                JsonElement body = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!body.isJsonObject()) {
                    reply(exchange, 400, failure("The body is not a JSON object"));
                } else {
                    post(exchange, path.substring(API.length()), body.getAsJsonObject());
                }
            } else {
                reply(exchange, 405, failure("Method not allowed"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, failure("Bad request: " + e.getMessage()));
        }
    }

    private void get(HttpExchange exchange, String endpoint) throws IOException {
        JsonObject data = new JsonObject();
        if (endpoint.equals("notifications")) {
            data.add("notifications", notifications);
        } else if (endpoint.equals("events/actual")) {
            data.add("event", actualEvent());
        } else if (endpoint.startsWith("events/")) {
            JsonObject event = event(parseId(endpoint.substring("events/".length())));
            if (event == null) {
                reply(exchange, 200, failure("No event with id " + endpoint.substring("events/".length())));
                return;
            }
            data.add("event", event);
        } else {
            reply(exchange, 404, failure("Unknown endpoint " + endpoint));
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("result", true);
        response.add("data", data);
        reply(exchange, 200, response);
    }

    private void post(HttpExchange exchange, String endpoint, JsonObject body) throws IOException {
        String error;
        String message;
        switch (endpoint) {
            case "sendQA":
                error = checkQuestion(body);
                message = "Thank you, your question has been sent";
                break;
            case "restricted/survey/saveAnswer":
                error = checkAnswers(body);
                message = "Thank you for your answers";
                break;
            case "restricted/agenda/favourite/add":
            case "restricted/agenda/favourite/remove":
                Integer agendaId = id(body, "agenda_id");
                error = agendaItem(agendaId) == null ? "No agenda item with id " + body.get("agenda_id") : null;
                boolean add = endpoint.endsWith("add");
                if (error == null) {
                    if (add) favourites.add(agendaId); else favourites.remove(agendaId);
                }
                message = add ? "Added to favourites" : "Removed from favourites";
                break;
            default:
                reply(exchange, 404, failure("Unknown endpoint " + endpoint));
                return;
        }
        if (error != null) {
            System.out.println("[" + endpoint + "] refused " + body + ": " + error);
            reply(exchange, 200, failure(error));
            return;
        }
        synchronized (received) {
            received.add(body);
        }
        System.out.println("[" + endpoint + "] " + body);
        JsonObject response = new JsonObject();
        response.addProperty("result", true);
        response.addProperty("message", message);
        reply(exchange, 200, response);
    }

    private String checkQuestion(JsonObject body) {
        JsonObject event = event(id(body, "event_id"));
        if (event == null) {
            return "No event with id " + body.get("event_id");
        }
        if (!body.has("question") || body.get("question").getAsString().trim().isEmpty()) {
            return "The question is empty";
        }
        if (body.has("agenda_id") && agendaItem(id(body, "agenda_id")) == null) {
            return "No agenda item with id " + body.get("agenda_id");
        }
        return null;
    }

    private String checkAnswers(JsonObject body) {
        if (body.has("agenda_location_id") && agendaItem(id(body, "agenda_location_id")) == null) {
            return "No agenda item with id " + body.get("agenda_location_id");
        }
        JsonArray answers = body.has("answers") ? body.getAsJsonArray("answers") : new JsonArray();
        if (answers.isEmpty()) {
            return "No answers were given";
        }
        for (JsonElement answer : answers) {
            Integer questionId = id(answer.getAsJsonObject(), "survey_question_id");
            if (!surveyQuestionIds().contains(questionId)) {
                return "No survey question with id " + answer.getAsJsonObject().get("survey_question_id");
            }
        }
        return null;
    }

    /** The event that starts soonest and is not over yet, else the one that started last. */
    private JsonObject actualEvent() {
        LocalDate today = LocalDate.now();
        JsonObject soonest = null;
        JsonObject last = null;
        LocalDate soonestStart = null;
        LocalDate lastStart = null;
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            JsonObject about = event.getAsJsonObject("about");
            LocalDate start = LocalDate.parse(about.get("start_date").getAsString(), DATE);
            String endText = about.has("end_date") ? about.get("end_date").getAsString() : "";
            LocalDate end = endText.isEmpty() ? start : LocalDate.parse(endText, DATE);
            if (!end.isBefore(today) && (soonest == null || start.isBefore(soonestStart))) {
                soonest = event;
                soonestStart = start;
            }
            if (last == null || start.isAfter(lastStart)) {
                last = event;
                lastStart = start;
            }
        }
        return soonest != null ? soonest : last;
    }

    private JsonObject event(Integer id) {
        for (JsonElement event : events) {
            if (id != null && id == event.getAsJsonObject().get("id").getAsInt()) {
                return event.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject agendaItem(Integer id) {
        for (JsonElement event : events) {
            JsonObject agenda = event.getAsJsonObject().getAsJsonObject("agenda");
            for (JsonElement item : agenda == null ? new JsonArray() : agenda.getAsJsonArray("items")) {
                if (id != null && id == item.getAsJsonObject().get("id").getAsInt()) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Set<Integer> surveyQuestionIds() {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement event : events) {
            JsonArray surveys = event.getAsJsonObject().getAsJsonArray("surveys");
            for (JsonElement survey : surveys == null ? new JsonArray() : surveys) {
                for (JsonElement question : survey.getAsJsonObject().getAsJsonArray("questions")) {
                    ids.add(question.getAsJsonObject().get("question_id").getAsInt());
                }
            }
        }
        return ids;
    }

    /** A number or a text holding one, as the app sends both; null when missing or not a number. */
    private static Integer id(JsonObject body, String key) {
        return body.has(key) ? parseId(body.get(key).getAsString()) : null;
    }

    private static Integer parseId(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject failure(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("result", false);
        response.addProperty("message", message);
        return response;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Path file = images.resolve(name).normalize();
        if (!file.startsWith(images) || !Files.isRegularFile(file)) {
            reply(exchange, 404, failure("No image " + name));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
