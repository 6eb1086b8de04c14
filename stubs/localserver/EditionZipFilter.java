/*
 * Stand-in for the magazine's edition packages: a GET of <base>pdfs/<folder>/<name>.zip is answered with a zip,
 * made on the fly, of the fair folder's pdfs/<folder>/<name>/, its files under "<name>/" as the app unpacks them
 * (EditionLoader). The filter sits in front of the fair's file lookup; other requests go on to it.
 */
package localserver;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class EditionZipFilter extends Filter {

    private final File root;

    public EditionZipFilter(File root) {
        this.root = root;
    }

    @Override
    public String description() {
        return "magazine edition packages";
    }

    @Override
    public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int pdfs = path.indexOf("/pdfs/");
        File folder = pdfs < 0 || !path.endsWith(".zip") || path.contains("..") ? null
                : new File(root, path.substring(pdfs + 1, path.length() - ".zip".length()));
        if (!"GET".equals(exchange.getRequestMethod()) || folder == null || !folder.isDirectory()) {
            chain.doFilter(exchange);
            return;
        }
        try {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                File[] files = folder.listFiles(File::isFile);
                Arrays.sort(files);
                for (File file : files) {
                    out.putNextEntry(new ZipEntry(folder.getName() + "/" + file.getName()));
                    Files.copy(file.toPath(), out);
                    out.closeEntry();
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                zip.writeTo(body);
            }
        } finally {
            exchange.close();
        }
    }
}
