/*
 * Decodes an Aztec symbol from a binary image by running detection and decoding on the bitmap's
 * black matrix, first as drawn and then mirrored. When both attempts fail, the exception from the
 * first attempt is rethrown ahead of the second one. On success, it reports the corner points to
 * an optional callback from the hints and builds a Result with the optional metadata.
 */
package barcode.aztec;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {

        // A new Detector is built on every call, so no state carries over between images.
        Detector detector = new Detector(image.getBlackMatrix());

        NotFoundException notFound;
        FormatException format;
        // decoderResult stays null unless detection and decoding have both succeeded, and the
        // mirrored attempt is keyed on that.
        DecoderResult decoderResult = null;

        ResultPoint[] points = null;
        // first try the non-mirrored detection
        try {
            AztecResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
            format = null;
            notFound = null;
        } catch (NotFoundException e) {
            notFound = e;
            format = null;
        } catch (FormatException e) {
            format = e;
            notFound = null;
        }
        if (decoderResult == null) {
            try {
                AztecResult detectorResult = detector.detect(true);
                // points is overwritten here, so the callback and the Result get the points of
                // whichever attempt succeeded.
                points = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // For example, if the first attempt throws NotFoundException and the mirrored one
                // throws FormatException, the NotFoundException is thrown.
                if (notFound != null) {
                    throw notFound;
                }
                if (format != null) {
                    throw format;
                }
                throw e;
            }
        }

        if (hints != null) {
            // The callback is optional; without hints, or without this key, no points are
            // reported.
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                decoderResult.getNumBits(),
                points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());

        // Byte segments and the error-correction level are attached only when the decoder provided
        // them.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * There is nothing to clear because decode keeps no fields.
     */
    @Override
    public void reset() {
        // do nothing
    }

}
