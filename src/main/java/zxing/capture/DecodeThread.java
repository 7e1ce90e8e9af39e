/*
 * Runs a looper thread that owns the DecodeHandler used to decode frames. The constructor builds
 * the ZXing hints on the calling thread. run() creates the handler on the new thread and then
 * releases the latch. awaitHandler blocks until that happens, so start() must be called first or
 * the caller waits forever.
 */
package zxing.capture;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread {

    private final CaptureFragment fragment;
    /**
     * At most three keys are stored: formats, character set and point callback.
     */
    private final Hashtable<DecodeHintType, Object> hints;
    private Handler handler;
    /**
     * Count of one, released once handler is assigned; the latch also makes that assignment
     * visible to the thread in awaitHandler.
     */
    private final CountDownLatch handlerReady;

    DecodeThread(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        this.fragment = fragment;
        handlerReady = new CountDownLatch(1);

        hints = new Hashtable<>(3);

        // Without requested formats, decode all 1D, QR and Data Matrix formats.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(BarcodeFormats.oneDFormats);
            decodeFormats.addAll(BarcodeFormats.qrFormats);
            decodeFormats.addAll(BarcodeFormats.dataMatrixFormats);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Hashtable rejects null values with NullPointerException, so resultPointCallback must be
        // non-null.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    Handler awaitHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // The Handler binds to this thread's looper, so prepare must come first. loop() blocks
        // until DecodeHandler receives its quit message.
        Looper.prepare();
        handler = new DecodeHandler(fragment, hints);
        handlerReady.countDown();
        Looper.loop();
    }
}
