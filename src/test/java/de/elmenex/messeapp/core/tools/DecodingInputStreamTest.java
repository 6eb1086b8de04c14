package de.elmenex.messeapp.core.tools;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The byte-order-mark rule of the data files, as the parsers meet it through AppUtils.wrapInputStream: they always
 * read UTF-8 without a mark.
 */
public class DecodingInputStreamTest {

    private static byte[] readWrapped(byte[] mark, byte[] text) throws IOException {
        byte[] file = new byte[mark.length + text.length];
        System.arraycopy(mark, 0, file, 0, mark.length);
        System.arraycopy(text, 0, file, mark.length, text.length);
        InputStream in = AppUtils.wrapInputStream(new ByteArrayInputStream(file));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int read; (read = in.read()) != -1; ) {
            out.write(read);
        }
        return out.toByteArray();
    }

    @Test
    public void aByteOrderMarkIsDroppedAndUtf16TurnsIntoUtf8() throws IOException {
        String xml = "<name>Größe €</name>";
        byte[] utf8 = xml.getBytes(StandardCharsets.UTF_8);

        assertArrayEquals(utf8, readWrapped(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, utf8));
        assertArrayEquals(utf8, readWrapped(new byte[] {(byte) 0xFE, (byte) 0xFF}, xml.getBytes(StandardCharsets.UTF_16BE)));
        assertArrayEquals(utf8, readWrapped(new byte[] {(byte) 0xFF, (byte) 0xFE}, xml.getBytes(StandardCharsets.UTF_16LE)));
        // no mark, and shorter than the longest mark: every byte stays
        assertArrayEquals(new byte[] {'{', '}'}, readWrapped(new byte[0], new byte[] {'{', '}'}));
    }
}
