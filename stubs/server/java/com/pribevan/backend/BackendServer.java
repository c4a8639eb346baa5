// A stand-in for the app's backend server: it answers the app's requests from its own data file
// (backend-data.json on the classpath) on a loopback port. Used by the tests and the start command.
package com.pribevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final String JSON = "application/json; charset=utf-8";

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService pool;

    private BackendServer(JsonObject data, HttpServer server, ExecutorService pool) {
        this.data = data;
        this.server = server;
        this.pool = pool;
    }

    /** Loads /backend-data.json, binds 127.0.0.1 on a free port and starts serving. */
    public static BackendServer start() throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        BackendServer backend = new BackendServer(data, server, pool);
        server.createContext("/", backend::handle);
        server.setExecutor(pool);
        server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdown();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/download/")) {
                download(ex, path.substring("/download/".length()));
                return;
            }
            Map<String, String> p = params(ex);
            JsonObject answer = route(path, p);
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                send(ex, 200, JSON, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            if (ex.getResponseCode() == -1) ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The answer for a JSON endpoint, or null for an unknown path. */
    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "/job/hot": {
                Integer city = intParam(p, "city");
                return city == null ? envelope(null) : jobList(j -> j.get("city").getAsInt() == city);
            }
            case "/job/list": {
                Integer type = intParam(p, "type");
                return type == null ? envelope(null) : jobList(j -> j.get("type").getAsInt() == type);
            }
            case "/job/detail": {
                Integer id = intParam(p, "id");
                if (id == null) return envelope(null);
                JsonObject job = byId(data.getAsJsonArray("jobs"), id);
                if (job == null) return notFound();
                JsonObject detail = job.deepCopy();
                detail.addProperty("city", cityName(job));
                detail.addProperty("type", typeName(job));
                return withDetail(detail);
            }
            case "/course/list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("courses")) list.add(pick(e.getAsJsonObject(), "id", "title", "desc"));
                return withList(list);
            }
            case "/course/detail": {
                Integer id = intParam(p, "id");
                if (id == null) return envelope(null);
                JsonObject course = byId(data.getAsJsonArray("courses"), id);
                return course == null ? notFound() : withDetail(pick(course, "id", "title", "content"));
            }
            case "/search/autocomplete": {
                String q = p.get("query");
                JsonArray list = new JsonArray();
                if (q != null && !q.isEmpty()) {
                    for (JsonElement e : data.getAsJsonArray("jobs")) {
                        String title = e.getAsJsonObject().get("title").getAsString();
                        if (title.contains(q)) list.add(title);
                    }
                }
                return withList(list);
            }
            case "/app/update": {
                JsonObject o = envelope(null);
                o.add("update_info", data.get("update_info").deepCopy());
                o.add("welfare_url", data.get("welfare_url").deepCopy());
                return o;
            }
            case "/user/accountlist": {
                Integer type = intParam(p, "type"), page = intParam(p, "page");
                if (type == null || page == null) return envelope(null);
                String user = p.get("userid");
                JsonArray mine = userRecords("accounts", user, a -> type == 1 || a.get("type").getAsInt() == type,
                        "time", "description", "money", "image_url");
                JsonObject d = new JsonObject();
                d.add("list", page(mine, page));
                d.addProperty("page", page);
                return envelope(d);
            }
            case "/user/invite2": {
                Integer type = intParam(p, "type");
                if (type == null) return envelope(null);
                return withList(userRecords("invites", p.get("userid"), i -> i.get("type").getAsInt() == type,
                        "name", "time", "level", "total_money", "qq", "avatar_url"));
            }
            case "/user/friendreward": {
                Integer page = intParam(p, "page");
                if (page == null) return envelope(null);
                String user = p.get("userid");
                JsonObject sum = user == null ? null : data.getAsJsonObject("reward_summary").getAsJsonObject(user);
                JsonObject d = new JsonObject();
                d.addProperty("invite_count", sum == null ? 0 : sum.get("invite_count").getAsInt());
                d.addProperty("friend7_count", sum == null ? 0 : sum.get("friend7_count").getAsInt());
                d.addProperty("hongbao", sum == null ? "0" : sum.get("hongbao").getAsString());
                d.add("list", page(userRecords("rewards", user, r -> true, "time", "remark", "money"), page));
                return envelope(d);
            }
            default:
                return null;
        }
    }

    private void download(HttpExchange ex, String name) throws IOException {
        JsonObject downloads = data.getAsJsonObject("downloads");
        if (name.isEmpty() || !downloads.has(name)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = new byte[downloads.get(name).getAsInt()];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i % 251);
        // A "Range: bytes=from-[to]" request gets that part, as 206 with its Content-Range.
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(ends[1]), body.length - 1);
            if (from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                send(ex, 206, "application/vnd.android.package-archive", Arrays.copyOfRange(body, from, to + 1));
                return;
            }
        }
        send(ex, 200, "application/vnd.android.package-archive", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request parameters ----

    /** Query parameters, then (for POST) form-body parameters, which win on a repeated name. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Integer intParam(Map<String, String> p, String name) {
        try {
            return Integer.valueOf(p.get(name).trim());
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    // ---- data helpers ----

    private JsonObject jobList(Predicate<JsonObject> keep) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!keep.test(job)) continue;
            JsonObject s = pick(job, "id", "title", "salary");
            s.addProperty("city", cityName(job));
            s.addProperty("type", typeName(job));
            s.add("area", job.get("area"));
            s.add("date", job.get("date"));
            list.add(s);
        }
        return withList(list);
    }

    private String cityName(JsonObject job) {
        return data.getAsJsonArray("cities").get(job.get("city").getAsInt()).getAsString();
    }

    private String typeName(JsonObject job) {
        return data.getAsJsonArray("categories").get(job.get("type").getAsInt() - 1).getAsString();
    }

    /** The records of one user in the named array that pass keep, each cut down to the given fields. */
    private JsonArray userRecords(String array, String user, Predicate<JsonObject> keep, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(array)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userid").getAsString().equals(user) && keep.test(r)) out.add(pick(r, fields));
        }
        return out;
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        if (page < 1) return out;
        int from = (int) Math.min((page - 1L) * PAGE_SIZE, all.size());
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.get(f).deepCopy());
        return o;
    }

    // ---- envelopes ----

    private static JsonObject envelope(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        if (d != null) o.add("data", d);
        return o;
    }

    private static JsonObject withList(JsonArray list) {
        JsonObject d = new JsonObject();
        d.add("list", list);
        return envelope(d);
    }

    private static JsonObject withDetail(JsonObject detail) {
        JsonObject d = new JsonObject();
        d.add("detail", detail);
        return envelope(d);
    }

    private static JsonObject notFound() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "not found");
        return o;
    }
}
