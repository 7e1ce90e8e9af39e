/*
 * Unpacks gzip or zlib bytes into a string. Each public method wraps the bytes in the matching
 * inflating stream and hands it to read. read drains the stream in 4096-byte chunks into memory,
 * then decodes the result with the charset name given. Corrupt data or an unknown charset name
 * surfaces as an IOException.
 */
package util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Unpacks gzip and zlib response bodies to text.
 */
public final class CompressUtils {

    public static String decompressGzip(byte[] data, String charset) throws IOException {
        return read(new GZIPInputStream(new ByteArrayInputStream(data)), charset);
    }

    public static String decompressZlib(byte[] data, String charset) throws IOException {
        return read(new InflaterInputStream(new ByteArrayInputStream(data)), charset);
    }

    private static String read(InputStream in, String charset) throws IOException {
        // Closing the stream also frees the inflater, even when reading fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 only at the end; each pass copies just the n bytes it got.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // An unsupported charset name throws UnsupportedEncodingException, which is an
            // IOException.
            return out.toString(charset);
        }
    }

    private CompressUtils() {
    }
}
