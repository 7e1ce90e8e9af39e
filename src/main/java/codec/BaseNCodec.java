package codec;

import java.util.Arrays;

/**
 * Abstract superclass for Base-N encoders and decoders.
 */
public abstract class BaseNCodec {
    /**
     * Holds thread context so classes can be thread-safe.
     *
     * This class is not itself thread-safe; each thread must allocate its own copy.
     */
    static class CodecContext {

        /**
         * Place holder for the bytes we're dealing with for our based logic. Bitwise operations store and extract the
         * encoding or decoding from this variable.
         */
        int ibitWorkArea;

        /**
         * Place holder for the bytes we're dealing with for our based logic. Bitwise operations store and extract the
         * encoding or decoding from this variable.
         */
        long lbitWorkArea;

        /**
         * Buffer for streaming.
         */
        byte[] buffer;

        /**
         * Position where next character should be written in the buffer.
         */
        int pos;

        /**
         * Position where next character should be read from the buffer.
         */
        int readPos;

        /**
         * Boolean flag to indicate the EOF has been reached. Once EOF has been reached, this object becomes useless,
         * and must be thrown away.
         */
        boolean eof;

        /**
         * Variable tracks how many characters have been written to the current line. Only used when encoding. We use it
         * to make sure each encoded line never goes beyond lineLength (if lineLength &gt; 0).
         */
        int currentLinePos;

        /**
         * Writes to the buffer only occur after every 3/5 reads when encoding, and every 4/8 reads when decoding. This
         * variable helps track that.
         */
        int modulus;

        CodecContext() {
        }

        /**
         * Returns a String useful for debugging (especially within a debugger.)
         *
         * @return a String useful for debugging.
         */
        @SuppressWarnings("boxing") // OK to ignore boxing here
        @Override
        public String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, "
                    + "modulus=%s, pos=%s, readPos=%s]", this.getClass().getSimpleName(), Arrays.toString(buffer),
                    currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }

    /** Pad byte. */
    protected final byte pad = '=';

    /**
     * Number of bytes in each encoded block.
     */
    private final int encodedBlockSize;

    /**
     * Number of bytes of data in each input group.
     */
    private final int unencodedBlockSize;

    /**
     * Chunksize for encoding. Not used when decoding. A value of zero or less implies no chunking of the encoded data.
     * Rounded down to nearest multiple of encodedBlockSize.
     */
    protected final int lineLength;

    /**
     * Size of chunk separator. Not used unless {@link #lineLength} > 0.
     */
    private final int chunkSeparatorLength;

    /**
     * Note {@code lineLength} is rounded down to the nearest multiple of the encoded block size. If
     * {@code chunkSeparatorLength} is zero, then chunking is disabled.
     *
     * @param unencodedBlockSize
     *            the size of an unencoded block (e.g. Base64 = 3)
     * @param encodedBlockSize
     *            the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength
     *            if &gt; 0, use chunking with a length {@code lineLength}
     * @param chunkSeparatorLength
     *            the chunk separator length, if relevant
     */
    protected BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize,
                         final int lineLength, final int chunkSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Chunking needs both a positive line length and a positive separator length.
        final boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        // Rounds down to whole encoded blocks. For example, lineLength 75 with block size 4 gives
        // 72. Without chunking, lineLength is 0.
        this.lineLength = useChunking ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
    }

    /**
     * The first call allocates the default size and resets both positions. Later calls double the
     * array and keep pos and readPos, for example 8192 to 16384.
     */
    private byte[] resizeBuffer(final CodecContext context) {
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            final byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Counts bytes written but not yet read. Returns 0 while no buffer is held.
     */
    int available(final CodecContext context) {
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Tests whether the given byte array contains any character of the alphabet or the pad byte.
     *
     * @param arrayOctet
     *            byte array to test
     *
     * @return {@code true} if at least one byte is the pad byte or in the alphabet;
     *         {@code false} otherwise, also for {@code null}
     */
    protected boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        // Let's cache field to avoid numerous invocations.
        final byte pad = this.pad;
        for (final byte element : arrayOctet) {
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Implementations receive a length of -1 as the end-of-input signal, after the call that
     * carries the data.
     */
    abstract void decode(byte[] pArray, int i, int length, CodecContext context);

    /**
     * Decodes a String containing characters in the Base-N alphabet.
     *
     * @param pArray
     *            A String containing Base-N character data
     * @return a byte array containing binary data
     */
    public byte[] decodeString(final String pArray) {
        // A null string yields null, because getUtf8Bytes and decode both pass null through.
        return decode(Utf8Utils.getUtf8Bytes(pArray));
    }

    /**
     * Decodes a byte[] containing characters in the Base-N alphabet.
     *
     * @param pArray
     *            A byte array containing Base-N character data
     * @return a byte array containing binary data
     */
    public byte[] decode(final byte[] pArray) {
        // Null and empty input come back as the same reference, not as a new array.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        // Each call gets a fresh context, so no partial-block state carries over between calls.
        final CodecContext context = new CodecContext();
        decode(pArray, 0, pArray.length, context);
        // Uses the same context as the data call, so state left by the data is still there at EOF.
        decode(pArray, 0, -1, context); // Notify decoder of EOF.
        // pos alone sizes the result, because nothing has been read from this context yet.
        final byte[] result = new byte[context.pos];
        readResults(result, 0, result.length, context);
        return result;
    }

    abstract void encode(byte[] pArray, int i, int length, CodecContext context);

    public byte[] encode(final byte[] pArray) {
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final CodecContext context = new CodecContext();
        encode(pArray, 0, pArray.length, context);
        encode(pArray, 0, -1, context); // Notify encoder of EOF.
        final byte[] buf = new byte[context.pos - context.readPos];
        readResults(buf, 0, buf.length, context);
        return buf;
    }


    /**
     * Null input passes null on to newUtf8String, which throws NullPointerException. Empty input
     * gives an empty string.
     */
    public String encodeToString(final byte[] pArray) {
        return Utf8Utils.newUtf8String(encode(pArray));
    }

    /**
     * Grows when the buffer is missing or cannot take size more bytes after pos. It grows at most
     * once per call: to the default size first, then to double the length.
     */
    protected byte[] ensureBufferSize(final int size, final CodecContext context){
        if ((context.buffer == null) || (context.buffer.length < context.pos + size)){
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    /**
     * Returns the default buffer size.
     *
     * @return the default buffer size.
     */
    protected int getDefaultBufferSize() {
        // Size of the first allocation. Each later growth doubles the current length.
        return 8192;
    }

    /**
     * Returns {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     *
     * @param value
     *            Value to test.
     *
     * @return {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     */
    protected abstract boolean isInAlphabet(byte value);

    /**
     * Copies at most bAvail bytes starting at readPos and returns the count. With no buffer it
     * returns -1 after EOF, otherwise 0.
     */
    int readResults(final byte[] b, final int bPos, final int bAvail, final CodecContext context) {
        if (context.buffer != null) {
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            if (context.readPos >= context.pos) {
                // Once drained, the buffer is dropped. The next write reallocates it and resets
                // pos and readPos to 0.
                context.buffer = null;
            }
            return len;
        }
        return context.eof ? -1 : 0;
    }
}
