/*
 * Stand-in for TopSite's backend and Google's Custom Search JSON API, neither of which can be had
 * here: one small HTTP server on a free loopback port (the JDK's HttpServer and Gson) that serves
 * the countries and websites of topsite-data.json, keeps device tokens and their notifications in
 * memory, stores contact-us messages and searches the websites it knows; each website's logo is a
 * placeholder, a square of one colour. start() points the app's two base-url settings (RestApi) at it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Answers the app's HTTP calls from memory: the constructor loads the JSON resource, binds a free
 * loopback port and registers the api, search and logo handlers, and start() has to run before the
 * app reads its base-url settings so that they already name this server. Every handler works on
 * fields of this one object, so tokens, notifications and contact messages last only as long as
 * this instance.
 */
public class TopSiteStubServer {

    private static final int[] LOGO_COLOURS = {0xFB8C00, 0x43A047, 0xE53935, 0x8E24AA, 0xFDD835, 0x00897B};

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    private final Set<String> deviceTokens = new HashSet<>();
    private final Set<String> welcomedTokens = new HashSet<>();
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private int lastNotificationId;

    private TopSiteStubServer() throws IOException {
        try (Reader reader = new InputStreamReader(TopSiteStubServer.class.getResourceAsStream("topsite-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        server.createContext("/api/", this::handleApi);
        server.createContext("/customsearch/v1", this::handleSearch);
        server.createContext("/logo/", this::handleLogo);
        server.start();
    }

    /*
     * starts a server and points the app's settings at it
     * */
    public static TopSiteStubServer start() throws IOException {
        TopSiteStubServer stubServer = new TopSiteStubServer();
        System.setProperty("topsite.api.base.url", stubServer.baseUrl);
        System.setProperty("topsite.google.search.base.url", stubServer.baseUrl);
        return stubServer;
    }

    public void stop() {
        server.stop(0);
    }

    /*
     * what the backend's admin does: sends a notification to a device
     * */
    public synchronized void pushNotification(String deviceToken, String html) {
        JsonObject notification = new JsonObject();
        notification.addProperty("notification_id", ++lastNotificationId);
        notification.addProperty("notification_description", html);
        notification.addProperty("created_on", System.currentTimeMillis() / 1000);
        notifications.computeIfAbsent(deviceToken, token -> new ArrayList<>()).add(0, notification);
    }

    public synchronized int notificationCount(String deviceToken) {
        return notifications.getOrDefault(deviceToken, new ArrayList<>()).size();
    }

    public synchronized boolean isRegistered(String deviceToken) {
        return deviceTokens.contains(deviceToken);
    }

    public synchronized List<JsonObject> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    private synchronized void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject request = "POST".equals(exchange.getRequestMethod()) ? readBody(exchange) : new JsonObject();
        JsonObject answer;
        switch (path) {
            case "/api/countries":
                answer = countries();
                break;
            case "/api/websites":
                answer = websites(text(request, "country_id"));
                break;
            case "/api/device/token":
                answer = insertToken(text(request, "device_token"));
                break;
            case "/api/notifications/welcome":
                answer = welcome(text(request, "device_token"));
                break;
            case "/api/notifications":
                answer = notificationList(text(request, "device_token"));
                break;
            case "/api/notifications/count":
                answer = notificationCountOf(text(request, "device_token"));
                break;
            case "/api/notifications/delete":
                answer = deleteNotification(text(request, "notification_id"));
                break;
            case "/api/contact-us":
                answer = contactUs(request);
                break;
            default:
                send(exchange, 404, error("404", "No such api: " + path));
                return;
        }
        send(exchange, 200, answer);
    }

    private JsonObject countries() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject().deepCopy();
            country.remove("websites");
            list.add(country);
        }
        return success("Countries found", list);
    }

    private JsonObject websites(String countryId) {
        JsonObject country = findCountry(countryId);
        if (country == null) {
            return error("404", "No country with id " + countryId);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : country.getAsJsonArray("websites")) {
            JsonObject site = element.getAsJsonObject();
            JsonObject website = new JsonObject();
            website.add("site_id", site.get("site_id"));
            website.add("country_id", country.get("country_id"));
            website.add("site_title", site.get("site_title"));
            website.add("site_url", site.get("site_url"));
            website.addProperty("site_logo", baseUrl + "logo/" + site.get("site_id").getAsInt() + ".png");
            website.addProperty("site_status", 1);
            list.add(website);
        }
        return success(list.size() + " websites found", list);
    }

    private JsonObject insertToken(String deviceToken) {
        if (deviceToken.isEmpty()) {
            return error("400", "device_token is required");
        }
        deviceTokens.add(deviceToken);
        return success("Device token saved", null);
    }

    private JsonObject welcome(String deviceToken) {
        if (deviceToken.isEmpty()) {
            return error("400", "device_token is required");
        }
        if (!welcomedTokens.add(deviceToken)) {
            return success("Welcome notification already sent", null);
        }
        pushNotification(deviceToken, data.get("welcome").getAsString());
        return success("Welcome notification sent", null);
    }

    private JsonObject notificationList(String deviceToken) {
        if (deviceToken.isEmpty()) {
            return error("400", "device_token is required");
        }
        JsonArray list = new JsonArray();
        notifications.getOrDefault(deviceToken, new ArrayList<>()).forEach(list::add);
        return success(list.size() + " notifications", list);
    }

    private JsonObject notificationCountOf(String deviceToken) {
        if (deviceToken.isEmpty()) {
            return error("400", "device_token is required");
        }
        JsonObject answer = success("Notification count", null);
        answer.addProperty("notification_count", String.valueOf(notificationCount(deviceToken)));
        return answer;
    }

    private JsonObject deleteNotification(String notificationId) {
        for (List<JsonObject> list : notifications.values()) {
            if (list.removeIf(notification -> notification.get("notification_id").getAsString().equals(notificationId))) {
                return success("Notification deleted", null);
            }
        }
        return error("404", "No notification with id " + notificationId);
    }

    private JsonObject contactUs(JsonObject request) {
        for (String field : new String[]{"name", "email", "message"}) {
            if (text(request, field).trim().isEmpty()) {
                return error("400", field + " is required");
            }
        }
        contactMessages.add(request);
        return success("Thank you " + text(request, "name") + ", we will write to " + text(request, "email") + " soon.", null);
    }

    /*
     * Custom Search: key and cx are required; items whose title, url or description hold the query
     * */
    private synchronized void handleSearch(HttpExchange exchange) throws IOException {
        Map<String, String> query = queryOf(exchange.getRequestURI());
        // Any non-empty key and cx pass this check, whereas Google's Custom Search API rejects an
        // API key or engine id that is not valid.
        for (String parameter : new String[]{"key", "cx", "q"}) {
            if (query.getOrDefault(parameter, "").isEmpty()) {
                JsonObject error = error("400", "Missing required parameter: " + parameter);
                JsonObject answer = new JsonObject();
                answer.add("error", error);
                send(exchange, 400, answer);
                return;
            }
        }
        // Google's Custom Search API searches the web through the configured search engine, but
        // this stub only looks for the trimmed, lowercased query as a substring of the title, url
        // and description of the websites in its own data; for example, "news" matches only those
        // sites with "news" in one of those three texts.
        String text = query.get("q").trim().toLowerCase();
        JsonArray items = new JsonArray();
        for (JsonElement countryElement : data.getAsJsonArray("countries")) {
            for (JsonElement element : countryElement.getAsJsonObject().getAsJsonArray("websites")) {
                JsonObject site = element.getAsJsonObject();
                String title = site.get("site_title").getAsString();
                String url = site.get("site_url").getAsString();
                String description = site.get("description").getAsString();
                if ((title + " " + url + " " + description).toLowerCase().contains(text)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", title);
                    item.addProperty("link", url);
                    item.addProperty("snippet", description);
                    item.addProperty("formattedUrl", url);
                    items.add(item);
                }
            }
        }
        // Only kind and, when something matched, items are sent; Google's answer also carries
        // fields such as queries and searchInformation, so code that reads them gets nothing from
        // this stub.
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "customsearch#search");
        if (items.size() > 0) {
            answer.add("items", items);
        }
        send(exchange, 200, answer);
    }

    private JsonObject findCountry(String countryId) {
        for (JsonElement element : data.getAsJsonArray("countries")) {
            if (element.getAsJsonObject().get("country_id").getAsString().equals(countryId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject success(String message, JsonArray list) {
        JsonObject answer = error("200", message);
        if (list != null) {
            answer.add("data", list);
        }
        return answer;
    }

    private static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static String text(JsonObject request, String field) {
        JsonElement value = request.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> queryOf(URI uri) {
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /*
     * the logo of the website whose id the path names
     * */
    private void handleLogo(HttpExchange exchange) throws IOException {
        int siteId = Integer.parseInt(exchange.getRequestURI().getPath().replaceAll("\\D", ""));
        int colour = LOGO_COLOURS[siteId % LOGO_COLOURS.length];
        BufferedImage logo = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                logo.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
