// Small stand-in for uuzuche zxing-library (not served by the registry), written from the app's callers.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import zxing.capture.BarcodeFormats;

/**
 * The scan screen's fragment. The camera is a device this stand-in does not drive: the fragment
 * shows its layout (CodeUtils.setFragmentArgs) and reports codes found in pictures handed to
 * decodeBitmap, or in Result messages sent to getHandler() (with the picture under
 * "barcode_bitmap"), to its AnalyzeCallback.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Any message holding a Result counts here, whatever its what; the library's handler
            // goes by what.
            if (message.obj instanceof Result && analyzeCallback != null) {
                Bitmap bitmap = message.getData().getParcelable("barcode_bitmap");
                analyzeCallback.onAnalyzeSuccess(bitmap, (Result) message.obj);
            }
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        // Without a layout id this stub shows an empty FrameLayout; the library inflates its own
        // scan layout.
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    /** Decodes a picture as if the camera had seen it: success with the result, or failure when it holds no code. */
    public void decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // As the scanner's decode thread does: the 1D, QR and Data Matrix formats, trying harder on a still picture.
        Vector<BarcodeFormat> formats = new Vector<>(BarcodeFormats.oneDFormats);
        formats.addAll(BarcodeFormats.qrFormats);
        formats.addAll(BarcodeFormats.dataMatrixFormats);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result result;
        try {
            result = new MultiFormatReader().decode(picture, hints);
        } catch (NotFoundException e) {
            // zxing's QR finder misses some clean codes (a look-alike finder pattern in the data),
            // where a camera would see the next frame: a picture of the code alone is read as a pure barcode.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                result = new MultiFormatReader().decode(picture, hints);
            } catch (NotFoundException again) {
                result = null;
            }
        }
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
