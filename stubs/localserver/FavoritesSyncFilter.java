/*
 * Stand-in for the backend's favourites sync, POST <base>rest/sync/topic/{topicId}/favorites/{personId}
 * (FavoriteSyncManager): it keeps each person's favourites per topic in memory, merges the favourites that a device
 * sends by their time of change and answers with the person's whole list and the server's time. A device sends
 * its own clock's times; the offset between the body's currentTime and the server clock moves them to server time,
 * and the answer carries server times. A kept favourite changes only for a change that is not older than it.
 * The request must carry the signed headers personId (the path's person), topicName, timestamp (unix seconds,
 * at most ten minutes off) and personAccessKey (a SHA-256 hex digest), else the answer is 401; a body whose times
 * don't parse gets 400. The filter sits in front of the fair's file lookup, so it answers under any environment
 * prefix of the path; other requests go on to the file lookup.
 */
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FavoritesSyncFilter extends Filter {

    private static final Pattern PATH = Pattern.compile("/rest/sync/topic/([^/]+)/favorites/([^/]+)$");

    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * "topic/person" to "kind/id" to the favourite as answered, with its lastModified in server milliseconds.
     */
    private final Map<String, Map<String, ObjectNode>> favoritesByPerson = new HashMap<>();

    @Override
    public String description() {
        return "favourites sync";
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
        if (!"POST".equals(exchange.getRequestMethod()) || !matcher.find()) {
            chain.doFilter(exchange);
            return;
        }
        try {
            if (!isSigned(exchange.getRequestHeaders(), matcher.group(2))) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            byte[] body;
            try {
                body = mapper.writeValueAsBytes(sync(matcher.group(1) + "/" + matcher.group(2),
                        mapper.readTree(exchange.getRequestBody())));
            } catch (ParseException | IOException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static boolean isSigned(Headers headers, String personId) {
        String timestamp = headers.getFirst("timestamp");
        String accessKey = headers.getFirst("personAccessKey");
        return personId.equals(headers.getFirst("personId")) && headers.getFirst("topicName") != null
                && LocalFairServer.isRecent(timestamp) && accessKey != null && accessKey.matches("[0-9a-f]{64}");
    }

    private ObjectNode sync(String person, JsonNode request) throws ParseException {
        long now = System.currentTimeMillis();
        long offset = now - parse(request.path("currentTime").asText());
        ObjectNode answer = mapper.createObjectNode();
        synchronized (favoritesByPerson) {
            Map<String, ObjectNode> favorites = favoritesByPerson.computeIfAbsent(person, key -> new LinkedHashMap<>());
            for (JsonNode changed : request.path("changedFavorites")) {
                String kind = changed.path("kind").asText().toLowerCase(Locale.ROOT);
                String key = kind + "/" + changed.path("id").asText();
                long lastModified = parse(changed.path("lastModified").asText()) + offset;
                ObjectNode kept = favorites.get(key);
                if (kept == null || kept.path("lastModified").asLong() <= lastModified) {
                    ObjectNode favorite = mapper.createObjectNode();
                    favorite.put("id", changed.path("id").asText());
                    favorite.put("kind", kind);
                    favorite.put("lastModified", lastModified);
                    favorite.put("deleted", changed.path("deleted").asBoolean());
                    favorites.put(key, favorite);
                }
            }
            answer.put("currentTime", format(now));
            ArrayNode list = answer.putArray("favorites");
            for (ObjectNode favorite : favorites.values()) {
                ObjectNode answered = favorite.deepCopy();
                answered.put("lastModified", format(favorite.path("lastModified").asLong()));
                list.add(answered);
            }
        }
        return answer;
    }

    private static long parse(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
