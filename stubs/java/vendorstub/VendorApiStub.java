/*
 * Stand-in for the vendor web API and the places autocomplete service, used by the tests and by
 * the README's start command. It keeps one branch, its orders, its drivers and a list of place
 * names in memory, seeded from stubs/vendor-data.json (the system property vendorstub.data may
 * name another file), and answers every call the app makes from that state.
 */
package vendorstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VendorApiStub {

    private static final String API = "/api/v1/vendor/";
    private static final String PLACES = "/place/autocomplete/json";
    private static final Gson GSON = new Gson();
    /**
     * The calls made by the logged-in branch, which send its key as branch_key.
     */
    private static final Set<String> BRANCH_CALLS = Set.of("shopstatus", "shopstatus-change", "orders", "order-status",
            "reject-order-verify", "deliveryboy", "report", "profile", "profile-update");

    private final HttpServer server;
    private final ExecutorService executor;
    /**
     * The data file's content: branch, orders, drivers and places. Guarded by this object, since
     * reset() replaces it.
     */
    private JsonObject state;

    private VendorApiStub(HttpServer server, JsonObject state) {
        this.server = server;
        this.state = state;
        executor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "vendor-api-stub");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Starts on 127.0.0.1 at the given port, 0 for any free one.
     */
    public static VendorApiStub start(int port) throws IOException {
        JsonObject seed = load();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        VendorApiStub stub = new VendorApiStub(server, seed);
        server.createContext("/", stub::handle);
        server.setExecutor(stub.executor);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public String placesUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PLACES;
    }

    /**
     * Throws away every change and seeds the state from the data file again.
     */
    public synchronized void reset() {
        try {
            state = load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized JsonObject branch() {
        return state.getAsJsonObject("branch");
    }

    public synchronized JsonObject order(String orderKey) {
        return find("orders", "order_key", orderKey);
    }

    public synchronized JsonObject driver(String driverKey) {
        return find("drivers", "driver_key", driverKey);
    }

    public static void main(String[] args) throws Exception {
        VendorApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Vendor API: " + stub.baseUrl());
        System.out.println("Places:     " + stub.placesUrl());
        Thread.currentThread().join();
    }

    /**
     * Reads the data file and gives every order the lists and amounts the app reads without a
     * null check.
     */
    private static JsonObject load() throws IOException {
        String file = System.getProperty("vendorstub.data", "stubs/vendor-data.json");
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            JsonObject seed = GSON.fromJson(in, JsonObject.class);
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                for (String list : new String[] {"user_address", "items", "offers", "coupons"}) {
                    if (!o.has(list)) {
                        o.add(list, new JsonArray());
                    }
                }
                for (String amount : new String[] {"delivery_fee", "tax", "loyalty_points_value", "coupon_offer_value"}) {
                    if (!o.has(amount)) {
                        o.addProperty(amount, 0);
                    }
                }
            }
            return seed;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String json;
            if (path.equals(PLACES)) {
                if (!method.equals("GET")) {
                    throw new HttpError(405, "Method not allowed");
                }
                Map<String, String> query = form(ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    json = GSON.toJson(places(get(query, "input")));
                }
            } else if (path.startsWith(API)) {
                if (!method.equals("POST")) {
                    throw new HttpError(405, "Method not allowed");
                }
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // Serialised inside the lock, as the reply may hold live parts of the state.
                synchronized (this) {
                    json = GSON.toJson(call(path.substring(API.length()), f));
                }
            } else {
                throw new HttpError(404, "Not found");
            }
            send(ex, 200, json);
        } catch (HttpError e) {
            send(ex, e.code, GSON.toJson(reply(e.code, e.getMessage(), null)));
        } catch (IllegalArgumentException e) {
            send(ex, 400, GSON.toJson(reply(400, "Bad request: " + e.getMessage(), null)));
        } catch (RuntimeException e) {
            send(ex, 500, GSON.toJson(reply(500, String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    /**
     * Answers one vendor API call. Replies carry their own status; HTTP errors are thrown.
     */
    private JsonObject call(String name, Map<String, String> f) {
        JsonObject b = branch();
        switch (name) {
            case "login":
                if (!get(f, "mobile_number").equals(str(b, "contact_number1")) || !get(f, "password").equals(str(b, "password"))) {
                    return reply(401, "Invalid mobile number or password", null);
                }
                b.addProperty("access_token", UUID.randomUUID().toString());
                return reply(200, "Logged in", copy(b, "branch_key", "branch_name", "contact_email", "contact_number1", "access_token"));
            case "forgot-password":
                if (!get(f, "email").equalsIgnoreCase(str(b, "contact_email"))) {
                    return reply(404, "No branch has this e-mail address", null);
                }
                return reply(200, "A password reset link has been sent to " + str(b, "contact_email"), null);
            case "logout":
                b.remove("access_token");
                return reply(200, "Logged out", null);
            case "change-password":
                if (!get(f, "vendor_key").equals(str(b, "branch_key"))) {
                    return reply(401, "Unknown vendor key", null);
                }
                if (!get(f, "current_password").equals(str(b, "password"))) {
                    return reply(400, "The current password is wrong", null);
                }
                if (get(f, "new_password").length() < 6) {
                    return reply(400, "The new password needs at least 6 characters", null);
                }
                b.addProperty("password", get(f, "new_password"));
                return reply(200, "Password changed", null);
            case "order-details": {
                JsonObject entry = new JsonObject();
                entry.add("order", list(need(find("orders", "order_key", get(f, "order_key")), "Unknown order")));
                return reply(200, "Order details", list(entry));
            }
            case "deliveryboy-assign": {
                JsonObject order = need(find("orders", "order_key", get(f, "order_key")), "Unknown order");
                JsonObject driver = need(find("drivers", "driver_key", get(f, "driver_key")), "Unknown driver");
                setStatus(order, 7);
                order.addProperty("driver_key", str(driver, "driver_key"));
                driver.addProperty("is_busy", "1");
                return reply(200, "Order assigned to " + str(driver, "name"), null);
            }
            default:
                if (!BRANCH_CALLS.contains(name)) {
                    throw new HttpError(404, "Not found");
                }
        }
        if (!get(f, "branch_key").equals(str(b, "branch_key"))) {
            boolean lists = name.equals("orders") || name.equals("deliveryboy") || name.equals("report");
            return reply(401, "Unknown branch key", lists ? new JsonArray() : null);
        }
        switch (name) {
            case "shopstatus": {
                JsonObject data = new JsonObject();
                data.addProperty("branch_availability_status", str(b, "branch_availability_status"));
                return reply(200, "Shop status", data);
            }
            case "shopstatus-change": {
                String value = get(f, "branch_availability_status");
                if (!value.matches("[012]")) {
                    return reply(400, "The status must be 0, 1 or 2", null);
                }
                b.addProperty("branch_availability_status", Integer.parseInt(value));
                return reply(200, "Shop status changed", null);
            }
            case "orders": {
                JsonArray pending = new JsonArray();
                for (JsonElement e : orders()) {
                    if (status(e) == 1) {
                        pending.add(e);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.add("new_order", pending);
                entry.add("punched_orders", orders());
                return reply(200, "Orders", list(entry));
            }
            case "order-status": {
                JsonObject order = need(find("orders", "order_key", get(f, "order_key")), "Unknown order");
                int status = Integer.parseInt(get(f, "order_status"));
                if (status < 1 || status > 9) {
                    throw new IllegalArgumentException("order_status " + status);
                }
                if (f.containsKey("reason")) {
                    order.addProperty("reject_reason", get(f, "reason"));
                }
                setStatus(order, status);
                return reply(200, "Order status updated", null);
            }
            case "reject-order-verify": {
                JsonObject order = need(find("orders", "order_key", get(f, "order_key")), "Unknown order");
                if (!get(f, "secret_key").equals(str(b, "secret_key"))) {
                    throw new HttpError(401, "Wrong secret key");
                }
                order.addProperty("reject_reason", get(f, "reason"));
                setStatus(order, 6);
                return reply(200, "Order rejected", null);
            }
            case "deliveryboy": {
                JsonArray drivers = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("drivers")) {
                    drivers.add(copy(e.getAsJsonObject(), "driver_key", "name", "is_busy"));
                }
                return reply(200, "Drivers", drivers);
            }
            case "report":
                return report(f);
            case "profile":
                return reply(200, "Profile", copy(b, "branch_name", "branch_address_line1", "contact_email", "contact_number1"));
            case "profile-update": {
                JsonObject r = new JsonObject();
                if (get(f, "branch_name").trim().isEmpty() || get(f, "branch_address_line1").trim().isEmpty()) {
                    r.addProperty("httpcode", "400");
                    r.addProperty("message", "Name and address are required");
                    return r;
                }
                for (String key : new String[] {"branch_name", "branch_address_line1", "contact_email", "contact_number1"}) {
                    if (!get(f, key).isEmpty()) {
                        b.addProperty(key, get(f, key));
                    }
                }
                r.addProperty("httpcode", "200");
                r.addProperty("message", "Profile updated");
                return r;
            }
            default:
                throw new HttpError(404, "Not found");
        }
    }

    /**
     * Filters by the order date, bounds inclusive, and by the report screen's status index.
     */
    private JsonObject report(Map<String, String> f) {
        LocalDate from = date(get(f, "from_date"));
        LocalDate to = date(get(f, "to_date"));
        String wanted;
        switch (get(f, "order_status")) {
            case "":
            case "null":
            case "0":
                wanted = null;
                break;
            case "1":
                wanted = ",2,3,4,7,8,9,";
                break;
            case "2":
                wanted = ",5,";
                break;
            case "3":
                wanted = ",6,";
                break;
            case "4":
                wanted = ",1,";
                break;
            default:
                throw new IllegalArgumentException("order_status " + get(f, "order_status"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : orders()) {
            LocalDate day = LocalDate.parse(str(e.getAsJsonObject(), "order_date_time").substring(0, 10));
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
                    && (wanted == null || wanted.contains("," + status(e) + ","))) {
                rows.add(e);
            }
        }
        return reply(200, "Report", rows);
    }

    /**
     * Every listed place whose text contains the typed text, in any case, becomes a prediction
     * with only a description. The public places autocomplete service also gives fields such as
     * place_id with each prediction, which this stub leaves out.
     */
    private JsonObject places(String typed) {
        JsonArray predictions = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("places")) {
            if (e.getAsString().toLowerCase(Locale.ROOT).contains(typed.toLowerCase(Locale.ROOT))) {
                JsonObject p = new JsonObject();
                p.addProperty("description", e.getAsString());
                predictions.add(p);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        r.add("predictions", predictions);
        return r;
    }

    /**
     * Sets an order's status. Delivered, rejected and driver-rejected orders let their driver go.
     */
    private void setStatus(JsonObject order, int status) {
        order.addProperty("order_status", status);
        if ((status == 5 || status == 6 || status == 9) && order.has("driver_key")) {
            JsonObject driver = find("drivers", "driver_key", str(order, "driver_key"));
            if (driver != null) {
                driver.addProperty("is_busy", "0");
            }
            order.remove("driver_key");
        }
    }

    private JsonArray orders() {
        return state.getAsJsonArray("orders");
    }

    private JsonObject find(String list, String keyName, String key) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), keyName).equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject need(JsonObject found, String message) {
        if (found == null) {
            throw new HttpError(404, message);
        }
        return found;
    }

    private static int status(JsonElement order) {
        return order.getAsJsonObject().get("order_status").getAsInt();
    }

    /**
     * The report screen sends yyyy-M-dd (month not padded); empty means no bound.
     */
    private static LocalDate date(String text) {
        if (text.isEmpty()) {
            return null;
        }
        String[] p = text.split("-");
        if (p.length != 3) {
            throw new IllegalArgumentException("date " + text);
        }
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (java.time.DateTimeException e) {
            throw new IllegalArgumentException("date " + text);
        }
    }

    private static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
        return to;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray a = new JsonArray();
        a.add(element);
        return a;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String get(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    /**
     * Parses an application/x-www-form-urlencoded body or query string.
     */
    private static Map<String, String> form(String text) {
        Map<String, String> f = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return f;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return f;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
