/*
 * Carries the outcome of an Aztec detection: the sampled bit matrix and the corner points, held by
 * DetectorResult, plus whether the symbol is compact and how many data blocks and layers it has.
 * All fields are final and are set once.
 */
package barcode.aztec;

import barcode.ResultPoint;

import common.BitMatrix;
import common.DetectorResult;

public final class AztecResult extends DetectorResult {

    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    public AztecResult(BitMatrix bits,
                       ResultPoint[] points,
                       boolean compact,
                       int nbDatablocks,
                       int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public boolean isCompact() {
        return compact;
    }

}
