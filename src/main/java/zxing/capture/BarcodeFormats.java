/*
 * Builds fixed ZXing format lists once, when the class loads, for callers choosing which formats a
 * decoder should try. DecodeThread merges the 1D, QR and Data Matrix lists when none are
 * requested.
 */
package zxing.capture;

import java.util.Vector;
import java.util.regex.Pattern;

import com.google.zxing.BarcodeFormat;

public class BarcodeFormats {

    /**
     * The UPC and EAN product formats.
     */
    public static final Vector<BarcodeFormat> productFormats;
    /**
     * The product formats plus the other supported 1D formats.
     */
    public static final Vector<BarcodeFormat> oneDFormats;
    /**
     * Single-entry lists, so QR or Data Matrix can be requested alone or combined with the 1D
     * list.
     */
    public static final Vector<BarcodeFormat> qrFormats;
    public static final Vector<BarcodeFormat> dataMatrixFormats;

    static {
        productFormats = new Vector<>(5);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.UPC_E);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.EAN_8);

        // Capacity is the four product formats plus the four other 1D formats added below, so
        // eight.
        oneDFormats = new Vector<>(productFormats.size() + 4);
        oneDFormats.addAll(productFormats);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.ITF);

        qrFormats = new Vector<>(1);
        qrFormats.add(BarcodeFormat.QR_CODE);

        dataMatrixFormats = new Vector<>(1);
        dataMatrixFormats.add(BarcodeFormat.DATA_MATRIX);
    }

    private static final Pattern commaPattern = Pattern.compile(",");
}
