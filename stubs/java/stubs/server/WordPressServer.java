// Stand-in for the WordPress site the app reads, which cannot be had here. It serves the few
// WordPress REST routes the app calls (under /wp-json/wp/v2/) from the JSON files in a data
// directory, with real filtering and paging, and keeps posted comments in memory.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class WordPressServer {
    private static final String PREFIX = "/wp-json/wp/v2/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonArray categories, posts, media, tags, comments;
    private int nextCommentId = 1;
    private HttpServer server;
    private ExecutorService executor;

    /** Answered as WordPress's error JSON with the given HTTP status. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        ApiError(int status, String code, String message) {
            super(message, null, false, false);
            this.status = status;
            this.code = code;
        }
        JsonObject toJson() {
            JsonObject err = new JsonObject(), data = new JsonObject();
            err.addProperty("code", code);
            err.addProperty("message", getMessage());
            data.addProperty("status", status);
            err.add("data", data);
            return err;
        }
    }

    public WordPressServer(File dataDir) {
        categories = load(dataDir, "categories.json");
        posts = load(dataDir, "posts.json");
        media = load(dataDir, "media.json");
        tags = load(dataDir, "tags.json");
        comments = load(dataDir, "comments.json");
        for (JsonElement c : comments) nextCommentId = Math.max(nextCommentId, c.getAsJsonObject().get("id").getAsInt() + 1);
    }

    private static JsonArray load(File dir, String name) {
        try (Reader r = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + new File(dir, name), e);
        }
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext(PREFIX, this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println(new WordPressServer(dir).start(port));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String[] parts = path.split("/");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            String route = parts[0];
            // Any request may create a comment here, and it is stored as approved at once.
            // WordPress, unlike this stub, by default refuses a comment from an unauthenticated
            // request with 401 rest_comment_login_required.
            if (method.equals("POST") && parts.length == 1 && route.equals("comments")) {
                send(ex, 201, createComment(ex));
            } else if (!method.equals("GET") || parts.length > 2) {
                throw noRoute();
            } else if (parts.length == 2) {
                send(ex, 200, byId(route, parts[1]));
            } else if (route.equals("categories")) {
                // Categories come in the data file's order, and every query parameter except page
                // and per_page is ignored. WordPress, unlike this stub, sorts terms by name by
                // default and honours filters such as hide_empty.
                page(ex, q, all(categories, e -> true), false, "");
            } else if (route.equals("posts")) {
                page(ex, q, postList(q), true, "rest_post_invalid_page_number");
            } else if (route.equals("comments")) {
                List<Integer> postIds = idList(q, "post");
                List<JsonObject> list;
                synchronized (comments) {
                    list = all(comments, c -> postIds.isEmpty() || postIds.contains(c.get("post").getAsInt()));
                }
                page(ex, q, newestFirst(list), true, "rest_comment_invalid_page_number");
            } else {
                throw noRoute();
            }
        } catch (ApiError e) {
            send(ex, e.status, e.toJson());
        } catch (RuntimeException e) {
            send(ex, 500, new ApiError(500, "internal_error", String.valueOf(e)).toJson());
        }
    }

    private JsonObject byId(String route, String rawId) {
        JsonArray source;
        String code;
        switch (route) {
            case "categories": source = categories; code = "rest_term_invalid"; break;
            case "tags": source = tags; code = "rest_term_invalid"; break;
            case "posts": source = posts; code = "rest_post_invalid_id"; break;
            case "media": source = media; code = "rest_post_invalid_id"; break;
            // Only these four routes answer by id, so comments/{id} gets 404 rest_no_route here;
            // WordPress serves a single comment there.
            default: throw noRoute();
        }
        if (!rawId.matches("\\d{1,9}")) throw noRoute();
        JsonObject found = find(source, Integer.parseInt(rawId));
        if (found == null) throw new ApiError(404, code, code.equals("rest_term_invalid") ? "Term does not exist." : "Invalid post ID.");
        return found;
    }

    private List<JsonObject> postList(Map<String, String> q) {
        List<Integer> cats = idList(q, "categories");
        List<Integer> tagIds = idList(q, "tags");
        String sticky = q.get("sticky");
        String search = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        return newestFirst(all(posts, p -> (cats.isEmpty() || anyIn(p.getAsJsonArray("categories"), cats))
                && (tagIds.isEmpty() || anyIn(p.getAsJsonArray("tags"), tagIds))
                && (sticky == null || p.get("sticky").getAsBoolean() == sticky.matches("true|1"))
                && (search.isEmpty() || rendered(p, "title").contains(search) || rendered(p, "content").contains(search))));
    }

    private JsonObject createComment(HttpExchange ex) throws IOException {
        JsonObject body;
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(r).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "rest_invalid_json", "Invalid JSON body passed.");
        }
        JsonElement p = body.get("post"), c = body.get("content");
        if (c != null && c.isJsonObject()) c = c.getAsJsonObject().get("raw");
        String postText = p == null || p.isJsonNull() ? "" : p.getAsString().trim();
        String text = c == null || c.isJsonNull() ? "" : c.getAsString().trim();
        if (!postText.matches("[1-9]\\d{0,8}")) throw new ApiError(400, "rest_comment_invalid_post_id", "Sorry, you are not allowed to create this comment without a post.");
        if (text.isEmpty()) throw new ApiError(400, "rest_comment_content_invalid", "Invalid comment content.");
        JsonObject post = find(posts, Integer.parseInt(postText));
        if (post == null) throw new ApiError(403, "rest_comment_invalid_post_id", "Sorry, you are not allowed to create this comment without a post.");
        if (!"open".equals(post.get("comment_status").getAsString())) throw new ApiError(403, "rest_comment_closed", "Sorry, comments are closed for this item.");
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject out;
        synchronized (comments) {
            int id = nextCommentId++;
            m.put("id", id);
            m.put("post", post.get("id").getAsInt());
            m.put("parent", 0);
            m.put("author", 0);
            for (String f : new String[] {"author_name", "author_email", "author_url"}) m.put(f, string(body, f));
            m.put("date", LocalDateTime.now().format(DATE));
            m.put("date_gmt", LocalDateTime.now(ZoneOffset.UTC).format(DATE));
            m.put("content", Map.of("rendered", "<p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>\n"));
            m.put("link", post.get("link").getAsString() + "#comment-" + id);
            m.put("status", "approved");
            m.put("type", "comment");
            out = GSON.toJsonTree(m).getAsJsonObject();
            comments.add(out);
        }
        return out;
    }

    /** Pages a list; past the end is [] unless errorPastEnd and page > 1, which is a 400. */
    private void page(HttpExchange ex, Map<String, String> q, List<JsonObject> list, boolean errorPastEnd, String code) throws IOException {
        int page = intParam(q, "page", 1);
        // per_page has no upper bound here; WordPress rejects values above 100 with a 400
        // rest_invalid_param.
        int perPage = intParam(q, "per_page", 10);
        long offset = (long) (page - 1) * perPage;
        if (errorPastEnd && page > 1 && offset >= list.size()) throw new ApiError(400, code, "The page number requested is larger than the number of pages available.");
        JsonArray out = new JsonArray();
        for (int i = (int) Math.min(offset, list.size()); i < Math.min(offset + perPage, list.size()); i++) out.add(list.get(i));
        // No X-WP-Total or X-WP-TotalPages header is sent here; WordPress sends both with every
        // paged list.
        send(ex, 200, out);
    }

    private static List<JsonObject> all(JsonArray source, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : source) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> o.get("date").getAsString())
                .thenComparingInt(o -> o.get("id").getAsInt()).reversed());
        return list;
    }

    private static JsonObject find(JsonArray source, int id) {
        for (JsonElement e : source) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static boolean anyIn(JsonArray ids, List<Integer> wanted) {
        for (JsonElement e : ids) if (wanted.contains(e.getAsInt())) return true;
        return false;
    }

    private static String rendered(JsonObject o, String field) {
        return o.getAsJsonObject(field).get("rendered").getAsString().toLowerCase(Locale.ROOT);
    }

    private static String string(JsonObject o, String field) {
        return o.get(field) == null || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static List<Integer> idList(Map<String, String> q, String name) {
        List<Integer> out = new ArrayList<>();
        String v = q.get(name);
        if (v != null && !v.isEmpty()) for (String s : v.split(",")) out.add(toInt(s, name));
        return out;
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? def : toInt(v, name);
    }

    private static int toInt(String v, String name) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): " + name);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static ApiError noRoute() {
        return new ApiError(404, "rest_no_route", "No route was found matching the URL and request method.");
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
