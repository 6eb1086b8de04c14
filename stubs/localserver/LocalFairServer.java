/*
 * Stand-in for the fair's servers (XML webservices, navigation backend, static JSON and file hosts, news feeds):
 * one small HTTP server on the JDK's com.sun.net.httpserver that serves the files of a sample fair from a folder,
 * by default stubs/localserver/fair below the project directory. A GET is answered with the file that the end of
 * the path names: /live/fair/en/exhibitors.xml is looked up as live/fair/en/exhibitors.xml, fair/en/exhibitors.xml,
 * en/exhibitors.xml and exhibitors.xml in that folder, the first that exists wins; a last segment without extension
 * also matches <name>.json (/live/navigation?... gives navigation.json). A missing file gives 403, which the app
 * takes as "service absent". Each answer carries Last-Modified (the file's time) and Cache-Control: no-cache, and
 * an If-Modified-Since that is not older than the file gives 304.
 * REST calls with state in memory are filters in front of the file lookup; a request that they don't take goes on to it.
 * Start: LocalFairServer.start(port) from code, or the main method (port argument, default 8080).
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executors;

public class LocalFairServer {

    private final HttpServer server;
    private final File root;

    private LocalFairServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serveFile).getFilters().addAll(Arrays.asList(new FavoritesSyncFilter(), new EditionZipFilter(root), new MatchFilter(root)));
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static LocalFairServer start(int port) throws IOException {
        return start(port, new File("stubs/localserver/fair"));
    }

    /**
     * Serves the files of the fair in the given folder.
     */
    public static LocalFairServer start(int port, File root) throws IOException {
        LocalFairServer fairServer = new LocalFairServer(port, root);
        fairServer.server.start();
        return fairServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("fair server on http://localhost:" + port + "/");
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        try {
            File file = "GET".equals(exchange.getRequestMethod()) ? find(exchange.getRequestURI().getPath()) : null;
            if (file == null) {
                exchange.sendResponseHeaders(403, -1);
                return;
            }
            // HTTP dates have whole seconds
            long modified = file.lastModified() / 1000 * 1000;
            exchange.getResponseHeaders().set("Last-Modified", httpDate(modified));
            exchange.getResponseHeaders().set("Cache-Control", "no-cache");
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            if (since != null && parseHttpDate(since) >= modified) {
                exchange.sendResponseHeaders(304, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private File find(String path) {
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            String rest = String.join("/", Arrays.copyOfRange(segments, i, segments.length));
            if (rest.isEmpty() || rest.contains("..")) {
                continue;
            }
            File file = new File(root, rest);
            if (!file.isFile() && !file.getName().contains(".")) {
                file = new File(root, rest + ".json");
            }
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /**
     * The signed calls' rule for their "timestamp" header: seconds since the epoch, at most ten minutes off.
     */
    static boolean isRecent(String timestamp) {
        return timestamp != null && timestamp.matches("\\d+")
                && Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) <= 600;
    }

    private static String httpDate(long millis) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.US)
                .format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC));
    }

    private static long parseHttpDate(String date) {
        try {
            return ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "xml":
                return "text/xml; charset=utf-8";
            case "json":
                return "application/json; charset=utf-8";
            case "html":
                return "text/html; charset=utf-8";
            case "svg":
                return "image/svg+xml";
            case "png":
                return "image/png";
            case "pdf":
                return "application/pdf";
            default:
                return "application/octet-stream";
        }
    }
}
