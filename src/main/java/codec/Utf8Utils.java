package codec;

import java.nio.charset.Charset;

/**
 * Converts String to and from UTF-8 bytes.
 */
public class Utf8Utils {

    /**
     * Encodes the given string into a sequence of bytes using the named charset, storing the result into a new byte
     * array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @param charset
     *            the charset
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @see String#getBytes(String)
     */
    private static byte[] getBytes(final String string, final Charset charset) {
        if (string == null) {
            return null;
        }
        // The Charset overload never throws UnsupportedEncodingException. Characters that cannot
        // be encoded, such as unpaired surrogates, are replaced instead of causing an error.
        return string.getBytes(charset);
    }

    /**
     * Encodes the given string into a sequence of bytes using the UTF-8 charset, storing the result into a new byte
     * array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @see String#getBytes(String)
     */
    public static byte[] getUtf8Bytes(final String string) {
        // Null input gives null and does not throw.
        return getBytes(string, Charsets.UTF_8);
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the given charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters; not {@code null}
     * @param charset
     *            The {@link Charset} to encode the {@code String}; not {@code null}
     * @return A new {@code String} decoded from the specified array of bytes using the given charset.
     * @throws NullPointerException
     *             Thrown when bytes or charset is {@code null}
     */
    private static String newString(final byte[] bytes, final Charset charset) {
        // Malformed UTF-8 sequences become the replacement character U+FFFD instead of throwing.
        // This makes bytes-to-string-to-bytes lossy for invalid input.
        return new String(bytes, charset);
    }

    /**
     * Constructs a new String by decoding the specified array of UTF-8 bytes using the UTF-8 charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters; not {@code null}
     * @return A new String decoded from the specified array of bytes using the UTF-8 charset.
     *
     */
    public static String newUtf8String(final byte[] bytes) {
        return newString(bytes, Charsets.UTF_8);
    }
}
