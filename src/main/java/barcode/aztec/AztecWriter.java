/*
 * Encodes a string as an Aztec code and renders it into a BitMatrix of at least the requested
 * size. The public encode method reads the charset, the error-correction percentage and the layer
 * count from the hints, using ISO-8859-1, 33 and 0 by default. The private encode method checks
 * the format, converts the text to bytes and hands them to Encoder, then renderBitmap scales the
 * matrix by a whole-number factor and centres it.
 */
package barcode.aztec;

import barcode.BarcodeFormat;
import barcode.EncodeHintType;
import barcode.Writer;

import common.BitMatrix;

import encoder.AztecCode;
import encoder.Encoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * writes Aztec codes.
 */
public final class AztecWriter implements Writer {

    @Override
    public BitMatrix encode(String contents,
                                     BarcodeFormat format,
                                     int width,
                                     int height,
                                     Map<EncodeHintType,?> hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Hint values are converted through toString, so an Integer and a numeric String
                // are both accepted; text that is not a number makes parseInt throw
                // NumberFormatException.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encode(contents, format, width, height, charset, eccPercent, layers);
    }

    private static BitMatrix encode(String contents, BarcodeFormat format, int width,
                                                      int height, Charset charset, int eccPercent, int layers) {
        // The format is checked before any encoding work is done.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // The text is converted with the chosen charset, so characters that the charset cannot
        // represent do not reach the encoder as written.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset),
                eccPercent,
                layers);
        return renderBitmap(aztec, width, height);
    }

    // Scales the code matrix up to the requested size and centres it.
    private static BitMatrix renderBitmap(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }

        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // The output is never smaller than the code itself, so each division below is at least 1
        // and every module gets at least one pixel.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // The smaller of the two ratios keeps the modules square. For a 23x23 code at 100x80, the
        // multiple is min(4, 3) = 3, the code takes 69x69, and the padding is (100-69)/2 = 15 on
        // the left and (80-69)/2 = 5 on top.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    // Each dark module fills a multiple-by-multiple block; light modules stay
                    // unset in the new matrix.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

}
