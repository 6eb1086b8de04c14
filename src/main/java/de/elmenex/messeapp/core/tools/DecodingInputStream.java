/*
 * Wraps the stream in a pushback stream, peeks at up to three bytes to find a UTF-8 or UTF-16
 * byte-order mark, then pushes them back so no data is lost. The detected Encoding fixes how many
 * bytes skipHeader drops. applyEncoding calls skipHeader, then for UTF-16 reads the rest into
 * memory and swaps in a UTF-8 copy. Call one of them at most once, before any other read, because
 * both consume from the current position.
 */
package de.elmenex.messeapp.core.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads a data file and detects the byte-order mark at its start, if any. skipHeader() drops the
 * mark; applyEncoding() also turns UTF-16 text into UTF-8, so readers can always read UTF-8.
 */
public class DecodingInputStream extends FilterInputStream {

    public enum Encoding {
        /**
         * headerLength is the size of the mark in bytes: three for UTF-8, two for each UTF-16
         * order, zero for NONE.
         */
        NONE(null, 0), UTF_8(StandardCharsets.UTF_8, 3), UTF_16BE(StandardCharsets.UTF_16BE, 2),
        UTF_16LE(StandardCharsets.UTF_16LE, 2);

        final Charset charset;
        final int headerLength;

        Encoding(Charset charset, int headerLength) {
            this.charset = charset;
            this.headerLength = headerLength;
        }
    }

    private final Encoding encoding;

    public DecodingInputStream(InputStream in) throws IOException {
        // A pushback buffer of three bytes holds exactly the bytes peeked below.
        super(new PushbackInputStream(in, 3));
        byte[] head = new byte[3];
        int n = 0;
        // A read may return fewer bytes than asked, so the loop repeats until it has three bytes
        // or the stream ends; a file shorter than three bytes leaves n below 3.
        for (int read; n < 3 && (read = in.read(head, n, 3 - n)) != -1; ) {
            n += read;
        }
        ((PushbackInputStream) this.in).unread(head, 0, n);
        // The & 0xFF masks turn signed bytes into 0..255 so they can be compared with the hex
        // values; for example FF FE 41 00 gives UTF_16LE.
        if (n >= 3 && (head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB && (head[2] & 0xFF) == 0xBF) {
            encoding = Encoding.UTF_8;
        } else if (n >= 2 && (head[0] & 0xFF) == 0xFE && (head[1] & 0xFF) == 0xFF) {
            encoding = Encoding.UTF_16BE;
        } else if (n >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xFE) {
            encoding = Encoding.UTF_16LE;
        } else {
            encoding = Encoding.NONE;
        }
    }

    public Encoding getEncoding() {
        return encoding;
    }

    /**
     * These reads take the pushed-back mark bytes; for NONE the loop runs zero times and nothing
     * is consumed.
     */
    public void skipHeader() throws IOException {
        for (int i = 0; i < encoding.headerLength; i++) {
            in.read();
        }
    }

    public void applyEncoding() throws IOException {
        skipHeader();
        if (encoding.charset != null && encoding.charset != StandardCharsets.UTF_8) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            in = new ByteArrayInputStream(new String(out.toByteArray(), encoding.charset).getBytes(StandardCharsets.UTF_8));
        }
    }
}
