package zxing.capture;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import com.google.zxing.common.HybridBinarizer;

import resources.ids.DecodeMessages;

import camera.CameraManager;
import camera.ImageSource;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;

/**
 * Decodes preview frames on the decode thread and reports the results to the capture fragment.
 */
final class DecodeHandler extends Handler {

    private static final String logTag = "c";

    private final MultiFormatReader decoder;
    private final CaptureFragment fragment;

    DecodeHandler(CaptureFragment activity, Hashtable<DecodeHintType, Object> hints) {
        decoder = new MultiFormatReader();
        decoder.setHints(hints);
        fragment = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Frames arrive as obj, with the width in arg1 and the height in arg2.
        if (message.what == DecodeMessages.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == DecodeMessages.quit) {
            // Ends Looper.loop() in DecodeThread.run, which stops the decode thread.
            Looper.myLooper().quit();
        }
    }

    /**
     * Rotates the preview frame, decodes it and sends the result or a failure to the fragment's handler,
     * logging how long a successful decode took. The same reader is reused for every frame.
     * @param data   The preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;
        // Rotate the frame 90 degrees clockwise; afterwards width and height are swapped
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Example: with width 4 and height 3, source (0,0) goes to index 2 and (3,2) goes
                // to index 9. Only the first width*height bytes are moved; any later bytes stay
                // zero.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // The luminance source must get the rotated dimensions, not the original ones.
        int tmp = width;
        width = height;
        height = tmp;

        ImageSource source = CameraManager.get().buildLuminanceSource(rotatedData, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            rawResult = decoder.decodeWithState(bitmap);
        } catch (NotFoundException e) {
            // no barcode in this frame
        } finally {
            // Runs on success and on failure, so no reader state carries over to the next frame.
            decoder.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(logTag, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
            // On success the Result is sent as obj, and the luminance image is sent under
            // "barcode_bitmap".
            Message message = Message.obtain(fragment.getHandler(), DecodeMessages.decodeSucceeded, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", source.toBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // Every frame produces exactly one message to the fragment: either success or failure.
            Message message = Message.obtain(fragment.getHandler(), DecodeMessages.decodeFailed);
            message.sendToTarget();
        }
    }

}
