// Stand-in backend for the app's server (a replacement, not the real server): placeholder images.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A small RGB PNG for an image name: a colour taken from the name, with a darker lower band; and
 * captcha images of digits.
 */
final class Png {
    private static final int W = 160, H = 160;

    private Png() {
    }

    static byte[] of(String name) {
        return of(name, W, H);
    }

    /** The image of that name at w x h pixels. */
    static byte[] of(String name, int w, int h) {
        int hash = name.hashCode();
        int r = 90 + (hash & 0x7f), g = 90 + ((hash >> 8) & 0x7f), b = 90 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int at = 0;
        for (int y = 0; y < h; y++) {
            raw[at++] = 0; // filter: none
            int shade = y > h * 2 / 3 ? 60 : 0;
            for (int x = 0; x < w; x++) {
                raw[at++] = (byte) (r - shade);
                raw[at++] = (byte) (g - shade);
                raw[at++] = (byte) (b - shade);
            }
        }
        return encode(w, h, raw);
    }

    /** Digit glyphs, 3 x 5 pixels, one row per 3 bits from the top. */
    private static final int[] DIGITS = {075557, 026227, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};

    /** A captcha image showing the digits of text (other characters are left blank), dark on light. */
    static byte[] digits(String text) {
        int scale = 8, w = (text.length() * 4 + 1) * scale, h = 7 * scale;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            raw[y * (1 + w * 3)] = 0;
            for (int x = 0; x < w; x++) {
                int cx = x / scale - 1, cy = y / scale - 1, ch = cx / 4, col = cx % 4;
                boolean on = false;
                if (cx >= 0 && cy >= 0 && cy < 5 && col < 3 && ch < text.length() && Character.isDigit(text.charAt(ch))) {
                    on = ((DIGITS[text.charAt(ch) - '0'] >> ((4 - cy) * 3 + (2 - col))) & 1) == 1;
                }
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = raw[at + 1] = raw[at + 2] = (byte) (on ? 40 : 235);
            }
        }
        return encode(w, h, raw);
    }

    private static byte[] encode(int w, int h, byte[] raw) {
        try {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(header);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0}); // 8 bit, RGB, deflate, no filter, no interlace
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                z.write(raw);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
