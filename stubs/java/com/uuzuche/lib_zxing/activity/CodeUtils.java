// Small stand-in for uuzuche zxing-library (not served by the registry), written from the app's callers.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/** Set-up of a CaptureFragment and the scan result callback. */
public final class CodeUtils {
    public static final String LAYOUT_ID = "layout_id";
    /** A one-dimensional barcode (EAN, UPC, Code 128, ...). */
    public static final int TYPE_BARCODE = 1;
    /** A two-dimensional code (QR, Data Matrix, Aztec, PDF 417, MaxiCode). */
    public static final int TYPE_QRCODE = 2;

    private CodeUtils() {
    }

    /** The fragment inflates layoutId as its view. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** Torch on or off. There is no camera behind the stand-in, so this changes nothing. */
    public static void isLightEnable(boolean enable) {
    }

    public static int getCodeType(BarcodeFormat format) {
        if (format == null) {
            return TYPE_QRCODE;
        }
        switch (format) {
            case QR_CODE:
            case DATA_MATRIX:
            case AZTEC:
            case PDF_417:
            case MAXICODE:
                return TYPE_QRCODE;
            default:
                return TYPE_BARCODE;
        }
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, Result result);

        void onAnalyzeFailed();
    }
}
