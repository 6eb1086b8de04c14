/*
 * Stand-in for the matchmaking REST server, <base>/rest/match/topic/{topic}/... (MatchCommunicator), with its state
 * in memory per topic: the registered profiles with their tokens and secrets, their person data and interests (match
 * category ids), matches by shared interests, the persons per category and their counts, and the messages between
 * persons. A registration's token goes to the server's log (stdout) in place of the mail; so does each message. The
 * fair folder's matchProfiles.json, if there, holds other visitors' profiles, active from the start.
 *   POST profile {email,lang} -> {profileId}                 POST profile/{id}/connection {userToken} -> {secret,profile}
 *   PUT profile/{id} {person, matchActive, interests}         POST|DELETE profile/{id}/logo (multipart "image"), GET it
 *   GET profile/{id}/matches, persons, category/{c}/persons -> {matchPersons}   GET categories -> {categoryPersonCounts}
 *   POST profile/{recipient}/message {msg}
 * The first two carry the topic's accessKey; the others personId and personAccessKey = SHA-256 hex of the person's
 * secret and the timestamp (unix seconds, at most ten minutes off), checked here, else 401. A wrong token gets 401.
 * A profile with matchActive false is left out of the persons, matches and counts. The filter sits in front of the
 * fair's file lookup, so it answers under any environment prefix of the path; other requests go on to it.
 */
package localserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchFilter extends Filter {

    private static final Pattern PATH = Pattern.compile("/rest/match/topic/([^/]+)/(.+)$");
    private static final String[] PERSON_FIELDS = {"firstName", "lastName", "displayName", "company", "department",
            "email", "phone", "position", "logoUrl"};

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final File root;
    /**
     * Topic to profile id to profile, in the order of registration.
     */
    private final Map<String, Map<String, Profile>> profilesByTopic = new HashMap<>();
    private final List<String> messages = new ArrayList<>();

    private static class Profile {
        final String id;
        String token;
        String secret;
        boolean matchActive = true;
        final ObjectNode person;
        byte[] logo;

        Profile(String id, ObjectNode person) {
            this.id = id;
            this.person = person;
            person.put("id", id);
            if (!person.has("interests")) {
                person.putArray("interests");
            }
        }

        List<String> interests() {
            List<String> interests = new ArrayList<>();
            person.path("interests").forEach(interest -> interests.add(interest.asText()));
            return interests;
        }
    }

    public MatchFilter(File root) {
        this.root = root;
    }

    @Override
    public String description() {
        return "matchmaking";
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
        if (!matcher.find()) {
            chain.doFilter(exchange);
            return;
        }
        try {
            synchronized (profilesByTopic) {
                answer(exchange, matcher.group(1), matcher.group(2).split("/"));
            }
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, String topic, String[] path) throws IOException {
        String method = exchange.getRequestMethod();
        Headers headers = exchange.getRequestHeaders();
        Map<String, Profile> profiles = profiles(topic);
        Profile profile = path.length > 1 && path[0].equals("profile") ? profiles.get(path[1]) : null;
        boolean logo = path.length == 3 && path[2].equals("logo");
        if (logo && "GET".equals(method)) {
            // the logoUrl that an upload answers, as Picasso loads it
            if (profile == null || profile.logo == null) {
                send(exchange, 404, null);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, profile.logo.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(profile.logo);
                }
            }
            return;
        }
        boolean anonymous = "POST".equals(method) && (path.length == 1 || path.length == 3 && path[2].equals("connection"));
        Profile caller = profiles.get(headers.getFirst("personId"));
        if (!isSigned(headers, topic, anonymous ? null : caller)) {
            send(exchange, 401, null);
            return;
        }
        if (path[0].equals("profile") && path.length > 1 && profile == null) {
            send(exchange, 404, null);
            return;
        }
        String route = method + " " + path[0] + (path.length == 3 ? " " + path[2] : path.length == 2 ? " {}" : "");
        switch (route) {
            case "POST profile":
                register(exchange, topic, profiles, read(exchange).path("email").asText().trim());
                return;
            case "POST profile connection":
                connect(exchange, profile, read(exchange).path("userToken").asText());
                return;
            case "PUT profile {}":
                update(exchange, caller, profile, read(exchange));
                return;
            case "POST profile logo":
            case "DELETE profile logo":
                changeLogo(exchange, caller, profile);
                return;
            case "GET profile matches":
                sendPersons(exchange, profiles, other -> other != profile && shareAnInterest(other, profile));
                return;
            case "GET persons":
                sendPersons(exchange, profiles, other -> true);
                return;
            case "GET category persons":
                sendPersons(exchange, profiles, other -> other.interests().contains(path[1]));
                return;
            case "GET categories":
                sendCounts(exchange, profiles);
                return;
            case "POST profile message":
                String message = read(exchange).path("msg").asText();
                messages.add(caller.id + " -> " + profile.id + ": " + message);
                System.out.println("match: message from " + caller.id + " to " + profile.id + " (" + profile.person.path("email").asText() + "): " + message);
                send(exchange, 204, null);
                return;
            default:
                send(exchange, 404, null);
        }
    }

    private Map<String, Profile> profiles(String topic) throws IOException {
        Map<String, Profile> profiles = profilesByTopic.get(topic);
        if (profiles == null) {
            profiles = new LinkedHashMap<>();
            File visitors = new File(root, "matchProfiles.json");
            if (visitors.isFile()) {
                for (JsonNode visitor : mapper.readTree(visitors)) {
                    Profile profile = new Profile(visitor.path("id").asText(), (ObjectNode) visitor.deepCopy());
                    profile.secret = newSecret();
                    profiles.put(profile.id, profile);
                }
            }
            profilesByTopic.put(topic, profiles);
        }
        return profiles;
    }

    /**
     * A new e-mail gets a new profile; one that is registered already keeps its profile and gets a new token.
     */
    private void register(HttpExchange exchange, String topic, Map<String, Profile> profiles, String email) throws IOException {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            send(exchange, 400, null);
            return;
        }
        Profile profile = null;
        for (Profile registered : profiles.values()) {
            if (email.equalsIgnoreCase(registered.person.path("email").asText())) {
                profile = registered;
            }
        }
        if (profile == null) {
            ObjectNode person = mapper.createObjectNode();
            person.put("email", email);
            profile = new Profile("m-" + Integer.toHexString(random.nextInt() & 0x7fffffff), person);
            profiles.put(profile.id, profile);
        }
        profile.token = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        System.out.println("match: token " + profile.token + " for " + email + " (profile " + profile.id + ", topic " + topic + ")");
        ObjectNode answer = mapper.createObjectNode();
        answer.put("profileId", profile.id);
        send(exchange, 200, answer);
    }

    private void connect(HttpExchange exchange, Profile profile, String token) throws IOException {
        if (profile.token == null || !profile.token.equals(token.trim())) {
            send(exchange, 401, null);
            return;
        }
        profile.token = null;
        profile.secret = newSecret();
        ObjectNode answer = mapper.createObjectNode();
        answer.put("secret", profile.secret);
        answer.set("profile", profile.person.deepCopy().put("matchActive", String.valueOf(profile.matchActive)));
        send(exchange, 200, answer);
    }

    private void update(HttpExchange exchange, Profile caller, Profile profile, JsonNode body) throws IOException {
        if (caller != profile) {
            send(exchange, 403, null);
            return;
        }
        for (String field : PERSON_FIELDS) {
            if (body.hasNonNull(field)) {
                profile.person.put(field, body.get(field).asText());
            } else {
                profile.person.remove(field);
            }
        }
        profile.person.set("interests", body.path("interests").isArray() ? body.get("interests").deepCopy() : mapper.createArrayNode());
        profile.matchActive = body.path("matchActive").asBoolean(profile.matchActive);
        System.out.println("match: profile " + profile.id + " updated, matchActive " + profile.matchActive);
        send(exchange, 200, mapper.createObjectNode());
    }

    private void changeLogo(HttpExchange exchange, Profile caller, Profile profile) throws IOException {
        if (caller != profile) {
            send(exchange, 403, null);
            return;
        }
        if ("DELETE".equals(exchange.getRequestMethod())) {
            profile.logo = null;
            profile.person.remove("logoUrl");
            send(exchange, 204, null);
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] image = contentType == null ? null : imagePart(readBytes(exchange.getRequestBody()), contentType);
        if (image == null) {
            send(exchange, 400, null);
            return;
        }
        profile.logo = image;
        String logoUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
        profile.person.put("logoUrl", logoUrl);
        ObjectNode answer = mapper.createObjectNode();
        answer.put("logoUrl", logoUrl);
        send(exchange, 200, answer);
    }

    /**
     * The content of the multipart/form-data part named "image", or null.
     */
    private static byte[] imagePart(byte[] body, String contentType) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            return null;
        }
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"image\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf(new String(delimiter, StandardCharsets.ISO_8859_1), start);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    private interface Selection {
        boolean contains(Profile profile);
    }

    private void sendPersons(HttpExchange exchange, Map<String, Profile> profiles, Selection selection) throws IOException {
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode persons = answer.putArray("matchPersons");
        for (Profile profile : profiles.values()) {
            if (profile.secret != null && profile.matchActive && selection.contains(profile)) {
                persons.add(profile.person.deepCopy());
            }
        }
        send(exchange, 200, answer);
    }

    private void sendCounts(HttpExchange exchange, Map<String, Profile> profiles) throws IOException {
        Map<String, Integer> counts = new TreeMap<>();
        for (Profile profile : profiles.values()) {
            if (profile.secret != null && profile.matchActive) {
                for (String interest : profile.interests()) {
                    counts.merge(interest, 1, Integer::sum);
                }
            }
        }
        ObjectNode answer = mapper.createObjectNode();
        ObjectNode categoryPersonCounts = answer.putObject("categoryPersonCounts");
        counts.forEach(categoryPersonCounts::put);
        send(exchange, 200, answer);
    }

    private static boolean shareAnInterest(Profile a, Profile b) {
        List<String> interests = a.interests();
        interests.retainAll(b.interests());
        return !interests.isEmpty();
    }

    /**
     * A registration or connection needs the topic's access key, a person's call the key made from its secret.
     */
    private static boolean isSigned(Headers headers, String topic, Profile caller) {
        String timestamp = headers.getFirst("timestamp");
        if (!topic.equals(headers.getFirst("topicName")) || !LocalFairServer.isRecent(timestamp)) {
            return false;
        }
        if (caller == null) {
            String accessKey = headers.getFirst("accessKey");
            return accessKey != null && accessKey.matches("[0-9a-f]{64}");
        }
        return caller.secret != null && sha256Hex(caller.secret + timestamp).equals(headers.getFirst("personAccessKey"));
    }

    private String newSecret() {
        byte[] secret = new byte[16];
        random.nextBytes(secret);
        StringBuilder hex = new StringBuilder();
        for (byte b : secret) {
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return hex.toString();
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonNode read(HttpExchange exchange) throws IOException {
        byte[] body = readBytes(exchange.getRequestBody());
        return body.length == 0 ? mapper.createObjectNode() : mapper.readTree(body);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
