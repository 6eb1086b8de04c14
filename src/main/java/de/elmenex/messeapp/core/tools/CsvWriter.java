package de.elmenex.messeapp.core.tools;

import de.elmenex.messeapp.core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Collects rows as CSV (RFC 4180: comma-separated, a field holding a comma, quote or line break in
 * double quotes with its quotes doubled, CRLF line ends) and writes them as a UTF-8 file into the
 * app's cache folder, which the app's FileProvider shares. The listener gets the file or the
 * failure.
 */
public class CsvWriter {

    public interface CsvExportListener {
        void onExported(File file);
        void onExportFailed(Exception e);
    }

    private final CsvExportListener listener;
    private final StringBuilder content = new StringBuilder();

    public CsvWriter(CsvExportListener listener) {
        this.listener = listener;
    }

    public void writeRows(List<List<String>> rows) {
        for (List<String> row : rows) {
            for (int i = 0; i < row.size(); i++) {
                if (i > 0)
                    content.append(',');
                content.append(quote(row.get(i)));
            }
            content.append("\r\n");
        }
    }

    public void exportFile(String name) {
        File file = new File(AppContext.getInstance().getCacheDir(), name);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(content.toString());
        } catch (IOException e) {
            listener.onExportFailed(e);
            return;
        }
        listener.onExported(file);
    }

    private static String quote(String field) {
        if (field == null)
            return "";
        if (field.contains(",") || field.contains("\"") || field.contains("\n") || field.contains("\r"))
            return "\"" + field.replace("\"", "\"\"") + "\"";
        return field;
    }
}
